/*
 * Holds app-wide constants that other code shares: string keys and action names, a few name
 * arrays, color strings and a two-byte header. There is no state or behaviour beyond these static
 * finals. String constants are compile-time constants, so callers inline their values and must be
 * recompiled when a value changes. The arrays are final only as references, so writing to an
 * element changes it for every user.
 */
package util;

public class Config {


    /**
     * Most keys use their own constant name as the value. Changing a value breaks any match
     * against data stored or sent under the old string.
     */
    public static final String DOUBLE_PLAY_MIDI = "DOUBLE_PLAY_MIDI";
    public static final String DOUBLE_PLAY_MIDI1 = "DOUBLE_PLAY_MIDI1";
    public static final String DOUBLE_STOP_MIDI = "DOUBLE_STOP_MIDI";
    public static final String DOUBLE_PLAY_SOURCE = "DOUBLE_PLAY_SOURCE";
    public static final String DOUBLE_PLAY_PROGRESS = "DOUBLE_PLAY_PROGRESS";
    public static final String DOUBLE_PLAY_POSITION = "DOUBLE_PLAY_POSITION";
    public static final String DOUBLE_PLAY_INTRADA = "DOUBLE_PLAY_INTRADA";
    /**
     * This group mirrors the seven DOUBLE_PLAY keys one for one, with distinct values so the two
     * groups never collide.
     */
    public static final String METRONOME_PLAY_MIDI = "METRONOME_PLAY_MIDI";
    public static final String METRONOME_PLAY_MIDI1 = "METRONOME_PLAY_MIDI1";
    public static final String METRONOME_STOP_MIDI = "METRONOME_STOP_MIDI";
    public static final String METRONOME_PLAY_SOURCE = "METRONOME_PLAY_SOURCE";
    public static final String METRONOME_PLAY_PROGRESS = "METRONOME_PLAY_PROGRESS";
    public static final String METRONOME_PLAY_POSITION = "METRONOME_PLAY_POSITION";
    public static final String METRONOME_PLAY_INTRADA = "METRONOME_PLAY_INTRADA";
    public static final String GET_LOCATION_SELECT = "GET_LOCATION_SELECT";
    public static final String GET_LOCATION_SELECT_TIME = "GET_LOCATION_SELECT_TIME";
    public static final String GET_BLUETOOTH_SELECT = "GET_BLUETOOTH_SELECT";
    public static final String GET_BLUETOOTH_SELECT_TIME = "GET_BLUETOOTH_SELECT_TIME";
    public static final String GET_BLUETOOTH_SELECT_POSITION = "GET_BLUETOOTH_SELECT_POSITION";
    /**
     * The value is lowercase, unlike most neighbours, and string matching is case-sensitive, so it
     * must be used exactly as written.
     */
    public static final String VOLUME = "volume";
    public static final String GET_LOOP_NAME = "GET_LOOP_NAME";
    public static final String GET_LOOP_LENGTH = "GET_LOOP_LENGTH";
    public static final String RECORD_STATUS = "RECORD_STATUS";
    public static final String DRUM_VOLUME = "DRUM_VOLUME";
    public static final String METRONOME_RUNNING = "METRONOME_RUNNING";
    public static final String TIME_UPDATE = "TIME_UPDATE";
    public static final String PLAY_OR_PAUSE = "PLAY_OR_PAUSE";
    public static final String LOADING_PROGRESS = "LOADING_PROGRESS";
    public static final String LOADING_PROGRESS_OVER = "LOADING_PROGRESS_OVER";
    public static final String LOADING_COMPLETE = "LOADING_COMPLETE";
    /**
     * These four action values are spelled exactly as their names, and matches depend on that
     * spelling.
     */
    public static final String ACTION_BLUETH_DISCONNECTED = "ACTION_BLUETH_DISCONNECTED";
    public static final String ACTION_BLUETH_CONNECTING_FIAL = "ACTION_BLUETH_CONNECTING_FIAL";
    public static final String ACTION_BLUETH_CONNECTING = "ACTION_BLUETH_CONNECTING";
    public static final String ACTION_BLUETH_CONNECTED = "ACTION_BLUETH_CONNECTED";
    /**
     * The two service names are lowercase values, unlike the uppercase action keys.
     */
    public static final String DOUBLE_PLAY_SERVICE = "double_play_service";
    public static final String METRONOME_PLAY_SERVICE = "metronome_play_service";
    /**
     * There are three entries here and seven in DEVICE_NAMES. "Stellaris" appears in both, so that
     * name satisfies a lookup against either list.
     */
    public static final String[] NEBULA_2 = {"NATASHA NEBULA 2.0", "Stellaris", "NATASHA_NEBULA 2.0"};
    public static final String[] DEVICE_NAMES = {"NEBULA", "Cahaya", "Auriga", "ES1", "ETS", "AURA", "Stellaris"};
    public static final String ACTION_STOP_RECORD = "ACTION_STOP_RECORD";
    public static final String ACTION_WORK_MODE_CHANGE = "ACTION_WORK_MODE_CHANGE";
    public static final String ACTION_POWER_AND_VOLUME = "ACTION_POWER_AND_VOLUME";
    public static final String ACTION_POWER_AND_VOLUME_NEW = "ACTION_POWER_AND_VOLUME_NEW";
    public static final String ACTION_DEVICE_VERSION_UPDATE = "ACTION_DEVICE_VERSION_UPDATE";
    public static final String ACTION_DEVICE_VERSION = "ACTION_DEVICE_VERSION";
    public static final String ACTION_EFFECT_SWITCH_CHANGE = "ACTION_EFFECT_SWITCH_CHANGE";
    public static final String ACTION_EFFECT_SWITCH_CHANGE_All = "ACTION_EFFECT_SWITCH_CHANGE_All";
    public static final String ACTION_EQ_UPDATE = "ACTION_EQ_UPDATE";
    public static final String ACTION_END_UPDATE = "ACTION_END_UPDATE";
    public static final String ACTION_END_UPDATE_SUCCESS = "ACTION_END_UPDATE_SUCCESS";
    public static final String ACTION_END_UPDATE_FAIL = "ACTION_END_UPDATE_FAIL";
    public static final String ACTION_PRE_UPDATE = "ACTION_PRE_UPDATE";
    public static final String ACTION_SEND_UPDATE_DATA = "ACTION_SEND_UPDATE_DATA";
    public static final String ACTION_SEND_UPDATE_INFO = "ACTION_SEND_UPDATE_INFO";
    public static final String ACTION_LOOP_STATE = "ACTION_LOOP_STATE";
    public static final String ACTION_UPDATE_LOOP_LENGTH = "ACTION_UPDATE_LOOP_LENGTH";
    public static final String ACTION_DEVICE_VERSION_1 = "ACTION_DEVICE_VERSION_1";
    public static final String ACTION_PRE_UPDATE_1 = "ACTION_PRE_UPDATE_1";
    public static final String ACTION_BLUETH_SEND = "ACTION_BLUETH_SEND";
    /**
     * The cast is required because 0xAA is 170, above the byte maximum of 127. It is stored as the
     * signed byte -86.
     */
    public static final byte[] DATA_HEADER = {0x55, (byte) 0xAA};
    public static final String ACTION = "com.dalnolix.natasha";
    public static final String NSX = "NSX";
    public static final String CONNECT_INIT_FINISH = "CONNECT_INIT_FINISH";
    public static final String ACTION_INIT_DATA = "ACTION_INIT_DATA";
    public static final String ACTION_INIT_DATA_FAIL = "ACTION_INIT_DATA_FAIL";
    public static final String ACTION_INIT_FINISH = "ACTION_INIT_FINISH";
    public static final String PRIVACY_CONFIG = "PRIVACY_CONFIG";
    public static final String ACTION_EQ_PRESET_MODE = "ACTION_EQ_PRESET_MODE";
    public static final String ACTION_EQ_PRESET_PARAMS = "ACTION_EQ_PRESET_PARAMS";
    public static final String ACTION_EQ_CUSTOM_PARAMS = "ACTION_EQ_CUSTOM_PARAMS";
    public static final String CUSTOM_EQ_LIST = "CUSTOM_EQ_LIST";
    public static final String ACTION_SET_EQ_CUSTOM_NAME = "ACTION_SET_EQ_CUSTOM_NAME";
    /**
     * There are twelve entries mixing Chinese and Latin-script names. "Solo" and "SOLO" are
     * separate entries, so an exact equals lookup matches either casing.
     */
    public static final String[] DONE_REMOVE_EQNAME = {"指弹", "弹唱", "扫弦", "FINGERSTYLE", "BAND","STRUMMING","Solo","SOLO","Clr","Dst1","Dst2","Dst3"};
    /**
     * There are eight #RRGGBB strings. The trailing comma adds no ninth element.
     */
    public static final String[] colors = {"#E32A72", "#B5A2E4", "#5B63CE", "#86A897", "#31942C", "#F6B756", "#D3895C", "#B8502D",};
}
