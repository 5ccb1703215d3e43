/*
 * Shows one SeekBar row per pedal control, with name, range labels and current value. Dragging
 * updates the value label live. Releasing the thumb reports the final value to the IListen
 * callback and stores it back into the control bean.
 */
package com.dalnolix.natasha.adapter;

import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;

public class CustomAdapter extends BaseQuickAdapter<CustomBean.PedalsBean.ControlsBean, BaseViewHolder> {

    IListen listen;
    public CustomAdapter(IListen listen) {
        super(R.layout.item_custom_progress);
        this.listen = listen;

    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBean.PedalsBean.ControlsBean item) {
        TextView custom_name = helper.getView(R.id.custom_name);
        TextView custom_value = helper.getView(R.id.custom_value);
        TextView tv_min = helper.getView(R.id.tv_min);
        TextView tv_max = helper.getView(R.id.tv_max);
        SeekBar custom_seekbar = helper.getView(R.id.custom_seekbar);
        custom_name.setText(item.getName());
        // The range labels show the bean's raw bounds, the same ones the SeekBar is given below.
        tv_min.setText(String.valueOf(item.getMinValue()));
        tv_max.setText(String.valueOf(item.getMaxValue()));
        // Min is lowered first so max is not clamped to the previous row's min; progress is set last
        // so it is clamped against the new range, not the previous row's.
        custom_seekbar.setMin(Math.min(custom_seekbar.getMin(), item.getMinValue()));
        custom_seekbar.setMax(item.getMaxValue());
        custom_seekbar.setMin(item.getMinValue());
        custom_seekbar.setProgress(item.getValue());
        // The label is taken from the bean rather than from getProgress, so it shows the stored
        // value even if the SeekBar clamped it.
        custom_value.setText(String.valueOf(item.getValue()));
        // Each bind installs a new listener, replacing the one from the view's previous row.
        custom_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every change, including changes made by code, because fromUser is not
                // checked.
                custom_value.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The position is read at release time, not at bind time. The second argument
                // carries the progress, e.g. 42 after releasing at 42, and the callback runs
                // before the bean is updated.
                listen.update(helper.getAdapterPosition(),seekBar.getProgress());
                item.setValue(seekBar.getProgress());
            }
        });
    }


    public interface IListen{
        void update(int pos,int type);

    }
}
