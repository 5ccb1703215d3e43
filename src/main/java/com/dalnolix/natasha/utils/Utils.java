/*
 * Stateless statics. The numeric helpers are pure functions, while getDuration,
 * readNetworkResource and copyAssetToFile touch media, network or disk, share the private copy
 * loop, and report failure as 0, null or a log line instead of throwing. readNetworkResource
 * blocks, so it belongs on a worker thread.
 */
package com.dalnolix.natasha.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Small helpers of the screens: value mapping, byte order, audio length, asset and network
 * reads, dates and sizes.
 */
public class Utils {

    /**
     * Linear map of value from inMin..inMax onto outMin..outMax (not clamped).
     */
    public static float mapValue(float value, float inMin, float inMax, float outMin, float outMax) {
        // 5 in 0..10 onto 0..100 gives 50; inMin equal to inMax divides by zero and gives infinity
        // or NaN.
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    public static byte[] reverseArray(byte[] bytes) {
        // Builds a new array and leaves bytes as it was: 01 02 03 gives 03 02 01.
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return reversed;
    }

    /**
     * Length of an audio file in milliseconds, 0 when it can't be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable path or a non-numeric duration throws a RuntimeException, which the
            // catch turns into 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release runs on every path so the retriever's native resources are freed; its
                // own failure is ignored so it can't replace the result.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /**
     * The whole body of a URL, or null when it can't be fetched. Blocks: call it off the main
     * thread.
     */
    public static byte[] readNetworkResource(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and reading, so a stalled server ends in an
            // IOException and a null result instead of blocking indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // An HTTP error status makes getInputStream throw IOException, which also gives null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                return out.toByteArray();
            }
        } catch (IOException e) {
            MyLog.e("readNetworkResource " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                // Runs after the stream is closed, on success and on failure alike.
                connection.disconnect();
            }
        }
    }

    /**
     * Copies an asset to the app's files folder under fileName and returns the copy's path.
     */
    public static String copyAssetToFile(Context context, String assetPath, String fileName) {
        // An existing file of that name is overwritten.
        File file = new File(context.getFilesDir(), fileName);
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } catch (IOException e) {
            MyLog.e("copyAssetToFile " + assetPath + ": " + e);
        }
        // The path is returned even when the copy failed, so the file may be missing or partial;
        // only the log shows the failure.
        return file.getPath();
    }

    /**
     * Copies an asset to the app's files folder under its own name and returns the copy's path.
     */
    public static String copyAssetAndWrite(Context context, String assetPath) {
        // The last path segment becomes the file name: "fonts/a.ttf" is written as "a.ttf".
        return copyAssetToFile(context, assetPath, new File(assetPath).getName());
    }

    public static int getVersionCode(Context context) {
        try {
            // 0 when the package info can't be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Whole days from a date ("yyyy-MM-dd", time after it ignored) to now; 0 when unreadable.
     */
    public static long calculateDays(String date) {
        try {
            // parse reads only the leading date and ignores what follows; the result is midnight
            // of that day in the default time zone.
            Date start = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            // toDays truncates toward zero: 36 hours ago gives 1, and a date ahead of now gives 0
            // or a negative count.
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start.getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Seconds as "mm:ss".
     */
    public static String intToStringTime(int seconds) {
        // 125 gives "02:05"; minutes are not folded into hours, so 3600 gives "60:00".
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int dip2px(float dp) {
        // Uses the system display density and rounds to the nearest pixel: 10 dp at density 2.75
        // gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 16-bit little-endian PCM bytes to samples.
     */
    public static short[] byteToShort(byte[] bytes) {
        short[] shorts = new short[bytes.length / 2];
        for (int i = 0; i < shorts.length; i++) {
            // The low byte is masked so it can't sign-extend, while the high byte keeps its sign:
            // 34 12 gives 0x1234, 00 FF gives -256; an odd trailing byte is ignored.
            shorts[i] = (short) ((bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] << 8));
        }
        return shorts;
    }

    /**
     * Samples to 16-bit little-endian PCM bytes.
     */
    public static byte[] shortToByte(short[] shorts) {
        byte[] bytes = new byte[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            bytes[2 * i] = (byte) shorts[i];
            // The casts keep only the low 8 bits of each part, so -256 gives 00 FF.
            bytes[2 * i + 1] = (byte) (shorts[i] >> 8);
        }
        return bytes;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads 8 KB at a time until end of stream; neither stream is closed here, as the callers'
        // try blocks do that.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
