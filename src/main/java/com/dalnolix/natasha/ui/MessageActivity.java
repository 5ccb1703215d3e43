/*
 * Shows the user's message list and checks whether a newer app build exists. initRecyclerView
 * builds a MessageAdapter and then starts two independent requests, getData for the list and
 * getNewVersion for the version check; their replies can arrive in either order. When the server
 * reports a higher version, getNewVersion flags the adapter and keeps the reply in versionReponse.
 * The adapter's callback then opens showUpdateDialog with that reply. Its confirm button both
 * opens a download page in a browser and posts a message to mHandler, which runs goDownFile to
 * fetch the APK, launch the installer and end the process.
 */
package com.dalnolix.natasha.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.MessageAdapter;
import com.dalnolix.natasha.bean.MessageActivityBean;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.VersionChannelResponse;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityMessageBinding;
import com.dalnolix.natasha.http.DownloadFileManager;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.Utils;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.LocaleManager;

public class MessageActivity extends BaseActivity{
    ActivityMessageBinding binding;
    RecyclerView recycler_view;
    private MessageAdapter adapter;
    private final int code=0;
    /**
     * Set only by a getNewVersion reply with code 4000, and handed to showUpdateDialog from the
     * adapter callback.
     */
    private VersionChannelResponse versionReponse;
    private InitializedEntity initializedEntity;
    private String language;

    // what == 1: start downloading the new version carried in obj
    @SuppressLint("HandlerLeak")
    Handler mHandler=new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what==1){
                VersionChannelResponse versionReponse = (VersionChannelResponse) message.obj;
                goDownFile(versionReponse);
            }
        }
    };
    @Override
    public void initView(Bundle savedInstanceState) {
        recycler_view = binding.recyclerView;
        initializedEntity = InitializedEntity.getInstance(MessageActivity.this);
        language = LocaleManager.getLanguage(MessageActivity.this);

        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MessageAdapter(MessageActivity.this, new MessageAdapter.IListener() {
            @Override
            public void callBack() {
                showUpdateDialog(versionReponse);

            }
        });
        recycler_view.setAdapter(adapter);
        // The language is set before any data arrives, so the first rows are already drawn with
        // it.
        adapter.setLanguage(language);
        getData();

        getNewVersion();


    }
    /**
     * Always returns 0; the real outcome is delivered later through adapter.setCode. For example,
     * with installed versionCode 12, a reply of "13" sets code 1, while "12" or "11" changes
     * nothing. A versionNumber that is not an integer makes parseInt throw.
     */
    public int getNewVersion() {
        int versionCode = Utils.getVersionCode(this.getApplicationContext());
        HomeRepository.get().getNewVersion("NATASHA", versionCode).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {
                MyLog.e(GsonUtils.toJson(result));
                if (result.getCode() == 4000) {
                    initializedEntity.setNum(0);
                    versionReponse = (VersionChannelResponse) result.getResult();
                    String versionNumber = versionReponse.getVersionNumber();
                    if (versionCode < Integer.parseInt(versionNumber)) {
                        adapter.setCode(1);
                    }


                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
        return 0;
    }
    private  void goDownFile(VersionChannelResponse versionReponse){

        // This fixed directory inside the app's private storage is created if it is missing,
        // before the download writes "double.apk" into it.
        String dirName = "/data/data/com.dalnolix.natasha/files/natashaApk/";
        //创建目录
        FileUtils.createOrExistsDir(dirName);

        // The dialog can't be cancelled and stays hidden until the first progress callback shows
        // it. A download that fails before reporting any progress therefore only shows the toast.
        ProgressDialog dialog=new ProgressDialog(MessageActivity.this);
                        dialog.setTitle("下载中...请不要退出应用");
                        dialog.setCancelable(false);
                        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        DownloadFileManager.downloadFile(versionReponse.getVersionDownloadUrl(), "double.apk", dirName, new DownloadFileManager.IDownFile() {
            @Override
            public void onDownloading(int progress) {
                MessageActivity.this.runOnUiThread(new Runnable()  //使用runOnUiThread把UI操作丢进主线程运行就可以了
                {
                    @Override
                    public void run()
                    {
                        dialog.setProgress(progress);

                        if (!dialog.isShowing()){
                            dialog.show();
                        }

                    }
                });

            }
            @Override
            public void onDownloadSuccess(String filePath) {
                //下载完成，自动跳转安装界面
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The file is exposed through FileProvider under the
                // "com.dalnolix.natasha.provider" authority, so the installer gets a content URI
                // rather than a raw file path.
                Uri uri = FileProvider.getUriForFile(MessageActivity.this, "com.dalnolix.natasha.provider", new File(dirName + "/double.apk"));
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(intent);

                //下载完成后要直接退出应用
                Process.killProcess(Process.myPid());

            }

            @Override
            public void onDownloadFailed(String errorInfo) {
                MessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtils.showShort("下载失败");
                    }
                });
            }
        });
    }

    /**
     * The dialog can't be dismissed by tapping outside it. If getIsForcedUpgrade is "1", the
     * cancel button ends the process. Any other value only closes the dialog.
     */
    private void showUpdateDialog(VersionChannelResponse versionReponse) {

        //加载布局
        View complainView= LayoutInflater.from(this).inflate(R.layout.update_dialog,null,false);
        AlertDialog dialog=new AlertDialog.Builder(this).setView(complainView).setCancelable(false).create();
        //设置点击事件
        TextView quxiao=(TextView) complainView.findViewById(R.id.quxiao);
        TextView queren=(TextView) complainView.findViewById(R.id.queren);
        TextView update_text=complainView.findViewById(R.id.update_text);
        update_text.setText(versionReponse.getVersionRemark());

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (versionReponse.getIsForcedUpgrade().equals("1")) {
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                } else {
                    dialog.dismiss();
                }

            }
        });

        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A language of "zh" selects the first page; any other value, null included,
                // selects the second.
                String url="";
                if (language!=null&&language.equals("zh")){
                    url="https://downloads.example/online/android.html";
                }else {
                    url="https://downloads.example/online/android_en.html";
                }

                Intent  intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // 如果有多个浏览器，会弹出选择浏览器对话框。如果只有一个浏览器，则直接打开。
                Intent chooser = Intent.createChooser(intent, "选择浏览器");
                // The chooser is started only when some app can handle the plain VIEW intent. The
                // download message below is posted either way, so the browser page and the in-app
                // download both start.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(chooser);
                }

                Message message = new Message();
                message.what = 1;
                message.obj = versionReponse;
                mHandler.sendMessage(message);

                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * A reply of 4000 replaces the list with its result. Another code shows a toast and keeps
     * whatever the list held. A request failure clears the list to empty and shows the same toast.
     */
    private void getData() {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        HomeRepository.get().getMessageData(doubleId).compose(RxTransformer.transform()).subscribe(new BaseObserver<MessageActivityBean>() {
            @Override
            public void onSuccess(MessageActivityBean messageBean) {
                MyLog.e(GsonUtils.toJson(messageBean));
                if (messageBean.getCode()==4000){
                    List<MessageActivityBean.ResultBean> result = messageBean.getResult();

                    adapter.setNewData(result);
                }else {
                    ToastUtils.showShort("暂无数据");
                }

            }

            @Override
            public void onFailure(ApiException e) {
                List<MessageActivityBean.ResultBean> bean = new ArrayList<>();
                adapter.setNewData(bean);
                ToastUtils.showShort("暂无数据");
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityMessageBinding.inflate(inflater);
        return binding;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }
}
