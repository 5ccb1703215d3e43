/*
 * Shows a list of integers as numbered blocks, with an add icon on the first row only.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;

public class BlockAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public BlockAdapter() {
        super(R.layout.item_block);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView iv_loop_add = helper.getView(R.id.iv_loop_add);
        // Both branches set visibility, so a recycled view that was row 0 does not keep the icon.
        if (helper.getLayoutPosition()==0){
            iv_loop_add.setVisibility(View.VISIBLE);
        }else {
            iv_loop_add.setVisibility(View.GONE);
        }
        TextView tv_num = helper.getView(R.id.tv_num);
        // Concatenation turns the Integer into text, e.g. 5 becomes "5" and a null item becomes
        // "null".
        tv_num.setText(""+item);
    }
}
