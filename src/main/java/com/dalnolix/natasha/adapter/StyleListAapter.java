/*
 * Binds each StyleBean with its title and, when the row layout has the ll_item container, a
 * selected or normal background and an optional icon. The caller passes the layout resource, so
 * the same binding code serves layouts with or without that container.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.StyleBean;

import util.GlideUtils;

public class StyleListAapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {
    int position;
    public StyleListAapter(int resId, int position) {
        super(resId);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleBean item) {
        TextView tvStyle = helper.getView(R.id.tv_style);
        tvStyle.setText(item.getTitle());

        ImageView imgIcon = helper.getView(R.id.iv_icon);
        LinearLayout llItem = helper.getView(R.id.ll_item);
        // In a layout without ll_item only the title is set, and the icon is left as the layout
        // defines it.
        if (llItem == null){
            return;
        }
        if (item.isSelect()) {
            llItem.setBackgroundResource(R.drawable.bg_item_style_select);
        } else {
            llItem.setBackgroundResource(R.drawable.bg_item_style);
        }

        // A nonzero resource id shows the icon and passes it to GlideUtils; 0 hides the icon.
        if (item.getImgIcom() != 0) {
            imgIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext,item.getImgIcom(), imgIcon);
        } else {
            imgIcon.setVisibility(View.GONE);
        }
    }
}
