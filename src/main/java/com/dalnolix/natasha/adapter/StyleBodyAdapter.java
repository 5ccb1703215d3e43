/*
 * Shows each StyleResponse.StyleList as a card with its style image loaded through GlideUtils and
 * its style name on two text views, the second followed by a fixed suffix. No click handling or
 * other state is kept in the adapter.
 */
package com.dalnolix.natasha.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.response.StyleResponse;

import util.GlideUtils;

public class StyleBodyAdapter extends BaseQuickAdapter<StyleResponse.StyleList, BaseViewHolder> {
    public StyleBodyAdapter() {
        super(R.layout.item_style_body);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleResponse.StyleList item) {
        ImageView ivBg = helper.getView(R.id.iv_bg);
        TextView tvPlaySing = helper.getView(R.id.tv_paly_sing);
        TextView tvSingType = helper.getView(R.id.tv_sing_type);
        GlideUtils.loadImageView(mContext, item.getStyleImage(), ivBg);
        tvPlaySing.setText(item.getStyleName());
        tvSingType.setText(item.getStyleName() + "类型");
    }
}
