/*
 * Shows a list of metronome images where each Integer item is the drawable resource set on the
 * row's image view.
 */
package com.dalnolix.natasha.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;

public class MetronomeAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {


    public MetronomeAdapter() {
        super(R.layout.effector_metronome);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        ImageView iv_effector_default=helper.getView(R.id.iv_effector_bg);

        // A null item would throw NullPointerException when unboxed to int.
        iv_effector_default.setImageResource(item);


    }
}
