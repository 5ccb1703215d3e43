package com.dalnolix.natasha.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.PlayLoopBean;

/**
 * Lists loops with their repeat counts. Rows can be reordered by drag.
 */
public class PlayLoopListAdapter extends BaseQuickAdapter<PlayLoopBean, BaseViewHolder> {
    public PlayLoopListAdapter() {
        super(R.layout.item_play_loop_list);
    }

    /**
     * The backing list and the view are moved with the same two indices, so they stay in step. The
     * item is taken out and put back at the new position, as notifyItemMoved shows it.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        getData().add(toPosition, getData().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlayLoopBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        tvName.setText(item.getTitle());
        String str = String.valueOf(item.getCount());
        tvCount.setText(str);

    }
}
