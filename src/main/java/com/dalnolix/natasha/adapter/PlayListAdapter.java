/*
 * Binds PlayLoopBean entries into item_play_list rows with a title and a count changed by minus
 * and plus buttons. Each button edits the bound bean in place, updates the count text, and reports
 * the row's adapter position and bean through IListen.update. onItemMove reorders the backing list
 * for drag handling.
 */
package com.dalnolix.natasha.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.PlayLoopBean;

/**
 * Loop entries with per-entry bar counts; onItemMove moves the dragged entry to the row it is
 * dragged onto.
 */
public class PlayListAdapter extends BaseQuickAdapter<PlayLoopBean, BaseViewHolder> {

    IListen listen;

    public PlayListAdapter(IListen listen) {
        super(R.layout.item_play_list);
        this.listen = listen;
    }

    /**
     * Works as remove then insert: with A,B,C,D, moving 0 to 2 removes A to give B,C,D, then
     * inserts it at 2 to give B,C,A,D. Both positions must be valid indexes of the current data.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // Moving the item in the backing list first keeps the data in step with the
        // notifyItemMoved animation.
        getData().add(toPosition, getData().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlayLoopBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ShapeTextView tv_jian = helper.getView(R.id.tv_jian);
        ShapeTextView tv_num = helper.getView(R.id.tv_num);
        ShapeTextView tv_jia = helper.getView(R.id.tv_jia);
        tv_name.setText(item.getTitle());
        tv_num.setText(String.valueOf(item.getCount()));
        tv_jian.setOnClickListener(v -> {
            // A count of 1 is the floor: pressing minus there returns without a callback. A count
            // of 0 or below is left unchanged but is still reported.
            if (item.getCount() == 1) {
                return;
            } else if (item.getCount() > 1) {
                item.setCount(item.getCount() - 1);
                tv_num.setText(String.valueOf(item.getCount()));
            }
            // getAdapterPosition can be -1 if the row was removed, and it is passed on unchanged.
            listen.update(helper.getAdapterPosition(), item);
        });

        tv_jia.setOnClickListener(v -> {
            // The plus button has no upper limit on the count.
            item.setCount(item.getCount() + 1);
            tv_num.setText(String.valueOf(item.getCount()));
            listen.update(helper.getAdapterPosition(), item);
        });

    }

    /**
     * The bean passed to update is the adapter's own object, already holding the new count.
     */
    public interface IListen {
        void update(int adapterPosition, PlayLoopBean playLoopBean);
    }
}
