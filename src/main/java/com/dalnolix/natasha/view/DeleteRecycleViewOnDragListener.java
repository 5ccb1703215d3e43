/*
 * Static helper that drives drag-and-drop over a list of effect slots (PedalsBean items).
 * startDrag begins a platform drag that carries a DragData, and the two public OnDragListener
 * fields react to its events. Dropping on a RecyclerView swaps two slots, and dropping on the
 * remove area blanks the dragged slot. Both then rebuild the current preset's effect order, store
 * it back in InitializedEntity and broadcast it with the preset index. startDrag must run before
 * either handler, because it fills the shared static context, singletons, version, dragged view
 * and callback that the handlers read.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.adapter.NewCustomAdapter;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.VibratorUtils;

import java.util.List;

/**
 * 对拖动效果分发到响应类的侦听器
 */
public class DeleteRecycleViewOnDragListener {

    /**
     * Filled by startDrag together with the three singletons below; the drop handlers read them
     * and depend on startDrag having run first.
     */
    private static Context mContext;
    private static final String TAG = "DeleteRecycleViewOnDragListener";
    private static InitializedEntity initializedEntity;
    private static EQManager eqManager;
    private static BroadcastManager broadcastManager;

    /**
     * Set by each startDrag; 17 or above makes both handlers pack 12 effect types for the device,
     * and anything lower packs 8.
     */
    public static int version ;

    /**
     * 开始拖动列表子项时要传递给拖动事件侦听器的数据
     */
    public static class DragData {
        public RecyclerView recyclerView;
        public RecyclerView.ViewHolder viewHolder;

        public DragData(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            this.recyclerView = recyclerView;
            this.viewHolder = viewHolder;
        }
    }

    public interface DragListenerCallback {
        void call(boolean visible);
    }

    /**
     * Item view being dragged; it is hidden during the drag and cleared once ACTION_DRAG_ENDED
     * shows it again.
     */
    private static View recycle_item_view;
    private static DragListenerCallback mDragListenerCallback;

    /**
     * The DragData built here travels as the drag's local state, which the listeners read back
     * through getLocalState; no ClipData is attached. The version given here stays in effect until
     * the next startDrag.
     */
    public static void startDrag(Context context, RecyclerView recyclerView,
                                 RecyclerView.ViewHolder viewHolder,
                                 DragListenerCallback dragListenerCallback,int version) {
        mContext = context;
        initializedEntity = InitializedEntity.getInstance(mContext);
        eqManager = EQManager.getInstance(mContext);
        broadcastManager = BroadcastManager.getInstance(mContext);

        DeleteRecycleViewOnDragListener.version = version;
        recycle_item_view = viewHolder.itemView;
        mDragListenerCallback = dragListenerCallback;
        // 指定隐藏要拖动的物品。
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(recycle_item_view);
        // 启动 drag
        recycle_item_view.startDrag(
                null,           // 要拖动的数据
                shadowBuilder,  // 用于录制drag的图像阴影
                new DragData(recyclerView,viewHolder), // 传递给侦听器回调方法的其他本地状态数据
                View.DRAG_FLAG_OPAQUE); // 标志

        // Full transparency leaves only the drag shadow visible; ACTION_DRAG_ENDED sets alpha back
        // to 1.
        recycle_item_view.setAlpha(.0f);

    }

    private static ImageView bg;

    private static int itemImageResource;

    /**
     * 切换移除条的显示与隐藏
     *
     * @param event
     * @param visible
     */
    private static void switchRemoveBar(DragEvent event, boolean visible) {
        // Without a callback the remove bar is neither shown nor hidden.
        if (mDragListenerCallback == null)
            return;

        // A request to show the bar becomes a hide when the item cannot be removed; isCanRemove
        // returns true for every event, so a show request always passes through.
        if (visible) {
            if (!isCanRemove(event)) {
                mDragListenerCallback.call(false);
                return;
            }
        }

        mDragListenerCallback.call(visible);
    }


    //----------------------------------------------------------------------------------------------
    // 侦听器
    //----------------------------------------------------------------------------------------------

    public static View.OnDragListener onDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            int action = dragEvent.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // 拖动开始时显示移除条
                    switchRemoveBar(dragEvent, true);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // 释放时交换源和目标位置
                    handleDragChange(view, dragEvent);

                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // 拖动结束，恢复被拖动项的显示

                    if (recycle_item_view != null) {
                        recycle_item_view.setAlpha(1.0f);
                        // ACTION_DRAG_ENDED reaches every view that accepted the drag, so clearing
                        // the reference makes the restore run only once per drag.
                        recycle_item_view = null;
                    }

                    // 隐藏取除指示器
                    switchRemoveBar(dragEvent, false);
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;

            }

            // Returning true, including for ACTION_DRAG_STARTED, keeps this view in the drag, so
            // it receives the later ACTION_DROP and ACTION_DRAG_ENDED events.
            return true;
        }
    };

    /**
     * 交换拖动项与目标项的位置，并把新的效果顺序发送到设备
     * @param targetView
     * @param dragEvent
     */
    public static void handleDragChange(View targetView, DragEvent dragEvent) {
        // The local state is the DragData from startDrag; a drag started with other local state
        // fails this cast.
        DragData dragData = ((DragData) dragEvent.getLocalState());

        RecyclerView rvSrc = dragData.recyclerView;

        // 目标视图必须是 RecyclerView
        RecyclerView rvTarget = (targetView instanceof RecyclerView ? ((RecyclerView)targetView) : null);
        // Drops on any other kind of view do nothing, not even a vibration.
        if (rvTarget == null) {
            return;
        }

        // 防止目标CustomAdapterView和目标CustomAdapterView位置不对齐时的IndexOutOfBounds
        View childTarget = rvTarget.findChildViewUnder(dragEvent.getX(), dragEvent.getY());
        // No child under the drop point, such as a gap between items, means there is no target
        // slot, so the drop is ignored.
        if (childTarget == null)
            return;

        // 交换源和目标位置的数据，并振动手机
        // 通知CustomAdapter 项目已更改（可选动画）
        int indexSrc = dragData.viewHolder.getAdapterPosition();
        // The source index is the dragged holder's adapter position and the destination is the
        // layout position of the child under the pointer; both index the target adapter's list.
        int indexDest =  rvTarget.getChildLayoutPosition(childTarget);
        // A negative value is RecyclerView.NO_POSITION, which occurs when the holder is no longer
        // bound or a layout is pending.
        if (indexSrc < 0 || indexDest < 0)
            return;

        try {
            NewCustomAdapter adapter = (NewCustomAdapter) rvTarget.getAdapter();
            // Dropping an item onto its own slot leaves the data untouched and skips the
            // vibration, because this return leaves the method.
            if (indexSrc == indexDest) return;
            CustomBean.PedalsBean currentEffBean = adapter.getData().get(indexSrc);
            CustomBean.PedalsBean toEffBean = adapter.getData().get(indexDest);
            // The swap edits the adapter's list in place, and that same list object becomes the
            // preset's pedal list below. Example: with slots [A, B, C], dragging index 0 onto
            // index 2 gives [C, B, A] and redraws rows 0 and 2.
            adapter.getData().set(indexSrc, toEffBean);
            adapter.getData().set(indexDest, currentEffBean);
            adapter.notifyItemChanged(indexSrc);//刷新Item
            adapter.notifyItemChanged(indexDest);//刷新Item

            StringBuilder mStringBuilder = new StringBuilder();
            List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
            // getPresetIndex selects the preset being edited; that CustomBean is changed in place,
            // so writing allEffectData back below stores the edit.
            CustomBean customBean = allEffectData.get(initializedEntity.getPresetIndex());
            List<CustomBean.PedalsBean> data = adapter.getData();
            // Each effect type is appended with no separator, so types 3, 0 and 12 give "3012".
            for (CustomBean.PedalsBean pedalsBean : adapter.getData()) {
                mStringBuilder.append(pedalsBean.getEffeType());
            }
            customBean.setPedals(data);
            customBean.setEffectSequence(mStringBuilder.toString());
            byte[] bytes1;
            // Slots are read by fixed index, 0 to 11 or 0 to 7. A list with fewer entries throws,
            // the catch swallows it, and nothing is stored or sent even though the adapter already
            // shows the swap.
            if (version >= 17) {
                bytes1 = ByteUtils.intToByte(customBean.getPedals().get(0).getEffeType(), customBean.getPedals().get(1).getEffeType(),
                        customBean.getPedals().get(2).getEffeType(),
                        customBean.getPedals().get(3).getEffeType(), customBean.getPedals().get(4).getEffeType(), customBean.getPedals().get(5).getEffeType(),
                        customBean.getPedals().get(6).getEffeType(), customBean.getPedals().get(7).getEffeType(), customBean.getPedals().get(8).getEffeType(),
                        customBean.getPedals().get(9).getEffeType(), customBean.getPedals().get(10).getEffeType(),
                        customBean.getPedals().get(11).getEffeType());
            } else {
                bytes1 = ByteUtils.intToByte(customBean.getPedals().get(0).getEffeType(), customBean.getPedals().get(1).getEffeType(),
                        customBean.getPedals().get(2).getEffeType(),
                        customBean.getPedals().get(3).getEffeType(), customBean.getPedals().get(4).getEffeType(), customBean.getPedals().get(5).getEffeType(),
                        customBean.getPedals().get(6).getEffeType(), customBean.getPedals().get(7).getEffeType());

            }

            initializedEntity.setAllEffectData(allEffectData);
            MyLog.e(GsonUtils.toJson(allEffectData));
            // Because + binds before &, the command is (code + 128) & 0xff, which keeps it within
            // one byte: a code of 5 gives 133 and a code of 200 gives 72. The payload is the
            // preset index as one byte, followed by the packed effect types.
            broadcastManager.sendBlueBroadcast(
                    EnumControl.DEVICE_PRESET.getCode() + 128 & 0xff,
                    EnumOptions.PRESET_POSITION.getCode(),
                    new byte[][]{
                            // 索引号
                            ByteUtils.writeToInt8(customBean.getPresetIndex()),
                            bytes1
                    });

        }catch (Exception e){}

        // This runs after the try, so it vibrates whether or not the device update succeeded, but
        // not after the early returns above.
        VibratorUtils vibratorUtils = new VibratorUtils(mContext);
        vibratorUtils.vibrate();
    }

    /**
     * 指定删除项
     * @param v
     * @param dragEvent
     */
    public static void handleDragRemove(View v, DragEvent dragEvent) {
        DragData source = ((DragData) dragEvent.getLocalState());

        RecyclerView rvSrc = source.recyclerView;
        // The resource name is used only for the log line at the end of the method.
        String resourceName = rvSrc.getResources().getResourceName(rvSrc.getId());
        try {
            NewCustomAdapter adapter = (NewCustomAdapter) rvSrc.getAdapter();
            // Unlike handleDragChange, the drop position is ignored: the dragged slot is the one
            // cleared, wherever it lands on the remove area.
            int indexSrc = source.viewHolder.getAdapterPosition();
            if (!isCanRemove(dragEvent)) {
                return;
            }

            // The slot is replaced, not removed, so the list keeps its length and the fixed-index
            // packing below still finds its 8 or 12 entries. Example: dropping B from [A, B, C]
            // gives [A, empty, C].
            adapter.getData().set(indexSrc, new CustomBean.PedalsBean());
            adapter.notifyItemChanged(indexSrc);//刷新Item

            // The sequence is built after the blanking, so the cleared slot contributes whatever
            // effect type a new PedalsBean reports.
            StringBuilder mStringBuilder = new StringBuilder();
            for (CustomBean.PedalsBean pedalsBean : adapter.getData()) {
                mStringBuilder.append(pedalsBean.getEffeType());
            }
            List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
            CustomBean customBean = allEffectData.get(initializedEntity.getPresetIndex());
            adapter.getData().set(indexSrc, new CustomBean.PedalsBean());
            customBean.setPedals(adapter.getData());
            customBean.setEffectSequence(mStringBuilder.toString());
            MyLog.e(customBean.getPedals().size()+"=--");
            byte[] bytes1 ;
            if(version>=17){
                bytes1= ByteUtils.intToByte(customBean.getPedals().get(0).getEffeType(), customBean.getPedals().get(1).getEffeType(),
                        customBean.getPedals().get(2).getEffeType(),
                        customBean.getPedals().get(3).getEffeType(),customBean.getPedals().get(4).getEffeType(),customBean.getPedals().get(5).getEffeType(),
                        customBean.getPedals().get(6).getEffeType(),customBean.getPedals().get(7).getEffeType(),customBean.getPedals().get(8).getEffeType(),
                        customBean.getPedals().get(9).getEffeType(),customBean.getPedals().get(10).getEffeType(),customBean.getPedals().get(11).getEffeType());
            }else {
                bytes1= ByteUtils.intToByte(customBean.getPedals().get(0).getEffeType(), customBean.getPedals().get(1).getEffeType(),
                        customBean.getPedals().get(2).getEffeType(),
                        customBean.getPedals().get(3).getEffeType(),customBean.getPedals().get(4).getEffeType(),customBean.getPedals().get(5).getEffeType(),
                        customBean.getPedals().get(6).getEffeType(),customBean.getPedals().get(7).getEffeType());
            }

            initializedEntity.setAllEffectData(allEffectData);
                MyLog.e(GsonUtils.toJson(allEffectData));
            broadcastManager.sendBlueBroadcast(
                    EnumControl.DEVICE_PRESET.getCode()+128&0xff,
                    EnumOptions.PRESET_POSITION.getCode(),
                    new byte[][]{
                            // 索引号
                            ByteUtils.writeToInt8(customBean.getPresetIndex()),
                            bytes1
                    });
            // Vibration sits inside the try, so a failed update gives no feedback; the exception
            // message is only logged.
            VibratorUtils vibratorUtils = new VibratorUtils(mContext);
            vibratorUtils.vibrate();
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }

        Log.e(TAG, "handleDragRemove: "+resourceName );
    }

    /**
     * 检查当前拖动的项目是否可以删除
     * @param dragEvent
     * @return
     */
    private static boolean isCanRemove(DragEvent dragEvent) {
        // Every drag currently counts as removable, for both showing the remove bar and handling a
        // drop on it.
        return true;
    }



    /**
     * 删除区域侦听器
     */
    public static View.OnDragListener onDragRemoveListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            // Only the drop matters here; returning true for every action keeps the remove area
            // receiving events for the whole drag.
            if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
                handleDragRemove(view, dragEvent);
            }

            return true;
        }
    };
}
