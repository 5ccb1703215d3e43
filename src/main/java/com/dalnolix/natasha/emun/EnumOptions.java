/*
 * Gives the option codes that are used inside a control category. The codes restart at 0 in each
 * group, so many constants share a value. For example, SET_EQ_PRESET_PARAMS, SET_POWER,
 * EFFECT_SWITCH, SYSTEM_VERSION and DATA_00 are all 0. A code cannot tell you which constant is
 * meant unless you also know the group, so a lookup by code alone would be ambiguous. getCode
 * returns the value and setCode replaces it.
 */
package com.dalnolix.natasha.emun;

public enum EnumOptions {
    /**
     * EQ预设
     */
    SET_EQ_PRESET_1(0x10),
    /**
     * Preset slot n has code 0x0F + n, so SET_EQ_PRESET_5 is 0x14 and the eight slots cover 0x10
     * to 0x17.
     */
    SET_EQ_PRESET_2(0x11),
    SET_EQ_PRESET_3(0x12),
    SET_EQ_PRESET_4(0x13),
    SET_EQ_PRESET_5(0x14),
    SET_EQ_PRESET_6(0x15),
    SET_EQ_PRESET_7(0x16),
    SET_EQ_PRESET_8(0x17),


    //EQ设置
    SET_EQ_PRESET_PARAMS(0X0),
    /**
     * Together with SET_EQ_PRESET_PARAMS these run 0x0 to 0x6 in the order declared.
     */
    SET_EQ_PRESET_MODE(0x1),
    GET_EQ_PRESET_PARAMS(0x2),
    UPDATE_EQ_PRESET_PARAMS(0x3),
    SET_EQ_PRESET_NAME(0x4),
    GET_EQ_PRESET_NAME(0x5),
    GET_EQ_PRESET_MODE(0x6),

    //预放预设
    GET_MIC_PARAMS(0X20),
    /**
     * This group runs 0x00 to 0x0B in declaration order, while GET_MIC_PARAMS above it stands
     * apart at 0x20.
     */
    SET_POWER(0X00),//设置电源
    RESTART_DEVICE(0X01),//重启设备
    SET_PICKUP_VOLUME(0X02),//设置拾音音量
    SET_MIC_VOLUME(0X03),//设置MIC增益
    SET_MAIN_VOLUME(0X04),//设置成品单增益
    GET_WORK_MODE(0X05),//让设备回复工作模式
    GET_SERIAL_NUMBER(0X06),//获取串号
    SET_RESET_SETTING(0X07),//恢复出厂设置
    GET_INIT_DATA(0X08),//回复收到，同时向APP发送初始数据
    GET_DEVICE_VERSION(0X09),//获取设备版本
    GET_MAIN_VOLUME(0X0A),//获取主音量
    SET_COUNTRY(0X0B),//设置国家


//效果器控制选项
    GLOBAL_EFFECT(0x01),      //效果器总开关
    EFFECT_SWITCH(0x00),      //单独效果器开关
    /**
     * The three effect positions are 1 to 3, so EFFECT_ONE has the same code as GLOBAL_EFFECT.
     */
    EFFECT_ONE(0X01),         //第一效果器
    EFFECT_TWO(0X02),          //第二效果
    EFFECT_THREE(0X03),        //第三个效果
    /**
     * It shares 0x00 with EFFECT_SWITCH, and the two SWITCH_STATE codes below reuse 0x02 and 0x01.
     */
    SET_EFFECT_CHAIN_ORDER(0x00),
    EFFECT_SWITCH_STATE(0X02),
    EFFECT_SWITCH_STATE_ALL(0X01),


    /**
     * 升级固件
     */
    PRE_UPDATE_FIRWARE(0x00),

    /**
     * Together with PRE_UPDATE_FIRWARE the firmware codes run 0x00 to 0x03 in the order declared.
     */
    SEND_UPDATE_FIRWARE_INFO(0x01),

    SEND_UPDATE_FIRWARE_DATA(0x02),

    END_UPDATE_FIRWARE(0x03),


    /**
     * 循环效果
     */
    GET_LOOP_LENGTH(0x06),

    /**
     * 循环效果
     */
    LOOP_UPLOAD(0x03),

    /**
     * 循环效果
     */
    LOOP_CYCLE(0x08),

    /**
     * 循环效果
     */
    LOOP_SELECT_LOCATION(0x00),

    /**
     * 循环效果
     */
    LOOP_DELETE_LOCATION(0x05),

    /**
     * 循环效果
     */
    LOOP_STATE(0x04),

    /**
     * 循环效果
     */
    PLAY_PAUSE_LOOP(0x01),

    /**
     * 循环效果
     */
    RECORD_LOOP(0x02),

    /**
     * 循环效果
     */
    RECORD_STOP_LOOP(0x07),

    /**
     * The SYSTEM_ group runs 0 to 7, and the PRESET_ group below runs 0 to 4.
     */
    SYSTEM_VERSION(0),
    SYSTEM_NAME(1),
    SYSTEM_MODE(2),
    SYSTEM_VOLUME(3),
    SYSTEM_RECOVER(4),
    SYSTEM_SWITCH(5),
    SYSTEM_LOOP(6),
    SYSTEM_DRUM(7),

    PRESET_NUMBER(0),
    PRESET_GET(1),
    PRESET_POSITION(2),
    PRESET_SAVE(3),
    PRESET_NOW_POSITION(4),

    /**
     * The reverb, chorus, delay, distortion, compressor, equalizer and IR groups each have _ALL at
     * 0 and _ENABLE at 1, and their own parameters follow from 2.
     */
    REVERB_ALL(0),
    REVERB_ENABLE(1),
    REVERB_DRY(2),
    REVERB_WET(3),
    REVERB_DAMP(4),
    REVERB_TONE(5),
    REVERB_FEEDBACK(6),

    CHORUS_ALL(0),
    CHORUS_ENABLE(1),
    CHORUS_DRY(2),
    CHORUS_WET(3),
    CHORUS_PITCH(4),
    CHORUS_RATE(5),
    CHORUS_TONE(6),

    DELAY_ALL(0),
    DELAY_ENABLE(1),
    DELAY_TIME(2),
    DELAY_TONE(3),
    DELAY_MIX(4),
    DELAY_FEEDBACK(5),

    DISTORTION_ALL(0),
    DISTORTION_ENABLE(1),
    DISTORTION_DRIVE(2),
    DISTORTION_POST_GAIN(3),
    DISTORTION_TONE(4),
    DISTORTION_FILTER_FREQ(5),
    DISTORTION_FILTER_GAIN(6),
    DISTORTION_FILTER_WIDTH(7),

    COMPRESSOR_ALL(0),
    COMPRESSOR_ENABLE(1),
    COMPRESSOR_THRESHOLD(2),
    COMPRESSOR_RATIO(3),
    COMPRESSOR_ATTACK_TIME(4),
    COMPRESSOR_RELEASE_TIME(5),
    COMPRESSOR_POST_GAIN(6),

    EQUALIZER_ALL(0),
    EQUALIZER_ENABLE(1),
    EQUALIZER_INDEX(2),
    EQUALIZER_FREQ(3),
    EQUALIZER_Q(4),
    EQUALIZER_GAIN(5),

    IR_ALL(0),
    IR_ENABLE(1),
    IR_position(2),

    /**
     * Each DATA_ constant carries the number in its suffix, from DATA_00 = 0 to DATA_15 = 15.
     */
    DATA_00(0),
    DATA_01(1),
    DATA_02(2),
    DATA_03(3),
    DATA_04(4),
    DATA_05(5),
    DATA_06(6),
    DATA_07(7),
    DATA_08(8),
    DATA_09(9),
    DATA_10(10),
    DATA_11(11),
    DATA_12(12),
    DATA_13(13),
    DATA_14(14),
    DATA_15(15),
    ;


    public int getCode() {
        return code;
    }

    /**
     * The change applies to the one shared constant for the whole process.
     */
    public void setCode(int code) {
        this.code = code;
    }

    int code;

    EnumOptions(int code) {
        this.code = code;
    }

}
