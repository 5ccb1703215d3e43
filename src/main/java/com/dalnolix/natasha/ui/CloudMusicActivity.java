/*
 * Shows a horizontal list of authors and two paged lists of cloud tone records from
 * HomeRepository, and loads a chosen record onto the connected device. Type 2 records fill
 * rv_recommend through cloudAdapter1 with the t_ pager controls, and type 1 records fill
 * rv_new_upload through cloudAdapter2 with the z_ pager controls. Tapping a record parses its JSON
 * into a CustomBean, builds a packet sequence with HttpUtils.setSendData, stores the result on the
 * shared InitializedEntity and sends the first packet. Each "nextPosition" broadcast then sends
 * the next packet, so sendDataList and nowPosition are state shared by the tap handlers and the
 * receiver. A long press instead writes the record into a slot chosen in ToneSelectorDialog.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.AuthorAdapter;
import com.dalnolix.natasha.adapter.NewCloudAdapter;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.LoginBean;
import com.dalnolix.natasha.bean.SendData;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityCloudMusicBinding;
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

public class CloudMusicActivity extends BaseActivity {

    TextView tv_search_content;
    /**
     * rv_person lists authors, rv_recommend shows type 2 records through cloudAdapter1, and
     * rv_new_upload shows type 1 records through cloudAdapter2.
     */
    RecyclerView rv_person, rv_recommend, rv_new_upload;
    AuthorAdapter authorAdapter;
    /**
     * Both adapters run the same tap logic and differ only in which list they back; each is told
     * the current cloud id through setCloudId.
     */
    private NewCloudAdapter cloudAdapter1, cloudAdapter2;
    /**
     * Assigned in initViewBinding; bindViews dereferences it, so it must be set before initView
     * runs.
     */
    ActivityCloudMusicBinding binding;
    /**
     * Shared device state: the connected BLE device, revision, preset number, cloud id, tone type
     * and effect slots. It is read and written by the handlers below and by other screens.
     */
    private InitializedEntity instance;
    /**
     * Packet sequence being sent: parallel lists of control codes and byte payloads indexed by
     * nowPosition. Each tap or slot selection replaces it.
     */
    private SendData sendDataList;
    /**
     * Used both to receive "nextPosition" and to emit the device packets in sendData.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array is passed to addAction and to destroy, so onDestroy removes exactly what
     * registerBroadcastManager added.
     */
    private final String[] broadcastActions = {"nextPosition"};
    /**
     * Index of the next packet in sendDataList. Every new sequence resets it to 0, and each
     * successful sendData call advances it by one.
     */
    private int nowPosition = 0;
    /**
     * Read once in initView; an empty value blocks the collect branch with a login prompt.
     */
    private String doubleId;
    /**
     * tIndex and tMax are the current page and page count of the type 2 list, and zIndex and zMax
     * those of the type 1 list. The counts start at 1, so the right arrows do nothing until a
     * response supplies the real page count.
     */
    private int tIndex = 1, zIndex = 1, tMax = 1, zMax = 1;
    /**
     * t_ arrows page rv_recommend and z_ arrows page rv_new_upload; the matching left and right
     * labels show the current page and the total pages.
     */
    ImageView t_iv_left, t_iv_right, z_iv_left, z_iv_right;
    TextView t_tv_left, t_tv_right, z_tv_left, z_tv_right;


    /**
     * The order matters. Views must be bound before onClickView attaches listeners, and instance
     * must be set before the adapters' handlers and getRecommendList read it. The receiver is
     * registered before any packet can be sent.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        instance = InitializedEntity.getInstance(this);
        // The collect branch uses this copy, while the load branches re-read "doubleId" from
        // SPUtils on each tap.
        doubleId = SPUtils.getInstance().getString("doubleId");

        registerBroadcastManager();

        initRecycleView();

        getAuthorList();
        // Type 2 fills cloudAdapter1 three records per page and type 1 fills cloudAdapter2 six per
        // page; both start at page 1.
        getRecommendList(2, zIndex);
        getRecommendList(1, tIndex);

        tv_search_content.setOnClickListener(v -> startActivity(new Intent(CloudMusicActivity.this, SearchMusicActivity.class)));
    }


    /**
     * Copies the binding's views into fields that onClickView and the response handlers use, so it
     * must run before either.
     */
    private void bindViews(){
        tv_search_content = binding.tvSearchContent;
        rv_person = binding.rvPerson;
        rv_recommend = binding.rvRecommend;
        rv_new_upload = binding.rvNewUpload;

        t_iv_left = binding.tIvLeft;
        t_tv_left = binding.tTvLeft;
        t_iv_right = binding.tIvRight;
        t_tv_right = binding.tTvRight;

        z_iv_left = binding.zIvLeft;
        z_tv_left = binding.zTvLeft;
        z_iv_right = binding.zIvRight;
        z_tv_right = binding.zTvRight;
    }
    
    /**
     * Each "nextPosition" broadcast sends exactly one more packet. A sequence therefore advances
     * only as fast as these broadcasts arrive, and stops once nowPosition reaches the end.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("nextPosition".equals(action)) {
                    sendData();
                }
            }
        });
    }




    private void initRecycleView() {
        authorAdapter = new AuthorAdapter(this);
        // A span of 1 with horizontal orientation gives a single row that scrolls sideways.
        rv_person.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        // Zero change duration lets the full refresh after each tap redraw rows without a change
        // animation.
        rv_person.getItemAnimator().setChangeDuration(0);
        rv_person.setAdapter(authorAdapter);

        // The second argument selects the action: 1 loads the record into the device's current
        // preset, 2 toggles collecting it, and 3 loads it and then opens NewEffectorActivity.
        // Every action, including collect, first requires a connected BLE device.
        cloudAdapter1 = new NewCloudAdapter(this, (bean, type) -> {
            if(instance.getBleDevice() == null){
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return ;
            }
            String json = bean.getJson();
            switch (type){
                case 1:
                    json.replaceAll("\\n", "");
                    try {
                        // The JSON is parsed with Gson and then passed through
                        // CustomBean.updateCustomBean. Any exception from a malformed or null
                        // JSON, or from a missing pedal list, lands in the catch and shows
                        // json_error.
                        CustomBean customBean = CustomBean.updateCustomBean(GsonUtils.fromJson(json, CustomBean.class));
                        // More than 8 pedals is refused on device revision 16 or lower: 9 pedals
                        // on revision 16 shows version_help, while revision 17 proceeds. The
                        // return also skips the refresh at the end of the handler.
                        if(customBean.getPedals().size() > 8){
                            if(instance.getReviseVersion() <= 16){
                                ToastUtils.show(getResources().getString(R.string.version_help));
                                return;
                            }
                        }
                        // The sequence targets the device's current preset number and must be
                        // built before sendData reads it.
                        sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(), instance.getReviseVersion(), instance.getDeviceName());
                        // 下载音色
                        HttpUtils.download(bean.getId());
                        // The record keeps its id only when its doubleId matches the stored user's
                        // doubleId; otherwise the bean's id is cleared.
                        if(SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())){
                            customBean.setId(bean.getId());
                        }
                        else {
                            customBean.setId(null);
                        }
                        // Marks this record as the current cloud record in the adapter and in
                        // shared state, points the preset index at the current preset, and stores
                        // the parsed bean for other screens.
                        cloudAdapter1.setCloudId(bean.getId());
                        instance.setCloudId(bean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean);
                        // Restarting at 0 makes sendData send the first packet now; the remaining
                        // packets follow on "nextPosition" broadcasts.
                        nowPosition = 0;
                        sendData();
                    } catch (Exception e) {
                        ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                    break;
                // A type of 1 means the record is already collected, so 0 is sent to uncollect and
                // the count drops by one; otherwise 1 is sent and the count rises. For example,
                // type 1 with count 5 becomes type 0 with count 4. The local change does not wait
                // for the request's result.
                case 2:
                    //判空处理
                    if(StringUtils.isEmpty(doubleId)){
                        ToastUtils.show(getResources().getString(R.string.please_login));
                        return;
                    }
                    HttpUtils.collect(doubleId, bean.getId(), bean.getType() == 1 ? 0 : 1);
                    bean.setCollectCount(bean.getType() == 1 ? bean.getCollectCount() - 1 : bean.getCollectCount() + 1);
                    bean.setType(bean.getType() == 1 ? 0 : 1);
                    break;
                // Same load as branch 1, followed by opening the editor screen.
                case 3:
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = CustomBean.updateCustomBean(GsonUtils.fromJson(json, CustomBean.class));
                        if(customBean.getPedals().size() > 8){
                            if(instance.getReviseVersion() <= 16){
                                ToastUtils.show(getResources().getString(R.string.version_help));
                                return;
                            }
                        }
                        sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(), instance.getReviseVersion(), instance.getDeviceName());
                        // 下载音色
                        HttpUtils.download(bean.getId());
                        if(SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())){
                            customBean.setId(bean.getId());
                        }
                        else {
                            customBean.setId(null);
                        }
                        cloudAdapter1.setCloudId(bean.getId());
                        instance.setCloudId(bean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean);
                        nowPosition = 0;
                        sendData();

                        // Started after the first packet is sent. This activity stays registered
                        // until onDestroy, so later "nextPosition" broadcasts still reach its
                        // sendData.
                        Intent intent = new Intent(CloudMusicActivity.this, NewEffectorActivity.class);
                        startActivity(intent);

                    } catch (Exception e) {
                        ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                    break;
            }
            // Reached after every branch that does not return early, including a JSON failure. It
            // redraws the rows to show the new cloud id or collect state.
            cloudAdapter1.notifyDataSetChanged();
        });

        // Same handler for the type 1 list; only the adapter that receives setCloudId and the
        // refresh differs.
        cloudAdapter2 = new NewCloudAdapter(this, (bean, type) -> {
            if(instance.getBleDevice() == null){
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return ;
            }
            String json = bean.getJson();
            switch (type){
                case 1:
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = CustomBean.updateCustomBean(GsonUtils.fromJson(json, CustomBean.class));
                        if(customBean.getPedals().size() > 8){
                            if(instance.getReviseVersion() <= 16){
                                ToastUtils.show(getResources().getString(R.string.version_help));
                                return;
                            }
                        }
                        sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(), instance.getReviseVersion(), instance.getDeviceName());
                        // 下载音色
                        HttpUtils.download(bean.getId());
                        if(SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())){
                            customBean.setId(bean.getId());
                        }
                        else {
                            customBean.setId(null);
                        }
                        cloudAdapter2.setCloudId(bean.getId());
                        instance.setCloudId(bean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean);
                        nowPosition = 0;
                        sendData();
                    } catch (Exception e) {
                        ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                    break;
                case 2:
                    //判空处理
                    if(StringUtils.isEmpty(doubleId)){
                        ToastUtils.show(getResources().getString(R.string.please_login));
                        return;
                    }
                    HttpUtils.collect(doubleId, bean.getId(), bean.getType() == 1 ? 0 : 1);
                    bean.setCollectCount(bean.getType() == 1 ? bean.getCollectCount() - 1 : bean.getCollectCount() + 1);
                    bean.setType(bean.getType() == 1 ? 0 : 1);
                    break;
                case 3:
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = CustomBean.updateCustomBean(GsonUtils.fromJson(json, CustomBean.class));
                        if(customBean.getPedals().size() > 8){
                            if(instance.getReviseVersion() <= 16){
                                ToastUtils.show(getResources().getString(R.string.version_help));
                                return;
                            }
                        }
                        sendDataList = HttpUtils.setSendData(customBean, instance.getPresetNumber(), instance.getReviseVersion(), instance.getDeviceName());
                        // 下载音色
                        HttpUtils.download(bean.getId());
                        if(SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())){
                            customBean.setId(bean.getId());
                        }
                        else {
                            customBean.setId(null);
                        }
                        cloudAdapter2.setCloudId(bean.getId());
                        instance.setCloudId(bean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean);
                        nowPosition = 0;
                        sendData();

                        Intent intent = new Intent(CloudMusicActivity.this, NewEffectorActivity.class);
                        startActivity(intent);

                    } catch (Exception e) {
                        ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                    break;
            }
            cloudAdapter2.notifyDataSetChanged();
        });


        // Both record lists scroll vertically, with the change animation turned off for the same
        // reason as the author row.
        rv_recommend.setLayoutManager(new LinearLayoutManager(this));
        rv_recommend.getItemAnimator().setChangeDuration(0);
        rv_recommend.setAdapter(cloudAdapter1);

        rv_new_upload.setLayoutManager(new LinearLayoutManager(this));
        rv_new_upload.getItemAnimator().setChangeDuration(0);
        rv_new_upload.setAdapter(cloudAdapter2);

        // A long press writes the record into a slot picked in ToneSelectorDialog rather than into
        // the current preset. It returns true on every path, consuming the press, and does nothing
        // without a device or loaded effect slots.
        cloudAdapter1.setOnItemLongClickListener((adapter, view, position) -> {
            if(instance.getBleDevice() == null){
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return true;
            }
            List<CustomBean> allEffectData = instance.getAllEffectData();
            if(allEffectData == null) return true;
            new ToneSelectorDialog(
                    this,
                    cloudAdapter1.getData().get(position),
                    allEffectData,
                    new ToneSelectorDialog.OnToneSelectListener() {
                        @Override
                        public void onToneSelected(int toneIndex) {
                            CloudBean.ResultBean.RecordsBean bean = cloudAdapter1.getData().get(position);

                            String json = cloudAdapter1.getData().get(position).getJson();
                            json.replaceAll("\\n", "");
                            try {
                                CustomBean customBean = CustomBean.updateCustomBean(GsonUtils.fromJson(json, CustomBean.class));
                                // The record id is attached as a string before the pedal check, so
                                // the bean carries it even if loading is refused.
                                customBean.setCloudID(String.valueOf(bean.getId()));
                                if(customBean.getPedals().size() > 8){
                                    if(instance.getReviseVersion() <= 16){
                                        ToastUtils.show(getResources().getString(R.string.version_help));
                                        return;
                                    }
                                }
                                // Here the sequence targets the chosen slot toneIndex instead of
                                // the current preset number.
                                sendDataList = HttpUtils.setSendData(customBean, toneIndex, instance.getReviseVersion(), instance.getDeviceName());
                                // 下载音色
                                HttpUtils.download(bean.getId());
                                if(SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())){
                                    customBean.setId(bean.getId());
                                }
                                else {
                                    customBean.setId(null);
                                }
                                // The cloud id is reset to 0 in the adapter and in shared state,
                                // so no record is marked current and onResume will not reapply
                                // one.
                                cloudAdapter1.setCloudId(0);
                                instance.setCloudId(0);
                                instance.setPresetIndex(toneIndex);
                                // Replaces the chosen slot, then clears every slot's selection and
                                // selects only toneIndex, leaving exactly one selected. An index
                                // outside the list throws and is reported through the json_error
                                // toast.
                                allEffectData.set(toneIndex, customBean);

                                for (CustomBean effect : allEffectData) {
                                    effect.setSelect(false);
                                }
                                allEffectData.get(toneIndex).setSelect(true);

                                // The list updated in place is written back so the shared state
                                // holds the new slot contents.
                                instance.setAllEffectData(allEffectData);
                                nowPosition = 0;
                                sendData();
                            } catch (Exception e) {
                                ToastUtils.show(getResources().getString(R.string.json_error));
                            }
                        }

                        // Cancelling leaves the slots, cloud id and sequence untouched.
                        @Override
                        public void onCancel() {

                        }
                    }
            ).show();
            return true;
        });

        // Same slot-writing flow for the type 1 list.
        cloudAdapter2.setOnItemLongClickListener((adapter, view, position) -> {
            if(instance.getBleDevice() == null){
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return true;
            }
            List<CustomBean> allEffectData = instance.getAllEffectData();
            if(allEffectData == null) return true;
            new ToneSelectorDialog(
                    this,
                    cloudAdapter2.getData().get(position),
                    allEffectData,
                    new ToneSelectorDialog.OnToneSelectListener() {
                        @Override
                        public void onToneSelected(int toneIndex) {
                            CloudBean.ResultBean.RecordsBean bean = cloudAdapter2.getData().get(position);

                            String json = cloudAdapter2.getData().get(position).getJson();
                            json.replaceAll("\\n", "");
                            try {
                                CustomBean customBean = CustomBean.updateCustomBean(GsonUtils.fromJson(json, CustomBean.class));
                                customBean.setCloudID(String.valueOf(bean.getId()));

                                if(customBean.getPedals().size() > 8){
                                    if(instance.getReviseVersion() <= 16){
                                        ToastUtils.show(getResources().getString(R.string.version_help));
                                        return;
                                    }
                                }
                                sendDataList = HttpUtils.setSendData(customBean, toneIndex, instance.getReviseVersion(), instance.getDeviceName());
                                // 下载音色
                                HttpUtils.download(bean.getId());
                                if(SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())){
                                    customBean.setId(bean.getId());
                                }
                                else {
                                    customBean.setId(null);
                                }
                                cloudAdapter2.setCloudId(0);
                                instance.setCloudId(0);
                                instance.setPresetIndex(toneIndex);
                                allEffectData.set(toneIndex, customBean);

                                for (CustomBean effect : allEffectData) {
                                    effect.setSelect(false);
                                }
                                allEffectData.get(toneIndex).setSelect(true);

                                instance.setAllEffectData(allEffectData);
                                nowPosition = 0;
                                sendData();
                            } catch (Exception e) {
                                ToastUtils.show(getResources().getString(R.string.json_error));
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }
            ).show();
            return true;
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Inflates with the activity's own inflater rather than the argument, and keeps the
        // binding for bindViews.
        binding = ActivityCloudMusicBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Reapplies the shared cloud id to both adapters on return, since another screen may have
     * changed it. A value of 0 means none and leaves the adapters as they are. instance is used
     * unchecked, so this relies on initView having run first.
     */
    @Override
    public void onResume() {
        super.onResume();
        int cloudId = instance.getCloudId();
        if(cloudId != 0){
            if(cloudAdapter1 != null && cloudAdapter2 != null){
                cloudAdapter1.setCloudId(cloudId);
                cloudAdapter2.setCloudId(cloudId);
            }
        }
    }

    /**
     * Sends one packet at nowPosition and then advances it. It returns silently when there is no
     * sequence or every packet has been sent.
     */
    private void sendData(){
        try {
            if(sendDataList == null){
                return;
            }
            if(nowPosition >= sendDataList.getControls().size()){
                return;
            }
            // Ordinary controls use DATA_00. Controls -1 to -5 are markers: each is replaced in
            // the list by the DEVICE_PRESET code and picks DATA_01, DATA_02, DATA_04, DATA_09 or
            // DATA_10 respectively.
            int option = EnumOptions.DATA_00.getCode();
            List<byte[]> bytes = sendDataList.getBytes();
            List<Integer> controls = sendDataList.getControls();

            if(controls.get(nowPosition) == -1){
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                option = EnumOptions.DATA_01.getCode();
            }
            else if(controls.get(nowPosition) == -2){
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                option = EnumOptions.DATA_02.getCode();
            } else if (controls.get(nowPosition) == -3) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                option = EnumOptions.DATA_04.getCode();
            } else if (controls.get(nowPosition) == -4) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                option = EnumOptions.DATA_09.getCode();
            } else if (controls.get(nowPosition) == -5) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                option = EnumOptions.DATA_10.getCode();
            }

            // The control is shifted into the range 0 to 255: control 5 becomes 133, and -128
            // becomes 0.
            broadcastManager.sendBlueBroadcast(
                    ((controls.get(nowPosition) + 128) & 0xff),
                    option,
                    bytes.get(nowPosition));

            nowPosition++;

            // Announces completion once, when the last packet goes out; with 3 controls, the third
            // call raises nowPosition to 3 and shows loading_ok.
            if (nowPosition >= controls.size()) {
                ToastUtils.show(getResources().getString(R.string.loading_ok));
            }
        }
        catch (Exception e){
            MyLog.e(e.getMessage());
        }
    }


    /**
     * Requests one page of records. Type 1 asks for 6 per page and type 2 for 3, and any other
     * type keeps the default of 3. The current tone type and user doubleId are sent as filters.
     */
    private synchronized void getRecommendList(int type, int index) {
        String toneType = instance.getToneType();
        int size = 3;
        switch (type){
            case 1:
                size = 6;
                break;
            case 2:
                size = 3;
                break;
        }

        HomeRepository.get().getLatestUploadOrSuggest(
                doubleId,
                index,
                size,
                type,
                toneType
        ).compose(RxTransformer.transform()).subscribe(new BaseObserver<CloudBean>() {
            @Override
            public void onSuccess(CloudBean bean) {
                MyLog.e(GsonUtils.toJson(bean));
                // Only response code 4000 is handled as data; any other code shows the server
                // message.
                if (bean.getCode() != 4000) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }
                // Skips the update if the pager views are not bound.
                if(t_tv_left == null) return;
                List<CloudBean.ResultBean.RecordsBean> records = bean.getResult().getRecords();
                // The current cloud id is reapplied after replacing a page so the matching record
                // stays marked.
                int cloudID = instance.getCloudId();
                // Type 2 updates cloudAdapter1 and the t_ pager; every other type updates
                // cloudAdapter2 and the z_ pager.
                if(type == 2){
                    cloudAdapter1.setNewData(records);
                    cloudAdapter1.setCloudId(cloudID);

                    t_tv_left.setText(String.valueOf(bean.getResult().getCurrent()));
                    t_tv_right.setText(String.valueOf(bean.getResult().getPages()));
                    // The page count bounds the right-arrow click handler.
                    tMax = bean.getResult().getPages();

                    // Arrow images follow the position: page 1 of 3 gets left_has and right_no,
                    // and page 3 of 3 gets left_no and right_has. With only one page, both end
                    // images apply.
                    if(bean.getResult().getCurrent() == 1) t_iv_left.setImageResource(R.mipmap.left_has);
                    if(bean.getResult().getCurrent() > 1) t_iv_left.setImageResource(R.mipmap.left_no);

                    if(bean.getResult().getCurrent() < bean.getResult().getPages()) t_iv_right.setImageResource(R.mipmap.right_no);
                    if(bean.getResult().getCurrent() == bean.getResult().getPages()) t_iv_right.setImageResource(R.mipmap.right_has);
                }
                else{
                    cloudAdapter2.setNewData(records);
                    cloudAdapter2.setCloudId(cloudID);

                    z_tv_left.setText(String.valueOf(bean.getResult().getCurrent()));
                    z_tv_right.setText(String.valueOf(bean.getResult().getPages()));
                    zMax = bean.getResult().getPages();

                    if(bean.getResult().getCurrent() == 1) z_iv_left.setImageResource(R.mipmap.left_has);
                    if(bean.getResult().getCurrent() > 1) z_iv_left.setImageResource(R.mipmap.left_no);

                    if(bean.getResult().getCurrent() < bean.getResult().getPages()) z_iv_right.setImageResource(R.mipmap.right_no);
                    if(bean.getResult().getCurrent() == bean.getResult().getPages()) z_iv_right.setImageResource(R.mipmap.right_has);
                }
            }

            // Failures are ignored: the list and the page labels keep their previous contents.
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }



    /**
     * The back arrow finishes the screen. Each pager arrow moves its index within 1 to max and
     * reloads: with tIndex 2 and tMax 2, the right arrow does nothing and the left arrow loads
     * type 2 page 1.
     */
    public void onClickView() {
        binding.ivBack.setOnClickListener(v -> finish());
        t_iv_left.setOnClickListener(v -> {
            if(tIndex <= 1){
                return;
            }
            tIndex--;
            getRecommendList(2, tIndex);
        });
        t_iv_right.setOnClickListener(v -> {
            if(tIndex >= tMax){
                return;
            }
            tIndex++;
            getRecommendList(2, tIndex);
        });
        z_iv_left.setOnClickListener(v -> {
            if(zIndex <= 1){
                return;
            }
            zIndex--;
            getRecommendList(1, zIndex);
        });
        z_iv_right.setOnClickListener(v -> {
            if(zIndex >= zMax){
                return;
            }
            zIndex++;
            getRecommendList(1, zIndex);
        });
    }

    /**
     * Fetches the authors once from initView; addData appends, so each successful response adds to
     * the row rather than replacing it.
     */
    private void getAuthorList() {
        HomeRepository.get().getAuthorList().compose(RxTransformer.transform()).subscribe(new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                MyLog.e(GsonUtils.toJson(bean));
                if (bean.getCode() != 4000) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }

                authorAdapter.addData(bean.getResult());
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * This layout matches ActivityCloudMusicBinding, which view binding generates from it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_music;
    }

    /**
     * Removing the registration stops "nextPosition" broadcasts from reaching sendData after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.destroy(broadcastActions);
    }
}
