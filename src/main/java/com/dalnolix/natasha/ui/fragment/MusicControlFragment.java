/*
 * Main control screen for a connected audio device. It binds three seek bars (main, pickup and mic
 * volume) to debounced Bluetooth commands sent through BroadcastManager, and renders the preset
 * and custom EQ lists from InitializedEntity and EQManager. It also answers device broadcasts such
 * as init finished, power and volume, EQ mode and params, work mode and the global effect switch.
 * Views are looked up in onCreateView, then init registers the receiver, builds the adapters,
 * renders device values and attaches listeners, and onResume rebuilds the EQ lists on every
 * return. Separately, a timer counts the seconds between onStart and onStop and uploads that
 * count.
 */
package com.dalnolix.natasha.ui.fragment;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.MusicTypeAdapter;
import com.dalnolix.natasha.adapter.TabViewPagerAdapter;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.ble.ChartEntity;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentMusicControlBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.ui.CustomeEqActivity;
import com.dalnolix.natasha.ui.EffectsActivity;
import com.dalnolix.natasha.ui.LoopActivity;
import com.dalnolix.natasha.ui.MetronomeActivity;
import com.dalnolix.natasha.ui.NewDrumActivity;
import com.dalnolix.natasha.ui.TurnerActivity;
import com.dalnolix.natasha.utils.BigDecimalUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.EQ.RecycleViewOnDragListener;
import com.dalnolix.natasha.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.natasha.utils.FunctionUtil;
import com.dalnolix.natasha.utils.MagicIndicatorUtil;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.VibratorUtils;
import com.dalnolix.natasha.utils.effect.EffectDTO;
import com.dalnolix.natasha.view.HomeSeekBar;
import com.dalnolix.natasha.view.VerticalSeekBar;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.LocaleManager;

public class MusicControlFragment extends BaseFragment {

    /**
     * Log tag used by the Log.e calls in this fragment.
     */
    private static final String TAG = "MusicControlFragment";
    /**
     * Parallel to values: index i holds the tab page whose title is values[i]; both are filled
     * together in initMagicIndicator and handed to TabViewPagerAdapter.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    /**
     * Grid adapter for the four device presets; its old position (-1 when nothing is selected) is
     * the selected preset index that the click handlers and switchPresetEQMode move around.
     */
    MusicTypeAdapter musicTypeAdapter;
    /**
     * Horizontal adapter for custom EQs; item 0 is the "add" tile, so real custom entries start at
     * index 1.
     */
    MusicTypeAdapter customMusicTypeAdapter;
    /**
     * Adapter for the four effect toggle tiles; newRenderEQ replaces it with a new instance on
     * every run.
     */
    MusicTypeAdapter newMusicTypeAdapter;
    /**
     * Mute state of the main volume; while false the device has been sent 0 and lastValue keeps
     * the volume to restore on unmute.
     */
    private boolean isSound = true;
    /**
     * Replaced in renderEQ by the list returned from eqManager.getPresetEQList(); the selection
     * flags set on its items drive the preset grid highlight.
     */
    private ArrayList<EQEntity> presetEQList = new ArrayList<>();
    private ArrayList<EQEntity> customEQList = new ArrayList<>();
    /**
     * vVolum, micVolum and mainVolum hold the last value sent or received per channel, so the
     * debounced senders can skip repeats; lastValue is the main volume that unmute restores.
     */
    private int vVolum, micVolum, mainVolum, lastValue;
    EffectDTO effectDTO;
    /**
     * Raw payload of the most recent characteristic notification received in onReady's notify
     * callback.
     */
    byte[] value;
    /**
     * param1 to param3 hold the float32 encodings of the three effect parameters sent with an
     * effect switch command in newRenderEQ.
     */
    private byte[] param1;
    private byte[] param2;
    private byte[] param3;
    private BleDevice bleDevice;
    private List<BluetoothGattService> gattServices;
    /**
     * Device state singleton assigned in intiData; renderData, setModel, the receiver and the
     * click handlers all read it, so intiData must run before any of them.
     */
    private InitializedEntity initializedEntity;
    /**
     * Hex text buffer that the notify callback appends incoming bytes to; stringBuilders receives
     * a trimmed copy of it. All of these builders are created empty in intiData.
     */
    private StringBuilder stringBuilder;
    private StringBuilder stringBuilders;
    private StringBuilder stringBuilder1;
    private StringBuilder stringBuilder2;
    private StringBuilder stringBuilder5;
    private StringBuilder stringBuilder6;
    private StringBuilder stringBuilder7;
    private StringBuilder stringBuilder8;
    private StringBuilder stringBuilder9;
    private StringBuilder stringBuilder3;
    private EQManager eqManager;
    private Ble<BleDevice> ble;
    private ChartEntity chartEntity;
    private final Random random = new Random(System.currentTimeMillis());
    private HomeMasterFragment masterFragment;
    private HomeMusicFragment musicFragment;
    /**
     * Sends device commands through sendBlueBroadcast and delivers device events to the receiver
     * registered in registerBroadcastManager.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * Registered as one group in registerBroadcastManager and removed with the same array in
     * onDestroy; an action added here needs a matching branch in onReceive to have any effect.
     */
    private final String[] broadcastActions = {
            "ACTION_EFFECT_SWITCH_CHANGE_All",
            "ACTION_EFFECT_SWITCH_CHANGE",
            "CONNECT_INIT_FINISH",
            "ACTION_INIT_FINISH",
            "ACTION_POWER_AND_VOLUME",
            "ACTION_EQ_PRESET_MODE",
            "ACTION_EQ_PRESET_PARAMS",
            "ACTION_EQ_CUSTOM_PARAMS",
            "ACTION_WORK_MODE_CHANGE"
    };
    private TabViewPagerAdapter tabViewPagerAdapter;
    private ChartEntity.mainEQ mainEQ;
    /**
     * Mirrors the global effect switch; set from the stored state in intiData, from device
     * broadcasts, and flipped by the effecter click after its command is sent.
     */
    private boolean globalEffectFlag = true;
    /**
     * Either "mainView" or "EQView", written only by switchMainContainer; the click handlers read
     * it to decide whether to switch views or just refresh the charts.
     */
    private String currentContainer = "mainView";
    private VibratorUtils vibratorUtils;
    /**
     * Gate that drops further EQ taps while a request is in flight; the params broadcasts clear
     * it, and cancleLoading clears it after 500 ms as a fallback.
     */
    private boolean eqParamsLoading = false;
    /**
     * Seconds counted by the timer task from onStart; read in onStop after the timer is cancelled.
     */
    private int timeCount = 0;
    private Timer timer = null;
    private TimerTask task = null;

    @Override
    public void onStart() {
        super.onStart();
        // Reset before starting, so each visible session is counted from zero rather than added to
        // the previous one.
        timeCount = 0;
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelled before the upload so timeCount no longer changes while it is being read.
        stopTime();
        //上传时长
        String doubleId = SPUtils.getInstance().getString("doubleId");
        // Reads the stored id; an empty value means there is nothing to attribute the duration to.
        Log.e("doubleId", doubleId);

        // The upload is skipped entirely when no id is stored; the session count is then
        // discarded, since onStart resets it.
        if(!StringUtils.isEmpty(doubleId)){
            // Sends the literal type "2" and the count as a decimal string; both outcomes are only
            // logged and a failed upload is not retried.
            HomeRepository.get().statisticalDuration(doubleId, "2", timeCount + "").compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                @Override
                public void onSuccess(Result result) {
                    Log.e("请求成功:", GsonUtils.toJson(result));
                }

                @Override
                public void onFailure(ApiException e) {
                    Log.e("请求失败:", e.getMessage());
                }
            });
        }
    }

    /**
     * 开启定时器
     */
    private void startTime() {
        // Creates a new Timer on each call because a cancelled java.util.Timer cannot be scheduled
        // again; stopTime cancels it and drops the reference.
        timer = new Timer();
        // Runs on the Timer's own thread once per second starting at once, so the first tick fires
        // at 0 ms; a session of 3.5 s gets ticks at 0, 1000, 2000 and 3000 ms, giving a count of
        // 4.
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    timeCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * 结束定时器
     */
    private void stopTime() {
        // Guarded because stopTime can run without a matching startTime; cancel discards the
        // scheduled task so timeCount stops growing.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Returns a binding for the base class, while the fields below are looked up by id in
     * onCreateView from the layout named by getLayoutId.
     */
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMusicControlBinding.inflate(inflater, container, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_control;
    }

    /**
     * View fields filled in onCreateView; they are null until then, which is why
     * powerAndVolumeChange checks some of them before use.
     */
    ViewPager viewpager;
    MagicIndicator mag_view;
    RelativeLayout effecter_container;
    LinearLayout ll_top_line;
    RecyclerView rv_music_type;
    RecyclerView rv_custom_music_type;
    RelativeLayout eq_remove_bar;
    VerticalSeekBar spring_voice_progress_view;
    VerticalSeekBar spring_progress_guitar_view;
    ImageView iv_back;
    ImageView iv_home_sound;
    TextView tv_music_volume;
    LinearLayout ll_right;
    TextView pickup_label;
    TextView mic_label;
    ImageView iv_power;
    TextView tv_power;
    ImageView iv_power_right;
    TextView tv_power_right;
    ScrollView scrollView;
    HomeSeekBar mic_seek_bar;
    HomeSeekBar v_seek_bar;
    HomeSeekBar volume_seek_bar;
    ShapeTextView tv_stage;
    ShapeTextView effecter;
    Button btn_custom_eq;
    RecyclerView rv_new_music_type;

    LinearLayout ll_effects;
    LinearLayout ll_drum;
    LinearLayout ll_metronome;
    LinearLayout ll_truner;
    LinearLayout ll_loop;
    LinearLayout ll_init_ele;

    /**
     * Activity captured in onCreateView and used for string and colour resources in renderEQ,
     * addCustomEQ, setModel and setEffecter.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout directly rather than through the binding, then caches each child
        // view in a field.
        View view = inflater.inflate(getLayoutId(), container, false);
        viewpager = view.findViewById(R.id.viewpager);
        mag_view = view.findViewById(R.id.mag_view);
        effecter_container = view.findViewById(R.id.effecter_container);
        ll_top_line = view.findViewById(R.id.ll_top_line);
        rv_music_type = view.findViewById(R.id.rv_music_type);
        rv_custom_music_type = view.findViewById(R.id.rv_custom_music_type);
        eq_remove_bar = view.findViewById(R.id.eq_remove_bar);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
        spring_progress_guitar_view = view.findViewById(R.id.spring_progress_guitar_view);
        tv_music_volume = view.findViewById(R.id._music_volume);
        iv_home_sound = view.findViewById(R.id.iv_home_sound);
        iv_power = view.findViewById(R.id.iv_power);
        tv_power = view.findViewById(R.id.tv_power);
        iv_power_right = view.findViewById(R.id.iv_power_right);
        tv_power_right = view.findViewById(R.id.tv_power_right);
        ll_right = view.findViewById(R.id.ll_right);
        pickup_label = view.findViewById(R.id.pickup_label);
        mic_label = view.findViewById(R.id.mic_label);
        scrollView = view.findViewById(R.id.scrollView);
        mic_seek_bar = view.findViewById(R.id.mic_seek_bar);
        v_seek_bar = view.findViewById(R.id.v_seek_bar);
        volume_seek_bar = view.findViewById(R.id._seek_bar);
        tv_stage = view.findViewById(R.id.tv_stage);
        effecter = view.findViewById(R.id.effecter);

        btn_custom_eq = view.findViewById(R.id.btn_custom_eq);
        rv_new_music_type = view.findViewById(R.id.rv_new_music_type);

        ll_effects = view.findViewById(R.id.ll_effects);
        ll_drum = view.findViewById(R.id.ll_drum);
        ll_metronome = view.findViewById(R.id.ll_metronome);
        ll_truner = view.findViewById(R.id.ll_truner);
        ll_loop = view.findViewById(R.id.ll_loop);

        iv_back = view.findViewById(R.id.iv_back);
        ll_init_ele = view.findViewById(R.id.ll_init_ele);
        volume_seek_bar.setVisibly(1);

        // Set before bindClickListener so any code that needs resources after this point finds a
        // context.
        this.mContext = getActivity();
        bindClickListener();

        return view;
    }

    /**
     * Wires the five tool tiles to their activities, the back icon to the main view, the custom EQ
     * button, and the mute toggle.
     */
    private void bindClickListener() {
        ll_effects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, EffectsActivity.class));
            }
        });

        ll_drum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, NewDrumActivity.class));
            }
        });

        ll_metronome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MetronomeActivity.class));
            }
        });

        ll_truner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, TurnerActivity.class));
            }
        });

        ll_loop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, LoopActivity.class));
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMainContainer("mainView");
            }
        });

        btn_custom_eq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the custom EQ editor only when a preset or custom entry is selected; both
                // adapters report -1 when they have no selection.
                if (musicTypeAdapter.getOldPosition() > -1 || customMusicTypeAdapter.getOldPosition() > -1) {
                    startActivity(new Intent(mActivity, CustomeEqActivity.class));
                }
            }
        });

        iv_home_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSound) {
                    // isSound is cleared before setProgress(0), so if the bar's change listener
                    // runs it takes the muted branch and leaves lastValue intact for unmute.
                    isSound = false;
                    iv_home_sound.setImageResource(R.mipmap.sound_off);
                    volume_seek_bar.setProgress(0);
                    broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_MAIN_VOLUME.getCode(),
                            0);
                } else {
                    // Unmute restores the remembered value in the bar, the cache and the device;
                    // for example, with lastValue 40 the bar moves to 40 and 40 is sent as the
                    // main volume.
                    isSound = true;
                    iv_home_sound.setImageResource(R.mipmap.sound_on);
                    volume_seek_bar.setProgress(lastValue);
                    mainVolum = lastValue;
                    broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_MAIN_VOLUME.getCode(),
                            mainVolum);
                }
            }
        });
    }

    @Override
    protected void init() {
        // Registered first so the reply to getEQPresetMode a few lines below is not missed.
        registerBroadcastManager();
        musicTypeAdapter = new MusicTypeAdapter("preset");
        customMusicTypeAdapter = new MusicTypeAdapter("custom");
        eqManager = EQManager.getInstance(getActivity());

        // Must precede initMagicIndicator and the touch setup, since it creates initializedEntity
        // and vibratorUtils and attaches the volume listeners.
        intiData();
        initMagicIndicator();
        // Requests the device's current EQ mode; the answer comes back as ACTION_EQ_PRESET_MODE
        // and is handled by switchPresetEQMode.
        getEQPresetMode();
        // Presets and effect tiles use four-column grids; the custom list is one horizontal row
        // that scrolls.
        rv_music_type.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_new_music_type.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_custom_music_type.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));

        // While a finger is down on a seek bar the ScrollView is told not to intercept, so
        // vertical drags move the bar instead of scrolling; ACTION_UP releases that. Returning
        // false lets the bar handle the event itself.
        volume_seek_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        v_seek_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        mic_seek_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        spring_voice_progress_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        spring_progress_guitar_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });

        // Overwrites the values renderData just applied: the label shows mainVolum and all three
        // bars go to 0; onResume calls renderData again to set them from the device state.
        tv_music_volume.setText(String.valueOf(mainVolum));
        volume_seek_bar.setProgress(0);
        v_seek_bar.setProgress(0);
        mic_seek_bar.setProgress(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the device values are re-read, the EQ lists rebuilt, the current EQ
        // written into them, and the screen returned to the main view.
        renderData();
        renderEQ();
        modifyPresetEQ();
        switchMainContainer("mainView");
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
        // Removes the receiver using the same action array it was registered with.
        unRegisterBroadcastManager();
    }

    private void registerBroadcastManager() {
        // One receiver serves every action in broadcastActions and dispatches on the action
        // string.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if ("ACTION_INIT_FINISH".equals(action)) {
                    // After device init: re-request the EQ mode, re-render the volumes, then
                    // rename the four preset tiles from the device. This assumes a non-empty
                    // preset list has at least four items, as renderEQ builds it.
                    getEQPresetMode();
                    renderData();
                    if (presetEQList.size() > 0) {
                        presetEQList.get(0).setName(initializedEntity.getEQPreset1());
                        presetEQList.get(1).setName(initializedEntity.getEQPreset2());
                        presetEQList.get(2).setName(initializedEntity.getEQPreset3());
                        presetEQList.get(3).setName(initializedEntity.getEQPreset4());

                        eqManager.setPresetEQList(presetEQList);
                        musicTypeAdapter.notifyDataSetChanged();
                    }
                } else if ("CONNECT_INIT_FINISH".equals(action)) {
                } else if ("ACTION_POWER_AND_VOLUME".equals(action)) {
                    // The broadcast carries only the name of the changed field; the value itself
                    // is read from initializedEntity in powerAndVolumeChange.
                    String key = intent.getStringExtra("data");
                    if (StringUtils.isEmpty(key)) {
                        return;
                    }
                    powerAndVolumeChange(key);
                } else if ("ACTION_EQ_PRESET_MODE".equals(action)) {
                    switchPresetEQMode();
                } else if ("ACTION_EQ_PRESET_PARAMS".equals(action)) {
                    // Preset parameters arrived: write the current EQ into the lists, refresh both
                    // chart pages, and release the tap gate.
                    MyLog.e("获取预设参数");
                    modifyPresetEQ();
                    setFragmentActivityName(true);
                    eqParamsLoading = false;
                } else if ("ACTION_EQ_CUSTOM_PARAMS".equals(action)) {
                    eqParamsLoading = false;
                } else if ("ACTION_WORK_MODE_CHANGE".equals(action)) {
                    Log.e(TAG, "onDestroy: ACTION_WORK_MODE_CHANGE");
                    // The new output model selects how the mic bar and the stage label look.
                    setModel(initializedEntity.getOutputModel());
                } else if ("ACTION_EFFECT_SWITCH_CHANGE".equals(action)) {
                } else if ("ACTION_EFFECT_SWITCH_CHANGE_All".equals(action)) {
                    // "1" turns the global effect highlight on and any other value turns it off;
                    // the flag is kept in step so the next effecter tap sends the opposite
                    // command.
                    String data = intent.getStringExtra("data");
                    MyLog.e("全局效果器开关 = " + data);
                    setEffecter(data.equals("1"));
                    globalEffectFlag = data.equals("1");
                }
            }
        });
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }


    /**
     * mainVolum and lastValue get BigDecimalUtils.divToFloat(main volume, 100) truncated toward
     * zero by the int cast, while the seek bars receive the raw device values.
     */
    private void renderData() {
        mainVolum = (int) BigDecimalUtils.divToFloat(initializedEntity.getMainOutputVolume(), 100);
        lastValue = mainVolum;
        volume_seek_bar.setProgress(initializedEntity.getMainOutputVolume());
        v_seek_bar.setProgress(initializedEntity.getPickupVolume());
        mic_seek_bar.setProgress(initializedEntity.getMicVolume());
        setModel(initializedEntity.getOutputModel());
    }

    /**
     * 设置电池电量UI显示
     *
     * @param power
     */
    private void setPowerImage(int power) {
        if (power >= 90 && power <= 100) {
            iv_power.setImageResource(R.mipmap.p100);
        } else if (power >= 80 && power < 90) {
            iv_power.setImageResource(R.mipmap.p90);
        } else if (power >= 70 && power < 80) {
            iv_power.setImageResource(R.mipmap.p80);
        } else if (power >= 60 && power < 70) {
            iv_power.setImageResource(R.mipmap.p70);
        } else if (power >= 50 && power < 60) {
            iv_power.setImageResource(R.mipmap.p60);
        } else if (power >= 40 && power < 50) {
            iv_power.setImageResource(R.mipmap.p50);
        } else if (power >= 30 && power < 40) {
            iv_power.setImageResource(R.mipmap.p40);
        } else if (power >= 20 && power < 30) {
            iv_power.setImageResource(R.mipmap.p30);
        } else if (power >= 10 && power < 20) {
            iv_power.setImageResource(R.mipmap.p20);
        } else if (power > 0 && power < 10) {
            iv_power.setImageResource(R.mipmap.p10);
        } else if (power == 0) {
            iv_power.setImageResource(R.mipmap.p0);
        }

        tv_power.setText(String.valueOf(power).concat("%"));
    }

    /**
     * 设置电池电量UI显示
     *
     * @param power
     */
    private void setPowerImage1(int power) {
        if (power >= 90 && power <= 100) {
            iv_power_right.setImageResource(R.mipmap.p100);
        } else if (power >= 80 && power < 90) {
            iv_power_right.setImageResource(R.mipmap.p90);
        } else if (power >= 70 && power < 80) {
            iv_power_right.setImageResource(R.mipmap.p80);
        } else if (power >= 60 && power < 70) {
            iv_power_right.setImageResource(R.mipmap.p70);
        } else if (power >= 50 && power < 60) {
            iv_power_right.setImageResource(R.mipmap.p60);
        } else if (power >= 40 && power < 50) {
            iv_power_right.setImageResource(R.mipmap.p50);
        } else if (power >= 30 && power < 40) {
            iv_power_right.setImageResource(R.mipmap.p40);
        } else if (power >= 20 && power < 30) {
            iv_power_right.setImageResource(R.mipmap.p30);
        } else if (power >= 10 && power < 20) {
            iv_power_right.setImageResource(R.mipmap.p20);
        } else if (power > 0 && power < 10) {
            iv_power_right.setImageResource(R.mipmap.p10);
        } else if (power == 0) {
            iv_power_right.setImageResource(R.mipmap.p0);
        }

        tv_power_right.setText(String.valueOf(power).concat("%"));
    }

    /**
     * Each case copies the fresh value into both the cached field and the bar, so the debounced
     * sender finds progress equal to the cache and does not echo the device's own value back to
     * it.
     */
    private void powerAndVolumeChange(String key) {
        switch (key) {
            case "mainOutputVolume":
                // Local variable shadowing the field; the field is written through this.mainVolum.
                int mainVolum = initializedEntity.getMainOutputVolume();
                this.mainVolum = mainVolum;
                this.lastValue = mainVolum;
                // Views can still be null if the broadcast arrives before onCreateView has run.
                if (volume_seek_bar != null) {
                    volume_seek_bar.setProgress(mainVolum);
                }
                break;
            case "pickupVolume":
                int pickupVolume = initializedEntity.getPickupVolume();
                vVolum = pickupVolume;
                if (v_seek_bar != null) {
                    v_seek_bar.setProgress(pickupVolume);
                }
                break;
            case "power":
                // NBSG devices show the right-hand battery block and hide the stage label; all
                // other devices show the left-hand battery and the label.
                if (iv_power == null) {
                    return;
                }
                if (initializedEntity.isNBSGDevice()) {
                    iv_power.setVisibility(View.GONE);
                    tv_power.setVisibility(View.GONE);
                    ll_right.setVisibility(View.VISIBLE);
                    tv_stage.setVisibility(View.GONE);
                    setPowerImage1(initializedEntity.getPower());
                } else {
                    ll_right.setVisibility(View.GONE);
                    tv_stage.setVisibility(View.VISIBLE);
                    iv_power.setVisibility(View.VISIBLE);
                    tv_power.setVisibility(View.VISIBLE);
                    setPowerImage(initializedEntity.getPower());
                }
                break;
            case "micVolume":
                int micVolume = initializedEntity.getMicVolume();
                this.micVolum = micVolume;
                if (mic_seek_bar != null) {
                    mic_seek_bar.setProgress(micVolume);
                }
                break;
            default:
                break;
        }
    }

    /**
     * One debounce helper shared by the three volume bars and cancleLoading.
     */
    private final FunctionUtil functionUtil = new FunctionUtil();
    private final boolean fromUser = false;
    private final byte aiByte = 0x00;

    /**
     * Each bar vibrates when its value differs from the cache, then hands FunctionUtil.debounce a
     * task with an 80 ms delay. When that task runs it sends the value only if it still differs
     * from the cache, and then updates the cache.
     */
    private void onListenMainVolumChange() {
        v_seek_bar.setOnChangeListener(new HomeSeekBar.OnChangeListener() {
            @Override
            public void onStartTrackingTouch(boolean touchingUp) {

            }

            @Override
            public void onProgressChanged(int progress, float progressFloat, boolean fromUser) {
                if (vVolum != progress) {
                    vibratorUtils.vibrate(20, 130);
                }
                functionUtil.debounce(new TimerTask() {
                    @Override
                    public void run() {
                        // Compared again inside the task because the cache may have been updated
                        // by another task or by a device broadcast during the delay.
                        if (vVolum == progress) return;
                        vVolum = progress;
                        broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_PICKUP_VOLUME.getCode(),
                                progress);
                    }
                }, 80);
            }

            @Override
            public void onStopTrackingTouch(boolean touchDone) {

            }

            @Override
            public void onSingleTapUp() {

            }
        });
        mic_seek_bar.setOnChangeListener(new HomeSeekBar.OnChangeListener() {
            @Override
            public void onStartTrackingTouch(boolean touchingUp) {
            }

            @Override
            public void onProgressChanged(int progress, float progressFloat, boolean fromUser) {
                if (micVolum != progress) {
                    vibratorUtils.vibrate(20, 130);
                }
                functionUtil.debounce(new TimerTask() {
                    @Override
                    public void run() {
                        if (micVolum == progress) return;
                        micVolum = progress;
                        broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_MIC_VOLUME.getCode(),
                                progress);
                    }
                }, 80);
            }

            @Override
            public void onStopTrackingTouch(boolean touchDone) {

            }

            @Override
            public void onSingleTapUp() {
            }
        });

        volume_seek_bar.setOnChangeListener(new HomeSeekBar.OnChangeListener() {
            @Override
            public void onStartTrackingTouch(boolean touchingUp) {
                LogUtils.e(touchingUp);
            }

            @Override
            public void onProgressChanged(int progress, float progressFloat, boolean fromUser) {
                // When not muted, every change updates the restore value. When muted, the first
                // user move only flips the icon and the flag, so lastValue is updated from the
                // next change onward.
                if (isSound) {
                    lastValue = progress;
                } else {
                    if (fromUser) {
                        isSound = true;
                        iv_home_sound.setImageResource(R.mipmap.sound_on);
                    }
                }
                // Label update and vibration happen only on a real change against mainVolum, so
                // repeated callbacks with the same value stay silent.
                if (mainVolum != progress) {
                    tv_music_volume.setText(String.valueOf(progress));
                    vibratorUtils.vibrate(20, 130);
                }
                functionUtil.debounce(new TimerTask() {
                    @Override
                    public void run() {
                        if (mainVolum == progress) return;
                        mainVolum = progress;
                        broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.SET_MAIN_VOLUME.getCode(),
                                mainVolum);
                    }
                }, 80);

            }

            @Override
            public void onStopTrackingTouch(boolean touchDone) {

            }

            @Override
            public void onSingleTapUp() {
            }
        });
    }


    /**
     * effectDTOS holds the effects of the current EQ from EffectDTO.getList, rebuilt in
     * newRenderEQ; the effect tiles store indexes into it. scrollPos is the matched custom index
     * that renderEQ scrolls to.
     */
    EffectDTO oldEffectDTO = null;
    List<EffectDTO> effectDTOS;
    Integer scrollPos;
    /**
     * Called by the drag helper: the remove bar is shown while a drag is active and hidden
     * afterwards; in the EQ view the chart pages are refreshed as well.
     */
    private final RecycleViewOnDragListener.DragListenerCallback switchRemoveBar = new RecycleViewOnDragListener.DragListenerCallback() {
        @Override
        public void call(boolean enable) {
            if (enable) {
                eq_remove_bar.setVisibility(View.VISIBLE);
            } else {
                eq_remove_bar.setVisibility(View.GONE);
            }
            if (currentContainer == "EQView") {
                setFragmentActivityName(true);
            }
        }
    };

    /**
     * Used to post the delayed EQ save after an effect toggle.
     */
    Handler handler = new Handler();

    /**
     * Saves the EQ parameters; posted 100 ms after an effect switch command.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            eqManager.saveEQParams();
        }
    };

    /**
     * Wraps newRenderEQ so it can be posted to the handler.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            newRenderEQ();
        }
    };

    /**
     * Builds four fixed slots, in order reverb, chorus, delay and compressor, from the current
     * EQ's effects matched by localized name. A slot stays null when its effect is absent, its id
     * is the effect's index in effectDTOS, and its selection mirrors the effect state.
     */
    private synchronized void newRenderEQ() {
        newMusicTypeAdapter = new MusicTypeAdapter("preset");
        effectDTOS = EffectDTO.getList(eqManager.getCurrentEQ(), 0);
        ArrayList<EQEntity> arrayList = new ArrayList<>();
        arrayList.add(null);
        arrayList.add(null);
        arrayList.add(null);
        arrayList.add(null);
        scrollPos = null;
        // Returns before any adapter binding when detached; newMusicTypeAdapter and effectDTOS
        // have already been replaced by then.
        if (getActivity() == null) return;

        String language = LocaleManager.getLanguage(getActivity());
        // For language "zh" the Chinese effect names are matched and otherwise the English ones;
        // both branches fill the same four slots. A null language leaves all four slots null.
        if (language != null) {
            if ("zh".equals(language)) {
                for (int i = 0; i < effectDTOS.size(); i++) {
                    switch (effectDTOS.get(i).getCnName()) {
                        case "混响":
                            EQEntity eqReverb = new EQEntity(effectDTOS.get(i).getCnName());
                            eqReverb.setId(i);
                            if (effectDTOS.get(i).getState()) {
                                eqReverb.setSelected(true);
                            }
                            arrayList.set(0, eqReverb);
                            break;
                        case "合唱":
                            EQEntity eqChorus = new EQEntity(effectDTOS.get(i).getCnName());
                            eqChorus.setId(i);
                            if (effectDTOS.get(i).getState()) {
                                eqChorus.setSelected(true);
                            }
                            arrayList.set(1, eqChorus);
                            break;
                        case "延时":
                            EQEntity eqDelay = new EQEntity(effectDTOS.get(i).getCnName());
                            eqDelay.setId(i);
                            if (effectDTOS.get(i).getState()) {
                                eqDelay.setSelected(true);
                            }
                            arrayList.set(2, eqDelay);
                            break;
                        case "压缩":
                            EQEntity eqCo = new EQEntity(effectDTOS.get(i).getCnName());
                            eqCo.setId(i);
                            if (effectDTOS.get(i).getState()) {
                                eqCo.setSelected(true);
                            }
                            arrayList.set(3, eqCo);
                            break;
                    }
                }
            } else {
                for (int i = 0; i < effectDTOS.size(); i++) {
                    switch (effectDTOS.get(i).getEnName()) {
                        case "REVERB":
                            EQEntity eqReverb = new EQEntity(effectDTOS.get(i).getEnName());
                            eqReverb.setId(i);
                            if (effectDTOS.get(i).getState()) {
                                eqReverb.setSelected(true);
                            }
                            arrayList.set(0, eqReverb);
                            break;
                        case "CHORUS":
                            EQEntity eqChorus = new EQEntity(effectDTOS.get(i).getEnName());
                            eqChorus.setId(i);
                            if (effectDTOS.get(i).getState()) {
                                eqChorus.setSelected(true);
                            }
                            arrayList.set(1, eqChorus);
                            break;
                        case "DELAY":
                            EQEntity eqDelay = new EQEntity(effectDTOS.get(i).getEnName());
                            eqDelay.setId(i);
                            if (effectDTOS.get(i).getState()) {
                                eqDelay.setSelected(true);
                            }
                            arrayList.set(2, eqDelay);
                            break;
                        case "COMP":
                            EQEntity eqCo = new EQEntity(effectDTOS.get(i).getEnName());
                            eqCo.setId(i);
                            if (effectDTOS.get(i).getState()) {
                                eqCo.setSelected(true);
                            }
                            arrayList.set(3, eqCo);
                            break;
                    }
                }
            }
        }
        MyLog.e(GsonUtils.toJson(arrayList));
        eqManager.setNewCustomEQList(arrayList);
        newMusicTypeAdapter.setNewData(eqManager.getNewCustomEQList());
        if (rv_new_music_type != null) {
            rv_new_music_type.setAdapter(null);
            rv_new_music_type.setAdapter(newMusicTypeAdapter);

            // Posted so the RecyclerView has been measured: the left margin centres the grid, for
            // example (1080 - 800) / 2 = 140 px. The change duration of 0 makes notifyItemChanged
            // redraw without the crossfade animation.
            rv_new_music_type.post(new Runnable() {
                @Override
                public void run() {
                    int phoneWidth = getResources().getDisplayMetrics().widthPixels;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_new_music_type.getLayoutParams();
                    params.leftMargin = (phoneWidth - rv_new_music_type.getWidth()) / 2;
                    rv_new_music_type.setLayoutParams(params);
                    rv_new_music_type.getItemAnimator().setChangeDuration(0);
                }
            });

        }

        newMusicTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<EQEntity> list = eqManager.getNewCustomEQList();

                // The tile's id indexes effectDTOS, so a tile reaches its effect even though the
                // slot order differs from the effect list order.
                effectDTO = effectDTOS.get(list.get(position).getId());
                MyLog.e(list.get(position).getId() + "----");
                MyLog.e(list.get(position).getName() + "----");
                String index = effectDTO.getIndex();
                // Chorus (slot 1) and delay (slot 2) exclude each other: tapping either one is
                // refused with a toast while the other is on.
                if (position == 1) {
                    if (effectDTOS.get(list.get(2).getId()).getState()) {
                        ToastUtils.show(getResources().getString(R.string.same_open));
                        return;
                    }
                } else if (position == 2) {
                    if (effectDTOS.get(list.get(1).getId()).getState()) {
                        ToastUtils.show(getResources().getString(R.string.same_open));
                        return;
                    }
                }

                List<EffectDTO.Switch> switchList = effectDTO.getSwitchList();
                // The index string names three switches: its first digit, its second digit, and
                // everything after them, so "013" gives 0, 1 and 3 and "0112" gives 0, 1 and 12.
                // Each switch angle becomes a float that is written as four float32 bytes.
                int v1 = Integer.parseInt(index.substring(0, 1));
                int v2 = Integer.parseInt(index.substring(1, 2));
                int v3 = Integer.parseInt(index.substring(2));
                param1 = com.dalnolix.natasha.utils.ByteUtils.writeToFloat32(EffectDTO.calculateValueFloat(switchList.get(v1).getAngle()));
                param2 = com.dalnolix.natasha.utils.ByteUtils.writeToFloat32(EffectDTO.calculateValueFloat(switchList.get(v2).getAngle()));
                param3 = com.dalnolix.natasha.utils.ByteUtils.writeToFloat32(EffectDTO.calculateValueFloat(switchList.get(v3).getAngle()));
                // isOpen ^ 1 flips 1 to 0 and 0 to 1; the effect, the tile and the manager's list
                // are updated to the new state before the command is sent.
                int isOpen = list.get(position).isSelected() ? 1 : 0;
                EffectDTO previousEffectDTO = oldEffectDTO;
                MyLog.e(position + "===" + effectDTO.getEffectControl());
                byte[] bytes = com.dalnolix.natasha.utils.ByteUtils.writeToInt8(isOpen ^ 1);
                effectDTO.setState((isOpen ^ 1) != 0);
                list.get(position).setSelected((isOpen ^ 1) != 0);

                eqManager.setNewCustomEQList(list);
                newMusicTypeAdapter.setNewData(list);
                // Payload order is the three parameters followed by the new on/off state as one
                // int8; the control code comes from the effect itself.
                broadcastManager.sendBlueBroadcast(effectDTO.getEffectControl(), EnumOptions.EFFECT_SWITCH.getCode(),
                        new byte[][]{param1, param2, param3, bytes}
                );

                handler.postDelayed(runnable, 100);
            }
        });
        // Drag handling is removed here; renderEQ attaches it again through setOnDragListener.
        rv_music_type.setOnDragListener(null);
        rv_custom_music_type.setOnDragListener(null);
        eq_remove_bar.setOnDragListener(null);
    }

    /**
     * Rebuilds the presets as four entries numbered 1 to 4 from the device names, loads the stored
     * custom list, restores the selection from the device mode, and binds both adapters.
     */
    private void renderEQ() {
        Integer mode = initializedEntity.getEQPresetMode();
        scrollPos = null;
        eqManager.setPresetEQList(new ArrayList<>(Arrays.asList(
                new EQEntity(initializedEntity.getEQPreset1(), 1),
                new EQEntity(initializedEntity.getEQPreset2(), 2),
                new EQEntity(initializedEntity.getEQPreset3(), 3),
                new EQEntity(initializedEntity.getEQPreset4(), 4)
        )));
        ArrayList<EQEntity> localCustomEQList = eqManager.getLocalCustomEQList();

        // On the first run (no "first" flag stored) the stored custom list is wiped once and the
        // flag is set, so later runs keep their entries.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("first"))) {
            localCustomEQList.clear();
            SPUtils.getInstance().put("CUSTOM_EQ_LIST", "");
            SPUtils.getInstance().put("first", "1");
        }

        // An empty list is seeded with the add tile named prefix + "0" and three entries numbered
        // getCustomNo()+3, +2 and +1. With getCustomNo() at 5 that gives prefix0, prefix8, prefix7
        // and prefix6.
        if (localCustomEQList.size() < 1) {
            String defaultEQName = mContext.getResources().getString(R.string.custom_prefix).concat("0");
            localCustomEQList.add(new EQEntity(defaultEQName));
            for (int i = 0; i < 3; i++) {
                String ceq_name = mContext.getResources().getString(R.string.custom_prefix).concat(String.valueOf(eqManager.getCustomNo() + (3 - i)));
                localCustomEQList.add(new EQEntity(ceq_name));
            }
        }
        eqManager.setCustomEQList(localCustomEQList);
        presetEQList = eqManager.getPresetEQList();
        customEQList = eqManager.getCustomEQList();

        // Clears the selection remembered from the previous render before the device mode is
        // applied to the new lists.
        if (musicTypeAdapter.getOldPosition() > -1) {
            presetEQList.get(musicTypeAdapter.getOldPosition()).setSelected(false);
        }
        if (customMusicTypeAdapter.getOldPosition() > -1) {
            customEQList.get(customMusicTypeAdapter.getOldPosition()).setSelected(false);
        }
        // A positive mode selects preset index mode - 1 (mode 3 selects index 2). Mode 0 selects
        // the custom entry whose UUID matches the current EQ and records it in scrollPos.
        if (mode != null) {
            if (mode > 0) {
                int position = Math.max(0, mode - 1);
                musicTypeAdapter.setOldPosition(position);
                presetEQList.get(position).setSelected(true);
            } else if (mode == 0 && !initializedEntity.getDeviceName().contains("Rocker")) {
                // Devices whose name contains "Rocker" keep no custom selection for mode 0; their
                // lists are still bound below.
                String UUID = eqManager.getCurrentEQ().getUUID();
                for (int i = 0; i < customEQList.size(); i++) {
                    if (customEQList.get(i).getUUID().equals(UUID)) {
                        customMusicTypeAdapter.setOldPosition(i);
                        customEQList.get(i).setSelected(true);
                        scrollPos = i;
                    }
                }
            }
        }
        musicTypeAdapter.setNewData(presetEQList);
        customMusicTypeAdapter.setNewData(customEQList);

        setOnItemClickListener();

        if (rv_music_type != null) {
            rv_music_type.setAdapter(null);
            rv_music_type.setAdapter(musicTypeAdapter);

            // Runs after layout: centres the preset grid, passes the same margin to the custom
            // adapter, binds the custom list, and if the match is past index 3 scrolls to one
            // before it (a match at 6 scrolls to 5).
            rv_music_type.post(new Runnable() {
                @Override
                public void run() {
                    int phoneWidth = getResources().getDisplayMetrics().widthPixels;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_music_type.getLayoutParams();
                    params.leftMargin = (phoneWidth - rv_music_type.getWidth()) / 2;
                    rv_music_type.setLayoutParams(params);
                    customMusicTypeAdapter.setMarginLeft(params.leftMargin);
                    rv_custom_music_type.setAdapter(null);
                    rv_custom_music_type.setAdapter(customMusicTypeAdapter);
                    rv_music_type.getItemAnimator().setChangeDuration(0);
                    rv_custom_music_type.getItemAnimator().setChangeDuration(0);
                    if (scrollPos != null && scrollPos > 3) {
                        rv_custom_music_type.scrollToPosition(scrollPos - 1);
                    }
                }
            });

            // Touch and drag handling are attached each time renderEQ runs with the preset grid
            // present.
            addOnItemTouchListener();
            setOnDragListener();
        }
    }

    /**
     * Fallback release of the tap gate 500 ms after it was set, in case no params broadcast
     * arrives.
     */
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
                // Gate: only one preset request at a time; cancleLoading releases it if the device
                // does not answer.
                if (eqParamsLoading) return;
                eqParamsLoading = true;
                cancleLoading();
                vibratorUtils.vibrate();
                int pos = musicTypeAdapter.getOldPosition();
                if (pos > -1) {
                    presetEQList.get(pos).setSelected(false);
                }
                EQEntity eqEntity = presetEQList.get(position);
                eqEntity.setSelected(true);
                eqEntity.setNowIndex(-1);
                // The preset number becomes the device mode; eqManager then switches the mode and
                // requests its parameters, and the reply arrives as ACTION_EQ_PRESET_PARAMS.
                int mode = eqEntity.getPersetNo();
                initializedEntity.setEQPresetMode(mode);

                eqManager.switchPresetMode();
                eqManager.getEQPresetParams();
                musicTypeAdapter.setOldPosition(position);
                musicTypeAdapter.notifyItemChanged(pos);
                musicTypeAdapter.notifyItemChanged(position);

                // Presets and custom entries are mutually exclusive, so any custom selection is
                // cleared.
                int oldpos_c = customMusicTypeAdapter.getOldPosition();
                if (oldpos_c > -1) {
                    customEQList.get(oldpos_c).setSelected(false);
                    customMusicTypeAdapter.setOldPosition(-1);
                    customMusicTypeAdapter.notifyItemChanged(oldpos_c);
                }

                if (currentContainer != "EQView") {
                    switchMainContainer("EQView");
                }
            }
        });
        customMusicTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the add tile; it skips the gate so adding entries is never blocked
                // by a pending request.
                if (position != 0) {
                    if (eqParamsLoading) return;
                    eqParamsLoading = true;
                    cancleLoading();
                }
                vibratorUtils.vibrate();
                int pos = customMusicTypeAdapter.getOldPosition();
                if (position == 0) {
                    addCustomEQ();
                } else {
                    if (pos > -1) {
                        customEQList.get(pos).setSelected(false);
                    }
                    EQEntity eqEntity = customEQList.get(position);
                    eqEntity.setSelected(true);
                    eqEntity.setNowIndex(position);
                    LogUtils.e(eqEntity.getName());
                    int mode = eqEntity.getPersetNo();
                    initializedEntity.setEQPresetMode(mode);
                    // A custom entry becomes the current EQ and its parameters are saved at once;
                    // no device reply is awaited here.
                    eqManager.setCurrentEQ(eqEntity);
                    eqManager.saveEQParams();
                    customMusicTypeAdapter.setOldPosition(position);
                    customMusicTypeAdapter.notifyItemChanged(pos);
                    customMusicTypeAdapter.notifyItemChanged(position);

                    int pos_x = musicTypeAdapter.getOldPosition();
                    if (pos_x > -1) {
                        presetEQList.get(pos_x).setSelected(false);
                        musicTypeAdapter.setOldPosition(-1);
                        musicTypeAdapter.notifyItemChanged(pos_x);
                    }
                    // switchMainContainer("EQView") refreshes the charts itself, so only the
                    // already-visible case needs the explicit refresh.
                    if (currentContainer != "EQView") {
                        switchMainContainer("EQView");
                    } else {
                        setFragmentActivityName(true);
                    }
                }
            }
        });
    }

    /**
     * A long press starts a drag through RecycleViewOnDragListener with switchRemoveBar as its
     * callback; a plain tap is handled by the adapters' click listeners instead.
     */
    private void addOnItemTouchListener() {
        rv_music_type.addOnItemTouchListener(new RecyclerItemClickListener(rv_music_type) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder vh) {
                vibratorUtils.vibrate();
                RecycleViewOnDragListener.startDrag(mContext, parent, vh, switchRemoveBar);
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e1, MotionEvent e2) {

            }
        });

        rv_new_music_type.addOnItemTouchListener(new RecyclerItemClickListener(rv_music_type) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder vh) {
                vibratorUtils.vibrate();
                RecycleViewOnDragListener.startDrag(mContext, parent, vh, switchRemoveBar);
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e1, MotionEvent e2) {

            }
        });

        rv_custom_music_type.addOnItemTouchListener(new RecyclerItemClickListener(rv_custom_music_type) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder vh) {
                // The add tile at position 0 cannot be dragged.
                if (vh.getLayoutPosition() > 0) {
                    vibratorUtils.vibrate();
                    RecycleViewOnDragListener.startDrag(mContext, parent, vh, switchRemoveBar);
                }
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e1, MotionEvent e2) {

            }
        });
    }

    /**
     * Both EQ lists take the same drop handler and the remove bar takes the removal handler;
     * newRenderEQ removes all three.
     */
    private void setOnDragListener() {
        rv_music_type.setOnDragListener(RecycleViewOnDragListener.onDragListener);
        rv_custom_music_type.setOnDragListener(RecycleViewOnDragListener.onDragListener);
        eq_remove_bar.setOnDragListener(RecycleViewOnDragListener.onDragRemoveListener);
    }

    /**
     * Mode 255 or 0 means no preset: the effect is turned off and every selection is cleared. Any
     * other mode turns the effect on and selects preset index mode - 1 when that index exists,
     * clearing the custom selection.
     */
    private void switchPresetEQMode() {
        Integer mode = initializedEntity.getEQPresetMode();
        if (mode == null) return;
        if (mode == 255 || mode == 0) {
            int oldpos, oldpos_c;
            initializedEntity.setOpen(false);
            globalEffectFlag = false;
            setEffecter(false);
            oldpos = musicTypeAdapter.getOldPosition();
            if (oldpos > -1) {
                presetEQList.get(oldpos).setSelected(false);
            }
            musicTypeAdapter.notifyItemChanged(oldpos);
            oldpos_c = customMusicTypeAdapter.getOldPosition();
            if (oldpos_c > -1) {
                customEQList.get(oldpos_c).setSelected(false);
                customMusicTypeAdapter.setOldPosition(-1);
                customMusicTypeAdapter.notifyItemChanged(oldpos_c);
            }
        } else {
            int oldpos, oldpos_c;
            initializedEntity.setOpen(true);
            globalEffectFlag = true;
            setEffecter(true);
            oldpos = Math.max(0, mode - 1);
            if (oldpos < presetEQList.size()) {
                int pos = musicTypeAdapter.getOldPosition();
                if (pos > -1) {
                    presetEQList.get(pos).setSelected(false);
                }
                presetEQList.get(oldpos).setSelected(true);
                musicTypeAdapter.setOldPosition(oldpos);
                musicTypeAdapter.notifyItemChanged(pos);
                musicTypeAdapter.notifyItemChanged(oldpos);

                oldpos_c = customMusicTypeAdapter.getOldPosition();
                if (oldpos_c > -1) {
                    customEQList.get(oldpos_c).setSelected(false);
                    customMusicTypeAdapter.setOldPosition(-1);
                    customMusicTypeAdapter.notifyItemChanged(oldpos_c);
                }
            }
        }
    }


    /**
     * Replaces the list entry that matches eqManager's current EQ with that EQ object, carrying
     * over the old entry's selection flag: presets match by preset number and custom entries by
     * UUID.
     */
    private void modifyPresetEQ() {
        EQEntity currentEQ = eqManager.getCurrentEQ();
        // The loop runs over the preset list for a preset EQ and over the custom list otherwise.
        int size = currentEQ.getPersetNo() > 0 ? presetEQList.size() : customEQList.size();
        for (int i = 0; i < size; i++) {
            if (currentEQ.getPersetNo() > 0) {
                EQEntity entity = presetEQList.get(i);
                if (entity.getPersetNo() == currentEQ.getPersetNo()) {
                    currentEQ.setSelected(entity.isSelected());
                    presetEQList.set(i, currentEQ);
                    musicTypeAdapter.notifyItemChanged(i);
                }
            } else {
                // Failures while scanning the custom list are ignored, so a mismatch leaves the
                // list unchanged.
                try {
                    EQEntity entity = customEQList.get(i);
                    if (TextUtils.equals(entity.getUUID(), currentEQ.getUUID())) {
                        currentEQ.setSelected(entity.isSelected());
                        customEQList.set(i, currentEQ);
                        customMusicTypeAdapter.notifyItemChanged(i);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The new entry is inserted at index 1, right after the add tile, and a selected index moves
     * up by one (2 becomes 3) so the same entry stays highlighted; the list is then persisted.
     */
    private void addCustomEQ() {
        String ceq_name = mContext.getResources().getString(R.string.custom_prefix).concat(String.valueOf(eqManager.getCustomNo()));
        EQEntity eqEntity = new EQEntity(ceq_name);
        customEQList.add(1, eqEntity);
        int pos = customMusicTypeAdapter.getOldPosition();
        if (pos > -1) {
            customMusicTypeAdapter.setOldPosition(pos + 1);
        }
        customMusicTypeAdapter.notifyItemInserted(1);
        eqManager.saveLocalCustomEQList();
    }

    /**
     * 手动获取当前的EQ模式;
     */
    private void getEQPresetMode() {
        // Sends the request only; the reply is handled asynchronously by switchPresetEQMode.
        broadcastManager.sendBlueBroadcast(
                EnumControl.PERSET_CONFIG.getCode(),
                EnumOptions.GET_EQ_PRESET_MODE.getCode()
        );
    }

    private void intiData() {
        // Created before setEffecter because setEffecter calls vibratorUtils.vibrate.
        initializedEntity = InitializedEntity.getInstance(getContext());
        vibratorUtils = new VibratorUtils(getActivity());
        // The assignment inside the call sets both the flag and the highlight from the stored
        // device state.
        setEffecter(globalEffectFlag = initializedEntity.isOpen());
        effecter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight moves to the new state first; the command sends 0 when the effect
                // is currently on and 1 when it is off, and the flag is flipped only after
                // sending.
                setEffecter(!globalEffectFlag);
                broadcastManager.sendBlueBroadcast(EnumControl.EFFECT_DEVICE_SWITCH.getCode(), EnumOptions.GLOBAL_EFFECT.getCode(),
                        globalEffectFlag ? 0x0000 : 0x0001);
                globalEffectFlag = !globalEffectFlag;
            }
        });

        gattServices = new ArrayList<>();

        stringBuilder = new StringBuilder();
        stringBuilders = new StringBuilder();
        stringBuilder5 = new StringBuilder();
        stringBuilder1 = new StringBuilder();
        stringBuilder2 = new StringBuilder();
        stringBuilder3 = new StringBuilder();
        stringBuilder6 = new StringBuilder();
        stringBuilder7 = new StringBuilder();
        stringBuilder8 = new StringBuilder();
        stringBuilder9 = new StringBuilder();

        chartEntity = new ChartEntity();
        // Needs the views from onCreateView; the change listeners are attached only after this
        // first render.
        renderData();
        onListenMainVolumChange();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }

    /**
     * Does nothing until initMagicIndicator has created both child pages; with isSend true both
     * pages also reload their chart data.
     */
    private void setFragmentActivityName(boolean isSend) {
        if (masterFragment == null || musicFragment == null) return;
        masterFragment.setActivityName("homeActivity");
        musicFragment.setActivityName("homeActivity");
        if (isSend) {
            masterFragment.initChartData();
            musicFragment.initChartData();
        }
    }

    private void initMagicIndicator() {
        values.add(mContext.getResources().getString(R.string.guitar));
        values.add(mContext.getResources().getString(R.string.mic));

        masterFragment = new HomeMasterFragment();
        musicFragment = new HomeMusicFragment();
        setFragmentActivityName(false);

        fragments.add(masterFragment);
        fragments.add(musicFragment);
        tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragments, values);
        viewpager.setAdapter(tabViewPagerAdapter);
        // A tab tap calls setModel with the tab index, so index 1 applies model 1; index 0 matches
        // no case and leaves the bar unchanged.
        MagicIndicatorUtil.initMagicIndicator(getContext(), mag_view, viewpager, R.color.new_main_bg, false, values, 16, R.color.color86858A, R.color.white, R.color.new_main_bg, true, 3, 15, new MagicIndicatorUtil.HandlePageListener() {
            @Override
            public void handleSelected(int position) {
                setModel(position);
                viewpager.setCurrentItem(position);
            }
        });
    }

    /**
     * Model 2 enables the mic bar and shows the stage label. Model 1 enables it with a gradient
     * only when the device name contains "NB" and otherwise disables it in grey; other values
     * change nothing.
     */
    private void setModel(int type) {
        switch (type) {
            case 2:
                mic_seek_bar.setEnabled(true);
                mic_seek_bar.setEnabledSingle(true);
                mic_seek_bar.setEnabledDrag(true);
                tv_stage.setText(R.string.stage);
                tv_stage.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
                break;
            case 1:
                if (initializedEntity.getDeviceName().contains("NB")) {
                    mic_seek_bar.setEnabledSingle(true);
                    mic_seek_bar.setEnabledDrag(true);
                    mic_seek_bar.setProgressColor(Color.parseColor("#ffe226"), Color.parseColor("#ffae00"), Color.parseColor("#ff7300"), Color.parseColor("#ffae00"), Color.parseColor("#ffe226"));
                } else {
                    mic_seek_bar.setEnabledSingle(false);
                    mic_seek_bar.setEnabledDrag(false);
                    mic_seek_bar.setProgressColor(Color.parseColor("#999999"));
                }
                tv_stage.setText(R.string.trans);
                tv_stage.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
                break;
            default:
                break;
        }
    }

    private void setEffecter(boolean flag) {
        // Vibrates on every call, including the initial one from intiData.
        vibratorUtils.vibrate();
        if (flag) {
            effecter.setTextColor(mContext.getResources().getColor(R.color.colorFC5368));
        } else {
            effecter.setTextColor(mContext.getResources().getColor(R.color.color86858A));
        }
    }

    private void switchMainContainer(String containerName) {
        // The name is recorded even when it matches no case below.
        currentContainer = containerName;
        switch (containerName) {
            case "mainView":
                ll_init_ele.setVisibility(View.VISIBLE);
                effecter_container.setVisibility(View.VISIBLE);
                ll_top_line.setVisibility(View.GONE);
                break;
            case "EQView":
                // The EQ view hides the main blocks, shows the top line, and refreshes both chart
                // pages.
                setFragmentActivityName(true);
                ll_init_ele.setVisibility(View.GONE);
                effecter_container.setVisibility(View.GONE);
                ll_top_line.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    public SeekBar.OnSeekBarChangeListener seekBarChangeListener(TextView textView, String type) {
        // The returned listener only logs touch start and stop; progress changes are ignored.
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStartTrackingTouch: ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStopTrackingTouch: ");
            }
        };
    }

    /**
     * Logs connection changes, shows the error code on a failed connect, collects discovered
     * services, and enables notifications once the device is ready.
     */
    private final BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        //连接状态
        @Override
        public void onConnectionChanged(BleDevice device) {
            Log.e(TAG, "onConnectionChanged: " + device.getConnectionState() + Thread.currentThread().getName());
            if (device.isConnected()) {
            } else if (device.isConnecting()) {
            } else if (device.isDisconnected()) {
            }
        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            ToastUtils.show("连接异常，异常状态码:" + errorCode);
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            super.onConnectCancel(device);
            Log.e(TAG, "onConnectCancel: " + device.getBleName());
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The service list is changed only on the UI thread.
                    gattServices.addAll(gatt.getServices());
                }
            });

        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
            ble.enableNotify(device, true, new BleNotifyCallback<BleDevice>() {
                @Override
                public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                    Log.e(TAG, "onChanged==uuid:" + characteristic.getUuid().toString());
                    Log.e(TAG, "onChanged==data:" + ByteUtils.toHexString(characteristic.getValue()));

                    // Only when the hex buffer already decodes to exactly 325 bytes is the new
                    // payload appended, and bytes 6 through length - 3 are copied into
                    // stringBuilders; for 325 bytes that is indexes 6 to 322, or 317 bytes.
                    value = characteristic.getValue();
                    Log.e("value==========>", "" + value.length);
                    byte[] str2Bytes = ByteUtils.hexStr2Bytes(stringBuilder.toString());
                    if (str2Bytes.length == 325) {
                        if (value.length > 0) {
                            if (value != null) {
                                for (int i = 0; i < value.length; i++) {
                                    stringBuilder.append(String.format("%02X", value[i]));
                                }
                            }
                        }
                        Log.e("bytes.length==================", "" + str2Bytes.length);
                        for (int i = 6; i < str2Bytes.length - 2; i++) {
                            stringBuilders.append(String.format("%02X", str2Bytes[i]));
                        }
                        Log.e("str2Bytes=====================>",
                                "" + ByteUtils.hexStr2Bytes(stringBuilders.toString()).length);
                    }
                }

                @Override
                public void onNotifySuccess(BleDevice device) {
                    super.onNotifySuccess(device);
                    BleLog.e(TAG, "onNotifySuccess: " + device.getBleName());
                }
            });
        }
    };

}
