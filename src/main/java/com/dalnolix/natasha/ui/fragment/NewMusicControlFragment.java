/*
 * Drives the home music-control screen. It offers a volume slider (0–32) whose level is sent
 * through sendBlueBroadcast, a mute toggle, a four-entry preset EQ grid, a battery icon and
 * buttons that open other activities. State comes from the shared InitializedEntity, and device
 * updates arrive through two broadcast actions registered in init and removed in onDestroy. init
 * must run before onResume, because renderData, renderEQ and modifyPresetEQ use the entity, EQ
 * manager and adapter it creates. A timer counts visible seconds, which onStop reports when a
 * doubleId is stored.
 */
package com.dalnolix.natasha.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.MusicTypeAdapter;
import com.dalnolix.natasha.adapter.TabViewPagerAdapter;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentNewMusicControlBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.ui.CustomeEqActivity;
import com.dalnolix.natasha.ui.EffectsNSXActivity;
import com.dalnolix.natasha.ui.LoopActivity;
import com.dalnolix.natasha.ui.MetronomeActivity;
import com.dalnolix.natasha.ui.NewDrumActivity;
import com.dalnolix.natasha.ui.TurnerActivity;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.natasha.utils.FunctionUtil;
import com.dalnolix.natasha.utils.MagicIndicatorUtil;
import com.dalnolix.natasha.utils.VibratorUtils;
import com.dalnolix.natasha.view.HomeSeekBar;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewMusicControlFragment extends BaseFragment {
    private static final String TAG = "MusicControlFragment";
    FragmentNewMusicControlBinding binding;
    ScrollView scrollView;
    HomeSeekBar volume_seek_bar;
    ViewPager viewpager;
    MagicIndicator mag_view;
    ImageView iv_power;
    TextView tv_power;
    RelativeLayout effecter_container;
    private HomeMasterFragment masterFragment;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private InitializedEntity initializedEntity;
    /**
     * Level restored when unmuting; the slider listener updates it only while unmuted, and
     * renderData and the volume broadcast reset it to the device value.
     */
    private int lastValue;
    LinearLayout ll_top_line;
    RecyclerView rv_music_type;
    MusicTypeAdapter musicTypeAdapter;
    private EQManager eqManager;
    ImageView iv_home_sound;
    /**
     * True while unmuted; the mute button clears it, and an unmute click or a user drag on the
     * slider sets it again.
     */
    private boolean isSound = true;
    /**
     * Last level sent to or reported by the device; slider changes are compared with it to skip
     * vibration and resending when nothing changed.
     */
    private int mainVolum;
    private Timer timer = null;
    private TimerTask task = null;
    /**
     * Seconds counted by the timer since the last onStart; onStart resets it so each visible
     * period is reported on its own.
     */
    private int timeCount = 0;
    private ArrayList<EQEntity> presetEQList = new ArrayList<>();
    private VibratorUtils vibratorUtils;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * The same array is passed to addAction and destroy, so registration and removal cover the
     * same actions.
     */
    private final String[] broadcastActions = new String[]{
            "NSXUPDATE",
            "ACTION_POWER_AND_VOLUME_NEW",
    };
    private final FunctionUtil functionUtil = new FunctionUtil();
    /**
     * Either "mainView" or "EQView", recorded by switchMainContainer; preset taps switch to the EQ
     * view only when this says otherwise.
     */
    private String currentContainer = "mainView";
    LinearLayout ll_init_ele;
    LinearLayout ll_effects;
    LinearLayout ll_drum;
    LinearLayout ll_metronome;
    LinearLayout ll_truner;
    LinearLayout ll_loop;
    ShapeTextView tv_stage;

    @Override
    public void onStart() {
        super.onStart();
        // Reset before scheduling so the value sent in onStop covers only this start–stop period.
        timeCount = 0;
        startTime();
    }

    private void bindViews() {
        volume_seek_bar = binding.seekBar;
        viewpager = binding.viewpager;
        mag_view = binding.communityView.magView;
        effecter_container = binding.effecterContainer;
        ll_top_line = binding.llTopLine;
        rv_music_type = binding.rvMusicType;
        iv_home_sound = binding.ivHomeSound;
        iv_power = binding.ivPower;
        tv_power = binding.tvPower;
        scrollView = binding.scrollView;
        tv_stage = binding.tvStage;
        ll_init_ele = binding.llInitEle;
        ll_effects = binding.llEffects;
        ll_drum = binding.llDrum;
        ll_metronome = binding.llMetronome;
        ll_truner = binding.llTruner;
        ll_loop = binding.llLoop;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId", doubleId);
        // Nothing is reported when no doubleId is stored; the result is ignored and failures are
        // only logged.
        if (!StringUtils.isEmpty(doubleId)) {
            HomeRepository.get().statisticalDuration(doubleId, "2", timeCount + "")
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onFailure(ApiException e) {
                            Log.e("请求失败:", e.getMessage());
                        }

                        @Override
                        public void onSuccess(Result result) {

                        }
                    });
        }
    }

    /**
     * Creates a fresh Timer on each start whose task adds one every 1000 ms, with the first tick
     * at once; staying visible for 3.5 s gives ticks at 0, 1, 2 and 3 s, so timeCount is 4.
     */
    private void startTime() {
        timer = new Timer();
        task = new TimerTask() {

            @Override
            public void run() {
                try {
                    timeCount = timeCount + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    private void stopTime() {
        // Cancelling stops further ticks; nulling the timer makes a second stopTime call do
        // nothing.
        if (timer != null) timer.cancel();
        timer = null;
    }


    @Override
    protected void init() {
        // Views must be bound first, because the click listeners, the slider listener and the tab
        // setup all read these fields.
        bindViews();
        onClickView();
        registerBroadcastManager();
        musicTypeAdapter = new MusicTypeAdapter("preset");
        eqManager = EQManager.getInstance(getActivity());
        // Slider range 0–32; the chosen level is later written as a single int8, which 32 fits.
        volume_seek_bar.setMax(32);
        intiData();
        initMagicIndicator();
        rv_music_type.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        volume_seek_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down the scroll view may not take the drag, so vertical
                // movement stays on the slider; returning false leaves the event to the slider
                // itself.
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // renderEQ rebuilds presetEQList before modifyPresetEQ marks the device's current preset
        // in it, so this order matters; the view then goes back to the main container.
        renderData();
        renderEQ();
        modifyPresetEQ();
        switchMainContainer("mainView");
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentNewMusicControlBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: MusicControlFragment");
        // Receivers stay registered until the fragment object is destroyed, so they can run while
        // no view exists; powerAndVolumeChange checks the views for null for that case.
        unRegisterBroadcastManager();
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The "data" extra names which entity field changed; NSXUPDATE refreshes the
                // preset marks, resets the chart and clears eqParamsLoading so another preset can
                // be tapped at once.
                if ("ACTION_POWER_AND_VOLUME_NEW".equals(action)) {
                    String data = intent.getStringExtra("data");
                    if (!StringUtils.isEmpty(data)) {
                        powerAndVolumeChange(data);
                    }
                } else if ("NSXUPDATE".equals(action)) {
                    modifyPresetEQ();
                    setFragmentActivityName(true);
                    eqParamsLoading = false;
                }
            }
        });
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    private void renderData() {
        // lastValue is reset as well, so a later unmute returns to the device's level rather than
        // an older slider value.
        lastValue = initializedEntity.getMainOutputVolume();
        mainVolum = initializedEntity.getMainOutputVolume();
        volume_seek_bar.setProgress(initializedEntity.getMainOutputVolume());
        setModel(initializedEntity.getOutputModel());
    }

    /**
     * Picks one of eleven icons in 10-point bands: 85 gives p90, 100 gives p100, 5 gives p10 and 0
     * gives p0. A value outside 0–100 leaves the icon unchanged, while the text always shows the
     * value with a percent sign.
     */
    private void setPowerImage(int value) {
        if (value >= 90 && value <= 100) {
            iv_power.setImageResource(R.mipmap.p100);
        } else if (value >= 80 && value < 90) {
            iv_power.setImageResource(R.mipmap.p90);
        } else if (value >= 70 && value < 80) {
            iv_power.setImageResource(R.mipmap.p80);
        } else if (value >= 60 && value < 70) {
            iv_power.setImageResource(R.mipmap.p70);
        } else if (value >= 50 && value < 60) {
            iv_power.setImageResource(R.mipmap.p60);
        } else if (value >= 40 && value < 50) {
            iv_power.setImageResource(R.mipmap.p50);
        } else if (value >= 30 && value < 40) {
            iv_power.setImageResource(R.mipmap.p40);
        } else if (value >= 20 && value < 30) {
            iv_power.setImageResource(R.mipmap.p30);
        } else if (value >= 10 && value < 20) {
            iv_power.setImageResource(R.mipmap.p20);
        } else if (value > 0 && value < 10) {
            iv_power.setImageResource(R.mipmap.p10);
        } else if (value == 0) {
            iv_power.setImageResource(R.mipmap.p0);
        }
        tv_power.setText(String.valueOf(value).concat("%"));
    }

    /**
     * Any other data string is ignored.
     */
    private void powerAndVolumeChange(String data) {
        switch (data) {
            case "power":
                if (iv_power != null) {
                    // The power icon and text are shown on the first power report if they were
                    // hidden.
                    if (iv_power.getVisibility() == View.GONE) {
                        iv_power.setVisibility(View.VISIBLE);
                        tv_power.setVisibility(View.VISIBLE);
                    }
                    setPowerImage(initializedEntity.getPower());
                }
                break;
            case "mainOutputVolume":
                int mainOutputVolume = initializedEntity.getMainOutputVolume();
                // Keeping mainVolum equal to the device value means a later drag that ends on this
                // same level sends nothing.
                mainVolum = mainOutputVolume;
                lastValue = mainOutputVolume;
                //要判断是否为空 不然会崩
                if (volume_seek_bar != null) {
                    volume_seek_bar.setProgress(mainOutputVolume);
                }
                break;
        }
    }

    private void onListenMainVolumChange() {
        // While unmuted, every progress change, including programmatic ones, is stored as
        // lastValue. While muted, a user drag unmutes. Changes not made by the user return before
        // vibration and sending.
        volume_seek_bar.setOnChangeListener(new HomeSeekBar.OnChangeListener() {
            @Override
            public void onProgressChanged(int progress, float mapValue, boolean fromUser) {
                if (isSound) {
                    lastValue = progress;
                } else {
                    if (fromUser) {
                        isSound = true;
                        iv_home_sound.setImageResource(R.mipmap.sound_on);
                    }
                }
                if (!fromUser) {

                    return;
                }
                //值不相等才振动
                if (mainVolum != progress) {
                    vibratorUtils.vibrate(20, 130);
                }
                // The task is handed to functionUtil.debounce with an 80 ms delay and rechecks
                // mainVolum when it runs, so a level equal to the one already sent is not sent
                // again.
                functionUtil.debounce(new TimerTask() {
                    @Override
                    public void run() {
                        if (mainVolum != progress) {
                            mainVolum = progress;
                            int mainOutVolume = mainVolum;
                            broadcastManager.sendBlueBroadcast(6, 6, ByteUtils.writeToInt8(mainOutVolume));
                        }
                    }
                }, 80);
            }

            @Override
            public void onSingleTapUp() {
            }

            @Override
            public void onStartTrackingTouch(boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(boolean fromUser) {
            }
        });
    }


    private void renderEQ() {
        // Four fixed presets with ids 1–4 replace the manager's preset list on every resume.
        ArrayList<EQEntity> eq = new ArrayList<EQEntity>(
                Arrays.asList(
                        new EQEntity("FGS.", 1),
                        new EQEntity("STR.", 2),
                        new EQEntity("BAND", 3),
                        new EQEntity("SOLO", 4)
                )
        );
        eqManager.setPresetEQList(eq);
        presetEQList = eqManager.getPresetEQList();
        // An old position of -1 means no row was selected yet; otherwise the fresh entry at that
        // row is cleared before the current preset is marked again.
        if (musicTypeAdapter.getOldPosition() > -1) {
            presetEQList.get(musicTypeAdapter.getOldPosition()).setSelected(false);
        }
        musicTypeAdapter.setNewData(presetEQList);
        setOnItemClickListener();
        if (rv_music_type != null) {
            // Detaching and reattaching the adapter makes the grid rebind every item with the new
            // list.
            rv_music_type.setAdapter(null);
            rv_music_type.setAdapter(musicTypeAdapter);
            // Runs after layout so getWidth returns the measured width. The margin centres the
            // grid: a 1080 px screen and an 800 px grid give leftMargin 140. The parent's params
            // must be LinearLayout.LayoutParams for the cast.
            rv_music_type.post(new Runnable() {
                @Override
                public void run() {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int w = dm.widthPixels;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_music_type.getLayoutParams();
                    layoutParams.leftMargin = (w - rv_music_type.getWidth()) / 2;
                    rv_music_type.setLayoutParams(layoutParams);
                }
            });
            addOnItemTouchListener();
        }
    }

    /**
     * True while a preset switch is pending; it blocks further taps until a NSXUPDATE broadcast or
     * the 500 ms task in cancleLoading clears it.
     */
    private boolean eqParamsLoading = false;

    private void cancleLoading() {
        functionUtil.debounce(new TimerTask() {
            @Override
            public void run() {
                eqParamsLoading = false;
            }
        }, 500);
    }

    private void setOnItemClickListener() {
        musicTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps during a pending switch are dropped, so only one preset request is in
                // flight.
                if (eqParamsLoading) return;
                eqParamsLoading = true;
                cancleLoading();
                vibratorUtils.vibrate();
                if (currentContainer != "EQView") switchMainContainer("EQView");
                //输出模式为1时使用后四个预设
                int realPosition = initializedEntity.getOutputModel() == 1 ? position + 4 : position;
                broadcastManager.sendBlueBroadcast(6, 4, ByteUtils.writeToInt8(realPosition));
            }
        });
    }

    private void addOnItemTouchListener() {
        rv_music_type.addOnItemTouchListener(new RecyclerItemClickListener(rv_music_type) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent startEvent, MotionEvent endEvent) {

            }

            @Override
            public void onItemLongClick(RecyclerView recyclerView, RecyclerView.ViewHolder vh) {
                // A long press only vibrates; taps are handled by the adapter's click listener.
                vibratorUtils.vibrate();
            }
        });
    }

    /**
     * Puts the manager's current EQ, marked selected, at the device's preset index. It then clears
     * the previously selected row and refreshes both rows. presetIndex must be a valid index in
     * presetEQList, or set throws.
     */
    private void modifyPresetEQ() {
        setModel(initializedEntity.getOutputModel());
        int presetIndex = initializedEntity.getPresetIndex();
        EQEntity newEQ = eqManager.getCurrentEQ();
        newEQ.setSelected(true);
        presetEQList.set(presetIndex, newEQ);
        int oldPosition = musicTypeAdapter.getOldPosition();
        // On the first call the old position is -1, so only the new row is refreshed below.
        if (oldPosition != -1) {
            musicTypeAdapter.getData().get(oldPosition).setSelected(false);
            musicTypeAdapter.getData().get(presetIndex).setSelected(true);
            musicTypeAdapter.notifyItemChanged(oldPosition);
        }
        musicTypeAdapter.setOldPosition(presetIndex);
        musicTypeAdapter.notifyItemChanged(presetIndex);
    }

    private void intiData() {
        // The entity and vibrator must exist before the slider listener is attached, because the
        // listener uses both.
        initializedEntity = InitializedEntity.getInstance(getContext());
        vibratorUtils = new VibratorUtils(getActivity());
        onListenMainVolumChange();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }

    /**
     * Does nothing until initMagicIndicator has created masterFragment; isReset also
     * re-initialises its chart data.
     */
    private void setFragmentActivityName(boolean isReset) {
        if (masterFragment != null) {
            masterFragment.setActivityName("homeActivity");
            if (isReset) {
                masterFragment.initChartData();
            }
        }
    }

    private TabViewPagerAdapter tabViewPagerAdapter;

    /**
     * Builds a single tab holding HomeMasterFragment. Selecting a tab passes its index to
     * setModel, and index 0 matches neither case there, so the label keeps its text.
     */
    private void initMagicIndicator() {
        values.add(mContext.getResources().getString(R.string.guitar));
        masterFragment = new HomeMasterFragment();
        setFragmentActivityName(false);
        fragments.add(masterFragment);
        tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragments, values);
        viewpager.setAdapter(tabViewPagerAdapter);
        MagicIndicatorUtil.initMagicIndicator(getContext(), mag_view, viewpager, R.color.new_main_bg, false, values, 16, R.color.color86858A, R.color.white, R.color.new_main_bg, true, 3, 15, new MagicIndicatorUtil.HandlePageListener() {
            @Override
            public void handleSelected(int index) {
                setModel(index);
                viewpager.setCurrentItem(index);
            }
        });
    }

    /**
     * Model 1 shows the trans label and model 2 the stage label, both in the same colour; any
     * other value leaves the label as it is.
     */
    private void setModel(int model) {
        switch (model) {
            case 1:
                tv_stage.setText(R.string.trans);
                tv_stage.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
                break;
            case 2:
                tv_stage.setText(R.string.stage);
                tv_stage.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
                break;
        }
    }

    /**
     * The main view shows the init elements and effects container and hides the top line; the EQ
     * view does the reverse and resets the chart. Any other string only updates currentContainer.
     */
    private void switchMainContainer(String to) {
        currentContainer = to;
        switch (to) {
            case "mainView":
                ll_init_ele.setVisibility(View.VISIBLE);
                effecter_container.setVisibility(View.VISIBLE);
                ll_top_line.setVisibility(View.GONE);
                break;
            case "EQView":
                setFragmentActivityName(true);
                ll_init_ele.setVisibility(View.GONE);
                effecter_container.setVisibility(View.GONE);
                ll_top_line.setVisibility(View.VISIBLE);
                break;
        }
    }

    //监听点击
    public void onClickView() {
        // Each entry opens its own activity from mActivity.
        binding.btnCustomEq.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, CustomeEqActivity.class));
        });
        binding.llEffects.setOnClickListener(v->{
            startActivity(new Intent(mActivity, EffectsNSXActivity.class));
        });
        binding.llDrum.setOnClickListener(v->{
            startActivity(new Intent(mActivity, NewDrumActivity.class));
        });
        binding.llMetronome.setOnClickListener(v->{
            startActivity(new Intent(mActivity, MetronomeActivity.class));
        });
        binding.llTruner.setOnClickListener(v->{
            startActivity(new Intent(mActivity, TurnerActivity.class));
        });
        binding.llLoop.setOnClickListener(v->{
            startActivity(new Intent(mActivity, LoopActivity.class));
        });
        binding.ivHomeSound.setOnClickListener(v -> {
            // isSound is cleared before setProgress(0), so if the slider listener fires it does
            // not overwrite lastValue with 0, and unmute can restore the earlier level.
            if (isSound) {
                //点击为静音
                isSound = false;
                iv_home_sound.setImageResource(R.mipmap.sound_off);
                volume_seek_bar.setProgress(0);
                mainVolum = 0;
                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_MAIN_VOLUME.getCode(), 0);
            } else {
                //当前为静音 则点击-->取消静音
                isSound = true;
                iv_home_sound.setImageResource(R.mipmap.sound_on);
                volume_seek_bar.setProgress(lastValue);
                mainVolum = lastValue;
                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_MAIN_VOLUME.getCode(), mainVolum);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_music_control;
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }
}
