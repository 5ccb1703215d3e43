/*
 * Drives a loop-recorder screen that talks to a Bluetooth device only through BroadcastManager.
 * Seek bar and button actions become sendBlueBroadcast commands. The device's replies arrive as
 * local broadcasts, and their handler sets the isRecord/isPlay flags, the icons and a timer-driven
 * beat animation. Shared loop state (current position, bpm, volumes, play time) lives in the
 * InitializedEntity singleton, which onResume reads to derive playType, loopSize and loopTime. The
 * receiver is registered in onResume and removed in onPause, and onDestroy stops the timer and
 * sends closing commands.
 */
package com.dalnolix.natasha.ui;

import static com.dalnolix.natasha.emun.EnumControl.DEVICE_DRUMMER;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_LOOP_DRUMMER;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_SYSTEM;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_04;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_06;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_07;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_09;
import static com.dalnolix.natasha.utils.ByteUtils.writeToInt8;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.NewLoopPlayBean;
import com.dalnolix.natasha.bean.PlayLoopBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentLoopBinding;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.view.CustomRectangleView;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewLoopActivity extends BaseActivity {
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    //设备广播
    private final String[] broadcastActions = new String[]{
            "ACTION_POWER_AND_VOLUME", "PLAY_OR_PAUSE", "RECORD_STATUS",
            "TIME_UPDATE"
    };
    //是否正在录制
    private boolean isRecord = false;
    //是否正在播放
    private boolean isPlay = false;
    SeekBar sb_bpm, sb_loop_volume, sb_drum_volume;
    ProgressBar loop_progress;
    TextView tv_bpm, tv_loop_volume, tv_drum_volume, tv_now_index, tv_now_name,
            tv_loop_number, tv_time, tv_play_name;
    ShapeTextView tv_now_position;
    ImageView iv_loop_play, iv_record_start, iv_record_finish;
    private FragmentLoopBinding binding;
    private InitializedEntity instance;
    /**
     * First byte of the loop-drummer commands sent here; it is a constant 0, so the literal 0 used
     * in onDestroy addresses the same preset.
     */
    private final int presetNo = 0;
    private int progress = 0;
    /**
     * Maximum of loop_progress, refreshed from InitializedEntity in onResume and on TIME_UPDATE.
     */
    private int playTime;
    CustomRectangleView crv;
    /**
     * Total bar count for the current entry: the sum of getCount() over its PlayLoopBeans,
     * recomputed in onResume.
     */
    private int loopSize = 0;
    private int nowPosition;
    /**
     * Loop length in seconds derived from bpm, loopSize and playType; shown in tv_time and used to
     * pace the animation.
     */
    private double loopTime;
    private int bpm;
    /**
     * Beats per bar for the current entry (2, 3, 4 or 6), chosen in onResume; it is 4 whenever the
     * entry's stylePosition is not 100.
     */
    private int playType = 4;
    /**
     * nowBar counts animation ticks (beats) since the start, and now counts bar starts shown in
     * tv_play_name; stopTimer resets both.
     */
    private int nowBar = 0;
    private int now = 0;
    /**
     * Replaced by each startLoopAnima call, since a cancelled Timer cannot be scheduled again.
     */
    Timer timer;

    /**
     * Copies the binding's views into fields; binding must already be set by initViewBinding, or
     * every access here throws.
     */
    private void bindViews() {
        sb_bpm = binding.sbBpm;
        tv_bpm = binding.tvBpm;
        sb_loop_volume = binding.sbLoopVolume;
        tv_loop_volume = binding.tvLoopVolume;
        sb_drum_volume = binding.sbDrumVolume;
        tv_drum_volume = binding.tvDrumVolume;
        tv_now_index = binding.tvNowIndex;
        tv_now_name = binding.tvNowName;
        tv_loop_number = binding.tvLoopNumber;
        iv_record_start = binding.ivRecordStart;
        iv_record_finish = binding.ivRecordFinish;
        iv_loop_play = binding.ivLoopPlay;
        tv_now_position = binding.tvNowPosition;
        loop_progress = binding.loopProgress;
        tv_time = binding.tvTime;
        crv = binding.crv;
        tv_play_name = binding.tvPlayName;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sends DATA_07 with (presetNo, 1) to the loop drummer, addressed as its device code plus
        // 0x80 and masked to one byte (0–255). onResume sends the same command, and onDestroy
        // sends it with (0, 0).
        broadcastManager.sendBlueBroadcast(
                (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                DATA_07.getCode(),
                new byte[][]{writeToInt8(presetNo), writeToInt8(1)}
        );
        // Fetched before initSeekBar, because the listeners and the log line at its end read it.
        instance = InitializedEntity.getInstance(this);
        initData();
        initSeekBar();
    }

    private void initData() {
    }

    private void initSeekBar() {
        sb_bpm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignored without a Bluetooth service or during playback, so bpm cannot change
                // while a loop plays; programmatic changes still set bpm, but only user drags
                // update the label.
                if (instance.getBleService() == null) return;
                if (isPlay) return;
                bpm = progress;
                if (tv_bpm != null && fromUser)
                    tv_bpm.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                MyLog.e("onStartTrackingTouch:" + instance.getPlayState());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (tv_bpm == null) return;
                // The final position is sent once on release through setProgress type 1, not on
                // every drag step.
                bpm = seekBar.getProgress();
                tv_bpm.setText(String.valueOf(bpm));
                setProgress(1, bpm);
            }
        });
        sb_loop_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (tv_loop_volume == null) return;
                // Only user moves are sent. When powerAndVolumeChange sets the bar from device
                // data, fromUser is false, so the value is not sent back to the device.
                if (fromUser) {
                    tv_loop_volume.setText(String.valueOf(progress));
                    setProgress(2, progress);
                    instance.setLoopVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sb_drum_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (tv_drum_volume == null) return;
                if (fromUser) {
                    tv_drum_volume.setText(String.valueOf(progress));
                    setProgress(3, progress);
                    instance.setDrumVolume(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        MyLog.e(instance.getBpm() + "---" + instance.getLoopVolume() + "---" + instance.getDrumVolume());
    }

    /**
     * Sends one setting to the device: type 1 for bpm, 2 for loop volume, 3 for drum volume; any
     * other type does nothing.
     */
    private void setProgress(int type, int progress) {
        switch (type) {
            case 1:
                try {
                    // Reading the current entry can throw, for example on an empty list; the catch
                    // below swallows it, so nothing is sent.
                    NewLoopPlayBean newLoopPlayBean = instance.getNewPlayLoopBeans().get(instance.getNowPosition());
                    // Worked example: bpm 120, loopSize 4, playType 4 gives 0.5 × 16 = 8 s; with
                    // playType 6 it is 0.5 × 24 = 12 s, halved to 6 s.
                    loopTime = (60d / bpm) * (loopSize * playType);
                    if (playType == 6) {
                        loopTime = loopTime / 2;
                    }
                    // Over 60 s the change is rejected: the bar snaps back to the entry's stored
                    // bpm and no command is sent. Setting the bar here fires onProgressChanged
                    // with fromUser false.
                    if (loopTime > 60) {
                        ToastUtils.show("最大时间不可以超过60s");
                        sb_bpm.setProgress(newLoopPlayBean.getBpm());
                        return;
                    }
                    tv_time.setText(String.format("%.2f", loopTime));
                    // The accepted bpm is stored in the shared entry before the device is told, so
                    // onResume later shows it.
                    newLoopPlayBean.setBpm(bpm);
                    // Sends the current position to the drummer with DATA_09, then the new value
                    // to the loop drummer with DATA_04 and a leading 0.
                    broadcastManager.sendBlueBroadcast(DEVICE_DRUMMER.getCode(), DATA_09.getCode(),
                            writeToInt8(instance.getNowPosition()));
                    broadcastManager.sendBlueBroadcast(
                            (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                            DATA_04.getCode(),
                            new byte[][]{writeToInt8(0), writeToInt8(progress)}
                    );
                } catch (Exception ignored) {

                }
                break;
            case 2:
                // Loop and drum volume both go to the system device address; they differ only in
                // DATA_06 versus DATA_07.
                broadcastManager.sendBlueBroadcast(
                        (DEVICE_SYSTEM.getCode() + 0x80) & 0xFF,
                        DATA_06.getCode(), writeToInt8(progress)
                );
                break;
            case 3:
                broadcastManager.sendBlueBroadcast(
                        (DEVICE_SYSTEM.getCode() + 0x80) & 0xFF,
                        DATA_07.getCode(), writeToInt8(progress));
                break;
        }
    }

    /**
     * Refreshes one seek bar and its label from the singleton after the device reports a change;
     * data values other than the two handled are ignored.
     */
    private void powerAndVolumeChange(String data) {
        switch (data) {
            case "drumVolume":
                if (sb_drum_volume != null) {
                    sb_drum_volume.setProgress(instance.getDrumVolume());
                    tv_drum_volume.setText(String.valueOf(instance.getDrumVolume()));
                }
                break;
            case "loopVolume":
                if (sb_loop_volume != null) {
                    sb_loop_volume.setProgress(instance.getLoopVolume());
                    tv_loop_volume.setText(String.valueOf(instance.getLoopVolume()));
                }
                break;
        }
    }

    private void setNowPosition(int position) {
        // Positions are zero-based in the singleton and shown one-based.
        tv_now_position.setText(String.valueOf(position + 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loop;
    }

    public void onClickView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.rlRecord.setOnClickListener(v -> setRecord());
        binding.llLoopPlay.setOnClickListener(v -> setPlay());
        binding.llLoopClear.setOnClickListener(v -> setClear());
        binding.llMidi.setOnClickListener(v -> {
            // Opens PresetDrumActivity only when entries exist and the reported play state is 0;
            // otherwise it tells the user to clear the recording first.
            if (instance.getNewPlayLoopBeans().isEmpty()) return;
            if (instance.getPlayState() != 0) {
                ToastUtils.show("Please clear the current recording");
                return;
            }
            startActivity(new Intent(this, PresetDrumActivity.class));
        });
    }

    /**
     * Record, play, stop and clear all send DATA_06 with presetNo and an action byte; clear uses
     * 5.
     */
    private void setClear() {
        broadcastManager.sendBlueBroadcast(
                (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                DATA_06.getCode(), new byte[][]{writeToInt8(presetNo), writeToInt8(5)}
        );
    }

    private void setPlay() {
        if (isPlay) {
            stopPlay();
        } else {
            startPlay();
        }
        // The flag flips right after sending; a later PLAY_OR_PAUSE or RECORD_STATUS broadcast
        // sets it again from the device's status.
        isPlay = !isPlay;
    }

    private void setRecord() {
        if (isRecord) {
            stopRecord();
        } else {
            startRecord();
        }
        isRecord = !isRecord;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so device broadcasts are handled only while the
        // screen is resumed.
        registerBroadcastManager();
        instance = InitializedEntity.getInstance(this);
        nowPosition = instance.getNowPosition();
        setNowPosition(nowPosition);
        playTime = instance.getPlayTime();
        MyLog.e("playTime:" + playTime);
        loop_progress.setMax(playTime);
        broadcastManager.sendBlueBroadcast(
                (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                DATA_07.getCode(), new byte[][]{writeToInt8(presetNo), writeToInt8(1)}
        );
        List<NewLoopPlayBean> newPlayLoopBeans = instance.getNewPlayLoopBeans();
        // Everything below needs at least one entry, and nowPosition must be a valid index into
        // the list or get throws.
        if (newPlayLoopBeans != null && !newPlayLoopBeans.isEmpty()) {
            NewLoopPlayBean newLoopPlayBean = newPlayLoopBeans.get(nowPosition);
            sb_bpm.setProgress(newLoopPlayBean.getBpm());
            sb_loop_volume.setProgress(instance.getLoopVolume());
            sb_drum_volume.setProgress(instance.getDrumVolume());
            tv_bpm.setText(String.valueOf(newLoopPlayBean.getBpm()));
            tv_loop_volume.setText(String.valueOf(instance.getLoopVolume()));
            tv_drum_volume.setText(String.valueOf(instance.getDrumVolume()));
            tv_now_index.setText(String.valueOf(nowPosition + 1));
            tv_now_name.setText(newLoopPlayBean.getStyleName());
            List<PlayLoopBean> playLoopBeans = newLoopPlayBean.getPlayLoopBeans();
            // Entries with stylePosition 100 take beats per bar from midiPosition: 0 gives 2, 1
            // gives 3, 3 gives 6, and 2 or any other value gives 4.
            if (newLoopPlayBean.getStylePosition() == 100) {
                switch (newLoopPlayBean.getMidiPosition()) {
                    case 0:
                        playType = 2;
                        break;
                    case 1:
                        playType = 3;
                        break;
                    case 2:
                    default:
                        playType = 4;
                        break;
                    case 3:
                        playType = 6;
                        break;
                }
            } else {
                playType = 4;
            }
            loopSize = 0;
            // The rectangle view is divided into playType segments, and the animation lights one
            // per beat.
            crv.setNumber(playType);
            for (PlayLoopBean list : playLoopBeans) {
                loopSize += list.getCount();
            }
            loopTime = (60d / newLoopPlayBean.getBpm()) * (loopSize * playType);
            // Six-beat bars halve the time, the same rule setProgress applies, so both places show
            // the same figure.
            if (playType == 6) {
                loopTime = loopTime / 2;
            }
            tv_time.setText(String.format("%.2f", loopTime));
            tv_loop_number.setText(loopSize + getResources().getString(R.string.sections));
            // The label format is "total bars - current bar", starting at bar 1.
            tv_play_name.setText(loopSize + " - 1");
        }
    }

    private void startPlay() {
        broadcastManager.sendBlueBroadcast(
                (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                DATA_06.getCode(), new byte[][]{writeToInt8(presetNo), writeToInt8(3)}
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the actions registered in onResume.
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * Runs a fixed-rate beat animation: each tick lights segment (nowBar % playType) + 1 and, at
     * each bar start, advances the bar number in tv_play_name.
     */
    public void startLoopAnima() {
        now = 0;
        tv_play_name.setText(loopSize + " - 1");
        if (tv_play_name == null) return;
        // Any earlier timer is cancelled first, so two tasks never drive the same views.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            nowBar = 0;
        }
        if (instance.getBleDevice() == null) return;
        // The tick period is one beat in ms: with loopTime 8 s, loopSize 4 and playType 4 it is
        // 8000 / 16 = 500. With loopSize 0 the double division is 0/0 = NaN, which casts to 0.
        int delay = (int) (loopTime * 1000 / (loopSize * playType));
        MyLog.e(delay + "");
        timer = new Timer();
        // A zero period is not scheduled, because Timer.schedule rejects a period that is not
        // positive.
        if (delay == 0) return;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (crv == null) return;
                // The TimerTask runs on the timer's background thread, so view updates are posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        crv.setActiveSegments((nowBar % playType) + 1);
                        if (nowBar % playType == 0) {
                            now += 1;
                            tv_play_name.setText(loopSize + " - " + now);
                        }
                        nowBar++;
                        // After loopSize × playType + 1 ticks the run ends by itself and the view
                        // returns to bar 1 with no segment lit.
                        if (nowBar == loopSize * playType + 1) {
                            timer.cancel();
                            timer.purge();
                            nowBar = 0;
                            now = 0;
                            crv.setActiveSegments(0);
                            tv_play_name.setText(loopSize + " - 1");
                        }
                    }
                });
            }
        }, 0, delay);
    }

    /**
     * Clears the lit segments and counters and cancels the timer; it does nothing if no timer was
     * ever created.
     */
    private void stopTimer() {
        if (timer != null) {
            if (crv != null) {
                crv.setActiveSegments(0);
                tv_play_name.setText(loopSize + " - 1");
                now = 0;
            }
            nowBar = 0;
            timer.cancel();
            timer.purge();
        }
    }


    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                String data = intent.getStringExtra("data");
                switch (action) {
                    case "ACTION_POWER_AND_VOLUME":
                        powerAndVolumeChange(data);
                        break;
                    case "RECORD_STATUS":
                        if (iv_loop_play == null) return;
                        if (iv_record_start == null) return;
                        if (iv_record_finish == null) return;
                        if (sb_bpm == null) return;
                        // The bpm bar is disabled on every RECORD_STATUS and enabled again only
                        // for status "0"; unlisted values leave it disabled.
                        sb_bpm.setEnabled(false);
                        switch (data) {
                            case "0":
                                stopTimer();
                                loop_progress.setProgress(0);
                                isRecord = false;
                                isPlay = false;
                                sb_bpm.setEnabled(true);
                                iv_record_start.setVisibility(View.GONE);
                                iv_record_finish.setVisibility(View.VISIBLE);
                                iv_loop_play.setBackgroundResource(R.mipmap.metronome_pay_icon);
                                break;
                            // Statuses "2" and "6" are treated as recording while playing: the
                            // animation restarts from bar 1 and both flags become true.
                            case "2":
                            case "6":
                                iv_record_start.setVisibility(View.VISIBLE);
                                stopTimer();
                                loop_progress.setProgress(0);
                                progress = 0;
                                startLoopAnima();
                                isRecord = true;
                                isPlay = true;
                                iv_record_finish.setVisibility(View.GONE);
                                iv_loop_play.setBackgroundResource(R.mipmap.metronome_pause_icon);
                                break;
                            // Status "1" stops the animation and clears both flags, like "0", but
                            // leaves the bpm bar disabled.
                            case "1":
                                stopTimer();
                                loop_progress.setProgress(0);
                                iv_record_start.setVisibility(View.GONE);
                                isRecord = false;
                                isPlay = false;
                                iv_record_finish.setVisibility(View.VISIBLE);
                                iv_loop_play.setBackgroundResource(R.mipmap.metronome_pay_icon);
                                break;
                            // Status "4" restarts the animation as playback without recording.
                            case "4":
                                stopTimer();
                                loop_progress.setProgress(0);
                                progress = 0;
                                startLoopAnima();
                                iv_record_start.setVisibility(View.GONE);
                                isRecord = false;
                                isPlay = true;
                                iv_record_finish.setVisibility(View.VISIBLE);
                                iv_loop_play.setBackgroundResource(R.mipmap.metronome_pause_icon);
                                break;
                        }
                        break;
                    case "PLAY_OR_PAUSE":
                        if (iv_loop_play == null) return;
                        // "1" starts the animation and shows the pause icon; any other value stops
                        // it and restores the play icon.
                        if (data.equals("1")) {
                            progress = 0;
                            startLoopAnima();
                            isPlay = true;
                            iv_loop_play.setBackgroundResource(R.mipmap.metronome_pause_icon);
                        } else {
                            isPlay = false;
                            stopTimer();
                            loop_progress.setProgress(0);
                            iv_record_start.setVisibility(View.GONE);
                            iv_record_finish.setVisibility(View.VISIBLE);
                            iv_loop_play.setBackgroundResource(R.mipmap.metronome_pay_icon);
                        }
                        break;
                    case "TIME_UPDATE":
                        // Only the progress maximum is refreshed; the current progress is left as
                        // it is.
                        playTime = instance.getPlayTime();
                        LogUtils.e("TIME_UPDATE");
                        if (loop_progress == null) return;
                        loop_progress.setMax(playTime);
                        break;
                }
            }
        });
    }

    /**
     * Action byte 4; onDestroy sends the same payload, since presetNo is 0.
     */
    private void stopPlay() {
        broadcastManager.sendBlueBroadcast(
                (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                DATA_06.getCode(), new byte[][]{writeToInt8(presetNo), writeToInt8(4)}
        );
    }

    /**
     * Action byte 1; stopRecord uses 2 with the same command.
     */
    private void startRecord() {
        broadcastManager.sendBlueBroadcast(
                (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                DATA_06.getCode(), new byte[][]{writeToInt8(presetNo), writeToInt8(1)}
        );
    }

    private void stopRecord() {
        broadcastManager.sendBlueBroadcast(
                (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                DATA_06.getCode(), new byte[][]{writeToInt8(presetNo), writeToInt8(2)}
        );
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater getLayoutInflater) {
        // Stores the inflated binding in the field that bindViews reads, then returns it to the
        // base class.
        return binding = FragmentLoopBinding.inflate(getLayoutInflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation, then sends DATA_07 with (0, 0), the counterpart of the (presetNo,
        // 1) sent on start, followed by the same payload stopPlay sends.
        stopTimer();
        broadcastManager.sendBlueBroadcast(
                (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                DATA_07.getCode(), new byte[][]{writeToInt8(0), writeToInt8(0)}
        );
        broadcastManager.sendBlueBroadcast(
                (DEVICE_LOOP_DRUMMER.getCode() + 0x80) & 0xFF,
                DATA_06.getCode(), new byte[][]{writeToInt8(0), writeToInt8(4)}
        );
    }
}
