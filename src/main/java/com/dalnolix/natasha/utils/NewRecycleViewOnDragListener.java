/*
 * Runs drag and drop between RecyclerViews through static state. startDrag stores the context, the
 * EQManager and InitializedEntity singletons, the callback and the dragged view, then starts a
 * drag that carries a DragData. Drops on views using onDragListener copy a cloud record into a
 * preset slot through handleDragChange. Drops on views using onDragRemoveListener delete the
 * dragged item through handleDragRemove. Both handlers read fields that only startDrag sets, so it
 * must run first, and only one drag is tracked at a time.
 */
package com.dalnolix.natasha.utils;

import android.content.Context;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.MusicTypeAdapter;
import com.dalnolix.natasha.adapter.NewCloudAdapter;
import com.dalnolix.natasha.adapter.NewPresetAdapter;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.utils.EQ.EQManager;

import java.util.ArrayList;
import java.util.List;

public class NewRecycleViewOnDragListener {
    private static final String TAG = "RecycleViewOnDragListener";

    private static View recycle_item_view;
    private static int itemImageResource;
    private static ImageView bg;
    public static View.OnDragListener onDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DRAG_ENDED:
                    // Several views may receive ACTION_DRAG_ENDED; clearing the field means the
                    // alpha is restored only once.
                    if (recycle_item_view != null) {
                        recycle_item_view.setAlpha(1);
                        recycle_item_view = null;
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    handleDragChange(view, dragEvent);
                    break;
            }
            // Returning true for every action keeps the view receiving events for the rest of the
            // drag, including the drop.
            return true;
        }
    };

    private static Context mContext;
    private static InitializedEntity initializedEntity;
    private static DragListenerCallback mDragListenerCallback;

    private static EQManager eqManager;
    public static View.OnDragListener onDragRemoveListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DROP:
                    handleDragRemove(view, dragEvent);
                    break;
            }
            return true;
        }
    };

    public static void startDrag(Context context, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, DragListenerCallback dragListenerCallback) {
        mContext = context;
        initializedEntity = InitializedEntity.getInstance(context);
        eqManager = EQManager.getInstance(mContext);
        recycle_item_view = viewHolder.itemView;

        mDragListenerCallback = dragListenerCallback;


        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(recycle_item_view);
        recycle_item_view.startDrag(null, shadowBuilder, new NewRecycleViewOnDragListener.DragData(recyclerView, viewHolder), View.DRAG_FLAG_OPAQUE);
        // Hidden only after the drag starts, because the shadow is drawn from this view at that
        // moment.
        recycle_item_view.setAlpha(0);
    }

    /**
     * Does nothing when startDrag got no callback.
     */
    private static void updatePosition(int dropPos) {
        if (mDragListenerCallback == null){
            return;
        }
        mDragListenerCallback.call(dropPos);
    }

    //拖动替换
    public static void handleDragChange(View view, DragEvent dragEvent) {
        NewRecycleViewOnDragListener.DragData data = (NewRecycleViewOnDragListener.DragData) dragEvent.getLocalState();
        RecyclerView fromRv = data.recyclerView;

        // Items dragged from rv_music_type cannot replace a slot; the handler returns here without
        // vibration.
        if (fromRv.getId() == R.id.rv_music_type) {
            LogUtils.e("预设不能替换");
            return;
        }

        RecyclerView toRv = view instanceof RecyclerView ? (RecyclerView) view : null;
        if (toRv != null) {
            // The drop point picks the target slot, and dropping on a gap between items ends the
            // handler.
            View toItemView = toRv.findChildViewUnder(dragEvent.getX(), dragEvent.getY());
            if (toItemView == null)
                return;
            int fromPos = data.viewHolder.getAdapterPosition();
            int toPos = toRv.getChildLayoutPosition(toItemView);
            if (fromPos >= 0 && toPos >= 0) {
                try {
                    //接收数据
                    NewPresetAdapter newPresetAdapter = (NewPresetAdapter) toRv.getAdapter();
                    RecyclerView rvMusicType = data.recyclerView;
                    if (rvMusicType == toRv){
                        return;
                    }

                    NewCloudAdapter newCloudAdapter = (NewCloudAdapter) data.recyclerView.getAdapter();
                    List<CloudBean.ResultBean.RecordsBean> musicData = (List<CloudBean.ResultBean.RecordsBean>) newCloudAdapter.getData();
                    CloudBean.ResultBean.RecordsBean recordsBean = musicData.get(fromPos);

                    String musicJson = recordsBean.getJson();
                    musicJson.replaceAll("\\n", "");
                    //转化为接收的数据
                    try {
                        // JSON that does not parse shows a toast before either list is changed.
                        CustomBean customBean = GsonUtils.fromJson(musicJson, CustomBean.class);
                        customBean.setCloudID(String.valueOf(recordsBean.getId()));
                        customBean = CustomBean.updateCustomBean(customBean);
                        customBean.setSelect(true);

                        List<CustomBean> customBeans = (List<CustomBean>) newPresetAdapter.getData();
                        // Every selected preset is deselected, and oldPosition ends at the last
                        // one found, or 0 if none was selected. Example: selection at 2, drop on 4
                        // refreshes rows 2 and 4, and the callback gets 4.
                        int oldPosition = 0;
                        for (int i = 0; i < customBeans.size(); i++) {
                            if (customBeans.get(i).isSelect()) {
                                customBeans.get(i).setSelect(false);
                                oldPosition = i;
                            }
                        }
                        // Overwrites the preset at toPos instead of inserting a new one.
                        customBeans.set(toPos, customBean);
                        newPresetAdapter.notifyItemChanged(oldPosition);
                        newPresetAdapter.notifyItemChanged(toPos);
                        newCloudAdapter.notifyItemChanged(fromPos);
                        updatePosition(toPos);

                    } catch (Exception e) {
                        //出现错误
                        ToastUtils.showShort(mContext.getResources().getString(R.string.json_error));
                    }


                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }


                //震动提示
                VibratorUtils vibratorUtils = new VibratorUtils(mContext);
                vibratorUtils.vibrate();
            }
        }
    }

    /**
     * Removes the dragged item from its MusicTypeAdapter and keeps the stored selection index in
     * step. With oldPosition 5, removing 2 makes it 4, removing 5 sets it to -1, and removing 7
     * leaves it at 5. Any exception is swallowed, which silently skips the vibration and the
     * EQManager save.
     */
    public static void handleDragRemove(View view, DragEvent dragEvent) {
        NewRecycleViewOnDragListener.DragData data = (NewRecycleViewOnDragListener.DragData) dragEvent.getLocalState();
        RecyclerView fromRv = data.recyclerView;
        // Outside the try, so a failure resolving the id's resource name is not caught here.
        String packageName = fromRv.getResources().getResourceName(fromRv.getId());
        try {
            MusicTypeAdapter adapter = (MusicTypeAdapter) fromRv.getAdapter();
            int fromPos = data.viewHolder.getAdapterPosition();
            adapter.getData().remove(fromPos);
            adapter.notifyItemRemoved(fromPos);

            int oldPosition = adapter.getOldPosition();
            if (oldPosition > -1) {
                if (fromPos < oldPosition) {//来源位置小于原来的位置，应该将位置值减[原来的存着的位置值]
                    oldPosition--;
                    adapter.setOldPosition(oldPosition);
                } else if (fromPos == oldPosition) {//当前就是选中的位置
                    adapter.setOldPosition(-1);
                }
            }

            //震动提示
            VibratorUtils vibratorUtils = new VibratorUtils(mContext);
            vibratorUtils.vibrate();

            eqManager.setCustomEQList((ArrayList) adapter.getData());

        } catch (Exception e) {
        }
        Log.e(TAG, "handleDragRemove: " + packageName);
    }

    /**
     * Receives the preset slot that a successful replace drop filled.
     */
    public interface DragListenerCallback {
        void call(int dropPos);
    }

    /**
     * Local state of a drag, holding the source list and the dragged holder, which both drop
     * handlers read back.
     */
    public static class DragData {
        public RecyclerView recyclerView;
        public RecyclerView.ViewHolder viewHolder;

        public DragData(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            this.recyclerView = recyclerView;
            this.viewHolder = holder;
        }
    }
}
