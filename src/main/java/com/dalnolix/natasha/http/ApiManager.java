/*
 * Builds the app's shared Retrofit client, whose HTTPS connections trust only one X.509
 * certificate kept in the app's private files directory. When that file is missing,
 * getPrivateFileInputStream starts an asynchronous request through updateCRT, which asks the
 * server for the certificate's hash and download path and downloads the file when the stored
 * copy's MD5 differs. The constructor reads the certificate, loads it into an in-memory key store
 * and builds an OkHttpClient whose SSL socket factory uses trust managers from that store, then
 * wraps the client in Retrofit. get() keeps one instance once a certificate was found, and
 * updateBaseUrl rebuilds Retrofit on that same client.
 */
package com.dalnolix.natasha.http;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.App;
import com.dalnolix.natasha.api.ApiService;
import com.dalnolix.natasha.bean.CRTBean;

import http.FastJsonConverterFactory;
import http.StringConverterFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiManager {

    /**
     * Applied in seconds to the connect, read and write timeouts alike.
     */
    private static final long DEFAULT_TIMEOUT = 10;
    private static PublicKey publicKey;

    /**
     * Returns an open stream that the caller must close, or null when the file is absent or cannot
     * be opened; in both null cases an asynchronous certificate fetch has already been started.
     */
    public static InputStream getPrivateFileInputStream(Context context, String fileName) {
        InputStream fis = null;
        try {
            // 读取指定文件名的私有文件
            File file = new File(context.getFilesDir(), fileName);
            if (file.exists() && file.isFile()) {
                fis = new FileInputStream(file);
            } else {
                Log.e("FileStream", "文件不存在：" + file.getAbsolutePath());
                // The fetch runs on OkHttp's background thread, so this call still returns null
                // and the file is only available to a later call.
                updateCRT(context, fileName);
            }
        }catch (IOException e){
            updateCRT(context, fileName);
            ToastUtils.show(e.getMessage());
        }
        return fis;
    }


    private static void updateCRT(Context context, String fileName) {
        OkHttpClient client = new OkHttpClient();
        // The path is appended directly, so a base URL supplied through the system property must
        // end with a slash, as the default does.
        String apiUrl = System.getProperty("natasha.api.url", "https://api.vendor.example/") + "double/version/getCertificate?type=1";
        Request request = new Request.Builder()
                .url(apiUrl)
                .get()
                .addHeader("Content-Type", "application/json")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 请求失败时调用
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    CRTBean bean = GsonUtils.fromJson(response.body().string(), CRTBean.class);
                    // Only a body code of 4000 counts as success; other codes leave the stored
                    // file as it is.
                    if (bean.getCode() == 4000) {
                        // Ensures the file exists so that the MD5 below can be computed even on
                        // first run.
                        FileUtils.createOrExistsFile(context.getFilesDir() + "/vendor.example_public.crt");
                        String md5String = FileUtils.getFileMD5ToString(context.getFilesDir() + "/vendor.example_public.crt");
                        // Downloads only when the local hash differs from the server's, compared
                        // case-insensitively, so an unchanged certificate is not fetched again.
                        if (!md5String.equalsIgnoreCase(bean.getResult().getMd5())) {
                            // Writes into the same files directory and name that
                            // getPrivateFileInputStream and the constructor read from.
                            DownloadFileManager.downloadFile(bean.getResult().getPath(),
                                    "vendor.example_public.crt"
                                    , context.getFilesDir() + "/"
                                    , new DownloadFileManager.IDownFile() {
                                        @Override
                                        public void onDownloadSuccess(String filePath) {
                                            com.blankj.utilcode.util.ToastUtils.showShort("The certificate has been updated successfully.");
                                        }

                                        @Override
                                        public void onDownloadFailed(String message) {
                                            ToastUtils.show("Error:" + message);
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                        }
                                    });
                        }
                        getPrivateFileInputStream(context,fileName);
                    }
                }
            }
        });
    }


    private final OkHttpClient client;
    private static volatile ApiManager apiEngine;
    private Retrofit retrofit;
    /**
     * Set when a non-empty certificate stream was read; get() caches the instance only when this
     * is true.
     */
    private final boolean hasCertificate;

    private ApiManager() throws IOException, GeneralSecurityException {
        // 创建证书
        InputStream in = ApiManager.getPrivateFileInputStream(App.mApp,"vendor.example_public.crt");
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // Until the certificate is stored (getPrivateFileInputStream has asked for it), the client
        // trusts no server, so requests fail as network errors, and get() builds it again next time.
        hasCertificate = in != null && in.available() > 0;
        Certificate ca = hasCertificate ? cf.generateCertificate(in) : null;
        if (in != null) in.close();
        // 创建密钥库
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null initialises an empty key store held in memory only, so the trusted set
        // is exactly the entry added next.
        keyStore.load(null, null);
        if (hasCertificate) keyStore.setCertificateEntry("ca", ca);
        // 创建信任管理器
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // Trust managers built from this store accept only chains ending at the stored
        // certificate, not the system's default authorities.
        tmf.init(keyStore);
        TrustManager[] trustManagers = tmf.getTrustManagers();

        // 创建SSL套接字工厂
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers are given, so the client presents no certificate of its own.
        sslContext.init(null, trustManagers, new SecureRandom());
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        // 构造OkHttpClient对象
        client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new GlobalHeaderInterceptor())
                .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                .addNetworkInterceptor(new NetworkInterceptor())
                .build();
        createRetrofit(Constants.BASE_URL);
    }

    private void createRetrofit(String url) {
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Double-checked locking; the volatile field makes a fully constructed instance visible to
     * threads that skip the lock.
     */
    public static ApiManager get() {
        if (apiEngine == null) {
            synchronized (ApiManager.class) {
                if (apiEngine == null) {
                    try {
                        ApiManager engine = new ApiManager();
                        // Each such uncached call reads the file again and, while it is still
                        // missing, sends another certificate request.
                        if (!engine.hasCertificate) return engine;
                        apiEngine = engine;
                    } catch (IOException e) {
                        // Certificate parsing and key store errors are rethrown unchecked, so
                        // callers of get() need no checked handling.
                        throw new RuntimeException(e);
                    } catch (GeneralSecurityException e) {
                        throw new RuntimeException(e);
                    }

                }
            }
        }
        return apiEngine;
    }

    /**
     * Replaces the Retrofit instance on the shared client; services already created keep their old
     * base URL, only later getApiService calls use the new one.
     */
    public void updateBaseUrl(String baseUrl) {
        //重新构建Retrofit
        createRetrofit(baseUrl);
    }

    public ApiService getApiService() {
        // Creates a fresh service proxy on each call, bound to whichever Retrofit instance is
        // current.
        return retrofit.create(ApiService.class);
    }

}
