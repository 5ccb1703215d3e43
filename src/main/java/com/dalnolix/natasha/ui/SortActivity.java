/*
 * Lets the user reorder the pedal's presets by dragging rows, and writes each change back to the
 * pedal. Every drag step swaps two entries of the preset list shared through InitializedEntity.
 * HttpUtils.setMoveData turns the step into a queue of control codes with matching packets. The
 * first packet goes out at once if nothing is pending, and each "nextPosition" broadcast then
 * sends the next one. initView must run first, because it attaches the drag helper and registers
 * the receiver that keeps the queue moving.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.NewPresetAdapter;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.SendData;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivitySortBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.utils.HttpUtils;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reorders the pedal's presets by drag and drop. Each step swaps two neighbouring presets in the
 * shared preset list and rewrites both slots on the pedal (HttpUtils.setMoveData), one packet per
 * "nextPosition" reply. The selection stays on the slot the pedal is playing.
 */
public class SortActivity extends BaseActivity {

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The only reply this page listens for; each arrival sends exactly one queued packet.
     */
    private final String[] broadcastActions = {"nextPosition"};

    ActivitySortBinding binding;
    private InitializedEntity instance;
    private List<CustomBean> allEffectData;
    private NewPresetAdapter adapter;
    /**
     * controls and bytes are parallel queues: entry i of controls is sent with entry i of bytes.
     * They are never cleared, so nowPosition, the index of the next packet to send, only grows,
     * and nowPosition >= size means nothing is waiting.
     */
    private final List<Integer> controls = new ArrayList<>();
    private final List<byte[]> bytes = new ArrayList<>();
    private int nowPosition = 0;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySortBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sort;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        instance = InitializedEntity.getInstance(this);
        allEffectData = instance.getAllEffectData();
        adapter = new NewPresetAdapter();
        adapter.setColorList(instance.getColorList());
        adapter.setNewData(allEffectData);
        binding.rvPresetList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPresetList.setAdapter(adapter);

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only vertical drags are allowed and the swipe directions are 0, so onSwiped is
                // never reached.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Called each time the dragged row passes over another row; returning true tells
                // the helper the move took place, so it keeps dragging from the new position.
                movePreset(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // the numbers and colours follow the positions
                adapter.notifyDataSetChanged();
            }
        };
        new ItemTouchHelper(callback).attachToRecyclerView(binding.rvPresetList);
        registerBroadcastManager();
    }

    private void movePreset(int from, int to) {
        Collections.swap(allEffectData, from, to);
        // The selected flag follows the slot, not the preset. If the pedal plays slot 0 and the
        // preset there is dragged to slot 1, the preset that lands in slot 0 becomes the selected
        // one.
        for (int i = 0; i < allEffectData.size(); i++) {
            allEffectData.get(i).setSelect(i == instance.getPresetIndex());
        }
        instance.setAllEffectData(allEffectData);
        // Only the moved item is signalled during the drag; the full refresh that renumbers and
        // recolours the rows waits for clearView.
        adapter.notifyItemMoved(from, to);

        SendData moveData = HttpUtils.setMoveData(allEffectData, from, to);
        // Idleness has to be read before the new packets are appended. Replies only arrive after a
        // send, so when the queue is drained nothing else would restart it. Example: with 4 queued
        // and nowPosition 4 the page is idle, 4 more are appended, and index 4 goes out now;
        // indices 5 to 7 follow on the next replies.
        boolean idle = nowPosition >= controls.size();
        controls.addAll(moveData.getControls());
        bytes.addAll(moveData.getBytes());
        if (idle) {
            sendData();
        }
    }

    /**
     * Negative controls are preset packets: -1 the name (DATA_01), -2 the pedal positions
     * (DATA_02); the others are a pedal's parameters (DATA_00).
     */
    private void sendData() {
        // Guards against a reply arriving when everything queued has already been sent.
        if (nowPosition >= controls.size()) {
            return;
        }
        int control = controls.get(nowPosition);
        int option = EnumOptions.DATA_00.getCode();
        if (control == -1) {
            control = EnumControl.DEVICE_PRESET.getCode();
            option = EnumOptions.DATA_01.getCode();
        } else if (control == -2) {
            control = EnumControl.DEVICE_PRESET.getCode();
            option = EnumOptions.DATA_02.getCode();
        }
        // The control code is offset by 128 and masked to one byte, e.g. 5 goes out as 133 and 200
        // as 72.
        broadcastManager.sendBlueBroadcast((control + 128) & 0xff, option, bytes.get(nowPosition));
        nowPosition++;
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver so later replies no longer call sendData on a finished page.
        broadcastManager.destroy(broadcastActions);
    }
}
