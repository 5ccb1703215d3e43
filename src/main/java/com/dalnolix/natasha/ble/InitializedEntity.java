/*
 * Holds one process-wide store of state for a connected BLE audio device and its app screens:
 * device link, firmware version numbers, volumes, drum and loop playback settings, effect data and
 * EQ preset labels. getInstance creates it once. On that first call it loads four localized EQ
 * preset labels, applies the saved app language to the resources, and keeps a context with that
 * language in a static field. Every static name and array lookup below reads strings through that
 * stored context, so getInstance must run before any of them. removeInstance resets the EQ manager
 * and drops the singleton, so the next getInstance rebuilds state and redoes the language setup.
 */
package com.dalnolix.natasha.ble;

import android.content.Context;
import android.content.res.Configuration;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.dalnolix.natasha.BleService;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.DataBean;
import com.dalnolix.natasha.bean.DrumItemBean;
import com.dalnolix.natasha.bean.DrumStyleBean;
import com.dalnolix.natasha.bean.NewLoopPlayBean;
import com.dalnolix.natasha.bean.PlayLoopBean;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import util.LocaleManager;

public class InitializedEntity {
    /**
     * Fixed four-character labels. They never change with the language, unlike the localized
     * EQPreset1 to EQPreset4 fields below.
     */
    public static final String EQPreset11 = "FGS.";
    public static final String EQPreset22 = "STR.";
    public static final String EQPreset33 = "BAND";
    public static final String EQPreset44 = "SOLO";
    /**
     * Localized preset labels kept in static fields, so they are shared through the class and
     * survive removeInstance. They are filled by initEQPreset or initEQPreset1 and by the instance
     * setters further down.
     */
    private static String EQPreset1;
    private static String EQPreset2;
    private static String EQPreset3;
    private static String EQPreset4;
    /**
     * The single live object. It is null before the first getInstance and again after
     * removeInstance.
     */
    private static InitializedEntity instance = null;
    int mainVersion;
    int reviseVersion;
    int hartVersion;
    /**
     * A boxed Integer with no initializer, so it stays null until setEQPresetMode is called.
     * Callers that unbox it must handle that null.
     */
    Integer EQPresetMode;
    private BleDevice bleDevice;
    private BleService bleService;
    private boolean isRunning;
    private int num;
    private List<DrumStyleBean> beanList = new ArrayList<>();
    private int preampIndex;
    private int irIndex = 0;
    private String fingerstyle;
    private String play;
    private String strumming;
    private String solo;
    private String toneType;

    /**
     * All three start false. removeInstance sets isFirst and hasLoopData back to false before it
     * drops the instance.
     */
    private boolean isAuthor = false, isFirst = false, hasLoopData = false;

    private int loopVolume, micVolume, drumVolume, pickupVolume;
    private int mainOutputVolume = 0;

    private int stylePosition, MetronomePosition, drumPosition;
    /**
     * Each list starts empty. Its setter replaces the reference with the caller's list, so the
     * getter returns that same live list, and changes made through it are seen by every user of
     * the singleton.
     */
    private List<CustomBean.PedalsBean.ControlsBean> customBean = new ArrayList<>();
    private List<PlayLoopBean> playLoopBeans = new ArrayList<>();
    private List<NewLoopPlayBean> newPlayLoopBeans = new ArrayList<>();
    private int loopState, playType, playTime, playState, bpm;
    private int drumProgress, MetronomeProgress;
    private List<Integer> colorList = new ArrayList<>();
    private List<CustomBean> allEffectData = new ArrayList<>();
    private CustomBean myCustomBean;
    private int nowPosition, cloudId;
    private List<DrumItemBean> itemList = new ArrayList<>();
    /**
     * This is the one list field with no initializer, so getDataBeans returns null until
     * setDataBeans is called.
     */
    private List<DataBean> dataBeans;
    private int power, outputModel;

    private int soundVolume = 0;
    private int toneVolume = 0;

    private int otgVolume = 0;
    private int inputVolume = 0;
    private int outVolume = 0;
    private int bluetoothVolume = 0;
    private int trumpetVolume = 0;
    boolean EQInited = false;

    private int isLand = 0;//是否横屏状态
    private boolean isOpen = true;

    /**
     * These are public and can be changed directly, without going through accessors.
     */
    public List<Integer> loopList = new ArrayList<>();
    public List<String> loopListName = new ArrayList<>();

    /**
     * Starts as an empty string, so isNBSGDevice returns false until a name is set.
     */
    String deviceName = "";

    /**
     * Set only inside getInstance, and later replaced by a context carrying the chosen locale.
     * removeInstance does not clear it, so the static lookups still work after the instance is
     * removed.
     */
    private static Context appContext;

    /**
     * The private constructor makes getInstance the only way to create the object.
     */
    private InitializedEntity() {
    }

    /**
     * Double-checked creation: a cheap null test first, then a second test under the class lock,
     * so two threads that race on the first call still end up with a single object. The context is
     * used only on the call that creates the instance; later calls ignore it.
     */
    public static InitializedEntity getInstance(Context context) {
        if (instance == null) {
            synchronized (InitializedEntity.class) {
                if (instance == null) {
                    instance = new InitializedEntity();
                    // The preset labels are read from the passed context here, before the saved
                    // language is applied below. initEQPreset1 can reload them later from another
                    // context.
                    initEQPreset(context);
                    appContext = context;
                    // The saved language code becomes the JVM default locale and is written into
                    // the resources configuration of the passed context. This makes later
                    // getString calls return text in that language.
                    String s = LocaleManager.getLanguage(context);
                    Locale locale = new Locale(s);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.setLocale(locale);
                    appContext.getResources().updateConfiguration(config,
                            appContext.getResources().getDisplayMetrics());
                    // The stored context is replaced by one built from the new configuration.
                    // Every static lookup in this class reads its strings through this context.
                    appContext = appContext.createConfigurationContext(config);
                    MyLog.e("isOK");


                }
            }
        }
        return instance;
    }

    /**
     * Runs under the same lock as creation. It dereferences instance, so it must be called only
     * while an instance exists. After it returns, the next getInstance builds a fresh object.
     */
    public static void removeInstance() {
        synchronized (InitializedEntity.class) {
            // The EQ manager is discarded and then recreated at once from the stored context, so a
            // fresh EQ manager exists before the next instance does.
            EQManager.removeInstance();
            EQManager.getInstance(appContext);
            // The flags and the service link are cleared on the old object, so any code that still
            // holds a reference to it sees them reset.
            instance.setFirst(false);
            instance.setHasLoopData(false);
            instance.setBleService(null);
            instance = null;
        }
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    /**
     * Exact, case-sensitive comparison against four device names. Any other name, including the
     * default empty string, gives false. deviceName must not be null, because equals is called on
     * it.
     */
    public boolean isNBSGDevice(){
        return (deviceName.equals("NATASHA-NBSG") || deviceName.equals("NATASHA-NB") || deviceName.equals("CAHAYA NBSG") || deviceName.equals("NBSG-Bass"));
    }

    public int getIrIndex() {
        return irIndex;
    }

    public void setIrIndex(int irIndex) {
        this.irIndex = irIndex;
    }

    public int getPreampIndex() {
        return preampIndex;
    }

    public void setPreampIndex(int preampIndex) {
        this.preampIndex = preampIndex;
    }

    public int getStylePosition() {
        return stylePosition;
    }

    public void setStylePosition(int stylePosition) {
        this.stylePosition = stylePosition;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public boolean isHasLoopData() {
        return hasLoopData;
    }

    public void setHasLoopData(boolean hasLoopData) {
        this.hasLoopData = hasLoopData;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public int getLoopVolume() {
        return loopVolume;
    }

    public void setLoopVolume(int loopVolume) {
        this.loopVolume = loopVolume;
    }

    public int getDrumVolume() {
        return drumVolume;
    }

    public void setDrumVolume(int drumVolume) {
        this.drumVolume = drumVolume;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public List<PlayLoopBean> getPlayLoopBeans() {
        return playLoopBeans;
    }

    public void setPlayLoopBeans(List<PlayLoopBean> playLoopBeans) {
        this.playLoopBeans = playLoopBeans;
    }

    public List<NewLoopPlayBean> getNewPlayLoopBeans() {
        return newPlayLoopBeans;
    }

    public void setNewPlayLoopBeans(List<NewLoopPlayBean> newPlayLoopBeans) {
        this.newPlayLoopBeans = newPlayLoopBeans;
    }

    public int getNowPosition() {
        return nowPosition;
    }

    public void setNowPosition(int nowPosition) {
        this.nowPosition = nowPosition;
    }

    public List<Integer> getColorList() {
        return colorList;
    }

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }

    public List<CustomBean> getAllEffectData() {
        return allEffectData;
    }

    public void setAllEffectData(List<CustomBean> allEffectData) {
        this.allEffectData = allEffectData;
    }

    public List<CustomBean.PedalsBean.ControlsBean> getCustomBean() {
        return customBean;
    }

    public void setCustomBean(List<CustomBean.PedalsBean.ControlsBean> customBean) {
        this.customBean = customBean;
    }

    public List<DrumStyleBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<DrumStyleBean> beanList) {
        this.beanList = beanList;
    }

    public List<DrumItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<DrumItemBean> itemList) {
        this.itemList = itemList;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getMetronomePosition() {
        return MetronomePosition;
    }

    public void setMetronomePosition(int metronomePosition) {
        MetronomePosition = metronomePosition;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getDrumProgress() {
        return drumProgress;
    }

    public void setDrumProgress(int drumProgress) {
        this.drumProgress = drumProgress;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public int getMetronomeProgress() {
        return MetronomeProgress;
    }

    public void setMetronomeProgress(int metronomeProgress) {
        MetronomeProgress = metronomeProgress;
    }

    public int getDrumPosition() {
        return drumPosition;
    }

    public void setDrumPosition(int drumPosition) {
        this.drumPosition = drumPosition;
    }

    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public String getToneType() {
        return toneType;
    }

    public void setToneType(String toneType) {
        this.toneType = toneType;
    }

    /**
     * Builds a new array of 12 display names on each call. Most are localized through the stored
     * context; "R&B" is a fixed literal. Index 6 is the metronome entry, and punk, blues, hip-hop,
     * metal and ballad follow at 7 to 11.
     */
    public static final String[] style_name() {
        String[] style_name = {appContext.getResources().getString(R.string.pop), "R&B", appContext.getResources().getString(R.string.rock), appContext.getResources().getString(R.string.funk),
                appContext.getResources().getString(R.string.jazz), appContext.getResources().getString(R.string.country), appContext.getResources().getString(R.string.metronome)
                , appContext.getResources().getString(R.string.punk), appContext.getResources().getString(R.string.blues), appContext.getResources().getString(R.string.hiphop)
                , appContext.getResources().getString(R.string.metal), appContext.getResources().getString(R.string.ballad)};
        return style_name;
    }

    /**
     * Returns a time-signature suffix that starts with a space, ready to be appended to a name. 0
     * gives " (2/4)", 1 gives " (3/4)", 3 gives " (6/8)".
     */
    public static String getMidiName(int n) {
        String name = "";
        switch (n) {
            case 0:
                name = " (2/4)";
                break;
            case 1:
                name = " (3/4)";
                break;
            case 2:
            // Case 2 and every value not listed share this branch. For example, getMidiName(7) or
            // getMidiName(-1) returns " (4/4)".
            default:
                name = " (4/4)";
                break;
            case 3:
                name = " (6/8)";
                break;
        }
        return name;
    }

    /**
     * Seven drawables. The first six line up with getStyleImage for 0 to 5, and index 6 repeats
     * the pop image.
     */
    public static int[] style_img() {
        int style_img[] = {R.mipmap.pop_image_select, R.mipmap.rnb_image_select, R.mipmap.rock_image_select, R.mipmap.funk_image_select, R.mipmap.jazz_image_select, R.mipmap.country_image_select, R.mipmap.pop_image_select};
        return style_img;
    }

    /**
     * Twelve fixed uppercase style keys that are not localized, ending with "MIDI" at index 11.
     * Here PUNK is at 6, while style_name has the metronome entry at that index.
     */
    public static final String[] drum_style_name() {
        String[] style_name1 = {"POP", "RNB", "ROCK", "FUNK", "JAZZ", "COUNTRY", "PUNK", "BLUES", "HIPHOP", "METAL", "BALLAD", "MIDI"};
        return style_name1;
    }

    /**
     * Eleven fixed keys in the same order as style_img1, so index i here and index i there
     * describe the same style. For example, 4 is BLUES in both.
     */
    public static final String[] drum_style_name1() {
        String[] style_name1 = {"POP", "PUNK", "RNB", "ROCK", "BLUES", "FUNK", "HIPHOP", "JAZZ", "METAL", "COUNTRY", "BALLAD"};
        return style_name1;
    }

    /**
     * Twelve localized part names. Their index order matches getDrumName and drum__name, so
     * position 6 is the prelude entry in this array and intro in drum__name.
     */
    public static final String[] drum_name() {
        String style_name[] = {appContext.getResources().getString(R.string.fill_a1), appContext.getResources().getString(R.string.fills_A2), appContext.getResources().getString(R.string.fills_A3), appContext.getResources().getString(R.string.fill_b1), appContext.getResources().getString(R.string.fills_B2), appContext.getResources().getString(R.string.fills_B3), appContext.getResources().getString(R.string.prelude), appContext.getResources().getString(R.string.a_guitar), appContext.getResources().getString(R.string.a_guitar_b),
                appContext.getResources().getString(R.string.postlude), appContext.getResources().getString(R.string.move_door), appContext.getResources().getString(R.string.move_door_b)};
        return style_name;
    }

    /**
     * The same twelve localized part names as drum_name, in a different order: prelude first,
     * postlude last. Indexes from this array must not be passed to getDrumName or used with
     * drum__name.
     */
    public static final String[] drum_name1() {
        String style_name[] = {appContext.getResources().getString(R.string.prelude), appContext.getResources().getString(R.string.a_guitar), appContext.getResources().getString(R.string.fill_a1), appContext.getResources().getString(R.string.fills_A2), appContext.getResources().getString(R.string.fills_A3), appContext.getResources().getString(R.string.move_door), appContext.getResources().getString(R.string.a_guitar_b), appContext.getResources().getString(R.string.fill_b1), appContext.getResources().getString(R.string.fills_B2), appContext.getResources().getString(R.string.fills_B3), appContext.getResources().getString(R.string.move_door_b),
                appContext.getResources().getString(R.string.postlude)};
        return style_name;
    }

    /**
     * Maps an index to a style label through the stored context. 0 to 6 match style_name; from 7
     * on this mapping has no punk entry, so 7 returns blues while style_name[7] is punk. Any value
     * outside 0 to 10 returns the pop label.
     */
    public static String getStyleName(int n) {
        String name = "";
        switch (n) {
            case 0:
                name = appContext.getResources().getString(R.string.pop);
                break;
            case 1:
                name = "R&B";
                break;
            case 2:
                name = appContext.getResources().getString(R.string.rock);
                break;
            case 3:
                name = appContext.getResources().getString(R.string.funk);
                break;
            case 4:
                name = appContext.getResources().getString(R.string.jazz);
                break;
            case 5:
                name = appContext.getResources().getString(R.string.country);
                break;
            case 6:
                name = appContext.getResources().getString(R.string.metronome);
                break;
            case 7:
                name = appContext.getResources().getString(R.string.blues);
                break;
            case 8:
                name = appContext.getResources().getString(R.string.hiphop);
                break;
            case 9:
                name = appContext.getResources().getString(R.string.metal);
                break;
            case 10:
                name = appContext.getResources().getString(R.string.ballad);
                break;
            default:
                name = appContext.getResources().getString(R.string.pop);
                break;
        }
        return name;
    }

    /**
     * Eleven drawables in the order of drum_style_name1, from pop through ballad.
     */
    public static int[] style_img1() {
        int style_img[] = {R.mipmap.pop_image_select, R.mipmap.punk_image_select, R.mipmap.rnb_image_select, R.mipmap.rock_image_select, R.mipmap.blues_image_select, R.mipmap.funk_image_select, R.mipmap.hiphop_image_select,
                R.mipmap.jazz_image_select, R.mipmap.metal_image_select, R.mipmap.country_image_select, R.mipmap.ballad_image_select};
        return style_img;
    }

    /**
     * loopState is a plain int that is stored and returned unchanged; nothing in this class reads
     * or checks it.
     */
    public int getLoopState() {
        return loopState;
    }

    public void setLoopState(int loopState) {
        this.loopState = loopState;
    }

    /**
     * Single-item form of drum_name with the same index order. For example, 9 returns the postlude
     * string. Any index outside 0 to 11 falls back to the a_guitar string.
     */
    public static String getDrumName(int n) {
        String name = "";
        switch (n) {
            case 0:
                name = appContext.getResources().getString(R.string.fill_a1);
                break;
            case 1:
                name = appContext.getResources().getString(R.string.fills_A2);
                break;
            case 2:
                name = appContext.getResources().getString(R.string.fills_A3);
                break;
            case 3:
                name = appContext.getResources().getString(R.string.fill_b1);
                break;
            case 4:
                name = appContext.getResources().getString(R.string.fills_B2);
                break;
            case 5:
                name = appContext.getResources().getString(R.string.fills_B3);
                break;
            case 6:
                name = appContext.getResources().getString(R.string.prelude);
                break;
            case 7:
                name = appContext.getResources().getString(R.string.a_guitar);
                break;
            case 8:
                name = appContext.getResources().getString(R.string.a_guitar_b);
                break;
            case 9:
                name = appContext.getResources().getString(R.string.postlude);
                break;
            case 10:
                name = appContext.getResources().getString(R.string.move_door);
                break;
            case 11:
                name = appContext.getResources().getString(R.string.move_door_b);
                break;
            default:
                name = appContext.getResources().getString(R.string.a_guitar);
                break;
        }
        return name;
    }

    /**
     * Fixed keys that are not localized, one for each drum_name index. For example, index 7 is
     * "mainA" and pairs with the a_guitar string there.
     */
    public static final String[] drum__name() {
        String style_name[] = {"fillA1", "fillA2", "fillA3", "fillB1", "fillB2", "fillB3", "intro", "mainA", "mainB", "outro", "transA", "transB"};
        return style_name;
    }

    /**
     * Starts from the pop image, so any index outside 0 to 5 keeps it. For example, 8 returns
     * pop_image_select.
     */
    public static int getStyleImage(int n) {
        int image = R.mipmap.pop_image_select;
        switch (n) {
            case 0:
                image = R.mipmap.pop_image_select;
                break;
            case 1:
                image = R.mipmap.rnb_image_select;
                break;
            case 2:
                image = R.mipmap.rock_image_select;
                break;
            case 3:
                image = R.mipmap.funk_image_select;
                break;
            case 4:
                image = R.mipmap.jazz_image_select;
                break;
            case 5:
                image = R.mipmap.country_image_select;
                break;
        }
        return image;
    }

    /**
     * The volume fields read by these accessors all start at 0 and are stored as given, with no
     * range check.
     */
    public int getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }

    public int getToneVolume() {
        return toneVolume;
    }

    public void setToneVolume(int toneVolume) {
        this.toneVolume = toneVolume;
    }

    public int getOtgVolume() {
        return otgVolume;
    }

    public void setOtgVolume(int otgVolume) {
        this.otgVolume = otgVolume;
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

    public int getBluetoothVolume() {
        return bluetoothVolume;
    }

    public void setBluetoothVolume(int bluetoothVolume) {
        this.bluetoothVolume = bluetoothVolume;
    }

    public int getTrumpetVolume() {
        return trumpetVolume;
    }

    public void setTrumpetVolume(int trumpetVolume) {
        this.trumpetVolume = trumpetVolume;
    }

    public CustomBean getMyCustomBean() {
        return myCustomBean;
    }

    public void setMyCustomBean(CustomBean myCustomBean) {
        this.myCustomBean = myCustomBean;
    }

    public int getIsLand() {
        return isLand;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    /**
     * These accessors use presetNumber and presetIndex, which are declared after them. Java allows
     * a field to be used before its declaration in the file.
     */
    public int getPresetNumber() {
        return presetNumber;
    }

    public void setPresetNumber(int presetNumber) {
        this.presetNumber = presetNumber;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    private int presetNumber;
    private int presetIndex;

    /**
     * Reads the four preset labels from the given context's resources. It is called only during
     * first creation in getInstance.
     */
    private static void initEQPreset(Context context) {
        EQPreset1 = context.getResources().getString(R.string.fingerstyle);
        EQPreset2 = context.getResources().getString(R.string.sing);
        EQPreset3 = context.getResources().getString(R.string.strumming);
        EQPreset4 = context.getResources().getString(R.string.solo);
    }

    /**
     * Public copy of initEQPreset. It reloads the four shared labels from any context, for example
     * one that carries a newly applied locale. It does not need an instance and does not change
     * the stored context.
     */
    public static void initEQPreset1(Context context) {
        EQPreset1 = context.getResources().getString(R.string.fingerstyle);
        EQPreset2 = context.getResources().getString(R.string.sing);
        EQPreset3 = context.getResources().getString(R.string.strumming);
        EQPreset4 = context.getResources().getString(R.string.solo);
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleService(BleService bleService) {
        this.bleService = bleService;
    }

    public BleService getBleService() {
        return bleService;
    }

    /**
     * The main, revise and hart version numbers are plain ints that start at 0 and are stored as
     * given.
     */
    public void setMainVersion(int mainVersion) {
        this.mainVersion = mainVersion;
    }

    public int getMainVersion() {
        return mainVersion;
    }

    public void setReviseVersion(int reviseVersion) {
        this.reviseVersion = reviseVersion;
    }

    public int getReviseVersion() {
        return reviseVersion;
    }

    public void setHartVersion(int hartVersion) {
        this.hartVersion = hartVersion;
    }

    public int getHartVersion() {
        return hartVersion;
    }

    /**
     * The value here feeds isNBSGDevice, so passing null makes that check throw.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }


    public void setPower(int power) {
        this.power = power;
    }

    public int getPower() {
        return power;
    }


    public void setPickupVolume(int pickupVolume) {
        this.pickupVolume = pickupVolume;
    }

    public int getPickupVolume() {
        return pickupVolume;
    }

    public void setMicVolume(int micVolume) {
        this.micVolume = micVolume;
    }

    public int getMicVolume() {
        return micVolume;
    }

    public void setMainOutputVolume(int mainOutputVolume) {
        this.mainOutputVolume = mainOutputVolume;
    }

    public int getMainOutputVolume() {
        return mainOutputVolume;
    }

    public void setOutputModel(int outputModel) {
        this.outputModel = outputModel;
    }

    public int getOutputModel() {
        return outputModel;
    }

    /**
     * EQPreset1 is static, so writing it through this instance method changes the value for the
     * whole class. A later initEQPreset1 call overwrites it with the resource string.
     */
    public void setEQPreset1(String setting1) {
        this.EQPreset1 = setting1;
    }

    public String getEQPreset1() {
        return EQPreset1;
    }

    public void setEQPreset2(String setting2) {
        this.EQPreset2 = setting2;
    }

    public String getEQPreset2() {
        return EQPreset2;
    }

    public void setEQPreset3(String setting3) {
        this.EQPreset3 = setting3;
    }

    public String getEQPreset3() {
        return EQPreset3;
    }

    public void setEQPreset4(String setting4) {
        this.EQPreset4 = setting4;
    }

    public String getEQPreset4() {
        return EQPreset4;
    }

    /**
     * EQInited starts false and changes only through setEQInited; this class never sets it on its
     * own.
     */
    public boolean isEQInited() {
        return EQInited;
    }

    public void setEQInited(boolean EQInited) {
        this.EQInited = EQInited;
    }

    /**
     * null is accepted and stored, which puts getEQPresetMode back to its starting state.
     */
    public void setEQPresetMode(Integer mode) {
        this.EQPresetMode = mode;
    }

    public Integer getEQPresetMode() {
        return EQPresetMode;
    }

    /**
     * fingerstyle, play, strumming and solo start null. They are separate from the static
     * EQPreset1 to EQPreset4 labels and are not filled from resources.
     */
    public String getFingerstyle() {
        return fingerstyle;
    }

    public void setFingerstyle(String fingerstyle) {
        this.fingerstyle = fingerstyle;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getStrumming() {
        return strumming;
    }

    public void setStrumming(String strumming) {
        this.strumming = strumming;
    }

    public String getSolo() {
        return solo;
    }

    public void setSolo(String solo) {
        this.solo = solo;
    }
}
