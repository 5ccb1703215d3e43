/*
 * Shows the device's loop play list in a drag-sortable RecyclerView. It pushes the order and
 * repeat counts to the device over a Bluetooth broadcast whenever the list changes. The list comes
 * from the shared InitializedEntity, is reloaded from it on each resume, and is written back to it
 * in onDestroy. sendData serializes playLoopBeans, so both paths that change the list, the
 * adapter's item callback and the end of a drag, call it after the change. Dragging and adding
 * entries are only allowed while the entity's play state is 0.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.PlayListAdapter;
import com.dalnolix.natasha.bean.PlayLoopBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public class PlayListActivity extends BaseActivity {

    @BindView(R.id.rv_play_list)
    RecyclerView rv_play_list;


    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);


    private InitializedEntity instance;
    /**
     * Actions the receiver is registered for in registerBroadcastManager and unregistered for in
     * onDestroy.
     */
    private final String[] broadcastActions =
            {
                    "Update",
                    "UpdateIR"
            };
    private List<PlayLoopBean> playLoopBeans;
    private PlayListAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // instance and playLoopBeans must be set before initData, which hands the list to the
        // adapter and checks the play state.
        instance = InitializedEntity.getInstance(this);
        playLoopBeans = instance.getPlayLoopBeans();
        initData();
        registerBroadcastManager();
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getAction();
            }
        });
    }

    private void initData() {
        // When the total from getCount exceeds 60, the bean's count drops by one and its row is
        // redrawn; the list is sent either way. Example: counts summing to 20 at bpm 60 give 80,
        // so the count drops; at bpm 120 they give 40, so nothing changes. Only one decrement
        // happens per callback.
        adapter = new PlayListAdapter((position, bean) -> {
            if (getCount() > 60) {
                bean.setCount(bean.getCount() - 1);
                adapter.notifyItemChanged(position);
            }
            sendData();
        });
        //拖拽监听器

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true; // 长按拖动
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //判断拖拽方向
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//代表拖拽的方向
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                //将当前item移动到目标索引
                adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs once the dragged row is released, so the adapter's reordered data becomes
                // the list that is sent.
                MyLog.e(GsonUtils.toJson(adapter.getData()));
                playLoopBeans = adapter.getData();
                sendData();
            }
        };
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        // When the play state is not 0, the helper is never attached and the list can't be
        // reordered.
        if (instance.getPlayState() == 0)
            touchHelper.attachToRecyclerView(rv_play_list);
        rv_play_list.setAdapter(adapter);
        adapter.setNewData(playLoopBeans);
    }

    /**
     * Builds the payload as a 0, the first entry's style position, the entry count, then each
     * entry's position and count in list order, so n entries give 3 + 2n values. It reads
     * playLoopBeans.get(0), so the list must hold at least one entry.
     */
    private void sendData() {
        List list = new ArrayList<>();


        list.add(ByteUtils.writeToInt8(0));
        list.add(ByteUtils.writeToInt8(playLoopBeans.get(0).getStylePosition()));
        list.add(ByteUtils.writeToInt8(playLoopBeans.size()));


        for (PlayLoopBean playLoopBean : playLoopBeans) {
            list.add(ByteUtils.writeToInt8(playLoopBean.getPosition()));
            list.add(ByteUtils.writeToInt8(playLoopBean.getCount()));
        }

        byte[] chant = ByteUtils.toBytes(list);
        // The control code is offset by 0x80 and masked to the range 0 to 255 before it goes out
        // with the REVERB_TONE option and the payload.
        broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_LOOP_DRUMMER.getCode() + 0x80)) & 0xFF, EnumOptions.REVERB_TONE.getCode(), chant);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against the adapter not yet existing; otherwise each resume reloads the list from
        // the entity.
        if (adapter != null) {
            adapter.setNewData(instance.getPlayLoopBeans());
        }
    }

    @Override
    public Resources getResources() {

        // Rescales density for a 720-unit design size, measured along the width when the screen is
        // wider than tall and along the height otherwise.
        int widthPixels = AutoSizeConfig.getInstance().getScreenWidth();
        int heightPixels = AutoSizeConfig.getInstance().getScreenHeight();
        AutoSizeCompat.autoConvertDensity(super.getResources(), 720, widthPixels > heightPixels);

        return super.getResources();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the adapter's current order and counts back to the shared entity, then unregisters
        // both actions.
        instance.setPlayLoopBeans(adapter.getData());
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * Sums every entry's count and multiplies by 60 / bpm * 4, truncating the double result.
     * Example: a sum of 10 at bpm 120 gives 10 * 2.0 = 20.
     */
    private int getCount() {
        int bpm = instance.getBpm();
        int count = 0;
        for (PlayLoopBean datum : adapter.getData()) {
            count += datum.getCount();
        }
        return (int) (count * (60.0 / bpm * 4.0));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_list;
    }


    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // Opens PlayMidiActivity only while the play state is 0; otherwise a toast says a
                // recording already exists and must be cleared before adding.
                if (instance.getPlayState() == 0)
                    startActivity(new Intent(this, PlayMidiActivity.class));
                else
                    ToastUtils.showShort("已存在录音，请清除后再添加");
                break;
        }
    }

}
