/*
 * Decodes reply frames from a Bluetooth audio device into app state, and turns a few replies into
 * new requests back to the device. Each parse method reads fixed byte offsets from one frame. It
 * writes the decoded values into the shared InitializedEntity or into the current EQEntity held by
 * EQManager, then announces the change through a BroadcastManager action string or an EventBus
 * message. Most single-value handlers first check that the frame carries exactly one payload byte
 * (frame length minus eight framing bytes) and silently ignore any other frame. The setX methods
 * instead build lists of labelled pedal controls, taking their names from the localized context
 * prepared in the constructor.
 */
package com.dalnolix.natasha.ble;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.EQBean;
import com.dalnolix.natasha.bean.MessageBean;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.entity.MainEQDTO;
import com.dalnolix.natasha.entity.MicEQDTO;
import com.dalnolix.natasha.entity.NotchEQDTO;
import com.dalnolix.natasha.utils.ByteArrayToStringUtil;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import util.LocaleManager;

/**
 * Holds no parsed data of its own: every result goes into the singletons fetched in the
 * constructor, so all instances share that state. Each new instance also replaces the static
 * context used for string lookups.
 */
public class BleChangeCallback {
    private static final String TAG = "BleChangeCallback";

    /**
     * Index of the first payload byte in a frame; in a nine-byte frame carrying one value, that
     * value sits at index 6.
     */
    private static final int paramsIndexOf = 6;
    /**
     * Index of the byte just before the payload. It is read as the preset number in
     * parsePresetName and as the hardware version in parseDeviceVersion1.
     */
    private static final int paramsIndexOf1 = 5;
    private static final int paramsLastIndexOf = 2;

    /**
     * Static, so it is shared by every instance and holds the localized context built by whichever
     * instance was constructed last.
     */
    private static Context mContext;
    private final BroadcastManager broadcastManager;
    private final EQManager eqManager;

    InitializedEntity initializedEntity;
    /**
     * Count of non-payload bytes in a frame; subtracting it from the frame length gives the
     * payload length most handlers check, e.g. 9 - 8 = 1.
     */
    private static final int fixedDataCount = 8;

    /**
     * Building this object has side effects outside it: it changes the process default locale and
     * updates the resources of the context passed in.
     */
    public BleChangeCallback(final Context context) {
        // Apply the saved app language to the context used for string resources
        mContext = context;
        String language = LocaleManager.getLanguage(context);
        Locale locale = new Locale(language);
        // Locale.setDefault changes the default for the whole process, so formatting elsewhere in
        // the app follows the saved language from here on.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        // The passed context's resources are updated in place first, then a new context is created
        // from the same configuration; all getString calls in this class go through that new
        // context.
        mContext.getResources().updateConfiguration(configuration, mContext.getResources().getDisplayMetrics());
        mContext = mContext.createConfigurationContext(configuration);

        // The singletons are fetched with the caller's context rather than the localized one.
        initializedEntity = InitializedEntity.getInstance(context);
        eqManager = EQManager.getInstance(context);
        broadcastManager = BroadcastManager.getInstance(context);
    }

    /**
     * Clamps the single payload value into 0..100 and stores it in the field that flag names; for
     * example a reading of 200 is stored as 100 and a negative reading as 0.
     */
    public void parsePowerAndVolume(String flag, byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        int value = Math.min(Math.max(0, ByteUtils.readToInt(data[paramsIndexOf])), 100);
        MyLog.e(flag + " --> " + value);
        switch (flag) {
            case "power":
                initializedEntity.setPower(value);
                break;
            case "pickupVolume":
                initializedEntity.setPickupVolume(value);
                break;
            case "micVolume":
                initializedEntity.setMicVolume(value);
                break;
            case "mainOutputVolume":
                initializedEntity.setMainOutputVolume(value);
                break;
        }
        // Sent for every flag, including one that matched no case and stored nothing, so listeners
        // must check the extra before acting.
        broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME", flag);
    }

    /**
     * Uses the same dispatch as parsePowerAndVolume, but passes the raw Java byte with no clamp,
     * so a payload of 0xC8 arrives as -56. It also broadcasts a different action name, so
     * listeners of one method never see the other.
     */
    public void parsePowerAndVolume1(String flag, byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        switch (flag) {
            case "power":
                initializedEntity.setPower(data[paramsIndexOf]);
                break;
            case "pickupVolume":
                initializedEntity.setPickupVolume(data[paramsIndexOf]);
                break;
            case "micVolume":
                initializedEntity.setMicVolume(data[paramsIndexOf]);
                break;
            case "mainOutputVolume":
                initializedEntity.setMainOutputVolume(data[paramsIndexOf]);
                break;
        }
        broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME_NEW", flag);
    }

    /**
     * Decodes a packed preset frame into a new current EQEntity with no length check. The frame
     * must therefore hold at least 84 bytes, since the last read is index 83.
     */
    public void getParseInitData(byte[] data) {
        int Well_tem = ByteUtils.readToInt(data[paramsIndexOf]);
        // Preset index and output model share one byte. For example, 6 gives preset 2 ("BAND")
        // and, being 4 or more, output model 1; 2 gives preset 2 and output model 2.
        int preset_nm = Well_tem % 4;
        initializedEntity.setPresetIndex(preset_nm);
        int model = Well_tem < 4 ? 2 : 1;
        initializedEntity.setOutputModel(model);
        // Remainders 0 to 3 pick a fixed short label; any other remainder leaves the name empty.
        String persetName = "";
        switch (preset_nm) {
            case 0:
                persetName = "FGS.";
                break;
            case 1:
                persetName = "STR.";
                break;
            case 2:
                persetName = "BAND";
                break;
            case 3:
                persetName = "SOLO";
                break;
        }
        // 8 main EQ bands of 6 bytes each
        ArrayList<MainEQDTO> gain = new ArrayList<>();
        // index grows by 6 per band, so band i reads bytes 7+6i through 12+6i and the eighth band
        // ends at byte 54.
        int index = 0;
        for (int i = 0; i < 8; i++) {
            byte[] doubleBytes = ByteUtils.sliceBytes(data, 7 + index, 2);
            float v = ByteUtils.byteArrayToFloat(doubleBytes);
            // Rescales the raw Q reading from the range 0..10240 onto 0.25..5 through
            // Utils.mapValue.
            float map = Utils.mapValue(v, 0, 10240, 0.25f, 5);
            byte[] bytes2 = ByteUtils.sliceBytes(data, 9 + index, 2);
            float v2 = ByteUtils.convertToNegativeNine(bytes2);
            byte[] bytes3 = ByteUtils.sliceBytes(data, 11 + index, 2);
            float v3 = ByteUtils.byteArrayToFloat(bytes3);
            MyLog.e(map + "==" + v2 + "==" + v3 + "==");
            // Same argument order as MainEQDTO(gain, q, frequency) in parseEQPresetParams: v2 is
            // the gain, map the Q and v3 the frequency.
            gain.add(new MainEQDTO(v2, map, v3));
            index += 6;
        }
        MyLog.e(ByteUtils.toHexString(ByteUtils.sliceBytes(data, 55, 11)));
        // reverb
        int reverbMix = ByteUtils.readToInt(data[57]);
        // A mix percentage becomes a fraction, e.g. 45 gives 0.45.
        float mapReverbMix = reverbMix / 100f;
        int reverbRoomsize = ByteUtils.readToInt(data[59]);
        // Room size arrives on 0..20 and is rescaled onto 0..1.
        float mapReverbRoomsize = Utils.mapValue(reverbRoomsize, 0, 20, 0, 1);
        byte[] srommsize = ByteUtils.sliceBytes(data, 60, 2);
        float floatReverHttpengths = ByteUtils.byteArrayToFloat(srommsize);
        // The two-byte length value is rescaled from 0..200 onto 0..1.
        float mapReverHttpengths = Utils.mapValue(floatReverHttpengths, 0, 200, 0, 1);
        // delay
        int timeMix = ByteUtils.readToInt(data[65]);
        MyLog.e(ByteUtils.toHexString(ByteUtils.sliceBytes(data, 66, 6)));
        byte[] time = ByteUtils.sliceBytes(data, 66, 2);
        float floatTimeB = ByteUtils.byteArrayToFloat(time);
        // Delay time arrives as a two-byte value expected in 823..19989 and is rescaled onto 0..1.
        float mapTimeA = Utils.mapValue(floatTimeB, 823, 19989, 0, 1);
        float handTimeA = ByteUtils.byteArrayToFloat(ByteUtils.sliceBytes(data, 68, 2));
        // Divided by 1000, e.g. a raw 250 gives 0.25.
        float mapTimeC = handTimeA / 1000;
        int FeedBack = ByteUtils.readToInt(data[70]);
        // Percentage to fraction, as with the reverb mix.
        float mapFeedBack = FeedBack / 100F;
        int DynamicDepth = ByteUtils.readToInt(data[71]);
        MyLog.e(ByteUtils.toHexString(ByteUtils.sliceBytes(data, 72, 5)));

        // compressor
        byte[] bytes7 = ByteUtils.sliceBytes(data, 72, 2);
        float thresholdFloat = ByteUtils.byteArrayToFloat(bytes7);
        // Threshold is rescaled from 0..5000 onto 0..1; ratio and attack use the byte that
        // follows.
        float mapThreshold = Utils.mapValue(thresholdFloat, 0, 5000, 0, 1);
        int Compressorradio = ByteUtils.readToInt(data[74]);
        float mapCompressorradio = Compressorradio / 100F;
        int AttackTimemin = ByteUtils.readToInt(data[75]);
        // Attack time arrives on 0..85 and is rescaled onto 0..1.
        float mapAttackTime = Utils.mapValue(AttackTimemin, 0, 85, 0, 1F);
        int PostCompressionGain = ByteUtils.readToInt(data[76]);
        MyLog.e(ByteUtils.toHexString(ByteUtils.sliceBytes(data, 77, 7)));

        // high-pass filter
        byte[] bytes9 = ByteUtils.sliceBytes(data, 77, 2);
        float hpfMap = ByteUtils.byteArrayToFloat(bytes9);
        // The high-pass value is expected in 4095..8173 and rescaled onto 0..1.
        float mapHpf = Utils.mapValue(hpfMap, 4095, 8173, 0, 1);

        byte[] bytes9edge = ByteUtils.sliceBytes(data, 79, 2);
        // Read as a signed 16-bit value because its expected range, -5000..0, is negative.
        int edge = ByteUtils.bytesToSignedInt(bytes9edge[0], bytes9edge[1]);
        float mapEdge = Utils.mapValue(edge, -5000, 0, 0, 1);

        byte[] bytes9Timec = ByteUtils.sliceBytes(data, 81, 2);
        float floatTimec = ByteUtils.byteArrayToFloat(bytes9Timec);
        float handTimec = floatTimec / 1000F;
        MyLog.e(mapHpf + "==" + mapEdge + "==" + handTimec);

        int Mode = ByteUtils.readToInt(data[83]);

        // Values are placed by position only. The same constructor call in parseEQPresetParams
        // shows what each slot holds; for instance, DynamicDepth here fills the slot that receives
        // delayTime there. Any edit must keep the order intact. The version slot gets the fixed
        // text "31245", and the mic and notch lists are null.
        EQEntity eqEntity = new EQEntity(persetName, preset_nm,
                "31245", DynamicDepth, mapTimeA,
                mapFeedBack, mapTimeC, timeMix,
                mapReverHttpengths, mapReverbRoomsize, mapReverbMix,
                PostCompressionGain, mapThreshold, mapAttackTime, mapCompressorradio, 0,
                0.0f, 0.0f, 0.0f,
                Mode, mapEdge, handTimec, mapHpf,
                0, 0.0f, 0.0f, 0.0f,
                gain, null, null);
        // Replaces the current EQ without any broadcast, so listeners see the change only when
        // another message announces it.
        eqManager.setCurrentEQ(eqEntity);
    }

    /**
     * A frame of exactly 9 bytes, meaning a single payload byte, is the device's failure reply.
     * Any other length is parsed as the full initialization block.
     */
    public void parseInitData(byte[] data) {
        int len = data.length;
        if (len == 9) {
            broadcastManager.sendBroadcast("ACTION_INIT_DATA_FAIL");
        } else {
            // Bytes 6 to 10 hold, in order, power, pickup volume, mic volume, main output volume
            // and output model.
            initializedEntity.setPower(ByteUtils.readToInt(data[paramsIndexOf]));
            initializedEntity.setPickupVolume(ByteUtils.readToInt(data[7]));
            initializedEntity.setMicVolume(ByteUtils.readToInt(data[8]));
            initializedEntity.setMainOutputVolume(ByteUtils.readToInt(data[9]));
            initializedEntity.setOutputModel(ByteUtils.readToInt(data[10]));
            // four preset names, 32 bytes each
            byte[] name_one = ByteUtils.sliceBytes(data, 11, rangToLength(5, 36));
            // Every rangToLength span here is 32 long. With start offsets 11, 43, 75 and 107, the
            // fourth name ends at byte 138.
            byte[] name_two = ByteUtils.sliceBytes(data, 43, rangToLength(37, 68));
            byte[] name_three = ByteUtils.sliceBytes(data, 75, rangToLength(69, 100));
            byte[] name_four = ByteUtils.sliceBytes(data, 107, rangToLength(101, 132));
            String one = ByteUtils.readToUTF8(name_one);
            String two = ByteUtils.readToUTF8(name_two);
            String three = ByteUtils.readToUTF8(name_three);
            String four = ByteUtils.readToUTF8(name_four);

            // A payload longer than 132 means the frame has at least 141 bytes, which guarantees
            // that index 140 exists before it is read.
            if (len - 8 > 132) {
                byte data5 = data[139];
                byte data6 = data[140];
                int i1 = ByteUtils.readToInt(data5);
                int i2 = ByteUtils.readToInt(data6);

                // Any nonzero byte counts as on here, whereas parseEffectSwitchAll treats only the
                // value 1 as on.
                initializedEntity.setOpen(!(i2 == 0));
            }
            MyLog.e(one);
            MyLog.e(two);
            MyLog.e(three);
            MyLog.e(four);
            List<String> presets = new ArrayList<>();
            presets.add(one);
            presets.add(two);
            presets.add(three);
            presets.add(four);
            // Each of the four built-in names writes its localized label into its own fixed slot,
            // whatever position it arrived in. Any other name is stored verbatim in the slot
            // matching its position. A built-in name in a different position therefore leaves that
            // position's slot holding its earlier value.
            for (int i = 0; i < presets.size(); i++) {
                switch (presets.get(i)) {
                    case "\u6307\u5f39":
                        initializedEntity.setEQPreset1(mContext.getResources().getString(R.string.fingerstyle));
                        break;
                    case "\u5f39\u5531":
                        initializedEntity.setEQPreset2(mContext.getResources().getString(R.string.sing));
                        break;
                    case "\u626b\u5f26":
                        initializedEntity.setEQPreset3(mContext.getResources().getString(R.string.strumming));
                        break;
                    case "Solo":
                        initializedEntity.setEQPreset4(mContext.getResources().getString(R.string.solo));
                        break;
                    default:
                        if (i == 0) {
                            initializedEntity.setEQPreset1(one);
                        } else if (i == 1) {
                            initializedEntity.setEQPreset2(two);
                        } else if (i == 2) {
                            initializedEntity.setEQPreset3(three);
                        } else if (i == 3) {
                            initializedEntity.setEQPreset4(four);
                        }
                        break;
                }
            }
            // Sent only after all four slots are written, so listeners read a complete set of
            // names.
            broadcastManager.sendBroadcast("ACTION_INIT_DATA");
        }
    }

    /**
     * Byte 6 is the main version, 7 the revision, 8 to 23 a 16-byte device name (rangToLength(2,
     * 17) = 16) and 24 the hardware version. The frame needs at least 25 bytes.
     */
    public void parseDeviceVersion(byte[] data) {
        int len = data.length;
        initializedEntity.setMainVersion(ByteUtils.readToInt(data[paramsIndexOf]));
        initializedEntity.setReviseVersion(ByteUtils.readToInt(data[7]));
        byte[] bytesOne = ByteUtils.sliceBytes(data, 8, rangToLength(2, 17));
        initializedEntity.setHartVersion(ByteUtils.readToInt(data[24]));
        String deviceName = ByteUtils.readToUTF8(bytesOne);
        LogUtils.e("parseDeviceVersion");
        initializedEntity.setDeviceName(deviceName);
        // Broadcasts go out in a fixed order: version, init finish, connect finish, then connected
        // with the device name. Receiving this frame is what completes connection setup for
        // listeners.
        broadcastManager.sendBroadcast("ACTION_DEVICE_VERSION");
        broadcastManager.sendBroadcast("ACTION_INIT_FINISH");
        broadcastManager.sendBroadcast("CONNECT_INIT_FINISH");

        broadcastManager.sendBroadcast("ACTION_BLUETH_CONNECTED", deviceName);
    }

    /**
     * Variant that reads the hardware version from byte 5, stores no device name and sends no
     * broadcast.
     */
    public void parseDeviceVersion1(byte[] data) {
        int len = data.length;
        initializedEntity.setMainVersion(ByteUtils.readToInt(data[paramsIndexOf]));
        initializedEntity.setReviseVersion(ByteUtils.readToInt(data[7]));

        initializedEntity.setHartVersion(ByteUtils.readToInt(data[paramsIndexOf1]));
        MyLog.e(ByteUtils.readToInt(data[paramsIndexOf1]) + "." + ByteUtils.readToInt(data[paramsIndexOf]) + "\u786c\u4ef6\u7248\u672c\uff1a" + ByteUtils.readToInt(data[7]));
    }

    /**
     * Stores one preset's name into the shared effect list, at the index given by byte 5.
     */
    public void parsePresetName(byte[] data) {
        int presetNumber = ByteUtils.readToInt(data[paramsIndexOf1]);

        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
        try {
            // An empty list is replaced by getPresetNumber() null entries, so set(presetNumber)
            // has a slot to fill. The index must be below that count.
            if (allEffectData.isEmpty()) {
                allEffectData = new ArrayList<CustomBean>(Collections.nCopies(initializedEntity.getPresetNumber(), null));
            }


            CustomBean customBean = new CustomBean();

            int headerLength = 6;

            int footerLength = 1;
            // The name region runs from byte 6 to the second-to-last byte; for example, a 20-byte
            // frame gives 13 bytes.
            int nameLength = data.length - headerLength - footerLength;
            byte[] binaryData = ByteUtils.sliceBytes(data, headerLength, nameLength);

            // the name ends at the first 0 or 100 byte; without one the copy below fails
            int sublen = -1;

            // For example, a region starting 41 42 00 gives sublen 2, so two bytes are copied and
            // decoded.
            for (int i = 0; i < binaryData.length; i++) {
                byte b = binaryData[i];
                if (b == 0 || b == 100) {
                    sublen = i;
                    break;
                }
            }
            // With no terminator, sublen stays -1 and creating the array throws
            // NegativeArraySizeException. The outer catch then stores a placeholder named "error"
            // for this preset.
            byte[] nameBytes = new byte[sublen];
            System.arraycopy(binaryData, 0, nameBytes, 0, sublen);
            String presetName;
            try {
                presetName = ByteUtils.readToUTF8(nameBytes);
            } catch (Exception e) {
                // The fallback decodes the whole region, not only the bytes before the terminator.
                presetName = ByteArrayToStringUtil.decodeUntilInvalid(binaryData);
            }
            customBean.setPresetName(presetName);
            customBean.setPresetIndex(presetNumber);
            allEffectData.set(presetNumber, customBean);
            // Writing the list back matters when a fresh list was created above, since the entity
            // would otherwise keep its empty one.
            initializedEntity.setAllEffectData(allEffectData);
        } catch (Exception e) {
            // Decoding failures end here and record a placeholder named "error" at the same preset
            // index.
            CustomBean customBean = new CustomBean();
            customBean.setPresetName("error");
            customBean.setPresetIndex(presetNumber);
            if (!allEffectData.isEmpty()) {
                allEffectData.set(presetNumber, customBean);
            }
            allEffectData.set(presetNumber, customBean);
            initializedEntity.setAllEffectData(allEffectData);
        }
    }

    /**
     * Preset color as R, G, B bytes.
     *
     * @param data
     */
    public void parsePresetColor(byte[] data) {
        // Reads R, G and B from bytes 6, 7 and 8. It appends rather than setting by index, so the
        // list follows the order in which color replies arrive, and every repeated read adds
        // another entry.
        List<Integer> colorList = initializedEntity.getColorList();
        int r = ByteUtils.readToInt(data[paramsIndexOf]);
        int g = ByteUtils.readToInt(data[7]);
        int b = ByteUtils.readToInt(data[8]);
        int presetColor = Color.rgb(r, g, b);
        colorList.add(presetColor);
        initializedEntity.setColorList(colorList);
    }

    public void updateData() {
        broadcastManager.sendBroadcast("updateData");
    }

    public void sendOK() {
        broadcastManager.sendBroadcast("isOK");
    }

    /**
     * Requests all parameters of the named effect from the device.
     */
    public List<CustomBean.PedalsBean.ControlsBean> getData(String name, int effectValue) {
        // The name is matched against fixed strings, including "EQ". A match sends the effect's
        // control code, its read-all option code and effectValue written as one byte; an unmatched
        // name sends nothing.
        switch (name) {
            case "\u5408\u5531":
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_CHORUS.getCode(), EnumOptions.CHORUS_ALL.getCode(), ByteUtils.writeToInt8(effectValue));
                break;
            case "\u5ef6\u65f6":
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DELAY.getCode(), EnumOptions.DELAY_ALL.getCode(), ByteUtils.writeToInt8(effectValue));
                break;
            case "\u6df7\u54cd":
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_REVERB.getCode(), EnumOptions.REVERB_ALL.getCode(), ByteUtils.writeToInt8(effectValue));
                break;
            case "\u5931\u771f":
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DISTORTION.getCode(), EnumOptions.DISTORTION_ALL.getCode(), ByteUtils.writeToInt8(effectValue));
                break;
            case "IR\u7bb1\u6a21":
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_IR.getCode(), EnumOptions.IR_ALL.getCode(), ByteUtils.writeToInt8(effectValue));
                break;
            case "\u538b\u7f29":
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_COMPRESSOR.getCode(), EnumOptions.COMPRESSOR_ALL.getCode(), ByteUtils.writeToInt8(effectValue));
                break;
            case "EQ":
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_EQUALIZER.getCode(), EnumOptions.EQUALIZER_ALL.getCode(), ByteUtils.writeToInt8(effectValue));
                break;
            case "\u5578\u53eb":
                // The notch branch pairs DEVICE_NOTCH with the equalizer's read-all option code.
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_NOTCH.getCode(), EnumOptions.EQUALIZER_ALL.getCode(), ByteUtils.writeToInt8(effectValue));
                break;
        }
        // Always returns null; this method builds no control list.
        return null;
    }

    /**
     * Maps an effect number to a device control code. 10, and any value outside 1..13, give 0.
     */
    public int getEffectId(int value) {
        int effectId = 0;
        switch (value) {
            case 1:
                effectId = EnumControl.DEVICE_DELAY.getCode();
                break;
            case 2:
                effectId = EnumControl.DEVICE_REVERB.getCode();
                break;
            case 3:
                effectId = EnumControl.DEVICE_CHORUS.getCode();
                break;
            case 4:
                effectId = EnumControl.DEVICE_COMPRESSOR.getCode();
                break;
            case 5:
                effectId = EnumControl.DEVICE_DISTORTION.getCode();
                break;
            case 6:
                effectId = EnumControl.DEVICE_IR.getCode();
                break;
            case 7:
                effectId = EnumControl.DEVICE_EQUALIZER.getCode();
                break;

            case 8:
                effectId = EnumControl.DEVICE_LOOP_DRUMMER.getCode();
                break;
            case 9:
                effectId = EnumControl.DEVICE_NOTCH.getCode();
                break;
            case 11:
                effectId = EnumControl.DEVICE_NOISEGATE.getCode();
                break;
            case 12:
                effectId = EnumControl.DEVICE_OVERDRIVE.getCode();
                break;
            case 13:
                effectId = EnumControl.DEVICE_PREAMP.getCode();
                break;

        }
        return effectId;
    }

    /**
     * Serial number, sent back to the device as the reset setting.
     *
     * @param data
     */
    public void parseSerialNumber(byte[] data) {
        // Requires exactly four payload bytes, 6 to 9, which are sent straight back to the device
        // unchanged.
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 4) {
            return;
        }
        byte[] bytes = ByteUtils.sliceBytes(data, paramsIndexOf, 4);
        broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_RESET_SETTING.getCode(), bytes);
    }

    public void parseWorkMode(byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        // Stores the raw value as the output model, whereas getParseInitData derives 1 or 2 from a
        // packed byte.
        int value = ByteUtils.readToInt(data[paramsIndexOf]);
        initializedEntity.setOutputModel(value);
        broadcastManager.sendBroadcast("ACTION_WORK_MODE_CHANGE");
    }

    /**
     * Relies on a device name already stored by parseDeviceVersion, because contains is called on
     * it below.
     */
    public void parseEQPresetParams(byte[] data) {
        String deviceName = initializedEntity.getDeviceName();
        int persetNo = ByteUtils.readToInt(data[paramsIndexOf]);
        MyLog.e("persetNo" + persetNo);
        String model = "";
        // Preset numbers 1 to 4 pick the stored preset name. 0 and any other number leave it
        // empty, and 0 is handled again after the entity is built.
        switch (persetNo) {
            case 1:
                model = initializedEntity.getEQPreset1();
                break;
            case 2:

                model = initializedEntity.getEQPreset2();
                break;
            case 3:
                model = initializedEntity.getEQPreset3();
                break;
            case 4:
                model = initializedEntity.getEQPreset4();
                break;
        }
        StringBuilder version = new StringBuilder();
        // The version text joins the full hex renderings of bytes 7 and 8 with only the first
        // character of byte 9's rendering.
        version.append(ByteUtils.readToHex(ByteUtils.transByte(data[7])))
                .append(ByteUtils.readToHex(ByteUtils.transByte(data[8])))
                .append(ByteUtils.readToHex(ByteUtils.transByte(data[9])).charAt(0));
        // Twenty 4-byte fields follow from byte 11 in steps of 4, each rangToLength span being 4,
        // and end at byte 90; byte 10 is not read.
        int delayTime = ByteUtils.readToInt(ByteUtils.sliceBytes(data, 11, rangToLength(5, 8)));
        float delayFeedBack = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 15, rangToLength(9, 12)));
        float delayEdge = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 19, rangToLength(13, 16)));
        float delayTime1 = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 23, rangToLength(17, 20)));

        int reverbMix = ByteUtils.readToInt(ByteUtils.sliceBytes(data, 27, rangToLength(21, 24)));
        float reverbRoomSize = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 31, rangToLength(25, 28)));
        float reverbLength = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 35, rangToLength(29, 32)));
        float reverbTime = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 39, rangToLength(33, 36)));

        int chrousMix = ByteUtils.readToInt(ByteUtils.sliceBytes(data, 43, rangToLength(37, 40)));
        float chorusRate = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 47, rangToLength(41, 44)));
        float chorusTeDepth = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 51, rangToLength(45, 48)));
        float chorusFdeOtep = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 55, rangToLength(49, 52)));

        int distThresHold = ByteUtils.readToInt(ByteUtils.sliceBytes(data, 59, rangToLength(53, 56)));
        float distEdge = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 63, rangToLength(57, 60)));
        float distGain = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 67, rangToLength(61, 64)));
        float distGaini = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 71, rangToLength(65, 68)));


        int mainEQ = ByteUtils.readToInt(ByteUtils.sliceBytes(data, 75, rangToLength(69, 72)));
        float mainEQThres = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 79, rangToLength(73, 76)));
        float mainCompresthresHold = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 83, rangToLength(77, 80)));
        float micfadeBackDepth = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 87, rangToLength(81, 84)));
        ArrayList<MainEQDTO> mainList = new ArrayList<>();
        ArrayList<MicEQDTO> micList = new ArrayList<>();
        ArrayList<NotchEQDTO> notchList = new ArrayList<>();

        // Main band i holds its gain at 91+12i, its Q at 95+12i and its frequency at 99+12i. Band
        // 7 ends at byte 186, and the mic bands start right after.
        for (int i = 0; i < 8; i++) {
            float gain = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 91 + (i * 12), 4));
            float q = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 95 + (i * 12), 4));
            float frequency = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 99 + (i * 12), 4));
            mainList.add(new MainEQDTO(gain, q, frequency));
        }
        // Mic bands use the same 12-byte layout from byte 187 and end at byte 282.
        for (int i = 0; i < 8; i++) {
            float gain = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 187 + (i * 12), 4));
            float q = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 191 + (i * 12), 4));
            float frequency = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 195 + (i * 12), 4));
            micList.add(new MicEQDTO(gain, q, frequency));
        }

        // NS3 (howl) and Rocker (electric guitar) devices also carry four notch bands
        if (deviceName.contains("NS3") || deviceName.contains("Rocker")) {
            // Notch bands occupy bytes 283 to 330, so frames from these devices need at least 331
            // bytes. Other devices leave notchList empty.
            for (int i = 0; i < 4; i++) {
                float gain = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 283 + (i * 12), 4));
                float q = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 287 + (i * 12), 4));
                float frequency = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 291 + (i * 12), 4));
                notchList.add(new NotchEQDTO(gain, q, frequency));
            }
        }

        EQEntity eqEntity = new EQEntity(model, persetNo, String.valueOf(version), delayTime, delayFeedBack, delayEdge, delayTime1, reverbMix, reverbRoomSize, reverbLength, reverbTime, chrousMix, chorusRate, chorusTeDepth, chorusFdeOtep, 0, 0.0f, 0.0f, 0.0f, distThresHold, distEdge, distGain, distGaini, mainEQ, mainEQThres, mainCompresthresHold, micfadeBackDepth, mainList, micList, notchList);
        MyLog.e(GsonUtils.toJson(eqEntity));
        // A custom EQ (no. 0) stays the same entry: its name, UUID and place in the custom list
        // carry over, so modifyPresetEQ finds it by UUID.
        if (persetNo == 0) {
            eqEntity.setName(eqManager.getCurrentEQ().getName());
            eqEntity.setUUID(eqManager.getCurrentEQ().getUUID());
            eqEntity.setNowIndex(eqManager.getCurrentEQ().getNowIndex());
        }

        // Broadcast only after the replacement, so listeners read the new entity.
        eqManager.setCurrentEQ(eqEntity);
        broadcastManager.sendBroadcast("ACTION_EQ_PRESET_PARAMS");
    }

    /**
     * Reads eight filter records of 5 bytes each from byte 7: type, 2-byte frequency, Q and gain.
     * Record i starts at 7+5i, and the last ends at byte 46.
     */
    public List<EQBean> parseMainEq(byte[] data) {
        List<EQBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            int filterType = ByteUtils.readToInt(data[7 + (i * 5)]);
            int freq = ByteUtils.toInt(data, 8 + (i * 5), 2);
            int q = ByteUtils.readToInt(data[10 + (i * 5)]);
            int gainDB = ByteUtils.readToInt(data[11 + (i * 5)]);

            // The byte cast makes the gain signed, so a raw 0xF4 gives -12.
            byte gainDB2 = (byte) ByteUtils.readToInt(data[11 + (i * 5)]);
            MyLog.e(filterType + "---" + freq + "---" + q + "---" + gainDB + "====" + gainDB2);
            EQBean eqBean = new EQBean();
            eqBean.setGainDB(gainDB2);
            eqBean.setQ(q);
            eqBean.setCenterFreq(freq);
            eqBean.setType(filterType);
            list.add(eqBean);
        }
        return list;
    }

    public List<EQBean> parseNotchEq(byte[] data) {
        List<EQBean> list = new ArrayList<>();
        // Band count comes from the payload length at four bytes per band; a 24-byte frame gives 4
        // bands, and a partial group is dropped by integer division. Band i starts at 7+4i, and
        // byte 6 is not read.
        int length = (data.length - fixedDataCount) / 4;
        LogUtils.e(length);
        for (int i = 0; i < length; i++) {
            int freq = ByteUtils.toInt(data, 7 + (i * 4), 2);
            int q = ByteUtils.readToInt(data[9 + (i * 4)]);
            int enable = ByteUtils.readToInt(data[10 + (i * 4)]);

            EQBean eqBean = new EQBean();
            // Gain is fixed at 0 because notch records carry none.
            eqBean.setGainDB(0f);
            eqBean.setQ(q);
            eqBean.setCenterFreq(freq);
            eqBean.setEnable(enable);
            list.add(eqBean);
            MyLog.e(freq + "++++" + q + "++++" + enable + "++++");
        }
        return list;
    }

    /**
     * MIC reverb parameters
     *
     * @param data
     */
    public void parseMICParams(byte[] data) {
        // Three 4-byte floats at bytes 6, 10 and 14 plus a switch byte at 18 update the current EQ
        // entity in place, with no setCurrentEQ call or broadcast.
        float micFadeback = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 6, 4));
        float micMixLevel = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 10, 4));
        float micToneLevel = ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 14, 4));
        int switchEnable = ByteUtils.readToInt(data[18]);
        eqManager.getCurrentEQ().setMic_reverb_enable(switchEnable);
        eqManager.getCurrentEQ().setMic_reverb_fadeback(micFadeback);
        eqManager.getCurrentEQ().setMic_reverb_mix(micMixLevel);
        eqManager.getCurrentEQ().setMic_reverb_tone(micToneLevel);
    }

    /**
     * EQ preset mode
     *
     * @param data
     */
    public void parseEQPresetMode(byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        // The mode is stored and broadcast before any fetch, so listeners see the new mode first.
        int value = ByteUtils.readToInt(data[paramsIndexOf]);
        initializedEntity.setEQPresetMode(value);
        LogUtils.e("value = " + value);
        broadcastManager.sendBroadcast("ACTION_EQ_PRESET_MODE");

        // 0 and 255 mean plain EQ; anything else is a preset whose parameters are fetched
        if (value != 255 && value != 0) {
            eqManager.getEQPresetParams();
        }
    }

    public void parseSetEQPresetMode(byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        // A value of 1 ends here with nothing done.
        int value = ByteUtils.readToInt(data[paramsIndexOf]);
        if (value == 1) {
            return;
        }
        // The decision uses the mode stored earlier by parseEQPresetMode, not this frame's value.
        // 255 counts as above 0 here and triggers a fetch, unlike in parseEQPresetMode.
        Integer preMode = initializedEntity.getEQPresetMode();
        if (preMode > 0) {
            eqManager.getEQPresetParams();
        } else {
            eqManager.saveEQParams();
        }
    }

    /**
     * Effect switches as bits of one byte: delay, chorus, reverb and compressor
     * are read from binary digits 4 to 7.
     */
    public void parseEffectSwitch(byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        // The binary text must be at least eight characters long. Subtracting '0' below turns each
        // character into 0 or 1. The text is broadcast before the entity is updated.
        String effect = ByteUtils.readToBinary(data[paramsIndexOf]);
        broadcastManager.sendBroadcast("ACTION_EFFECT_SWITCH_CHANGE", effect);

        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
        currentEQ.setDelay_enable(effect.charAt(4) - '0');
        currentEQ.setChrous_enable(effect.charAt(5) - '0');
        currentEQ.setReverb_enable(effect.charAt(6) - '0');
        currentEQ.setCompres_enable(effect.charAt(7) - '0');
        // Set back explicitly so EQManager's setter runs, even though the object was changed in
        // place.
        eqManager.setCurrentEQ(currentEQ);
    }

    /**
     * Master effect switch
     *
     * @param data
     */
    public void parseEffectSwitchAll(byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        // Only 1 turns effects on; any other value, such as 2, turns them off. The number is sent
        // along as text.
        int value = ByteUtils.readToInt(data[paramsIndexOf]);
        initializedEntity.setOpen(value == 1);
        broadcastManager.sendBroadcast("ACTION_EFFECT_SWITCH_CHANGE_All", String.valueOf(value));
    }

    /**
     * Firmware update acknowledgement: the stage action is broadcast only when the single payload
     * byte is 0. Other values and wrong lengths are ignored without notice, so the update flow
     * simply waits.
     */
    public void parsePreUpdateFirware(byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        int value = ByteUtils.readToInt(data[paramsIndexOf]);
        if (value == 0) {
            broadcastManager.sendBroadcast("ACTION_PRE_UPDATE");
        }
    }

    /**
     * Same rule for the update-info step: only a 0 acknowledgement moves listeners on.
     */
    public void parseSendUpdateFirwareInfo(byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        int value = ByteUtils.readToInt(data[paramsIndexOf]);
        if (value == 0) {
            broadcastManager.sendBroadcast("ACTION_SEND_UPDATE_INFO");
        }
    }

    /**
     * Same rule for each data step: one broadcast per acknowledged chunk reply of 0.
     */
    public void parseSendUpdateFirwareData(byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        int value = ByteUtils.readToInt(data[paramsIndexOf]);
        if (value == 0) {
            broadcastManager.sendBroadcast("ACTION_SEND_UPDATE_DATA");
        }
    }

    /**
     * Same rule for the final step of the update.
     */
    public void parseEndUpdateFirware(byte[] data) {
        int hexLen = data.length - fixedDataCount;
        if (hexLen != 1) {
            return;
        }
        int value = ByteUtils.readToInt(data[paramsIndexOf]);
        if (value == 0) {
            broadcastManager.sendBroadcast("ACTION_END_UPDATE");
        }
    }

    /**
     * Rebuilds the loop length list from scratch on every call.
     */
    public void getLoopLength(byte[] data) {
        if (initializedEntity.loopList.size() > 0) {
            initializedEntity.loopList.clear();
        }
        // Bytes 4-5 give the byte size of the entry block; dividing by 4 gives the loop count,
        // e.g. 16 gives 4 loops.
        int length = ByteUtils.readToInt(ByteUtils.sliceBytes(data, 4, 2)) / 4;

        int index = 0;
        for (int i = 0; i < length; i++) {

            // sample count at 48 kHz, rounded to seconds
            int value = ByteUtils.readToInt(ByteUtils.sliceBytes(data, 6 + index, 4));
            int vule;
            float vule48;
            if (value == 0) {
                vule48 = 0;
                vule = 0;
            } else {
                // 96000 samples give 2.0 and round to 2 seconds; 72000 give 1.5 and round up to 2.
                // Anything below 24000 rounds to 0.
                vule48 = value / 48000f;
                vule = Math.round(vule48);
            }
            initializedEntity.loopList.add(vule);
            index = index + 4;
        }

        // Default names Loop0, Loop1 and so on are created only when none are stored yet. They are
        // saved as List.toString text such as "[Loop0, Loop1]", so readers must parse that
        // bracketed form.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("GET_LOOP_NAME"))) {
            for (int i = 0; i < initializedEntity.loopList.size(); i++) {
                String name = "Loop" + i;
                initializedEntity.loopListName.add(name);
            }
            SPUtils.getInstance().put("GET_LOOP_NAME", initializedEntity.loopListName.toString());
        }
        // Lengths are always saved, in the same bracketed form, e.g. "[2, 5, 0]".
        SPUtils.getInstance().put("GET_LOOP_LENGTH", initializedEntity.loopList.toString());

        broadcastManager.sendBroadcast("ACTION_UPDATE_LOOP_LENGTH");
    }

    public void stopRecord() {
        broadcastManager.sendBroadcast("ACTION_STOP_RECORD");
    }

    public void returnState(byte[] data) {
        // Byte 6 carries an id and byte 7 a state. Only state 1 posts a MessageBean with that id,
        // empty text and 2.
        int value = ByteUtils.readToInt(data[paramsIndexOf]);
        int sState = ByteUtils.readToInt(data[paramsIndexOf + 1]);
        if (sState == 1) {
            LogUtils.e("\u53d1\u9001\u6307\u4ee4");
            EventBus.getDefault().post(new MessageBean(value, "", 2));
        }
    }

    /**
     * Length of an inclusive index range: rangToLength(5, 36) = 32 and rangToLength(2, 17) = 16.
     */
    private int rangToLength(int start, int end) {
        return end - start + 1;
    }

    /**
     * Chorus controls: dry, wet, pitch, rate, tone.
     */
    public List<CustomBean.PedalsBean.ControlsBean> setChorusData(byte[] data) {
        // Values come from bytes 7 to 11 in the order dry, wet, pitch, rate, tone, and byte 6 is
        // not read. Each control gets the range 1..100, but the value read is not clamped to it.
        List<CustomBean.PedalsBean.ControlsBean> list = new ArrayList<>();

        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        String dry = mContext.getResources().getString(R.string.dry);
        LogUtils.e(dry);
        controlsBean.setName(dry);
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(data[paramsIndexOf + 1]));
        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.wet));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(data[paramsIndexOf + 2]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.pitch));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(1);
        controlsBean3.setValue(ByteUtils.readToInt(data[paramsIndexOf + 3]));

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.rate));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(1);
        controlsBean4.setValue(ByteUtils.readToInt(data[paramsIndexOf + 4]));

        CustomBean.PedalsBean.ControlsBean controlsBean5 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean5.setName(mContext.getResources().getString(R.string.tone));
        controlsBean5.setMaxValue(100);
        controlsBean5.setMinValue(1);
        controlsBean5.setValue(ByteUtils.readToInt(data[paramsIndexOf + 5]));
        list.add(controlsBean);
        list.add(controlsBean2);
        list.add(controlsBean3);
        list.add(controlsBean4);
        list.add(controlsBean5);
        return list;
    }

    /**
     * Reverb controls: dry, wet, damp, tone, feedback.
     *
     * @param data
     * @return
     */
    public List<CustomBean.PedalsBean.ControlsBean> setReverb(byte[] data) {
        // Uses the same layout as the chorus, bytes 7 to 11, with damp and feedback in place of
        // pitch and rate.
        List<CustomBean.PedalsBean.ControlsBean> list = new ArrayList<>();

        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.dry));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(data[paramsIndexOf + 1]));
        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.wet));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(data[paramsIndexOf + 2]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.damp));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(1);
        controlsBean3.setValue(ByteUtils.readToInt(data[paramsIndexOf + 3]));

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.tone));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(1);
        controlsBean4.setValue(ByteUtils.readToInt(data[paramsIndexOf + 4]));
        CustomBean.PedalsBean.ControlsBean controlsBean5 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean5.setName(mContext.getResources().getString(R.string.feedback));
        controlsBean5.setMaxValue(100);
        controlsBean5.setMinValue(1);
        controlsBean5.setValue(ByteUtils.readToInt(data[paramsIndexOf + 5]));
        list.add(controlsBean);
        list.add(controlsBean2);
        list.add(controlsBean3);
        list.add(controlsBean4);
        list.add(controlsBean5);
        return list;
    }

    /**
     * Delay controls: time (16 bit, 50-500), tone, mix, feedback.
     *
     * @param data
     * @return
     */
    public List<CustomBean.PedalsBean.ControlsBean> setDelay(byte[] data) {
        List<CustomBean.PedalsBean.ControlsBean> list = new ArrayList<>();

        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.time_ms));
        controlsBean.setMaxValue(500);
        controlsBean.setMinValue(50);
        // Delay time is a 2-byte value at bytes 7-8, which shifts tone, mix and feedback to bytes
        // 9, 10 and 11.
        controlsBean.setValue(ByteUtils.toInt(data, 7, 2));
        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.tone));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(data[paramsIndexOf + 3]));
        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.mix));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(1);
        controlsBean3.setValue(ByteUtils.readToInt(data[paramsIndexOf + 4]));
        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.feedback));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(1);
        controlsBean4.setValue(ByteUtils.readToInt(data[paramsIndexOf + 5]));

        list.add(controlsBean);
        list.add(controlsBean2);
        list.add(controlsBean3);
        list.add(controlsBean4);

        return list;
    }

    /**
     * Distortion controls: drive, post gain, tone, filter freq (16 bit), filter gain, filter width.
     *
     * @param data
     * @return
     */
    public List<CustomBean.PedalsBean.ControlsBean> setDistortion(byte[] data) {
        List<CustomBean.PedalsBean.ControlsBean> list = new ArrayList<>();

        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.drive));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(data[paramsIndexOf + 1]));
        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.post_gain));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(data[paramsIndexOf + 2]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.tone));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(1);
        controlsBean3.setValue(ByteUtils.readToInt(data[paramsIndexOf + 3]));

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.filter_freq));
        controlsBean4.setMaxValue(4000);
        controlsBean4.setMinValue(50);
        // Filter frequency is a 2-byte value at bytes 10-11 with range 50..4000, so filter gain
        // and width follow at bytes 12 and 13.
        controlsBean4.setValue(ByteUtils.toInt(data, 10, 2));
        CustomBean.PedalsBean.ControlsBean controlsBean5 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean5.setName(mContext.getResources().getString(R.string.filter_gain));
        controlsBean5.setMaxValue(100);
        controlsBean5.setMinValue(1);
        controlsBean5.setValue(ByteUtils.readToInt(data[paramsIndexOf + 6]));
        CustomBean.PedalsBean.ControlsBean controlsBean6 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean6.setName(mContext.getResources().getString(R.string.filter_width));
        controlsBean6.setMaxValue(100);
        controlsBean6.setMinValue(1);
        controlsBean6.setValue(ByteUtils.readToInt(data[paramsIndexOf + 7]));

        list.add(controlsBean);
        list.add(controlsBean2);
        list.add(controlsBean3);
        list.add(controlsBean4);
        list.add(controlsBean5);
        list.add(controlsBean6);
        return list;
    }

    /**
     * Compressor controls: threshold, ratio, attack time, release time, post gain.
     *
     * @param data
     * @return
     */
    public List<CustomBean.PedalsBean.ControlsBean> setCompressor(byte[] data) {
        List<CustomBean.PedalsBean.ControlsBean> list = new ArrayList<>();

        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.threshold));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        // Values come from bytes 7 to 11. Attack and release allow 0..200, while the others keep
        // 1..100.
        controlsBean.setValue(ByteUtils.readToInt(data[paramsIndexOf + 1]));
        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.ratio));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(data[paramsIndexOf + 2]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.attack_time));
        controlsBean3.setMaxValue(200);
        controlsBean3.setMinValue(0);
        controlsBean3.setValue(ByteUtils.readToInt(data[paramsIndexOf + 3]));

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.release_time));
        controlsBean4.setMaxValue(200);
        controlsBean4.setMinValue(0);
        controlsBean4.setValue(ByteUtils.readToInt(data[paramsIndexOf + 4]));
        CustomBean.PedalsBean.ControlsBean controlsBean5 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean5.setName(mContext.getResources().getString(R.string.post_gain));
        controlsBean5.setMaxValue(100);
        controlsBean5.setMinValue(1);
        controlsBean5.setValue(ByteUtils.readToInt(data[paramsIndexOf + 5]));


        list.add(controlsBean);
        list.add(controlsBean2);
        list.add(controlsBean3);
        list.add(controlsBean4);
        list.add(controlsBean5);
        return list;
    }

    /**
     * Noise gate controls: threshold, hold time, attack time, release time.
     *
     * @param data
     * @return
     */
    public List<CustomBean.PedalsBean.ControlsBean> setNoiseGate(byte[] data) {
        List<CustomBean.PedalsBean.ControlsBean> list = new ArrayList<>();

        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.threshold));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        // Values come from bytes 7 to 10. Attack and release start at 0, while threshold and hold
        // start at 1.
        controlsBean.setValue(ByteUtils.readToInt(data[paramsIndexOf + 1]));
        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.hold_time));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(data[paramsIndexOf + 2]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.attack_time));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(0);
        controlsBean3.setValue(ByteUtils.readToInt(data[paramsIndexOf + 3]));

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.release_time));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(0);
        controlsBean4.setValue(ByteUtils.readToInt(data[paramsIndexOf + 4]));

        list.add(controlsBean);
        list.add(controlsBean2);
        list.add(controlsBean3);
        list.add(controlsBean4);
        return list;
    }

    /**
     * Preamp controls: gain, bass, mid, treble, master.
     *
     * @param data
     * @return
     */
    public List<CustomBean.PedalsBean.ControlsBean> setPreamp(byte[] data) {
        List<CustomBean.PedalsBean.ControlsBean> list = new ArrayList<>();

        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        // Preamp values start at byte 8 and run to byte 12. Names are fixed English text rather
        // than localized resources.
        controlsBean.setName("Gain");
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(data[paramsIndexOf + 2]));
        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName("Bass");
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(data[paramsIndexOf + 3]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName("Mid");
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(0);
        controlsBean3.setValue(ByteUtils.readToInt(data[paramsIndexOf + 4]));
        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName("Treble");
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(0);
        controlsBean4.setValue(ByteUtils.readToInt(data[paramsIndexOf + 5]));
        CustomBean.PedalsBean.ControlsBean controlsBean5 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean5.setName("Master");
        controlsBean5.setMaxValue(100);
        controlsBean5.setMinValue(0);
        controlsBean5.setValue(ByteUtils.readToInt(data[paramsIndexOf + 6]));

        list.add(controlsBean);
        list.add(controlsBean2);
        list.add(controlsBean3);
        list.add(controlsBean4);
        list.add(controlsBean5);
        return list;
    }

    /**
     * IR controls: low, mid and high frequency (signed, -24 to 24), input and output volume.
     *
     * @param data
     * @return
     */
    public List<CustomBean.PedalsBean.ControlsBean> setIR(byte[] data) {
        List<CustomBean.PedalsBean.ControlsBean> list = new ArrayList<>();

        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.low_freq));
        // The byte cast makes the value signed, so a raw 0xF4 gives -12, inside the -24..24 band
        // range. The same cast on the two volumes below keeps them in -128..127.
        controlsBean.setValue((byte) ByteUtils.readToInt(data[paramsIndexOf + 2]));
        controlsBean.setMaxValue(24);
        controlsBean.setMinValue(-24);
        list.add(controlsBean);

        CustomBean.PedalsBean.ControlsBean controlsBean1 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean1.setName(mContext.getResources().getString(R.string.mid_freq));
        controlsBean1.setValue((byte) ByteUtils.readToInt(data[paramsIndexOf + 3]));
        controlsBean1.setMaxValue(24);
        controlsBean1.setMinValue(-24);
        list.add(controlsBean1);

        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.high_freq));
        controlsBean2.setValue((byte) ByteUtils.readToInt(data[paramsIndexOf + 4]));
        controlsBean2.setMaxValue(24);
        controlsBean2.setMinValue(-24);
        list.add(controlsBean2);

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.volume_input));
        controlsBean3.setValue((byte) ByteUtils.readToInt(data[paramsIndexOf + 5]));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(0);
        list.add(controlsBean3);

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.volume_output));
        controlsBean4.setValue((byte) ByteUtils.readToInt(data[paramsIndexOf + 6]));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(0);
        list.add(controlsBean4);

        return list;
    }
}
