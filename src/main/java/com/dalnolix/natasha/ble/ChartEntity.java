/*
 * Mutable holder of effect settings: delay, chrous, reverb, compress and distorntion each have an
 * int enable field and three parameters, and effectSeq stands alone. Every setter stores its
 * argument with no range or consistency check, so an enable value and its parameters can be set in
 * any order and in any combination. The distorntion parameters are ints while the other effects
 * use floats. The static nested mainEQ holds a gain, Q and center frequency, and no ChartEntity
 * field refers to it.
 */
package com.dalnolix.natasha.ble;

public class ChartEntity {

    /**
     * Enable fields are plain ints, so no set of allowed values is enforced here, and a disabled
     * effect keeps its parameters because nothing clears them.
     */
    private int delay_enable;
    /**
     * Float parameters read 0.0 until set, and 0.0 is also a storable value, so an unset parameter
     * cannot be told apart from a zero one.
     */
    private float delay_fadeback;
    private float delay_level;
    private float delay_time;

    private int chrous_enable;
    private float chrous_rate;
    private float chrous_depth;
    private float chrous_mix;

    private int reverb_enable;
    private float reverb_tone;
    private float reverb_fadeback;
    private float reverb_mix;

    private int compress_enable;
    /**
     * The getter and setter use the same spelling, compres_threshod, so code that calls them must
     * match it exactly.
     */
    private float compres_threshod;
    private float compress_rate;
    private float compress_gainup;

    /**
     * Unlike the other groups, level, drive and tone are ints, so a float value must be converted
     * before the setter accepts it.
     */
    private int distorntion_enable;
    private int distorntion_level;
    private int distorntion_drive;
    private int distorntion_tone;

    /**
     * Independent of every effect group; nothing here reorders the effects or checks them against
     * it.
     */
    private int effectSeq;


    public int getEffectSeq() {
        return effectSeq;
    }

    public void setEffectSeq(int effectSeq) {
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

    public int getCompress_enable() {
        return compress_enable;
    }

    public void setCompress_enable(int compress_enable) {
        this.compress_enable = compress_enable;
    }

    public float getCompres_threshod() {
        return compres_threshod;
    }

    public void setCompres_threshod(float compres_threshod) {
        this.compres_threshod = compres_threshod;
    }

    public float getCompress_rate() {
        return compress_rate;
    }

    public void setCompress_rate(float compress_rate) {
        this.compress_rate = compress_rate;
    }

    public float getCompress_gainup() {
        return compress_gainup;
    }

    public void setCompress_gainup(float compress_gainup) {
        this.compress_gainup = compress_gainup;
    }

    public int getDistorntion_enable() {
        return distorntion_enable;
    }

    /**
     * Stores only the flag; the level, drive and tone fields keep whatever values they held.
     */
    public void setDistorntion_enable(int distorntion_enable) {
        this.distorntion_enable = distorntion_enable;
    }

    public int getDistorntion_level() {
        return distorntion_level;
    }

    public void setDistorntion_level(int distorntion_level) {
        this.distorntion_level = distorntion_level;
    }

    public int getDistorntion_drive() {
        return distorntion_drive;
    }

    public void setDistorntion_drive(int distorntion_drive) {
        this.distorntion_drive = distorntion_drive;
    }

    public int getDistorntion_tone() {
        return distorntion_tone;
    }

    public void setDistorntion_tone(int distorntion_tone) {
        this.distorntion_tone = distorntion_tone;
    }

    /**
     * Static, so it can be created without a ChartEntity, unlike the non-static trackerRecord in
     * TrackerRecordReponse; its three floats read 0.0 until set.
     */
    public static class mainEQ {

        private float mainEQ_gainDB;
        /**
         * The Q and center frequency fields repeat the mainEQ prefix twice, and their getters and
         * setters carry the same doubled names.
         */
        private float mainEQmainEQ_Q;
        private float mainEQmainEQ_centerFreq;

        public float getMainEQ_gainDB() {
            return mainEQ_gainDB;
        }

        public void setMainEQ_gainDB(float mainEQ_gainDB) {
            this.mainEQ_gainDB = mainEQ_gainDB;
        }

        public float getMainEQmainEQ_Q() {
            return mainEQmainEQ_Q;
        }

        public void setMainEQmainEQ_Q(float mainEQmainEQ_Q) {
            this.mainEQmainEQ_Q = mainEQmainEQ_Q;
        }

        public float getMainEQmainEQ_centerFreq() {
            return mainEQmainEQ_centerFreq;
        }

        public void setMainEQmainEQ_centerFreq(float mainEQmainEQ_centerFreq) {
            this.mainEQmainEQ_centerFreq = mainEQmainEQ_centerFreq;
        }
    }

}
