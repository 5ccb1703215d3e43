/*
 * Lists NewLoopPlayBean styles in item_new_play_loop rows with a one-based index, the style name,
 * and the total bar count summed from its PlayLoopBean entries. The row whose adapter position
 * equals the value given to setNowPosition is drawn highlighted. The setter does not notify the
 * adapter, so the caller must refresh the affected rows after changing it.
 */
package com.dalnolix.natasha.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.NewLoopPlayBean;
import com.dalnolix.natasha.bean.PlayLoopBean;

public class NewPlayLoopAdapter extends BaseQuickAdapter<NewLoopPlayBean, BaseViewHolder> {
    Activity activity;

    public NewPlayLoopAdapter(Activity activity) {
        super(R.layout.item_new_play_loop);
        this.activity = activity;
    }

    /**
     * Defaults to 0, so the first row is highlighted until setNowPosition is called.
     */
    int position = 0;
    public void setNowPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLoopPlayBean item) {
        LinearLayout ll_item_bg = helper.getView(R.id.ll_item_bg);
        TextView tv_position = helper.getView(R.id.tv_position);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_num = helper.getView(R.id.tv_num);
        // The same adapter position is used for the number label and for the comparison with the
        // highlighted position.
        int i = helper.getAdapterPosition();
        tv_name.setText(item.getStyleName());
        tv_position.setText(String.valueOf(i + 1));

        int count = 0;
        // Sums the counts of the non-null entries: entries with counts 4, 2 and 8 show "14小节".
        for (PlayLoopBean playLoopBean : item.getPlayLoopBeans()) {
            if (item.getPlayLoopBeans() != null && playLoopBean != null)
                count += playLoopBean.getCount();
        }
        tv_num.setText(count + "小节");

        // The highlighted row has the select background, a black number on a white shape, and
        // white texts. Other rows have a white number on a black shape and the bar count in
        // color19ff79.
        if (i == position) {
            ll_item_bg.setBackgroundResource(R.drawable.bg_item_style_select);
            tv_position.setTextColor(activity.getResources().getColor(R.color.black));
            tv_name.setTextColor(activity.getResources().getColor(R.color.white));
            tv_position.setBackground(activity.getResources().getDrawable(R.drawable.white_shape));
            tv_num.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            ll_item_bg.setBackgroundResource(R.drawable.bg_item_style);
            tv_position.setTextColor(activity.getResources().getColor(R.color.white));
            tv_position.setBackground(activity.getResources().getDrawable(R.drawable.black_shape));
            tv_name.setTextColor(activity.getResources().getColor(R.color.white));
            tv_num.setTextColor(activity.getResources().getColor(R.color.color19ff79));
        }
    }
}
