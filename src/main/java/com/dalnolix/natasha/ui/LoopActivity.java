/*
 * Runs a loop-recording screen that plays a drum pattern through a software synthesizer while
 * recording the microphone into a PCM take, which is mixed over the earlier take and then
 * converted to WAV. A background thread loads the SF2 soundbank, and handler message 4 then sets
 * isLoading, which gates the play, record, stop and volume controls. Play and record each start a
 * one-bar count-in (processor1), whose stop schedules the main drum file (processor) through
 * handler messages 13, then 1 or 3. The MIDI callbacks run off the UI thread and post numbered
 * messages to the handler, which is the only place most views change. The bar count, tempo, style
 * and drum kit are shared fields; they are saved as JSON under the loop's file name and restored
 * when that loop is picked again.
 */
package com.dalnolix.natasha.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenvono.com.sun.media.sound.SF2Soundbank;
import cn.zenvono.com.sun.media.sound.SoftSynthesizer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myseekbarlibrary.seekbar.CircleSeekBar;
import com.google.gson.reflect.TypeToken;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.LoopAdapter;
import com.dalnolix.natasha.bean.LoopBean;
import com.dalnolix.natasha.bean.MessageBean;
import com.dalnolix.natasha.bean.MidiListBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityLoopBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.midi.MidiFile;
import com.dalnolix.natasha.midi.MidiTrack;
import com.dalnolix.natasha.midi.event.MidiEvent;
import com.dalnolix.natasha.midi.event.Tempo;
import com.dalnolix.natasha.midi.utils.NoteOff;
import com.dalnolix.natasha.midi.utils.NoteOn;
import com.dalnolix.natasha.service.MetronomeService;
import com.dalnolix.natasha.service.PlayService;
import com.dalnolix.natasha.utils.AAudioPlayer;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.MidiUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.PCMPlayer;
import com.dalnolix.natasha.utils.PermissionUtils;
import com.dalnolix.natasha.utils.ServiceUtils;
import com.dalnolix.natasha.utils.Utils;
import com.dalnolix.natasha.utils.VibratorUtils;
import com.dalnolix.natasha.utils.midiutils.MetronomeTick;
import com.dalnolix.natasha.utils.midiutils.MidiEventListener;
import com.dalnolix.natasha.utils.midiutils.MidiProcessor;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.LoopSeekBar;
import com.dalnolix.natasha.view.SelectLoopPopWindow;
import com.dalnolix.natasha.view.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.Receiver;
import jp.kshoji.javax.sound.midi.ShortMessage;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen shows one row per bar (loopBeans) plus an "add" row, a tempo bar limited to 40–241
 * BPM, and a side list of recorded files in the app's files/double directory.
 */
public class LoopActivity extends BaseActivity {
    ActivityLoopBinding binding;
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // The binding is stored here because bindViews reads every view from it, so inflation must
        // happen before initView.
        binding = ActivityLoopBinding.inflate(inflater);
        return binding;
    }

    /**
     * Copies the bound views into fields; initView calls this first because every later setup step
     * dereferences these fields.
     */
    private void bindViews() {
        ll_loop_play = binding.llLoopPlay;
        ll_loop_record = binding.llLoopRecord;
        ll_loop_stop = binding.llLoopStop;
        ll_loop_cycle = binding.llLoopCycle;
        ll_loop_clear = binding.llLoopClear;
        iv_loop_play = binding.ivLoopPlay;
        iv_loop_cycle = binding.ivLoopCycle;
        recycler_view = binding.recyclerView;
        head_loop_view = binding.headLoopView;
        ll_drum_group = binding.llDrumGroup;
        ll_style = binding.llStyle;
        tv_style_value = binding.tvStyleValue;
        tv_drum_group = binding.tvDrumGroup;
        csb_test = binding.csbTest;
        scrollView = binding.baseline;
        bmpImageView = binding.bmpImg;
        spring_progress_guitar_view = binding.springProgressGuitarView;
        iv_record_finish = binding.ivRecordFinish;
        iv_record_start = binding.ivRecordStart;
        ll_countdown = binding.llCountdown;
        tv_1 = binding.tv1;
        tv_2 = binding.tv2;
        tv_3 = binding.tv3;
        tv_4 = binding.tv4;
        tv_count_time = binding.tvCountTime;
        loop_seekbar = binding.loopSeekbar;
        tv_loop_bpm = binding.tvLoopBpm;
        avi_loading = binding.aviLoading;
        ll_loading = binding.llLoading;
        tv_style_ = binding.tvStyle;
    }

    @Override
    public Resources getResources() {
        // 主线程中重新适配全局屏幕密度
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Density is only re-applied on the main thread, where layout happens; calls from
            // other threads get the resources unchanged.
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }
        return super.getResources();
    }

    /**
     * This turns true only in handler case 4, after the synthesizer and receiver exist; until then
     * the controls return early, so nothing touches a null synth.
     */
    public boolean isLoading = false;
    private LoopAdapter adapter;

    /**
     * Rebuilt by setFileList from the recordings directory; its size also picks the number in a
     * new "LoopN.wav" name.
     */
    private final List<MidiListBean> listBeans = new ArrayList<>();

    /**
     * Main drum player built from merge.mid in playMidi; replaced, not reused, on each start.
     */
    private MidiProcessor processor;
    private MidiFile midiFile;

    /**
     * Count-in player for the 4/4 meter asset, rebuilt by each playIntrada call.
     */
    private MidiProcessor processor1;
    private MidiFile midiFile1;

    /**
     * Tempo event found in track 0 of merge.mid; the tempo bar writes new BPM values into it
     * directly.
     */
    private Tempo tempoEvent;
    /**
     * Extra tempo event appended to the count-in track so the count-in follows the chosen BPM.
     */
    private Tempo tempoEvent1;

    /**
     * Current tempo in BPM, default 100, range 40–241 from the tempo bar; the count-in delay, bar
     * timing and row timing are all derived from it.
     */
    private int progress = 100;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Rows for the bar list; after each rebuild there are at least four entries, and exactly one
     * row has the add flag unless the list is empty.
     */
    private final List<LoopBean> loopBeans = new ArrayList<>();

    private boolean isPlay = false;
    private boolean isRecord = false;
    private final boolean intrada = true;//前奏
    /**
     * True while the count-in plays; play and record ignore taps until its onStop clears it.
     */
    private boolean isPlayMM = false;
    /**
     * Countdown digit shown during the count-in; reset to 4 before each count-in and lowered once
     * per count-in NoteOff.
     */
    private int count = 4;
    /**
     * When true, a finished playback restarts through handler case 9 instead of ending through
     * case 8.
     */
    private boolean isCycle = true;
    /**
     * True when the selected loop already has audio or a take is being written; case 8 then keeps
     * the tempo bar locked.
     */
    private boolean isRecordData = false;
    /**
     * 播放次数
     */
    private int playCount;
    /**
     * 选择的 loop 位置
     */
    private int loop_location = -1;
    /**
     * 选择的音频名字
     */
    private String PlayName = "";
    /**
     * Style names end with one extra character that setMidiFile removes when it builds asset
     * paths, e.g. "POP0" becomes "POP".
     */
    private String loop_style_name = "POP0";

    /**
     * Zero-based style index; setMidiFile adds one and pads it to three digits.
     */
    private int loop_style_position = 0;
    private String loop_drum_name = "Standard1";

    /**
     * Sent as the MIDI program number before every drum note, so it picks the synth kit.
     */
    private int loop_drum_position = 0;
    private final int bmpimgindex = 0;
    /**
     * Set in onStart from the tempo; at 100 BPM it becomes 600.
     */
    private int ptime = 600;
    /**
     * Set true when the main playback starts; the recording thread drops every mic buffer read
     * while it is false, which covers the count-in.
     */
    private boolean isStart = false;
    /**
     * Last beat index sent to the tempo bar's indicator; reset to -1 at each start so the first
     * tick is always sent.
     */
    private int rhythmPosition = -1;

    /**
     * Only ever cleared in the shown code, by the disconnect broadcast; every Bluetooth command
     * path checks it.
     */
    private boolean isBlueConnect = false;//检测蓝牙是否连接
    /**
     * Wired-line state, read from AudioManager at start and updated by the headset-plug receiver;
     * recording and backing-track playback need it.
     */
    private boolean isLocationConnect = false;//检测录音线是否连接

    /**
     * Image resources for the beat display; not read anywhere in the shown code.
     */
    private final int[] bmpImg = new int[]{R.mipmap.white0, R.mipmap.white1, R.mipmap.white2, R.mipmap.white3, R.mipmap.white4};

    private final int volume = 100;

    private MediaPlayer mMediaPlayer;
    LinearLayout ll_loop_play;
    RelativeLayout ll_loop_record;
    LinearLayout ll_loop_stop;
    LinearLayout ll_loop_cycle;
    LinearLayout ll_loop_clear;
    ImageView iv_loop_play;
    ImageView iv_loop_cycle;
    RecyclerView recycler_view;
    HeaderViewBgWhiteBack head_loop_view;
    LinearLayout ll_drum_group;
    LinearLayout ll_style;

    TextView tv_style_value;
    CircleSeekBar csb_test;

    AVLoadingIndicatorView avi_loading;
    LinearLayout ll_loading;

    ScrollView scrollView;
    ImageView bmpImageView;
    VerticalSeekBar spring_progress_guitar_view;
    private float soundProgress;
    private VibratorUtils vibratorUtils;
    private AudioManager manager;
    ImageView iv_record_finish;
    ImageView iv_record_start;

    LinearLayout ll_countdown;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    TextView tv_count_time;

    private InitializedEntity initializedEntity;
    LoopSeekBar loop_seekbar;
    private SelectLoopPopWindow selectLoopPopWindow;

    TextView tv_loop_bpm;
    TextView tv_style_;
    TextView tv_drum_group;


    /**
     * Listens for the action names in broadcastActions and sends commands to other components and
     * the Bluetooth device; onDestroy unregisters it with the same array.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    private final String[] broadcastActions = new String[]{"ACTION_BLUETH_DISCONNECTED"};

    /**
     * Loads DoubleSoundBank.sf2 from the app's files directory into a new SoftSynthesizer on a
     * worker thread, because opening the synth and loading every instrument takes time. On success
     * it posts message 4, which sets isLoading. Any exception is swallowed, so a missing or bad
     * soundbank leaves isLoading false and every gated control inert.
     */
    private void setSynthData() {

        new Thread() {

            public void run() {
                try {
                    File file = FileUtils.getFileByPath("/data/data/com.dalnolix.natasha/files/DoubleSoundBank.sf2");
                    sf = new SF2Soundbank(file);
                    synth = new SoftSynthesizer();

                    synth.open();

                    synth.loadAllInstruments(sf);
                    // recv is what the MIDI listeners send program changes and notes to; it is
                    // null until this line, and the listeners check for that.
                    recv = synth.getReceiver();
                    handler.sendEmptyMessage(4);
                } catch (Exception ignored) {

                }

            }

        }.start();

    }

    SoftSynthesizer synth;
    private Receiver recv;
    SF2Soundbank sf;


    /**
     * Binds views and click handlers before anything that uses them, then starts the soundbank
     * load only once file permission is granted.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();

        initializedEntity = InitializedEntity.getInstance(this);
        // The callback runs after the file permission check; the synth is loaded only if it
        // succeeded.
        PermissionUtils.examineFile(this, new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean isSuccess) {
                if (isSuccess) setSynthData();

            }
        });

        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

        try {
            // getOutputLatency is looked up by reflection; if the lookup or call fails the error
            // is rethrown as a RuntimeException, which aborts initView. The value is only logged
            // here.
            Method method = am.getClass().getMethod("getOutputLatency", int.class);
            latencyMs = (int) method.invoke(am, AudioManager.STREAM_MUSIC);
            MyLog.e("latencyMs:" + latencyMs);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }


        initData();
        // If the other playback services are running they are told by broadcast to stop, so two
        // sources don't sound at once.
        boolean mIsDouble = ServiceUtils.isServiceRunning(this, PlayService.class.getName());
        boolean mIsMetronome = ServiceUtils.isServiceRunning(this, MetronomeService.class.getName());

        if (mIsMetronome) {
            initializedEntity.setRunning(false);
            broadcastManager.sendBroadcast("METRONOME_STOP_MIDI");
        }
        if (mIsDouble) broadcastManager.sendBroadcast("DOUBLE_STOP_MIDI");


        // Prepares the AudioRecord once, at 44.1 kHz mono 16-bit. finish() does not return, so the
        // explicit permission check below is what stops the recorder from being built without the
        // mic permission.
        PermissionUtils.getRecordPermission(this, new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean isSuccess) {
                if (!isSuccess) finish();
                // The minimum buffer size is used both for the recorder and for each read chunk in
                // the recording thread.
                recordBufsize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                Log.i("audioRecordTest", "size->" + recordBufsize);
                if (ActivityCompat.checkSelfPermission(LoopActivity.this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // This recorder is reused for every take through startRecording and stop, and
                // released only in onDestroy.
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufsize);
                buffer = new byte[recordBufsize];
            }
        });


    }

    /**
     * Creates the audio helpers, sets up the tempo and volume bars, reads the wired-headset state,
     * then builds the list and registers for EventBus events.
     */
    private void initData() {
        aAudioPlayer = new AAudioPlayer();
        aAudioPlayer.init();
        vibratorUtils = new VibratorUtils(this);
        setSeekBarConfig();
        manager = (AudioManager) getSystemService(AUDIO_SERVICE);
        getHeadsetState();
        // setMin and the initial progress are only applied on Android 9 and later here; earlier
        // versions keep the bar's layout defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spring_progress_guitar_view.setMax(100);
            spring_progress_guitar_view.setMin(0);
            spring_progress_guitar_view.setProgress(100);

        }
        spring_progress_guitar_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves before the synth is ready are ignored. Progress maps linearly onto synth
                // volume, e.g. 50 becomes 0.5.
                if (!isLoading) return;
                spring_progress_guitar_view.setProgress(progress);
                synth.setVolume((float) progress / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        setGridViewAdapter();
        EventBus.getDefault().register(this);
        if (tempoEvent != null) {
            tempoEvent.setBpm(100);
        }
        // 100/241 is about 0.415; it is only read in a log line, where ceil(0.415 × 241) gives
        // back 100.
        soundProgress = 100f / 241;
        spring_progress_guitar_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the finger is down, the ScrollView may not take over the drag, so vertical
                // slider moves don't scroll the page; ACTION_UP releases it.
                scrollView.requestDisallowInterceptTouchEvent(motionEvent.getAction() != MotionEvent.ACTION_UP);

                return false;
            }
        });
        // Status 1 means a bar count was confirmed and needs the wired line. The rows are rebuilt
        // before the name check, so a duplicate name still changes the bar count. With no file
        // chosen, a name is made from the list size, e.g. two files give "Loop3.wav"; the file is
        // created only if no listed file has that name.
        selectLoopPopWindow = new SelectLoopPopWindow(this, new SelectLoopPopWindow.IListener() {
            @Override
            public void callBack(int status, int num) {

                if (status == 1) {
                    if (!isLocationConnect) {
                        ToastUtils.showShort("请插入内录线");
                        return;
                    }
                    playCount = num;
                    int item = listBeans.size() + 1;
                    selectLoopPopWindow.dismiss();
                    setNewData(num);
                    if (StringUtils.isEmpty(PlayName)) {
                        //首先判断是否相同
                        for (MidiListBean beans : listBeans) {
                            if (beans.getName().equals("Loop" + item + ".wav")) {
                                ToastUtils.showShort("即将创建的Loop" + item + "已存在,请更名后继续");
                                return;
                            }

                        }
                        FileUtils.createOrExistsFile("/data/data/com.dalnolix.natasha/files/double/" + "Loop" + item + ".wav");
                        head_loop_view.setConnectionName("Loop" + item);
                        PlayName = "Loop" + item + ".wav";
                    }
                } else {
                    selectLoopPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds the side list from the recordings directory in reverse of the listing order,
     * storing each file's duration from Utils.getDuration divided by 1000.
     */
    public void setFileList() {


        listBeans.clear();
        List<File> audios = FileUtils.listFilesInDir("/data/data/com.dalnolix.natasha/files/double/");
        List<File> newAudios = new ArrayList<>();
        for (int i = audios.size() - 1; i >= 0; i--) {
            newAudios.add(audios.get(i));
        }

        for (File file : newAudios) {

            int duration = (int) (Utils.getDuration(file.getPath()) / 1000);
            String name = file.getName();


            MidiListBean bean = new MidiListBean();
            bean.setName(name);
            bean.setTime(duration);
            bean.setShowShare(true);
            listBeans.add(bean);
        }

    }

    public void setBPMText(int i) {
        tv_loop_bpm.setText(String.valueOf(i));
    }

    /**
     * The tempo bar runs from 40 to 241 and starts at 100, matching the default progress and text.
     */
    private void setSeekBarConfig() {
        //设置最大值
        loop_seekbar.setMaxValue(241);
        //设置最小值
        loop_seekbar.setMinValue(40);
        //设置初始值
        loop_seekbar.setProgress(100);
        setBPMText(100);
        //监听滑动事件
        loop_seekbar.setOnProgressChangeListener(new LoopSeekBar.OnProgressChangeListener() {

            @Override
            public void onProgressChanged(LoopSeekBar seekBar, int i1, boolean isTouch) {
                // Only a real change vibrates and updates the text, the live tempo event and
                // progress, so repeated callbacks with the same value stay silent.
                if (progress != i1) {
                    vibratorUtils.vibrate(20, 130);
                    setBPMText(i1);
                    if (tempoEvent != null) tempoEvent.setBpm(i1);
                    progress = i1;
                }
            }

            @Override
            public void onStartTrackingTouch(LoopSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(LoopSeekBar seekBar) {

            }
        });
        loop_seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same scroll lock as the volume bar, so horizontal tempo drags don't move the
                // page.
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);

                return false;
            }
        });
    }

    /**
     * Registers both receivers, fills the file list, sets up the header's loop picker, then fills
     * the list with four empty rows with the add flag on the first.
     */
    private void setGridViewAdapter() {

        registerBroadcastManager();
        registerHeadsetPlugReceiver();
        setFileList();//加载侧边record file list

        //设置loop属性的点击
        head_loop_view.setLoopSettingVisibly(true);
        head_loop_view.setOtherVisibly(false);
        head_loop_view.setConnectionType(1);
        head_loop_view.setLoopListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a loop needs the wired line. Running playback or recording is stopped
                // and the current settings are saved under the current name before
                // SelectMidiActivity opens.
                if (isLocationConnect) {
                    if (isPlay) {
                        toStopMidi();
                    }
                    if (isRecord) {
                        toStopRecord();

                    }
                    putData();
                    startActivityForResult(new Intent(LoopActivity.this, SelectMidiActivity.class), 100);
                } else {
                    ToastUtils.showShort("请插入内录线");
                }
            }
        });

        // Users cannot scroll the bar list; handler cases 8 and 17 and the stop path move it by
        // code.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_view.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);


        for (int i = 0; i < 4; i++) {
            LoopBean loopBean = new LoopBean();
            if (i == 0) {
                loopBean.setShowAdd(true);
            }
            loopBeans.add(loopBean);
        }
        adapter = new LoopAdapter(this, new LoopAdapter.IListener() {
            @Override
            public void callBack(Boolean isShowAdd, int playTime) {
            }
        }, new LoopAdapter.MeterNumListener() {
            @Override
            public void callBack() {
                // Changing the bar count is refused during playback, because the row timing was
                // fixed when playback began.
                if (!isPlay) selectLoopPopWindow.show();

            }
        });
        recycler_view.setAdapter(adapter);
        adapter.addData(loopBeans);

    }

    private void registerBroadcastManager() {
        // Only the action names in broadcastActions are registered, and a Bluetooth disconnect
        // clears isBlueConnect so later commands skip the device.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("ACTION_BLUETH_DISCONNECTED".equals(action)) {
                    //断开连接
                    LogUtils.e("蓝牙已断开");
                    isBlueConnect = false;

                } else if ("ACTION_STOP_RECORD".equals(action)) {

                } else if ("ACTION_LOOP_STATE".equals(action)) {
                }
            }
        });
    }

    private AAudioPlayer aAudioPlayer;

    /**
     * The result is matched on resultCode 100, not on the request code. The extras give the slot,
     * the file name and its length in seconds; with Bluetooth the length becomes a bar count,
     * otherwise the saved settings for that name are restored.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            loop_location = data.getIntExtra("data", -1);
            PlayName = data.getStringExtra("Name");
            int playTime = 0;
            playTime = data.getIntExtra("Time", 0);
            if (!TextUtils.isEmpty(PlayName) && isBlueConnect) {
                LogUtils.e(loop_location + "==" + PlayName + "==" + playTime);
                head_loop_view.setConnectionName(PlayName);
            } else {
                // Drops the ".wav" suffix for display, e.g. "Loop3.wav" shows as "Loop3".
                head_loop_view.setConnectionName(PlayName.substring(0, PlayName.length() - 4));
            }

            if (loop_location != -1) {
                if (isBlueConnect)
                    broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.LOOP_SELECT_LOCATION.getCode(), loop_location);
            }

            if (isBlueConnect) {
                //小节数=时间/2.4
                if (playTime != 0) playTime = (int) Math.ceil(playTime / 2.4);
                if (playTime <= 0) {
                    selectLoopPopWindow.show();
                }
                setNewData(playTime);
                SPUtils.getInstance().put("GET_BLUETOOTH_SELECT", PlayName);
                SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_TIME", playTime);
                SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_POSITION", loop_location);
            } else if (isLocationConnect) {
                // With the wired line, settings come from the JSON saved by putData under this
                // file name, and the last choice is stored for later.
                setData(PlayName, loop_location);
                SPUtils.getInstance().put("GET_LOCATION_SELECT", PlayName);
                SPUtils.getInstance().put("GET_LOCATION_SELECT_TIME", 0);
            }
        }
    }

    /**
     * Rebuilds the rows for num bars, then rebuilds merge.mid for the new count. Under four bars
     * the list is padded to four with the add flag on the first pad, e.g. 2 gives bar, bar, add,
     * empty; from four up there are num bar rows plus one add row, e.g. 5 gives six rows. Zero
     * gives four rows with the first marked add.
     */
    private void setNewData(int num) {
        playCount = num;
        loopBeans.clear();
        if (num < 4) {
            for (int i = 0; i < num; i++) {
                LoopBean loopBean = new LoopBean();
                loopBean.setShowProgress(true);
                loopBeans.add(loopBean);
            }
            for (int i = 0; i < 4 - num; i++) {
                LoopBean loopBean = new LoopBean();
                if (i == 0) {
                    loopBean.setShowAdd(true);
                }
                loopBeans.add(loopBean);
            }
        } else {
            for (int i = 0; i <= num; i++) {
                LoopBean loopBean = new LoopBean();
                if (i < num) {
                    loopBean.setShowProgress(true);
                } else {
                    if (i == num)
                        loopBean.setShowAdd(true);
                }
                loopBeans.add(loopBean);
            }
        }

        if (adapter != null) {
            adapter.setNewData(loopBeans);
            adapter.notifyDataSetChanged();
        }
        setMidiFile();

    }

    public void onClickView() {
        // A tap while playing stops playback, and recording too if it runs. A tap while idle
        // starts the count-in of type 0, which ends in playMidi(0) through handler cases 13 and 3.
        // If recording is on but nothing plays, playback starts at once with no count-in.
        ll_loop_play.setOnClickListener((view) -> {
            if (!isLoading) return;
            if (playCount == 0) {
                return;
            }
            if (isPlayMM) return;
            if (isPlay) {
                toStopMidi();
                if (isRecord) toStopRecord();
            } else {
                if (!isRecord) {
                    count = 4;
                    playIntrada(0);
                } else {
                    playMidi(0);
                }

            }

        });
        // Any playback or take is stopped first; a take needs a selected file. The count-in of
        // type 1 starts the recorder from its onStart (case 12) and the drums after it (cases 13
        // and 1).
        ll_loop_record.setOnClickListener((view) -> {
            if (!isLoading) return;
            if (playCount == 0) {
                return;
            }
            if (isPlayMM) return;
            toStopMidi();
            if (isRecord) toStopRecord();
            if (StringUtils.isEmpty(PlayName)) {
                ToastUtils.showShort(" Nothing File Selected ");
                return;
            }
            count = 4;
            playIntrada(1);


        });
        // Stops the take before the MIDI, so the recorder's loop flag is cleared before the
        // players stop.
        ll_loop_stop.setOnClickListener((view) -> {
            if (!isLoading) return;
            toStopRecord();
            toStopMidi();
            iv_loop_play.setBackgroundResource(R.mipmap.metronome_pay_icon);
        });
        // Toggles automatic repeat and sends the new state to the Bluetooth device as a one-byte
        // value, 1 for on and 0 for off.
        ll_loop_cycle.setOnClickListener((view) -> {
            if (isCycle) {
                isCycle = false;
                iv_loop_cycle.setBackgroundResource(R.mipmap.loop_reset_normal_icon);
                byte[] datas = ByteUtils.writeToInt8(0);
                if (isBlueConnect)
                    broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.LOOP_CYCLE.getCode(), datas);
            } else {
                isCycle = true;
                iv_loop_cycle.setBackgroundResource(R.mipmap.loop_reset_selected_icon);
                byte[] datas = ByteUtils.writeToInt8(1);
                if (isBlueConnect)
                    broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.LOOP_CYCLE.getCode(), datas);
            }

        });
        // Refused while recording or playing. Settings are saved under the current name first,
        // then the rows, the selection and the stored last picks are reset; files on disk are
        // kept.
        ll_loop_clear.setOnClickListener((view) -> {
            //清除所有数据
            if (isRecord) {
                ToastUtils.showShort("当前正在录制");
                return;
            }
            if (isPlay) {
                ToastUtils.showShort("当前正在播放");
                return;
            }
            putData();
            loopBeans.clear();
            for (int i = 0; i < 4; i++) {
                LoopBean loopBean = new LoopBean();
                if (i == 0) {
                    loopBean.setShowAdd(true);
                }
                loopBeans.add(loopBean);
            }
            loop_location = -1;
            //清空选择列表
            PlayName = "";
            setFileList();//加载侧边record file list
            head_loop_view.setConnectionName(getResources().getString(R.string.select_loop));
            //清空录音数据
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT", "");
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_POSITION", -1);
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_TIME", 0);
            SPUtils.getInstance().put("GET_LOCATION_SELECT", "");
            SPUtils.getInstance().put("GET_LOCATION_SELECT_TIME", 0);


            if (adapter != null) {
                adapter.setNewData(loopBeans);
                adapter.notifyDataSetChanged();
            }


        });
        // The chosen kit comes back through EventBus flag 1, not an activity result.
        ll_drum_group.setOnClickListener((view) -> {
            if (isPlay) {
                toStopMidi();
            }
            if (isRecord) toStopRecord();
            startActivity(new Intent(LoopActivity.this, DroumGroupActivity.class).putExtra("selectId", loop_drum_position));

        });
        // The chosen style comes back through EventBus flag 0, which also rebuilds merge.mid.
        ll_style.setOnClickListener((view) -> {
            if (isPlay) {
                toStopMidi();
            }
            if (isRecord) toStopRecord();

            startActivity(new Intent(LoopActivity.this, StyleActivity.class));

        });
    }

    /**
     * Plays the one-bar 4/4 count-in; type 0 leads to plain playback and type 1 to recording.
     * onStart posts message 12 with the type, each NoteOff lowers the countdown through message 0,
     * and a finished stop clears isPlayMM and posts 13 with the type. A missing asset is rethrown
     * as a RuntimeException.
     */
    private void playIntrada(int type) {
        LogUtils.e(type);
        isPlayMM = true;

        //加载前奏节拍文件
        try {
            InputStream is = getAssets().open("Drum/meter_4_4.mid");
            midiFile1 = new MidiFile(is);

            List<MidiTrack> tracks = midiFile1.getTracks();
            if (tracks != null && tracks.size() > 0) {

                MidiTrack track = tracks.get(0);
                tempoEvent1 = new Tempo();
                // Added after the file's own tempo at tick 0, so the count-in plays at the chosen
                // tempo.
                tempoEvent1.setMMBpm(progress);
                // The tempo is added to the end of track 0's events, after the file's own tempo,
                // so the chosen BPM wins.
                track.getEvents().add(tempoEvent1);
            } else {
                LogUtils.e("小于0");
            }
            // A count-in still running from an earlier tap is stopped first, so two don't overlap.
            if (processor1 != null) {
                processor1.stop();
                processor1 = null;
            }

            processor1 = new MidiProcessor(midiFile1, new MidiProcessor.IListen() {
                @Override
                public long getTime(long seekTime) {
                    // The count-in doesn't track position, so the seek callback returns 0.
                    return 0;
                }

            });
            processor1.registerEventListener(new MidiEventListener() {

                @Override
                public void onStart(boolean fromBeginning) {
                    if (fromBeginning) {
                        Message message = new Message();
                        message.what = 12;
                        message.obj = type;
                        handler.sendMessage(message);
                    }

                }

                @Override
                public void onEvent(MidiEvent event, long ms) {
                    // Notes are dropped until the synth receiver exists.
                    if (recv != null) {
                        if (event.getClass() == NoteOn.class) {
                            NoteOn noteOn = (NoteOn) event;
                            try {
                                ShortMessage shortMessage = new ShortMessage();
                                // A program change to the chosen kit comes before every note, so a
                                // kit change takes effect on the next hit.
                                shortMessage.setMessage(ShortMessage.PROGRAM_CHANGE, 0, loop_drum_position, noteOn.getVelocity());
                                recv.send(shortMessage, ms);
                                shortMessage.setMessage(ShortMessage.NOTE_ON, 0, noteOn.getNoteValue(), noteOn.getVelocity());
                                recv.send(shortMessage, ms);
                            } catch (InvalidMidiDataException e) {
                                e.printStackTrace();
                            }

                        } else if (event.getClass() == NoteOff.class) {
                            // Each count-in note-off shows the current digit and lowers it, e.g. 4
                            // shows "4" and leaves 3.
                            handler.sendEmptyMessage(0);
                        }

                    }
                }

                @Override
                public void onStop(boolean finished) {
                    if (finished) {
                        isPlayMM = false;
                        Message message = new Message();
                        message.what = 13;
                        message.obj = type;
                        handler.sendMessage(message);

                    }

                }
            }, MidiEvent.class);
            processor1.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Lowers count and returns the new value while it is positive; at zero or below it returns -1,
     * e.g. 1 becomes 0 and returns -1.
     */
    private int getCount() {
        count = count - 1;
        if (count > 0) {
            return count;
        }
        return -1;
    }

    /**
     * Created on the main thread with the activity, so every message from the MIDI callbacks and
     * receivers is handled on the UI thread. The message codes stand for: countdown digit, start
     * after count-in, beat indicator, synth ready, backing playback, end of playback, restart,
     * headset change, start take, count-in done, stop take, row progress and row scroll.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Shows the current countdown digit, then lowers it for the next note.
                    if (tv_count_time != null) {
                        tv_count_time.setText(count + "");
                        tv_count_time.setVisibility(View.VISIBLE);
                        getCount();
                    }
                    break;
                case 1:
                    if (tv_count_time != null) {
                        tv_count_time.setVisibility(View.GONE);
                        // Start after a record count-in: type 1 goes to playMidi, which keeps a
                        // running take going.
                        playMidi(1);
                    }
                    break;
                case 2://改变节拍指示位置
                    // Missing position objects are ignored; the index is the beat within the bar.
                    if (msg.obj == null) return;
                    int poisition = (int) msg.obj;
                    if (loop_seekbar != null)
                        loop_seekbar.setPosition(poisition);

                    break;
                case 3:
                    if (tv_count_time != null) {
                        tv_count_time.setVisibility(View.GONE);
                        // Start after a plain count-in.
                        playMidi(0);

                    }
                    break;
                case 4:
                    // Soundbank loaded: the controls unlock and the loading overlay is hidden.
                    isLoading = true;
                    if (avi_loading != null) {
                        avi_loading.hide();
                        ll_loading.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    //播放背录音
                    if (isLocationConnect)
                        startAudioPlayer();
                    break;
                // End of playback: the tempo bar unlocks only if the loop has no audio yet, the
                // list returns to the top, a running wired take is stopped, and the play icon
                // resets.
                case 8://结束midi播放
                    if (loop_seekbar == null) return;

                    if (!isRecordData)
                        loop_seekbar.setIsEnable(true);

                    isStart = false;
                    LinearLayoutManager layoutManager_ = (LinearLayoutManager) recycler_view.getLayoutManager();
                    layoutManager_.scrollToPositionWithOffset(0, 0);
                    if (isRecord) {

                        iv_record_finish.setVisibility(View.VISIBLE);
                        iv_record_start.setVisibility(View.GONE);

                        if (isLocationConnect && isRecord) {
                            stopRecord();
                        } else {
                            if (isBlueConnect && isLocationConnect) {
                            }
                        }
                    }
                    if (adapter != null) adapter.notifyDataSetChanged();
                    isPlay = false;
                    loop_seekbar.setPosition(-1);
                    iv_loop_play.setBackgroundResource(R.mipmap.metronome_pay_icon);
                    break;
                case 9://循环播放,就是整个次数播放完成,再次播放

                    // Repeat after a full pass; it is only posted once decoding has finished
                    // (decodeState 0).
                    playMidi(0);

                    MyLog.e("playCount: " + playCount);
                    break;
                case 10:
                    //耳机插拔状态变化
                    if (head_loop_view == null) {
                        LogUtils.e("null");
                        return;
                    }
                    // The plug state comes from the broadcast's state extra: 0 shows an alert and
                    // marks the line as gone, 1 marks it present unless Bluetooth is active.
                    int status = (int) msg.obj;
                    if (status == 0) {
                        //插入断开
                        if (!ActivityUtils.isActivityAlive(LoopActivity.this)) return;
                        AlertDialog dialog = new AlertDialog.Builder(LoopActivity.this).setMessage("请插入内录音频线").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
                        dialog.show();
                        isLocationConnect = false;
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        head_loop_view.setConnectionType(1);
                        head_loop_view.setConnectionName(getResources().getString(R.string.select_loop));
                    } else if (status == 1) {
                        //插入连接
                        if (!isBlueConnect) {
                            isLocationConnect = true;
                            head_loop_view.setConnectionType(2);
                        }


                    }
                    break;
                case 12:
                    int res = (int) msg.obj;
                    // The take starts as the record count-in begins, so the mic runs through the
                    // count-in; those reads are dropped until isStart turns true.
                    if (isLocationConnect && res == 1) {
                        isRecord = true;
                        createAudioRecord();
                    }
                    break;
                case 13:

                    if (iv_record_finish == null) return;
                    int finish_status = (int) msg.obj;
                    // Waits about one beat scaled by 1.2 before the drums start; at 100 BPM,
                    // 60/100/1.2 = 0.5 s, minus 50 ms gives a 450 ms delay.
                    double finish_time = 60.0f / progress / 1.2;
                    if (finish_status == 1) {
                        iv_record_finish.setVisibility(View.GONE);
                        iv_record_start.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(1, (long) (finish_time * 1000 - 50));
                    } else {

                        handler.sendEmptyMessageDelayed(3, (long) (finish_time * 1000 - 50));
                    }
                    break;
                case 15:
                    if (iv_record_finish == null) return;

                    // Shows the finished state; the recorder itself is stopped only on the wired
                    // path.
                    iv_record_finish.setVisibility(View.VISIBLE);
                    iv_record_start.setVisibility(View.GONE);
                    if (isBlueConnect) {

                    } else {
                        if (isLocationConnect) {
                            stopRecord();
                        }
                    }
                    break;
                case 16:
                    // arg1 is the row and arg2 the time; rows not on screen return no view and are
                    // skipped.
                    ProgressBar progressBar = (ProgressBar) adapter.getViewByPosition(recycler_view, msg.arg1, R.id.loop_progress);
                    if (progressBar != null)
                        progressBar.setProgress(msg.arg2);
                    break;
                case 17:
                    if (recycler_view == null) return;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
                    // Scrolls so the bar now playing is at the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(msg.arg1, 0);
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("dalnolix", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("dalnolix", "onResume");
    }

    /**
     * 开始播放
     */
    private void toPlayRecord() {
        isRecord = true;
        iv_record_finish.setVisibility(View.GONE);
        iv_record_start.setVisibility(View.VISIBLE);
        if (isBlueConnect && loop_location != -1) {
            //启动蓝牙录音
            int duration = ptime * 4 * playCount;
            broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.RECORD_LOOP.getCode(), duration, 32, 1);
        } else {
            //启动线录
            if (isLocationConnect) {
                //启动手机线录

                createAudioRecord();

            } else {
                ToastUtils.showShort("当前未连接");
                return;
            }
        }
        if (loopBeans.size() > 0) {
            loopBeans.get(0).setPlaying(true);

        }
        if (adapter != null)
            adapter.notifyItemChanged(0);
        iv_loop_play.setBackgroundResource(R.mipmap.metronome_pause_icon);

    }


    /**
     * Clearing isRecord ends the recording thread's loop, and message 15 stops the AudioRecord on
     * the UI thread.
     */
    private void toStopRecord() {
        isStart = false;
        isRecord = false;
        handler.sendEmptyMessage(15);
    }

    /**
     * Resets every row's progress and playing flag, tells the Bluetooth device to pause the slot
     * (first byte 0), then stops both MIDI processors and all three audio players.
     */
    private void toStopMidi() {
        isPlay = false;
        LinearLayoutManager layoutManager_ = (LinearLayoutManager) recycler_view.getLayoutManager();
        layoutManager_.scrollToPositionWithOffset(0, 0);
        if (loopBeans.size() > 0) {
            for (LoopBean bean : loopBeans) {
                bean.setProgress(1);
                bean.setPlaying(false);
            }
            adapter.notifyDataSetChanged();


        }
        iv_loop_play.setBackgroundResource(R.mipmap.metronome_pay_icon);
        //发送暂停指令
        if (loop_location != -1 && isBlueConnect) {
            byte[][] datas = {
                    ByteUtils.writeToInt8(0),
                    ByteUtils.writeToInt8(loop_location),
            };
            broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.PLAY_PAUSE_LOOP.getCode(), datas);
        }

        if (processor != null)
            processor.stop();
        if (processor1 != null)
            processor1.stop();

        if (mMediaPlayer != null) mMediaPlayer.stop();
        if (player != null)
            player.stopPlay();
        if (aAudioPlayer != null)
            aAudioPlayer.stopPlayback();
    }

    /**
     * Built once in the permission callback, reused for every take and released in onDestroy.
     */
    private AudioRecord audioRecord = null;
    /**
     * The recorder's minimum buffer size; every mic read and every chunk read from the old take
     * uses this size.
     */
    private int recordBufsize = 0; //声明recoordBufffer的大小字段
    private byte[] buffer;
    private int playPosition;
    /**
     * Output latency from the reflective AudioManager call; only logged.
     */
    int latencyMs;

    private PCMPlayer player;

    /**
     * Stops only an active recording, so repeated stop calls are harmless; clearing isRecord also
     * ends the writer loop.
     */
    private void stopRecord() {
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            isRecord = false;
            LogUtils.e(audioRecord.getState() + "==停止录音");
            audioRecord.stop();
        }
    }

    /**
     * 1 from the start of a take until an EventBus flag-3 event sets it back; a finished pass
     * restarts only at 0, so the next pass waits for the WAV encode.
     */
    private int decodeState = 0;

    //创建录音线程
    private void createAudioRecord() {
        if (StringUtils.isEmpty(PlayName)) return;
        decodeState = 1;
        String newFile = "/data/data/com.dalnolix.natasha/files/double/" + PlayName;
        String recordDir = "/data/data/com.dalnolix.natasha/files/cache/" + PlayName.substring(0, PlayName.length() - 4) + ".pcm";
        String cacheDir = "/data/data/com.dalnolix.natasha/files/cache/" + PlayName.substring(0, PlayName.length() - 4) + "d.pcm";

        // The old take is copied first because opening NAME.pcm for output truncates it; mixing
        // reads from the copy instead.
        FileUtils.createFileByDeleteOldFile(cacheDir);
        long fileLength = FileUtils.getFileLength(recordDir);
        FileInputStream fileInputStream;
        try {
            FileUtils.copy(recordDir, cacheDir);
            fileInputStream = new FileInputStream(cacheDir);
        } catch (FileNotFoundException e) {

            throw new RuntimeException(e);
        }
        LogUtils.e("fileLength=" + fileLength);

        // With no earlier take the raw file is recreated empty, and the mix step is skipped
        // because fileLength stays 0.
        if (fileLength <= 0) {
            FileUtils.createFileByDeleteOldFile(recordDir);
        }

        buffer = new byte[recordBufsize];
        byte[] buffer_ = new byte[recordBufsize];

        // Recording starts only if the recorder initialized; otherwise the state is just logged.
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord.startRecording();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    isRecordData = true;
                    FileOutputStream os = null;
                    try {

                        os = new FileOutputStream(recordDir);


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (os == null) {
                        LogUtils.e("run: 未找到缓存文件" + recordDir);
                        return;
                    }
                    // After playback starts, the first eight buffers are counted and dropped; only
                    // reads from the ninth on reach the file.
                    int cycle = 0;
                    //一直录音,知道用户点击停止录制,以便后期使用给文件添加一个文件头
                    while (isRecord) {
                        /**
                         * 通过write将矩阵存入.pcm
                         */
                        int length = audioRecord.read(buffer, 0, buffer.length);

                        // Failed reads skip the chunk entirely.
                        if (AudioRecord.ERROR_INVALID_OPERATION != length)
                            if (isStart) {
                                MyLog.e(cycle + "");
                                if (cycle >= 8) {

                                    try {
                                        if (fileLength > 0) {
                                            // Reads the same number of bytes from the earlier take
                                            // as the mic read. Past the end of that file there is
                                            // nothing to add: the chunk is silence.
                                            java.util.Arrays.fill(buffer_, (byte) 0);
                                            fileInputStream.read(buffer_, 0, buffer_.length);
                                            short[] shorts_50 = Utils.byteToShort(buffer);
                                            short[] shorts_100 = Utils.byteToShort(buffer_);
                                            for (int i = 0; i < shorts_100.length; i++) {
                                                // Samples are added and clamped to the range -32641
                                                // to 32640, e.g. 20000 + 20000 = 40000 becomes
                                                // 32640, and -20000 + -15000 becomes -32641.
                                                int mix = shorts_100[i] + shorts_50[i];
                                                if (mix < 32640) {
                                                    if (mix <= -32641) mix = -32641;
                                                } else {

                                                    mix = 32640;
                                                }
                                                shorts_50[i] = (short) mix;
                                            }
                                            // buffer now holds the mixed chunk, which is what gets
                                            // written and then refilled by the next read.
                                            buffer = Utils.shortToByte(shorts_50);
                                        }
                                        os.write(buffer);
                                    } catch (IOException e) {
                                        LogUtils.e("录制错误" + e.getMessage());
                                    }
                                } else {
                                    cycle++;
                                }
                            }
                    }

                    // Both streams are closed before the WAV conversion, so the converter reads a
                    // complete raw file.
                    try {
                        LogUtils.e("关闭录制流");
                        os.flush();
                        os.close();
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    PcmToWavUtil.getInstance().pcmToWav(recordDir, newFile);

                }
            }).start();
        } else {
            LogUtils.e(audioRecord.getState());
        }
    }

    /**
     * Plays merge.mid and times the rows. Total ticks across all tracks become milliseconds with
     * 480 ticks per beat; at 100 BPM each tick is 60000/48000 = 1.25 ms, so 7680 ticks give 9600
     * ms. Dividing by 4 bars gives 2400 ms per bar, so row 0 spans 1–2400 and row 1 spans
     * 2401–4800.
     */
    private void playMidi(int type) {
        MyLog.e(playCount + "");
        LinearLayoutManager layoutManager_ = (LinearLayoutManager) recycler_view.getLayoutManager();
        layoutManager_.scrollToPositionWithOffset(0, 0);
        // Any earlier processor is stopped and dropped so only one main player runs.
        if (processor != null) {
            processor.stop();
            processor = null;
        }
        long midiTime = 0;
        for (MidiTrack track : midiFile.getTracks()) {
            midiTime+=track.getLengthInTicks();
        }
        MyLog.e(midiTime+"--");
        float allTime = 60000.0f / (progress * 480) * midiTime;
        MyLog.e(allTime + "");
        float metronomeTime = 0;
        // Divides by the bar count, giving one time slice per bar; below four bars the rows are
        // padded to four. Rows marked "add" get no start or end time.
        metronomeTime = allTime / playCount;
        MyLog.e(metronomeTime + "");
        for (int i = 0; i < loopBeans.size(); i++) {
            if (!loopBeans.get(i).isShowAdd()) {
                loopBeans.get(i).setStartTime((int) (i * metronomeTime) + 1);
                loopBeans.get(i).setEndTime((int) ((i + 1) * metronomeTime));
            }
        }

        processor = new MidiProcessor(midiFile, new MidiProcessor.IListen() {
            @Override
            public long getTime(long seekTime) {

                // Finds the first row whose end time is after the reported time and posts its
                // index and time for that row's progress bar.
                for (int i = 0; i < loopBeans.size(); i++) {

                    if (seekTime < loopBeans.get(i).getEndTime()) {
                        Message message = new Message();
                        message.what = 16;

                        message.arg1 = i;
                        message.arg2 = (int) seekTime;
                        handler.sendMessage(message);
                        break;
                    }
                }
                return 0;
            }

        });
        processor.setTime((long) allTime);
        processor.getSection(loopBeans.size() - 1);

        loop_seekbar.setIsEnable(false);
        iv_loop_play.setBackgroundResource(R.mipmap.metronome_pause_icon);

        // With only the wired line and a selected file, the saved WAV plays alongside the drums.
        if (isLocationConnect && !isBlueConnect && !StringUtils.isEmpty(PlayName)) {
            handler.sendEmptyMessage(6);
        }
        adapter.setNewData(loopBeans);
        processor.registerEventListener(new MidiEventListener() {


            @Override
            public void onStart(boolean fromBeginning) {
                rhythmPosition = -1;
                MyLog.e(System.currentTimeMillis() + "");
                // Only the first start from the beginning sets the playback state. ptime =
                // 240/(bpm/1.2 × 4)/1.2 seconds; at 100 BPM that is 240/333.3/1.2 = 0.6 s, so 600
                // ms goes to the adapter with the tempo.
                if (fromBeginning && !isPlay) {
                    isStart = true;
                    playPosition = 1;
                    isPlay = true;
                    double bottom_time = 240.0 / (progress / 1.2 * 4.0) / 1.2;
                    ptime = (int) (bottom_time * 1000);
                    adapter.setMax(ptime, progress);
                    if (loopBeans.size() > 0) {
                        loopBeans.get(0).setPlaying(true);
                    }
                    Log.e("TAG", "onStart: 开始播放" + ptime + " pos " + Math.ceil(soundProgress * 241));
                }
            }

            @Override
            public void onEvent(MidiEvent event, long ms) {
                if (recv != null) {
                    if (event.getClass() == NoteOn.class) {
                        NoteOn noteOn = (NoteOn) event;
                        try {
                            ShortMessage shortMessage = new ShortMessage();
                            shortMessage.setMessage(ShortMessage.PROGRAM_CHANGE, 0, loop_drum_position, noteOn.getVelocity());
                            recv.send(shortMessage, ms);
                            shortMessage.setMessage(ShortMessage.NOTE_ON, 0, noteOn.getNoteValue(), noteOn.getVelocity());
                            recv.send(shortMessage, ms);
                        } catch (InvalidMidiDataException e) {
                            e.printStackTrace();
                        }
                    } else if (event.getClass() == NoteOff.class) {

                    } else if (event.getClass() == MetronomeTick.class) {

                        MetronomeTick tick = (MetronomeTick) event;
                        // Measures are 1-based, so measure 1 scrolls to row 0; measures past the
                        // bar count are ignored.
                        if (tick.getMeasure() - 1 < playCount) {
                            Message message = new Message();
                            message.what = 17;

                            message.arg1 = tick.getMeasure() - 1;
                            handler.sendMessage(message);
                        }


                        // Beats are 0-based and wrap at the meter's beat count, e.g. with 6/8
                        // (itemSize 6) beat 7 becomes index 0; repeats of the same index aren't
                        // posted.
                        if (rhythmPosition != tick.getBeatNumber() - 1) {
                            rhythmPosition = tick.getBeatNumber() - 1;
                            rhythmPosition = rhythmPosition % itemSize;


                            Message message = new Message();

                            message.what = 2;
                            message.obj = rhythmPosition;
                            handler.sendMessage(message);

                        }
                    }
                }
            }

            @Override
            public void onStop(boolean finished) {
                MyLog.e(System.currentTimeMillis() + "");
                isStart = false;
                // A finished pass with repeat on ends the take, pauses the device slot or stops
                // the backing players, and restarts now if decoding is idle; otherwise case 3 of
                // onMessageEvent restarts it. A stopped pass, or repeat off, ends through case 8.
                if (finished) {

                    if (isCycle) {
                        if (isRecord) toStopRecord();
                        if (loop_location != -1 && isBlueConnect) {
                            byte[][] datas = {
                                    ByteUtils.writeToInt8(1),
                                    ByteUtils.writeToInt8(loop_location),
                            };
                            broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.PLAY_PAUSE_LOOP.getCode(), datas);
                        } else if (isLocationConnect && !StringUtils.isEmpty(PlayName) && playCount > 0 && !isBlueConnect) {
                            if (player != null)
                                player.stopPlay();
                            if (aAudioPlayer != null)
                                aAudioPlayer.stopPlayback();

                        }
                        if (decodeState == 0)
                            handler.sendEmptyMessage(9);
                    } else {
                        handler.sendEmptyMessage(8);
                    }
                } else {
                    handler.sendEmptyMessage(8);
                }

            }

        }, MidiEvent.class);

        processor.start();

    }

    /**
     * The backing WAV is taken from the recordings directory under the current name; nothing plays
     * when no name is selected.
     */
    public void startAudioPlayer() {

        if (TextUtils.isEmpty(PlayName)) return;
        aAudioPlayer.playFromFile("/data/data/com.dalnolix.natasha/files/double/" + PlayName);

    }

    /**
     * Handles EventBus results on the main thread. Flag 0 sets the style and meter and rebuilds
     * merge.mid, flag 1 sets the drum kit, and flag 3 reports the decode state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean messageBean) {
        switch (messageBean.getFlag()) {
            case 0:
                loop_style_name = messageBean.getContent();
                loop_style_position = messageBean.getId();
                playType = messageBean.getType();
                // The meter code sets the beats per bar; an empty code means 4, and an unknown
                // code leaves the current value.
                if (StringUtils.isEmpty(playType)) {
                    itemSize = 4;
                } else {
                    switch (playType) {
                        case "34":
                            itemSize = 3;
                            break;
                        case "38":
                            itemSize = 3;
                            break;
                        case "44":
                            itemSize = 4;
                            break;
                        case "68":
                            itemSize = 6;
                            break;
                    }

                }
                Log.e("position============>", messageBean.getId() + "");
                setMidiFile();
                adapter.setItemNum(itemSize);
                adapter.notifyDataSetChanged();
                loop_seekbar.setPlayType(itemSize);
                break;
            case 1:
                loop_drum_name = messageBean.getContent();
                tv_drum_group.setText(loop_drum_name);
                Log.e("position============>", messageBean.getId() + "");
                loop_drum_position = messageBean.getId();
                break;
            case 3:
                decodeState = messageBean.getId();
                // Decoding finished while playback is still on: the repeat held back in onStop
                // happens now.
                if (decodeState == 0 && isPlay) //解码结束
                    handler.sendEmptyMessage(9);
                break;
        }
    }

    /**
     * One receiver handles wired-headset and Bluetooth-headset changes. The overload that takes
     * RECEIVER_EXPORTED is used from Android 13 on. A single unregisterReceiver in onDestroy
     * removes both registrations.
     */
    private void registerHeadsetPlugReceiver() {
        //增加耳机对象
        IntentFilter intentFilter = new IntentFilter();
        //添加耳机状态监听
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        //Android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(headsetPlugReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(headsetPlugReceiver, intentFilter);
        }
        IntentFilter filter = new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(headsetPlugReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(headsetPlugReceiver, filter);
        }
    }

    /**
     * ACTION_HEADSET_PLUG is a sticky broadcast, so the current plug state arrives right after
     * registration as well as on each change; the state extra goes to handler case 10. Bluetooth
     * headset changes are received but do nothing.
     */
    private final BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                if (intent.hasExtra("state")) {
                    //判断状态-
//1 说明有线耳机插入
//0说明 没有插入
                    Message message = new Message();
                    message.what = 10;
                    message.obj = intent.getIntExtra("state", 0);
                    handler.sendMessage(message);
                }
            } else if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
            }
        }
    };

    /**
     * Saves settings before tearing down, then unregisters listeners, stops the players and
     * recorder, stores the last pick for the active connection, and closes the synth last.
     */
    @Override
    protected void onDestroy() {

        putData();
        EventBus.getDefault().unregister(this);
        broadcastManager.destroy(broadcastActions);
        unregisterReceiver(headsetPlugReceiver);
        if (processor != null && processor.isRunning()) {
            processor.stop();
        }
        if (processor1 != null && processor1.isRunning()) {
            processor1.stop();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (player != null) {
            player.stopPlay();
        }
        if (aAudioPlayer != null)
            aAudioPlayer.stopPlayback();
        try {
            // Stopping a recorder in a bad state can throw, so any failure here is ignored to let
            // cleanup continue.
            if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
        } catch (Exception ignored) {

        }

        //记录上一个蓝牙连接状态下选择的音频
        if (isBlueConnect) {
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT", PlayName);
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_TIME", playCount);
            SPUtils.getInstance().put("GET_BLUETOOTH_SELECT_POSITION", loop_location);
        } else if (isLocationConnect) {
            SPUtils.getInstance().put("GET_LOCATION_SELECT", PlayName);
            SPUtils.getInstance().put("GET_LOCATION_SELECT_TIME", playCount);
        }
        if (isPlay) {
            //同时发送停止播放
            toStopMidi();
        }
        if (isRecord) {
            stopRecord();
            toStopRecord();
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        if (recv != null) {
            recv.close();
            recv = null;
        }
        if (synth != null) {
            synth.close();
            synth = null;
        }
        if (sf != null) sf = null;
        super.onDestroy();
    }

    public void getHeadsetState() {//获取有线耳机状态
        // Gives the initial wired-line state; the headset receiver updates it afterwards.
        isLocationConnect = manager.isWiredHeadsetOn();
    }

    /**
     * Two-digit meter code such as "34", "38", "44" or "68"; it picks the asset folder, the file
     * name and the label.
     */
    String playType = "44";

    @Override
    public int getLayoutId() {
        return R.layout.activity_loop;
    }

    /**
     * Beats per bar from the meter; the beat indicator wraps at this value.
     */
    private int itemSize = 4;

    /**
     * Asks MidiUtils to build a file for the current bar count from a style asset, then loads
     * files/test/merge.mid and sets every tempo event in track 0 to the current BPM. For style
     * "POP0" at position 0 in 4/4 the asset is Drum/POP/mainA/maina_001_POP_44_100.mid; position 9
     * gives "010". The no-drum style uses the 4/4 metronome file instead.
     */
    private void setMidiFile() {


        String timeType = "";

        if (this.loop_style_name.equals("无鼓机模式")) {
            tv_style_value.setText(mActivity.getResources().getString(R.string.no_pop));
            MidiUtils.readFileToByteArray1(this, playCount, "metronome_mid/Metronome_4_4_0.mid");
        } else {
            int stylePosition = loop_style_position + 1;
            String str = stylePosition < 10 ? "00" : "0";
            fileName = "maina_" + str + stylePosition + "_" + loop_style_name.substring(0, loop_style_name.length() - 1) + "_" + playType + "_100.mid";
            if (playType.equals("34")) {
                timeType = "(3/4)";
            } else if (playType.equals("44")) {
                timeType = "(4/4)";
            } else if (playType.equals("38")) {
                timeType = "(3/8)";
            } else if (playType.equals("68")) {
                timeType = "(6/8)";
            } else {
                timeType = "(4/4)";
            }
            String timeREPClient = "";
            if (playType.equals("34")) {
                timeREPClient = "/34/";
            } else if (playType.equals("44")) {
                // 4/4 files sit directly in mainA, while other meters use a subfolder named by the
                // meter code.
                timeREPClient = "/";
            } else if (playType.equals("38")) {
                timeREPClient = "/38/";
            } else if (playType.equals("68")) {
                timeREPClient = "/68/";
            } else {
                timeREPClient = "/";
            }
            String mFileNamePath = "Drum/" + loop_style_name.substring(0, loop_style_name.length() - 1) + "/mainA" + timeREPClient + fileName;

            MidiUtils.readFileToByteArray(this, playCount, mFileNamePath);
            tv_style_value.setText(loop_style_name);
            tv_style_.setText(timeType);
        }
        try {
            File filePath = new File("/data/data/com.dalnolix.natasha/files/test/");
            File midiFile2 = new File(filePath, "merge.mid");
            midiFile = new MidiFile(midiFile2);
            List<MidiTrack> tracks = midiFile.getTracks();
            if (tracks != null && tracks.size() > 0) {

                // If track 0 has several tempo events, all get the BPM and the last one becomes
                // the live tempo event.
                for (MidiEvent event : tracks.get(0).getEvents()) {
                    if (event instanceof Tempo) {
                        tempoEvent = (Tempo) event;
                        tempoEvent.setBpm(progress);
                    }
                }
            } else {
                LogUtils.e("小于0");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());

        }

    }

    private String fileName;

    /**
     * Stores seven strings as JSON under the file name; setData reads indices 1 to 6 by position,
     * so the order must not change.
     */
    public void putData() {
        List<String> strings = new ArrayList<>();
        strings.add(PlayName);
        strings.add(String.valueOf(progress));
        strings.add(String.valueOf(playCount));
        strings.add(loop_style_name);
        strings.add(String.valueOf(loop_style_position));
        strings.add(loop_drum_name);
        strings.add(String.valueOf(loop_drum_position));
        SPUtils.getInstance().put(PlayName, GsonUtils.toJson(strings));
    }

    /**
     * Restores a loop's settings. If its WAV has a duration the loop counts as recorded and the
     * tempo bar is locked; otherwise it is unlocked. The rows and merge.mid are rebuilt for the
     * saved bar count.
     */
    private void setData(String PlayName, int loop_location) {
        if (!TextUtils.isEmpty(PlayName)) {
            head_loop_view.setConnectionName(PlayName.substring(0, PlayName.length() - 4));
        }
        String loopJson = SPUtils.getInstance().getString(PlayName);
        String filePath = "/data/data/com.dalnolix.natasha/files/double/" + PlayName;
        if (!StringUtils.isEmpty(loopJson)) {
            if (Utils.getDuration(filePath) > 0) {
                isRecordData = true;
                loop_seekbar.setIsEnable(false);
            } else {
                isRecordData = false;
                loop_seekbar.setIsEnable(true);
            }
            List<String> mLocationJson = GsonUtils.fromJson(loopJson, new TypeToken<List<String>>() {
            }.getType());

            // A bad tempo entry keeps the current tempo; the other numeric entries are parsed
            // without this guard.
            try {
                progress = Integer.parseInt(mLocationJson.get(1));
            } catch (Exception ignored) {

            }
            playCount = Integer.parseInt(mLocationJson.get(2));
            loop_style_name = mLocationJson.get(3);
            loop_style_position = Integer.parseInt(mLocationJson.get(4));
            loop_drum_name = mLocationJson.get(5);
            loop_drum_position = Integer.parseInt(mLocationJson.get(6));
            loop_seekbar.setProgress(progress);
            setBPMText(progress);
            setNewData(playCount);
            tv_drum_group.setText(loop_drum_name);
        } else {
            isRecordData = false;
            loop_seekbar.setIsEnable(true);
        }
    }
}
