/*
 * Shows drum styles as tiles with a name and a picture. The chosen style shows its selected
 * picture, the select background and white text. The others show their normal picture with
 * title_two text.
 */
package com.dalnolix.natasha.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.DrumStyleBean;

public class DrumStyleAdapter extends BaseQuickAdapter<DrumStyleBean, BaseViewHolder> {
    Activity activity;

    public DrumStyleAdapter(Activity activity) {
        super(R.layout.item_drum_style);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrumStyleBean item) {
        TextView tv_drum_style = helper.getView(R.id.tv_drum_style);
        ImageView iv_drum_style = helper.getView(R.id.iv_drum_style);
        LinearLayout ll_drum_style = helper.getView(R.id.ll_drum_style);
        tv_drum_style.setText(item.getStyleName());
        // Both picture resource ids come from the bean, so each style supplies its own pair of
        // images.
        if (item.isChoosePosition()) {
            iv_drum_style.setBackgroundResource(item.getStyleImageSelect());
            ll_drum_style.setBackgroundResource(R.drawable.bg_item_style_select);
            // Text color is reset in both branches, so a recycled tile does not keep the white
            // highlight.
            tv_drum_style.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            iv_drum_style.setBackgroundResource(item.getStyleImage());
            ll_drum_style.setBackgroundResource(R.drawable.bg_item_style);
            tv_drum_style.setTextColor(activity.getResources().getColor(R.color.title_two));
        }


    }
}
