/*
 * Lets rows of a RecyclerView be moved by dragging only: vertical drag is on, swipe is off, and
 * each step of a drag is mirrored in the backing list.
 */
package com.dalnolix.natasha.utils.effect;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Long-press and drag a row up or down to reorder the effect list; the list given is reordered in
 * place, and the adapter shows the move.
 */
public class EffectItemTouchHelper extends ItemTouchHelper.Callback {
    private final List<EffectDTO> list;
    private final RecyclerView.Adapter<?> adapter;

    public EffectItemTouchHelper(Context context, List<EffectDTO> list, RecyclerView.Adapter<?> adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // ItemTouchHelper calls this as the row passes over others; remove then add shifts the
        // rows in between, so A B C moved from 0 to 1 gives B A C.
        list.add(to, list.remove(from));
        adapter.notifyItemMoved(from, to);
        // true tells ItemTouchHelper the move has been applied, so the dragged view stays at its
        // new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
