/*
 * Lets the user pick a preset drum pattern from a list and sends the choice to the connected
 * device. initView binds the views, fetches the shared InitializedEntity and registers a broadcast
 * receiver. It then fills the RecyclerView from the entity's loop list, with the entity's stored
 * position highlighted. Tapping an item updates the adapter highlight and the entity's position,
 * then sends two broadcasts carrying the index. onDestroy unregisters the same actions.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.PresetDrumAdapter;
import com.dalnolix.natasha.bean.NewLoopPlayBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityPresetDrumBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.utils.ByteUtils;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.List;

public class PresetDrumActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_my_music;
    RecyclerView rv_preset;
    private PresetDrumAdapter presetDrumAdapter;
    private int nowPosition;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array is used to register the actions in initView and to unregister them in
     * onDestroy, so the two stay matched.
     */
    private final String[] broadcastActions = new String[]{"RECORD_STATUS", "PLAY_OR_PAUSE"};
    private InitializedEntity instance;
    private List<NewLoopPlayBean> newPlayLoopBeans;
    ActivityPresetDrumBinding binding;


    private void bindViews() {
        iv_back = binding.ivBack;
        tv_my_music = binding.tvMyMusic;
        rv_preset = binding.rvPreset;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        instance = InitializedEntity.getInstance(this);
        registerBroadcastManager();
        newPlayLoopBeans = instance.getNewPlayLoopBeans();
        // Read before initRecycleView so the adapter starts with the stored selection highlighted.
        nowPosition = instance.getNowPosition();
        initRecycleView();

        iv_back.setOnClickListener(v -> finish());
        tv_my_music.setOnClickListener(v -> {
            // Checks the entity's position at tap time, not the cached nowPosition. Positions
            // above 20 show a toast, and 20 or below open PlayMidiActivity.
            if (instance.getNowPosition() > 20) {
                ToastUtils.show(getResources().getString(R.string.select_custom));
            } else {
                startActivity(new Intent(PresetDrumActivity.this,PlayMidiActivity.class));
            }
        });

    }

    private void initRecycleView() {
        presetDrumAdapter = new PresetDrumAdapter(this);
        rv_preset.setAdapter(presetDrumAdapter);
        presetDrumAdapter.setNewData(newPlayLoopBeans);

        presetDrumAdapter.setIndex(nowPosition);
        presetDrumAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no BLE device the tap is ignored, leaving the highlight, the entity and the
            // device untouched.
            if (instance.getBleDevice() == null){
                return;
            }
            presetDrumAdapter.setIndex(position);
            instance.setNowPosition(position);
            // A full refresh, so both the previously highlighted row and the new one redraw.
            presetDrumAdapter.notifyDataSetChanged();

            // The first broadcast uses the drummer control code plus 0x80, masked to one byte (a
            // code of 0x05 becomes 0x85). The second uses the plain code, and each carries the
            // position packed by writeToInt8.
            broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_DRUMMER.getCode() + 0x80) & 0xFF, EnumOptions.DATA_07.getCode(), ByteUtils.writeToInt8(position));
            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DRUMMER.getCode(), EnumOptions.DATA_09.getCode(), ByteUtils.writeToInt8(position));
        });
    }


    private void registerBroadcastManager() {
        // The receiver does nothing on receipt; its actions are removed again in onDestroy.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityPresetDrumBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preset_drum;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.destroy(broadcastActions);
    }
}
