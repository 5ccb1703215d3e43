/*
 * Lists ProblemBean.DataBean entries in the item_problem layout, showing only each entry's problem
 * title, with no click handling or other state.
 */
package com.dalnolix.natasha.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.ProblemBean;

public class ProblemAdapter extends BaseQuickAdapter<ProblemBean.DataBean, BaseViewHolder> {
    public ProblemAdapter() {
        super(R.layout.item_problem);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemBean.DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getProblemTitle());
    }
}
