/*
 * Handles dragging an item from a cloud-preset list onto a slot of a local preset list, replacing
 * that slot with the parsed cloud preset. startDrag must run first: it fills the static fields
 * that the shared onDragListener and handleDragChange later read, and it hides the dragged row. On
 * drop, handleDragChange converts the cloud record's JSON into a CustomBean, makes it the only
 * selected preset, refreshes both adapters and reports the new index through the callback. When
 * the drag ends, the hidden row is made visible again whether or not a drop happened.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.NewCloudAdapter;
import com.dalnolix.natasha.adapter.NewPresetAdapter;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.VibratorUtils;

import java.util.List;

public class ReplaceOnDragListener {
    private static View recycle_item_view;
    private static Context mContext;
    private static DragListenerCallback mDragListenerCallback;
    /**
     * Returning true for every action keeps this view receiving the rest of the drag's events,
     * including the drop.
     */
    public static View.OnDragListener onDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DROP: //松开手指
                    handleDragChange(view, dragEvent);
                    break;
                case DragEvent.ACTION_DRAG_ENDED: //拖拽结束
                    // Restores the row hidden by startDrag; clearing the field stops a later
                    // drag-end from touching a recycled view.
                    if (recycle_item_view != null) {
                        recycle_item_view.setAlpha(1);
                        recycle_item_view = null;
                    }
                    break;
            }
            return true;
        }
    };

    private static InitializedEntity initializedEntity;
    private static EQManager eqManager;

    public static void startDrag(Context context, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, DragListenerCallback dragListenerCallback) {
        mContext = context;
        initializedEntity = InitializedEntity.getInstance(mContext);
        eqManager = EQManager.getInstance(mContext);
        recycle_item_view = viewHolder.itemView;
        mDragListenerCallback = dragListenerCallback;
        View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(recycle_item_view);
        // The DragData local state carries the source list and holder to the drop handler in the
        // same process.
        recycle_item_view.startDrag( null, dragShadowBuilder, new DragData(recyclerView, viewHolder), 1<<9);
        // The row becomes invisible while only its shadow follows the finger.
        recycle_item_view.setAlpha(0);
    }

    private static void updatePosition(int toPosition) {
        // A null callback just skips the notification.
        if (mDragListenerCallback == null) {
            return;
        }
        mDragListenerCallback.call(toPosition);
    }

    public static void handleDragChange(View draging_item_view, DragEvent dragEvent) {
        DragData dragData = (DragData) dragEvent.getLocalState();
        RecyclerView fromRecycler = dragData.recyclerView;
        // Drags that start in the rv_music_type list are rejected before any lookup.
        if (fromRecycler.getId() == R.id.rv_music_type) {
            LogUtils.e("预设不能替换");
            return;
        }
        // Only a drop onto a RecyclerView can be a target; a drop anywhere else does nothing.
        RecyclerView toRecycler = draging_item_view instanceof RecyclerView ? (RecyclerView) draging_item_view : null;
        if (toRecycler == null) return;
        View targetItem = toRecycler.findChildViewUnder(dragEvent.getX(), dragEvent.getY());
        if (targetItem == null) return;

        int position = dragData.viewHolder.getAdapterPosition();
        int newPosition = toRecycler.getChildLayoutPosition(targetItem);
        // A negative position means the source holder or target child has no adapter position, so
        // nothing is replaced.
        if (position < 0 || newPosition < 0) return;
        try {
            // A target adapter of another type throws here; the outer catch logs it and the
            // vibration still runs.
            NewPresetAdapter mNewPresetAdapter = ((NewPresetAdapter) toRecycler.getAdapter());
            // A drop back onto the source list returns before the vibration.
            if (fromRecycler == toRecycler) {
                return;
            }
            NewCloudAdapter mNewCloudAdapter = (NewCloudAdapter) fromRecycler.getAdapter();
            CloudBean.ResultBean.RecordsBean recordsBean = mNewCloudAdapter.getData().get(position);
            String cloudJson = recordsBean.getJson();
            cloudJson.replaceAll("\\n", "");
            try {
                CustomBean customBean = GsonUtils.fromJson(cloudJson, CustomBean.class);
                customBean.setCloudID(String.valueOf(recordsBean.getId()));
                customBean = CustomBean.updateCustomBean(customBean);
                customBean.setSelect(true);

                List<CustomBean> newPresetAdapterData = mNewPresetAdapter.getData();

                // If no preset was selected, item 0 is refreshed as the old selection; with
                // several selected, the last index wins.
                int originalSelectPosition = 0;
                for (int i = 0; i < newPresetAdapterData.size(); i++) {
                    if (newPresetAdapterData.get(i).isSelect()) {
                        newPresetAdapterData.get(i).setSelect(false);
                        originalSelectPosition = i;
                    }
                }
                // The dropped preset overwrites the target slot instead of being inserted, so the
                // list length stays the same.
                newPresetAdapterData.set(newPosition, customBean);
                mNewPresetAdapter.notifyItemChanged(originalSelectPosition);
                mNewPresetAdapter.notifyItemChanged(newPosition);

                mNewCloudAdapter.notifyItemChanged(position);
                updatePosition(newPosition);
            } catch (Exception e) {
                // Any failure while parsing or updating the bean shows a JSON error toast and
                // skips the adapter updates.
                ToastUtils.showShort(mContext.getResources().getString(R.string.json_error));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // Runs after a completed or failed replacement, but not after any of the early returns
        // above.
        VibratorUtils vibratorUtils = new VibratorUtils(mContext);
        vibratorUtils.vibrate();
    }

    public interface DragListenerCallback {

        void call(int newPosition);
    }

    public static class DragData {
        public RecyclerView recyclerView;
        public RecyclerView.ViewHolder viewHolder;

        public DragData(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            this.recyclerView = recyclerView;
            this.viewHolder = viewHolder;
        }
    }
}
