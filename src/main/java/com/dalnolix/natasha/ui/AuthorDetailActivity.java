/*
 * Shows one author's profile and their list of cloud tones, and lets the user load a tone into the
 * connected device. initView parses the author passed in the intent, fills the header, registers
 * the "nextPosition" receiver, builds the list and then requests the author's tones. A tap or
 * long-press parses a record's JSON into a CustomBean, builds a SendData batch through HttpUtils
 * and updates the shared InitializedEntity state. sendData sends one packet per call, and each
 * "nextPosition" broadcast sends the next. The fields sendDataList and nowPosition carry the batch
 * between calls, and nowPosition is reset to 0 before each new batch.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.NewCloudAdapter;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.LoginBean;
import com.dalnolix.natasha.bean.SendData;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityAuthorDetailBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.HttpUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.view.ToneSelectorDialog;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class AuthorDetailActivity extends BaseActivity {

    /**
     * Set in initViewBinding. initView dereferences it at once, so initViewBinding has to have run
     * before initView.
     */
    ActivityAuthorDetailBinding binding;
    /**
     * Created at field initialisation with this activity as context. It is used both to register
     * the receiver and to send device packets.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array is passed to addAction and to destroy, so registration and teardown cover
     * exactly the same actions.
     */
    private final String[] broadcastActions = {
            "nextPosition"
    };
    private LoginBean.ResultBean resultBean;
    private NewCloudAdapter cloudAdapter;
    /**
     * The packet batch currently being sent. It is replaced on every load, and while it is null
     * sendData does nothing.
     */
    private SendData sendDataList;
    private InitializedEntity instance;
    private String doubleId;
    private final List<byte[]> bytes = new ArrayList<>();
    private final List<Integer> control = new ArrayList<>();
    /**
     * Index of the next packet in sendDataList to send. It is advanced by sendData and reset to 0
     * before each new batch.
     */
    private int nowPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The logged-in user's id. The collect branch treats an empty value as not logged in.
        doubleId = SPUtils.getInstance().getString("doubleId");

        String data = getIntent().getStringExtra("data");
        resultBean = GsonUtils.fromJson(data, LoginBean.ResultBean.class);
        // Falls back to a default image when the author has no avatar.
        String avatar = StringUtils.isEmpty(resultBean.getAvatar()) ? "https://cdn.example/user-header/pic_avatar_default@2x.png" : resultBean.getAvatar();

        Glide.with(this)
                .load(avatar)
                .transform(new CircleCrop())
                .into(binding.ivHeader);

        // Shared device state. It must be assigned before getAuthorMusic and the click handlers
        // run, because they all read it.
        instance = InitializedEntity.getInstance(this);
        binding.headView.setTitle(StringUtils.isEmpty(resultBean.getUsername()) ? "" : resultBean.getUsername());
        binding.tvName1.setText(StringUtils.isEmpty(resultBean.getUsername()) ? "" : resultBean.getUsername());
        binding.tvMark.setText(StringUtils.isEmpty(resultBean.getMark()) ? "" : resultBean.getMark());

        // Registered before any packet can be sent, so no "nextPosition" reply arrives before the
        // receiver exists.
        registerBroadcastManager();

        //RecycleView
        initRecycleView();

        // Called last because its callback writes into cloudAdapter, which initRecycleView
        // creates.
        getAuthorMusic();
    }

    private void getAuthorMusic() {
        String bleType = instance.getToneType();

        // Sends the author's id, the viewer's id and the device's tone type from the shared state
        // along with three fixed numeric arguments.
        HomeRepository.get().getAuthorMusic(resultBean.getDoubleId(), doubleId, 1, 100, 1, bleType)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<CloudBean>() {
                    @Override
                    public void onSuccess(CloudBean response) {
                        MyLog.e(GsonUtils.toJson(response));
                        // Only code 4000 is handled as success. Any other code just shows the
                        // server message.
                        if (response.getCode() == 4000) {
                            List<CloudBean.ResultBean.RecordsBean> disLikeData = response.getResult().getRecords();
                            if (!disLikeData.isEmpty()) {
                                cloudAdapter.addData(disLikeData);
                                // The count reflects only the records in this response. For
                                // example, 12 records give count_left + "12" + count_right.
                                binding.tvCount.setText(getResources().getString(R.string.count_left) + disLikeData.size() + getResources().getString(R.string.count_right));
                            }
                            // Highlights the tone already loaded on the device. A value of 0 means
                            // none is loaded, so nothing is highlighted.
                            int cloudId = instance.getCloudId();
                            if (cloudId != 0) {
                                cloudAdapter.setCloudId(cloudId);
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    // Failures are ignored, so the list simply stays empty.
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    private void initRecycleView() {
        // viewId 1 loads the tone into the current preset, 2 toggles the collect state, and 3
        // loads the tone and then opens NewEffectorActivity.
        cloudAdapter = new NewCloudAdapter(this, (recordsBean, viewId) -> {
            // This check runs before the switch, so collecting also needs a connected device.
            if (instance.getBleDevice() == null) {
                com.hjq.toast.ToastUtils.show(getResources().getString(R.string.connect_tips));
                return;
            }
            String json = recordsBean.getJson();
            switch (viewId) {
                case 1:
                    //加载音色
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                        customBean = CustomBean.updateCustomBean(customBean);

                        // A tone with more than 8 pedals needs a revise version above 16. For
                        // example, 9 pedals on version 16 is rejected here, before anything is
                        // sent or any state is changed.
                        if (customBean.getPedals().size() > 8 && instance.getReviseVersion() <= 16) {
                            com.hjq.toast.ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }

                        // Targets the device's current preset number. The long-press path passes
                        // the chosen slot instead.
                        sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(), instance.getReviseVersion(), instance.getDeviceName());
                        HttpUtils.download(recordsBean.getId());

                        // The record's id is kept only when the tone belongs to the logged-in
                        // user. Otherwise the id is cleared to null.
                        if (SPUtils.getInstance().getString("doubleId").equals(recordsBean.getDoubleId())) {
                            customBean.setId(recordsBean.getId());
                        } else {
                            customBean.setId(null);
                        }
                        // The adapter highlight and the shared cloudId are both set to this
                        // record, so both stay in agreement.
                        cloudAdapter.setCloudId(recordsBean.getId());
                        instance.setCloudId(recordsBean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean);
                        // Reset before sendData so the new batch starts at its first packet.
                        nowPosition = 0;
                        sendData();
                    } catch (Exception e) {
                        com.hjq.toast.ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                    break;
                case 2:
                    //收藏
                    if (StringUtils.isEmpty(doubleId)) {
                        com.hjq.toast.ToastUtils.show(getResources().getString(R.string.please_login));
                        return;
                    }
                    // A type of 1 means the tone is already collected, so 0 is sent to uncollect
                    // it; otherwise 1 is sent. The count is changed locally without waiting for
                    // the server. For example, type 1 with count 5 becomes type 0 with count 4.
                    HttpUtils.collect(doubleId, recordsBean.getId(), recordsBean.getType() == 1 ? 0 : 1);
                    recordsBean.setCollectCount(recordsBean.getType() == 1 ? recordsBean.getCollectCount() - 1 : recordsBean.getCollectCount() + 1);
                    recordsBean.setType(recordsBean.getType() == 1 ? 0 : 1);
                    break;
                // Runs the same steps as case 1, then starts the editor right after the first
                // packet has been sent.
                case 3:
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                        customBean = CustomBean.updateCustomBean(customBean);

                        if (customBean.getPedals().size() > 8 && instance.getReviseVersion() <= 16) {
                            com.hjq.toast.ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }

                        sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(), instance.getReviseVersion(), instance.getDeviceName());
                        HttpUtils.download(recordsBean.getId());

                        if (SPUtils.getInstance().getString("doubleId").equals(recordsBean.getDoubleId())) {
                            customBean.setId(recordsBean.getId());
                        } else {
                            customBean.setId(null);
                        }
                        cloudAdapter.setCloudId(recordsBean.getId());
                        instance.setCloudId(recordsBean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean);
                        nowPosition = 0;
                        sendData();

                        Intent it = new Intent(this, NewEffectorActivity.class);
                        startActivity(it);

                    } catch (Exception e) {
                        com.hjq.toast.ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                    break;
            }
            // Refreshes every row after any branch that did not return early, so highlight and
            // collect changes become visible.
            cloudAdapter.notifyDataSetChanged();
        });
        RecyclerView rvMusic = binding.rvMusic;
        rvMusic.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator animator = rvMusic.getItemAnimator();
        // A change duration of 0 stops the full refresh after each click from animating row
        // changes.
        animator.setChangeDuration(0);
        rvMusic.setAdapter(cloudAdapter);

        // A long-press writes the tone into a preset slot picked in ToneSelectorDialog instead of
        // the current preset.
        cloudAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (instance.getBleDevice() == null) {
                com.hjq.toast.ToastUtils.show(getResources().getString(R.string.connect_tips));
                return true;
            }
            List<CustomBean> allEffect = instance.getAllEffectData();
            // Returns true even when no data is available, so the long-press is always consumed.
            if (allEffect == null) {
                return true;
            }
            ToneSelectorDialog dialog = new ToneSelectorDialog(this, cloudAdapter.getData().get(position), allEffect, new ToneSelectorDialog.OnToneSelectListener() {
                @Override
                public void onToneSelected(int texturePosition) {
                    // The record is read again by position when a slot is chosen, not when the
                    // dialog is opened.
                    CloudBean.ResultBean.RecordsBean recordsBean = cloudAdapter.getData().get(position);
                    String json = cloudAdapter.getData().get(position).getJson();
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                        customBean = CustomBean.updateCustomBean(customBean);
                        // Unlike the tap path, the cloud id is stored on the bean itself.
                        customBean.setCloudID(String.valueOf(recordsBean.getId()));

                        if (customBean.getPedals().size() > 8 && instance.getReviseVersion() <= 16) {
                            com.hjq.toast.ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }

                        sendDataList = HttpUtils.setSendData(customBean, texturePosition, instance.getReviseVersion(), instance.getDeviceName());
                        HttpUtils.download(recordsBean.getId());

                        if (SPUtils.getInstance().getString("doubleId").equals(recordsBean.getDoubleId())) {
                            customBean.setId(recordsBean.getId());
                        } else {
                            customBean.setId(null);
                        }
                        // Resets the highlight to 0, so no row is marked after this path runs,
                        // unlike the tap path.
                        cloudAdapter.setCloudId(0);
                        instance.setCloudId(0);
                        instance.setPresetIndex(texturePosition);
                        // Replaces the chosen slot in place. texturePosition must be a valid index
                        // into allEffect.
                        allEffect.set(texturePosition, customBean);

                        // Clears every slot's selection so only the target slot ends up selected.
                        for (CustomBean bean : allEffect) {
                            bean.setSelect(false);
                        }

                        allEffect.get(texturePosition).setSelect(true);

                        instance.setAllEffectData(allEffect);

                        nowPosition = 0;
                        sendData();
                    } catch (Exception e) {
                        com.hjq.toast.ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
            return true;
        });
    }

    /**
     * 批量发送
     */
    private void sendData() {
        // Any failure while sending is only logged, and the batch stops where it failed.
        try {
            if (sendDataList == null) {
                return;
            }
            // Once nowPosition reaches the batch size, further "nextPosition" broadcasts do
            // nothing.
            if (nowPosition < sendDataList.getControls().size()) {
                int option = EnumOptions.DATA_00.getCode();
                List<byte[]> bytes = sendDataList.getBytes();
                List<Integer> controls = sendDataList.getControls();

                // Negative codes -1 to -5 each pick an option, DATA_01, DATA_02, DATA_04, DATA_09
                // or DATA_10, and are overwritten in the list with DEVICE_PRESET. Any other code
                // uses DATA_00.
                if (controls.get(nowPosition) == -1) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    option = EnumOptions.DATA_01.getCode();
                } else if (controls.get(nowPosition) == -2) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    option = EnumOptions.DATA_02.getCode();
                } else if (controls.get(nowPosition) == -3) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    option = EnumOptions.DATA_04.getCode();
                }  else if (controls.get(nowPosition) == -4) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    option = EnumOptions.DATA_09.getCode();
                } else if (controls.get(nowPosition) == -5) {
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                    option = EnumOptions.DATA_10.getCode();
                }
                // The control is shifted by 0x80 and masked to one byte. For example, control 5
                // becomes 133, and 200 becomes 328 & 0xFF = 72.
                broadcastManager.sendBlueBroadcast((controls.get(nowPosition) + 0x80) & 0xFF, option, bytes.get(nowPosition));
                nowPosition++;
                // Shows the done toast right after the last packet has been sent.
                if (nowPosition >= controls.size()) {
                    com.hjq.toast.ToastUtils.show(getResources().getString(R.string.loading_ok));
                }
            }
        } catch (Exception e) {
            MyLog.e(e.getMessage());
        }
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Each "nextPosition" broadcast sends exactly one more packet, which paces the
                // batch to the device's replies.
                if ("nextPosition".equals(action)) {
                    sendData();
                }
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityAuthorDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in registerBroadcastManager, using the same action
        // array.
        broadcastManager.destroy(broadcastActions);
    }
}
