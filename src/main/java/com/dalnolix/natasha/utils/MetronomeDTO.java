/*
 * Holds one set of metronome choices: several view and drawable resource ids, a beat length, and
 * meter strings. It implements Serializable, so it can be passed between components. The
 * no-argument constructor fills in defaults, and the getters substitute those same defaults when a
 * field holds 0 or null. A zeroed object still reads as the default setup.
 */
package com.dalnolix.natasha.utils;

import com.dalnolix.natasha.R;

import java.io.Serializable;

public class MetronomeDTO implements Serializable {

    private int metronomerId;
    private int soundId;
    private int effectId;
    private int length;
    private int sound;
    private String medias;
    private int acoustics;
    private String meter;
    private int iv_sound_source;

    /**
     * Copies through the getters rather than the fields, so any 0 or null in the source becomes
     * the default in the copy.
     */
    public MetronomeDTO(MetronomeDTO metronomeDTO) {
        this(metronomeDTO.getMetronomerId(), metronomeDTO.getSoundId(), metronomeDTO.getEffectId(),
                metronomeDTO.getLength(), metronomeDTO.getSound(), metronomeDTO.getMedias(),
                metronomeDTO.getAcoustics(), metronomeDTO.getMeter(), metronomeDTO.getIv_sound_source());
    }

    public MetronomeDTO() {
        // These values match the getters' fallbacks, so a new object and one with every field
        // cleared read the same.
        this(R.id.tv_metronomer4, R.id.ll_sound1, R.id.tv_effect1,
                4, 0, "4_4", 0, "4/4", R.mipmap.subversion_blue1_icon);
    }

    public MetronomeDTO(int metronomerId, int soundId, int effectId, int length, int sound, String medias, int acoustics, String meter, int iv_sound_source) {
        this.metronomerId = metronomerId;
        this.soundId = soundId;
        this.effectId = effectId;
        this.length = length;
        this.sound = sound;
        this.medias = medias;
        this.acoustics = acoustics;
        this.meter = meter;
        this.iv_sound_source = iv_sound_source;
    }

    public int getMetronomerId() {
        // Zero means unset here: after setMetronomerId(0) this returns the tv_metronomer4 id, not
        // 0.
        return metronomerId == 0 ? R.id.tv_metronomer4 : metronomerId;
    }

    public void setMetronomerId(int metronomerId) {
        this.metronomerId = metronomerId;
    }

    public int getSoundId() {
        return soundId == 0 ? R.id.ll_sound1 : soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public int getEffectId() {
        return effectId == 0 ? R.id.tv_effect1 : effectId;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    public int getLength() {
        // A length of 0 reads as 4; negative values are returned unchanged.
        return length == 0 ? 4 : length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getSound() {
        // The fallback equals the zero case, so this returns the field as stored; getAcoustics
        // works the same way.
        return sound == 0 ? 0 : sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public String getMedias() {
        // Only null falls back to "4_4"; an empty string is returned as is, and getMeter treats
        // null the same way with "4/4".
        return medias == null ? "4_4" : medias;
    }

    public void setMedias(String medias) {
        this.medias = medias;
    }

    public int getAcoustics() {
        return acoustics == 0 ? 0 : acoustics;
    }

    public void setAcoustics(int acoustics) {
        this.acoustics = acoustics;
    }

    public String getMeter() {
        return meter == null ? "4/4" : meter;
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public int getIv_sound_source() {
        // A 0 drawable id falls back to the subversion_blue1_icon mipmap.
        return iv_sound_source == 0 ? R.mipmap.subversion_blue1_icon : iv_sound_source;
    }

    public void setIv_sound_source(int iv_sound_source) {
        this.iv_sound_source = iv_sound_source;
    }
}
