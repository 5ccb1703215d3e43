/*
 * Reports whether the app can use the camera and the microphone. On most devices the answer comes
 * from the runtime permission check. When Build.BRAND matches one of six listed brands, the code
 * instead opens the camera or starts a recording and reports whether that worked, then releases
 * the hardware. Both public checks are static and stateless, and they return false when anything
 * throws.
 */
package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

// 权限帮助类
public class CameraAndRecordPermissionHelper {

    private static boolean isSpecialDevice() {
        Log.e("permission", "Build.BRAND:" + Build.BRAND);
        // The comparison ignores letter case, so any casing of a listed brand matches.
        return Build.BRAND.equalsIgnoreCase("smartisan") ||
                Build.BRAND.equalsIgnoreCase("xiaomi") ||
                Build.BRAND.equalsIgnoreCase("oppo") ||
                Build.BRAND.equalsIgnoreCase("vivo") ||
                Build.BRAND.equalsIgnoreCase("lenovo") ||
                Build.BRAND.equalsIgnoreCase("meizu");
    }

    /**
     * 兼容方法
     */
    private static boolean hasPermission(Context context, String permissionCode) {
        Log.e("permission", "permissionCode:" + permissionCode);
        // b stays false if checkSelfPermission throws, so the catch branch reports no permission.
        boolean b = false;
        try {
            b = ActivityCompat.checkSelfPermission(context, permissionCode) == PackageManager.PERMISSION_GRANTED;
            Log.e("permission", "checkSelfPermission:" + b);
            return b;
        } catch (Exception e) {
            e.printStackTrace();
            return b;
        }
    }

    /**
     * 判断相机权限
     */
    public static boolean checkCameraPermission(Context context) {
        try {
            if (!isSpecialDevice()) {
                return hasPermission(context, Manifest.permission.CAMERA);
            }
            // On listed brands the hardware is opened directly. Camera.open() returns null when
            // there is no back-facing camera, so the next line throws and the catch returns false.
            Camera camera = null;
            try {
                camera = Camera.open();
                Camera.Parameters mParameters = camera.getParameters();
                // Writing the parameters back unchanged makes the check go further than a bare
                // open.
                camera.setParameters(mParameters);
            } catch (Exception e) {
                return false;
            } finally {
                if (camera != null) {// 关闭资源
                    try {
                        camera.release();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断音频权限
     */
    public static boolean checkAudioPermission(Context context) {
        try {
            if (!isSpecialDevice()) { // 如果不是特殊设备，直接通过普通权限检查判断
                return hasPermission(context, Manifest.permission.RECORD_AUDIO);
            }
            // 特殊设备通过实际录音判断
            int minBufferSize = AudioRecord.getMinBufferSize(44100,
                    AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            // If getMinBufferSize returns a negative error code, this constructor throws, and the
            // outer catch gives false.
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    44100, AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize);

            try {
                try {
                    // The exception is swallowed so that the state check below decides the result.
                    audioRecord.startRecording();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // This is true only when the recorder has actually entered the recording state.
                return audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            } finally {
                // If the recorder never initialized, stop() throws. That exception replaces the
                // pending return and reaches the outer catch, so the result is false.
                audioRecord.stop();
                audioRecord.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
