/*
 * Searches cloud tone records and users by keyword, lets the user favorite a record or load it
 * onto the connected Bluetooth device, and streams the loaded preset to the device as a series of
 * packets. Each text edit calls getData, which fills the user row and the record list from one
 * search response. Loading a record parses its JSON into a CustomBean, builds sendDataList, resets
 * nowPosition and sends the first packet. Each later packet goes out when a "nextPosition"
 * broadcast arrives, so the click handlers and the receiver share sendDataList and nowPosition.
 * The receiver is registered in initView and removed in onDestroy.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.AuthorAdapter;
import com.dalnolix.natasha.adapter.NewCloudAdapter;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.LoginBean;
import com.dalnolix.natasha.bean.SearchBean;
import com.dalnolix.natasha.bean.SendData;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivitySearchMusicBinding;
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

import java.util.List;

public class SearchMusicActivity extends BaseActivity {

    /**
     * Views copied from the binding in bindViews; they stay null until initView runs.
     */
    EditText tv_search_content;

    RecyclerView rl_person;
    RecyclerView rl_music;
    ActivitySearchMusicBinding binding;

    private AuthorAdapter authorAdapter;
    private NewCloudAdapter cloudAdapter;

    /**
     * Packets for the preset being loaded, rebuilt on every load; sendData does nothing while it
     * is null.
     */
    private SendData sendDataList;
    /**
     * Index of the next packet in sendDataList; reset to 0 before each load and advanced by one
     * per sendData call.
     */
    private int nowPosition = 0;

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Actions the receiver listens for; the same array is passed to destroy in onDestroy so
     * registration and removal match.
     */
    private final String[] broadcastActions = {
            "nextPosition"
    };
    /**
     * Shared device state read and written by the handlers: connected device, preset number,
     * revise version, effect list and cloud id.
     */
    private InitializedEntity instance;


    /**
     * Stored login id, read once in initView; an empty value stops setup and blocks searches.
     */
    private String doubleId ;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Kept in a field so bindViews can read its views later.
        binding = ActivitySearchMusicBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_music;
    }

    private void bindViews() {
        tv_search_content = binding.tvSearchContent;
        rl_person = binding.rlPerson;
        rl_music = binding.rlMusic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // bindViews must run first, since the setup below reads the fields it fills.
        bindViews();
        registerBroadcastManager();
        instance = InitializedEntity.getInstance(this);
        doubleId = SPUtils.getInstance().getString("doubleId");
        // Without a stored id the method returns before adapters and listeners exist, so no search
        // or click can happen on this screen.
        if (StringUtils.isEmpty(doubleId)) {
            ToastUtils.showShort(getResources().getString(R.string.please_login));
            return;
        }

        authorAdapter = new AuthorAdapter(this);
        // A one-row horizontal grid, so users scroll sideways.
        rl_person.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        // Change animations are off so notifyDataSetChanged after a toggle redraws rows without a
        // fade.
        rl_person.getItemAnimator().setChangeDuration(0);
        rl_person.setAdapter(authorAdapter);

        // Type 2 toggles favorite, 1 loads the record into the current preset, and 3 does the same
        // and then opens NewEffectorActivity; every type first needs a connected device.
        cloudAdapter = new NewCloudAdapter(this, (bean, type) -> {
            if (instance.getBleDevice() == null) {
                com.hjq.toast.ToastUtils.show(getResources().getString(R.string.connect_tips));
                return;
            }
            String json = bean.getJson();
            switch (type) {
                case 2 -> {
                    if (StringUtils.isEmpty(doubleId)) {
                        com.hjq.toast.ToastUtils.show(getResources().getString(R.string.please_login));
                    }
                    // The favorite flag flips locally right after the request: type 1 sends 0,
                    // drops the count by one and becomes 0, e.g. type 1 with count 10 becomes type
                    // 0 with 9; any other type sends 1, adds one and becomes 1.
                    HttpUtils.collect(doubleId, bean.getId(), bean.getType() == 1 ? 0 : 1);
                    bean.setCollectCount(bean.getType() == 1 ? bean.getCollectCount() - 1 : bean.getCollectCount() + 1);
                    bean.setType(bean.getType() == 1 ? 0 : 1);
                }
                case 1 -> {
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                        customBean = CustomBean.updateCustomBean(customBean);
                        // Records with more than 8 pedals are refused when revise version is 16 or
                        // lower, e.g. 9 pedals on 16 stops here, while 9 pedals on 17 proceeds.
                        if (customBean.getPedals().size() > 8 && instance.getReviseVersion() <= 16) {
                            com.hjq.toast.ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }
                        // Packets target the device's current preset number, which is also stored
                        // as the preset index below.
                        sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(), instance.getReviseVersion(), instance.getDeviceName());
                        HttpUtils.download(bean.getId());
                        // The record id is kept on the bean only when the record's doubleId
                        // matches the stored one; otherwise it is cleared.
                        if (SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())) {
                            customBean.setId(bean.getId());
                        } else {
                            customBean.setId(null);
                        }
                        cloudAdapter.setCloudId(bean.getId());
                        instance.setCloudId(bean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean);
                        // Resetting to 0 before sendData starts the stream at the first packet;
                        // later packets follow the "nextPosition" broadcasts.
                        nowPosition = 0;
                        sendData();
                    } catch (Exception e) {
                        // Any failure in parsing, building or sending ends here with one toast;
                        // steps already done stay applied.
                        com.hjq.toast.ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                }
                case 3 -> {
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                        customBean = CustomBean.updateCustomBean(customBean);
                        if (customBean.getPedals().size() > 8 && instance.getReviseVersion() <= 16) {
                            com.hjq.toast.ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }
                        sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(), instance.getReviseVersion(), instance.getDeviceName());
                        HttpUtils.download(bean.getId());
                        if (SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())) {
                            customBean.setId(bean.getId());
                        } else {
                            customBean.setId(null);
                        }
                        cloudAdapter.setCloudId(bean.getId());
                        instance.setCloudId(bean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean);
                        nowPosition = 0;
                        sendData();
                        // The receiver stays registered until onDestroy, so packets after the
                        // first can still be sent while the next screen is shown.
                        startActivity(new Intent(this, NewEffectorActivity.class));
                    } catch (Exception e) {
                        com.hjq.toast.ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                }
            }
            // Runs after each type unless the handler returned early, so the new favorite count or
            // highlighted cloud id shows at once.
            cloudAdapter.notifyDataSetChanged();
        });

        rl_music.setLayoutManager(new LinearLayoutManager(this));
        rl_music.getItemAnimator().setChangeDuration(0);
        rl_music.setAdapter(cloudAdapter);


        // Every text change starts a new search request; getData ignores an empty or
        // whitespace-only keyword.
        tv_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData();
            }
        });

        // Long-press writes a record into a slot chosen in ToneSelectorDialog rather than the
        // current preset, and needs a connected device and a loaded effect list.
        cloudAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (instance.getBleDevice() == null) {
                com.hjq.toast.ToastUtils.show(getResources().getString(R.string.connect_tips));
                return true;
            }
            List<CustomBean> allEffectData = instance.getAllEffectData();
            if (allEffectData == null) return true;
            new ToneSelectorDialog(SearchMusicActivity.this,
                    cloudAdapter.getData().get(position),
                    allEffectData,
                    new ToneSelectorDialog.OnToneSelectListener() {
                        @Override
                        public void onToneSelected(int selectedPosition) {
                            CloudBean.ResultBean.RecordsBean bean = cloudAdapter.getData().get(position);
                            String json = cloudAdapter.getData().get(position).getJson();
                            json.replaceAll("\\n", "");
                            try {
                                CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                                customBean = CustomBean.updateCustomBean(customBean);
                                customBean.setCloudID(bean.getId() + "");
                                if (customBean.getPedals().size() > 8 && instance.getReviseVersion() <= 16) {
                                    com.hjq.toast.ToastUtils.show(getResources().getString(R.string.version_help));
                                    return;
                                }
                                // The chosen slot index, not the device's preset number, is the
                                // target here and the preset index below.
                                sendDataList = HttpUtils.setSendData(customBean, selectedPosition, instance.getReviseVersion(), instance.getDeviceName());
                                HttpUtils.download(bean.getId());
                                if (SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())) {
                                    customBean.setId(bean.getId());
                                } else {
                                    customBean.setId(null);
                                }
                                // The cloud id is set to 0 here rather than to the record id.
                                cloudAdapter.setCloudId(0);
                                instance.setCloudId(0);
                                instance.setPresetIndex(selectedPosition);
                                // The parsed bean replaces the entry at the chosen slot, and only
                                // that entry is marked selected; an index outside the list throws
                                // and lands in the catch below.
                                allEffectData.set(selectedPosition, customBean);
                                for (CustomBean effect : allEffectData) {
                                    effect.setSelect(false);
                                }
                                allEffectData.get(selectedPosition).setSelect(true);
                                instance.setAllEffectData(allEffectData);
                                nowPosition = 0;
                                sendData();
                            } catch (Exception e) {
                                com.hjq.toast.ToastUtils.show(getResources().getString(R.string.json_error));
                            }
                        }

                        @Override
                        public void onCancel() {
                            // 用户取消选择，不需要处理
                        }
                    }
            ).show();

            // Returning true consumes the long-press on every path.
            return true;
        });

    }

    /**
     * Each "nextPosition" broadcast sends one more packet, driving the stream that the click
     * handlers started.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("nextPosition".equals(intent.getAction())) {
                    sendData();
                }
            }
        });
    }

    /**
     * Sends the packet at nowPosition and advances it; once nowPosition reaches the end, further
     * calls do nothing.
     */
    private void sendData() {
        try {
            if (sendDataList == null)
                return;

            if (nowPosition < sendDataList.getControls().size()) {
                int command = EnumOptions.DATA_00.getCode();


                List<byte[]> byteData = sendDataList.getBytes();
                List<Integer> controls = sendDataList.getControls();

                // Negative control values mark special packets: -1, -2, -3, -4 and -5 pick
                // DATA_01, DATA_02, DATA_04, DATA_09 and DATA_10 as the command, and the entry is
                // overwritten with DEVICE_PRESET's code before sending. Any other value is sent
                // with DATA_00. The list is changed in place, so the marker is gone if the same
                // list is sent again.
                if (controls.get(nowPosition) == -1) {
                    command = EnumOptions.DATA_01.getCode();
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());

                } else if (controls.get(nowPosition) == -2) {
                    command = EnumOptions.DATA_02.getCode();
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());

                } else if (controls.get(nowPosition) == -3) {
                    command = EnumOptions.DATA_04.getCode();
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());

                }else if (controls.get(nowPosition) == -4) {
                    command = EnumOptions.DATA_09.getCode();
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());

                } else if (controls.get(nowPosition) == -5) {
                    command = EnumOptions.DATA_10.getCode();
                    controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());

                }


                // Addition binds tighter than &, so the value sent is (control + 0x80) & 0xFF,
                // e.g. control 5 gives 0x85 and control 0x90 gives 0x10.
                broadcastManager.sendBlueBroadcast(controls.get(nowPosition) + 0x80 & 0xFF, command, byteData.get(nowPosition));
                nowPosition++;
                // The done toast fires once the last packet is sent, not after any reply.
                if (nowPosition >= controls.size()) {
                    com.hjq.toast.ToastUtils.show(getResources().getString(R.string.loading_ok));
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, and nowPosition keeps its value if the send itself
            // failed.
            MyLog.e(e.getMessage());
        }
    }

    /**
     * Runs on every text change and searches with the keyword and the tone type from shared state.
     */
    private void getData() {
        String keyword = tv_search_content.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            return;
        }

        if (StringUtils.isEmpty(doubleId)) {
            ToastUtils.showShort(getResources().getString(R.string.please_login));
            return;
        }
        String type = instance.getToneType();
        HomeRepository.get().search(doubleId, keyword, type).compose(RxTransformer.transform()).subscribe(new BaseObserver<SearchBean>() {
            @Override
            public void onSuccess(SearchBean baseResponse) {
                MyLog.e(GsonUtils.toJson(baseResponse));
                // Any code other than 4000 shows the server message and keeps the current lists.
                if (baseResponse.getCode() != 4000) {
                    ToastUtils.showShort(baseResponse.getMsg());
                } else {
                    // Both lists are replaced from the one response.
                    List<LoginBean.ResultBean> resultBeans = baseResponse.getResult().getUserList();
                    authorAdapter.setNewData(resultBeans);
                    List<CloudBean.ResultBean.RecordsBean> recordsBeans = baseResponse.getResult().getCloudList();
                    cloudAdapter.setNewData(recordsBeans);
                }
            }

            // Failures are ignored, leaving the previous results on screen.
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the receiver stops any packet stream still in progress.
        super.onDestroy();
        broadcastManager.destroy(broadcastActions);
    }
}
