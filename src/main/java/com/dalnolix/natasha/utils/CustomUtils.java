/*
 * Builds the fixed setup data that the effect screens use. getCustomList assembles the ordered
 * chain of effect pedals with default values for each control. getAllIR, getAllIR2 and
 * getAllPreamp read name lists from JSON files in app-private storage and fall back to built-in
 * arrays when reading fails. getPreampInitialData and getInitialData produce the knob layout,
 * images and text colour for a single effect. The methods share no state and need no call order,
 * and each call builds new objects, so a caller can change a result without affecting later calls.
 */
package com.dalnolix.natasha.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.EffectBean;
import com.dalnolix.natasha.emun.EnumControl;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so nothing is cached between calls and every lookup
 * rebuilds its data or rereads its file.
 */
public class CustomUtils {

    /**
     * Returns the pedal chain in this order: compressor, noisegate, overdrive, distortion, an
     * optional preamp, IR, EQ, chorus, delay, reverb and notch. Only k == 1 includes the preamp,
     * so the list has 11 entries for k == 1 and 10 for any other value. The activity is used only
     * to resolve localized names from string resources, so it must not be null.
     */
    public static List<CustomBean.PedalsBean> getCustomList(Activity activity, int k) {
        List<CustomBean.PedalsBean> list = new ArrayList<>();

        // EQ gets a fixed non-localized name, a type and an effect id but no controls list, so its
        // controls stay at whatever the bean defaults to.
        CustomBean.PedalsBean eq = new CustomBean.PedalsBean();
        eq.setName("EQ");
        eq.setPedalType(1);
        eq.setEffeType(7);
        eq.setEffectId(EnumControl.DEVICE_EQUALIZER.getCode());

        CustomBean.PedalsBean delay = new CustomBean.PedalsBean();
        // Names are read from resources at call time, so the returned names follow the activity's
        // current locale; a cached list keeps the old language after a locale change.
        delay.setName(activity.getResources().getString(R.string.delay));
        // pedalType 2 is shared by every pedal that receives a controls list here, while EQ uses
        // 1, notch 3 and Loop&Drum 4, and those three get no controls.
        delay.setPedalType(2);
        delay.setEffeType(1);
        delay.setEffectId(EnumControl.DEVICE_DELAY.getCode());
        // A new list is installed and then read back so controls can be appended to it. The
        // setControls call after the loop stores the filled list on the pedal whether or not the
        // getter returns the same instance.
        delay.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> delaList = delay.getControls();
        // Each iteration builds one control from the matching switch case, so the bound of 4 must
        // equal the number of cases. An extra iteration would add a control with only default
        // fields, and a smaller bound would drop the last ones.
        for (int i = 0; i < 4; i++) {
            CustomBean.PedalsBean.ControlsBean control = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    control.setName(activity.getResources().getString(R.string.time_ms));
                    // Delay indexes start at 2 and rise by one per control, so its four controls
                    // use indexes 2 to 5.
                    control.setIndex(2);
                    // Time is the only delay control with its own range, 50 to 500, and its
                    // default of 500 sits at the top of that range; the other delay controls keep
                    // the bean's default bounds.
                    control.setMinValue(50);
                    control.setMaxValue(500);
                    control.setValue(500);
                    break;
                case 1:
                    control.setName(activity.getResources().getString(R.string.tone));
                    control.setIndex(3);
                    control.setValue(60);
                    break;
                case 2:
                    control.setName(activity.getResources().getString(R.string.mix));
                    control.setValue(83);
                    control.setIndex(4);
                    break;
                case 3:
                    control.setName(activity.getResources().getString(R.string.feedback));
                    control.setValue(70);
                    control.setIndex(5);
                    break;
            }
            delaList.add(control);
        }
        delay.setControls(delaList);

        CustomBean.PedalsBean reverb = new CustomBean.PedalsBean();
        reverb.setName(activity.getResources().getString(R.string.reverb));
        reverb.setPedalType(2);
        reverb.setEffeType(2);
        reverb.setEffectId(EnumControl.DEVICE_REVERB.getCode());
        reverb.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> reverbList = reverb.getControls();
        // Reverb has five controls with indexes 2 to 6, and the loop bound must match the five
        // cases. Dry and wet both start at 83, the same value as the delay mix.
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean control = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    control.setName(activity.getResources().getString(R.string.dry));
                    control.setValue(83);
                    control.setIndex(2);
                    break;
                case 1:
                    control.setName(activity.getResources().getString(R.string.wet));
                    control.setValue(83);
                    control.setIndex(3);
                    break;
                case 2:
                    control.setName(activity.getResources().getString(R.string.damp));
                    control.setValue(50);
                    control.setIndex(4);
                    break;
                case 3:
                    control.setName(activity.getResources().getString(R.string.tone));
                    control.setValue(80);
                    control.setIndex(5);
                    break;
                case 4:
                    control.setName(activity.getResources().getString(R.string.feedback));
                    control.setValue(80);
                    control.setIndex(6);
                    break;
            }
            reverbList.add(control);
        }
        reverb.setControls(reverbList);

        CustomBean.PedalsBean chorus = new CustomBean.PedalsBean();
        chorus.setName(activity.getResources().getString(R.string.chorus));
        chorus.setEffectId(EnumControl.DEVICE_CHORUS.getCode());
        chorus.setPedalType(2);
        chorus.setEffeType(3);
        chorus.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> chorusList = chorus.getControls();
        // Chorus uses the same five-case pattern with indexes 2 to 6. Only the last three names
        // and defaults differ from reverb: pitch 20, rate 60 and tone 70.
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean control = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    control.setName(activity.getResources().getString(R.string.dry));
                    control.setValue(83);
                    control.setIndex(2);
                    break;
                case 1:
                    control.setName(activity.getResources().getString(R.string.wet));
                    control.setValue(83);
                    control.setIndex(3);
                    break;
                case 2:
                    control.setName(activity.getResources().getString(R.string.pitch));
                    control.setValue(20);
                    control.setIndex(4);
                    break;
                case 3:
                    control.setName(activity.getResources().getString(R.string.rate));
                    control.setValue(60);
                    control.setIndex(5);
                    break;
                case 4:
                    control.setName(activity.getResources().getString(R.string.tone));
                    control.setValue(70);
                    control.setIndex(6);
                    break;
            }
            chorusList.add(control);
        }
        chorus.setControls(chorusList);

        CustomBean.PedalsBean distortion = new CustomBean.PedalsBean();
        distortion.setName(activity.getResources().getString(R.string.distortion));
        distortion.setEffectId(EnumControl.DEVICE_DISTORTION.getCode());
        distortion.setPedalType(2);
        distortion.setEffeType(5);
        distortion.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> distortionList = distortion.getControls();
        // Distortion has six controls, the most of any pedal here, with indexes 2 to 7, so the
        // bound is 6 to reach case 5.
        for (int i = 0; i < 6; i++) {
            CustomBean.PedalsBean.ControlsBean control = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    control.setName(activity.getResources().getString(R.string.drive));
                    control.setValue(40);
                    control.setIndex(2);
                    break;
                case 1:
                    control.setName(activity.getResources().getString(R.string.post_gain));
                    control.setValue(28);
                    control.setIndex(3);
                    break;
                case 2:
                    control.setName(activity.getResources().getString(R.string.tone));
                    control.setValue(70);
                    control.setIndex(4);
                    break;
                case 3:
                    control.setName(activity.getResources().getString(R.string.filter_freq));
                    // Filter frequency is the only distortion control with its own range. The
                    // range is 50 to 4000 and the start value is 600, so it begins about 14
                    // percent of the way up: (600 - 50) / (4000 - 50) ≈ 0.139.
                    control.setMaxValue(4000);
                    control.setMinValue(50);
                    control.setValue(600);
                    control.setIndex(5);
                    break;
                case 4:
                    control.setName(activity.getResources().getString(R.string.filter_gain));
                    control.setValue(70);
                    control.setIndex(6);
                    break;
                case 5:
                    control.setName(activity.getResources().getString(R.string.filter_width));
                    control.setValue(80);
                    control.setIndex(7);
                    break;
            }
            distortionList.add(control);
        }
        distortion.setControls(distortionList);

        CustomBean.PedalsBean compressor = new CustomBean.PedalsBean();
        compressor.setName(activity.getResources().getString(R.string.compressor));
        compressor.setPedalType(2);
        compressor.setEffeType(4);
        compressor.setEffectId(EnumControl.DEVICE_COMPRESSOR.getCode());
        compressor.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> compressorList = compressor.getControls();
        // The compressor's five controls use indexes 2 to 6. Post gain appears here as well as on
        // distortion and overdrive, with a default of 50 instead of 28.
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean control = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    control.setName(activity.getResources().getString(R.string.threshold));
                    control.setValue(30);
                    control.setIndex(2);
                    break;
                case 1:
                    control.setName(activity.getResources().getString(R.string.ratio));
                    control.setValue(40);
                    control.setIndex(3);
                    break;
                case 2:
                    control.setName(activity.getResources().getString(R.string.attack_time));
                    // Attack and release times share the range 0 to 200, and their defaults of 50
                    // and 100 sit at one quarter and one half of it.
                    control.setMaxValue(200);
                    control.setIndex(4);
                    control.setMinValue(0);
                    control.setValue(50);
                    break;
                case 3:
                    control.setName(activity.getResources().getString(R.string.release_time));
                    control.setMaxValue(200);
                    control.setIndex(5);
                    control.setMinValue(0);
                    control.setValue(100);
                    break;
                case 4:
                    control.setName(activity.getResources().getString(R.string.post_gain));
                    control.setValue(50);
                    control.setIndex(6);
                    break;
            }
            compressorList.add(control);
        }
        compressor.setControls(compressorList);

        // IR keeps a fixed non-localized name and numbers its controls from 4 to 8, not from 2
        // like most other pedals.
        CustomBean.PedalsBean ir = new CustomBean.PedalsBean();
        ir.setName("IR");
        ir.setPedalType(2);
        ir.setEffeType(6);
        ir.setEffectId(EnumControl.DEVICE_IR.getCode());
        ir.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> irList = ir.getControls();
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean control = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    control.setName(activity.getResources().getString(R.string.low_freq));
                    // The three band controls run from -24 to 24 and start at 0, the exact
                    // midpoint of that range.
                    control.setMinValue(-24);
                    control.setIndex(4);
                    control.setMaxValue(24);
                    control.setValue(0);
                    break;
                case 1:
                    control.setName(activity.getResources().getString(R.string.mid_freq));
                    control.setMinValue(-24);
                    control.setIndex(5);
                    control.setMaxValue(24);
                    control.setValue(0);
                    break;
                case 2:
                    control.setName(activity.getResources().getString(R.string.high_freq));
                    control.setMinValue(-24);
                    control.setIndex(6);
                    control.setMaxValue(24);
                    control.setValue(0);
                    break;
                case 3:
                    control.setName(activity.getResources().getString(R.string.volume_input));
                    // Input and output volume both run from 0 to 100 and start at 100, the top of
                    // their range.
                    control.setMinValue(0);
                    control.setMaxValue(100);
                    control.setIndex(7);
                    control.setValue(100);
                    break;
                case 4:
                    control.setName(activity.getResources().getString(R.string.volume_output));
                    control.setMinValue(0);
                    control.setMaxValue(100);
                    control.setIndex(8);
                    control.setValue(100);
                    break;
            }
            irList.add(control);
        }
        ir.setControls(irList);

        // Notch is the only pedal with pedalType 3 and, like EQ, gets no controls list.
        CustomBean.PedalsBean notch = new CustomBean.PedalsBean();
        notch.setName(activity.getResources().getString(R.string.notch));
        notch.setPedalType(3);
        notch.setEffeType(9);
        notch.setEffectId(EnumControl.DEVICE_NOTCH.getCode());

        CustomBean.PedalsBean drum = new CustomBean.PedalsBean();
        drum.setName("Loop&Drum");
        drum.setPedalType(4);
        drum.setEffeType(8);
        drum.setEffectId(EnumControl.DEVICE_LOOP_DRUMMER.getCode());

        CustomBean.PedalsBean noisegate = new CustomBean.PedalsBean();
        noisegate.setName(activity.getResources().getString(R.string.noisegate));
        noisegate.setPedalType(2);
        noisegate.setEffeType(11);
        noisegate.setEffectId(EnumControl.DEVICE_NOISEGATE.getCode());
        noisegate.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> noisegateList = noisegate.getControls();
        // The noisegate has four controls with indexes 2 to 5, and none of them sets a range.
        // Attack time starts at 0 and release time at 50, within the bean's default bounds.
        for (int i = 0; i < 4; i++) {
            CustomBean.PedalsBean.ControlsBean control = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    control.setName(activity.getResources().getString(R.string.threshold));
                    control.setValue(70);
                    control.setIndex(2);
                    break;
                case 1:
                    control.setName(activity.getResources().getString(R.string.hold_time));
                    control.setValue(60);
                    control.setIndex(3);
                    break;
                case 2:
                    control.setName(activity.getResources().getString(R.string.attack_time));
                    control.setIndex(4);
                    control.setValue(0);
                    break;
                case 3:
                    control.setName(activity.getResources().getString(R.string.release_time));
                    control.setIndex(5);
                    control.setValue(50);
                    break;
            }
            noisegateList.add(control);
        }
        noisegate.setControls(noisegateList);

        // Overdrive repeats the distortion control set exactly: the same six names, defaults,
        // indexes 2 to 7 and the 50 to 4000 filter range. It differs only in its name, its effect
        // id and effeType 12.
        CustomBean.PedalsBean overdrive = new CustomBean.PedalsBean();
        overdrive.setName(activity.getResources().getString(R.string.overdrive));
        overdrive.setEffectId(EnumControl.DEVICE_OVERDRIVE.getCode());
        overdrive.setPedalType(2);
        overdrive.setEffeType(12);
        overdrive.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> overdriveList = overdrive.getControls();
        for (int i = 0; i < 6; i++) {
            CustomBean.PedalsBean.ControlsBean control = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    control.setName(activity.getResources().getString(R.string.drive));
                    control.setValue(40);
                    control.setIndex(2);
                    break;
                case 1:
                    control.setName(activity.getResources().getString(R.string.post_gain));
                    control.setValue(28);
                    control.setIndex(3);
                    break;
                case 2:
                    control.setName(activity.getResources().getString(R.string.tone));
                    control.setValue(70);
                    control.setIndex(4);
                    break;
                case 3:
                    control.setName(activity.getResources().getString(R.string.filter_freq));
                    control.setMaxValue(4000);
                    control.setMinValue(50);
                    control.setValue(600);
                    control.setIndex(5);
                    break;
                case 4:
                    control.setName(activity.getResources().getString(R.string.filter_gain));
                    control.setValue(70);
                    control.setIndex(6);
                    break;
                case 5:
                    control.setName(activity.getResources().getString(R.string.filter_width));
                    control.setValue(80);
                    control.setIndex(7);
                    break;
            }
            overdriveList.add(control);
        }
        overdrive.setControls(overdriveList);

        // The preamp's control names are fixed English strings, not resources, so they do not
        // change with locale. Every default is 50 and the indexes run from 3 to 7.
        CustomBean.PedalsBean pream = new CustomBean.PedalsBean();
        pream.setName(activity.getResources().getString(R.string.preamp));
        pream.setEffectId(EnumControl.DEVICE_PREAMP.getCode());
        pream.setPedalType(2);
        pream.setEffeType(13);
        pream.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> preamList = pream.getControls();
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean control = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    control.setName("Gain");
                    control.setValue(50);
                    control.setIndex(3);
                    break;
                case 1:
                    control.setName("BASS");
                    control.setValue(50);
                    control.setIndex(4);
                    break;
                case 2:
                    control.setName("MID");
                    control.setValue(50);
                    control.setIndex(5);
                    break;
                case 3:
                    control.setName("TREBLE");
                    control.setValue(50);
                    control.setIndex(6);
                    break;
                case 4:
                    control.setName("Master");
                    control.setValue(50);
                    control.setIndex(7);
                    break;
            }
            preamList.add(control);
        }
        pream.setControls(preamList);
        // The order of these add calls, not the order in which the pedals were built, defines the
        // returned chain. For example, chorus is built before distortion but appears after it in
        // the list.
        list.add(compressor);
        list.add(noisegate);
        list.add(overdrive);

        list.add(distortion);
        // Only k == 1 inserts the preamp, placed between distortion and IR, which moves every
        // later pedal down one position. Any other k, including 0 and negative values, leaves it
        // out.
        if (k == 1) {
            list.add(pream);
        }
        list.add(ir);
        list.add(eq);
        list.add(chorus);
        list.add(delay);
        list.add(reverb);
        list.add(notch);
        return list;
    }

    /**
     * Reads IR names from the app-private file ir.json, which should hold a JSON array of strings,
     * and returns them as an array. Any exception in the try block is logged, and the built-in
     * list below is returned instead: a missing file, unparsable content, or JSON that yields null
     * so that toArray throws. An empty JSON array is not an error and gives an empty result, not
     * the fallback. The returned array itself is never null.
     */
    public static String[] getAllIR(Context context) {
        try {
            // openFileInput looks up the name inside the app's own files directory and throws
            // FileNotFoundException when the file has not been written yet, which sends control
            // straight to the fallback.
            FileInputStream fis = context.openFileInput("ir.json");
            // The reader is created without an explicit charset, so the file is decoded with the
            // platform default, which is UTF-8 on Android.
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            // The anonymous TypeToken subclass keeps the generic type List<String> available at
            // runtime so Gson can build a list of strings. Content that is not a JSON array throws
            // and leads to the fallback.
            List<String> list = GsonUtils.fromJson(reader, new TypeToken<List<String>>() {
            }.getType());
            // Closing the reader also closes the stream it wraps, so the fis.close() that follows
            // acts on an already closed stream and has no further effect.
            reader.close();
            fis.close();
            // toArray(new String[0]) lets the list allocate a String array of the right size, so
            // the result length equals the number of names read from the file.
            return list.toArray(new String[0]);
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace, and execution continues
            // to the fallback return.
            LogUtils.e(e.getMessage());
        }
        // Built-in fallback of 28 names. A new array is created on every call, so a caller that
        // edits it does not change later results.
        return new String[]{
                "G12H Creambk 112 C Hi-Gn 121+57 Celestion",
                "G12H Creambk 112 C Hi-Gn 421+121 Celestion",
                "G12H Creambk 112 C Hi-Gn 421+57 Celestion",
                "G12H Creambk 112 C Hi-Gn All Celestion",
                "G12H Creambk 112 C Hi-Gn All+Room Mono Celestion",
                "G12H Creambk 112 C Lo-Gn 121+57 Celestion",
                "G12H Creambk 112 C Lo-Gn 421+121 Celestion",
                "G12H Creambk 112 C Lo-Gn 421+57 Celestion",
                "G12H Creambk 112 C Lo-Gn All Celestion",
                "G12H Creambk 112 C Lo-Gn All+Room Mono Celestion",
                "G12H Creambk 112 C MD421 Balanced Celestion",
                "G12H Creambk 112 C MD421 Bright Celestion",
                "G12H Creambk 112 C MD421 Dark Celestion",
                "G12H Creambk 112 C MD421 Dark2 Celestion",
                "G12H Creambk 112 C MD421 Fat Celestion",
                "G12H Creambk 112 C MD421 Thin Celestion",
                "G12H Creambk 112 C R-121 Balanced Celestion",
                "G12H Creambk 112 C R-121 Bright Celestion",
                "G12H Creambk 112 C R-121 Dark Celestion",
                "G12H Creambk 112 C R-121 Dark2 Celestion",
                "G12H Creambk 112 C R-121 Fat Celestion",
                "G12H Creambk 112 C R-121 Thin Celestion",
                "G12H Creambk 112 C SM57 Balanced Celestion",
                "G12H Creambk 112 C SM57 Bright Celestion",
                "G12H Creambk 112 C SM57 Dark Celestion",
                "G12H Creambk 112 C SM57 Dark2 Celestion",
                "G12H Creambk 112 C SM57 Fat Celestion",
                "G12H Creambk 112 C SM57 Thin Celestion"
        };
    }

    /**
     * Uses the same read-and-fallback flow as getAllIR, but reads ir2.json and has its own
     * built-in list. The two files are read independently, so the contents of one never change
     * what the other method returns.
     */
    public static String[] getAllIR2(Context context) {
        try {
            FileInputStream fis = context.openFileInput("ir2.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            List<String> list = GsonUtils.fromJson(reader, new TypeToken<List<String>>() {
            }.getType());
            reader.close();
            fis.close();
            return list.toArray(new String[0]);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // Fallback of 28 names: three entries found only here, followed by 25 names that also
        // appear in getAllIR's fallback, in the same relative order.
        return new String[]{
                "YA 5153 412 VH20 Mix 01",
                "YA BGNR 412 V30 Mix 01",
                "YA HWAT 412 FN50 Mix 01",

                "G12H Creambk 112 C Hi-Gn All Celestion",
                "G12H Creambk 112 C Hi-Gn All+Room Mono Celestion",
                "G12H Creambk 112 C Lo-Gn 121+57 Celestion",
                "G12H Creambk 112 C Lo-Gn 421+121 Celestion",
                "G12H Creambk 112 C Lo-Gn 421+57 Celestion",
                "G12H Creambk 112 C Lo-Gn All Celestion",
                "G12H Creambk 112 C Lo-Gn All+Room Mono Celestion",
                "G12H Creambk 112 C MD421 Balanced Celestion",
                "G12H Creambk 112 C MD421 Bright Celestion",
                "G12H Creambk 112 C MD421 Dark Celestion",
                "G12H Creambk 112 C MD421 Dark2 Celestion",
                "G12H Creambk 112 C MD421 Fat Celestion",
                "G12H Creambk 112 C MD421 Thin Celestion",
                "G12H Creambk 112 C R-121 Balanced Celestion",
                "G12H Creambk 112 C R-121 Bright Celestion",
                "G12H Creambk 112 C R-121 Dark Celestion",
                "G12H Creambk 112 C R-121 Dark2 Celestion",
                "G12H Creambk 112 C R-121 Fat Celestion",
                "G12H Creambk 112 C R-121 Thin Celestion",
                "G12H Creambk 112 C SM57 Balanced Celestion",
                "G12H Creambk 112 C SM57 Bright Celestion",
                "G12H Creambk 112 C SM57 Dark Celestion",
                "G12H Creambk 112 C SM57 Dark2 Celestion",
                "G12H Creambk 112 C SM57 Fat Celestion",
                "G12H Creambk 112 C SM57 Thin Celestion"
        };
    }

    /**
     * Reads preamp names from Preamp.json with the same flow as getAllIR. The file name is used
     * exactly as written, including its capital letter, and any failure returns the three built-in
     * names, so the result is never null.
     */
    public static String[] getAllPreamp(Context context) {
        try {
            FileInputStream fis = context.openFileInput("Preamp.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            List<String> list = GsonUtils.fromJson(reader, new TypeToken<List<String>>() {
            }.getType());
            reader.close();
            fis.close();
            return list.toArray(new String[0]);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // Fallback of three names, created anew on each call.
        return new String[]{
                "Soldano SLO",
                "Peavey 6505+",
                "Blackstar"
        };
    }

    /**
     * Builds the preamp knob layout for variant k. Every variant has five knobs, GAIN, BASS, MID,
     * TREBLE and MASTER, at positions 0 to 4, with the same background image and black text. The
     * variants differ only in the button image: ir_new_bg by default, p_white_b for 1 and
     * p_black_b for 2. Any k other than 1 or 2, including 0, takes the default branch.
     */
    public static EffectBean getPreampInitialData(int k) {
        EffectBean data = new EffectBean();
        List<EffectBean.DataBean> list = new ArrayList<>();
        switch (k) {
            // Although default is written first, Java still matches case 1 and case 2 before using
            // it. Every branch ends in break, so no branch runs into the next.
            default:
                // Knobs get only a position and a name here, so their ranges stay at the
                // EffectBean.DataBean defaults.
                EffectBean.DataBean GAIN = new EffectBean.DataBean();
                GAIN.setPosition(0);
                GAIN.setName("GAIN");

                EffectBean.DataBean BASS = new EffectBean.DataBean();
                BASS.setPosition(1);
                BASS.setName("BASS");

                EffectBean.DataBean MID = new EffectBean.DataBean();
                MID.setPosition(2);
                MID.setName("MID");

                EffectBean.DataBean TREBLE = new EffectBean.DataBean();
                TREBLE.setPosition(3);
                TREBLE.setName("TREBLE");

                EffectBean.DataBean MASTER = new EffectBean.DataBean();
                MASTER.setPosition(4);
                MASTER.setName("MASTER");
                // The knobs are added in position order, so in this branch a knob's list index
                // equals its position.
                list.add(GAIN);
                list.add(BASS);
                list.add(MID);
                list.add(TREBLE);
                list.add(MASTER);
                // The stored values are resource ids from R, not decoded images or ARGB colour
                // values.
                data.setBackgroundImage(R.mipmap.ir_new);
                data.setButtonImage(R.mipmap.ir_new_bg);
                data.setTextColor(R.color.black);
                data.setDataBeans(list);
                break;
            case 1:
                // Each branch uses its own variable names because all cases of a switch share one
                // block scope; reusing GAIN here would not compile. The knobs match the default
                // branch, and only the button image differs.
                EffectBean.DataBean 
GA = new EffectBean.DataBean();
                GA.setPosition(0);
                GA.setName("GAIN");

                EffectBean.DataBean BA = new EffectBean.DataBean();
                BA.setPosition(1);
                BA.setName("BASS");

                EffectBean.DataBean M = new EffectBean.DataBean();
                M.setPosition(2);
                M.setName("MID");

                EffectBean.DataBean TR = new EffectBean.DataBean();
                TR.setPosition(3);
                TR.setName("TREBLE");

                EffectBean.DataBean MS = new EffectBean.DataBean();
                MS.setPosition(4);
                MS.setName("MASTER");
                list.add(GA);
                list.add(BA);
                list.add(M);
                list.add(TR);
                list.add(MS);
                data.setBackgroundImage(R.mipmap.ir_new);
                // p_white_b is the one difference from the default branch, which uses ir_new_bg.
                data.setButtonImage(R.mipmap.p_white_b);
                data.setTextColor(R.color.black);
                data.setDataBeans(list);
                break;
            case 2:
                EffectBean.DataBean G = new EffectBean.DataBean();
                G.setPosition(0);
                G.setName("GAIN");

                EffectBean.DataBean B = new EffectBean.DataBean();
                B.setPosition(1);
                B.setName("BASS");

                EffectBean.DataBean MI = new EffectBean.DataBean();
                MI.setPosition(2);
                MI.setName("MID");

                EffectBean.DataBean T = new EffectBean.DataBean();
                T.setPosition(3);
                T.setName("TREBLE");

                EffectBean.DataBean MA = new EffectBean.DataBean();
                MA.setPosition(4);
                MA.setName("MASTER");
                list.add(G);
                list.add(B);
                list.add(MI);
                list.add(T);
                list.add(MA);
                data.setBackgroundImage(R.mipmap.ir_new);
                // p_black_b is the one difference from the other preamp variants.
                data.setButtonImage(R.mipmap.p_black_b);
                data.setTextColor(R.color.black);
                data.setDataBeans(list);
                break;
        }

        return data;
    }

    /**
     * Builds the knob layout, background, button image and text colour for one effect. The case
     * labels match the effeType numbers that getCustomList assigns: 2 reverb, 3 chorus, 4
     * compressor, 5 distortion, 6 IR, 11 noisegate, 12 overdrive and 13 preamp. Case 10 has no
     * pedal there. Every value without a case, including 1, 7, 8 and 9, gets the default
     * three-knob layout.
     */
    public static EffectBean getInitialData(int k) {
        EffectBean data = new EffectBean();
        List<EffectBean.DataBean> list = new ArrayList<>();
        switch (k) {
            // The default layout is TIME, with the same 50 to 500 range as the delay time control
            // in getCustomList, followed by LEVEL and ECHO. Positions skip 1 and go 0, 2, 3, so a
            // position is not a list index: LEVEL is at list index 1 but position 2.
            default:
                EffectBean.DataBean TIME = new EffectBean.DataBean();
                TIME.setPosition(0);
                TIME.setName("TIME");
                TIME.setMinValue(50);
                TIME.setMaxValue(500);

                EffectBean.DataBean LEVEL = new EffectBean.DataBean();
                LEVEL.setPosition(2);
                LEVEL.setName("LEVEL");

                EffectBean.DataBean ECHO = new EffectBean.DataBean();
                ECHO.setPosition(3);
                ECHO.setName("ECHO");
                list.add(TIME);
                list.add(LEVEL);
                list.add(ECHO);
                data.setBackgroundImage(R.mipmap.new_delay);
                data.setButtonImage(R.mipmap.delay_new_bg);
                // White text is used here, while the compressor, noisegate and several other
                // layouts use black or their own colour resource.
                data.setTextColor(R.color.white);
                data.setDataBeans(list);
                break;
            // The reverb knobs use positions 1 to 4 and leave position 0 empty, so each knob's
            // list index is one less than its position.
            case 2:

                EffectBean.DataBean REVERB = new EffectBean.DataBean();
                REVERB.setPosition(1);
                REVERB.setName("REVERB");

                EffectBean.DataBean DAMPING = new EffectBean.DataBean();
                DAMPING.setPosition(2);
                DAMPING.setName("DAMPING");

                EffectBean.DataBean TONE = new EffectBean.DataBean();
                TONE.setPosition(3);
                TONE.setName("TONE");

                EffectBean.DataBean FEEDBACK = new EffectBean.DataBean();
                FEEDBACK.setPosition(4);
                FEEDBACK.setName("FEEDBACK");
                list.add(REVERB);
                list.add(DAMPING);
                list.add(TONE);
                list.add(FEEDBACK);
                data.setBackgroundImage(R.mipmap.new_reverb);
                data.setButtonImage(R.mipmap.reverb_new_bg);
                data.setTextColor(R.color.color_blue);
                data.setDataBeans(list);
                break;
            // The three bands get the same -24 to 24 range as the IR band controls in
            // getCustomList. INPUT is added first even though its position is 3, so the list order
            // is INPUT, BASS, MIDDLE, TREBLE, OUTPUT while the positions read 3, 0, 1, 2, 4.
            // Anything that reads knobs by list index finds INPUT at index 0.
            case 6:

                EffectBean.DataBean BASS = new EffectBean.DataBean();
                BASS.setPosition(0);
                BASS.setName("BASS");
                BASS.setMinValue(-24);
                BASS.setMaxValue(24);

                EffectBean.DataBean MIDDLE = new EffectBean.DataBean();
                MIDDLE.setPosition(1);
                MIDDLE.setName("MIDDLE");
                MIDDLE.setMinValue(-24);
                MIDDLE.setMaxValue(24);

                EffectBean.DataBean TREBLE = new EffectBean.DataBean();
                TREBLE.setPosition(2);
                TREBLE.setName("TREBLE");
                TREBLE.setMinValue(-24);
                TREBLE.setMaxValue(24);

                EffectBean.DataBean INPUT = new EffectBean.DataBean();
                INPUT.setPosition(3);
                INPUT.setName("INPUT");

                EffectBean.DataBean OUTPUT = new EffectBean.DataBean();
                OUTPUT.setPosition(4);
                OUTPUT.setName("OUTPUT");
                list.add(INPUT);
                list.add(BASS);
                list.add(MIDDLE);
                list.add(TREBLE);
                list.add(OUTPUT);
                data.setBackgroundImage(R.mipmap.ir_new);
                data.setButtonImage(R.mipmap.ir_new_bg);
                data.setTextColor(R.color.white);
                data.setDataBeans(list);
                break;
            // The chorus knobs, like reverb, use positions 1 to 4 with nothing at 0. Its LEVEL
            // knob is at position 1, while the LEVEL knob in the default layout is at position 2.
            case 3:
                EffectBean.DataBean chorusLevel = new EffectBean.DataBean();
                chorusLevel.setPosition(1);
                chorusLevel.setName("LEVEL");

                EffectBean.DataBean DEPTH = new EffectBean.DataBean();
                DEPTH.setPosition(2);
                DEPTH.setName("DEPTH");

                EffectBean.DataBean SPEED = new EffectBean.DataBean();
                SPEED.setPosition(3);
                SPEED.setName("SPEED");

                EffectBean.DataBean CTONE = new EffectBean.DataBean();
                CTONE.setPosition(4);
                CTONE.setName("TONE");
                list.add(chorusLevel);
                list.add(DEPTH);
                list.add(SPEED);
                list.add(CTONE);
                data.setBackgroundImage(R.mipmap.new_chorus);
                data.setButtonImage(R.mipmap.chorus_new_bg);
                data.setTextColor(R.color.white);
                data.setDataBeans(list);
                break;
            // The distortion knobs are at positions 0 to 2 and are added in that order, so list
            // index and position agree.
            case 5:
                EffectBean.DataBean DISTORT = new EffectBean.DataBean();
                DISTORT.setPosition(0);
                DISTORT.setName("DISTORT");

                EffectBean.DataBean DISTORTION_LEVEL = new EffectBean.DataBean();
                DISTORTION_LEVEL.setPosition(1);
                DISTORTION_LEVEL.setName("LEVEL");

                EffectBean.DataBean DISTORTION_TONE = new EffectBean.DataBean();
                DISTORTION_TONE.setPosition(2);
                DISTORTION_TONE.setName("TONE");
                list.add(DISTORT);
                list.add(DISTORTION_LEVEL);
                list.add(DISTORTION_TONE);
                data.setBackgroundImage(R.mipmap.new_distortion);
                data.setButtonImage(R.mipmap.distortion_new_bg);
                data.setTextColor(R.color.black);
                data.setDataBeans(list);
                break;

            // The compressor uses positions 0, 1 and 4 and leaves 2 and 3 empty, so LEVEL is at
            // list index 2 but position 4.
            case 4:
                EffectBean.DataBean THRESHOLD = new EffectBean.DataBean();
                THRESHOLD.setPosition(0);
                THRESHOLD.setName("THRESHOLD");

                EffectBean.DataBean COMPRESSOR = new EffectBean.DataBean();
                COMPRESSOR.setPosition(1);
                COMPRESSOR.setName("COMPR");

                EffectBean.DataBean COMP_LEVEL = new EffectBean.DataBean();
                COMP_LEVEL.setPosition(4);
                COMP_LEVEL.setName("LEVEL");
                list.add(THRESHOLD);
                list.add(COMPRESSOR);
                list.add(COMP_LEVEL);
                data.setBackgroundImage(R.mipmap.new_comp);
                data.setButtonImage(R.mipmap.com_new_bt);
                data.setTextColor(R.color.color_com);
                data.setDataBeans(list);
                break;
            // Knobs are added in the order DECAY at position 2, DAMPING at 3 and THRESHOLD at 0,
            // so the knob at position 0 ends up last in the list.
            case 11:

                EffectBean.DataBean THRESHOLD_NOISE = new EffectBean.DataBean();
                THRESHOLD_NOISE.setPosition(2);
                THRESHOLD_NOISE.setName("DECAY");

                EffectBean.DataBean COMPR = new EffectBean.DataBean();
                COMPR.setPosition(3);
                COMPR.setName("DAMPING");

                EffectBean.DataBean NOISE_THRESHOLD = new EffectBean.DataBean();
                NOISE_THRESHOLD.setPosition(0);
                NOISE_THRESHOLD.setName("THRESHOLD");
                list.add(THRESHOLD_NOISE);
                list.add(COMPR);
                list.add(NOISE_THRESHOLD);
                data.setBackgroundImage(R.mipmap.new_noise);
                data.setButtonImage(R.mipmap.noise_new_bg);
                data.setTextColor(R.color.black);
                data.setDataBeans(list);
                break;
            // Overdrive follows the distortion pattern of three knobs at positions 0 to 2, but
            // labels the first one DRIVE and uses its own images.
            case 12:

                EffectBean.DataBean THRESHOLD_OVERDRIVE = new EffectBean.DataBean();
                THRESHOLD_OVERDRIVE.setPosition(0);
                THRESHOLD_OVERDRIVE.setName("DRIVE");

                EffectBean.DataBean OVERDRIVE_LEVEL = new EffectBean.DataBean();
                OVERDRIVE_LEVEL.setPosition(1);
                OVERDRIVE_LEVEL.setName("LEVEL");

                EffectBean.DataBean OVERDRIVE_TONE = new EffectBean.DataBean();
                OVERDRIVE_TONE.setPosition(2);
                OVERDRIVE_TONE.setName("TONE");
                list.add(THRESHOLD_OVERDRIVE);
                list.add(OVERDRIVE_LEVEL);
                list.add(OVERDRIVE_TONE);
                data.setBackgroundImage(R.mipmap.new_overdrive);
                data.setButtonImage(R.mipmap.overdrive_new_bg);
                data.setTextColor(R.color.black);
                data.setDataBeans(list);
                break;
            // Has the same knob names and positions as case 5 but its own images, and white text
            // where case 5 uses black.
            case 10:

                EffectBean.DataBean PPP = new EffectBean.DataBean();
                PPP.setPosition(0);
                PPP.setName("DISTORT");

                EffectBean.DataBean PPLEVEL = new EffectBean.DataBean();
                PPLEVEL.setPosition(1);
                PPLEVEL.setName("LEVEL");

                EffectBean.DataBean PPTONE = new EffectBean.DataBean();
                PPTONE.setPosition(2);
                PPTONE.setName("TONE");
                list.add(PPP);
                list.add(PPLEVEL);
                list.add(PPTONE);
                data.setBackgroundImage(R.mipmap.new_distor2);
                data.setButtonImage(R.mipmap.distortion2_new_bg);
                data.setTextColor(R.color.white);
                data.setDataBeans(list);
                break;
            // Produces the same result as getPreampInitialData(1): the same five knobs, background
            // ir_new, button p_white_b and black text. Each method builds its own objects, so
            // editing one does not change the other.
            case 13:

                EffectBean.DataBean PRE_GAIN = new EffectBean.DataBean();
                PRE_GAIN.setPosition(0);
                PRE_GAIN.setName("GAIN");

                EffectBean.DataBean PRE_BASS = new EffectBean.DataBean();
                PRE_BASS.setPosition(1);
                PRE_BASS.setName("BASS");

                EffectBean.DataBean PRE_MID = new EffectBean.DataBean();
                PRE_MID.setPosition(2);
                PRE_MID.setName("MID");

                EffectBean.DataBean PRE_TREBLE = new EffectBean.DataBean();
                PRE_TREBLE.setPosition(3);
                PRE_TREBLE.setName("TREBLE");

                EffectBean.DataBean PRE_MASTER = new EffectBean.DataBean();
                PRE_MASTER.setPosition(4);
                PRE_MASTER.setName("MASTER");
                list.add(PRE_GAIN);
                list.add(PRE_BASS);
                list.add(PRE_MID);
                list.add(PRE_TREBLE);
                list.add(PRE_MASTER);
                data.setBackgroundImage(R.mipmap.ir_new);
                data.setButtonImage(R.mipmap.p_white_b);
                data.setTextColor(R.color.black);
                data.setDataBeans(list);
                break;


        }

        // Every branch, including the default, fills the knob list, both images and the text
        // colour, so the returned bean is complete for any k.
        return data;
    }
}
