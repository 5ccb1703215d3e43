/*
 * Plays a raw audio file through an AudioTrack on its own thread. init opens the file and builds a
 * 44.1 kHz mono 16-bit streaming track, then start() runs run(), which copies the file to the
 * track one buffer at a time. init must come before start, because run reads the path, stream,
 * track and buffer that init fills in. stopPlay stops and releases the track and closes the
 * stream. If it is called from another thread, the pending read fails and the copy loop ends.
 */
package com.dalnolix.natasha.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PCMPlayer extends Thread {

    File file;
    FileInputStream in;
    String path;
    /**
     * Track buffer size in bytes, from getMinBufferSize; it also sizes mBuffer, so each read
     * returns at most one track buffer.
     */
    protected int mMiniBufferSize;
    protected byte[] mBuffer;
    /**播放用的AudioTrack*/
    protected AudioTrack mAudioTrack;

    public void init(String path, String fileName) {
        try {
            //获取文件 创建输入流
            file = new File(path, fileName);
            // The full path is kept as a string for Utils.getDuration in run.
            this.path = path + "/" + fileName;
            in = new FileInputStream(file);
            // 配置音乐
            mMiniBufferSize = AudioTrack.getMinBufferSize(44100,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, mMiniBufferSize,
                    AudioTrack.MODE_STREAM);
            mBuffer = new byte[mMiniBufferSize];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**关闭AudioTrack并关闭流*/
    public void stopPlay() {
        try {
            if (mAudioTrack != null) {
                // stop is only called on an initialized track, while release runs either way.
                if (mAudioTrack.getState() == AudioRecord.STATE_INITIALIZED) {
                    mAudioTrack.stop();
                }
                if (mAudioTrack != null) {
                    mAudioTrack.release();
                }
            }
            if (in != null)
                in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // The value from Utils.getDuration is divided by 1000 in integer math, so anything under
        // 1000 becomes 0 and nothing plays; for example, 999 gives 0.
        int duration = (int) Utils.getDuration(path);
        duration /= 1000;
        if (duration <= 0) return;
        // If the track is not initialized, play is skipped and the stream stays open.
        if (mAudioTrack.getState() == AudioRecord.STATE_INITIALIZED) {
            mAudioTrack.play();
            int readCount = 0;
            int skipped = 0;
            try {
                // read returns up to mMiniBufferSize bytes, and write uses readCount, so a short
                // last chunk is written without stale bytes from the previous read.
                while ((readCount = in.read(mBuffer)) != -1) {
                    // 跳过读到的第一块数据
                    if (skipped < 1) {
                        skipped++;
                        continue;
                    }
                    // 通过 write (data, 0, length) 方法 往mAudioTrack所创建的缓冲区写数据
                    try {
                        // In MODE_STREAM this write blocks until the data is queued, which paces
                        // the loop at playback speed.
                        mAudioTrack.write(mBuffer, 0, readCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                try {
                    // At end of file the track is stopped and the field set to null, so a later
                    // stopPlay skips the track and only closes the stream.
                    if (mAudioTrack != null) {
                        if (mAudioTrack.getState() == AudioRecord.STATE_INITIALIZED) {
                            mAudioTrack.stop();
                            mAudioTrack = null;
                        }
                    }
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception ignored) {}
        }
    }

}
