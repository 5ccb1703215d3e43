/*
 * Java front end for a native WAV player whose native methods are bound to the "aaudioplayer"
 * library, which is loaded when the class initializes.
 */
package com.dalnolix.natasha.utils;

public class AAudioPlayer {

    static {
        System.loadLibrary("aaudioplayer");
    }

    // 初始化
    public native void init();

    // 加载WAV：从Java层传入WAV文件路径
    public native void loadWavFile(String filePath);

    // 开始播放
    public native void startPlayback();

    // 停止播放
    public native void stopPlayback();

    // 封装播放文件的方法
    public void playFromFile(String wavFilePath) {
        // This only loads the file; playback still needs a separate startPlayback call.
        loadWavFile(wavFilePath);
    }

    // 释放资源：停止播放
    public void release() {
        this.stopPlayback();
    }
}
