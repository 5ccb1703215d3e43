/*
 * Shows color swatches, each item being a color int painted as the solid fill of the row's
 * ShapeLinearLayout background.
 */
package com.dalnolix.natasha.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.natasha.R;

public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;
    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ShapeLinearLayout sp_ll = helper.getView(R.id.sp_ll);
        // The fill is rebuilt on every bind, so a recycled row shows its own item's color.
        sp_ll.getShapeDrawableBuilder().setSolidColor(item).intoBackground();


    }
}
