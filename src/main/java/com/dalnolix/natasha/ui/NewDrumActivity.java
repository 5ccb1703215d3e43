/*
 * Drum-machine screen: the user picks one of eleven styles, a time signature and one of ten
 * patterns, and the choice is turned into a MIDI asset path that is broadcast to the playback
 * service. Tempo from the arc seek bar (40 to 240) and volume from the vertical seek bar are
 * forwarded as broadcasts too, while broadcasts from the service drive the beat marker, the
 * loading state, the count-in display and clearing of the selection. UI updates from receivers and
 * clicks go through one Handler keyed by message codes 0 to 4. Style and pattern lists plus tempo
 * are saved into the InitializedEntity singleton on pause and restored by initData only when
 * PlayService is already running. The style list must be built before the pattern list, because
 * patterns are generated from whichever style bean is marked chosen.
 */
package com.dalnolix.natasha.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.DrumItemAdapter;
import com.dalnolix.natasha.adapter.DrumStyleAdapter;
import com.dalnolix.natasha.bean.DrumItemBean;
import com.dalnolix.natasha.bean.DrumStyleBean;
import com.dalnolix.natasha.bean.MessageBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityNewDrumBinding;
import com.dalnolix.natasha.service.MetronomeService;
import com.dalnolix.natasha.service.PlayService;
import com.dalnolix.natasha.utils.MidiUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.PermissionUtils;
import com.dalnolix.natasha.utils.ServiceUtils;
import com.dalnolix.natasha.utils.VibratorUtils;
import com.dalnolix.natasha.view.ArcSeekBar;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewDrumActivity extends BaseActivity {

    ActivityNewDrumBinding binding;

    /**
     * Milliseconds before the count-in number is hidden; overwritten by handler case 1 before it
     * is ever used.
     */
    private int ptime = 600;

    private DrumItemAdapter drumItemAdapter;
    private DrumStyleAdapter drumStyleAdapter;

    private InitializedEntity initializedEntity;

    private final int volume = 100;

    /**
     * Last beat index received with DOUBLE_PLAY_POSITION; -1 means none yet.
     */
    private int rhythmPosition = -1;
    /**
     * Count-in counter: reset to 4 when a pattern starts with the count-in on, then lowered by
     * getCount on each tick.
     */
    private int count = 4;

    /**
     * Current tempo in BPM, kept equal to the arc seek bar value; the change listener compares
     * against it to skip repeated callbacks.
     */
    private int progress = 100;

    private VibratorUtils vibratorUtils;//震动

    /**
     * Eleven drawables indexed like drum_style_name and style_name(); its length decides how many
     * style beans are created.
     */
    private final int[] style_img = new int[]{
            R.mipmap.pop_image_select,
            R.mipmap.ballad_image_select,
            R.mipmap.blues_image_select,
            R.mipmap.country_image_select,
            R.mipmap.funk_image_select,
            R.mipmap.hiphop_image_select,
            R.mipmap.jazz_image_select,
            R.mipmap.metal_image_select,
            R.mipmap.punk_image_select,
            R.mipmap.rnb_image_select,
            R.mipmap.rock_image_select
    };

    /**
     * Paired by index with style_img; each bean gets one of each.
     */
    private final int[] style_img_select = new int[]{
            R.mipmap.pop_image,
            R.mipmap.ballad_image,
            R.mipmap.blues_image,
            R.mipmap.country_image,
            R.mipmap.funk_image,
            R.mipmap.hiphop_image,
            R.mipmap.jazz_image,
            R.mipmap.metal_image,
            R.mipmap.punk_image,
            R.mipmap.rnb_image,
            R.mipmap.rock_image
    };

    /**
     * Upper-case style keys that go into the asset path and are compared against "RNB"; index i
     * matches beanList entry i.
     */
    private final String[] drum_style_name = new String[]{"POP", "BALLAD", "BLUES", "COUNTRY", "FUNK", "HIPHOP", "JAZZ", "METAL", "PUNK", "RNB", "ROCK"};

    /**
     * Display labels in the same order as drum_style_name, built anew on every call, so calls
     * inside loops rebuild the whole array each time; index 9 is a fixed literal rather than a
     * resource.
     */
    public String[] style_name() {
        return new String[]{
                getResources().getString(R.string.pop),
                getResources().getString(R.string.ballad),
                getResources().getString(R.string.blues),
                getResources().getString(R.string.country),
                getResources().getString(R.string.funk),
                mActivity.getString(R.string.hiphop),
                getResources().getString(R.string.jazz),
                getResources().getString(R.string.metal),
                getResources().getString(R.string.punk),
                "R&B",
                getResources().getString(R.string.rock)
        };
    }

    /**
     * Key of the selected style; starts as "POP" to match style bean 0, which is preselected.
     */
    private String playName = "POP";

    /**
     * Pattern index that is playing and the style it belongs to, used to re-mark that item when
     * the user returns to the same style; stopMidi resets them to -1 and "".
     */
    private int playStylePosition = -1;
    private String playStyleName = "POP";

    /**
     * Count-in switch: when true, playback uses a merged MIDI file and countdown ticks are shown.
     */
    private boolean intrada = false;//开关

    /**
     * Becomes true only in handler case 4, i.e. once loading is complete; pattern taps and volume
     * changes are ignored until then.
     */
    public boolean isLoading = false;

    AVLoadingIndicatorView avi_loading;//加载等待View
    LinearLayout ll_loading;
    RelativeLayout rl_jian;
    RelativeLayout rl_jia;
    RecyclerView recycler_view_style;
    RecyclerView recycler_view_drum;
    ArcSeekBar mArcSeekBar;
    HeaderViewBgWhiteBack head_loop_view;
    TextView tv_count_time;
    TextView tv_drum_bpm;
    TextView tv_countdown;
    TextView tv_34;
    TextView tv_44;
    TextView tv_38;
    TextView tv_68;
    ScrollView scrollView;
    VerticalSeekBar spring_progress_guitar_view;
    HorizontalScrollView horizontalScrollView;

    /**
     * Copies binding views into fields and must run before anything touches them; note scrollView
     * comes from binding.baseline while horizontalScrollView comes from binding.scrollView.
     */
    private void bindViews() {
        mArcSeekBar = binding.arcSeekBar;
        tv_drum_bpm = binding.tvDrumBpm;
        recycler_view_style = binding.recyclerViewStyle;
        recycler_view_drum = binding.recyclerViewDrum;
        tv_countdown = binding.tvCountdown;
        scrollView = binding.baseline;
        spring_progress_guitar_view = binding.springProgressGuitarView;
        tv_count_time = binding.tvCountTime;
        head_loop_view = binding.headLoopView;
        avi_loading = binding.aviLoading;
        ll_loading = binding.llLoading;
        tv_34 = binding.tv34;
        tv_44 = binding.tv44;
        tv_38 = binding.tv38;
        tv_68 = binding.tv68;
        horizontalScrollView = binding.scrollView;
        rl_jian = binding.rlJian;
        rl_jia = binding.rlJia;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater){
        // Kept in a field so bindViews can read the generated views.
        binding = ActivityNewDrumBinding.inflate(inflater);
        return binding;
    }

    @Override
    public Resources getResources() {
        // On the main thread the AutoSize density conversion is reapplied on every call, so each
        // label lookup uses the adjusted metrics; from other threads resources are returned
        // unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    @Override
    public void initView(Bundle bundle) {
        // Views must be bound before click handlers and initData use them, and the singleton must
        // be fetched before initData reads or writes it.
        bindViews();
        onClickView();

        initializedEntity = InitializedEntity.getInstance(this);
        initData();
        // PlayService is started only when the permission check reports granted; initData has
        // already run, so its service-running check sees only a service left from an earlier
        // session.
        PermissionUtils.examineFile(this, new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean hasPermission) {
                if (hasPermission) {
                    Intent intent = new Intent(NewDrumActivity.this, PlayService.class);
                    startService(intent);
                }
            }
        });
    }

    private void initData() {
        // The receiver is registered first so replies to the broadcasts sent below, such as
        // getIsPlay, are caught.
        registerBroadcastManager();

        // Marks the metronome as not running and broadcasts a stop, so its MIDI halts before drum
        // playback.
        if (ServiceUtils.isServiceRunning(this, MetronomeService.class.getName())) {
            initializedEntity.setRunning(false);
            broadcastManager.sendBroadcast("METRONOME_STOP_MIDI");
        }

        boolean serviceRunning = ServiceUtils.isServiceRunning(this, PlayService.class.getName());

        // Defaults are set up first (tempo 100, POP, 4/4, ten patterns); the restore block below
        // then overrides them.
        setProgressConfig();
        setStyleRecyclerView();
        setDrumRecyclerView();
        setHeadConfig();

        // Restoring replaces the freshly built lists with the saved ones, so selections made
        // before leaving the screen reappear.
        if (serviceRunning) {
            beanList = initializedEntity.getBeanList();
            itemList = initializedEntity.getItemList();
            progress = initializedEntity.getDrumProgress();
            drumPosition = initializedEntity.getDrumPosition();

            MyLog.e(itemList.size() + "");

            drumItemAdapter.setNewData(itemList);
            drumStyleAdapter.setNewData(beanList);

            // playName follows the chosen saved style; if no bean is chosen it stays "POP".
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).isChoosePosition()) {
                    playName = drum_style_name[i];
                }
            }
            if (!itemList.isEmpty()) {
                // Signature key comes from stripping non-digits from the first item's label, e.g.
                // "(6/8)" gives "68", and its first digit, 6, is passed to the arc bar as beats.
                playType = itemList.get(0).getEndName().replaceAll("[^0-9]", "");
                setBackground(playType);
                mArcSeekBar.setPlayType(Character.getNumericValue(playType.charAt(0)));
            }

            // The service is already loaded, so loading is marked complete at once.
            handler.sendEmptyMessage(4);
            // progress already equals this value, so the change listener skips it and the restored
            // tempo is not broadcast again.
            mArcSeekBar.setProgress(progress);
            setBPMText(progress);
            broadcastManager.sendBroadcast("getIsPlay");
        }
    }

    /**
     * The action array below is shared by registration and by destroy, so both cover the same
     * actions.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    private final String[] broadcastActions = new String[]{
            "double_play_service",  // 播放service,发出的广播
            "DOUBLE_PLAY_POSITION",
            "DOUBLE_PLAY_INTRADA",
            "LOADING_COMPLETE",
            "Playing"
    };

    /**
     * Selected sound-source id, set from EventBus or restored, and passed to the source picker as
     * selectId.
     */
    private int drumPosition;
    private String drumName = "Standard1";
    /**
     * Signature key: "34", "44", "38" or "68"; it selects both the file name and the subfolder in
     * getPlayPath.
     */
    private String playType = "44";

    /**
     * Last asset path sent to the service.
     */
    private String playPath = null;

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("DOUBLE_PLAY_POSITION".equals(action)) {//音律
                    // The extra must be a decimal string; a missing or non-numeric value makes
                    // parseInt throw.
                    rhythmPosition = Integer.parseInt(intent.getStringExtra("data"));
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = rhythmPosition;
                    handler.sendMessage(msg);
                } else if ("DOUBLE_PLAY_INTRADA".equals(action)) {//开关状态
                    // Countdown ticks are shown only while the count-in switch is on.
                    if (intrada) {
                        handler.sendEmptyMessage(1);
                    }
                } else if ("LOADING_COMPLETE".equals(action)) {//加载完成
                    handler.sendEmptyMessage(4);
                } else if ("Playing".equals(action)) {//播放结束
                    int data = Integer.parseInt(intent.getStringExtra("data"));
                    LogUtils.e(data);
                    // Only the value 2 clears every pattern selection; other values are just
                    // logged.
                    if (data != 2) return;
                    if (itemList.size() > 0) {
                        for (DrumItemBean bean : itemList) {
                            bean.setChooseItem(false);
                        }
                        drumItemAdapter.setNewData(itemList);
                    }
                }
            }
        });
    }

    private void setHeadConfig() {
        // Registered here and unregistered in onDestroy, so this method must run exactly once per
        // instance.
        EventBus.getDefault().register(this);
        head_loop_view.SetSureVisibility(false);
        head_loop_view.SetConnectVisibility(true);
        head_loop_view.SetConnectText(getResources().getString(R.string.audio_source));
        // Opens the source picker with the current source; the choice comes back through
        // onMessageEvent.
        head_loop_view.setConnectNoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("selectId", drumPosition);
                intent.setClass(NewDrumActivity.this, DroumGroupActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the main thread; only flag 1 is handled, storing the source, persisting its position
     * in the singleton at once and telling the service to switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean event) {
        if (event.getFlag() == 1) {//点击音源

            drumName = event.getContent();
            drumPosition = event.getId();

            initializedEntity.setDrumPosition(drumPosition);

            broadcastManager.sendBroadcast("DOUBLE_PLAY_SOURCE", drumPosition);
        }
    }

    List<DrumStyleBean> beanList = new ArrayList<>();
    List<DrumItemBean> itemList = new ArrayList<>();

    private void setDrumRecyclerView() {
        // Two-column vertical grid for the ten pattern buttons.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycler_view_drum.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recycler_view_drum.getItemAnimator();
        // Without this, notifyDataSetChanged after a selection change would cross-fade the items.
        itemAnimator.setSupportsChangeAnimations(false);
        drumItemAdapter = new DrumItemAdapter();
        recycler_view_drum.setAdapter(drumItemAdapter);

        setBackground("44");

        // Builds ten items, positions 0 to 9, for the chosen style; on a fresh start only bean 0
        // is chosen, giving ten POP items labelled "(4/4)".
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isChoosePosition()) {
                if (playName.equals("RNB")) {
                    for (int j = 0; j < 10; j++) {
                        DrumItemBean bean = new DrumItemBean();
                        bean.setName(style_name()[i]);

                        bean.setPosition(j);
                        bean.setEndName("(4/4)");
                        itemList.add(bean);
                    }
                } else {
                    for (int j = 0; j < 10; j++) {
                        DrumItemBean bean = new DrumItemBean();
                        bean.setName(style_name()[i]);

                        bean.setPosition(j);
                        bean.setEndName("(4/4)");
                        itemList.add(bean);
                    }
                }
            }
        }

        drumItemAdapter.setNewData(itemList);

        drumItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until the service reports loading complete.
                if (!isLoading) return;
                // Clears pending beat messages and the arc marker before the selection changes.
                stopMidi();
                for (int i = 0; i < itemList.size(); i++) {
                    if (i == position) {
                        // Tapping the selected item deselects it and asks the service to stop;
                        // tapping another selects it, records it as playing, and posts message 0
                        // with its index, so at most one item stays chosen.
                        if (itemList.get(i).isChooseItem()) {
                            itemList.get(i).setChooseItem(false);
                            broadcastManager.sendBroadcast("DOUBLE_STOP_MIDI");
                        } else {
                            playStylePosition = i;
                            playStyleName = playName;
                            itemList.get(i).setChooseItem(true);

                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = i;
                            handler.sendMessage(msg);
                        }
                    } else {
                        itemList.get(i).setChooseItem(false);
                    }
                }
                drumItemAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the asset path from the pattern index, style key and signature; e.g. position 0,
     * "POP", "44" gives "Drum/POP/mainA/maina_001_POP_44_100.mid", and position 9 with "68" gives
     * "Drum/POP/mainA/68/maina_010_POP_68_100.mid".
     */
    private String getPlayPath(int position) {
        int index = position + 1;
        String mPath = "maina";
        // Pads the 1-based index to three digits for indexes below 100, which covers the ten
        // patterns.
        if (index < 10) {
            mPath += "_00" + index;
        } else {
            mPath += "_0" + index;
        }
        mPath += "_" + playName + "_" + playType + "_100.mid";

        String middle;

        // 4/4 files sit directly in the mainA folder; the other signatures each have a subfolder;
        // unknown keys fall back to the 4/4 folder.
        switch (playType) {
            case "34":
                middle = "/34/";
                break;
            case "44":
                middle = "/";
                break;
            case "38":
                middle = "/38/";
                break;
            case "68":
                middle = "/68/";
                break;
            default:
                middle = "/";
                break;
        }

        return "Drum/" + playName + "/mainA" + middle + mPath;
    }

    private void setStyleRecyclerView() {
        // Two-row horizontal grid for the style tiles, with vertical scrolling turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_view_style.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recycler_view_style.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        drumStyleAdapter = new DrumStyleAdapter(this);
        recycler_view_style.setAdapter(drumStyleAdapter);

        // One bean per image; only index 0 starts chosen, matching the initial playName "POP".
        for (int i = 0; i < style_img.length; i++) {
            DrumStyleBean bean = new DrumStyleBean();
            if (i == 0) {
                bean.setChoosePosition(true);
            }
            bean.setStyleImage(style_img[i]);
            bean.setStyleImageSelect(style_img_select[i]);
            bean.setStyleName(style_name()[i]);
            beanList.add(bean);
        }
        drumStyleAdapter.setNewData(beanList);

        drumStyleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a style always resets the signature to 4/4 in the buttons, the path key
                // and the arc bar.
                setBackground("44");
                playType = "44";
                mArcSeekBar.setPlayType(4);
                // Exactly one style bean stays chosen, and playName follows it.
                for (int i = 0; i < beanList.size(); i++) {
                    if (i == position) {
                        playName = drum_style_name[i];
                        beanList.get(i).setChoosePosition(true);
                    } else {
                        beanList.get(i).setChoosePosition(false);
                    }
                }
                drumStyleAdapter.notifyDataSetChanged();
                if (drumItemAdapter != null) {
                    itemList.clear();
                    MyLog.e(playName);
                    // Returning to the style that is playing re-marks the playing pattern; any
                    // other style gets ten unselected items.
                    if (playName.equals(playStyleName)) {
                        if (playName.equals("RNB")) {
                            for (int i = 0; i < beanList.size(); i++) {
                                if (beanList.get(i).isChoosePosition()) {

                                    for (int j = 0; j < 10; j++) {
                                        DrumItemBean bean = new DrumItemBean();
                                        bean.setName(style_name()[i]);
                                        if (j == playStylePosition) {
                                            bean.setChooseItem(true);
                                        }
                                        bean.setEndName("(4/4)");
                                        bean.setPosition(j);
                                        itemList.add(bean);
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < beanList.size(); i++) {
                                if (beanList.get(i).isChoosePosition()) {
                                    for (int j = 0; j < 10; j++) {
                                        DrumItemBean bean = new DrumItemBean();
                                        bean.setName(style_name()[i]);
                                        if (j == playStylePosition) {
                                            bean.setChooseItem(true);
                                        }
                                        bean.setEndName("(4/4)");
                                        bean.setPosition(j);
                                        itemList.add(bean);
                                    }
                                }
                            }
                        }
                    } else {
                        if (playName.equals("RNB")) {
                            for (int i = 0; i < beanList.size(); i++) {
                                if (beanList.get(i).isChoosePosition()) {
                                    for (int j = 0; j < 10; j++) {
                                        DrumItemBean bean = new DrumItemBean();
                                        bean.setName(style_name()[i]);

                                        bean.setPosition(j);
                                        bean.setEndName("(4/4)");
                                        itemList.add(bean);
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < beanList.size(); i++) {
                                if (beanList.get(i).isChoosePosition()) {
                                    for (int j = 0; j < 10; j++) {
                                        DrumItemBean bean = new DrumItemBean();
                                        bean.setName(style_name()[i]);

                                        bean.setPosition(j);
                                        bean.setEndName("(4/4)");
                                        itemList.add(bean);
                                    }
                                }
                            }
                        }
                    }
                    drumItemAdapter.setNewData(itemList);
                    drumItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setProgressConfig() {
        vibratorUtils = new VibratorUtils(this);
        // Tempo range is 40 to 240 BPM, starting at 100.
        mArcSeekBar.setMaxValue(240);
        mArcSeekBar.setMinValue(40);
        mArcSeekBar.setProgress(100);
        setBPMText(100);
        mArcSeekBar.setOnProgressChangeListener(new ArcSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(ArcSeekBar seekArc, int progress, boolean isUser) {
                // Equal values are skipped, so each real change vibrates once and broadcasts the
                // new tempo once; the plus and minus buttons also land here.
                if (NewDrumActivity.this.progress != progress) {
                    vibratorUtils.vibrate(20L, 130);
                    setBPMText(progress);

                    broadcastManager.sendBroadcast("DOUBLE_PLAY_PROGRESS", progress);
                    NewDrumActivity.this.progress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(ArcSeekBar seekArc) {
            }

            @Override
            public void onStopTrackingTouch(ArcSeekBar seekArc) {
            }
        });

        mArcSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the parent scroll view from taking over the drag while the finger is down
                // and releases it on ACTION_UP; returning false leaves the bar to handle the
                // touch.
                scrollView.requestDisallowInterceptTouchEvent((event.getAction() != MotionEvent.ACTION_UP));
                return false;
            }
        });

        // Range and start value are set only on P and later; older devices keep the view's own
        // defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            spring_progress_guitar_view.setMax(100);
            spring_progress_guitar_view.setMin(0);
            spring_progress_guitar_view.setProgress(100);
        }

        spring_progress_guitar_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Volume changes are dropped until loading is complete; accepted values are
                // broadcast as DRUM_VOLUME.
                if (!isLoading) return;
                spring_progress_guitar_view.setProgress(progress);
                broadcastManager.sendBroadcast("DRUM_VOLUME", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        spring_progress_guitar_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent((event.getAction() != MotionEvent.ACTION_UP));
                return false;
            }
        });
    }

    /**
     * Shows the tempo number only; nothing is broadcast here.
     */
    public void setBPMText(int progress) {
        tv_drum_bpm.setText(String.valueOf(progress));
    }

    /**
     * Resets local playback state without telling the service: pending beat messages are dropped,
     * the playing pattern is forgotten and the arc marker is cleared.
     */
    public void stopMidi() {
        handler.removeMessages(2);
        playStylePosition = -1;
        playStyleName = "";
        mArcSeekBar.setPosition(-1);
    }

    /**
     * Plus and minus call setProgress instead of broadcasting directly, so the arc bar's change
     * listener handles vibration, text and broadcast in one place.
     */
    public void onClickView() {
        // 速度加号
        rl_jia.setOnClickListener(view -> mArcSeekBar.setProgress(progress + 1));
        // 速度减号
        rl_jian.setOnClickListener(view -> mArcSeekBar.setProgress(progress - 1));

        // 开关
        tv_countdown.setOnClickListener(v -> {
            // Flips the count-in switch and shows its state by text colour.
            if (intrada) {
                intrada = false;
                tv_countdown.setTextColor(getResources().getColor(R.color.color86858A));
            } else {
                intrada = true;
                tv_countdown.setTextColor(getResources().getColor(R.color.colorE60012));
            }
        });

        // 3/4
        tv_34.setOnClickListener(v -> {
            // Each signature button highlights itself, rebuilds the items with its label, stores
            // the path key and passes the beat count to the arc bar: 3 for 3/4 and 3/8, 4 for 4/4,
            // 6 for 6/8.
            setBackground("34");
            setData("(3/4)");
            playType = "34";
            mArcSeekBar.setPlayType(3);
        });

        //3/8
        tv_38.setOnClickListener(v -> {
            setBackground("38");
            setData("(3/8)");
            playType = "38";
            mArcSeekBar.setPlayType(3);
        });

        // 4/4
        tv_44.setOnClickListener(v -> {
            setBackground("44");
            setData("(4/4)");
            playType = "44";
            mArcSeekBar.setPlayType(4);
        });

        // 6/8
        tv_68.setOnClickListener(v -> {
            setBackground("68");
            setData("(6/8)");
            playType = "68";
            mArcSeekBar.setPlayType(6);
        });
    }

    // 点击 3/4 3/8 4/4 6/8 时，将数据设置到item
    private void setData(String styleName) {
        // Rebuilds ten unselected items for the chosen style with the given label, so any visible
        // selection is lost; playback itself is not stopped here.
        itemList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isChoosePosition()) {
                for (int j = 0; j < 10; j++) {
                    DrumItemBean bean = new DrumItemBean();
                    bean.setName(style_name()[i]);
                    bean.setPosition(j);
                    bean.setEndName(styleName);
                    itemList.add(bean);
                }
            }
        }
        drumItemAdapter.setNewData(itemList);
        drumItemAdapter.notifyDataSetChanged();
    }

    /**
     * 点击 3/4 3/8 4/4 6/8 按钮切换背景
     *
     * @param type 哪一类型
     */
    private void setBackground(String type) {
        // Highlights the button for the given key and resets the other three; an unknown key
        // leaves all backgrounds unchanged.
        switch (type) {
            case "34":
                tv_34.setBackgroundResource((R.drawable.btn_item_drum_shape_select));
                tv_38.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                tv_44.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                tv_68.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                break;
            case "44":
                tv_34.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                tv_38.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                tv_44.setBackgroundResource((R.drawable.btn_item_drum_shape_select));
                tv_68.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                break;
            case "38":
                tv_34.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                tv_38.setBackgroundResource((R.drawable.btn_item_drum_shape_select));
                tv_44.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                tv_68.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                break;
            case "68":
                tv_34.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                tv_38.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                tv_44.setBackgroundResource((R.drawable.btn_item_drum_shape_normal));
                tv_68.setBackgroundResource((R.drawable.btn_item_drum_shape_select));
                break;
        }
    }

    /**
     * Lowers count and returns -1 once it reaches zero; starting from 4, successive calls return
     * 3, 2, 1, then -1.
     */
    private int getCount() {
        count--;
        return count <= 0 ? -1 : count;
    }

    /**
     * Message codes for the handler below; receivers and click handlers send these numbers
     * directly.
     */
    private final static int playCount = 0;
    private final static int playSwitch = 1;
    private final static int playDelay = 2;
    private final static int playGone = 3;
    private final static int playLoading = 4;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case playCount: // 加载
                    // Nothing is sent while no style key is set, e.g. after stopMidi cleared
                    // related state.
                    if (TextUtils.isEmpty(playName)) break;
                    int position = (int) msg.obj;
                    playPath = getPlayPath(position);
                    // With the count-in on, the count-in is merged into the file first and the
                    // counter reset to 4 before DOUBLE_PLAY_MIDI; otherwise the plain path goes
                    // out as DOUBLE_PLAY_MIDI1.
                    if (intrada) {
                        MidiUtils.merge(NewDrumActivity.this, playPath);
                        count = 4;
                        broadcastManager.sendBroadcast("DOUBLE_PLAY_MIDI", playPath);
                    } else {
                        broadcastManager.sendBroadcast("DOUBLE_PLAY_MIDI1", playPath);
                    }
                    break;
                case playSwitch://动画效果
                    if (tv_count_time == null) break;
                    // Ticks that arrive after the countdown has finished are ignored.
                    if (count < 1) return;
                    tv_count_time.setText(count + "");
                    tv_count_time.setVisibility(View.VISIBLE);
                    if (getCount() == -1) {
                        // The formula reduces to 60 / BPM seconds, one beat: at 100 BPM, 240 /
                        // (83.33 × 4) / 1.2 = 0.6 s, so ptime is 600; at 120 BPM it is 500.
                        double timer = 240 / ((double) progress / 1.2 * 4) / 1.2;
                        ptime = (int) (timer * 1000);
                        handler.sendEmptyMessageDelayed(3, ptime);
                    }
                    break;
                case playDelay://节拍位置
                    // This local shadows the field of the same name; the value comes straight from
                    // the message.
                    int rhythmPosition = (int) msg.obj;
                    if (mArcSeekBar != null) {
                        mArcSeekBar.setPosition(rhythmPosition);
                    }
                    break;
                case playGone://隐藏动画
                    if (tv_count_time != null) tv_count_time.setVisibility(View.GONE);
                    break;
                // Marks the service ready so taps and volume are accepted, and hides the spinner.
                case playLoading://加载完成
                    isLoading = true;
                    if (avi_loading != null) {
                        avi_loading.hide();
                        ll_loading.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Saved so a later instance can restore them while PlayService runs; drumPosition is
        // already saved in onMessageEvent.
        initializedEntity.setBeanList(beanList);
        initializedEntity.setItemList(itemList);
        initializedEntity.setDrumProgress(progress);
        Log.e("dalnolix", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("dalnolix", "onResume");
    }

    // 页面销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same action list registered in initData and removes this activity from
        // EventBus.
        broadcastManager.destroy(broadcastActions);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_drum;
    }
}
