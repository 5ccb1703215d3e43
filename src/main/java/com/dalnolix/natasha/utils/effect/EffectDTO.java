/*
 * getList builds the effects of one EQEntity: create turns each effect's enable flag and knob
 * values into an EffectDTO with its pictures and four Switch controls, and the private getList
 * puts them in the order that eq's effect sequence gives. The screens then read the switches to
 * draw knobs at their angles, and turn a dragged angle back into a 0..1 value with
 * calculateValueFloat or calculateValueString. The DTOs are plain mutable beans built fresh on
 * each getList call, so changing them doesn't write back to eq.
 */
package com.dalnolix.natasha.utils.effect;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.entity.EQEntity;
import com.example.myseekbarlibrary.utils.CustomSeekBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One effect of the pedal board screens: names, on/off state, art, its BLE control code, and its
 * three knobs plus the foot switch drawn over the large picture (223x340 dp). A knob angle of
 * -120..120 degrees stands for a value 0..1.
 */
public class EffectDTO {
    private String cnName;
    private String enName;
    /**
     * Three digits naming, for packet slots 1 to 3, which knob's value goes there; see create.
     */
    private String index;
    /**
     * On only when the enable flag from eq is exactly 1; any other value reads as off.
     */
    private boolean state;
    private boolean selected;
    private boolean animate;
    /**
     * The code sent for this effect: an EnumControl code on the older pedals, the NSX packet type
     * (3, 2, 4 or 5) otherwise.
     */
    private int effectControl;
    /**
     * 1 delay, 2 chorus, 3 reverb, 4 compressor, the same digits that the effect sequence uses.
     */
    private int sortNum;
    private int sortPic;
    private int smallOnPic;
    private int smallOffPic;
    private int largeOnPic;
    private int largeOffPic;
    /**
     * The three knobs in knob order, then the foot switch, which is always last.
     */
    private List<Switch> switchList;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getAnimate() {
        return animate;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public int getEffectControl() {
        return effectControl;
    }

    public void setEffectControl(int effectControl) {
        this.effectControl = effectControl;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getSortPic() {
        return sortPic;
    }

    public void setSortPic(int sortPic) {
        this.sortPic = sortPic;
    }

    public int getSmallOnPic() {
        return smallOnPic;
    }

    public void setSmallOnPic(int smallOnPic) {
        this.smallOnPic = smallOnPic;
    }

    public int getSmallOffPic() {
        return smallOffPic;
    }

    public void setSmallOffPic(int smallOffPic) {
        this.smallOffPic = smallOffPic;
    }

    public int getLargeOnPic() {
        return largeOnPic;
    }

    public void setLargeOnPic(int largeOnPic) {
        this.largeOnPic = largeOnPic;
    }

    public int getLargeOffPic() {
        return largeOffPic;
    }

    public void setLargeOffPic(int largeOffPic) {
        this.largeOffPic = largeOffPic;
    }

    public List<Switch> getSwitchList() {
        return switchList;
    }

    public void setSwitchList(List<Switch> switchList) {
        this.switchList = switchList;
    }

    /**
     * The mobile (type 0) or microphone (type 2) effects of the older pedals, the mobile ones in
     * the chain order of the EQ's effect sequence.
     */
    public static List<EffectDTO> getList(EQEntity eq, int type) {
        // Any type other than 2 gives the mobile effects.
        if (type == 2) {
            List<EffectDTO> list = new ArrayList<>();
            // The microphone list holds the reverb alone, with the microphone reverb's flag and
            // knobs in fadeback, mix, tone order.
            list.add(create(" REVERB ", "混响", EnumControl.MIC_REVERB_EFFECT.getCode(), "012", 3, eq.getMic_reverb_enable(),
                    new int[]{R.mipmap.reverb_small_on, R.mipmap.reverb_small_off, R.mipmap.reverb_large_on, R.mipmap.reverb_large_off, R.mipmap.reverb_sort_item},
                    new int[]{R.mipmap.reverb_knob1, R.mipmap.reverb_knob2, R.mipmap.reverb_knob3},
                    new String[]{"fadeback", "mix", "tone"}, eq.getMic_reverb_fadeback(), eq.getMic_reverb_mix(), eq.getMic_reverb_tone()));
            return list;
        }
        return getList(eq, new int[]{EnumControl.DELAY_EFFECT.getCode(), EnumControl.CHROUS_EFFECT.getCode(),
                EnumControl.REVERB_EFFECT.getCode(), EnumControl.COMPRESS_EFFECT.getCode()});
    }

    /**
     * The effects of an NSX pedal, whose effect packets are typed 3 delay, 2 chorus, 4 reverb and
     * 5 compressor.
     */
    public static List<EffectDTO> getList(EQEntity eq) {
        // The ordering by effect sequence is the same as for the older pedals; only the control
        // codes differ.
        return getList(eq, new int[]{3, 2, 4, 5});
    }

    /**
     * Delay, chorus, reverb and compressor (sort numbers 1 to 4, the order of the device's effect
     * blocks) with the given control codes, in the order of eq's effect sequence (e.g. "21345":
     * chorus first); numbers it lacks follow in their own order.
     */
    private static List<EffectDTO> getList(EQEntity eq, int[] controls) {
        // Slot n holds the effect whose sort number is n + 1, which is how the sequence digits
        // index it.
        EffectDTO[] effects = {
                create("DELAY", "延时", controls[0], "210", 1, eq.getDelay_enable(),
                        new int[]{R.mipmap.delay_small_on, R.mipmap.delay_small_off, R.mipmap.delay_large_on, R.mipmap.delay_large_off, R.mipmap.delay_sort_item},
                        new int[]{R.mipmap.delay_knob1, R.mipmap.delay_knob2, R.mipmap.delay_knob3},
                        new String[]{"time", "level", "fadeback"}, eq.getDelay_time(), eq.getDelay_level(), eq.getDelay_fadeback()),
                create("CHORUS", "合唱", controls[1], "012", 2, eq.getChrous_enable(),
                        new int[]{R.mipmap.chorus_small_on, R.mipmap.chorus_small_off, R.mipmap.chorus_large_on, R.mipmap.chorus_large_off, R.mipmap.chorus_sort_item},
                        new int[]{R.mipmap.chorus_knob1, R.mipmap.chorus_knob2, R.mipmap.chorus_knob3},
                        new String[]{"rate", "depth", "mix"}, eq.getChrous_rate(), eq.getChrous_depth(), eq.getChrous_mix()),
                create("REVERB", "混响", controls[2], "012", 3, eq.getReverb_enable(),
                        new int[]{R.mipmap.reverb_small_on, R.mipmap.reverb_small_off, R.mipmap.reverb_large_on, R.mipmap.reverb_large_off, R.mipmap.reverb_sort_item},
                        new int[]{R.mipmap.reverb_knob1, R.mipmap.reverb_knob2, R.mipmap.reverb_knob3},
                        new String[]{"tone", "fadeback", "mix"}, eq.getReverb_tone(), eq.getReverb_fadeback(), eq.getReverb_mix()),
                create("COMP", "压缩", controls[3], "012", 4, eq.getCompres_enable(),
                        new int[]{R.mipmap.comp_small_on, R.mipmap.comp_small_off, R.mipmap.comp_large_on, R.mipmap.comp_large_off, R.mipmap.comp_sort_item},
                        new int[]{R.mipmap.comp_knob1, R.mipmap.comp_knob2, R.mipmap.comp_knob3},
                        new String[]{"threshold", "rate", "gainup"}, eq.getCompres_threshold(), eq.getCompres_rate(), eq.getCompres_gainup())
        };
        List<EffectDTO> list = new ArrayList<>();
        // Appending "1234" puts any effect the sequence leaves out at the end, in its own order; a
        // null sequence becomes "null1234", whose letters are skipped, giving the default order.
        for (char c : (eq.getEffectSeq() + "1234").toCharArray()) {
            // '1' to '4' map to slots 0 to 3; any other character, such as the '5' of "21345",
            // falls outside and is skipped.
            int n = c - '1';
            // contains compares by identity, since EffectDTO has no equals, so a digit repeated in
            // the sequence or in the appended "1234" never adds an effect twice; "21345" gives
            // chorus, delay, reverb, comp.
            if (n >= 0 && n < effects.length && !list.contains(effects[n])) list.add(effects[n]);
        }
        return list;
    }

    /**
     * pics: small on, small off, large on, large off and sort art. index names, for packet slots
     * 1 to 3, the knob whose value goes there (the delay's first knob, its time, is sent third).
     * values are the knobs' 0..1 values in knob order.
     */
    private static EffectDTO create(String enName, String cnName, int control, String index, int sortNum, int enable,
                                    int[] pics, int[] knobs, String[] names, float... values) {
        EffectDTO dto = new EffectDTO();
        dto.enName = enName;
        dto.cnName = cnName;
        dto.effectControl = control;
        dto.index = index;
        dto.sortNum = sortNum;
        dto.state = enable == 1;
        dto.smallOnPic = pics[0];
        dto.smallOffPic = pics[1];
        dto.largeOnPic = pics[2];
        dto.largeOffPic = pics[3];
        dto.sortPic = pics[4];
        dto.switchList = new ArrayList<>();
        // knobs, names and values are read in step, so values needs at least as many entries as
        // knobs; x steps 62 dp from 24, giving 24, 86 and 148 dp, the last knob ending at 198 of
        // the 223 dp width.
        for (int i = 0; i < knobs.length; i++) {
            // three knobs of 50 dp across the top of the pedal
            Switch knob = createSwitch(names[i], 24 + i * 62, 46, 50, 50, knobs[i]);
            // value * 240 - 120 is the inverse of calculateValueFloat, clamped to the sweep: 0.25
            // gives -60, and 1.3 gives 192, held at 120.
            knob.angle = Math.max(-120, Math.min(120, values[i] * 240 - 120));
            dto.switchList.add(knob);
        }
        // Knob art 0 marks the foot switch; its centre at 56 + 110 / 2 = 111 dp sits mid-width,
        // and it spans 226 to 316 dp down.
        dto.switchList.add(createSwitch("switch", 56, 226, 110, 90, 0)); // the foot switch
        return dto;
    }

    private static Switch createSwitch(String name, int xDp, int yDp, int wDp, int hDp, int knob) {
        Switch s = new Switch();
        s.name = name;
        // The int casts round each dp2px result down to whole pixels.
        s.x = (int) CustomSeekBarUtils.dp2px(xDp);
        s.y = (int) CustomSeekBarUtils.dp2px(yDp);
        s.w = (int) CustomSeekBarUtils.dp2px(wDp);
        s.h = (int) CustomSeekBarUtils.dp2px(hDp);
        s.knob = knob;
        return s;
    }

    /**
     * The 0..1 value of a knob angle, to two decimals: -120 gives 0, 0 gives 0.5, 120 gives 1.
     */
    public static float calculateValueFloat(double angle) {
        // (angle + 120) / 240 maps the sweep onto 0..1, and rounding at 100 keeps two decimals: 30
        // degrees gives 0.625, rounded to 0.63. Angles outside -120..120 give values outside 0..1.
        return Math.round((angle + 120) / 240 * 100) / 100f;
    }

    public static String calculateValueString(double angle) {
        // Locale.ROOT keeps a dot as the decimal mark in every app language, so 0.5 gives "0.50".
        return String.format(Locale.ROOT, "%.2f", calculateValueFloat(angle));
    }

    /**
     * A control over the large picture at x/y with size w/h (px): a knob showing the art knob at
     * angle, or the foot switch when knob is 0.
     */
    public static class Switch {
        private String name;
        /**
         * x and y are the top-left corner in px on the large picture, already converted from dp.
         */
        private int x;
        private int y;
        private int w;
        private int h;
        /**
         * Mipmap id of the knob art, or 0 for the foot switch.
         */
        private int knob;
        /**
         * Degrees within -120..120 as create sets it; the setter does not clamp.
         */
        private double angle;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public int getKnob() {
            return knob;
        }

        public void setKnob(int knob) {
            this.knob = knob;
        }

        public double getAngle() {
            return angle;
        }

        public void setAngle(double angle) {
            this.angle = angle;
        }
    }
}
