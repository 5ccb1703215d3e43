/*
 * Edits one slot of a drum-loop sequencer and mirrors each change to the device as byte frames
 * through broadcastManager.sendBlueBroadcast. The slots come from InitializedEntity, and
 * nowPosition picks the slot being edited. The top style row sets left1Position, with style 6
 * stored as the metronome sentinel 100. The drum grid sets left2Position, the middle list offers
 * patterns built from both, and the bottom list shows the slot's chosen loops (selectLoopBeans),
 * which can be reordered by dragging. updateData rebuilds the top and middle lists from these
 * fields after every change. onDestroy stores the slots back and unregisters the broadcast
 * actions.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.NewPlayLoopAdapter;
import com.dalnolix.natasha.adapter.PlayLoopAdapter;
import com.dalnolix.natasha.adapter.PlayLoopListAdapter;
import com.dalnolix.natasha.adapter.StyleListAapter;
import com.dalnolix.natasha.bean.NewLoopPlayBean;
import com.dalnolix.natasha.bean.PlayLoopBean;
import com.dalnolix.natasha.bean.StyleBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityPlayMidiBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class PlayMidiActivity extends BaseActivity {

    ActivityPlayMidiBinding binding;

    /**
     * Style index of the edited slot, or 100 when that slot is a metronome; every metronome/drum
     * branch in this class tests it against 100.
     */
    private int left1Position = 0;
    /**
     * Index of the chosen drum kit; pattern positions are derived from it as left2Position * 5 +
     * i.
     */
    private int left2Position = 0;
    //0为2/4,1为3/4,2为4/4,3位6/8
    private int midiPosition = 2;

    //上一次音乐播放状态发送过来的位置
    private int oldPosition = 0;

    /**
     * Backs rv_style; updateData clears and refills it on each call.
     */
    private final List<StyleBean> topList = new ArrayList<>();
    private PlayLoopListAdapter bottomAdapter;
    private StyleListAapter topListAdapter;
    /**
     * left2List is filled once in initView; left3List backs the middle list and is rebuilt by
     * updateData and clearLoopData.
     */
    private final List<StyleBean> left2List = new ArrayList<>();
    private final List<PlayLoopBean> left3List = new ArrayList<>();
    private PlayLoopAdapter left3Adapter;
    private NewPlayLoopAdapter left1Adapter;
    private InitializedEntity instance;
    /**
     * Built at field initialisation with this activity as the context.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array is registered in registerBroadcastManager and released in onDestroy, so both
     * calls cover the same actions.
     */
    private final String[] broadcastActions = {"Update", "UpdateIR", "PLAY_OR_PAUSE"};
    /**
     * Index into newPlayLoopBeans of the slot being edited; every frame sent from this class
     * starts with it.
     */
    private int nowPosition = 0;

    ImageView iv_back, iv_clear;
    RecyclerView rv_style, rv_drum, rv_drum_position, rv_drum_list, rv_style_list;
    ShapeTextView tv_save;

    /**
     * Copies the binding's views into fields; initView calls it first because every later step
     * uses these fields.
     */
    private void bindViews() {
        iv_back = binding.ivBack;
        iv_clear = binding.ivClear;

        rv_style = binding.rvStyle;
        rv_drum = binding.rvDrum;
        rv_drum_position = binding.rvDrumPosition;
        rv_drum_list = binding.rvDrumList;
        rv_style_list = binding.rvStyleList;
        tv_save = binding.tvSave;

        rg_style = binding.rgStyle;

        rb_24 = binding.rb24;
        rb_34 = binding.rb34;
        rb_44 = binding.rb44;
        rb_68 = binding.rb68;
    }

    RadioGroup rg_style;
    RadioButton rb_24, rb_34, rb_44, rb_68;
    /**
     * Slot list shared with InitializedEntity; selectLoopBeans is the loop list of the slot at
     * nowPosition.
     */
    private List<NewLoopPlayBean> newPlayLoopBeans;
    private List<PlayLoopBean> selectLoopBeans;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Kept in a field so bindViews can read the views from it.
        binding = ActivityPlayMidiBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_midi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();

        // The broadcast receiver is registered before the slot data is read, so PLAY_OR_PAUSE
        // events are caught from here on.
        instance = InitializedEntity.getInstance(this);
        registerBroadcastManager();
        newPlayLoopBeans = instance.getNewPlayLoopBeans();
        nowPosition = instance.getNowPosition();

        // setCheck also triggers this listener whenever the checked button changes, so restoring a
        // slot also rewrites midiPosition here.
        rg_style.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_24:
                    //2-4拍
                    midiPosition = 0;
                    break;
                case R.id.rb_34:
                    //3-4拍
                    midiPosition = 1;
                    break;
                case R.id.rb_44:
                    //4-4拍
                    midiPosition = 2;
                    break;
                case R.id.rb_68:
                    //6-8拍
                    midiPosition = 3;
                    break;
            }
            //当前为节拍器才去处理，其他不用
            if (newPlayLoopBeans.get(nowPosition).getStylePosition() == 100) {
                newPlayLoopBeans.get(nowPosition).setMidiPosition(midiPosition);
                newPlayLoopBeans.get(nowPosition).setStyleName(getResources().getString(R.string.metronome) + getPlayType());
                // While initView is still running, left3Adapter is null, so sendLoopData returns
                // without sending; only later checks reach the device.
                sendLoopData();
                updateData();
            }
        });

        LogUtils.e(instance.getReviseVersion());
        // Devices reporting a revision below 14 get no time-signature choice.
        if (instance.getReviseVersion() < 14) {
            rg_style.setVisibility(View.GONE);
        }


        if (!newPlayLoopBeans.isEmpty()) {
            // With 20 slots the highest valid index is 19, so an out-of-range saved position is
            // pulled back to the last slot.
            if (newPlayLoopBeans.size() == 20 && nowPosition >= 20) {
                nowPosition = 19;
            }
            // Restores the saved time signature and loop list of the slot being edited.
            midiPosition = newPlayLoopBeans.get(nowPosition).getMidiPosition();
            selectLoopBeans = newPlayLoopBeans.get(nowPosition).getPlayLoopBeans();
            setCheck(midiPosition);
            if (newPlayLoopBeans.get(nowPosition).getStylePosition() == 100) {
                //设置拍号可以点击
                for (int j = 0; j < rg_style.getChildCount(); j++) {
                    rg_style.getChildAt(j).setEnabled(true);
                }
            } else {
                //设置拍号不可以点击
                setCheck(2);
                for (int j = 0; j < rg_style.getChildCount(); j++) {
                    rg_style.getChildAt(j).setEnabled(false);
                }
            }

        }
        left1Adapter = new NewPlayLoopAdapter(this);
        left1Adapter.setNowPosition(nowPosition);

        rv_style_list.setAdapter(left1Adapter);
        left1Adapter.setNewData(newPlayLoopBeans);
        // Switching slots moves the highlight, stores the new index in instance, tells the device
        // with a DATA_07 frame, updates the controls for metronome or drum mode, rebuilds the
        // lists, and then sends a DATA_02 frame with the new index.
        left1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //更新
                left1Position = newPlayLoopBeans.get(position).getStylePosition();
                newPlayLoopBeans = left1Adapter.getData();
                left1Adapter.setNowPosition(position);
                // Called while nowPosition still holds the old slot, so this redraws the slot
                // losing its highlight; the call after the reassignment redraws the new one.
                left1Adapter.notifyItemChanged(nowPosition);
                instance.setNowPosition(position);
                nowPosition = position;
                selectLoopBeans = newPlayLoopBeans.get(nowPosition).getPlayLoopBeans();
                MyLog.e(GsonUtils.toJson(selectLoopBeans));
                // Adding 128 and masking with 0xff keeps the command in one byte with its top bit
                // toggled, e.g. a code of 5 becomes 133 and a code of 200 becomes 72.
                broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xff,
                        EnumOptions.DATA_07.getCode(),
                        position);
                left1Adapter.notifyItemChanged(nowPosition);
                if (left1Position == 100) {
                    //设置拍号可以点击
                    for (int j = 0; j < rg_style.getChildCount(); j++) {
                        rg_style.getChildAt(j).setEnabled(true);
                    }
                    // Metronome slots have no drum kit, so the drum grid is hidden and the slot's
                    // stored time signature is shown again.
                    rv_drum.setVisibility(View.GONE);
                    midiPosition = newPlayLoopBeans.get(position).getMidiPosition();
                    setCheck(midiPosition);
                    MyLog.e(midiPosition + "");
                } else {
                    //设置拍号不可以点击
                    for (int j = 0; j < rg_style.getChildCount(); j++) {
                        rg_style.getChildAt(j).setEnabled(false);
                    }
                    // Drum slots are fixed to 4/4, matching the frames that send the pattern
                    // position instead of midiPosition.
                    midiPosition = 2;
                    rv_drum.setVisibility(View.VISIBLE);
                    setCheck(midiPosition);
                }
                updateData();
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_LOOP_DRUMMER.getCode(),
                        EnumOptions.DATA_02.getCode(),
                        ByteUtils.writeToInt8(nowPosition));

            }
        });
        //滚动到当前位置
        rv_style_list.smoothScrollToPosition(nowPosition);

        //在缓冲的时候判断一下，开头的状态是鼓还是节拍器
        if (selectLoopBeans != null && !selectLoopBeans.isEmpty()) {
            left1Position = selectLoopBeans.get(0).getStylePosition();
            if (left1Position == 100) {
                rv_drum.setVisibility(View.GONE);
            } else {
                rv_drum.setVisibility(View.VISIBLE);
            }
        }
        iv_back.setOnClickListener(v -> finish());
        //清楚当前位置数据
        iv_clear.setOnClickListener(v -> clearLoopData());
        // Writes the slots to instance without leaving; onDestroy stores them again on exit.
        tv_save.setOnClickListener(v -> {
            instance.setNewPlayLoopBeans(newPlayLoopBeans);
            ToastUtils.showShort("Save Success");
        });

        topListAdapter = new StyleListAapter(R.layout.item_style_2, 1);
        rv_style.setAdapter(topListAdapter);
        topListAdapter.setNewData(topList);
        topListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the first seven styles respond. A slot that already holds loops keeps its style
            // until it is emptied with iv_clear.
            if (position > 6) {
                return;
            }
            if (!selectLoopBeans.isEmpty()) {
                return;
            }
            //如果是选中的第6项，说明是节拍器
            if (position == 6) {
                //设置拍号可以点击
                for (int j = 0; j < rg_style.getChildCount(); j++) {
                    rg_style.getChildAt(j).setEnabled(true);
                }
                left1Position = 100;
                setCheck(midiPosition);
                rv_drum.setVisibility(View.GONE);
            } else {
                //设置拍号不可以点击
                for (int j = 0; j < rg_style.getChildCount(); j++) {
                    rg_style.getChildAt(j).setEnabled(false);
                }

                left1Position = position;

                midiPosition = 2;
                rv_drum.setVisibility(View.VISIBLE);
                setCheck(midiPosition);
            }


            //更新选中
            for (int j = 0; j < topList.size(); j++) {
                if (topList.get(j).isSelect()) {
                    topList.get(j).setSelect(false);
                    topListAdapter.notifyItemChanged(j);
                }
            }
            topList.get(position).setSelect(true);
            topListAdapter.notifyItemChanged(position);
            //改变底部显示为当前item的类型
            newPlayLoopBeans.get(nowPosition).setStylePosition(left1Position);
            newPlayLoopBeans.get(nowPosition)
                    .setStyleName(InitializedEntity.getStyleName(position) + getPlayType());
            left1Adapter.notifyItemChanged(nowPosition);
            updateData();
        });
        //左二
        for (int i = 0; i < InitializedEntity.drum_name().length; i++) {
            StyleBean styleBean = new StyleBean();
            if (i == left2Position) {
                styleBean.setSelect(true);
            }
            styleBean.setTitle(InitializedEntity.getDrumName(i));
            left2List.add(styleBean);
        }

        StyleListAapter left2Adapter = new StyleListAapter(R.layout.item_style_1, 0);
        rv_drum.setLayoutManager(new GridLayoutManager(this, 2));
        rv_drum.setAdapter(left2Adapter);
        left2Adapter.setNewData(left2List);
        // Single selection like the style row; updateData then rebuilds the five patterns for the
        // new kit.
        left2Adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int j = 0; j < left2List.size(); j++) {
                if (left2List.get(j).isSelect()) {
                    left2List.get(j).setSelect(false);
                    left2Adapter.notifyItemChanged(j);
                }
            }
            left2List.get(position).setSelect(true);
            left2Adapter.notifyItemChanged(position);
            left2Position = position;
            updateData();
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        rv_drum_position.addItemDecoration(dividerItemDecoration);

        // Three callbacks: toggling a pattern into or out of the slot, playing a pattern on the
        // device, and changing how many times a selected pattern repeats.
        left3Adapter = new PlayLoopAdapter((position, bean) -> {
            // A metronome slot holds at most one entry, so deselecting empties the whole list.
            if (left1Position == 100) {
                //节拍器只有一个
                if (bean.isSelect()) {
                    //选中
                    selectLoopBeans.add(bean);
                } else {
                    //取消选中
                    selectLoopBeans.clear();
                }
            } else {
                if (bean.isSelect()) {
                    selectLoopBeans.add(bean);
                } else {
                    // Selected entries are matched by title, since the middle list creates new
                    // bean objects on every rebuild.
                    for (int i = 0; i < selectLoopBeans.size(); i++) {
                        if (selectLoopBeans.get(i).getTitle().equals(bean.getTitle())) {
                            selectLoopBeans.remove(i);
                        }
                    }
                }
            }
            // Stores the list in the slot, sends the selected pairs with sendData, then refreshes
            // both lists.
            newPlayLoopBeans.get(nowPosition).setPlayLoopBeans(selectLoopBeans);
            sendData();
            updateData();
        }, (position, bean) -> {
            int play = bean.isPlay() ? 1 : 0;
            // The bound check matters because left3List can shrink from five entries to one when
            // switching to metronome mode.
            if (oldPosition != position && oldPosition < left3List.size()) {
                left3List.get(oldPosition).setPlay(false);
                left3Adapter.notifyItemChanged(oldPosition);
            }
            oldPosition = position;
            byte[] positionA;
            // In metronome mode the device receives the time signature where drum mode sends the
            // pattern position.
            if (left1Position == 100) {
                positionA = ByteUtils.writeToInt8(midiPosition);
            } else {
                positionA = ByteUtils.writeToInt8(bean.getPosition());
            }

            MyLog.e(GsonUtils.toJson(bean));
            // Preview frame of five bytes: 0, play flag (1 or 0), style, pattern or time
            // signature, then 1.
            broadcastManager.sendBlueBroadcast(
                    (EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xff,
                    EnumOptions.DATA_01.getCode(),
                    ByteUtils.writeToInt8(0),
                    ByteUtils.writeToInt8(play),
                    ByteUtils.writeToInt8(bean.getStylePosition()),
                    positionA,
                    ByteUtils.writeToInt8(1)
            );
        }, (position, bean) -> {
            // Copies the new count into each selected entry with the same title, then sends the
            // whole list and stores it in the slot.
            for (int i = 0; i < selectLoopBeans.size(); i++) {
                MyLog.e(selectLoopBeans.get(i).getTitle());
                MyLog.e(bean.getTitle());
                if (selectLoopBeans.get(i).getTitle().equals(bean.getTitle())) {
                    selectLoopBeans.get(i).setCount(bean.getCount());
                }
            }
            sendLoopData();
            newPlayLoopBeans.get(nowPosition).setPlayLoopBeans(selectLoopBeans);
            updateData();
        });
        left3Adapter.setPlayState(instance.getPlayState());
        MyLog.e("instance.getPlayState()" + instance.getPlayState());
        rv_drum_position.setAdapter(left3Adapter);
        left3Adapter.setNewData(left3List);


        bottomAdapter = new PlayLoopListAdapter();
        rv_drum_list.setAdapter(bottomAdapter);


        // Loops in the bottom list can be dragged only sideways, and swiping does nothing; the
        // order becomes the playing order sent to the device.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }


            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // Moves the item in the adapter's data as each drag step passes another item.
                bottomAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;

            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //修改list
                selectLoopBeans = bottomAdapter.getData();
                sendLoopData();
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        });
        // Reordering is enabled only when getPlayState() returns 0 at the time the screen opens.
        if (instance.getPlayState() == 0) {
            itemTouchHelper.attachToRecyclerView(rv_drum_list);
        }

        bottomAdapter.setNewData(selectLoopBeans);

        // First build of the top and middle lists, now that every adapter exists.
        updateData();
    }


    /**
     * Empties the slot's loop list, rebuilds the middle list with nothing selected, and sends a
     * four-byte DATA_04 frame: nowPosition, 100, style, and a count of 0.
     */
    private void clearLoopData() {
        selectLoopBeans.clear();
        left3List.clear();
        if (left1Position == 100) {
            PlayLoopBean playLoopBean = new PlayLoopBean();
            String s = getResources().getString(R.string.metronome);
            // The list was cleared just above, so this entry is always unselected with a count of
            // 0.
            playLoopBean.setSelect(!selectLoopBeans.isEmpty());
            playLoopBean.setCount(selectLoopBeans.isEmpty() ? 0 : selectLoopBeans.get(0).getCount());
            playLoopBean.setTitle(s);
            playLoopBean.setPosition(midiPosition);
            playLoopBean.setStylePosition(left1Position);
            left3List.add(playLoopBean);
        } else {
            for (int i = 0; i < 5; i++) {
                //获取有样式的底部
                PlayLoopBean playLoopBean = new PlayLoopBean();
                String s = InitializedEntity.getDrumName(left2Position) +
                        "(" + InitializedEntity.getStyleName(left1Position) + i + ")";
                playLoopBean.setTitle(s);
                // Five patterns per kit, e.g. kit 3 and pattern 2 give position 17.
                playLoopBean.setPosition(left2Position * 5 + i);
                playLoopBean.setStylePosition(left1Position);
                left3List.add(playLoopBean);
            }
        }
        if (left3Adapter != null) {
            left3Adapter.setNewData(left3List);
        }
        bottomAdapter.setNewData(selectLoopBeans);
        left1Adapter.notifyItemChanged(nowPosition);

        List<byte[]> list = new ArrayList<>();
        list.add(ByteUtils.writeToInt8(nowPosition));
        list.add(ByteUtils.writeToInt8(100));
        list.add(ByteUtils.writeToInt8(left1Position));
        list.add(ByteUtils.writeToInt8(0));
        byte[] bytes = ByteUtils.toBytes(list);

        broadcastManager.sendBlueBroadcast(
                (EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xff,
                EnumOptions.DATA_04.getCode(),
                bytes);
    }

    /**
     * Writes the current loops and time signature into the slot, then sends DATA_04: nowPosition,
     * bpm, style, loop count, and then a (pattern or time signature, count) pair per loop. For
     * example, slot 2 at bpm 120 with style 1 and loops 5×4 and 7×2 gives 2,120,1,2,5,4,7,2.
     */
    private void sendLoopData() {
        MyLog.e("sendLoopData");
        // Returns before anything is written while the middle adapter is not yet built during
        // initView.
        if (left3Adapter == null) {
            return;
        }
        newPlayLoopBeans.get(nowPosition).setPlayLoopBeans(selectLoopBeans);
        newPlayLoopBeans.get(nowPosition).setMidiPosition(midiPosition);
        left1Adapter.notifyItemChanged(nowPosition);
        List<byte[]> list = new ArrayList<>();
        list.add(ByteUtils.writeToInt8(nowPosition));
        list.add(ByteUtils.writeToInt8(newPlayLoopBeans.get(nowPosition).getBpm()));
        list.add(ByteUtils.writeToInt8(newPlayLoopBeans.get(nowPosition).getStylePosition()));
        list.add(ByteUtils.writeToInt8(selectLoopBeans.size()));
        for (PlayLoopBean playLoopBean : selectLoopBeans) {
            if (newPlayLoopBeans.get(nowPosition).getStylePosition() == 100) {
                list.add(ByteUtils.writeToInt8(midiPosition));
            } else {
                list.add(ByteUtils.writeToInt8(playLoopBean.getPosition()));
            }
            list.add(ByteUtils.writeToInt8(playLoopBean.getCount()));
        }
        byte[] bytes = ByteUtils.toBytes(list);

        broadcastManager.sendBlueBroadcast(
                (EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xff,
                EnumOptions.DATA_04.getCode(),
                bytes);
    }


    /**
     * Sums the loop counts and multiplies by 60 / bpm * 4, the seconds in one four-beat bar; e.g.
     * bpm 120 and counts 2 and 3 give 5 × 2.0 = 10.
     */
    private int getCount() {
        int bpm = instance.getBpm();
        int time = 0;
        for (PlayLoopBean playLoopBean : selectLoopBeans) {
            time += playLoopBean.getCount();
        }
        // With a bpm of 0 the double becomes infinite and the cast yields Integer.MAX_VALUE, or 0
        // when the sum is also 0.
        return (int) (time * (60.0 / bpm * 4.0));
    }

    /**
     * 注册广播，传入广播数组
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //监听到数据
                if (intent.getAction().equals("PLAY_OR_PAUSE")) {
                    if (intent.getStringExtra("data").equals("0")) {
                        left3List.get(oldPosition).setPlay(false);
                        left3Adapter.notifyItemChanged(oldPosition);
                    }
                }
            }
        });
    }

    /**
     * Same DATA_04 layout as sendLoopData, but an empty list sends nowPosition, 100, 0, 0. Pairs
     * are written only for entries whose isSelect is true, while the count byte holds the full
     * list size.
     */
    private void sendData() {
        List<byte[]> list = new ArrayList<>();
        list.add(ByteUtils.writeToInt8(nowPosition));
        if (selectLoopBeans.isEmpty()) {
            list.add(ByteUtils.writeToInt8(100));
            list.add(ByteUtils.writeToInt8(0));
            list.add(ByteUtils.writeToInt8(0));
        } else {
            list.add(ByteUtils.writeToInt8(newPlayLoopBeans.get(nowPosition).getBpm()));
            list.add(ByteUtils.writeToInt8(newPlayLoopBeans.get(nowPosition).getStylePosition()));
            list.add(ByteUtils.writeToInt8(selectLoopBeans.size()));
            for (PlayLoopBean playLoopBean : selectLoopBeans) {
                if (playLoopBean.isSelect()) {
                    if (newPlayLoopBeans.get(nowPosition).getStylePosition() == 100) {
                        list.add(ByteUtils.writeToInt8(midiPosition));
                    } else {
                        list.add(ByteUtils.writeToInt8(playLoopBean.getPosition()));
                    }
                    list.add(ByteUtils.writeToInt8(playLoopBean.getCount()));
                }
            }
        }
        byte[] bytes = ByteUtils.toBytes(list);

        broadcastManager.sendBlueBroadcast(
                (EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xff,
                EnumOptions.DATA_04.getCode(),
                bytes);
    }

    /**
     * Suffix appended to slot names; any midiPosition outside 0 to 3 gives an empty suffix.
     */
    private String getPlayType() {
        String playType;
        switch (midiPosition) {
            case 0:
                playType = " (2/4)";
                break;
            case 1:
                playType = " (3/4)";
                break;
            case 2:
                playType = " (4/4)";
                break;
            case 3:
                playType = " (6/8)";
                break;
            default:
                playType = "";
        }
        return playType;
    }

    /**
     * Rebuilds the middle and top lists from left1Position, left2Position, midiPosition and
     * selectLoopBeans, and does nothing while instance reports no BLE device.
     */
    private void updateData() {
        //更新底部
        if (instance.getBleDevice() == null) {
            return;
        }
        left3List.clear();
        topList.clear();
        // Metronome mode shows one entry that reflects whether the slot holds a loop and carries
        // its count.
        if (left1Position == 100) {
            //获取节拍器底部
            PlayLoopBean playLoopBean = new PlayLoopBean();
            String s = getResources().getString(R.string.metronome);
            playLoopBean.setSelect(!selectLoopBeans.isEmpty());
            playLoopBean.setCount(selectLoopBeans.isEmpty() ? 0 : selectLoopBeans.get(0).getCount());
            playLoopBean.setTitle(s);
            playLoopBean.setPosition(midiPosition);
            playLoopBean.setStylePosition(left1Position);
            left3List.add(playLoopBean);
            //处于节拍器，获取模板列表并选中最后一项
            for (int i = 0; i < InitializedEntity.style_img().length; i++) {
                StyleBean styleBean = new StyleBean();
                // The last style entry is marked in metronome mode, since the sentinel 100 is not
                // a row index.
                if (i == InitializedEntity.style_img().length - 1) {
                    styleBean.setSelect(true);
                    rv_style.smoothScrollToPosition(i);
                }
                styleBean.setImgIcom(InitializedEntity.style_img()[i]);
                styleBean.setTitle(InitializedEntity.getStyleName(i));
                topList.add(styleBean);
            }

        } else {
            // Drum mode shows the kit's five patterns, and an entry is marked with its count when
            // a selected loop has the same title.
            for (int i = 0; i < 5; i++) {
                //获取有样式的底部
                PlayLoopBean playLoopBean = new PlayLoopBean();
                String s = InitializedEntity.getDrumName(left2Position) +
                        "(" + InitializedEntity.getStyleName(left1Position) + i + ")";
                //判断当前播放列表中是否存在，让被选中的item显示为在播放状态显示的数据
                for (PlayLoopBean bean : selectLoopBeans) {
                    if (bean.getTitle().equals(s)) {
                        playLoopBean.setSelect(true);
                        rv_style.smoothScrollToPosition(i);
                        playLoopBean.setCount(bean.getCount());
                        break;
                    }
                }
                playLoopBean.setTitle(s);
                playLoopBean.setPosition(left2Position * 5 + i);
                playLoopBean.setStylePosition(left1Position);
                left3List.add(playLoopBean);
            }
            //不存在节拍器，获取前面模板
            for (int i = 0; i < InitializedEntity.style_img().length; i++) {
                StyleBean styleBean = new StyleBean();
                // Marks the row whose index equals left1Position.
                if (i == left1Position) {
                    styleBean.setSelect(true);
                }
                styleBean.setImgIcom(InitializedEntity.style_img()[i]);
                styleBean.setTitle(InitializedEntity.getStyleName(i));
                topList.add(styleBean);
            }
        }

        // updateData can run from the radio listener during initView before these adapters exist;
        // left1Adapter is created before bottomAdapter, so it is set here too.
        if (bottomAdapter != null) {
            //更新Adapter
            bottomAdapter.setNewData(selectLoopBeans);
            left1Adapter.notifyItemChanged(nowPosition);
        }
        if (left3Adapter != null) {
            left3Adapter.setNewData(left3List);
            topListAdapter.setNewData(topList);
        }
        MyLog.e(GsonUtils.toJson(selectLoopBeans));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.e(GsonUtils.toJson(newPlayLoopBeans));
        // Tells the device which slot was last edited, stores the slots, and then unregisters the
        // same action array that was registered.
        broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_DRUMMER.getCode() + 128) & 0xff,
                EnumOptions.DATA_07.getCode(),
                ByteUtils.writeToInt8(nowPosition));
        instance.setNewPlayLoopBeans(newPlayLoopBeans);
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * 重写getResources方法，在主线程中重新适配屏幕密度
     */
    @Override
    public Resources getResources() {
        // Density is re-applied only on the main thread, before each resource lookup there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }
        return super.getResources();
    }

    /**
     * Maps 0 to 3 onto the four radio buttons, with any other value falling back to 4/4; a change
     * in the check also runs the group's listener.
     */
    private void setCheck(int style) {
        switch (style) {
            case 0:
                rg_style.check(R.id.rb_24);
                break;
            case 1:
                rg_style.check(R.id.rb_34);
                break;
            case 2:
                rg_style.check(R.id.rb_44);
                break;
            case 3:
                rg_style.check(R.id.rb_68);
                break;
            default:
                rg_style.check(R.id.rb_44);
                break;
        }
    }

}
