/*
 * Binds each EffectDTO to a sort row showing its sort picture and its English name in lower case.
 */
package com.dalnolix.natasha.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.utils.effect.EffectDTO;

import java.util.Locale;

public class EffectSortAdapter extends BaseQuickAdapter<EffectDTO, BaseViewHolder> {

    public EffectSortAdapter() {
        super(R.layout.effect_sort_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EffectDTO item) {
        ImageView iv_effector_default = helper.getView(R.id.sort_item_img);
        iv_effector_default.setImageResource(item.getSortPic());

        TextView sort_item_name = helper.getView(R.id.sort_item_name);
        // Locale.ROOT gives the same lower-casing on every device, avoiding locale-specific rules
        // such as the Turkish dotted and dotless i.
        sort_item_name.setText(item.getEnName().toLowerCase(Locale.ROOT));


    }
}
