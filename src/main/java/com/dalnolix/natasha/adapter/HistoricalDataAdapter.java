/*
 * Binds each historical service record to a row showing device, customer, phone, creation time,
 * description and a localized status word.
 */
package com.dalnolix.natasha.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.HistoricalDataBean;

public class HistoricalDataAdapter extends BaseQuickAdapter<HistoricalDataBean.DataBean, BaseViewHolder> {
    public HistoricalDataAdapter() {
        super(R.layout.item_history_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoricalDataBean.DataBean item) {
        TextView historyTitle = helper.getView(R.id.history_title);
        TextView historyName = helper.getView(R.id.history_name);
        TextView historyState = helper.getView(R.id.history_state);
        TextView historyPhone = helper.getView(R.id.history_phone);
        TextView historyTime = helper.getView(R.id.history_time);
        TextView historyDescription = helper.getView(R.id.history_description);
        historyTitle.setText(item.getDeviceName());
        historyName.setText(item.getCustomerName());
        // The state code maps "0" to untreated and "1" to being processed, and any other value to
        // processed; getState must not be null because equals is called on it.
        historyState.setText(item.getState().equals("0")?mContext.getResources().getString(R.string.untreated):item.getState().equals("1")?mContext.getResources().getString(R.string.being_processed):mContext.getResources().getString(R.string.processed));
        historyPhone.setText(item.getPhone());
        historyTime.setText(item.getCreateTime());
        historyDescription.setText(item.getProblemDescription());

    }
}
