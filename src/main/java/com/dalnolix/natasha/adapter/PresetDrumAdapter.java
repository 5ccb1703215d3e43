/*
 * Shows each NewLoopPlayBean as a numbered preset row with its style name and the total sections
 * of its PlayLoopBeans. The row whose adapter position equals index gets the selected background
 * and white loop-number text, and every other row gets the preset background with a different
 * loop-number colour.
 */
package com.dalnolix.natasha.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.NewLoopPlayBean;
import com.dalnolix.natasha.bean.PlayLoopBean;

public class PresetDrumAdapter extends BaseQuickAdapter<NewLoopPlayBean, BaseViewHolder> {
    Context context;
    /**
     * Defaults to 0, so the first row is drawn as selected until setIndex stores another position.
     */
    int index;

    public PresetDrumAdapter(Context context) {
        super(R.layout.item_preset_drum);
        this.context = context;
    }

    /**
     * Only stores the index; rows change their look once they are bound again.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Sums getCount over the bean's PlayLoopBeans, for example counts 2, 3 and 1 give 6; an empty
     * list gives 0.
     */
    public int getCount(NewLoopPlayBean item) {
        int number = 0;
        for (PlayLoopBean playLoopBean : item.getPlayLoopBeans()) {
            number = number + playLoopBean.getCount();
        }
        return number;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLoopPlayBean item) {
        RelativeLayout rl_bg = helper.getView(R.id.rl_main);
        ShapeTextView tvIndex = helper.getView(R.id.tv_now_index);
        TextView nowNameTv = helper.getView(R.id.tv_now_name);
        TextView tvLoopNumber = helper.getView(R.id.tv_loop_number);

        int position = helper.getAdapterPosition();
        if (position == index) {
            rl_bg.setBackgroundResource(R.drawable.bg_item_style_select);
            tvLoopNumber.setTextColor(context.getResources().getColor(R.color.white));
            nowNameTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            rl_bg.setBackgroundResource(R.drawable.preset_select);
            tvLoopNumber.setTextColor(context.getResources().getColor(R.color.color4cd746));
            nowNameTv.setTextColor(context.getResources().getColor(R.color.white));
        }

        // Positions start at 0, so the first row shows "1".
        tvIndex.setText(String.valueOf(position + 1));
        int count = getCount(item);
        // A null or empty style name is shown as "normal".
        if (StringUtils.isEmpty(item.getStyleName())) {
            nowNameTv.setText("normal");
        } else {
            nowNameTv.setText(item.getStyleName());
        }
        // The total is followed by the sections string, so the counts 2, 3 and 1 show as 6
        // followed by that text.
        tvLoopNumber.setText(getCount(item) + context.getResources().getString(R.string.sections));


    }
}
