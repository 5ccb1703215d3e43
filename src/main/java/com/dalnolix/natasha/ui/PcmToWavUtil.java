/*
 * Converts a raw PCM file into a WAV file by writing a 44-byte RIFF header and then copying the
 * PCM bytes after it. The constructor fixes the sample rate, channel mask and encoding, and sizes
 * the copy buffer from AudioRecord's minimum buffer size. pcmToWav derives the channel count and
 * byte rate from those fields and passes them to writeWaveFileHeader. It then streams the data,
 * optionally deletes the source, and posts a MessageBean on the default EventBus. getInstance
 * shares one lazily built instance that uses the default 44100 Hz, mono and 16-bit values.
 */
package com.dalnolix.natasha.ui;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.dalnolix.natasha.bean.MessageBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * PcmToWav工具类
 */

public class PcmToWavUtil {
    //缓存的音频大小
    private final int mBufferSize;
    //采样率
    private int mSampleRate = 44100;
    //单声道
    private int mChannel = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Used only in the buffer-size query; the header always records 16 bits per sample.
     */
    private int mEncoding = AudioFormat.ENCODING_PCM_16BIT;
    public PcmToWavUtil(){
        // Field initializers have already run at this point, so the logged values are the
        // defaults.
        Log.i("AudioRecordUtil","PcmToWavUtil:mChannel "+mChannel+"mEncoding:"+mEncoding+"mSampleRate:"+mSampleRate);
        mBufferSize = AudioRecord.getMinBufferSize(mSampleRate, mChannel, mEncoding);
    }
    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that creation happen once, even across threads.
     */
    private static class SingleHolder {
        static PcmToWavUtil mInstance = new PcmToWavUtil();
    }
    public static PcmToWavUtil getInstance() {
        return SingleHolder.mInstance;
    }
    /**
     * 构造方法
     * @param sampleRate 采样率
     * @param channel 录制通道
     * @param encoding 录制精度
     */
    public PcmToWavUtil(int sampleRate, int channel, int encoding) {
        this.mSampleRate = sampleRate;
        this.mChannel = channel;
        this.mEncoding = encoding;
        // The three values must form a combination AudioRecord accepts; otherwise getMinBufferSize
        // returns a negative error code, and allocating the copy buffer in pcmToWav then fails.
        mBufferSize = AudioRecord.getMinBufferSize(sampleRate,channel,encoding);

    }
    /**
     * pcm文件转wav文件
     *
     * @param inFilename  源文件路径
     * @param outFilename 目标文件路径
     */
    public void pcmToWav(String inFilename, String outFilename) {
        // Keeps the source PCM file.
        pcmToWav(inFilename,outFilename,false);
    }
    /**
     * pcm文件转wav文件
     *
     * @param inFilename  源文件路径
     * @param outFilename 目标文件路径
     * @param deleteTemp  是否删除源文件
     */
    public void pcmToWav(String inFilename, String outFilename, boolean deleteTemp) {
        //删除存在的文件
        FileUtils.createFileByDeleteOldFile(outFilename);
        FileInputStream in;
        FileOutputStream out;
        long totalAudioLen;
        long totalDataLen;
        long longSampleRate = mSampleRate;
        // Any channel mask other than CHANNEL_IN_MONO is counted as stereo.
        int channels = mChannel == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
        // Bytes per second at 16 bits per sample: 44100 Hz mono gives 16 × 44100 × 1 / 8 = 88200,
        // and stereo gives 176400.
        long byteRate = 16 * longSampleRate * channels / 8;
        // Copy chunk size, taken from the constructor's minimum buffer size.
        byte[] data = new byte[mBufferSize];
        try {
            in = new FileInputStream(inFilename);
            out = new FileOutputStream(outFilename);
            // The source file size becomes the data chunk length. The RIFF size field is that
            // length plus 36, the header bytes after the first 8 (44 − 8). One second of 44100 Hz
            // mono audio, 88200 bytes, gives 88236.
            totalAudioLen = in.getChannel().size();
            totalDataLen = totalAudioLen + 36;
            // The header goes out first, so the PCM data starts at byte offset 44.
            writeWaveFileHeader(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);
            // Copies the PCM bytes after the header in mBufferSize-sized reads.
            while (in.read(data) != -1) {
                out.write(data);
            }
            in.close();
            out.flush();

            out.close();
            // The source is removed only after both streams are closed, and the result of delete
            // is not checked.
            if (deleteTemp) {
                File temp = new File(inFilename);
                temp.delete();
            }
            // Reached only when no IOException was thrown; on an exception the stack trace is
            // printed and nothing is posted.
            EventBus.getDefault().post(new MessageBean(0,"",3));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 加入wav文件头
     * 这里写法固定，就不注释了
     *
     * @param out            wav文件
     * @param dataLenByte    音频数据大小
     * @param fileLenByte    文件大小
     * @param longSampleRate 采样率
     * @param channels       通道数
     * @param byteRate       字节率
     * @throws IOException IO流
     */
    private void writeWaveFileHeader(FileOutputStream out, long dataLenByte, long fileLenByte, long longSampleRate, int channels, long byteRate) throws IOException {
        // Every multi-byte field is little-endian, lowest byte first, and only the low 32 bits of
        // each long are stored, so lengths of 4 GiB or more wrap.
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // RIFF size, lowest byte first: 88236 is 0x000158AC, stored as AC 58 01 00.
        header[4] = (byte) (fileLenByte & 0xff);
        header[5] = (byte) ((fileLenByte >> 8) & 0xff);
        header[6] = (byte) ((fileLenByte >> 16) & 0xff);
        header[7] = (byte) ((fileLenByte >> 24) & 0xff);
        // Bytes 32–33 hold the block align and 34–35 the bits per sample (16). The assignments are
        // out of order, but each of the 44 indices is set exactly once.
        header[33] = 0;
        header[34] = 16;
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // The fmt chunk size is 16, followed by format code 1 (PCM) at bytes 20–21.
        header[16] = 0x10;
        header[17] = 0x00;
        header[18] = 0x00;
        header[19] = 0x00;
        header[20] = 0x01;
        header[21] = 0x00;
        header[22] = (byte) channels;
        header[23] = 0x00;
        header[24] = (byte) (longSampleRate & 0xff);
        header[25] = (byte) (longSampleRate >> 8 & 0xff);
        header[26] = (byte) (longSampleRate >> 16 & 0xff);
        header[27] = (byte) (longSampleRate >> 24 & 0xff);
        header[28] = (byte) (byteRate & 0xff);
        header[29] = (byte) (byteRate >> 8 & 0xff);
        header[30] = (byte) (byteRate >> 16 & 0xff);
        header[31] = (byte) (byteRate >> 24 & 0xff);
        // Block align is the bytes per sample frame: 2 for mono and 4 for stereo.
        header[32] = (byte) (channels * 16 / 8);
        header[40] = (byte) (dataLenByte & 0xff);
        header[41] = (byte) ((dataLenByte >> 8) & 0xff);
        header[42] = (byte) ((dataLenByte >> 16) & 0xff);
        header[43] = (byte) ((dataLenByte >> 24) & 0xff);
        out.write(header, 0, 44);
    }
}
