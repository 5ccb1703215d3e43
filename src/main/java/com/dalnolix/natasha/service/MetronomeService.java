/*
 * Plays metronome MIDI files from the app's assets through a SoundFont synthesizer and loops them,
 * all driven by broadcasts. onCreate loads the soundbank, opens the synthesizer and registers one
 * receiver for the control actions. A play action stops any current processor, raises a foreground
 * notification and calls playMidi. The other actions update drum program, tempo or volume fields
 * that playback reads later. playMidi parses the file, forces its tempo to the current progress
 * value and starts a MidiProcessor. Its listener turns note-on events into synthesizer messages,
 * turns beat ticks into position broadcasts, and restarts the same file when playback finishes.
 */
package com.dalnolix.natasha.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import cn.zenvono.com.sun.media.sound.SF2Soundbank;
import cn.zenvono.com.sun.media.sound.SoftSynthesizer;

import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.midi.MidiFile;
import com.dalnolix.natasha.midi.MidiTrack;
import com.dalnolix.natasha.midi.event.MidiEvent;
import com.dalnolix.natasha.midi.event.Tempo;
import com.dalnolix.natasha.midi.utils.NoteOn;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.midiutils.MetronomeTick;
import com.dalnolix.natasha.utils.midiutils.MidiEventListener;
import com.dalnolix.natasha.utils.midiutils.MidiProcessor;

import java.io.InputStream;
import java.util.List;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.Receiver;
import jp.kshoji.javax.sound.midi.ShortMessage;

public class MetronomeService extends Service {
   final static String METRONOME_PLAY_SERVICE = "metronome_play_service";//服务
   final static String METRONOME_PLAY_MIDI = "METRONOME_PLAY_MIDI";
   /**
    * Outgoing only: carries the zero-based beat index from the playback listener. It is not in
    * broadcastActions.
    */
   final static String METRONOME_PLAY_POSITION = "METRONOME_PLAY_POSITION";
   final static String METRONOME_PLAY_PROGRESS = "METRONOME_PLAY_PROGRESS";
   final static String METRONOME_PLAY_SOURCE = "METRONOME_PLAY_SOURCE";
   final static String METRONOME_PLAY_MIDI1 = "METRONOME_PLAY_MIDI1";
   final static String METRONOME_STOP_MIDI = "METRONOME_STOP_MIDI";//停止
   /**
    * Outgoing only: sent from onStartCommand with 1 when a processor is running and 0 otherwise.
    */
   final static String METRONOME_RUNNING = "METRONOME_RUNNING";
   /**
    * Its "data" extra is parsed as an integer volume from 0 to 100.
    */
   final static String METRONOME_MV = "mVolume";
   private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
   // 自定义广播过滤器
   private final String[] broadcastActions = {METRONOME_PLAY_SERVICE, METRONOME_PLAY_MIDI, METRONOME_PLAY_PROGRESS, METRONOME_PLAY_SOURCE, METRONOME_PLAY_MIDI1, METRONOME_STOP_MIDI, METRONOME_MV};
   private final boolean isStart = false;
   private final String notificationId = "serviceid";//通道Id 唯一标0
   private final String notificationName = "servicename";//通道名称
   /**
    * Set on each showNotification call, not in onCreate.
    */
   NotificationManager notificationManager;

   public MetronomeService() {
   }

   /**
    * stopForeground(true) also removes the notification posted with id 1.
    */
   public void cancelNotification() {
      stopForeground(true);

   }

   /**
    * Any exception, such as the channel API failing, is swallowed, and the service then keeps
    * playing without foreground status.
    */
   private void showNotification() {
      try {
         notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
         NotificationChannel mChannel = null;//提高应用对用户的重要程度
         mChannel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);//获取通道
         notificationManager.createNotificationChannel(mChannel);
         // The fixed id 1 means repeated play actions replace the same notification instead of
         // stacking new ones.
         startForeground(1, getNotification());//提高进程优先级
      } catch (Exception e) {

      }
   }

   private Notification getNotification() {//构建前台通知信息
      Notification.Builder builder = new Notification.Builder(this)
              .setSmallIcon(R.mipmap.ic_launcher)
              .setContentTitle("娜塔莎App")
              .setContentText("app正在后台播放");
      // The channel id must match the channel created in showNotification, or the notification
      // cannot be shown on Android 8 and later.
      builder.setChannelId(notificationId);
      return builder.build();
   }

   /**
    * 设置音色
    */
   private SF2Soundbank sf;
   /**
    * 设置合成器
    */
   private SoftSynthesizer synth;
   /**
    * 设置接收者
    */
   private Receiver recv;

   @Override
   public void onCreate() {
      super.onCreate();
      try {
         // Any failure in these steps is only logged. That can leave sf, synth or recv null, and
         // registration still runs below.
         InputStream is = getAssets().open("DOUBLE_SOUND_BANK_METER1.sf2");
         sf = new SF2Soundbank(is);
         synth = new SoftSynthesizer();
         synth.open();
         synth.loadAllInstruments(sf);
         // Every note sent from the playback listener goes through this receiver.
         recv = synth.getReceiver();
      } catch (Exception e) {
         LogUtils.e(e.getMessage());
      }
      registerBroadcastManager();
   }

   private void registerBroadcastManager() {
      broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            // Each value-carrying action sends its payload as a String extra "data". A non-numeric
            // value makes Integer.parseInt throw inside onReceive.
            String action = intent.getAction();
            MyLog.e(action);
            if (METRONOME_PLAY_MIDI.equals(action)) {
               if (processor != null) {
                  LogUtils.e("processor!=null");
                  processor.stop();
                  processor = null;
               }
               playPath = intent.getStringExtra("data");
               showNotification();//调用前台
               playMidi(playPath);

            } else if (METRONOME_PLAY_SOURCE.equals(action)) {
               String rhythmNum = intent.getStringExtra("data");
               // Used as the MIDI program number on each note, so a change is heard from the next
               // note onward.
               drumPosition = Integer.parseInt(rhythmNum);
            } else if (METRONOME_PLAY_PROGRESS.equals(action)) {
               String p = intent.getStringExtra("data");
               // Used as the BPM, but only read in playMidi, so it takes effect on the next play
               // action or the next automatic loop restart.
               progress = Integer.parseInt(p);
            } else if (METRONOME_STOP_MIDI.equals(action)) {
               LogUtils.e("METRONOME_STOP_MIDI");
               cancelNotification();//调用前台
               stopMidi();
            } else if (METRONOME_MV.equals(action)) {
               String progress = intent.getStringExtra("data");
               int volume = Integer.parseInt(progress);
               // Volume arrives as 0 to 100 and is scaled to 0.0 to 1.0. If onCreate failed to
               // open the synthesizer, synth is null and the call is skipped.
               if (synth != null) {
                  synth.setVolume(volume / 100.f);
               }
            }
         }
      });
   }

   @Override
   public void onDestroy() {
      // Playback is stopped before the synthesizer is closed, so no further messages reach a
      // closed receiver.
      stopMidi();
      cancelNotification();//调用前台
      broadcastManager.destroy(broadcastActions);
      if (synth != null) {
         synth.close();
      }
      super.onDestroy();
   }

   private void stopMidi() {
      if (processor != null) {
         LogUtils.e("stopMidi");
         processor.stop();
      }
   }

   private int isRunning() {
      if (processor != null) {
         if (processor.isRunning()) {
            return 1;
         } else {
            return 0;
         }
      } else {
         return 0;
      }
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // Each start command reports the playback state, so a caller can sync its UI after starting
      // the service.
      int running = isRunning();
      broadcastManager.sendBroadcast(METRONOME_RUNNING, running);
      return super.onStartCommand(intent, flags, startId);
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   /**
    * Only one processor is kept. Both the play action and playMidi stop and drop the old one
    * before making a new one.
    */
   private MidiProcessor processor = null;
   /**
    * Holds the last beat index broadcast, so a position is sent only when the beat changes.
    */
   private int rhythmPosition = 0;//曲目播放的时候实时更新
   private int drumPosition = 0;//节奏选择 可以更新
   private int progress = 100;
   private String playPath = "";
   private Tempo tempoEvent;

   /**
    * The path is relative to the app's assets folder.
    */
   public void playMidi(String path) {
      MidiFile undoableMidi = null;
      float songLength = 0;
      try {
         InputStream is = getAssets().open(path);
         undoableMidi = new MidiFile(is);
         List<MidiTrack> midiTrackList = undoableMidi.getTracks();
         long midiLength = 0;
         for (MidiTrack midiTrack : midiTrackList) {
            midiLength += midiTrack.getLengthInTicks();
         }
         // 按每拍480 tick计算时长
         songLength = (float) midiLength * (60000f / (float) (progress * 480));
         MyLog.e(songLength + "");
         // Only Tempo events in the first track are rewritten to the progress BPM.
         if (midiTrackList != null && midiTrackList.size() > 0) {
            MidiTrack midiTrack = midiTrackList.get(0);
            List<MidiEvent> events = midiTrack.getEvents();
            for (MidiEvent midiEvent : events) {
               if (midiEvent instanceof Tempo) {
                  tempoEvent = (Tempo) midiEvent;
                  tempoEvent.setBpm((int) progress);
               }
            }
         }
      } catch (Exception e) {

      }

      if (processor != null) {
         processor.stop();
         processor = null;
      }
      processor = new MidiProcessor(undoableMidi, new MidiProcessor.IListen() {
         @Override
         public long getTime(long position) {
            // The time callback always reports 0.
            long currentPosition = 0;
            return currentPosition;
         }
      });
      // The float duration is truncated to whole milliseconds.
      processor.setTime((long) songLength);
      processor.registerEventListener(new MidiEventListener() {
         @Override
         public void onStart(boolean fromBeginning) {

         }

         @Override
         public void onEvent(MidiEvent event, long ms) {

            // An exact class match, so subclasses of NoteOn are not played.
            if (event.getClass() == NoteOn.class) {
               NoteOn nOn = (NoteOn) event;
               try {
                  ShortMessage myMsg = new ShortMessage();
                  // A program change on channel 0 is sent before every note, so the current
                  // drumPosition picks the instrument per note.
                  myMsg.setMessage(ShortMessage.PROGRAM_CHANGE, 0, drumPosition, nOn.getVelocity());
                  recv.send(myMsg, ms);
                  myMsg.setMessage(ShortMessage.NOTE_ON, 0, nOn.getNoteValue(), nOn.getVelocity());
                  recv.send(myMsg, ms);
               } catch (InvalidMidiDataException e) {
                  e.printStackTrace();
               }
            } else if (event.getClass() == MetronomeTick.class) {
               MetronomeTick metronomeTick = (MetronomeTick) event;
               int l1 = metronomeTick.getBeatNumber();
               // Beat numbers are treated as one-based. Example: beat 3 gives position 2, which is
               // broadcast once and repeated only after the beat number changes.
               if (rhythmPosition != l1 - 1) {
                  MyLog.e(l1 + "=l1");
                  rhythmPosition = l1 - 1;
                  Message message = new Message();
                  message.what = 2;
                  message.obj = rhythmPosition;
                  broadcastManager.sendBroadcast(METRONOME_PLAY_POSITION, rhythmPosition);
               }
            }
         }

         @Override
         public void onStop(boolean finished) {
            // After normal completion, the same asset is replayed through playMidi. That rereads
            // progress and builds a fresh processor, which keeps the loop going until a stop
            // action or onDestroy.
            if (finished) {
               try {
                  playMidi(path);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }, MidiEvent.class);
      processor.start();
   }
}
