/*
 * Binds the cells inside one loop row: the first cell shows the row number passed in the item and
 * can show an add icon, while later cells show their own one-based position.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.LoopItemBean;

public class LoopItemAdapter extends BaseQuickAdapter<LoopItemBean, BaseViewHolder> {

    public LoopItemAdapter() {
        super(R.layout.item_loop);
    }


    @Override
    protected void convert(BaseViewHolder helper, LoopItemBean item) {
        TextView tv_loop_number = helper.getView(R.id.tv_loop_number);
        ImageView iv_loop_add = helper.getView(R.id.iv_loop_add);
        int pos = helper.getAdapterPosition();
        //第一个显示数字
        if (pos == 0) {
            // The icon is only made visible here, so when showAdd is false it keeps whatever
            // visibility the view already had.
            if (item.isShowAdd()) {
                iv_loop_add.setVisibility(View.VISIBLE);
            }
            // In the third row (item num 3) with four cells, the labels read 3, 2, 3, 4.
            tv_loop_number.setText(String.valueOf(item.getNum()));
        } else {
            //隐藏后面加号,显示数字
            tv_loop_number.setText(String.valueOf(pos + 1));
            iv_loop_add.setVisibility(View.GONE);
        }
    }
}
