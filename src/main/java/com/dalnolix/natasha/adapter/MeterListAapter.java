/*
 * Lists meter names, each followed by the current play-type suffix.
 */
package com.dalnolix.natasha.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;

public class MeterListAapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MeterListAapter() {
        super(R.layout.item_meter);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_meter = helper.getView(R.id.tv_meter);
        if (!TextUtils.isEmpty(item)) {
            // An item "3" with the default suffix shows "3(4/4)"; empty items skip setText.
            tv_meter.setText(item + playType);
        }
    }

    private String playType = "(4/4)";

    /**
     * Changes only rows bound after the call.
     */
    public void setType(String type) {
        playType = type;
    }
}
