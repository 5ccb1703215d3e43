/*
 * Models a user preset as a serializable tree. A CustomBean holds preset numbers, name, volumes
 * and flags, plus a list of PedalsBean; each pedal holds its own lists of ControlsBean and EQ
 * entries. Static helpers work on that tree: updateCustomBean derives each pedal's pedalType, name
 * and effectId from its effeType, and getImage picks a cover drawable from effeType and the
 * enabled flag. getName, getType and the EQ builders return labels, type numbers and fresh default
 * EQ lists. updateCustomBean and getImage both key off effeType, so it must be set before either
 * is called.
 */
package com.dalnolix.natasha.bean;

import android.content.Context;

import com.dalnolix.natasha.App;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.emun.EnumControl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, as do both nested types, so a preset can be serialized together with
 * its pedals and controls. Whether the mainEQ lists serialize depends on EQBean.
 */
public class CustomBean implements Serializable {
    private Integer id;
    private String effectSequence; // 效果器位序
    private int customIndex;  // 自定义号
    private int presetIndex;  // 本地预设号
    private String presetName;  // 自定义名
    /**
     * Defaults to 1, and the no-argument constructor sets it to 1 again. The six-argument
     * constructor leaves it at this default.
     */
    private  int enable = 1;
    /**
     * Both volumes start at 80 whichever constructor runs, and their setters store any int without
     * a range check.
     */
    private int inputVolume = 80;  // 输入音量
    private int outVolume = 80;  // 输出音量
    private String cloudID;  // 自定义云端ID

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getInputVolume() {
        return inputVolume;
    }

    public void setInputVolume(int inputVolume) {
        this.inputVolume = inputVolume;
    }

    public int getOutVolume() {
        return outVolume;
    }

    public void setOutVolume(int outVolume) {
        this.outVolume = outVolume;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getCloudID() {
        return cloudID;
    }

    public void setCloudID(String cloudID) {
        this.cloudID = cloudID;
    }

    /**
     * False unless set through the six-argument constructor or setSelect.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getEffectSequence() {
        return effectSequence;
    }

    public void setEffectSequence(String effectSequence) {
        this.effectSequence = effectSequence;
    }

    public int getCustomIndex() {
        return customIndex;
    }

    public void setCustomIndex(int customIndex) {
        this.customIndex = customIndex;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<PedalsBean> getPedals() {
        return pedals;
    }

    public void setPedals(List<PedalsBean> pedals) {
        this.pedals = pedals;
    }

    /**
     * Stays null until it is set. updateCustomBean iterates it directly and throws
     * NullPointerException when it is null.
     */
    private List<PedalsBean> pedals;

    // 构造函数
    public CustomBean(String effectSequence, int customIndex, int presetIndex, String presetName, boolean isSelect, List<PedalsBean> pedals) {
        // Leaves id and cloudID null, and leaves enable and both volumes at their field defaults.
        // The pedals list is stored as passed, not copied.
        this.effectSequence = effectSequence;
        this.customIndex = customIndex;
        this.presetIndex = presetIndex;
        this.presetName = presetName;
        this.isSelect = isSelect;
        this.pedals = pedals;
    }

    /**
     * Repeats the field defaults for isSelect and enable. Every other field keeps its initializer
     * or Java default, so pedals is null.
     */
    public CustomBean() {
        isSelect = false;
        enable = 1;
    }
    //踏板
    public static class PedalsBean implements Serializable{
        private boolean isSelect = false;
        private int pedalType; // 0 位白块，1 EQ,2 Fx, 3 Notch ,4 Drumer
        private String name;
        /**
         * This is the value that updateCustomBean, getImage and getName switch on.
         * updateCustomBean derives pedalType and effectId from it.
         */
        private int effeType;
        private int effectId;
        /**
         * Both lists stay null until set, because nothing in this class fills them.
         */
        private List<ControlsBean> controls;
        private List<EQBean> mainEQ;
        private boolean isEnabled = true; // Default to true
        /**
         * Both indexes start at 0. getImage does not read preampIndex; its preamp cover follows
         * the index argument that the caller passes.
         */
        private int irIndex=0;
        private int preampIndex=0;

        public int getPreampIndex() {
            return preampIndex;
        }

        public void setPreampIndex(int preampIndex) {
            this.preampIndex = preampIndex;
        }

        public int getIrIndex() {
            return irIndex;
        }

        public void setIrIndex(int irIndex) {
            this.irIndex = irIndex;
        }

        public int getEffectId() {
            return effectId;
        }

        public void setEffectId(int effectId) {
            this.effectId = effectId;
        }

        public List<EQBean> getMainEQ() {
            return mainEQ;
        }

        public void setMainEQ(List<EQBean> mainEQ) {
            this.mainEQ = mainEQ;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }


        public int getEffeType() {
            return effeType;
        }

        public void setEffeType(int effeType) {
            this.effeType = effeType;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getPedalType() {
            return pedalType;
        }

        public void setPedalType(int pedalType) {
            this.pedalType = pedalType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ControlsBean> getControls() {
            return controls;
        }

        public void setControls(List<ControlsBean> controls) {
            this.controls = controls;
        }

        /**
         * The defaults give a range of 1 to 100 with a value of 50. The setters do not clamp, so
         * value can be set outside minValue to maxValue, and minValue can be set above maxValue.
         */
        public static class ControlsBean implements Serializable{
            private String name;
            private int maxValue = 100;
            private int value = 50;
            private int minValue = 1;
            private int index = 0;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(int maxValue) {
                this.maxValue = maxValue;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }
        }
    }

    /**
     * Maps an effect type to a display label. Most types read a string resource from the given
     * Context, while types 6, 7 and 8 return fixed text. Types 0 and 10, and any value outside 0
     * to 13, return null, so callers must handle null. For example, type 9 yields the notch
     * resource string and type 10 yields null. The labels for 8 and 10 differ from what
     * updateCustomBean assigns, which is LOOP and the distortion2 resource.
     */
    public static String getName(Context context, int type){
        String name = null;

        switch (type) {
            case 0:
                break;
            case 1:
                name = context.getResources().getString(R.string.delay);
                break;
            case 2:
                name =  context.getResources().getString(R.string.reverb);
                break;
            case 3:
                name =  context.getResources().getString(R.string.chorus);
                break;
            case 4:
                name =  context.getResources().getString(R.string.compressor);
                break;
            case 5:
                name =  context.getResources().getString(R.string.distortion);
                break;
            case 6:
                name =  "IR";
                break;
            case 7:
                name =  "EQ";
                break;
            case 8:
                name =  "Loop&Drum";
                break;
            case 9:
                name =  context.getResources().getString(R.string.notch);
                break;
            case 10:
                break;
            case 11:
                name =  context.getResources().getString(R.string.noisegate);
                break;
            case 12:
                name =  context.getResources().getString(R.string.overdrive);
                break;
            case 13:
                name =  context.getResources().getString(R.string.preamp);
                break;
        }
        return name;
    }

    /**
     * @return 总EQ数据
     */
    public static List<EQBean> setMainEQ() {
        // Builds a new eight-entry list on each call, so callers may change it freely. Every entry
        // starts with 0 in its first two arguments. The third argument runs 100, 16000, 300, 1000,
        // 3000, 5000, 6000, 8000. The fourth is 6 for the first entry, 7 for the second and 4 for
        // the remaining six.
        List<EQBean> list = new ArrayList<>();
        list.add(new EQBean(0F, 0F, 100F, 6));
        list.add(new EQBean(0F, 0F, 16000F, 7));
        list.add(new EQBean(0F, 0F, 300F, 4));
        list.add(new EQBean(0F, 0F, 1000F, 4));
        list.add(new EQBean(0F, 0F, 3000F, 4));
        list.add(new EQBean(0F, 0F, 5000F, 4));
        list.add(new EQBean(0F, 0F, 6000F, 4));
        list.add(new EQBean(0F, 0F, 8000F, 4));
        return list;
    }

    public static List<EQBean> setNotchEQ1(){
        // Returns a new four-entry list built with the three-argument EQBean constructor, with
        // third values 50, 10000, 1000 and 5000. These match the first four entries of setNotchEQ.
        List<EQBean> list = new ArrayList<>();
        list.add(new EQBean(0F, 0F, 50F));
        list.add(new EQBean(0F, 0F, 10000F));
        list.add(new EQBean(0F, 0F, 1000F));
        list.add(new EQBean(0F, 0F, 5000F));
        return list;
    }

    public static List<EQBean> setNotchEQ(){
        // Has the same first four entries as setNotchEQ1, plus 7000 and 16000, for six in all. A
        // new list is built on every call.
        List<EQBean> list = new ArrayList<>();
        list.add(new EQBean(0F, 0F, 50F));
        list.add(new EQBean(0F, 0F, 10000F));
        list.add(new EQBean(0F, 0F, 1000F));
        list.add(new EQBean(0F, 0F, 5000F));
        list.add(new EQBean(0F, 0F, 7000F));
        list.add(new EQBean(0F, 0F, 16000F));
        return list;
    }

    /**
     * @return 更新自定义数据
     */
    public static CustomBean updateCustomBean(CustomBean customBean) {
        // Rewrites each pedal in place and returns the same CustomBean, not a copy. Only effeType
        // is read, so a second call gives the same result. Type 0 and unknown types reset
        // pedalType and effectId to 0 but keep the old name. Type 7 becomes pedalType 1, 9 becomes
        // 3, 8 becomes 4, and every other type from 1 to 13 becomes 2. For example, effeType 9
        // gives pedalType 3, the notch label and the DEVICE_NOTCH code. Names are read through
        // App.mApp, so that instance must be set first.
        for (CustomBean.PedalsBean bean : customBean.getPedals()) {
            switch (bean.getEffeType()) {
                case 0:
                    bean.setPedalType(0);
                    bean.setEffectId(0);
                    break;
                case 1:
                    bean.setPedalType(2);
                    bean.setName(App.mApp.getResources().getString(R.string.delay));
                    bean.setEffectId(EnumControl.DEVICE_DELAY.getCode());
                    break;
                case 2:
                    bean.setPedalType(2);
                    bean.setName(App.mApp.getResources().getString(R.string.reverb));
                    bean.setEffectId(EnumControl.DEVICE_REVERB.getCode());
                    break;
                case 3:
                    bean.setPedalType(2);
                    bean.setName(App.mApp.getResources().getString(R.string.chorus));
                    bean.setEffectId(EnumControl.DEVICE_CHORUS.getCode());
                    break;
                case 4:
                    bean.setPedalType(2);
                    bean.setName(App.mApp.getResources().getString(R.string.compressor));
                    bean.setEffectId(EnumControl.DEVICE_COMPRESSOR.getCode());
                    break;
                case 5:
                    bean.setPedalType(2);
                    bean.setName(App.mApp.getResources().getString(R.string.distortion));
                    bean.setEffectId(EnumControl.DEVICE_DISTORTION.getCode());
                    break;
                case 6:
                    bean.setPedalType(2);
                    bean.setName("IR");
                    bean.setEffectId(EnumControl.DEVICE_IR.getCode());
                    break;
                case 7:
                    bean.setPedalType(1);
                    bean.setName("EQ");
                    bean.setEffectId(EnumControl.DEVICE_EQUALIZER.getCode());
                    break;
                case 8:
                    bean.setPedalType(4);
                    bean.setName("LOOP");
                    bean.setEffectId(EnumControl.DEVICE_LOOP_DRUMMER.getCode());
                    break;
                case 9:
                    bean.setPedalType(3);
                    bean.setName(App.mApp.getResources().getString(R.string.notch));
                    bean.setEffectId(EnumControl.DEVICE_NOTCH.getCode());
                    break;
                case 10:
                    bean.setPedalType(2);
                    // Type 10 takes the DISTORTION code as its effectId, the same as type 5.
                    bean.setName(App.mApp.getResources().getString(R.string.distortion2));
                    bean.setEffectId(EnumControl.DEVICE_DISTORTION.getCode());
                    break;
                case 11:
                    bean.setPedalType(2);
                    bean.setName(App.mApp.getResources().getString(R.string.noisegate));
                    bean.setEffectId(EnumControl.DEVICE_NOISEGATE.getCode());
                    break;
                case 12:
                    bean.setPedalType(2);
                    bean.setName(App.mApp.getResources().getString(R.string.overdrive));
                    bean.setEffectId(EnumControl.DEVICE_OVERDRIVE.getCode());
                    break;
                case 13:
                    bean.setPedalType(2);
                    bean.setName(App.mApp.getResources().getString(R.string.preamp));
                    bean.setEffectId(EnumControl.DEVICE_PREAMP.getCode());
                    break;
                default:
                    bean.setPedalType(0);
                    bean.setEffectId(0);
                    break;
            }

        }
        return customBean;
    }

    public static int getType(int effectType) {
        // Returns the input unchanged for 0 through 13 and returns 0 for anything else. So
        // getType(7) is 7, while getType(14) and getType(-1) are both 0, which means an
        // out-of-range type cannot be told apart from type 0.
        int type = 0;
        switch (effectType) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
            case 5:
                type = 5;
                break;
            case 6:
                type = 6;
                break;
            case 7:
                type = 7;
                break;
            case 8:
                type = 8;
                break;
            case 9:
                type = 9;
                break;
            case 10:
                type = 10;
                break;
            case 11:
                type = 11;
                break;
            case 12:
                type = 12;
                break;
            case 13:
                type = 13;
                break;
        }
        return type;
    }

    /**
     * @return 更新效果器图标
     */
    public static int getImage(CustomBean.PedalsBean pedalsBean, int index) {
        int image;
        // Each listed type returns its on cover or its off cover according to isEnabled. Types 0
        // and 8, and any unlisted value, fall through to the default effect_add image whatever the
        // enabled flag is.
        switch (pedalsBean.getEffeType()) { // 判断图片
            case 1: // Delay
                image = pedalsBean.isEnabled() ? R.mipmap.delay_cover_on : R.mipmap.delay_cover_off;
                break;
            case 2: // Reverb
                image = pedalsBean.isEnabled() ? R.mipmap.reverb_cover_on : R.mipmap.reverb_cover_off;
                break;
            case 3: // Chorus
                image = pedalsBean.isEnabled() ? R.mipmap.chorus_cover_on : R.mipmap.chorus_cover_off;
                break;
            case 4: // Compressor
                image = pedalsBean.isEnabled() ? R.mipmap.comp_cover_on : R.mipmap.comp_cover_off;
                break;
            case 5: // Distortion
                image = pedalsBean.isEnabled() ? R.mipmap.distort_cover_1_on : R.mipmap.distort_cover_1_off;
                break;
            case 6: // IR
                image = pedalsBean.isEnabled() ? R.mipmap.ir_bg_on : R.mipmap.ir_bg_off;
                break;
            case 7: // EQ
                image = pedalsBean.isEnabled() ? R.mipmap.ic_eq_on : R.mipmap.ic_eq_off;
                break;
            case 9: // Notch
                image = pedalsBean.isEnabled() ? R.mipmap.ic_notch_on : R.mipmap.ic_notch_off;
                break;
            case 10: // Distortion 2
                image = pedalsBean.isEnabled() ? R.mipmap.distort_cover_2_on : R.mipmap.distort_cover_2_off;
                break;
            case 11: // Noisegate
                image = pedalsBean.isEnabled() ? R.mipmap.noise_cover_on : R.mipmap.noise_cover_off;
                break;
            case 12: // Overdrive
                image = pedalsBean.isEnabled() ? R.mipmap.overdrive_cover_on : R.mipmap.overdrive_cover_off;
                break;
            case 13: // Preamp
                // For preamp the index argument picks the cover: 1 gives the white one, 2 the
                // black one, and any other value the ir_cover image. For example, an enabled pedal
                // with index 2 returns preamp_black_on, and a disabled one with index 0 returns
                // ir_cover_off.
                image = pedalsBean.isEnabled() ? (index == 1 ? R.mipmap.preamp_white_on : (index == 2 ? R.mipmap.preamp_black_on : R.mipmap.ir_cover_on)) :
                        (index == 1 ? R.mipmap.preamp_white_off : (index == 2 ? R.mipmap.preamp_black_off : R.mipmap.ir_cover_off));
                break;
            default:
                image = R.mipmap.effect_add;
                break;
        }
        return image;
    }

}
