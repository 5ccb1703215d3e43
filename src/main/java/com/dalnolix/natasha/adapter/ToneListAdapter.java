/*
 * Lists CustomBean presets with a one-based number and the preset name, and picks each row's
 * background from the bean's enable flag and the stored selected position.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;

public class ToneListAdapter extends BaseQuickAdapter<CustomBean, BaseViewHolder> {
    /**
     * -1 matches no row, since layout positions start at 0, so nothing is highlighted until a
     * position is set.
     */
    int selectPosition = -1;

    public ToneListAdapter() {
        super(R.layout.item_tone_list);
    }

    /**
     * Only stores the position; backgrounds change once rows are bound again.
     */
    public void setSelectedPosition(int position) {
        selectPosition = position;
    }

    public int getSelectedPosition() {
        return selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBean item) {
        ShapeLinearLayout bg = helper.getView(R.id.bg);
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvType = helper.getView(R.id.tv_type);

        int position = helper.getLayoutPosition();
        tvNumber.setVisibility(View.VISIBLE);
        // Layout position 0 is shown as "1", 1 as "2" and so on.
        tvNumber.setText(String.valueOf(position + 1));
        tvType.setText(item.getPresetName());
        // An enable value of 0 gives the unavailable background even when this row is the selected
        // position.
        if (item.getEnable() == 0){
            bg.setBackgroundResource(R.drawable.bg_item_style_uneable);
        }else {
            if (selectPosition == position) {
                bg.setBackgroundResource(R.drawable.bg_item_style_select);
            } else {
                bg.setBackgroundResource(R.drawable.bg_item_style_unselect);
            }
        }

    }
}
