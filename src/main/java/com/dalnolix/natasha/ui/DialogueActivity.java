/*
 * Shows a chat screen for one service record and lets the user send text or picked images as new
 * messages. The record arrives as JSON in the "data" extra, and setData fills the collapsible
 * header from it. setData also sets serviceId, which getData and toSend both use, so it has to run
 * before initRecyclerView. An image goes through checkPublishPermission, choosePhoto (request code
 * 2), onActivityResult, uploadImg and then toSend with the URL the server returns. Every server
 * reply counts as success only when its code is 4000.
 */
package com.dalnolix.natasha.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.DialogueAdapter;
import com.dalnolix.natasha.bean.DialogueBean;
import com.dalnolix.natasha.bean.MessageActivityBean;
import com.dalnolix.natasha.databinding.ActivityDialogueBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogueActivity extends BaseActivity {


    /**
     * View references copied out of the binding by bindViews; they are null until it runs.
     */
    LinearLayout ll_detail;
    LinearLayout ll_ti_open;
    TextView tv_open,history_title,history_name,history_state,history_phone,history_time,history_description;
    ImageView iv_open,iv_add;
    ShapeEditText et_input;
    ShapeTextView tv_send;
    RecyclerView recycler_view;
    ActivityDialogueBinding binding;
    /**
     * Whether the detail panel is expanded; false matches the GONE visibility that initView sets
     * at start.
     */
    private boolean isOpen = false;
    private DialogueAdapter adapter;
    /**
     * Id of the service record taken from the intent. It is the query key in getData and the uid
     * of every message built in toSend.
     */
    private int serviceId;

    /**
     * Reads from binding, which initViewBinding assigns, so this can only run after the binding is
     * inflated.
     */
    private void bindViews() {
        ll_detail = binding.itemHistoryLayout.llDetail;
        ll_ti_open = binding.itemHistoryLayout.llTiOpen;
        tv_open = binding.itemHistoryLayout.tvOpen;
        iv_open = binding.itemHistoryLayout.ivOpen;
        history_title = binding.itemHistoryLayout.historyTitle;
        history_name = binding.itemHistoryLayout.historyName;
        history_state = binding.itemHistoryLayout.historyState;
        history_phone = binding.itemHistoryLayout.historyPhone;
        history_time = binding.itemHistoryLayout.historyTime;
        history_description = binding.itemHistoryLayout.historyDescription;
        et_input = binding.etInput;
        tv_send = binding.tvSend;
        recycler_view = binding.recyclerView;
        iv_add = binding.ivAdd;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialogue;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityDialogueBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: the views are bound before listeners or data touch them. setData runs
        // before initRecyclerView because initRecyclerView calls getData, which would otherwise
        // query with serviceId still 0.
        bindViews();
        onClickView();
        ll_detail.setVisibility(View.GONE);
        ll_ti_open.setVisibility(View.VISIBLE);
        setData();
        initRecyclerView();
        // Tapping outside an input hides the soft keyboard.
        KeyboardUtils.clickBlankArea2HideSoftInput();
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPublishPermission();
            }


        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 2, the one choosePhoto starts, and only with RESULT_OK and
        // non-null data. The picked content Uri is resolved to a file path through BitmapUtil and
        // uploaded. Any exception along the way ends handling with nothing uploaded.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        String filePath = BitmapUtil.getRealPathFromUri(this, data.getData());
                        File file = new File(filePath);
                        uploadImg(file);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Opens the system image picker over external images; the result comes back to
     * onActivityResult under request code 2.
     */
    private void choosePhoto() {
        //相册路径

        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent1, 2);

    }

    private void checkPublishPermission() {
        // On API 33 and above only READ_MEDIA_IMAGES is requested; older versions ask for storage
        // read and write. Both branches open the picker only when every requested permission is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant shows a toast and stops without opening the picker.
                            if (!all) {
                                ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                return;
                            }
                            choosePhoto();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // When the denial is permanent, the app's permission settings page is
                            // opened so the user can grant it there.
                            if (never) {
                                ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                XXPermissions.startPermissionActivity(mActivity, permissions);
                            } else {
                                ToastUtils.show("获取权限失败");
                            }
                        }
                    });

        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "该功能需要所有文件读写权限和相机权限", "确定", "取消"))
                    .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "确定", "取消"))
                    .request((allGranted, grantedList, deniedList) -> {
                        // When not everything is granted, nothing happens beyond the dialogs
                        // PermissionX itself shows.
                        if (allGranted) {
                            choosePhoto();
                        }
                    });
        }
    }


    /**
     * Sends the file as a multipart part under form field "file" with type image/jpg. The raw
     * response body is parsed as JSON, and "result" is read as the image URL before "code" is
     * checked. A missing "result" therefore throws JSONException, and nothing is sent. Only code
     * 4000 posts an image message, using placeholder text for clients that cannot display images.
     * A request failure does nothing.
     */
    private void uploadImg(File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HomeRepository.get().uploadImg(body).compose(RxTransformer.transform()).subscribe(new BaseObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                try {
                    // Reads the whole body as a string; a ResponseBody can be consumed only once.
                    String result = response.string();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String url = jsonObject.getString("result");
                        int code = jsonObject.getInt("code");
                        if(code==4000){
                            toSend("image","【图片】请更新至最新版本查看",url);
                        }

                        Log.e("result============>",result);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });


    }

    /**
     * Builds a vertical list and turns off change animations on the default animator. It then
     * loads the messages, so the adapter exists before getData's callback calls setNewData.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        //防止Item跳动
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        // 设置适配器
        adapter = new DialogueAdapter(this);
        recycler_view.setAdapter(adapter);

        getData();
    }

    /**
     * Fetches all messages for serviceId. On code 4000 the adapter's contents are replaced with
     * the result. Any other code, or a request failure, shows a toast and leaves the list as it
     * was.
     */
    private void getData() {
        HomeRepository.get().selectMessage(serviceId).compose(RxTransformer.transform()).subscribe(new BaseObserver<DialogueBean>() {

            @Override
            public void onSuccess(DialogueBean response) {
                MyLog.e(GsonUtils.toJson(response));
                if(response.getCode()==4000){
                    adapter.setNewData(response.getResult());

                }else {
                    com.blankj.utilcode.util.ToastUtils.showShort("暂无数据");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                com.blankj.utilcode.util.ToastUtils.showShort("暂无数据");
            }
        });
    }

    /**
     * Builds a message with the sender id read from preferences key "doubleId" and uid set to
     * serviceId. The url is empty for text and the uploaded URL for images. Only on code 4000 does
     * it hide the keyboard, clear the input (for image sends too), append the returned result and
     * scroll down. Otherwise the input keeps its text.
     */
    private void toSend(String type,String text,String url) {
        String doubleId=SPUtils.getInstance().getString("doubleId");
        DialogueBean.ResultBean resultBean=new DialogueBean.ResultBean();
        resultBean.setMessage(text);
        resultBean.setUid(serviceId);
        resultBean.setType(type);
        resultBean.setUrl(url);
        resultBean.setSenderId(doubleId);
        HomeRepository.get().insertMessage(resultBean).compose(RxTransformer.transform()).subscribe(new BaseObserver<DialogueBean>() {
            @Override
            public void onSuccess(DialogueBean response) {
                MyLog.e(GsonUtils.toJson(response));
                if(response.getCode()==4000){
                    KeyboardUtils.hideSoftInput(DialogueActivity.this);
                    et_input.setText("");
                    adapter.addData(response.getResult());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after addData, so the size already counts the new message and
                            // the scroll reaches the end of the list.
                            recycler_view.smoothScrollToPosition(adapter.getData().size());
                        }
                    });
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    private void setData() {
        // All header fields come from the parsed record's tdoubleService. State "0" shows
        // untreated, "1" shows being processed, and any other value shows processed.
        MessageActivityBean.ResultBean resultBean= GsonUtils.fromJson(getIntent().getStringExtra("data"), MessageActivityBean.ResultBean.class);
        serviceId = resultBean.getTdoubleService().getId();
        history_title.setText(resultBean.getTdoubleService().getDeviceName());
        history_name.setText(resultBean.getTdoubleService().getCustomerName());
        String state;
        if(resultBean.getTdoubleService().getState().equals("0")){
            state = getResources().getString(R.string.untreated);
        }else if(resultBean.getTdoubleService().getState().equals("1")){
            state = getResources().getString(R.string.being_processed);
        }else {
            state = getResources().getString(R.string.processed);
        }
        history_state.setText(state);
        history_phone.setText(resultBean.getTdoubleService().getPhone());
        history_time.setText(resultBean.getTdoubleService().getCreateTime());
        history_description.setText(resultBean.getTdoubleService().getProblemDescription());
    }
    /**
     * The header row toggles isOpen together with its label, arrow icon and detail visibility.
     * Send rejects empty input with a toast and otherwise sends a text message with an empty url.
     */
    public void  onClickView(){
        binding.itemHistoryLayout.llTiOpen.setOnClickListener(view -> {
            if (isOpen) {//收起
                isOpen = false;
                tv_open.setText("展开");
                iv_open.setImageResource(R.mipmap.to_end);
                ll_detail.setVisibility(View.GONE);
            } else {//展开
                isOpen = true;
                tv_open.setText("收起");
                iv_open.setImageResource(R.mipmap.to_top);
                ll_detail.setVisibility(View.VISIBLE);

            }
        });
        binding.tvSend.setOnClickListener(view -> {
            String s = et_input.getText().toString();
            if(StringUtils.isEmpty(s)){
                ToastUtils.show("请输入");
                return;
            }
            toSend("text",s,"");
        });
    }
}
