/*
 * Runs the device home screen: a horizontal two-row grid of the device's presets and a paged list
 * of cloud tones, plus connection and battery status. Preset taps, long presses and cloud picks
 * become Bluetooth packets sent through the shared BroadcastManager, and the shared
 * InitializedEntity holds the current device, preset list, selected index and cloud id. A cloud
 * tone is turned into a SendData queue that sendData drains one packet per call, each further
 * packet triggered by a "nextPosition" broadcast. Other broadcasts refresh the preset list,
 * selection, battery and connection views, and the receiver is removed in onDestroy.
 */
package com.dalnolix.natasha.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.NewCloudAdapter;
import com.dalnolix.natasha.adapter.NewPresetAdapter;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.SendData;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityNewDeviceBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.ui.CloudMusicActivity;
import com.dalnolix.natasha.ui.MoreActivity;
import com.dalnolix.natasha.ui.NewEffectorActivity;
import com.dalnolix.natasha.ui.NewLoopActivity;
import com.dalnolix.natasha.ui.NewMineActivity;
import com.dalnolix.natasha.ui.SortActivity;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.HttpUtils;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.VibratorUtils;
import com.dalnolix.natasha.view.CustomNestedScrollView;
import com.dalnolix.natasha.view.ToneSelectorDialog;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import util.Config;

public class NewDeviceFragment extends BaseFragment {
    private static final String TAG = "NewDeviceActivity";
    /**
     * Shared manager that both sends outgoing device commands (sendBlueBroadcast) and delivers the
     * actions in broadcastActions to the receiver registered in registerBroadcastManager.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * Every action here is registered, but the receiver reacts to only five of them; the rest
     * arrive and are ignored.
     */
    private final String[] broadcastActions = new String[]{
            "disConnect",
            "nextPosition",
            "ACTION_POWER_AND_VOLUME",
            "isOK",
            "updateData",
            "ACTION_DEVICE_VERSION_1",
            "ACTION_PRE_UPDATE",
            "ACTION_SEND_UPDATE_INFO",
            "ACTION_SEND_UPDATE_DATA",
            "ACTION_END_UPDATE"
    };
    ImageView iv_menu, iv_power, iv_connect, iv_logo;
    TextView tv_allCloud, tv_power, tv_connect;
    SmartRefreshLayout refreshlayout;
    LinearLayout ll_logo;
    ViewPager2 viewPager2;
    CustomNestedScrollView scroll;
    private NewPresetAdapter musicTypeAdapter;
    private NewCloudAdapter cloudAdapter;
    /**
     * Index of the next packet in sendDataList; it is set to 0 before each new transfer and
     * advanced by sendData.
     */
    private int nowPosition = 0;
    private VibratorUtils vibratorUtils;
    /**
     * Click timestamps in milliseconds used by the preset tap handler to tell a quick second tap
     * from a fresh selection.
     */
    private long oldTime, nowTime;
    /**
     * Login id read once in init; an empty value blocks collecting cloud tones.
     */
    private String doubleId;
    /**
     * Page number and page size for the cloud list request; page starts at 1, grows on load-more
     * and is rolled back on failure.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Packet queue for the current cloud tone transfer: parallel lists of control codes and
     * payloads indexed by nowPosition.
     */
    private SendData sendDataList;
    /**
     * Working copy of the device's presets, kept in step with InitializedEntity so the grid and
     * the device agree on which one is selected.
     */
    private List<CustomBean> allEffectData;
    private InitializedEntity initializedEntity;
    private boolean isUpdate;
    RecyclerView rv_music_type, rv_music_cloud;

    /**
     * Copies binding views into fields; it must run before initRecycleView and initNewRecycleView,
     * which use rv_music_type, rv_music_cloud and refreshlayout.
     */
    private void bindViews() {
        rv_music_type = binding.rvMusicType;
        rv_music_cloud = binding.rvMusicCloud;
        refreshlayout = binding.swipeRefreshLayout;
        tv_allCloud = binding.tvAllCloud;
        iv_menu = binding.ivMenu;
        iv_power = binding.ivPower;
        tv_power = binding.tvPower;
        ll_logo = binding.llLogo;
        scroll = binding.scroll;
        iv_connect = binding.ivConnect;
        tv_connect = binding.tvConnect;
        iv_logo = binding.ivLogo;
    }

    ActivityNewDeviceBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, because the fragment host attaches the
        // returned root itself.
        binding = ActivityNewDeviceBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void init() {
        // Order matters: views are bound before adapters and listeners are set up, and the
        // receiver is registered last, once the adapters it updates exist.
        initializedEntity = InitializedEntity.getInstance(getActivity());

        bindViews();
        onClickView();
        doubleId = SPUtils.getInstance().getString("doubleId");
        vibratorUtils = new VibratorUtils(getActivity());
        // The ViewPager2 is looked up in the host activity's layout, not in this fragment's
        // binding.
        viewPager2 = (ViewPager2) requireActivity().findViewById(R.id.viewPager);
        initRecycleView();
        initNewRecycleView();
        registerBroadcastManager();
        iv_menu.setOnClickListener(view -> startActivity(new Intent(getActivity(), NewMineActivity.class)));
        tv_allCloud.setOnClickListener(v -> startActivity(new Intent(getActivity(), CloudMusicActivity.class)));
        // Clears these two stored values each time the screen is set up, so they don't carry over
        // into the next session.
        SPUtils instance = SPUtils.getInstance();
        instance.remove("metroStorage");
        instance.remove("soundProgress");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the shared state on every resume, so edits made in other screens (preset data,
        // colours, cloud id) show here when the user returns.
        initializedEntity = InitializedEntity.getInstance(getActivity());

        int cloudId = initializedEntity.getCloudId();
        // A cloud id of 0 means no cloud tone is current, so the adapter keeps its own highlight.
        if (cloudId != 0 && cloudAdapter != null) {
            cloudAdapter.setCloudId(cloudId);
        }

        allEffectData = initializedEntity.getAllEffectData();
        musicTypeAdapter.setColorList(initializedEntity.getColorList());
        musicTypeAdapter.setNewData(allEffectData);
        // Starts a pull-to-refresh, which fires the refresh listener: reset() clears the list and
        // getCloudData reloads page 1.
        refreshlayout.autoRefresh();

        if (initializedEntity.getBleDevice() != null) {
            iv_connect.setImageResource(R.mipmap.join);
            tv_connect.setText(getResources().getString(R.string.connect_success));
            // The logo depends on whether the connected device's name is listed in
            // Config.NEBULA_2.
            boolean contains = MyArrayUtils.contains(Config.NEBULA_2, initializedEntity.getDeviceName());
            if (contains) {
                iv_logo.setImageResource(R.mipmap.natasha_logo2);
            } else {
                iv_logo.setImageResource(R.mipmap.natasha_logo);
            }
        } else {
            iv_connect.setImageResource(R.mipmap.unjoin);
            tv_connect.setText(getResources().getString(R.string.ununited));
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecycleView() {

        musicTypeAdapter = new NewPresetAdapter();
        // Two rows laid out horizontally, so presets fill column by column and the list scrolls
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false);
        rv_music_type.setLayoutManager(manager);
        // A zero change duration stops the item flash on notifyItemChanged when the selection
        // moves.
        rv_music_type.getItemAnimator().setChangeDuration(0);
        rv_music_type.setAdapter(musicTypeAdapter);

        // keep the parent from stealing touches while the preset list is being dragged
        rv_music_type.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            return false;
        });

        // A tap on a disabled preset is refused with a toast; otherwise the timing between taps
        // decides whether to select or to open the editor.
        musicTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CustomBean customBean = (CustomBean) musicTypeAdapter.getData().get(position);
                    int enable = customBean.getEnable();
                    if (enable == 0) {
                        ToastUtils.show(getResources().getString(R.string.preset_off));
                        return;
                    }
                } catch (Exception e) {
                }

                nowTime = System.currentTimeMillis();
                MyLog.e(nowTime + "--" + oldTime);
                // A tap on an unselected item selects it without updating oldTime, and a tap on
                // the already selected one only stamps oldTime. So after selecting at t=5000 with
                // oldTime=0, a tap at 5300 stamps oldTime=5300, and a tap at 5600 (300 ms later)
                // takes the else branch and opens NewEffectorActivity.
                if (nowTime - oldTime > 1000) {
                    allEffectData = musicTypeAdapter.getData();
                    vibratorUtils.vibrate();

                    // Selects exactly one item and clears the rest, notifying each row; returning
                    // early on an already selected item keeps it from resending the preset
                    // command.
                    try {
                        for (int i = 0; i < musicTypeAdapter.getData().size(); i++) {
                            if (i == position) {
                                if (allEffectData.get(i).isSelect()) {
                                    oldTime = nowTime;
                                    return;
                                } else {
                                    allEffectData.get(i).setSelect(true);
                                }
                            } else {
                                allEffectData.get(i).setSelect(false);
                            }
                            musicTypeAdapter.notifyItemChanged(i);
                        }
                    } catch (Exception e) {
                        if (initializedEntity.getBleService() != null) {
                            initializedEntity.getBleService().disConnect();
                        }
                    }

                    // Choosing a device preset drops any cloud tone highlight, then stores the
                    // list and index before telling the device which preset is now active.
                    cloudAdapter.setCloudId(0);
                    initializedEntity.setCloudId(0);
                    initializedEntity.setAllEffectData(allEffectData);
                    initializedEntity.setPresetIndex(position);
                    // (code + 128) & 0xff flips the top bit of an 8-bit value, e.g. a code of 5
                    // becomes 133 and 200 becomes 72; the same form is used for every control sent
                    // from this class.
                    broadcastManager.sendBlueBroadcast(
                            (EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff,
                            EnumOptions.PRESET_NOW_POSITION.getCode(),
                            ByteUtils.writeToInt8(position));
                } else {
                    oldTime = nowTime;
                    CustomBean customBean = (CustomBean) musicTypeAdapter.getData().get(position);
                    boolean select = customBean.isSelect();
                    if (select) {
                        startActivity(new Intent(getActivity(), NewEffectorActivity.class));
                    }
                }
            }
        });

        // A long press toggles the preset's enabled flag: a DATA_07 packet carries the position
        // and the new state (0 turns it off, 1 turns it on), and the local flag is flipped to
        // match.
        musicTypeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CustomBean customBean = (CustomBean) musicTypeAdapter.getData().get(position);
                int enable = customBean.getEnable();
                if (enable == 1) {
                    broadcastManager.sendBlueBroadcast(
                            (EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff,
                            EnumOptions.DATA_07.getCode(),
                            ByteUtils.writeToInt8(position), ByteUtils.writeToInt8(0));
                    ToastUtils.show(getResources().getString(R.string.preset_off));
                } else {
                    broadcastManager.sendBlueBroadcast(
                            (EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff,
                            EnumOptions.DATA_07.getCode(),
                            ByteUtils.writeToInt8(position), ByteUtils.writeToInt8(1));
                    ToastUtils.show(getResources().getString(R.string.preset_on));
                }

                customBean.setEnable((enable == 1) ? 0 : 1);
                musicTypeAdapter.notifyItemChanged(position);
                return true;
            }
        });
    }

    /**
     * Sends one queued packet per call and advances nowPosition; a "nextPosition" broadcast calls
     * it again, so packets go out one at a time until the queue is empty.
     */
    private void sendData() {
        try {
            if (sendDataList == null) {
                return;
            }
            // Once the index reaches the end of the queue, further calls do nothing, so extra
            // "nextPosition" broadcasts are harmless.
            if (nowPosition >= sendDataList.getControls().size()) {
                //发送完毕
                return;
            }
            // Non-negative control codes are sent with DATA_00.
            int dataOption = EnumOptions.DATA_00.getCode();
            List<byte[]> bytes = sendDataList.getBytes();
            List<Integer> controls = sendDataList.getControls();
            // negative controls are preset packets; each maps to its own data option
            if (controls.get(nowPosition) == -1) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                dataOption = EnumOptions.DATA_01.getCode();
            } else if (controls.get(nowPosition) == -2) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                dataOption = EnumOptions.DATA_02.getCode();
            } else if (controls.get(nowPosition) == -3) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                dataOption = EnumOptions.DATA_04.getCode();
            } else if (controls.get(nowPosition) == -4) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                dataOption = EnumOptions.DATA_09.getCode();
            } else if (controls.get(nowPosition) == -5) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                dataOption = EnumOptions.DATA_10.getCode();
            }
            broadcastManager.sendBlueBroadcast((controls.get(nowPosition) + 128) & 0xff, dataOption, bytes.get(nowPosition));
            nowPosition++;
            // A toast appears once, right after the last packet is handed off.
            if (nowPosition >= controls.size()) {
                ToastUtils.show(getResources().getString(R.string.loading_ok));
            }
        } catch (Exception e) {
            // Any failure, such as a list shorter than nowPosition, is only logged, so the
            // transfer stops without telling the user.
            MyLog.e(e.getMessage());
        }
    }

    private void initNewRecycleView() {
        // Here the second callback argument is an action code, not a row index: 1 loads the tone,
        // 2 toggles a collect, 3 loads it and opens the editor.
        cloudAdapter = new NewCloudAdapter(getActivity(), (bean, position) -> {
            // Every action needs a connected device, including collecting.
            if (initializedEntity.getBleDevice() == null) {
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return;
            }

            String json = bean.getJson();
            switch (position) {
                case 1:
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                        // Tones with more than eight pedals are refused when the device's revise
                        // version is 16 or lower.
                        customBean = CustomBean.updateCustomBean(customBean);
                        if (customBean.getPedals().size() > 8 && initializedEntity.getReviseVersion() <= 16) {
                            ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }
                        // The tone is packed for the preset slot numbered getPresetNumber(), and
                        // that same number is stored as the preset index. The "isOK" handler
                        // treats that index as no grid selection, so the grid shows no highlighted
                        // preset after a cloud load.
                        sendDataList = HttpUtils.setSendData(customBean, initializedEntity.getPresetNumber(), initializedEntity.getReviseVersion(), initializedEntity.getDeviceName());
                        HttpUtils.download(bean.getId());
                        // The tone keeps its cloud id only when its owner id matches the stored
                        // login id; otherwise the id is cleared.
                        if (SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())) {
                            customBean.setId(bean.getId());
                        } else {
                            customBean.setId(null);
                        }
                        cloudAdapter.setCloudId(bean.getId());
                        initializedEntity.setCloudId(bean.getId());
                        initializedEntity.setPresetIndex(initializedEntity.getPresetNumber());
                        initializedEntity.setMyCustomBean(customBean);
                        //开始发送效果器数据
                        nowPosition = 0;
                        sendData();
                    } catch (Exception e) {
                        ToastUtils.show(getResources().getString(R.string.json_error));
                    }

                    break;
                case 2:
                    if (StringUtils.isEmpty(doubleId)) {
                        ToastUtils.show(getResources().getString(R.string.please_login));
                        return;
                    }
                    // The current state sets the direction: when type is 1 the request sends 0 and
                    // the count drops by one, otherwise it sends 1 and the count rises by one.
                    // type is then flipped, so a repeated tap undoes it.
                    HttpUtils.collect(doubleId, bean.getId(), (bean.getType() == 1) ? 0 : 1);
                    bean.setCollectCount(bean.getType() == 1 ? (bean.getCollectCount() - 1) : (bean.getCollectCount() + 1));
                    bean.setType(bean.getType() == 1 ? 0 : 1);
                    break;
                case 3:
                    // Same loading steps as case 1, then the editor is opened for the loaded tone.
                    json.replaceAll("\\n", "");
                    try {
                        CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                        customBean = CustomBean.updateCustomBean(customBean);
                        if (customBean.getPedals().size() > 8 && initializedEntity.getReviseVersion() <= 16) {
                            ToastUtils.show(getResources().getString(R.string.version_help));
                            return;
                        }
                        sendDataList = HttpUtils.setSendData(customBean, initializedEntity.getPresetNumber(), initializedEntity.getReviseVersion(), initializedEntity.getDeviceName());
                        HttpUtils.download(bean.getId());
                        if (SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())) {
                            customBean.setId(bean.getId());
                        } else {
                            customBean.setId(null);
                        }
                        cloudAdapter.setCloudId(bean.getId());
                        initializedEntity.setCloudId(bean.getId());
                        initializedEntity.setPresetIndex(initializedEntity.getPresetNumber());
                        initializedEntity.setMyCustomBean(customBean);
                        //开始发送效果器数据
                        nowPosition = 0;
                        sendData();
                        startActivity(new Intent(getActivity(), NewEffectorActivity.class));
                    } catch (Exception e) {
                        ToastUtils.show(getResources().getString(R.string.json_error));
                    }

                    break;
            }
            // Redraws the whole list so highlight and collect counts update; early returns above
            // skip this redraw.
            cloudAdapter.notifyDataSetChanged();
        });
        DividerItemDecoration decor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        rv_music_cloud.addItemDecoration(decor);
        rv_music_cloud.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_music_cloud.getItemAnimator().setChangeDuration(0);
        rv_music_cloud.setAdapter(cloudAdapter);

        // Pull-to-refresh starts again from page 1; load-more asks for the next page, and the
        // results are appended.
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            reset();
            getCloudData();
        });

        refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            nextPage();
            getCloudData();
        });

        // A long press on a cloud tone opens a dialog to choose which device preset slot to
        // overwrite.
        cloudAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (initializedEntity.getBleDevice() == null) {
                ToastUtils.show(getResources().getString(R.string.connect_tips));
                return true;
            }

            if (getActivity() != null && allEffectData != null) {
                ToneSelectorDialog dialog = new ToneSelectorDialog(getActivity(), cloudAdapter.getData().get(position), allEffectData, new ToneSelectorDialog.OnToneSelectListener() {
                    @Override
                    public void onToneSelected(int toneNumber) {

                        // The row is read again from the adapter when a tone is chosen, so it uses
                        // the data at that position at the time of the choice.
                        CloudBean.ResultBean.RecordsBean bean = cloudAdapter.getData().get(position);
                        String json = cloudAdapter.getData().get(position).getJson();
                        json.replaceAll("\\n", "");
                        try {
                            CustomBean customBean = GsonUtils.fromJson(json, CustomBean.class);
                            customBean = CustomBean.updateCustomBean(customBean);
                            customBean.setCloudID(String.valueOf(bean.getId()));

                            if (customBean.getPedals().size() > 8 && initializedEntity.getReviseVersion() <= 16) {
                                ToastUtils.show(getResources().getString(R.string.version_help));
                                return;
                            }
                            // Unlike a plain cloud load, this writes to the chosen slot
                            // toneNumber, puts the tone into allEffectData at that index and
                            // selects it. The cloud highlight is cleared because the tone now
                            // lives in a device preset.
                            sendDataList = HttpUtils.setSendData(customBean, toneNumber, initializedEntity.getReviseVersion(), initializedEntity.getDeviceName());
                            HttpUtils.download(bean.getId());
                            if (SPUtils.getInstance().getString("doubleId").equals(bean.getDoubleId())) {
                                customBean.setId(bean.getId());
                            } else {
                                customBean.setId(null);
                            }
                            cloudAdapter.setCloudId(0);
                            initializedEntity.setCloudId(0);
                            initializedEntity.setPresetIndex(toneNumber);
                            allEffectData.set(toneNumber, customBean);
                            // Clears every selection and then selects only the overwritten slot
                            // before saving the list to the shared state.
                            for (CustomBean allEffectDatum : allEffectData) {
                                allEffectDatum.setSelect(false);
                            }
                            allEffectData.get(toneNumber).setSelect(true);
                            initializedEntity.setAllEffectData(allEffectData);
                            musicTypeAdapter.notifyItemChanged(toneNumber);
                            //开始发送效果器数据
                            nowPosition = 0;
                            sendData();
                        } catch (Exception e) {
                            ToastUtils.show(getResources().getString(R.string.json_error));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
            return true;
        });
    }

    private void getCloudData() {
        // Requests one page with the device's tone type and login id; results are appended, so
        // reset() must clear the list before reloading page 1.
        String toneType = initializedEntity.getToneType();
        HomeRepository.get()
                .getCloudData(1, doubleId, page, size, toneType)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<CloudBean>() {
                    @Override
                    public void onSuccess(CloudBean bean) {
                        MyLog.e(GsonUtils.toJson(bean));
                        // The view may already be gone when the response arrives, so nothing is
                        // touched in that case.
                        if (refreshlayout == null) {
                            return;
                        }
                        refreshlayout.finishLoadMore();
                        refreshlayout.finishRefresh();
                        // Records are appended only when the response code is 4000; any other code
                        // shows the server's message.
                        if (bean.getCode() == 4000) {
                            // When the current page equals the total page count, load-more is
                            // switched off until reset() turns it back on.
                            if (page == bean.getResult().getPages()) {
                                refreshlayout.finishLoadMoreWithNoMoreData();
                            }

                            int cloudId = initializedEntity.getCloudId();
                            if (cloudId != 0) {
                                cloudAdapter.setCloudId(cloudId);
                            }

                            List<CloudBean.ResultBean.RecordsBean> records = bean.getResult().getRecords();
                            cloudAdapter.addData(records);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Steps the page back after a failed request, so the next load-more asks
                        // for the same page again; page 1 is never decremented.
                        if (page > 1) {
                            page -= 1;
                        }
                        if (refreshlayout == null) {
                            return;
                        }
                        refreshlayout.finishLoadMore(false);
                        refreshlayout.finishRefresh(false);
                    }
                });
    }

    private void nextPage() {
        page += 1;
    }

    /**
     * Returns paging to page 1 with 10 items, empties the list and re-enables load-more.
     */
    private void reset() {
        page = 1;
        size = 10;
        cloudAdapter.setNewData(new ArrayList<CloudBean.ResultBean.RecordsBean>());
        if (refreshlayout == null) {
            return;
        }
        refreshlayout.resetNoMoreData();
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A "power" broadcast reveals the battery views the first time and then redraws
                // them from the level stored in the shared state.
                if ("ACTION_POWER_AND_VOLUME".equals(action)) {
                    String data = intent.getStringExtra("data");
                    if (data.equals("power")) {
                        if (iv_power != null) {
                            if (iv_power.getVisibility() == View.GONE) {
                                iv_power.setVisibility(View.VISIBLE);
                                tv_power.setVisibility(View.VISIBLE);
                            }
                        }
                        setPowerImage(initializedEntity.getPower());
                    }
                } else if ("disConnect".equals(action)) {
                    // Stops here if the fragment is detached or its views aren't bound yet.
                    if (getActivity() == null) {
                        return;
                    }

                    if (iv_connect == null) {
                        return;
                    }

                    iv_connect.setImageResource(R.mipmap.unjoin);
                    tv_connect.setText(getResources().getString(R.string.ununited));
                } else if ("updateData".equals(action)) {
                    try {
                        allEffectData = initializedEntity.getAllEffectData();
                        musicTypeAdapter.setNewData(allEffectData);
                        rv_music_type.smoothScrollToPosition(initializedEntity.getPresetIndex());
                    } catch (Exception e) {

                    }
                } else if ("isOK".equals(action)) {
                    try {
                        allEffectData = initializedEntity.getAllEffectData();
                        for (CustomBean allEffectDatum : allEffectData) {
                            allEffectDatum.setSelect(false);
                        }
                        // Selects the stored preset index unless it equals the preset count; a
                        // cloud load stores that value, which leaves no preset highlighted.
                        if (initializedEntity.getPresetIndex() != initializedEntity.getPresetNumber()) {
                            allEffectData.get(initializedEntity.getPresetIndex()).setSelect(true);
                        }
                        initializedEntity.setAllEffectData(allEffectData);
                        musicTypeAdapter.setNewData(allEffectData);
                    } catch (Exception e) {
                    }
                } else if ("nextPosition".equals(action)) {
                    // The device asks for the next queued packet, which keeps a cloud tone
                    // transfer moving.
                    sendData();
                }
            }
        });

    }

    /**
     * Shows the level as text and chooses a 10-step icon: 85 shows p90, 15 shows p10, 0 shows p0.
     * Values above 100 or below 0 update the text but leave the icon unchanged.
     */
    private void setPowerImage(int power) {
        if (tv_power == null) {
            return;
        }
        tv_power.setText(power + "%");
        if (power >= 90 && power <= 100) {
            //100

            iv_power.setImageResource(R.mipmap.p100);
        } else if (power >= 80 && power < 90) {
            //90
            iv_power.setImageResource(R.mipmap.p90);
        } else if (power >= 70 && power < 80) {
            //80
            iv_power.setImageResource(R.mipmap.p80);
        } else if (power >= 60 && power < 70) {
            //70
            iv_power.setImageResource(R.mipmap.p70);
        } else if (power >= 50 && power < 60) {
            //60
            iv_power.setImageResource(R.mipmap.p60);
        } else if (power >= 40 && power < 50) {
            //50
            iv_power.setImageResource(R.mipmap.p50);
        } else if (power >= 30 && power < 40) {
            //40
            iv_power.setImageResource(R.mipmap.p40);
        } else if (power >= 20 && power < 30) {
            //30
            iv_power.setImageResource(R.mipmap.p30);
        } else if (power > 0 && power < 20) {
            //10
            iv_power.setImageResource(R.mipmap.p10);
        } else if (power == 0) {
            //0
            iv_power.setImageResource(R.mipmap.p0);
        }
    }

    /**
     * Wires the sort link and the four bottom menu entries; the first and third open device
     * screens and so require a connected device, while the second and fourth always open.
     */
    public void onClickView() {
        TextView tv_sort = binding.tvSort;
        RelativeLayout home1 = binding.menus.home1;
        RelativeLayout home2 = binding.menus.home2;
        RelativeLayout home3 = binding.menus.home3;
        RelativeLayout home4 = binding.menus.home4;
        tv_sort.setOnClickListener(v -> startActivity(new Intent(getActivity(), SortActivity.class)));
        home1.setOnClickListener(v -> {
            if (initializedEntity.getBleDevice() != null) {
                startActivity(new Intent(getActivity(), NewEffectorActivity.class));
            } else {
                ToastUtils.show(getResources().getString(R.string.connect_tips));
            }
        });

        home2.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CloudMusicActivity.class));
        });
        home3.setOnClickListener(v -> {
            if (initializedEntity.getBleDevice() != null) {
                startActivity(new Intent(getActivity(), NewLoopActivity.class));
            } else {
                ToastUtils.show(getResources().getString(R.string.connect_tips));
            }
        });
        home4.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MoreActivity.class));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receivers registered in init, so broadcasts no longer reach a destroyed
        // fragment.
        unRegisterBroadcastManager();
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_device;
    }
}
