/*
 * Holds one effect preset: a name, id, uuid, selection flag, preset number, an effect order
 * string, and settings for six effects. Each effect has an int enable flag and three float values.
 * Three lists of EQ points are also held, and all the values are read and written through plain
 * getters and setters. By default the main and mic lists each hold eight points, centred in list
 * order at 20, 10000, 100, 300, 500, 1000, 3000 and 5000, so index 1 is 10000 and the list is not
 * sorted. The notch list holds four points with Q 5.5, centred at 50, 10000, 1000 and 5000. The
 * uuid is generated only by some constructors, as described on each.
 */
package com.dalnolix.natasha.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class EQEntity {

    /**
     * It stays 0 until setId is called, because no constructor sets it.
     */
    private int id;
    /**
     * This initializer is what getUUID returns whenever no constructor generated an id and setUUID
     * has not been called.
     */
    private String uuid = "";
    private String name = "";
    private boolean selected = false;
    /**
     * The setter stores any int, and a change made after construction never regenerates the uuid.
     */
    private int persetNo = 0;//预设号：用来确定当前选中的是哪个预设
    /**
     * The default is the digit string "12345", and both the full constructor and the setter store
     * the given string unchecked.
     */
    private String effectSeq = "12345";// 效果器顺序

    /**
     * A plain stored int with no rule attached in this class.
     */
    private int nowIndex = 0;


    //delay
    private int delay_enable = 0;
    /**
     * Every effect group follows the same pattern: an int enable flag and three float settings,
     * all starting at 0.
     */
    private float delay_fadeback = 0;
    private float delay_level = 0;
    private float delay_time = 0;

    //chrous
    private int chrous_enable = 0;
    private float chrous_rate = 0;
    private float chrous_depth = 0;
    private float chrous_mix = 0;

    //reverb
    private int reverb_enable = 0;
    private float reverb_tone = 0;
    private float reverb_fadeback = 0;
    private float reverb_mix = 0;

    //mic_reverb
    private int mic_reverb_enable = 0;
    private float mic_reverb_tone = 0;
    private float mic_reverb_fadeback = 0;
    private float mic_reverb_mix = 0;

    //compressor
    private int compres_enable = 0;
    private float compres_threshold = 0;
    private float compres_rate = 0;
    private float compres_gainup = 0;

    //distortion
    private int distorntion_enable = 0;
    private float distorntion_level = 0;
    private float distorntion_drive = 0;
    private float distorntion_tone = 0;

    //MainEQ
     ArrayList<MainEQDTO> mainEQLIST = new ArrayList<>(Arrays.asList(new MainEQDTO(20),
            new MainEQDTO(10000), new MainEQDTO(100),
            new MainEQDTO(300), new MainEQDTO(500),
            new MainEQDTO(1000), new MainEQDTO(3000),
            new MainEQDTO(5000)));

    //micEQ
     ArrayList<MicEQDTO>  micEQLIST = new ArrayList<>(Arrays.asList(new MicEQDTO(20),
            new MicEQDTO(10000), new MicEQDTO(100),
            new MicEQDTO(300), new MicEQDTO(500),
            new MicEQDTO(1000), new MicEQDTO(3000),
            new MicEQDTO(5000)));

    //NOTCHEQ
     ArrayList<NotchEQDTO> notchEQLIST = new ArrayList<>(Arrays.asList(new NotchEQDTO(5.5f, 50),
            new NotchEQDTO(5.5f, 10000), new NotchEQDTO(5.5f, 1000),
            new NotchEQDTO(5.5f, 5000)));


    /**
     * Each call makes a fresh random uuid, so two entities built this way never share one.
     */
    public EQEntity() {
        uuid = creatUUID();
    }

    /**
     * Sets the name and always generates a new uuid.
     */
    public EQEntity(String name) {
        this.name = name;
        uuid = creatUUID();
    }

    /**
     * Only preset number 0 gets a generated uuid. For example, new EQEntity("A", 3) keeps the
     * field's initial uuid until setUUID is called.
     */
    public EQEntity(String name, int persetNo) {
        this.name = name;
        this.persetNo = persetNo;
        if (persetNo == 0) {
            uuid = creatUUID();
        }
    }


    /**
     * Copies every value that is passed in, but sets neither id nor uuid, so both keep their
     * initial values. The three lists are stored by reference and replace the defaults, so later
     * edits to the caller's lists show up in this entity too.
     */
    public EQEntity(String name, int persetNo, String effectSeq, int delay_enable,
                    float delay_fadeback, float delay_level, float delay_time, int chrous_enable,
                    float chrous_rate, float chrous_depth, float chrous_mix, int reverb_enable,
                    float reverb_tone, float reverb_fadeback, float reverb_mix, int mic_reverb_enable,
                    float mic_reverb_tone, float mic_reverb_fadeback, float mic_reverb_mix, int compres_enable,
                    float compres_threshold, float compres_rate, float compres_gainup, int distorntion_enable,
                    float distorntion_level, float distorntion_drive, float distorntion_tone,
                    ArrayList<MainEQDTO> mainEQLIST, ArrayList<MicEQDTO> micEQLIST, ArrayList<NotchEQDTO> notchEQLIST) {
        this.name = name;
        this.persetNo = persetNo;
        this.effectSeq = effectSeq;
        this.delay_enable = delay_enable;
        this.delay_fadeback = delay_fadeback;
        this.delay_level = delay_level;
        this.delay_time = delay_time;
        this.chrous_enable = chrous_enable;
        this.chrous_rate = chrous_rate;
        this.chrous_depth = chrous_depth;
        this.chrous_mix = chrous_mix;
        this.reverb_enable = reverb_enable;
        this.reverb_tone = reverb_tone;
        this.reverb_fadeback = reverb_fadeback;
        this.reverb_mix = reverb_mix;
        this.mic_reverb_enable = mic_reverb_enable;
        this.mic_reverb_tone = mic_reverb_tone;
        this.mic_reverb_fadeback = mic_reverb_fadeback;
        this.mic_reverb_mix = mic_reverb_mix;
        this.compres_enable = compres_enable;
        this.compres_threshold = compres_threshold;
        this.compres_rate = compres_rate;
        this.compres_gainup = compres_gainup;
        this.distorntion_enable = distorntion_enable;
        this.distorntion_level = distorntion_level;
        this.distorntion_drive = distorntion_drive;
        this.distorntion_tone = distorntion_tone;
        this.mainEQLIST = mainEQLIST;
        this.micEQLIST = micEQLIST;
        this.notchEQLIST = notchEQLIST;


    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNowIndex() {
        return nowIndex;
    }

    public void setNowIndex(int nowIndex) {
        this.nowIndex = nowIndex;
    }

    /**
     * UUID.toString gives 36 characters in five hyphen-separated groups, and removing the four
     * hyphens leaves 32 hex characters.
     */
    private String creatUUID() {
        String ss = UUID.randomUUID().toString();
        ss = ss.replace("-", "");
        return ss;
    }

    public String getUUID() {
        return uuid;
    }

    /**
     * Overwrites the uuid with any string, including one that another entity already uses.
     */
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The flag is only stored and is not checked against other entities.
     */
    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getPersetNo() {
        return persetNo;
    }

    public void setPersetNo(int presetNo) {
        this.persetNo = presetNo;
    }

    public String getEffectSeq() {
        return effectSeq;
    }

    public void setEffectSeq(String effectSeq) {
        this.effectSeq = effectSeq;
    }

    public int getDelay_enable() {
        return delay_enable;
    }

    public void setDelay_enable(int delay_enable) {
        this.delay_enable = delay_enable;
    }

    public float getDelay_fadeback() {
        return delay_fadeback;
    }

    public void setDelay_fadeback(float delay_fadeback) {
        this.delay_fadeback = delay_fadeback;
    }

    public float getDelay_level() {
        return delay_level;
    }

    public void setDelay_level(float delay_level) {
        this.delay_level = delay_level;
    }

    public float getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(float delay_time) {
        this.delay_time = delay_time;
    }

    public int getChrous_enable() {
        return chrous_enable;
    }

    public void setChrous_enable(int chrous_enable) {
        this.chrous_enable = chrous_enable;
    }

    public float getChrous_rate() {
        return chrous_rate;
    }

    public void setChrous_rate(float chrous_rate) {
        this.chrous_rate = chrous_rate;
    }

    public float getChrous_depth() {
        return chrous_depth;
    }

    public void setChrous_depth(float chrous_depth) {
        this.chrous_depth = chrous_depth;
    }

    public float getChrous_mix() {
        return chrous_mix;
    }

    public void setChrous_mix(float chrous_mix) {
        this.chrous_mix = chrous_mix;
    }

    public int getReverb_enable() {
        return reverb_enable;
    }

    public int getMic_reverb_enable() {
        return mic_reverb_enable;
    }

    public void setMic_reverb_enable(int mic_reverb_enable) {
        this.mic_reverb_enable = mic_reverb_enable;
    }

    public float getMic_reverb_tone() {
        return mic_reverb_tone;
    }

    public void setMic_reverb_tone(float mic_reverb_tone) {
        this.mic_reverb_tone = mic_reverb_tone;
    }

    public float getMic_reverb_fadeback() {
        return mic_reverb_fadeback;
    }

    public void setMic_reverb_fadeback(float mic_reverb_fadeback) {
        this.mic_reverb_fadeback = mic_reverb_fadeback;
    }

    public float getMic_reverb_mix() {
        return mic_reverb_mix;
    }

    public void setMic_reverb_mix(float mic_reverb_mix) {
        this.mic_reverb_mix = mic_reverb_mix;
    }

    public void setReverb_enable(int reverb_enable) {
        this.reverb_enable = reverb_enable;
    }

    public float getReverb_tone() {
        return reverb_tone;
    }

    public void setReverb_tone(float reverb_tone) {
        this.reverb_tone = reverb_tone;
    }

    public float getReverb_fadeback() {
        return reverb_fadeback;
    }

    public void setReverb_fadeback(float reverb_fadeback) {
        this.reverb_fadeback = reverb_fadeback;
    }

    public float getReverb_mix() {
        return reverb_mix;
    }

    public void setReverb_mix(float reverb_mix) {
        this.reverb_mix = reverb_mix;
    }

    public int getCompres_enable() {
        return compres_enable;
    }

    public void setCompres_enable(int compres_enable) {
        this.compres_enable = compres_enable;
    }

    public float getCompres_threshold() {
        return compres_threshold;
    }

    public void setCompres_threshold(float compres_threshold) {
        this.compres_threshold = compres_threshold;
    }

    public float getCompres_rate() {
        return compres_rate;
    }

    public void setCompres_rate(float compres_rate) {
        this.compres_rate = compres_rate;
    }

    public float getCompres_gainup() {
        return compres_gainup;
    }

    public void setCompres_gainup(float compres_gainup) {
        this.compres_gainup = compres_gainup;
    }

    public int getDistorntion_enable() {
        return distorntion_enable;
    }

    public void setDistorntion_enable(int distorntion_enable) {
        this.distorntion_enable = distorntion_enable;
    }

    public float getDistorntion_level() {
        return distorntion_level;
    }

    public void setDistorntion_level(float distorntion_level) {
        this.distorntion_level = distorntion_level;
    }

    public float getDistorntion_drive() {
        return distorntion_drive;
    }

    public void setDistorntion_drive(float distorntion_drive) {
        this.distorntion_drive = distorntion_drive;
    }

    public float getDistorntion_tone() {
        return distorntion_tone;
    }

    public void setDistorntion_tone(float distorntion_tone) {
        this.distorntion_tone = distorntion_tone;
    }

    /**
     * Returns the live list, so changes to its points or its size change this entity.
     */
    public ArrayList<MainEQDTO> getMainEQLIST() {
        return mainEQLIST;
    }

    /**
     * Stores the given reference, which replaces the default eight points.
     */
    public void setMainEQLIST(ArrayList<MainEQDTO> mainEQLIST) {
        this.mainEQLIST = mainEQLIST;
    }

    public ArrayList<MicEQDTO> getMicEQLIST() {
        return micEQLIST;
    }

    public void setMicEQLIST(ArrayList<MicEQDTO> micEQLIST) {
        this.micEQLIST = micEQLIST;
    }

    /**
     * Also returns the live list, so edits to it change this entity.
     */
    public ArrayList<NotchEQDTO> getNotchEQLIST() {
        return notchEQLIST;
    }

    /**
     * Stores the given reference, which replaces the default four notch points.
     */
    public void setNotchEQLIST(ArrayList<NotchEQDTO> notchEQLIST) {
        this.notchEQLIST = notchEQLIST;
    }
}
