/*
 * Metronome screen: the user picks a tempo of 40 to 241 BPM on a seek bar, a meter and a sound in
 * a popup, and a volume on a vertical seek bar, but the sound itself is played by
 * MetronomeService, which is driven only by string broadcasts sent through BroadcastManager. The
 * service reports the current beat and its running state back through two broadcast actions, and
 * the receiver relays them to mHandler, which redraws the beat dots and the play icon. Meter and
 * sound settings persist as JSON under "metroStorage". Tempo and running flag go to
 * InitializedEntity in onDestroy and are restored on the next open while the service still runs.
 * Seconds spent visible are counted between onStart and onStop and reported when a "doubleId" is
 * stored.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityMetronomeBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.midi.MidiFile;
import com.dalnolix.natasha.service.MetronomeService;
import com.dalnolix.natasha.service.PlayService;
import com.dalnolix.natasha.utils.MetronomeDTO;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.VibratorUtils;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.SharePopWindow;
import com.dalnolix.natasha.view.VerticalSeekBar;
import com.dalnolix.natasha.view.VolumeSeekBar;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 节拍器页面
 */
public class MetronomeActivity extends BaseActivity {
    /**
     * Shared holder of tempo and running flag that outlives this activity; written in onDestroy
     * and read in registerBroadcastManager, so it must be assigned before initData runs.
     */
    private InitializedEntity initializedEntity;
    ActivityMetronomeBinding binding;
    HeaderViewBgWhiteBack met_a_view;
    ImageView iv_play;
    /**
     * Set by startPlay, stopPlay and handler message 1; it decides whether the play button stops
     * or starts, and is saved in onDestroy.
     */
    boolean isPlay;
    VolumeSeekBar metronome_seekbar;

    LinearLayout ll_container;
    LinearLayout ll_metronomer;
    TextView tv_meter;
    ImageView iv_sound;

    LinearLayout ll_left, ll_right;
    RelativeLayout rl_jian, rl_jia;
    RelativeLayout rl_sound;
    VerticalSeekBar spring_progress_guitar_view;
    TextView tv_metronome_bpm;

    /**
     * metronomeDTO holds the committed settings that drive playback and the dots;
     * metronomeDTO_temp is a scratch copy the popup edits, copied back only when tv_sure is
     * tapped.
     */
    MetronomeDTO metronomeDTO, metronomeDTO_temp;
    private Runnable runnable;

    private VibratorUtils vibratorUtils;
    /**
     * 节拍器
     */
    private int rhythmPosition = -1;//当前播放的位置

    /**
     * 红色圆点 和 灰色圆点 和白色圆点 转换
     */
    private ImageView currentDot;
    /**
     * Beat index for PlayAnimation; wraps to 0 when it reaches the bar length and is zeroed by
     * resetAnimation.
     */
    private int count;
    private MidiFile midiFile;
    /**
     * Stream to the selected MIDI asset; startPlay only checks it for null, because the service is
     * sent the asset path rather than this stream.
     */
    private InputStream open;
    private Handler handler;

    private SharePopWindow sharePopWindow;
    /**
     * Current BPM, the same value as metronome_seekbar; the seek bar listener compares against it
     * to ignore repeated values.
     */
    private int progress = 100;
    //时间
    private int timeCount = 0;
    private Timer timer = null;
    private TimerTask task = null;

    /**
     * bindViews reads binding, which is assigned only here, so this inflation must happen before
     * initView.
     */
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityMetronomeBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Copies the generated binding's views into fields; every later method uses these fields, so
     * initView calls this first.
     */
    private void bindViews() {
        met_a_view = binding.metAView;
        iv_play = binding.ivPlay;
        ll_container = binding.llContainer;
        ll_metronomer = binding.llMetronomer;
        tv_meter = binding.tvMeter;
        iv_sound = binding.ivSound;
        ll_left = binding.llLeft;
        ll_right = binding.llRight;
        rl_jian = binding.rlJian;
        rl_jia = binding.rlJia;
        spring_progress_guitar_view = binding.springProgressGuitarView;
        metronome_seekbar = binding.metronomeSeekbar;
        tv_metronome_bpm = binding.tvMetronomeBpm;
        rl_sound = binding.rlSound;

    }

    /**
     * Restarts the count from zero each time the screen becomes visible, so each report covers
     * only the latest visible stretch.
     */
    @Override
    public void onStart() {
        super.onStart();
        timeCount = 0;
        startTime();
    }

    /**
     * Stops the counter, then reports timeCount as a string with type "5" for the stored doubleId;
     * nothing is sent when the id is empty, and a failed request is only logged. Example: 90
     * seconds visible sends "90".
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopTime();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId",doubleId);

        if (!StringUtils.isEmpty(doubleId)) {
            HomeRepository.get().statisticalDuration(doubleId,"5", timeCount + "").compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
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
     * The task is scheduled with no delay and a 1000 ms period, so the first tick fires at once:
     * after 3.5 seconds ticks have run at 0, 1, 2 and 3 seconds and timeCount is 4. The increment
     * runs on the Timer's own thread.
     */
    private void startTime() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    timeCount += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Cancelling the Timer discards its scheduled task, so the counter stops before onStop reads
     * it.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    public void setBPMText(int value) {
        tv_metronome_bpm.setText(String.valueOf(value));
    }

    /**
     * 注册服务Service
     * 还有广播
     */

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The two actions the service sends back; the same array is passed to broadcastManager.destroy
     * in onDestroy to unregister them.
     */
    private final String[] broadcastActions = new String[]{
            "METRONOME_RUNNING",
            "METRONOME_PLAY_POSITION"

    };

    /**
     * Order matters: another player is stopped first, then the screen restores its state if the
     * metronome service is already running, and only then the service is started and the receiver
     * registered.
     */
    private void registerBroadcastManager() {
        // 首先需要进行判断是否有Service进行播放 双吉他
        if (ServiceUtils.isServiceRunning(PlayService.class.getName())) {
           // When PlayService is running it is asked to stop, so the two players do not sound
           // together.
           broadcastManager.sendBroadcast("DOUBLE_STOP_MIDI");
        }
        // A running MetronomeService means an earlier visit left it alive; the tempo and play
        // state saved by that visit's onDestroy are shown instead of the defaults.
        if (ServiceUtils.isServiceRunning(MetronomeService.class.getName())) {
            progress = initializedEntity.getMetronomeProgress();
            boolean running = initializedEntity.isRunning();
            LogUtils.e(running);
            if (running){
                iv_play.setImageResource(R.mipmap.metronome_pause_icon);
                isPlay = true;
            }else {
                // initConfig's addDots runs later in initData and rebuilds every dot, so this call
                // mainly brings count back to 0.
                resetAnimation();
                iv_play.setImageResource(R.mipmap.metronome_pay_icon);
                isPlay = false;
            }

            // The listener is already installed, but progress already holds this value, so its
            // equality check suppresses the vibration and tempo broadcast if the bar reports the
            // change.
            metronome_seekbar.setProgress(progress);
            setBPMText(progress);
        }


        Intent midiServiceIntent = new Intent(this, MetronomeService.class);
        //开启服务
        startService(midiServiceIntent);
        //注册广播
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String myAction = intent.getAction();
                if ("METRONOME_PLAY_POSITION".equals(myAction)) {
                    // The beat index arrives as a string extra; a missing or non-numeric value
                    // makes parseInt throw. The index is passed to mHandler as message 2, which
                    // calls setImgPosition.
                    rhythmPosition = Integer.parseInt(intent.getStringExtra("data"));
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = rhythmPosition;
                    mHandler.sendMessage(msg);
                } else if ("METRONOME_RUNNING".equals(myAction)) {
                    // Only running type 1 is acted on, switching the icon to pause; any other
                    // value is ignored.
                    int runningType = Integer.parseInt(intent.getStringExtra("data"));
                    if (runningType == 1) {
                        mHandler.sendEmptyMessage(1);
                    }
                }


            }
        });

    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity; message 1 shows the pause icon and sets isPlay, message 2 highlights the beat dot.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (iv_play != null) {
                        iv_play.setImageResource(R.mipmap.metronome_pause_icon);
                        isPlay = true;
                    } else {
                        LogUtils.e("iv_play  空");
                    }

                    break;
                case 2:
                    int postion = (int) msg.obj;
                    if (metronome_seekbar != null) {
                        setImgPosition(postion);
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_metronome;
    }

    /**
     * initializedEntity must be set before initData, because initData calls
     * registerBroadcastManager, which reads it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();

        initializedEntity= InitializedEntity.getInstance( this);
        initData();
    }

    /**
     * Loads saved settings, sets up both seek bars and the popup, and starts the service link; the
     * tempo listener is installed before registerBroadcastManager so restored values pass through
     * its equality check.
     */
    private void initData() {
        vibratorUtils=new VibratorUtils(this);
        met_a_view.invisibleCond();
        handler = new Handler();

        //初始化数据
        metronomeDTO = JSONObject.parseObject(SPUtils.getInstance().getString("metroStorage"), MetronomeDTO.class);
        if (metronomeDTO == null) {
            metronomeDTO = new MetronomeDTO();
        } else {
            metronomeDTO = new MetronomeDTO(metronomeDTO);
        }
        metronomeDTO_temp = new MetronomeDTO();


        // Tempo range is 40 to 241; the text shows 100 until registerBroadcastManager restores a
        // saved tempo.
        metronome_seekbar.setMaxValue(241);
        metronome_seekbar.setMinValue(40);
        setBPMText(100);
        metronome_seekbar.setProgress(progress);
        metronome_seekbar.setOnProgressChangeListener(new VolumeSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(VolumeSeekBar volumeSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(VolumeSeekBar volumeSeekBar) {

            }

            @Override
            public void onProgressChanged(VolumeSeekBar volumeSeekBar, int progresss, boolean fromUser) {
                // Each real change gives a short vibration, updates the text and sends the new BPM
                // to the service. Example: tapping rl_jia at 100 sets 101, which vibrates once,
                // shows "101" and broadcasts METRONOME_PLAY_PROGRESS with 101.
                if (progress != progresss) {
                    vibratorUtils.vibrate(20, 130);
                    setBPMText(progresss);
                    progress = progresss;
                    broadcastManager.sendBroadcast("METRONOME_PLAY_PROGRESS",progress);

                }

            }

        });

        // Runs after metronomeDTO is loaded and before initConfig, whose addDots rebuilds the dots
        // drawn by any resetAnimation call here.
        registerBroadcastManager();
        initConfig(metronomeDTO);
        //节拍器弹窗
        sharePopWindow = new SharePopWindow(this);
        // Taps only edit metronomeDTO_temp until tv_sure. A meter choice sets beats per bar
        // (length) and the medias token for the asset name; effects set the sound index; sound
        // rows set the acoustics index and icon. Example: tv_metronomer6 with acoustics 2 selects
        // "metronome_mid/Metronome_6_8_2.mid" and six dots.
        sharePopWindow.setOnItemClick(v -> {
            int id = v.getId();
            // findViewById on the tapped view returns that view itself when its id matches, so
            // each case reads the tapped label's text; the other lookups go unused.
            TextView tv_metronomer1 = v.findViewById(R.id.tv_metronomer1);
            TextView tv_metronomer2 = v.findViewById(R.id.tv_metronomer2);
            TextView tv_metronomer3 = v.findViewById(R.id.tv_metronomer3);
            TextView tv_metronomer4 = v.findViewById(R.id.tv_metronomer4);
            TextView tv_metronomer5 = v.findViewById(R.id.tv_metronomer5);
            TextView tv_metronomer6 = v.findViewById(R.id.tv_metronomer6);
            TextView tv_metronomer7 = v.findViewById(R.id.tv_metronomer7);
            TextView tv_metronomer8 = v.findViewById(R.id.tv_metronomer8);

            switch (id) {
                case R.id.tv_metronomer1:
                    metronomeDTO_temp.setMeter(tv_metronomer1.getText().toString());
                    metronomeDTO_temp.setLength(1);
                    metronomeDTO_temp.setMedias("1_4");
                    metronomeDTO_temp.setMetronomerId(id);
                    break;
                case R.id.tv_metronomer2:
                    metronomeDTO_temp.setMeter(tv_metronomer2.getText().toString());
                    metronomeDTO_temp.setLength(2);
                    metronomeDTO_temp.setMedias("2_4");
                    metronomeDTO_temp.setMetronomerId(id);
                    break;
                case R.id.tv_metronomer3:
                    metronomeDTO_temp.setMeter(tv_metronomer3.getText().toString());
                    metronomeDTO_temp.setLength(3);
                    metronomeDTO_temp.setMedias("3_4");
                    metronomeDTO_temp.setMetronomerId(id);
                    break;
                case R.id.tv_metronomer4:
                    metronomeDTO_temp.setMeter(tv_metronomer4.getText().toString());
                    metronomeDTO_temp.setLength(4);
                    metronomeDTO_temp.setMedias("4_4");
                    metronomeDTO_temp.setMetronomerId(id);
                    break;
                case R.id.tv_metronomer5:
                    metronomeDTO_temp.setMeter(tv_metronomer5.getText().toString());
                    metronomeDTO_temp.setLength(3);
                    metronomeDTO_temp.setMedias("3_8");
                    metronomeDTO_temp.setMetronomerId(id);
                    break;
                case R.id.tv_metronomer6:
                    metronomeDTO_temp.setMeter(tv_metronomer6.getText().toString());
                    metronomeDTO_temp.setLength(6);
                    metronomeDTO_temp.setMedias("6_8");
                    metronomeDTO_temp.setMetronomerId(id);
                    break;
                case R.id.tv_metronomer7:
                    metronomeDTO_temp.setMeter(tv_metronomer7.getText().toString());
                    metronomeDTO_temp.setLength(9);
                    metronomeDTO_temp.setMedias("9_8");
                    metronomeDTO_temp.setMetronomerId(id);
                    break;
                case R.id.tv_metronomer8:
                    metronomeDTO_temp.setMeter(tv_metronomer8.getText().toString());
                    metronomeDTO_temp.setLength(12);
                    metronomeDTO_temp.setMedias("12_8");
                    metronomeDTO_temp.setMetronomerId(id);
                    break;
                // Sound indices 0 to 5 go to the service as METRONOME_PLAY_SOURCE after tv_sure.
                case R.id.tv_effect1:
                    metronomeDTO_temp.setSound(0);
                    metronomeDTO_temp.setEffectId(id);
                    break;
                case R.id.tv_effect2:
                    metronomeDTO_temp.setSound(1);
                    metronomeDTO_temp.setEffectId(id);
                    break;
                case R.id.tv_effect3:
                    metronomeDTO_temp.setSound(2);
                    metronomeDTO_temp.setEffectId(id);
                    break;
                case R.id.tv_effect4:
                    metronomeDTO_temp.setSound(3);
                    metronomeDTO_temp.setEffectId(id);
                    break;
                case R.id.tv_effect5:
                    metronomeDTO_temp.setSound(4);
                    metronomeDTO_temp.setEffectId(id);
                    break;
                case R.id.tv_effect6:
                    metronomeDTO_temp.setSound(5);
                    metronomeDTO_temp.setEffectId(id);
                    break;


                // Acoustics 0 to 7 picks the MIDI file variant, and the icon shown on the main
                // screen is stored with it.
                case R.id.ll_sound1:
                    metronomeDTO_temp.setAcoustics(0);
                    metronomeDTO_temp.setSoundId(id);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_blue1_icon);
                    break;
                case R.id.ll_sound2:
                    metronomeDTO_temp.setAcoustics(1);
                    metronomeDTO_temp.setSoundId(id);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subnversion_music_blue_icon);
                    break;
                case R.id.ll_sound3:
                    metronomeDTO_temp.setAcoustics(2);
                    metronomeDTO_temp.setSoundId(id);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_music_blue1_icon);
                    break;
                case R.id.ll_sound4:
                    metronomeDTO_temp.setAcoustics(3);
                    metronomeDTO_temp.setSoundId(id);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_music_blue2_icon);
                    break;
                case R.id.ll_sound5:
                    metronomeDTO_temp.setAcoustics(4);
                    metronomeDTO_temp.setSoundId(id);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_music_blue3_icon);
                    break;
                case R.id.ll_sound6:
                    metronomeDTO_temp.setAcoustics(5);
                    metronomeDTO_temp.setSoundId(id);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_blue3_selected_icon);
                    break;

                case R.id.ll_sound7:
                    metronomeDTO_temp.setAcoustics(6);
                    metronomeDTO_temp.setSoundId(id);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_blue4_selected_icon);
                    break;
                case R.id.ll_sound8:
                    metronomeDTO_temp.setAcoustics(7);
                    metronomeDTO_temp.setSoundId(id);
                    metronomeDTO_temp.setIv_sound_source(R.mipmap.subversion_blue5_selected_icon);
                    break;
                // Edits left in metronomeDTO_temp do no harm, because setSound overwrites all of
                // them before the popup opens again.
                case R.id.tv_cancel:

                    sharePopWindow.dismiss();
                    break;
                // Copies all nine fields into the committed settings, saves them as JSON, redraws
                // from the temp copy, which now holds the same values, and sends the sound index.
                case R.id.tv_sure:
                    metronomeDTO.setMetronomerId(metronomeDTO_temp.getMetronomerId());
                    metronomeDTO.setSoundId(metronomeDTO_temp.getSoundId());
                    metronomeDTO.setEffectId(metronomeDTO_temp.getEffectId());
                    metronomeDTO.setLength(metronomeDTO_temp.getLength());
                    metronomeDTO.setSound(metronomeDTO_temp.getSound());
                    metronomeDTO.setMedias(metronomeDTO_temp.getMedias());
                    metronomeDTO.setAcoustics(metronomeDTO_temp.getAcoustics());
                    metronomeDTO.setMeter(metronomeDTO_temp.getMeter());
                    metronomeDTO.setIv_sound_source(metronomeDTO_temp.getIv_sound_source());
                    SPUtils.getInstance().put("metroStorage", JSONObject.toJSONString(metronomeDTO));
                    initConfig(metronomeDTO_temp);
                    broadcastManager.sendBroadcast("METRONOME_PLAY_SOURCE", metronomeDTO.getSound());
                    System.err.println("=============");
                    System.err.println("fafafasfas ==================> :" + isPlay);


                    // restart stops and then starts, so after confirming, the metronome is playing
                    // whether or not it was playing before.
                    restart();
                    //重新播放
                    sharePopWindow.dismiss();
                    break;
            }
        });
        // Below Android P these three calls are skipped and the volume bar keeps its range and
        // position from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spring_progress_guitar_view.setMax(100);
            spring_progress_guitar_view.setMin(0);
            spring_progress_guitar_view.setProgress(100);
        }


        //vertical seekbar
        spring_progress_guitar_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                spring_progress_guitar_view.setProgress(progress);
                //这里发送广播进度,用于 进行 设置当前值
                broadcastManager.sendBroadcast("mVolume",progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


    }


    /**
     * Applies settings to the screen: meter text, sound icon, one dot per beat, and a fresh asset
     * stream; called with either the committed or the temp copy.
     */
    public void initConfig(MetronomeDTO metronomeDTO) {
        tv_meter.setText(metronomeDTO.getMeter());
        iv_sound.setImageResource(metronomeDTO.getIv_sound_source());
        addDots(metronomeDTO.getLength());
        initOpen(metronomeDTO);
    }

    /**
     * Example: medias "4_4" and acoustics 0 open "metronome_mid/Metronome_4_4_0.mid". On
     * IOException it only logs, and open keeps its previous value.
     */
    public void initOpen(MetronomeDTO metronomeDTO) {
        try {
            open = getAssets().open("metronome_mid/Metronome_" + metronomeDTO.getMedias() + "_" + metronomeDTO.getAcoustics() + ".mid");
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Advances the dots one beat per call. With length 3, the first call makes dot 0 red and dot 2
     * gray, the second makes dot 1 white and the others gray, the third makes dot 2 white, and the
     * fourth wraps count to 0 and shows red again. A one-beat bar returns at once. Indices 0 to 5
     * sit in ll_left and later ones in ll_right at index minus 6, matching addDots.
     */
    public void PlayAnimation() {
        try {

            int length = metronomeDTO.getLength();
            if (length == 1) {
                return;
            }

            for (int i = 0; i < length; i++) {
                if (count == length) {
                    count = 0;
                }
                if (count == 0) {
                    ImageView currentDot = (ImageView) ll_left.getChildAt(0);
                    ImageView currentDot_end;

                    // The bar's last dot is ll_left index length-1 up to six beats, otherwise
                    // ll_right index length-7; for 9 beats that is ll_right child 2, overall dot
                    // 8.
                    if (metronomeDTO.getLength() <= 6) {
                        currentDot_end = (ImageView) ll_left.getChildAt(length - 1);
                    } else {
                        currentDot_end = (ImageView) ll_right.getChildAt(length - 7);
                    }

                    if (currentDot != null) {
                        currentDot.setImageResource(R.drawable.red_circle_dot);
                    }

                    if (currentDot_end != null) {
                        currentDot_end.setImageResource(R.drawable.gray_circle_dot);
                    }


                } else if (count == i) {
                    if (i <= 5) {
                        currentDot = (ImageView) ll_left.getChildAt(i);

                    } else {
                        Log.e("length==============>", "" + i);
                        currentDot = (ImageView) ll_right.getChildAt(i - 6);
                    }
                    if (currentDot != null) {
                        currentDot.setImageResource(R.drawable.whiter_circler_dot);
                    }

                } else {
                    if (i <= 5) {
                        currentDot = (ImageView) ll_left.getChildAt(i);
                    } else {
                        Log.e("length==============>", "" + i);
                        currentDot = (ImageView) ll_right.getChildAt(i - 6);
                    }

                    if (currentDot != null) {
                        currentDot.setImageResource(R.drawable.gray_circle_dot);


                    }
                }
            }
            // Increments once per call, not once per loop pass, so each call moves exactly one
            // beat.
            count++;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns to the idle look: count 0, first dot red, all others gray; null checks skip dots
     * that are absent.
     */
    public void resetAnimation() {
        ImageView currentDot_end;
        count = 0;
        for (int i = 0; i < metronomeDTO.getLength(); i++) {
            if (i == 0) {
                currentDot_end = (ImageView) ll_left.getChildAt(0);

                if (currentDot_end != null) {
                    currentDot_end.setImageResource(R.drawable.red_circle_dot);
                }

            } else {
                if (i <= 5) {
                    currentDot = (ImageView) ll_left.getChildAt(i);
                } else {
                    Log.e("length==============>", "" + i);
                    currentDot = (ImageView) ll_right.getChildAt(i - 6);
                }
                if (currentDot != null) {
                    currentDot.setImageResource(R.drawable.gray_circle_dot);
                }
            }
        }
    }


    /**
     * The plus and minus buttons move the tempo by one through the seek bar, so vibration, text
     * and broadcast come from its listener.
     */
    public void onClickView() {
        rl_jia.setOnClickListener(v -> {
            metronome_seekbar.setProgress(progress + 1);
        });
        rl_jian.setOnClickListener(v -> {
            metronome_seekbar.setProgress(progress - 1);
        });
        iv_play.setOnClickListener(v -> {
            isPlayOrStop();
        });
        ll_metronomer.setOnClickListener(v -> {
            setSound();
        });
        rl_sound.setOnClickListener(v -> {
            setSound();
        });



    }


    /**
     * Starts the popup from the committed settings, so a cancelled edit is discarded, and marks
     * the current meter, sound and effect as selected.
     */
    public void setSound() {
        metronomeDTO_temp.setMetronomerId(metronomeDTO.getMetronomerId());
        metronomeDTO_temp.setSoundId(metronomeDTO.getSoundId());
        metronomeDTO_temp.setEffectId(metronomeDTO.getEffectId());
        metronomeDTO_temp.setLength(metronomeDTO.getLength());
        metronomeDTO_temp.setSound(metronomeDTO.getSound());
        metronomeDTO_temp.setMedias(metronomeDTO.getMedias());
        metronomeDTO_temp.setAcoustics(metronomeDTO.getAcoustics());
        metronomeDTO_temp.setMeter(metronomeDTO.getMeter());
        metronomeDTO_temp.setIv_sound_source(metronomeDTO.getIv_sound_source());
        sharePopWindow.resetSelect(metronomeDTO.getMetronomerId());
        sharePopWindow.resetSelect(metronomeDTO.getSoundId());
        sharePopWindow.resetSelect(metronomeDTO.getEffectId());
        sharePopWindow.show();
    }

    /**
     * startPlay also calls stopPlay first, so the stop broadcast and dot reset happen twice here.
     */
    public void restart(){
        stopPlay();
        startPlay();
    }

    public void isPlayOrStop() {
        if (isPlay) {
            stopPlay();
        } else {
            startPlay();
        }
    }
    /**
     * Tells the service to stop, then puts the dots and play icon back to idle.
     */
    private void stopPlay(){
        broadcastManager.sendBroadcast("METRONOME_STOP_MIDI");
        resetAnimation();
        iv_play.setImageResource(R.mipmap.metronome_pay_icon);
        isPlay = false;
    }

    /**
     * Draws the beat reported by the service. The i == 0 pass always grays the last dot and makes
     * dot 0 red; a later pass equal to position grays dot 0 and makes that dot white. Example with
     * length 4 and position 2: dots 0, 1 and 3 end gray and dot 2 white. Position 0 leaves dot 0
     * red and the rest gray.
     */
    public void setImgPosition(int position) {
        ImageView currentDot_end;
        int length = metronomeDTO.getLength();
        if (length == 1) {
            return;
        }
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                currentDot_end = (ImageView) ll_left.getChildAt(0);
                ImageView start;
                if (metronomeDTO.getLength() <= 6) {
                    start = (ImageView) ll_left.getChildAt(length - 1);
                } else {
                    start = (ImageView) ll_right.getChildAt(length - 7);
                }
                if (start != null) {
                    start.setImageResource(R.drawable.gray_circle_dot);
                }

                if (currentDot_end != null) {
                    currentDot_end.setImageResource(R.drawable.red_circle_dot);
                }
            } else if (i == position) {
                currentDot_end = (ImageView) ll_left.getChildAt(0);
                currentDot_end.setImageResource(R.drawable.gray_circle_dot);
                if (i <= 5) {
                    currentDot = (ImageView) ll_left.getChildAt(i);

                } else {
                    currentDot = (ImageView) ll_right.getChildAt(i - 6);
                }
                if (currentDot != null) {
                    currentDot.setImageResource(R.drawable.whiter_circler_dot);
                }
            } else {
                if (i <= 5) {
                    currentDot = (ImageView) ll_left.getChildAt(i);
                } else {
                    currentDot = (ImageView) ll_right.getChildAt(i - 6);
                }
                if (currentDot != null) {
                    currentDot.setImageResource(R.drawable.gray_circle_dot);
                }
            }
        }
    }




    /**
     * Retries opening the asset if no stream exists, then builds the same path as initOpen and
     * sends it with METRONOME_PLAY_MIDI. stopPlay runs first, so the icon and isPlay set below
     * must come after it.
     */
    private void startPlay() {
        if (open == null) {
            initOpen(metronomeDTO);
        }
        String pinyinAccess = "metronome_mid/Metronome_" + metronomeDTO.getMedias() + "_" + metronomeDTO.getAcoustics() + ".mid";
        MyLog.e(pinyinAccess);
        stopPlay();
        broadcastManager.sendBroadcast("METRONOME_PLAY_MIDI", pinyinAccess);
        iv_play.setImageResource(R.mipmap.metronome_pause_icon);
        isPlay = true;

    }

    /**
     * Rebuilds one 45 by 45 px dot per beat with 5 px top and bottom margins, the first red. The
     * first six go into ll_left and the rest into ll_right, so nine beats give six and three. The
     * columns are removed from ll_container before being added back, since addView throws if a
     * view still has a parent.
     */
    private void addDots(int length) {
        ll_container.removeAllViews();
        ll_left.removeAllViews();
        ll_right.removeAllViews();
        for (int i = 0; i < length; i++) {
            ImageView currentDot = new ImageView(this);
            if (i == 0) {
                currentDot.setImageResource(R.drawable.red_circle_dot);
            } else {
                currentDot.setImageResource(R.drawable.gray_circle_dot);
            }


            LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(45, 45);
            layout_params.setMargins(0, (int) 5, 0, (int) 5);
            if (i <= 5) {

                ll_left.addView(currentDot, layout_params);
            } else {
                ll_right.addView(currentDot, layout_params);
            }

        }
        ll_container.addView(ll_left);
        ll_container.addView(ll_right);
    }
    /**
     * Saves tempo and play state for the next visit and unregisters the receiver; the service is
     * not stopped here, so playback can go on after the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        initializedEntity.setMetronomeProgress(progress);
        initializedEntity.setRunning(isPlay);
        broadcastManager.destroy(broadcastActions);
    }
}
