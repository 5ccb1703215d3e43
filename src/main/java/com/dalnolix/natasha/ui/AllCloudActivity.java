/*
 * Presents the presets as a two-row horizontal grid and adds two tabbed CloudFragment pages; it
 * talks to the device through BroadcastManager broadcasts. Tapping a preset marks it selected,
 * stores the list and index in the shared InitializedEntity and broadcasts the new index.
 * Long-pressing starts a drag. Dropping turns the preset into a SendData of packets through
 * HttpUtils.setSendData, and sendData sends them one at a time, each further packet waiting for a
 * "nextPosition" broadcast. The receiver exists only between onResume and onPause, so replies that
 * arrive while paused are not handled.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.NewPresetAdapter;
import com.dalnolix.natasha.adapter.ViewPagerAdapter;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.SendData;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityAllCloudBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.ui.fragment.CloudFragment;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.natasha.utils.HttpUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.VibratorUtils;
import com.dalnolix.natasha.view.ReplaceOnDragListener;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AllCloudActivity extends BaseActivity {
    ActivityAllCloudBinding binding;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array is passed to destroy, so registration and removal always cover the same
     * actions.
     */
    private final String[] broadcastActions = {"nextPosition", "isOK", "updateData"};
    RecyclerView rv_music_type;
    private NewPresetAdapter musicTypeAdapter;
    private final List<byte[]> bytes = new ArrayList<>();
    private final List<Integer> control = new ArrayList<>();
    /**
     * Mirrors the adapter's data and is written back to InitializedEntity on tap, so the entity
     * holds the same list with the same selection flags.
     */
    private List<CustomBean> allEffectData;//当前预设list
    private InitializedEntity initializedEntity;
    /**
     * Index of the preset last dropped by drag; it is sent to the device when an "isOK" broadcast
     * arrives.
     */
    private int presetPosition;
    /**
     * Index of the next packet in sendDataList; a drop resets it to 0 and sendData advances it.
     */
    private int nowPosition = 0;
    private SendData sendDataList;
    private String doubleId;


    TabLayout tab_layout;
    ViewPager2 view_pager;
    private VibratorUtils vibratorUtils;


    // 将控件与属性绑定到一起。
    private void bindViews() {
        rv_music_type = binding.rvMusicType;
        tab_layout = binding.tabLayout;
        view_pager = binding.viewPager;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        initializedEntity = InitializedEntity.getInstance(this);
        initFragmentData();
        initRecycleView();
        vibratorUtils = new VibratorUtils(this);
    }

    /**
     * 注册蓝牙广播
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Reloads the list from InitializedEntity and scrolls to its stored preset index,
                // keeping this grid in step when the shared data changes.
                if ("updateData".equals(action)) {
                    allEffectData = initializedEntity.getAllEffectData();
                    musicTypeAdapter.setNewData(allEffectData);
                    rv_music_type.smoothScrollToPosition(initializedEntity.getPresetIndex());
                } else if ("isOK".equals(action)) {
                    // Sends presetPosition as one byte under DEVICE_PRESET and PRESET_POSITION.
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_POSITION.getCode(), ByteUtils.writeToInt8(presetPosition));
                } else if ("nextPosition".equals(action)) {
                    // Each "nextPosition" sends exactly one more packet, so the upload advances at
                    // the pace of these broadcasts.
                    sendData();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterBroadcastManager();
    }

    /**
     * 注销蓝牙广播
     */
    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }


    /**
     * 发送数据
     */
    private void sendData() {
        try {
            if (sendDataList != null) {
                // Once every packet has been sent, extra "nextPosition" broadcasts fall through
                // this check and are ignored.
                if (nowPosition < sendDataList.getControls().size()) {
                    int lastCtrl = EnumOptions.DATA_00.getCode();
                    List<byte[]> bytes = sendDataList.getBytes();
                    List<Integer> controls = sendDataList.getControls();
                    // Controls -1 to -5 are markers: each is replaced by DEVICE_PRESET and picks
                    // the option DATA_01, DATA_02, DATA_04, DATA_09 or DATA_10 in that order,
                    // while any other control is sent as it is with DATA_00. The list is changed
                    // in place, so each marker is translated only once.
                    if (controls.get(nowPosition) == -1) {
                        controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                        lastCtrl = EnumOptions.DATA_01.getCode();
                    } else if (controls.get(nowPosition) == -2) {
                        controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                        lastCtrl = EnumOptions.DATA_02.getCode();
                    } else if (controls.get(nowPosition) == -3) {
                        controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                        lastCtrl = EnumOptions.DATA_04.getCode();
                    } else if (controls.get(nowPosition) == -4) {
                        controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                        lastCtrl = EnumOptions.DATA_09.getCode();
                    } else if (controls.get(nowPosition) == -5) {
                        controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                        lastCtrl = EnumOptions.DATA_10.getCode();
                    }
                    // Because + binds tighter than &, the code sent is (128 + control) & 0xff: a
                    // control of 5 gives 133, and a control of 200 gives 328 & 255 = 72.
                    broadcastManager.sendBlueBroadcast(128 + controls.get(nowPosition) & 0x00ff, lastCtrl, bytes.get(nowPosition));
                    nowPosition++;
                    // The loaded toast appears as soon as the last packet is handed off, not after
                    // any reply from the device.
                    if (nowPosition >= controls.size()) {
                        ToastUtils.show(getResources().getString(R.string.loading_ok));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bytes list shorter than the controls, is only logged and
            // leaves nowPosition unchanged.
            MyLog.e(e.getMessage());
        }
    }

    /**
     * 拖拽到中间
     */
    public ReplaceOnDragListener.DragListenerCallback switchRemoveBar = position -> {
        try {
            CustomBean customBean = musicTypeAdapter.getData().get(position);
            // Presets with more than eight pedals need a revise version above 16, so nine pedals
            // on version 16 gets the help toast and nothing is sent.
            if (customBean.getPedals().size() > 8 && initializedEntity.getReviseVersion() <= 16) {
                ToastUtils.show(getResources().getString(R.string.version_help));
                return;
            }
            sendDataList = HttpUtils.setSendData(customBean, position, initializedEntity.getReviseVersion(), initializedEntity.getDeviceName());
            presetPosition = position;
            // Resetting nowPosition before the first send makes every drop restart from packet 0,
            // abandoning any upload still in progress.
            nowPosition = 0;
            sendData();
        } catch (Exception e) {
            // Any exception, including one from setSendData, shows the json_error toast; a failed
            // setSendData leaves the previous sendDataList in place.
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.json_error));
        }
    };

    private void initRecycleView() {
        musicTypeAdapter = new NewPresetAdapter();
        //设置布局管理器
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false);
        rv_music_type.setLayoutManager(linearLayoutManager);
        //关闭item变化动画
        rv_music_type.getItemAnimator().setChangeDuration(0);
        rv_music_type.setAdapter(musicTypeAdapter);   //配置适配器
        musicTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CustomBean customBean = musicTypeAdapter.getData().get(position);
                    // A preset with enable 0 is refused with a toast; if this check itself throws,
                    // the exception is ignored and the tap goes on.
                    if (customBean.getEnable() == 0) {
                        com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.preset_off));
                        return;
                    }
                } catch (Exception e) {
                }
                allEffectData = musicTypeAdapter.getData();
                vibratorUtils.vibrate();
                try {
                    // Marks only the tapped item as selected and refreshes each row; tapping the
                    // item that is already selected returns early, so nothing is saved or
                    // broadcast.
                    for (int i = 0; i < musicTypeAdapter.getData().size(); i++) {
                        if (i == position) {
                            if (allEffectData.get(i).isSelect()) return;
                            allEffectData.get(i).setSelect(true);
                        } else {
                            allEffectData.get(i).setSelect(false);
                        }
                        musicTypeAdapter.notifyItemChanged(i);
                    }
                } catch (Exception e) {
                    // If the loop fails, the device is disconnected when a BLE service exists, but
                    // the saving and broadcasting below still run.
                    if (initializedEntity.getBleService() != null) initializedEntity.getBleService().disConnect();
                }
                initializedEntity.setAllEffectData(allEffectData);
                initializedEntity.setPresetIndex(position);
                // Uses the same (128 + code) & 0xff form as sendData and sends the tapped index as
                // one byte under PRESET_NOW_POSITION.
                broadcastManager.sendBlueBroadcast(128 + EnumControl.DEVICE_PRESET.getCode() & 0xff, EnumOptions.PRESET_NOW_POSITION.getCode(), ByteUtils.writeToInt8(position));
            }
        });
        rv_music_type.addOnItemTouchListener(new RecyclerItemClickListener(rv_music_type) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder vh) {
                // 启动item拖动
                ReplaceOnDragListener.startDrag(AllCloudActivity.this, parent, vh, switchRemoveBar);
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder viewHolder, MotionEvent motionEvent1, MotionEvent motionEvent2) {

            }
        });
        // rv_music_type 复制替换
        rv_music_type.setOnDragListener(ReplaceOnDragListener.onDragListener);
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        return binding = ActivityAllCloudBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_cloud;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and destroying in onPause limits broadcast handling to the foreground;
        // the code below needs musicTypeAdapter from initRecycleView.
        registerBroadcastManager();
        allEffectData = initializedEntity.getAllEffectData();
        // The colour list is set before the data, so the rows bind with the current colours.
        musicTypeAdapter.setColorList(initializedEntity.getColorList());
        musicTypeAdapter.setNewData(allEffectData);
    }

    private void initFragmentData() {
        //初始化Fragment
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this);
        // 把fragment对象添加到适配器中，注意顺序问题
        viewPagerAdapter.addFragment(new CloudFragment(3, 1), getResources().getString(R.string.my_collection));
        // The order of adding matters: tab 0 is the collection page and tab 1 the personal works
        // page.
        viewPagerAdapter.addFragment(new CloudFragment(-1, 1), getResources().getString(R.string.personal_works));
        //viewPager设置适配器并关联TabLayout
        view_pager.setAdapter(viewPagerAdapter);
        // Tab titles are looked up by index through getTitle, so each tab matches the fragment
        // added at that position.
        new TabLayoutMediator(tab_layout, view_pager, (tab1, position) -> tab1.setText(viewPagerAdapter.getTitle(position))).attach();
    }
}
