/*
 * Builds the byte records that describe a preset for the device, and sends two requests through
 * HomeRepository whose results are not used. setCustomData builds a fixed custom preset with every
 * pedal disabled, stores it in the InitializedEntity singleton and passes it to setSendData;
 * setMoveData encodes two presets at once. Both encoders return a SendData that holds two parallel
 * lists. Each byte[] record has, at the same position, a control code: negative for preset-wide
 * records (-1 name, -2 type list, -3 end, -4 and -5 volumes) and the pedal's effect id for each
 * effect record. The encoders change the beans they read, padding pedals and EQ bands in place.
 */
package com.dalnolix.natasha.utils;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.EQBean;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.SendData;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.http.HomeRepository;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.Config;

/**
 * Only static helpers and no fields; the one shared state touched is the InitializedEntity
 * singleton, through setCustomData.
 */
public class HttpUtils {

    /**
     * Requests a download of id and subscribes at once; both callbacks are empty, so the caller
     * gets no result and a failure passes without notice.
     */
    public static void download(int id) {
        HomeRepository.get().download(id).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {

            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    /**
     * Same pattern as download: id, pid and cid go unchanged to the collect request, and the
     * outcome is dropped.
     */
    public static void collect(String id, int pid, int cid) {
        HomeRepository.get().collect(id, pid, cid).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {

            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }



    /**
     * Builds a custom preset for the device called name and encodes it for the slot that
     * InitializedEntity reports as its preset number. The source list must hold at least 9 pedals
     * after the insert below, since indexes up to 8 are read. The beans placed in the new preset
     * are the same objects as in that list, so setEnabled(false) applies to them.
     */
    public static com.dalnolix.natasha.bean.SendData setCustomData(Activity activity, int version,String name) {
        // The flag is 1 for NEBULA_2 device names and 0 otherwise, and picks which list
        // CustomUtils returns.
        List<CustomBean.PedalsBean> customBeans = CustomUtils.getCustomList(activity,MyArrayUtils.contains(Config.NEBULA_2,name)?1:0);
        // The indexes below follow the NEBULA_2 list; the others lack its preamp at 4: an empty slot keeps them.
        if (!MyArrayUtils.contains(Config.NEBULA_2, name)) {
            customBeans.add(4, new CustomBean.PedalsBean());
        }
        for (int i = 0; i < customBeans.size(); i++) {
            customBeans.get(i).setEnabled(false);
        }
        CustomBean customBean = new CustomBean();
        customBean.setPedals(new ArrayList<>());
        // Effect type 8 ends the per-effect loop in setSendData, so nothing after this bean is
        // encoded as an effect record.
        CustomBean.PedalsBean terminator = new CustomBean.PedalsBean();
        terminator.setEffeType(8);
        terminator.setEffectId(EnumControl.DEVICE_LOOP_DRUMMER.getCode());
        terminator.setEnabled(false);
        customBean.getPedals().add(customBeans.get(3));
        // Only the bean at 6 receives the main EQ list; it is set on that bean before the bean is
        // added.
        List<EQBean> EQBeans = CustomBean.setMainEQ();
        // On version 17 and up the list gets 12 entries, with the terminator at index 11. Older
        // versions get 8 entries, with the terminator at index 7. Both keep the same order of
        // effects: 3, 8, 4, 2, 5, then 6 carrying the main EQ.
        if (version >= 17) {
            CustomBean.PedalsBean pedalsBean = customBeans.get(6);
            pedalsBean.setMainEQ(EQBeans);
            customBean.getPedals().add(customBeans.get(8));
            customBean.getPedals().add(customBeans.get(4));
            customBean.getPedals().add(customBeans.get(2));
            customBean.getPedals().add(customBeans.get(5));
            customBean.getPedals().add(pedalsBean);
            // The five empty beans fill slots 6 to 10, so the terminator lands at 11 and the list
            // is 12 long; setSendData then skips its own padding, which runs only for 8 or fewer
            // pedals.
            customBean.getPedals().add(new CustomBean.PedalsBean());
            customBean.getPedals().add(new CustomBean.PedalsBean());
            customBean.getPedals().add(new CustomBean.PedalsBean());
            customBean.getPedals().add(new CustomBean.PedalsBean());
            customBean.getPedals().add(new CustomBean.PedalsBean());
            customBean.getPedals().add(terminator);
        } else {
            CustomBean.PedalsBean pedalsBean = customBeans.get(6);
            pedalsBean.setMainEQ(EQBeans);
            customBean.getPedals().add(customBeans.get(8));
            customBean.getPedals().add(customBeans.get(4));
            customBean.getPedals().add(customBeans.get(2));
            customBean.getPedals().add(customBeans.get(5));
            customBean.getPedals().add(pedalsBean);
            // One empty bean at slot 6 puts the terminator at 7, giving the 8 entries the pre-17
            // type list in setSendData reads.
            customBean.getPedals().add(new CustomBean.PedalsBean());
            customBean.getPedals().add(terminator);
        }
        // The new preset becomes the singleton's custom preset, and its current preset number is
        // both stored as the preset index and used as the slot in every encoded record.
        InitializedEntity initializedEntity = InitializedEntity.getInstance(activity);
        customBean.setPresetName(activity.getResources().getString(R.string.custom_prefix));
        initializedEntity.setMyCustomBean(customBean);
        int number = initializedEntity.getPresetNumber();
        initializedEntity.setPresetIndex(number);
        return setSendData(customBean,number,version,name);
    }


    /**
     * Encodes the presets at indexes from and to in datas as one SendData. Four preset-wide
     * records come first: the name record for slot to, the name record for slot from, the 8-entry
     * type list of from, then that of to, with codes -1, -1, -2, -2. Each record pairs an index
     * with what datas holds at that same index. Effect records for from, then for to, follow. The
     * type list always reads 8 pedals, and no end or volume record is added.
     */
    public static com.dalnolix.natasha.bean.SendData setMoveData(List<CustomBean> datas, int from, int to) {
        com.dalnolix.natasha.bean.SendData sendData = new com.dalnolix.natasha.bean.SendData();
        List<byte[]> list = new ArrayList<>();
        List<Integer> controls = new ArrayList<>();
        String start = datas.get(from).getPresetName();
        String end = datas.get(to).getPresetName();
        byte[] startByte = ByteUtils.intToByte(datas.get(from).getPedals().get(0).getEffeType()
                , datas.get(from).getPedals().get(1).getEffeType()
                , datas.get(from).getPedals().get(2).getEffeType()
                , datas.get(from).getPedals().get(3).getEffeType()
                , datas.get(from).getPedals().get(4).getEffeType()
                , datas.get(from).getPedals().get(5).getEffeType()
                , datas.get(from).getPedals().get(6).getEffeType()
                , datas.get(from).getPedals().get(7).getEffeType());
        byte[] endByte = ByteUtils.intToByte(datas.get(to).getPedals().get(0).getEffeType()
                , datas.get(to).getPedals().get(1).getEffeType()
                , datas.get(to).getPedals().get(2).getEffeType()
                , datas.get(to).getPedals().get(3).getEffeType()
                , datas.get(to).getPedals().get(4).getEffeType()
                , datas.get(to).getPedals().get(5).getEffeType()
                , datas.get(to).getPedals().get(6).getEffeType()
                , datas.get(to).getPedals().get(7).getEffeType());
        controls.add(-1);
        controls.add(-1);
        controls.add(-2);
        controls.add(-2);
        // Names are fixed at 32 bytes: shorter ones are zero-filled and longer ones cut by byte
        // count, not by character; a 40-byte name keeps bytes 0 to 31.
        byte[] startNameByte = start.getBytes();
        if (startNameByte.length < 32) {
            byte[] newNameByte = new byte[32];
            System.arraycopy(startNameByte, 0, newNameByte, 0, startNameByte.length);
            Arrays.fill(newNameByte, startNameByte.length, 32, (byte) 0);  // 后面的字节填充为0，即空字符
            startNameByte = newNameByte;
        } else if (startNameByte.length > 32) {
            startNameByte = Arrays.copyOf(startNameByte, 32);
        }
        byte[] endNameByte = end.getBytes();
        if (endNameByte.length < 32) {
            byte[] newNameByte = new byte[32];
            System.arraycopy(endNameByte, 0, newNameByte, 0, endNameByte.length);
            Arrays.fill(newNameByte, endNameByte.length, 32, (byte) 0);  // 后面的字节填充为0，即空字符
            endNameByte = newNameByte;
        } else if (endNameByte.length > 32) {
            endNameByte = Arrays.copyOf(endNameByte, 32);
        }
        List<byte[]> startName = new ArrayList<>();
        List<byte[]> endName = new ArrayList<>();
        List<byte[]> startEffe = new ArrayList<>();
        List<byte[]> endEffe = new ArrayList<>();
        // Each name record is one index byte then the 32 name bytes; slot to gets the name held at
        // to, and slot from the name held at from.
        startName.add(ByteUtils.writeToInt8(to));
        startName.add(endNameByte);
        endName.add(ByteUtils.writeToInt8(from));
        endName.add(startNameByte);
        startEffe.add(ByteUtils.writeToInt8(from));
        startEffe.add(startByte);
        endEffe.add(ByteUtils.writeToInt8(to));
        endEffe.add(endByte);
        byte[] startNameBs = ByteUtils.toBytes(startName);
        byte[] startEffeBs = ByteUtils.toBytes(startEffe);
        byte[] endEffeBs = ByteUtils.toBytes(endEffe);
        list.add(startNameBs);
        list.add(ByteUtils.toBytes(endName));
        list.add(startEffeBs);
        list.add(endEffeBs);

        CustomBean startItem = datas.get(from);
        CustomBean endItem = datas.get(to);
        // Both presets are logged as JSON before the EQ padding below changes them.
        MyLog.e(GsonUtils.toJson(startItem));
        MyLog.e(GsonUtils.toJson(endItem));

        // Effect records for the from preset: index byte, enable byte (1 or 0), type-specific
        // fields, then the control values. Type 0 entries are skipped and type 8 stops the loop.
        // Each record adds its effect id to controls, so the two lists stay the same length.
        for (int i = 0; i < startItem.getPedals().size(); i++) {
            int type = startItem.getPedals().get(i).getEffeType();
            int enable = startItem.getPedals().get(i).isEnabled() ? 1 : 0;

            byte[] presetIndexByte = ByteUtils.writeToInt8(from);//效果器index
            byte[] enableByte = ByteUtils.writeToInt8(enable);//启用状态
            if (type == 0) {
                continue;
            }
            if (type == 8) {
                break;
            }
            List<byte[]> typeList = new ArrayList<>();
            typeList.add(presetIndexByte);
            typeList.add(enableByte);
            controls.add(startItem.getPedals().get(i).getEffectId());
            if (type == 6) {
                typeList.add(ByteUtils.writeToInt8(startItem.getPedals().get(i).getIrIndex()));
            }
            if (type == 13) {
                typeList.add(ByteUtils.writeToInt8(startItem.getPedals().get(i).getPreampIndex()));
            }
            if (type == 9) {
                //EQ 不足时补齐为6段
                if (startItem.getPedals().get(i).getMainEQ().size() < 5) {
                    // The two new EQBeans (last arguments 7000 and 16000) go into the pedal's own
                    // list, so the padding stays in datas; 4 bands become 6.
                    EQBean bean = new EQBean(0f, 0, 7000);
                    EQBean bean1 = new EQBean(0f, 0, 16000);
                    startItem.getPedals().get(i).getMainEQ().add(bean);
                    startItem.getPedals().get(i).getMainEQ().add(bean1);
                }
                // Exactly 6 bands are read whatever the list size, each as a 2-byte low-first
                // frequency, Q and enable. The (short)(int) cast keeps the low 16 bits, so 16000
                // fits and any value up to 65535 keeps its bit pattern in the two bytes.
                for (int j = 0; j < 6; j++) {
                    typeList.add(ByteUtils.short2BytesLower((short) (int) startItem.getPedals().get(i).getMainEQ().get(j).getCenterFreq()));
                    typeList.add(ByteUtils.writeToInt8((int) startItem.getPedals().get(i).getMainEQ().get(j).getQ()));
                    typeList.add(ByteUtils.writeToInt8(startItem.getPedals().get(i).getMainEQ().get(j).getEnable()));
                }
            }
            // Type 7 sends every band in its list, 5 bytes each: band type, 2-byte frequency, Q
            // and gain. The gain is cast to int and masked, so -3 dB goes out as 253 (0xFD).
            if (type == 7) {
                for (int j = 0; j < startItem.getPedals().get(i).getMainEQ().size(); j++) {
                    typeList.add(ByteUtils.writeToInt8(startItem.getPedals().get(i).getMainEQ().get(j).getType()));
                    typeList.add(ByteUtils.short2BytesLower((short) (int) startItem.getPedals().get(i).getMainEQ().get(j).getCenterFreq()));
                    typeList.add(ByteUtils.writeToInt8((int) startItem.getPedals().get(i).getMainEQ().get(j).getQ()));
                    typeList.add(ByteUtils.writeToInt8((int) startItem.getPedals().get(i).getMainEQ().get(j).getGainDB() & 0xff));
                }
            }
            // With null controls, the record ends after the type-specific fields.
            if (startItem.getPedals().get(i).getControls() != null) {
                for (int j = 0; j < startItem.getPedals().get(i).getControls().size(); j++) {
                    int value = startItem.getPedals().get(i).getControls().get(j).getValue();

                    if (type == 6) {
                        // For type 6 every control is one byte masked to 0-255, so -1 goes out as
                        // 255.
                        typeList.add(ByteUtils.writeToInt8(value & 0xff));
                    } else {
                        //这几个参数按两字节低位在前发送
                        if (type == 1 && j == 0) {
                            // The short cast keeps the low 16 bits; for example 1000 (0x03E8) goes
                            // out as E8 03.
                            typeList.add(ByteUtils.short2BytesLower((short) startItem.getPedals().get(i).getControls().get(j).getValue()));
                        } else if (type == 5 && j == 3) {
                            typeList.add(ByteUtils.short2BytesLower((short) startItem.getPedals().get(i).getControls().get(j).getValue()));
                        } else if (type == 12 && j == 3) {
                            typeList.add(ByteUtils.short2BytesLower((short) startItem.getPedals().get(i).getControls().get(j).getValue()));
                        } else {
                            typeList.add(ByteUtils.writeToInt8(value));
                        }
                    }
                }
            }
            byte[] startEffeStep = ByteUtils.toBytes(typeList);
            list.add(startEffeStep);
        }

        // Same encoding for the to preset, with to as the index byte; these records come after all
        // of from's.
        for (int i = 0; i < endItem.getPedals().size(); i++) {
            int type = endItem.getPedals().get(i).getEffeType();
            int enable = endItem.getPedals().get(i).isEnabled() ? 1 : 0;

            byte[] presetIndexByte = ByteUtils.writeToInt8(to);//效果器index
            byte[] enableByte = ByteUtils.writeToInt8(enable);//启用状态
            if (type == 0) {
                continue;
            }
            if (type == 8) {
                break;
            }
            List<byte[]> typeList = new ArrayList<>();
            typeList.add(presetIndexByte);
            typeList.add(enableByte);
            controls.add(endItem.getPedals().get(i).getEffectId());
            if (type == 6) {
                typeList.add(ByteUtils.writeToInt8(endItem.getPedals().get(i).getIrIndex()));
            }
            if (type == 13) {
                typeList.add(ByteUtils.writeToInt8(endItem.getPedals().get(i).getPreampIndex()));
            }
            if (type == 9) {
                //EQ 不足时补齐为6段
                if (endItem.getPedals().get(i).getMainEQ().size() < 5) {
                    // This padding is also written into the bean held by datas.
                    EQBean bean = new EQBean(0f, 0, 7000);
                    EQBean bean1 = new EQBean(0f, 0, 16000);
                    endItem.getPedals().get(i).getMainEQ().add(bean);
                    endItem.getPedals().get(i).getMainEQ().add(bean1);
                }
                for (int j = 0; j < 6; j++) {
                    typeList.add(ByteUtils.short2BytesLower((short) (int) endItem.getPedals().get(i).getMainEQ().get(j).getCenterFreq()));
                    typeList.add(ByteUtils.writeToInt8((int) endItem.getPedals().get(i).getMainEQ().get(j).getQ()));
                    typeList.add(ByteUtils.writeToInt8(endItem.getPedals().get(i).getMainEQ().get(j).getEnable()));
                }
            }
            if (type == 7) {
                for (int j = 0; j < endItem.getPedals().get(i).getMainEQ().size(); j++) {
                    typeList.add(ByteUtils.writeToInt8(endItem.getPedals().get(i).getMainEQ().get(j).getType()));
                    typeList.add(ByteUtils.short2BytesLower((short) (int) endItem.getPedals().get(i).getMainEQ().get(j).getCenterFreq()));
                    typeList.add(ByteUtils.writeToInt8((int) endItem.getPedals().get(i).getMainEQ().get(j).getQ()));
                    typeList.add(ByteUtils.writeToInt8((int) endItem.getPedals().get(i).getMainEQ().get(j).getGainDB() & 0xff));
                }
            }
            if (endItem.getPedals().get(i).getControls() != null) {
                for (int j = 0; j < endItem.getPedals().get(i).getControls().size(); j++) {
                    int value = endItem.getPedals().get(i).getControls().get(j).getValue();

                    if (type == 6) {
                        typeList.add(ByteUtils.writeToInt8(value & 0xff));
                    } else {
                        //这几个参数按两字节低位在前发送
                        if (type == 1 && j == 0) {
                            typeList.add(ByteUtils.short2BytesLower((short) endItem.getPedals().get(i).getControls().get(j).getValue()));
                        } else if (type == 5 && j == 3) {
                            typeList.add(ByteUtils.short2BytesLower((short) endItem.getPedals().get(i).getControls().get(j).getValue()));
                        } else if (type == 12 && j == 3) {
                            typeList.add(ByteUtils.short2BytesLower((short) endItem.getPedals().get(i).getControls().get(j).getValue()));
                        } else {
                            typeList.add(ByteUtils.writeToInt8(value));
                        }
                    }

                }
            }
            byte[] startEffeStep = ByteUtils.toBytes(typeList);
            list.add(startEffeStep);
        }
        // Both lists now have equal length, one control code per record.
        sendData.setBytes(list);
        sendData.setControls(controls);
        return sendData;
    }


    /**
     * Encodes preset b for slot presetIndex. The records are its type list, its name, one record
     * per effect and an end record, then the input and output volumes for NEBULA_2 devices on
     * version 19 and up. version picks a 12-entry or 8-entry type list; deviceName selects the
     * NEBULA_2 EQ and volume handling.
     */
    public static com.dalnolix.natasha.bean.SendData setSendData(CustomBean b, int presetIndex, int version, String deviceName) {
        com.dalnolix.natasha.bean.SendData sendData = new com.dalnolix.natasha.bean.SendData();
        List<byte[]> list = new ArrayList<>();
        List<Integer> controls = new ArrayList<>();
        // A version 17+ preset with 8 or fewer pedals is grown in place to 12. Empty beans fill
        // the tail, the entry at 7 moves to 11, and slot 7 is emptied. For setCustomData's 8-entry
        // layout this puts the type-8 terminator at 11, where the 12-entry layout has it.
        if (b.getPedals().size() <= 8 && version >= 17) {
            while (b.getPedals().size() < 12) {
                b.getPedals().add(new CustomBean.PedalsBean());
            }
            CustomBean.PedalsBean cab = b.getPedals().get(7);
            b.getPedals().set(11, cab);
            b.getPedals().set(7, new CustomBean.PedalsBean());
        }
        byte[] presetIndexEntry;
        // The type list copies the first 12 or 8 effect types in slot order, empties and
        // terminator included, so b must hold at least that many pedals.
        if (version >= 17) {
            presetIndexEntry = ByteUtils.intToByte(b.getPedals().get(0).getEffeType()
                    , b.getPedals().get(1).getEffeType()
                    , b.getPedals().get(2).getEffeType()
                    , b.getPedals().get(3).getEffeType()
                    , b.getPedals().get(4).getEffeType()
                    , b.getPedals().get(5).getEffeType()
                    , b.getPedals().get(6).getEffeType()
                    , b.getPedals().get(7).getEffeType()
                    , b.getPedals().get(8).getEffeType()
                    , b.getPedals().get(9).getEffeType()
                    , b.getPedals().get(10).getEffeType()
                    , b.getPedals().get(11).getEffeType());
        } else {
            presetIndexEntry = ByteUtils.intToByte(b.getPedals().get(0).getEffeType()
                    , b.getPedals().get(1).getEffeType()
                    , b.getPedals().get(2).getEffeType()
                    , b.getPedals().get(3).getEffeType()
                    , b.getPedals().get(4).getEffeType()
                    , b.getPedals().get(5).getEffeType()
                    , b.getPedals().get(6).getEffeType()
                    , b.getPedals().get(7).getEffeType());
        }

        controls.add(-2);//效果器类型列表
        List<byte[]> presetIndexList = new ArrayList<>();
        presetIndexList.add(ByteUtils.writeToInt8(presetIndex));
        presetIndexList.add(presetIndexEntry);
        byte[] presetIndexStep = ByteUtils.toBytes(presetIndexList);
        list.add(presetIndexStep);

        List<byte[]> bytes = new ArrayList<>();
        // The name is made exactly 32 bytes, zero-filled or cut, as in setMoveData; a null preset
        // name throws here.
        byte[] bs = b.getPresetName().getBytes();
        bytes.add(ByteUtils.writeToInt8(presetIndex));
        if (bs.length < 32) {
            byte[] newNameByte = new byte[32];
            System.arraycopy(bs, 0, newNameByte, 0, bs.length);
            Arrays.fill(newNameByte, bs.length, 32, (byte) 0);  // 后面的字节填充为0，即空字符
            bs = newNameByte;
        } else if (bs.length > 32) {
            bs = Arrays.copyOf(bs, 32);
        }
        bytes.add(bs);
        byte[] nameEntry = ByteUtils.toBytes(bytes);
        controls.add(-1);//效果器名字
        list.add(nameEntry);

        // Effect records in pedal order: type 0 slots are skipped and type 8 ends the loop, so
        // pedals after the terminator are never sent. Each record starts with the slot byte and
        // the enable byte, and its code is the pedal's effect id.
        for (int i = 0; i < b.getPedals().size(); i++) {
            int type = b.getPedals().get(i).getEffeType();
            int enable = b.getPedals().get(i).isEnabled() ? 1 : 0;
            byte[] presetIndexByte = ByteUtils.writeToInt8(presetIndex);//效果器index
            byte[] enableByte = ByteUtils.writeToInt8(enable);//启用状态
            if (type == 0) {
                continue;
            }
            if (type == 8) {
                break;
            }
            List<byte[]> typeList = new ArrayList<>();
            typeList.add(presetIndexByte);
            typeList.add(enableByte);
            controls.add(b.getPedals().get(i).getEffectId());
            if (type == 6) {
                typeList.add(ByteUtils.writeToInt8(b.getPedals().get(i).getIrIndex()));
            }
            if (type == 13) {
                typeList.add(ByteUtils.writeToInt8(b.getPedals().get(i).getPreampIndex()));
            }
            if (type == 9) {
                //NEBULA_2 的 EQ 不足时补齐为6段并发送6段，否则发送4段
                int count = 4;
                // The two added bands stay in b. Worked sizes: 4 bands on NEBULA_2 become 6,
                // giving 6 × 4 bytes; 4 bands elsewhere give 4 × 4 bytes. A NEBULA_2 list that
                // already has 5 or more bands also sends only 4.
                if (b.getPedals().get(i).getMainEQ().size() < 5 && MyArrayUtils.contains(Config.NEBULA_2,deviceName)) {
                    EQBean bean = new EQBean(0f, 0, 7000);
                    EQBean bean1 = new EQBean(0f, 0, 16000);
                    b.getPedals().get(i).getMainEQ().add(bean);
                    b.getPedals().get(i).getMainEQ().add(bean1);
                    count = 6;
                }
                for (int j = 0; j < count; j++) {
                    typeList.add(ByteUtils.short2BytesLower((short) (int) b.getPedals().get(i).getMainEQ().get(j).getCenterFreq()));
                    typeList.add(ByteUtils.writeToInt8((int) b.getPedals().get(i).getMainEQ().get(j).getQ()));
                    typeList.add(ByteUtils.writeToInt8(b.getPedals().get(i).getMainEQ().get(j).getEnable()));
                }
            }
            if (type == 7) {
                for (int j = 0; j < b.getPedals().get(i).getMainEQ().size(); j++) {
                    typeList.add(ByteUtils.writeToInt8(b.getPedals().get(i).getMainEQ().get(j).getType()));
                    typeList.add(ByteUtils.short2BytesLower((short) (int) b.getPedals().get(i).getMainEQ().get(j).getCenterFreq()));
                    typeList.add(ByteUtils.writeToInt8((int) b.getPedals().get(i).getMainEQ().get(j).getQ()));
                    typeList.add(ByteUtils.writeToInt8((int) b.getPedals().get(i).getMainEQ().get(j).getGainDB() & 0xff));
                }
            }
            if (b.getPedals().get(i).getControls() != null) {
                for (int j = 0; j < b.getPedals().get(i).getControls().size(); j++) {
                    int value = b.getPedals().get(i).getControls().get(j).getValue();

                    if (type == 6) {
                        typeList.add(ByteUtils.writeToInt8(value & 0xff));
                    } else {
                        //这几个参数按两字节低位在前发送
                        if (type == 1 && j == 0) {
                            typeList.add(ByteUtils.short2BytesLower((short) b.getPedals().get(i).getControls().get(j).getValue()));
                        } else if ((type == 5 || type == 12) && j == 3) {
                            typeList.add(ByteUtils.short2BytesLower((short) b.getPedals().get(i).getControls().get(j).getValue()));
                        } else {
                            typeList.add(ByteUtils.writeToInt8(value));
                        }
                    }

                }
            }
            byte[] effeStep = ByteUtils.toBytes(typeList);
            list.add(effeStep);

        }

        // The end record is only the slot byte, under code -3, and follows every effect record.
        controls.add(-3);
        byte[] eofBs = ByteUtils.writeToInt8(presetIndex);
        list.add(eofBs);
        // Volume records need both a NEBULA_2 device name and version 19 or higher. Each is the
        // slot byte and one volume byte, with -4 for input and -5 for output.
        if (MyArrayUtils.contains(Config.NEBULA_2,deviceName)&&version>=19) {
            List<byte[]> bytes1 = new ArrayList<>();
            bytes1.add(ByteUtils.writeToInt8(presetIndex));
            bytes1.add(ByteUtils.writeToInt8(b.getInputVolume()));
            controls.add(-4);
            list.add(ByteUtils.toBytes(bytes1));
            List<byte[]> bytes2 = new ArrayList<>();
            bytes2.add(ByteUtils.writeToInt8(presetIndex));
            bytes2.add(ByteUtils.writeToInt8(b.getOutVolume()));
            controls.add(-5);
            list.add(ByteUtils.toBytes(bytes2));
        }
        sendData.setBytes(list);
        sendData.setControls(controls);
        return sendData;
    }
}
