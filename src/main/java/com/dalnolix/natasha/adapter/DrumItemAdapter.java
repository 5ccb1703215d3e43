/*
 * Shows drum items as numbered rows with a name and an end name. The chosen item gets white text
 * and the selected backgrounds, and all other items get title_two text and normal backgrounds.
 */
package com.dalnolix.natasha.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.DrumItemBean;

public class DrumItemAdapter extends BaseQuickAdapter<DrumItemBean, BaseViewHolder> {

    public DrumItemAdapter() {
        super(R.layout.item_drum);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrumItemBean item) {
        TextView tv_item_round = helper.getView(R.id.tv_item_round);
        TextView tv_item_name = helper.getView(R.id.tv_item_name);
        TextView tv_item_position = helper.getView(R.id.tv_item_position);
        TextView tv_jp = helper.getView(R.id.tv_jp);
        LinearLayout ll_item_drum = helper.getView(R.id.ll_item_drum);
        // Positions are stored zero-based and shown one-based, e.g. position 0 shows "1". The
        // round badge and the position label both show this number.
        tv_item_round.setText(String.valueOf(item.getPosition()+1));
        tv_item_name.setText(item.getName());
        tv_item_position.setText(String.valueOf(item.getPosition()+1));
        // The end name goes into tv_jp unchanged.
        tv_jp.setText(item.getEndName());
        // Each branch sets every color and background, so a recycled row never keeps the previous
        // row's highlight.
        if (item.isChooseItem()){
            // Colors are read through the Context held by BaseQuickAdapter, using
            // Resources.getColor(int).
            tv_item_round.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_item_round.setBackgroundResource(R.drawable.item_drum_select);
            tv_item_name.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_item_position.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_jp.setTextColor(mContext.getResources().getColor(R.color.white));
            ll_item_drum.setBackgroundResource(R.drawable.bg_item_style_select);
        }else {
            tv_item_round.setTextColor(mContext.getResources().getColor(R.color.title_two));
            tv_item_round.setBackgroundResource(R.drawable.item_drum_normal);
            tv_item_name.setTextColor(mContext.getResources().getColor(R.color.title_two));
            tv_item_position.setTextColor(mContext.getResources().getColor(R.color.title_two));
            tv_jp.setTextColor(mContext.getResources().getColor(R.color.title_two));
            ll_item_drum.setBackgroundResource(R.drawable.bg_item_style);
        }
    }
}
