/*
 * Shows each BluetoothDevice in an item_musical_intrument_type row, with its name in tv_blueth.
 */
package com.dalnolix.natasha.adapter;

import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;

public class MusicalnstrumentTypeAapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
    public MusicalnstrumentTypeAapter() {
        super(R.layout.item_musical_intrument_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, BluetoothDevice item) {
        TextView device = holder.getView(R.id.tv_blueth);
        // BluetoothDevice.getName() can return null when the remote name is not known, which
        // leaves the text empty.
        device.setText(item.getName());

    }
}
