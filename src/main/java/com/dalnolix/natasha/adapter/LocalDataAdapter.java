/*
 * Loads each StyleResponse.ImageList entry's getLunBoImage() value into the single image view of
 * item_image_over through GlideUtils, using the adapter's mContext.
 */
package com.dalnolix.natasha.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.response.StyleResponse;

import util.GlideUtils;

public class LocalDataAdapter extends BaseQuickAdapter<StyleResponse.ImageList, BaseViewHolder> {
    public LocalDataAdapter() {
        super(R.layout.item_image_over);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleResponse.ImageList item) {
        ImageView imageView = helper.getView(R.id.image);
        GlideUtils.loadImageView(mContext, item.getLunBoImage(), imageView);
    }
}
