/*
 * Downloads a URL into a named file in a given directory and reports through IDownFile.
 * downloadFile returns at once; OkHttp's callback thread streams the body to disk in 2048-byte
 * chunks, reports progress each time the whole percent changes, and then reports success with the
 * file path. Any failure, including a non-success HTTP status, ends in onDownloadFailed with the
 * exception message.
 */
package com.dalnolix.natasha.http;

import com.dalnolix.natasha.utils.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadFileManager {

    /**
     * Uses a new default client, so ApiManager's certificate settings and interceptors do not
     * apply here. All IDownFile callbacks run on OkHttp's thread, not the caller's.
     */
    public static void downloadFile(String url, String fileName, String directory,IDownFile downFile) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                MyLog.e("download failed");
                downFile.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // Turns a bad status into an IOException so it takes the same catch path as
                    // stream errors, with a message such as "HTTP 404".
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    inputStream = response.body().byteStream();
                    long total = response.body().contentLength();
                    MyLog.e("name:" + fileName);
                    File file = new File(directory, fileName);
                    // FileOutputStream truncates an existing file, so an old copy is overwritten
                    // from the start.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    int currentProgress = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Whole percent of bytes received so far. For example, 5000 of 10000 bytes
                        // gives (int)(0.5 * 100) = 50, and the listener hears 50 only once.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载进度发生变化时，通知监听者
                        if (currentProgress != progress) {
                            currentProgress = progress;
                            downFile.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    downFile.onDownloadSuccess(file.getPath());
                    MyLog.e("download success");
                } catch (Exception e) {
                    e.printStackTrace();
                    downFile.onDownloadFailed(e.getMessage());
                    MyLog.e("download faileds"+e.getMessage());
                } finally {
                    // Each stream closes in its own try, so a failure on one still lets the other
                    // close; close errors are ignored.
                    try {
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Download listener: onDownloading gets each new whole-percent value, then onDownloadSuccess
     * or onDownloadFailed ends the transfer.
     */
    public interface IDownFile {
        void onDownloadSuccess(String filePath);

        void onDownloadFailed(String message);

        void onDownloading(int progress);

    }
}
