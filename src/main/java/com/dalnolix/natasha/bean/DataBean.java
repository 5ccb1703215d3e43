/*
 * Groups EQ entries with the settings of four effects (delay, chorus, reverb and compressor) into
 * one object that is filled and read only through setters and getters. Each effect type carries an
 * int enable flag and three float parameters, and nothing checks their ranges. The effect types
 * are non-static inner classes. So each instance needs an enclosing DataBean, created as
 * dataBean.new DelayBean(), and keeps a reference to it that none of the shown code uses.
 */
package com.dalnolix.natasha.bean;

import com.dalnolix.natasha.entity.MainEQDTO;

import java.util.List;

/**
 * Unlike CustomBean, this class does not implement Serializable. Every field stays null until its
 * setter runs.
 */
public class DataBean {

    /**
     * Holds MainEQDTO entries, not the EQBean type that CustomBean uses.
     */
    private List<MainEQDTO> eqBeans;
    private DelayBean delayBean;
    private ChorusBean chorusBean;
    private ReverbBean reverbBean;
    private CompressBean compressBean;

    public List<MainEQDTO> getEqBeans() {
        return eqBeans;
    }

    public void setEqBeans(List<MainEQDTO> eqBeans) {
        this.eqBeans = eqBeans;
    }

    public DelayBean getDelayBean() {
        return delayBean;
    }

    public void setDelayBean(DelayBean delayBean) {
        this.delayBean = delayBean;
    }

    public ChorusBean getChorusBean() {
        return chorusBean;
    }

    public void setChorusBean(ChorusBean chorusBean) {
        this.chorusBean = chorusBean;
    }

    public ReverbBean getReverbBean() {
        return reverbBean;
    }

    public void setReverbBean(ReverbBean reverbBean) {
        this.reverbBean = reverbBean;
    }

    public CompressBean getCompressBean() {
        return compressBean;
    }

    public void setCompressBean(CompressBean compressBean) {
        this.compressBean = compressBean;
    }

    /**
     * The enable comment gives 0 for off and 1 for on, but the setter stores any int, so other
     * values pass through unchanged. All three floats start at 0.
     */
    public class DelayBean{
        private  int enable;  // 0 关闭，1 开启
        private float time ;
        private float intensity ;
        private float fadeBack ;


        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public float getTime() {
            return time;
        }

        public void setTime(float time) {
            this.time = time;
        }

        public float getFadeBack() {
            return fadeBack;
        }

        public void setFadeBack(float fadeBack) {
            this.fadeBack = fadeBack;
        }

        public float getIntensity() {
            return intensity;
        }

        public void setIntensity(float intensity) {
            this.intensity = intensity;
        }
    }

    /**
     * Has the same shape as DelayBean: an int enable flag that defaults to 0, and three floats at
     * 0.0 with no range checks.
     */
    public class ChorusBean{
        private  int enable;
        private float depth ;
        private float rate ;
        private float mix ;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public float getDepth() {
            return depth;
        }

        public void setDepth(float depth) {
            this.depth = depth;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public float getMix() {
            return mix;
        }

        public void setMix(float mix) {
            this.mix = mix;
        }
    }

    /**
     * Holds reverb parameters. Its fadeBack shares a name with the delay field but lives in a
     * separate object, so setting one leaves the other alone.
     */
    public class ReverbBean{
        private  int enable;
        private float tone ;
        private float fadeBack ;
        private float mix ;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public float getTone() {
            return tone;
        }

        public void setTone(float tone) {
            this.tone = tone;
        }

        public float getFadeBack() {
            return fadeBack;
        }

        public void setFadeBack(float fadeBack) {
            this.fadeBack = fadeBack;
        }

        public float getMix() {
            return mix;
        }

        public void setMix(float mix) {
            this.mix = mix;
        }
    }

    /**
     * Holds compressor parameters in the same way as the other effects. Enable starts at 0, so a
     * new instance reads as off under the 0/1 convention given for delay.
     */
    public class CompressBean{
        private  int enable;
        private float attack ;
        private float sustain ;
        private float level ;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public float getAttack() {
            return attack;
        }

        public void setAttack(float attack) {
            this.attack = attack;
        }

        public float getSustain() {
            return sustain;
        }

        public void setSustain(float sustain) {
            this.sustain = sustain;
        }

        public float getLevel() {
            return level;
        }

        public void setLevel(float level) {
            this.level = level;
        }
    }

}
