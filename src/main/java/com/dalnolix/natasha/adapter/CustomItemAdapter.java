/*
 * Shows a pedal chain as a grid of effect slots. A slot with no name shows an add icon. A named
 * slot shows its name, an effect icon chosen from its type and enabled flag, and an enabled or
 * disabled background. A dot marks selected slots, and the item at adapter position 7 is hidden
 * entirely. onItemMove reorders items by swapping two of them.
 */
package com.dalnolix.natasha.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;

import java.util.Collections;

public class CustomItemAdapter extends BaseQuickAdapter<CustomBean.PedalsBean, BaseViewHolder> {
    Activity activity;

    public CustomItemAdapter(Activity activity) {
        super(R.layout.item_custom);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBean.PedalsBean item) {
        LinearLayout ll_custom = helper.getView(R.id.ll_custom);
        // The slot at position 7 is hidden whatever its data, and its inner views are not bound.
        if (helper.getAdapterPosition() == 7) {
            ll_custom.setVisibility(View.GONE);
        } else {
            ll_custom.setVisibility(View.VISIBLE);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_dian = helper.getView(R.id.tv_dian);
            ImageView iv_add = helper.getView(R.id.iv_add);
            // A null or empty name marks an empty slot, whose add image takes the place of the
            // name.
            if (TextUtils.isEmpty(item.getName())) {
                iv_add.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.GONE);
                iv_add.setImageResource(R.mipmap.add_loop);
            } else {
                tv_name.setVisibility(View.VISIBLE);
                tv_name.setText(item.getName());
                // For example, type 6 enabled gives ic_ir_on, and type 10 gives 0.
                int resourceId = getResourceId(item.getEffeType(),item.isEnabled());
                iv_add.setImageResource(resourceId);
                // The background is set only for named slots, from the enabled flag.
                if (item.isEnabled()) {
                    ll_custom.setBackgroundResource(R.drawable.bg_item_style);
                } else {
                    ll_custom.setBackgroundResource(R.drawable.bg_item_style_uneable);
                }
            }
            // The dot follows the select flag for every visible slot, named or not.
            if (item.isSelect()) {
                tv_dian.setVisibility(View.VISIBLE);
            } else {
                tv_dian.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Exchanges exactly the two entries, e.g. moving 1 to 3 in [A,B,C,D] gives [A,D,C,B]. Moving
     * one slot at a time therefore keeps the other items in order.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Maps an effect type code to its on or off icon. Types 7, 8, 9 and 11 share the EQ icons,
     * types 1 to 6 each have their own, and any other type returns 0.
     */
    private int getResourceId(int effeType, boolean enabled) {
        int resourceId;
        switch (effeType) {
            case 9:
            case 8:
            case 7:
            case 11:
                resourceId = enabled?R.mipmap.ic_eq_on:R.mipmap.ic_eq_off;
                break;
            case 6:
                resourceId = enabled?R.mipmap.ic_ir_on:R.mipmap.ic_ir_off;
                break;
            case 5:
                resourceId = enabled?R.mipmap.distort_indicator_on:R.mipmap.distort_indicator_off;
                break;
            case 4:
                resourceId = enabled?R.mipmap.comp_large_on:R.mipmap.comp_large_off;
                break;
            case 3:
                resourceId = enabled?R.mipmap.chorus_large_on:R.mipmap.chorus_large_off;
                break;
            case 2:
                resourceId = enabled?R.mipmap.reverb_large_on:R.mipmap.reverb_large_off;
                break;
            case 1:
                resourceId = enabled?R.mipmap.delay_large_on:R.mipmap.delay_large_off;
                break;
            default:
                resourceId = 0;
                break;
        }
        return resourceId;
    }

}
