/*
 * Keeps one shared manager for the app's EQ presets: the device preset list, the user's custom
 * list, the entry currently being edited, and a second custom list of CustomBean items.
 * getInstance must run before anything else, because it sets the static context, BroadcastManager
 * and InitializedEntity that every send and save reads. Device commands are built as byte arrays
 * and handed to BroadcastManager under the PERSET_CONFIG control code with an option code that
 * says what the bytes mean. The custom lists are stored as Gson JSON in SPUtils under two keys,
 * and writes are allowed only when nothing is stored yet or the BLE service reports a connection.
 */
package com.dalnolix.natasha.utils.EQ;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnolix.natasha.BleService;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.entity.MainEQDTO;
import com.dalnolix.natasha.entity.MicEQDTO;
import com.dalnolix.natasha.entity.NotchEQDTO;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.MyLog;

import java.util.ArrayList;
import java.util.Objects;

public class EQManager {
    private static final String TAG = EQManager.class.getSimpleName();
    private static EQManager instance;
    private static BroadcastManager broadcastManager;
    private static InitializedEntity initializedEntity;
    private static final SPUtils spUtils = SPUtils.getInstance();
    private static Context mContext;

    /**
     * 获取实例
     */
    public static EQManager getInstance(Context context) {
        // These statics are reassigned on every call, even when the instance already exists, so
        // the most recent caller's context is the one every later send uses.
        mContext = context;
        broadcastManager = BroadcastManager.getInstance(context);
        initializedEntity = InitializedEntity.getInstance(context);
        // The null check is repeated inside the lock so that two threads racing on the first call
        // end up sharing the instance created by whichever thread enters the lock first.
        if (instance == null) {
            synchronized (EQManager.class) {
                if (instance == null) {
                    instance = new EQManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the instance is cleared and the static managers stay set. The next getInstance builds a
     * fresh manager whose lists are all empty.
     */
    public static void removeInstance() {
        synchronized (EQManager.class) {
            instance = null;
        }
    }

    /**
     * Held only in memory. The setter does not persist it; storage happens only when a list is
     * passed explicitly to saveNewLocalCustomEQList.
     */
    public ArrayList<CustomBean> newCustomBeanList = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so changes made by callers alter this shared state
     * directly.
     */
    public ArrayList<CustomBean> getNewCustomBeanList() {
        return newCustomBeanList;
    }

    public void setNewCustomBeanList(ArrayList<CustomBean> newCustomBeanList) {
        this.newCustomBeanList = newCustomBeanList;
    }

    public ArrayList<EQEntity> newCustomEQList = new ArrayList<>();

    public ArrayList<EQEntity> getNewCustomEQList() {
        return newCustomEQList;
    }

    public void setNewCustomEQList(ArrayList<EQEntity> newCustomEQList) {
        this.newCustomEQList = newCustomEQList;
    }

    /**
     * 当前调试的eq数据
     */
    public EQEntity currentEQ = new EQEntity();

    public EQEntity getCurrentEQ() {
        return currentEQ;
    }

    public void setCurrentEQ(EQEntity currentEQ) {
        this.currentEQ = currentEQ;
    }

    /**
     * 所有eq集合
     */
    public ArrayList<EQEntity> getEQList() {
        // Builds a new list with the presets first and the customs after them. For example, 3
        // presets and 2 customs give 5 entries, with the customs at indexes 3 and 4. The elements
        // are the same objects as in the source lists.
        ArrayList<EQEntity> list = new ArrayList<>();
        list.addAll(presetEQList);
        list.addAll(customEQList);
        return list;
    }

    /**
     * 预设eq集合
     */
    public ArrayList<EQEntity> presetEQList = new ArrayList<>();

    public ArrayList<EQEntity> getPresetEQList() {
        return presetEQList;
    }

    public void setPresetEQList(ArrayList<EQEntity> presetEQList) {
        this.presetEQList = presetEQList;
    }

    /**
     * 自定义eq集合
     */
    public ArrayList<EQEntity> customEQList = new ArrayList<>();

    public ArrayList<EQEntity> getCustomEQList() {
        return customEQList;
    }

    /**
     * Persists at once through saveLocalCustomEQList(false), so the write still depends on the
     * stored-or-connected gate.
     */
    public void setCustomEQList(ArrayList<EQEntity> customEQList) {
        this.customEQList = customEQList;
        saveLocalCustomEQList();
    }

    /**
     * The custom count is simply the size of the in-memory custom list, not the size of what is
     * stored.
     */
    public int getCustomNo() {
        return customEQList.size();
    }

    Gson gson = new Gson();

    // region 蓝牙相关指令的发送和接受

    /**
     * 获取eq预设参数
     */
    public void getEQPresetParams() {
        // Nothing is sent until the initialized entity knows a preset mode.
        if (initializedEntity != null && broadcastManager != null && initializedEntity.getEQPresetMode() != null) {
            MyLog.e("获取eq预设参数" + initializedEntity.getEQPresetMode());
            broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.GET_EQ_PRESET_PARAMS.getCode(), initializedEntity.getEQPresetMode());
        }
    }

    //修改EQ名字
    public void saveEQName(String name) {
        if (broadcastManager != null) {
            // The preset number is sent as one int8, followed by the UTF-8 name passed through
            // paddingBytes with a length of 32.
            byte[] nos = ByteUtils.writeToInt8(currentEQ.getPersetNo());
            byte[] names = ByteUtils.writeToUTF8(name);
            names = ByteUtils.paddingBytes(names, 32);
            broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.SET_EQ_PRESET_NAME.getCode(), nos, names);
        }
    }

    /**
     * 保存当前模式的EQ参数
     */
    public void saveEQParams() {
        if (broadcastManager != null) {
            // For device names containing "NSX" the call returns without sending anything or
            // saving locally.
            if (initializedEntity.getDeviceName().contains("NSX")) {
                return;
            }

            // A positive preset number sends only that number. Zero or a negative number takes the
            // custom path, which sends the full parameter block and updates the stored list.
            if (currentEQ.getPersetNo() > 0) {
                savePresetEQParams();
            } else {
                saveCustomEQParams();
            }
        }
    }

    /**
     * 保存预设模式的EQ参数
     */
    private void savePresetEQParams() {
        if (broadcastManager != null) {
            // Only the preset number goes out here; the edited parameter values are not included.
            broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.SET_EQ_PRESET_PARAMS.getCode(), currentEQ.getPersetNo());
        }
    }

    /**
     * 保存自定义EQ参数
     */
    private void saveCustomEQParams() {
        // The command is sent to the device first, and then the stored list is updated by
        // replacing the entry whose UUID matches.
        saveAllEQParams(currentEQ);
        saveLocalCustomEQList(true);
    }

    /**
     * 设置全部EQ参数
     */
    public void saveAllEQParams() {
        saveAllEQParams(currentEQ);
    }

    /**
     * 设置全部EQ参数
     */
    public void saveAllEQParams(EQEntity eq) {
        if (broadcastManager != null) {
            byte[] no = ByteUtils.writeToInt8(eq.getPersetNo());
            byte[] timbre;

            // 调整效果顺序的字符位置，并补零到8位
            String str = eq.getEffectSeq();
            // Reorders the first five characters of the effect sequence and inserts a "0". With
            // "12345", this gives "214305", which is then zero-padded to 8 characters, "21430500",
            // before writeToHex. The sequence must be at least 5 characters long.
            String a = "" + str.charAt(1) + str.charAt(0) + str.charAt(3) + str.charAt(2) + "0" + str.charAt(4);
            a += String.format("%0" + (8 - a.length()) + "d", 0);
            timbre = ByteUtils.writeToHex(a);

            // Each effect group is an int32 enable flag followed by three float32 values. Read
            // from the getters, the groups run in this order: delay, chorus, reverb, compressor,
            // distortion.
            byte[] chorus_enable = ByteUtils.writeToInt32(eq.getDelay_enable());
            byte[] chorus_fadeback = ByteUtils.writeToFloat32(eq.getDelay_fadeback());
            byte[] chorus_level = ByteUtils.writeToFloat32(eq.getDelay_level());
            byte[] chorus_time = ByteUtils.writeToFloat32(eq.getDelay_time());

            byte[] echo_enable = ByteUtils.writeToInt32(eq.getChrous_enable());
            byte[] echo_rate = ByteUtils.writeToFloat32(eq.getChrous_rate());
            byte[] echo_depth = ByteUtils.writeToFloat32(eq.getChrous_depth());
            byte[] echo_mix = ByteUtils.writeToFloat32(eq.getChrous_mix());

            byte[] reverb_enable = ByteUtils.writeToInt32(eq.getReverb_enable());
            byte[] reverb_tone = ByteUtils.writeToFloat32(eq.getReverb_tone());
            byte[] reverb_time = ByteUtils.writeToFloat32(eq.getReverb_fadeback());
            byte[] reverb_fadeback = ByteUtils.writeToFloat32(eq.getReverb_mix());

            byte[] compressor_enable = ByteUtils.writeToInt32(eq.getCompres_enable());
            byte[] compressor_threshold = ByteUtils.writeToFloat32(eq.getCompres_threshold());
            byte[] compressor_rate = ByteUtils.writeToFloat32(eq.getCompres_rate());
            byte[] compressor_gainup = ByteUtils.writeToFloat32(eq.getCompres_gainup());

            byte[] distorntion_enable = ByteUtils.writeToInt32(eq.getDistorntion_enable());
            byte[] distorntion_level = ByteUtils.writeToFloat32(eq.getDistorntion_level());
            byte[] distorntion_drive = ByteUtils.writeToFloat32(eq.getDistorntion_drive());
            byte[] distorntion_tone = ByteUtils.writeToFloat32(eq.getDistorntion_tone());

            // The main-list bands come first in the band section, each written as gain, Q and
            // centre frequency in list order. This list is read without a null check.
            byte[] miceq = new byte[0];
            ArrayList<MainEQDTO> list1 = eq.getMainEQLIST();
            for (int i = 0; i < list1.size(); i++) {
                byte[] gain = ByteUtils.writeToFloat32(list1.get(i).getGainDB());
                byte[] q = ByteUtils.writeToFloat32(list1.get(i).getQ());
                byte[] fc = ByteUtils.writeToFloat32(list1.get(i).getCenterFreq());
                miceq = ByteUtils.concatBytes(miceq, gain, q, fc);
            }

            byte[] maineq = new byte[0];
            ArrayList<MicEQDTO> list2 = eq.getMicEQLIST();
            // A null or empty mic or notch list contributes no bytes, so the payload gets shorter
            // instead of being padded.
            if (list2 != null && !list2.isEmpty()) {
                for (int i = 0; i < list2.size(); i++) {
                    byte[] gain = ByteUtils.writeToFloat32(list2.get(i).getGainDB());
                    byte[] q = ByteUtils.writeToFloat32(list2.get(i).getQ());
                    byte[] fc = ByteUtils.writeToFloat32(list2.get(i).getCenterFreq());
                    maineq = ByteUtils.concatBytes(maineq, gain, q, fc);
                }
            }

            byte[] noteq = new byte[0];
            ArrayList<NotchEQDTO> list3 = eq.getNotchEQLIST();
            if (list3 != null && !list3.isEmpty()) {
                for (int i = 0; i < list3.size(); i++) {
                    byte[] gain = ByteUtils.writeToFloat32(list3.get(i).getGainDB());
                    byte[] q = ByteUtils.writeToFloat32(list3.get(i).getQ());
                    byte[] fc = ByteUtils.writeToFloat32(list3.get(i).getCenterFreq());
                    noteq = ByteUtils.concatBytes(noteq, gain, q, fc);
                }
            }

            // The final layout is: preset number, effect order, the five effect groups, then the
            // main, mic and notch bands.
            byte[] params = ByteUtils.concatBytes(no
                    , timbre
                    , chorus_enable, chorus_fadeback, chorus_level, chorus_time
                    , echo_enable, echo_rate, echo_depth, echo_mix
                    , reverb_enable, reverb_tone, reverb_time, reverb_fadeback
                    , compressor_enable, compressor_threshold, compressor_rate, compressor_gainup
                    , distorntion_enable, distorntion_level, distorntion_drive, distorntion_tone
                    , miceq, maineq, noteq);
            broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.UPDATE_EQ_PRESET_PARAMS.getCode(), params);
        }
    }


    /**
     * 切换EQ模式
     */
    public void switchPresetMode() {
        // Any exception, including one caused by the managers not being set, is caught and
        // dropped, so a switch that fails leaves no trace for the caller.
        try {
            broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.SET_EQ_PRESET_MODE.getCode(), initializedEntity.getEQPresetMode());
        } catch (Exception ee) {

        }
    }

    /**
     * Uses currentEQ and only writes; no entry is replaced.
     */
    public void saveLocalCustomEQList() {
        saveLocalCustomEQList(false);
    }

    /**
     * Treats the given entry as an update to an entry already in the list.
     */
    public void saveLocalCustomEQList(EQEntity eq) {
        saveLocalCustomEQList(eq, true);
    }

    public void saveLocalCustomEQList(boolean isupdate) {
        saveLocalCustomEQList(currentEQ, isupdate);
    }

    /**
     * 本地保存自定义列表
     *
     * @param isupdate 是否修改
     */
    public void saveLocalCustomEQList(EQEntity eq, boolean isupdate) {
        BleService bles = initializedEntity.getBleService();
        // The stored JSON is read and parsed just to check whether anything is saved. While
        // offline, an existing stored list is left untouched.
        if (getLocalCustomEQList().size() < 1 || (bles != null && bles.isConnect())) {
            String uuid = eq.getUUID();
            // With a non-empty UUID, scans from index 1 and replaces the first entry with the same
            // UUID. If nothing matches, the entry is not added, but the unchanged list is still
            // written.
            if (isupdate && !"".equals(uuid)) {
                for (int i = 1; i < customEQList.size(); i++) {
                    if (Objects.equals(customEQList.get(i).getUUID(), uuid)) {
                        customEQList.set(i, eq);
                        break;
                    }
                }
            }
            spUtils.put("CUSTOM_EQ_LIST", gson.toJson(customEQList));
        }
    }

    /**
     * 获取本地缓存的自定义列表
     */
    public ArrayList<EQEntity> getLocalCustomEQList() {
        // The empty default stands for "nothing stored" and yields an empty list. The returned
        // list is a separate copy, not customEQList.
        String string = spUtils.getString("CUSTOM_EQ_LIST", "");
        ArrayList<EQEntity> list = new ArrayList<>();
        if (string != "") {
            list = gson.fromJson(string, new TypeToken<ArrayList<EQEntity>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                // Selection flags are cleared on every loaded entry, so selection is never
                // restored from storage.
                list.get(i).setSelected(false);
            }
        }
        return list;
    }

    /**
     * 获取本地缓存的新自定义列表，并清除选中状态
     */
    public ArrayList<CustomBean> getNewLocalCustomEQList() {
        // Same load as the EQ list but under the "NewLocalCustom" key, clearing each CustomBean's
        // select flag.
        String string = spUtils.getString("NewLocalCustom", "");
        ArrayList<CustomBean> list = new ArrayList<>();
        if (string != "") {
            list = gson.fromJson(string, new TypeToken<ArrayList<CustomBean>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
        }
        return list;
    }

    /**
     * 得到保留选中状态的自定义列表
     */
    public ArrayList<CustomBean> getNewLocalCustomEQList1() {
        // Same as the method above, except the stored select flags are kept.
        String string = spUtils.getString("NewLocalCustom", "");
        ArrayList<CustomBean> list = new ArrayList<>();
        if (string != "") {
            list = gson.fromJson(string, new TypeToken<ArrayList<CustomBean>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 本地保存自定义列表
     */
    public void saveNewLocalCustomEQList(ArrayList<CustomBean> list) {
        BleService bles = initializedEntity.getBleService();
        // As with the EQ list, writes only when nothing is stored yet or the BLE service reports
        // a connection. While offline, an existing stored list is never overwritten.
        if (getNewLocalCustomEQList().size() < 1 || (bles != null && bles.isConnect())) {
            // The given list is written as it is; newCustomBeanList is not updated here.
            spUtils.put("NewLocalCustom", gson.toJson(list));
        }
    }
}
