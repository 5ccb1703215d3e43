/*
 * Lists cloud tone presets in pages, under two tabs that set `type` to -1 or 3. It lets the user
 * send a preset to the connected Bluetooth device, either to the current preset or to a slot
 * picked in a dialog. A send parses the record's JSON into a `CustomBean` and builds a `SendData`
 * list of controls and byte arrays. `sendData` then sends one item per call, and each
 * "nextPosition" broadcast received triggers the following item. Paging state (`page`, `type`) and
 * send state (`sendDataList`, `nowPosition`) are kept in fields, and device state is read from and
 * written to the `InitializedEntity` instance.
 */
package com.dalnolix.natasha.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.NewCloudAdapter;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.SendData;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentCloudBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.ui.AllCloudActivity;
import com.dalnolix.natasha.ui.NewEffectorActivity;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.natasha.utils.HttpUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.NewRecycleViewOnDragListener;
import com.dalnolix.natasha.view.ReplaceOnDragListener;
import com.dalnolix.natasha.view.ToneSelectorDialog;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class CloudFragment extends BaseFragment {
    FragmentCloudBinding binding;
    RecyclerView recycler_view;
    SmartRefreshLayout refreshlayout;
    LinearLayout ll_menu;
    TextView tv_my;
    TextView tv_collect;
    private EQManager eqManager;
    /**
     * One-based page number sent to `getCloudData`. `nextPage` raises it, `reset` returns it to 1,
     * and a failed request lowers it again.
     */
    private int page = 1;
    private int size = 10;
    private NewCloudAdapter adapter;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    private final String[] broadcastActions = {"nextPosition"};
    /**
     * `setBg` sets this to -1 for the first tab and 3 for the second tab. `getData` also treats 3
     * as the collected list.
     */
    private int type;
    private InitializedEntity instance;
    private SendData sendDataList;
    /**
     * When this is 1, a long press on a row starts a drag that hands `AllCloudActivity`'s
     * `switchRemoveBar` to `ReplaceOnDragListener`.
     */
    private int where = 0; //1代表从云端加载按钮进入
    /**
     * Read once in `init` and passed to every request. The collect action refuses to run while it
     * is empty.
     */
    private String doubleId = "";
    private final List<String> idList = new ArrayList<>();
    private final List<byte[]> bytes = new ArrayList<>();
    private final List<Integer> control = new ArrayList<>();
    private ArrayList<CustomBean> newLocalCustomEQList;

    private void bindViews() {
        recycler_view = binding.recyclerView;
        refreshlayout = binding.swipeRefreshLayout;
        ll_menu = binding.llMenu;
        tv_my = binding.tvMy;
        tv_collect = binding.tvCollect;
    }

    public CloudFragment() {

    }

    public CloudFragment(int type) {
        this.type = type;
    }

    public CloudFragment(int type, int where) {
        this.type = type;
        this.where = where;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return binding = FragmentCloudBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // Views are bound first because `onClickView` and `initRecycleData` use them. `instance`
        // is set before `initRecycleData` because its `autoRefresh` leads to `getData`, which
        // reads `instance`.
        bindViews();
        onClickView();
        instance = InitializedEntity.getInstance(getActivity());
        doubleId = SPUtils.getInstance().getString("doubleId");
        initRecycleData();
        registerBroadcastManager();

    }

    private void setBg(int tab) {
            // Clears the list and the paging state before loading the chosen tab from page 1. A
            // tab value other than 1 or 2 only clears.
            reset();
        switch (tab) {
            case 1:
                type = -1;
                tv_my.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv_collect.setTextColor(getActivity().getResources().getColor(R.color.actionsheet_gray));
                getData(type, doubleId);
                break;
            case 2:
                type = 3;
                tv_my.setTextColor(getActivity().getResources().getColor(R.color.actionsheet_gray));
                tv_collect.setTextColor(getActivity().getResources().getColor(R.color.black));
                getData(type, doubleId);
                break;

        }
    }

    public void onClickView() {

        tv_my.setOnClickListener(view -> setBg(1));
        tv_collect.setOnClickListener(view -> setBg(2));
    }

    private void initRecycleData() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        recycler_view.addItemDecoration(dividerItemDecoration);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recycler_view.getItemAnimator();
        // 设置局部刷新时，逐个刷新 Item
        itemAnimator.setSupportsChangeAnimations(false);
        // The callback's second argument is an action code, not a list index: 1 sends to the
        // current preset, 2 toggles collect, and 3 sends and then opens `NewEffectorActivity`.
        // With no Bluetooth device connected, every action stops after a toast.
        adapter = new NewCloudAdapter(getActivity(), (customBean, position) -> {
            if(instance.getBleDevice()==null){
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return;
            }
            String json = customBean.getJson();
          switch (position){
                //发送
                case 1:
                    json.replaceAll("\\n", "");

                    try {
                        // A JSON parse failure, or any other exception in this block, ends up in
                        // the catch and shows the `json_error` toast.
                        CustomBean customBean1 = CustomBean.updateCustomBean(GsonUtils.fromJson(json, CustomBean.class));
                        // Presets with more than 8 pedals are refused on devices whose revise
                        // version is 16 or lower. For example, 9 pedals on version 16 shows a
                        // toast and sends nothing.
                        if (customBean1.getPedals().size()>8 && instance.getReviseVersion()<=16){
                            ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }
                        sendDataList = HttpUtils.setSendData(customBean1,instance.getPresetNumber(),instance.getReviseVersion(), instance.getDeviceName());
                        HttpUtils.download(customBean.getId());
                        // The local copy keeps the cloud id only when the record's `doubleId`
                        // equals the stored one. Otherwise its id is set to null.
                        if (SPUtils.getInstance().getString("doubleId").equals(customBean.getDoubleId())){
                            customBean1.setId(customBean.getId());
                        }else {
                            customBean1.setId(null);
                        }
                        //发送完后记录云端的ID
                        adapter.setCloudId(customBean.getId());
                        instance.setCloudId(customBean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean1);
                        // Restarting at index 0 makes `sendData` send the new list from its first
                        // item, and later broadcasts send the rest.
                        nowPosition=0;
                        sendData();
                    } catch (Exception e) {
                        ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                    break;
                //收藏
                case 2:
                    if(StringUtils.isEmpty(doubleId)){
                        ToastUtils.show(getResources().getString(R.string.please_login));
                        return;
                    }
                    // Type 1 marks a record as collected, so the request sends 0 to uncollect and
                    // 1 to collect, and the count and type are flipped locally. For example, type
                    // 1 with count 5 sends 0 and becomes count 4, type 0.
                    HttpUtils.collect(doubleId,customBean.getId(),customBean.getType()==1 ? 0: 1 );
                    customBean.setCollectCount(customBean.getType() == 1?customBean.getCollectCount()-1:customBean.getCollectCount()+1 );
                    customBean.setType(customBean.getType() == 1? 0 : 1);
                    break;
                //发送到当前预设
                case 3:
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean1 = CustomBean.updateCustomBean(GsonUtils.fromJson(json, CustomBean.class));
                        if (customBean1.getPedals().size()>8 && instance.getReviseVersion()<=16){
                            ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }
                        sendDataList = HttpUtils.setSendData(customBean1,instance.getPresetNumber(),instance.getReviseVersion(), instance.getDeviceName());
                        HttpUtils.download(customBean.getId());
                        if (SPUtils.getInstance().getString("doubleId").equals(customBean.getDoubleId())){
                            customBean1.setId(customBean.getId());
                        }else {
                            customBean1.setId(null);
                        }
                        //发送完后记录云端的ID
                        adapter.setCloudId(customBean.getId());
                        instance.setCloudId(customBean.getId());
                        instance.setPresetIndex(instance.getPresetNumber());
                        instance.setMyCustomBean(customBean1);
                        nowPosition=0;
                        sendData();
                        // The effector screen opens right after the first item is sent. The
                        // remaining items still go out one per "nextPosition" broadcast.
                        startActivity(new Intent(getActivity(), NewEffectorActivity.class));
                    } catch (Exception e) {
                        ToastUtils.show(getResources().getString(R.string.json_error));
                    }
                    break;

            }

            // Redraws the list after any action that got this far, such as the collect count
            // change. The early returns skip it.
            adapter.notifyDataSetChanged();
        });
        recycler_view.setAdapter(adapter);
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> {
            if (instance.getBleDevice()==null){
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return true;
            }
            // The long press needs a connected device and the list of the device's presets, which
            // the dialog uses to offer slots.
            List<CustomBean> allEffectData = instance.getAllEffectData();
            if(getActivity()==null || allEffectData==null) return true;
            new ToneSelectorDialog(getActivity(), adapter.getData().get(position), allEffectData, new ToneSelectorDialog.OnToneSelectListener() {
                @Override
                public void onToneSelected(int selectedSlot) {
                    CloudBean.ResultBean.RecordsBean recordsBean  = adapter.getData().get(position);
                    String json = adapter.getData().get(position).getJson();
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean1 = CustomBean.updateCustomBean(GsonUtils.fromJson(json, CustomBean.class));
                        customBean1.setCloudID(String.valueOf(recordsBean.getId()));
                        if (customBean1.getPedals().size()>8 && instance.getReviseVersion()<=16){
                            ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }
                        // Unlike the tap path, this builds the data for the slot the user picked
                        // rather than the current preset number.
                        sendDataList = HttpUtils.setSendData(customBean1,selectedSlot,instance.getReviseVersion(), instance.getDeviceName());
                        HttpUtils.download(recordsBean.getId());
                        if (SPUtils.getInstance().getString("doubleId").equals(recordsBean.getDoubleId())){
                            customBean1.setId(recordsBean.getId());
                        }else {
                            customBean1.setId(null);
                        }
                        // The cloud id is set to 0 here, while the tap path records the record's
                        // id.
                        adapter.setCloudId(0);
                        instance.setCloudId(0);
                        instance.setPresetIndex(selectedSlot);
                        // Replaces the picked slot in the local preset list and marks only that
                        // slot as selected. A slot outside the list throws, and that exception is
                        // caught below.
                        allEffectData.set(selectedSlot,customBean1);
                        for (CustomBean bean : allEffectData){
                            bean.setSelect(false);
                        }
                        allEffectData.get(selectedSlot).setSelect(true);
                        instance.setAllEffectData(allEffectData);
                        nowPosition=0;
                        sendData();
                    } catch (Exception e) {
                            ToastUtils.show(getResources().getString(R.string.json_error));
                    }

                }
                @Override
                public void onCancel() {
                }
            }).show();
            return true;
        });

        //刷新
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 2000 ms in case no answer comes. `onSuccess`
                // ends it sooner.
                refreshlayout.finishRefresh(2000);
                reset();
                getData(type, doubleId);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshlayout.finishLoadMore(2000);
                // The page is raised before the request is made. `onFailure` in `getData` steps it
                // back.
                nextPage();
                getData(type, doubleId);
            }
        });

        // Triggers `onRefresh`, so the first page loads with the `type` given to the constructor.
        refreshlayout.autoRefresh();

        recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(recycler_view) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e1, MotionEvent e2) {

            }

            @Override
            public void onItemLongClick(RecyclerView viewGroup, RecyclerView.ViewHolder vh) {
                if (where == 1) {
                    // The cast assumes the host is `AllCloudActivity` whenever `where` is 1.
                    AllCloudActivity effectorActivity = (AllCloudActivity) getActivity();
                    ReplaceOnDragListener.startDrag(getActivity(), viewGroup, vh, effectorActivity.switchRemoveBar);
                }

            }
        });
        recycler_view.setOnDragListener(NewRecycleViewOnDragListener.onDragListener);

    }


    /**
     * Index of the next item in `sendDataList` to send. It is reset to 0 before each new send.
     */
    private int nowPosition = 0;
    private void sendData() {
        try {
            // Does nothing when no data is loaded or every item has been sent, so extra
            // "nextPosition" broadcasts are ignored.
            if (sendDataList != null && nowPosition < sendDataList.getControls().size()) {
                int dataIndex = EnumOptions.DATA_00.getCode();
                List<byte[]> bytes = sendDataList.getBytes();
                List<Integer> control = sendDataList.getControls();
                // Control values -1 to -5 are markers that pick a data option and are replaced in
                // the list by the device-preset control. For example, -2 selects `DATA_02` and is
                // stored back as `DEVICE_PRESET`.
                if (control.get(nowPosition) == -1){
                    dataIndex = EnumOptions.DATA_01.getCode();
                    control.set(nowPosition,EnumControl.DEVICE_PRESET.getCode());
                }else if (control.get(nowPosition) == -2){
                    dataIndex = EnumOptions.DATA_02.getCode();
                    control.set(nowPosition,EnumControl.DEVICE_PRESET.getCode());
                }else if (control.get(nowPosition) == -3){
                    dataIndex = EnumOptions.DATA_04.getCode();
                    control.set(nowPosition,EnumControl.DEVICE_PRESET.getCode());
                }else if (control.get(nowPosition) == -4){
                    dataIndex = EnumOptions.DATA_09.getCode();
                    control.set(nowPosition,EnumControl.DEVICE_PRESET.getCode());
                }else if (control.get(nowPosition) == -5){
                    dataIndex = EnumOptions.DATA_10.getCode();
                    control.set(nowPosition,EnumControl.DEVICE_PRESET.getCode());
                }
                // Because `+` binds tighter than `&`, this computes `(control + 128) & 0xFF`. A
                // control of 5 gives 133, and 200 gives 328 & 255 = 72.
                broadcastManager.sendBlueBroadcast(0xFF & control.get(nowPosition) + 128, dataIndex, bytes.get(nowPosition));
                //当前发的数据顺序指向下一步
                nowPosition++;
                // The completion toast shows once, right after the last item is sent.
                if (nowPosition>= control.size()){
                    ToastUtils.show(getResources().getString(R.string.loading_ok));
                }
            }
        } catch (Exception e) {
            //容器数据提交流程报错
            MyLog.e(e.getMessage());
        }
    }
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Each broadcast sends exactly one more item, so the device side drives the pace
                // of the transfer.
                if ("nextPosition".equals(action)) {
                    sendData();
                }
            }
        });
    }

    //获取分页数据
    private void getData(int type, String doubleId) {
        // The device's tone type is passed along with the tab type and page, and the server uses
        // them to filter which records come back.
        String toneType = instance.getToneType();
        HomeRepository.get().getCloudData(type, doubleId, page, size,toneType).compose(RxTransformer.transform()).subscribe(new BaseObserver<CloudBean>() {
            @Override
            public void onSuccess(CloudBean cloudBean) {
                MyLog.e(GsonUtils.toJson(cloudBean));
                if (refreshlayout == null){
                    return;
                }
                refreshlayout.finishLoadMore();
                refreshlayout.finishRefresh();
                // Only code 4000 counts as success. Any other code shows the server message and
                // adds no rows.
                if (cloudBean.getCode() != 4000) {
                    com.blankj.utilcode.util.ToastUtils.showShort(cloudBean.getMsg());
                    return;
                }
                // Stops further load-more once the current page equals the total page count. For
                // example, with 3 pages this happens when page 3 arrives.
                if (page == cloudBean.getResult().getPages()) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                List<CloudBean.ResultBean.RecordsBean> records = cloudBean.getResult().getRecords();
                //如果是手机端收藏处理成1
                if(type==3){
                    for (CloudBean.ResultBean.RecordsBean bean:records) {
                        bean.setType(1);
                    }
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                // Appends to the existing rows. `reset` is what empties the list before a fresh
                // first page.
                adapter.addData(records);
            }

            @Override
            public void onFailure(ApiException e) {
                // Undoes the increment from load-more so the same page is requested again, but
                // never goes below page 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    private void nextPage() {
        page++;
    }


    /**
     * Also clears the no-more-data state, so load-more works again after a tab switch or a
     * refresh.
     */
    private void reset() {
        page = 1;
        size = 10;
        adapter.setNewData(new ArrayList<>());
        refreshlayout.resetNoMoreData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the "nextPosition" receiver together with the view, so broadcasts arriving later
        // no longer call `sendData`.
        broadcastManager.destroy(broadcastActions);
    }
}
