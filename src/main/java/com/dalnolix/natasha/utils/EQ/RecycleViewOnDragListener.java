/*
 * Handles drag-and-drop of equalizer entries shown in RecyclerViews: a drop on a list swaps two
 * entries, and a drop on the removal area deletes the dragged entry. startDrag must run first,
 * because it stores the context, managers, dragged item view and callback in static fields and
 * starts a drag whose local state is a DragData holding the source list and holder. onDragListener
 * shows or hides the removal bar through the callback and swaps on drop, while
 * onDragRemoveListener deletes on drop. Each handler first treats the adapter as MusicTypeAdapter
 * and, if anything in that path throws, redoes the work for NewMusicTypeAdapter; results are saved
 * through EQManager and InitializedEntity.
 */
package com.dalnolix.natasha.utils.EQ;

import android.content.Context;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.MusicTypeAdapter;
import com.dalnolix.natasha.adapter.NewMusicTypeAdapter;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.VibratorUtils;

import java.util.ArrayList;
import java.util.Locale;

import util.Config;

public class RecycleViewOnDragListener {
    /**
     * These static fields describe one drag at a time: startDrag fills them and the listeners read
     * them during the drag's events.
     */
    private static EQManager eqManager;
    private static InitializedEntity initializedEntity;
    private static final String TAG = "RecycleViewOnDragListener";
    private static DragListenerCallback mDragListenerCallback;
    /**
     * Background resource id read from the item's bg tag in startDrag and put back on
     * ACTION_DRAG_ENDED.
     */
    private static int itemImageResource = 0;
    private static ImageView bg;
    private static View recycle_item_view;
    private static Context mContext;

    /**
     * Returning true for every action, ACTION_DRAG_STARTED included, keeps this view receiving the
     * later events of the drag, including ACTION_DROP and ACTION_DRAG_ENDED.
     */
    public static View.OnDragListener onDragListener = new View.OnDragListener() {
        /**
         * @return true 表示事件已消费
         */
        @Override
        public boolean onDrag(View view, DragEvent event) {
            int dragEvent = event.getAction();
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // ACTION_DRAG_STARTED reaches every view that has a drag listener;
                    // switchRemoveBar asks for the bar only when the dragged entry may be removed.
                    switchRemoveBar(event, true);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // ACTION_DRAG_ENDED can arrive at several listening views; the first one
                    // restores the item and clears the field, so the others skip this block.
                    if (recycle_item_view != null) {
                        // 恢复拖动前的背景
                        ((ImageView) recycle_item_view.findViewById(R.id.bg)).setImageResource(itemImageResource);
                        recycle_item_view.setAlpha(1.0f);
                        recycle_item_view = null;
                    }
                    // The bar is hidden once the drag ends, whether or not a drop happened.
                    switchRemoveBar(event, false);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    //进入移动
                    break;
                case DragEvent.ACTION_DROP:
                    //进入结束
                    handleDragChange(view, event);
                    break;
            }
            return true;
        }
    };
    /**
     * Set on the removal area; only ACTION_DROP does work here, and returning true is what lets
     * the drop event reach this view.
     */
    public static View.OnDragListener onDragRemoveListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            int dragEvent = event.getAction();
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    //进入移动
                    break;
                case DragEvent.ACTION_DROP:
                    //进入结束
                    handleDragRemove(view, event);
                    break;
            }
            return true;
        }
    };

    /**
     * The holder's bg view must carry an Integer tag with its background resource, or the unboxing
     * cast fails before any drag starts.
     */
    public static void startDrag(Context mContext, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, DragListenerCallback mDragListenerCallback) {
        RecycleViewOnDragListener.mContext = mContext;
        initializedEntity = InitializedEntity.getInstance(mContext);
        eqManager = EQManager.getInstance(mContext);
        recycle_item_view = viewHolder.itemView;
        RecycleViewOnDragListener.mDragListenerCallback = mDragListenerCallback;
        bg = (ImageView) recycle_item_view.findViewById(R.id.bg);
        // 背景资源id保存在tag中，拖动结束时恢复
        itemImageResource = (int) bg.getTag();
        bg.setImageResource(R.mipmap.preset_selected);
        View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(recycle_item_view);
        // The DragData passed as local state is what getLocalState returns in the listeners, which
        // read the source list and holder from it.
        recycle_item_view.startDrag(null, dragShadowBuilder, new DragData(recyclerView, viewHolder), 512/*View.DRAG_FLAG_OPAQUE*/);
        // The shadow is drawn from the item view during startDrag, so hiding the view afterwards
        // leaves only the shadow visible; ACTION_DRAG_ENDED sets alpha back to 1.
        recycle_item_view.setAlpha(0);
    }

    /**
     * 预设模式、已选中或名称在不可删除列表中的item不能删除
     */
    private static boolean isCanRemove(DragEvent event) {
        // The MusicTypeAdapter path is tried first, and any exception there falls back to the
        // NewMusicTypeAdapter path; only the first path lowercases the name with Locale.ROOT
        // before comparing it with Config.DONE_REMOVE_EQNAME.
        DragData dragData = (DragData) event.getLocalState();
        RecyclerView recyclerView = dragData.recyclerView;
        try {
            MusicTypeAdapter adapter = (MusicTypeAdapter) recyclerView.getAdapter();
            int position = dragData.viewHolder.getAdapterPosition();
            EQEntity eqEntity = adapter.getData().get(position);
            String eqName = eqEntity.getName().toLowerCase(Locale.ROOT);
            if (adapter.getModeType() == "preset" || eqEntity.isSelected())
                return false;
            for (int i = 0; i < Config.DONE_REMOVE_EQNAME.length; i++) {
                if (eqName.equals(Config.DONE_REMOVE_EQNAME[i])) {
                    return false;
                }
            }
        } catch (Exception e) {
            NewMusicTypeAdapter adapter = (NewMusicTypeAdapter) recyclerView.getAdapter();
            int position = dragData.viewHolder.getAdapterPosition();
            CustomBean eqEntity = adapter.getData().get(position);
            String eqName = eqEntity.getPresetName();
            if (adapter.getModeType().equals("preset") || eqEntity.isSelect())
                return false;
            for (int i = 0; i < Config.DONE_REMOVE_EQNAME.length; i++) {
                if (eqName.equals(Config.DONE_REMOVE_EQNAME[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 开启删除bar
     */
    private static void switchRemoveBar(DragEvent event, boolean switchOn) {
        // With no callback registered, the bar is never shown.
        if (mDragListenerCallback == null) return;
        // A non-removable entry sends false even at drag start, so the bar stays hidden for that
        // drag.
        if (switchOn && !isCanRemove(event)) {
            mDragListenerCallback.call(false);
        } else {
            mDragListenerCallback.call(switchOn);
        }
    }

    /**
     * @param recyclerView view增加过拖动
     * @param event        DragEvent.ACTION_DROP事件
     */
    public static void handleDragChange(View recyclerView, DragEvent event) {
        // An entry is swapped with the one under the drop point. Example: dragging position 1 onto
        // position 3 of the same list exchanges the two entries, but their persetNo and UUID
        // values stay with positions 1 and 3.
        DragData dragData = (DragData) event.getLocalState();
        RecyclerView originRecyclerView = dragData.recyclerView;
        RecyclerView recyclerView2;
        float x = event.getX(), y = event.getY();
        MusicTypeAdapter targetAdapter = null;
        MusicTypeAdapter originAdapter = null;
        RecyclerView toRecyclerView = recyclerView instanceof RecyclerView
                ? (RecyclerView) recyclerView : null;
        // Drops onto a view that is not a RecyclerView, or onto a gap with no child under the
        // point, are ignored.
        if (toRecyclerView == null) return;
        View overChild = toRecyclerView.findChildViewUnder(x, y);
        if (overChild == null) return;
        int fromPos = dragData.viewHolder.getAdapterPosition();
        int toPos = toRecyclerView.getChildLayoutPosition(overChild);
        // A negative position means the holder or child has no valid place in the adapter, so
        // nothing is swapped.
        if (fromPos < 0 || toPos < 0) return;
        try {
            //目标recyclerView
            recyclerView2 = toRecyclerView;
            // In custom mode, position 0 is fixed: nothing may be dropped on it, and within the
            // same list it cannot be dragged away.
            targetAdapter = (MusicTypeAdapter) toRecyclerView.getAdapter();
            /*控制range插入的位置*/
            if (targetAdapter.getModeType() == "custom" && (toPos == 0 || (originRecyclerView == toRecyclerView && fromPos == 0)))
                return;

            if (originRecyclerView == recyclerView2) {
                //相同RecyclerView拖动
                if (fromPos == toPos) return;
                //预设列表不允许交换
                else if (targetAdapter.getModeType() == "preset")
                    return;
                // Same-list drops reach this point only when the positions differ and the list is
                // not in preset mode.
                EQEntity originEntity = targetAdapter.getData().get(fromPos); //被拖动的实体
                int fromPersetNo = originEntity.getPersetNo();
                String fromUUID = originEntity.getUUID();
                EQEntity toEntity = targetAdapter.getData().get(toPos);
                int toPersetNo = toEntity.getPersetNo();
                String toUUID = toEntity.getUUID();
                // Numbers and UUIDs are exchanged before the entries trade places, so each slot
                // keeps its own persetNo and UUID.
                originEntity.setPersetNo(toPersetNo);
                originEntity.setUUID(toUUID);
                toEntity.setPersetNo(fromPersetNo);
                toEntity.setUUID(fromUUID);
                targetAdapter.getData().set(fromPos, toEntity);
                targetAdapter.getData().set(toPos, originEntity);
                // If the selected entry moved, the adapter's oldPosition follows it to its new
                // index and it is saved again as the current EQ.
                if (toEntity.isSelected()) {
                    targetAdapter.setOldPosition(fromPos);
                    eqManager.setCurrentEQ(toEntity);
                    eqManager.saveEQParams();
                } else if (originEntity.isSelected()) {
                    targetAdapter.setOldPosition(toPos);
                    eqManager.setCurrentEQ(originEntity);
                    eqManager.saveEQParams();
                }
                targetAdapter.notifyItemChanged(fromPos);
                targetAdapter.notifyItemChanged(toPos);

            } else {
                //不同RecyclerView拖动fromRecyclerView
                originAdapter = (MusicTypeAdapter) dragData.recyclerView.getAdapter();
                //如果fromRecyclerView的位置是预设的item ,则不允许进行拖动
                if (originAdapter.getModeType() == "custom" && fromPos == 0)
                    return;
                // A value of -1 means that list has no selection; any selection in either list is
                // cleared before the swap chooses a new one.
                int fromOldPostion = originAdapter.getOldPosition();
                int toOldPosition = targetAdapter.getOldPosition();
                if (fromOldPostion > -1) {
                    originAdapter.getData().get(fromOldPostion).setSelected(false);
                    originAdapter.notifyItemChanged(fromOldPostion);
                }
                if (toOldPosition > -1) {
                    targetAdapter.getData().get(toOldPosition).setSelected(false);
                    targetAdapter.notifyItemChanged(toOldPosition);
                }
                EQEntity originEntity = originAdapter.getData().get(fromPos); //被拖动的实体
                int fromPersetNo = originEntity.getPersetNo();
                String fromUUID = originEntity.getUUID();
                EQEntity toEntity = targetAdapter.getData().get(toPos);
                int toPersetNo = toEntity.getPersetNo();
                String toUUID = toEntity.getUUID();

                originEntity.setPersetNo(toPersetNo);
                originEntity.setUUID(toUUID);
                toEntity.setPersetNo(fromPersetNo);
                toEntity.setUUID(fromUUID);
                // After the exchange, toEntity holds the dragged entry's old persetNo. Example: if
                // the dragged entry had persetNo 2, toEntity now has 2 and becomes selected at
                // fromPos in the origin list; with a value of 0 or less, the dragged entry is
                // selected at toPos in the target list instead.
                if (toEntity.getPersetNo() > 0) {
                    toEntity.setSelected(true);
                    originAdapter.setOldPosition(fromPos);
                    targetAdapter.setOldPosition(-1);
                    eqManager.setCurrentEQ(toEntity);
                    initializedEntity.setEQPresetMode(toEntity.getPersetNo());
                    eqManager.saveAllEQParams(toEntity);
                } else {
                    originEntity.setSelected(true);
                    targetAdapter.setOldPosition(toPos);
                    originAdapter.setOldPosition(-1);
                    initializedEntity.setEQPresetMode(originEntity.getPersetNo());
                    eqManager.setCurrentEQ(originEntity);
                    eqManager.saveAllEQParams(originEntity);
                }

                // The entries trade places only after oldPosition is set, and those indices
                // already name where each entry ends up.
                originAdapter.getData().set(fromPos, toEntity);
                targetAdapter.getData().set(toPos, originEntity);

                originAdapter.notifyItemChanged(fromPos);
                targetAdapter.notifyItemChanged(toPos);
            }
            // The origin list is saved if it is custom, and otherwise the target list is saved if
            // it is custom.
            if (originAdapter != null && originAdapter.getModeType() == "custom") {
                eqManager.setCustomEQList((ArrayList<EQEntity>) originAdapter.getData());
            } else if (targetAdapter.getModeType() == "custom") {
                eqManager.setCustomEQList((ArrayList<EQEntity>) targetAdapter.getData());
            }

        } catch (Exception e) {

            // Reached when any step of the MusicTypeAdapter path throws, including the adapter
            // cast; the same rules then apply to CustomBean entries.
            NewMusicTypeAdapter targetAdapterNew = null;
            targetAdapterNew = (NewMusicTypeAdapter) (toRecyclerView).getAdapter();
            /*控制range插入的位置*/
            if (targetAdapterNew.getModeType() == "custom" && (toPos == 0 || (originRecyclerView == toRecyclerView && fromPos == 0)))
                return;

            // In this path only same-list drops swap entries; a drop from another list changes
            // nothing and only saves the custom list.
            if (originRecyclerView == toRecyclerView) {
                //相同RecyclerView拖动
                if (fromPos == toPos) return;
                //预设列表不允许交换
                else if (targetAdapterNew.getModeType() == "preset")
                    return;
                CustomBean originEntity = targetAdapterNew.getData().get(fromPos); //被拖动的实体
                // Only presetIndex is exchanged here, so each slot keeps its index while the
                // entries move.
                int fromPersetNo = originEntity.getPresetIndex();
                CustomBean toEntity = targetAdapterNew.getData().get(toPos);
                int toPersetNo = toEntity.getPresetIndex();
                originEntity.setPresetIndex(toPersetNo);
                toEntity.setPresetIndex(fromPersetNo);
                targetAdapterNew.getData().set(fromPos, toEntity);
                targetAdapterNew.getData().set(toPos, originEntity);
                if (toEntity.isSelect()) {
                    targetAdapterNew.setOldPosition(fromPos);
                } else if (originEntity.isSelect()) {
                    targetAdapterNew.setOldPosition(toPos);
                }
                targetAdapterNew.notifyItemChanged(fromPos);
                targetAdapterNew.notifyItemChanged(toPos);

            }
            // A copy without the fixed first entry is saved. Example: four entries give a saved
            // list of three.
            if (targetAdapterNew.getModeType() == "custom") {
                ArrayList<CustomBean> list = new ArrayList<>();
                list.addAll(targetAdapterNew.getData());
                list.remove(0);
                eqManager.saveNewLocalCustomEQList(list);
                initializedEntity.setAllEffectData(list);

            }
        }
        // The device vibrates only when no early return cut the drop short.
        VibratorUtils vibratorUtils = new VibratorUtils(mContext);
        vibratorUtils.vibrate();
    }

    /**
     * @param view  view
     * @param event DragEvent.ACTION_DROP时间监听器
     */
    public static void handleDragRemove(View view, DragEvent event) {
        DragData dragData = (DragData) event.getLocalState();
        RecyclerView recyclerView = dragData.recyclerView;
        // The source list must have a resource id for getResourceName; the name is used only in
        // the log line at the end.
        String recyclerId = recyclerView.getResources().getResourceName(recyclerView.getId());

        try {
            MusicTypeAdapter recyclerOriginAdapter = (MusicTypeAdapter) recyclerView.getAdapter();
            int fromPos = dragData.viewHolder.getAdapterPosition();
            // Non-removable entries are checked again at drop time and left in place.
            if (!isCanRemove(event)) return;
            recyclerOriginAdapter.getData().remove(fromPos);
            recyclerOriginAdapter.notifyItemRemoved(fromPos);
                  /*
                - 如果将要删除的项目，在 selectedEq 的左边，将 selectedEq 索引 -1
                - 如果将要删除的项目，和 selectedEq 的项目一样时，给 selectedEq 赋值为 -1
                */
            int oldPosition = recyclerOriginAdapter.getOldPosition();
            // The selection index is adjusted for the removed slot. Example: with oldPosition 4,
            // removing 2 gives 3, removing 4 gives -1, and removing 5 leaves 4.
            if (oldPosition > -1) {
              /*
              如果将要删除的项目，在 selectedEq 的左边，将 selectedEq 索引 -1
              */
                if (fromPos < oldPosition) {
                    recyclerOriginAdapter.setOldPosition(oldPosition - 1);
                      /*
                      如果将要删除的项目，和 selectedEq 的项目一样时，给 selectedEq 赋值为 -1
                      */
                } else if (fromPos == oldPosition) {
                    recyclerOriginAdapter.setOldPosition(-1);
                }
            }

            new VibratorUtils(mContext).vibrate();
            // The whole remaining list is saved as the custom EQ list.
            eqManager.setCustomEQList((ArrayList<EQEntity>) recyclerOriginAdapter.getData());
        } catch (Exception e) {
            // This is the same removal for a NewMusicTypeAdapter, reached when any step in the
            // MusicTypeAdapter path throws.
            NewMusicTypeAdapter recyclerOriginAdapter = (NewMusicTypeAdapter) recyclerView.getAdapter();
            int fromPos = dragData.viewHolder.getAdapterPosition();
            if (!isCanRemove(event)) return;
            recyclerOriginAdapter.getData().remove(fromPos);
            recyclerOriginAdapter.notifyItemRemoved(fromPos);
                  /*
                - 如果将要删除的项目，在 selectedEq 的左边，将 selectedEq 索引 -1
                - 如果将要删除的项目，和 selectedEq 的项目一样时，给 selectedEq 赋值为 -1
                */
            int oldPosition = recyclerOriginAdapter.getOldPosition();
            if (oldPosition > -1) {
              /*
              如果将要删除的项目，在 selectedEq 的左边，将 selectedEq 索引 -1
              */
                if (fromPos < oldPosition) {
                    ((NewMusicTypeAdapter) recyclerOriginAdapter).setOldPosition(oldPosition - 1);
                      /*
                      如果将要删除的项目，和 selectedEq 的项目一样时，给 selectedEq 赋值为 -1
                      */
                } else if (fromPos == oldPosition) {
                    ((NewMusicTypeAdapter) recyclerOriginAdapter).setOldPosition(-1);
                }
            }

            new VibratorUtils(mContext).vibrate();
            MyLog.e("remove:" + fromPos + GsonUtils.toJson(recyclerOriginAdapter.getData()));
            // As in handleDragChange, the first entry is dropped from the saved copy.
            ArrayList<CustomBean> list = new ArrayList<>();
            list.addAll(recyclerOriginAdapter.getData());
            list.remove(0);
            eqManager.saveNewLocalCustomEQList(list);
            initializedEntity.setAllEffectData(list);

        }
        Log.e(TAG, "handleDragRemove: " + recyclerId);
    }

    /**
     * Receives true to show the removal bar and false to hide it.
     */
    public interface DragListenerCallback {
        public void call(boolean isStart);
    }

    /**
     * Carried as the drag's local state; the holder's adapter position is read only when an event
     * is handled, so it reflects the list at that moment.
     */
    public static class DragData {
        public RecyclerView recyclerView;
        public RecyclerView.ViewHolder viewHolder;

        public DragData(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            this.recyclerView = recyclerView;
            this.viewHolder = viewHolder;
        }
    }
}
