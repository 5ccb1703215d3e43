/*
 * Lists drum groups, showing each group's name and a check icon for the one marked selected.
 */
package com.dalnolix.natasha.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.DrumGroup;

public class GroupListAapter extends BaseQuickAdapter<DrumGroup, BaseViewHolder> {
    public GroupListAapter() {
        super(R.layout.item_meter);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrumGroup item) {
        TextView tv_meter = helper.getView(R.id.tv_meter);
        ImageView iv_select = helper.getView(R.id.iv_select);

        // An empty or null name skips setText, so the recycled TextView keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(item.getDroupDrun())) {
            tv_meter.setText(item.getDroupDrun());
        }

        if (item.isSelect()) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the icon's space for unselected rows.
            iv_select.setVisibility(View.GONE);
        }

    }
}
