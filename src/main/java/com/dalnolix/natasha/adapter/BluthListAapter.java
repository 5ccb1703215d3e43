/*
 * Lists scanned Bluetooth devices. Each row gets a device picture chosen from the advertised name,
 * a check icon when selected, and the name itself.
 */
package com.dalnolix.natasha.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.ble.BleRssiDevice;
import com.dalnolix.natasha.utils.MyArrayUtils;

import util.Config;

public class BluthListAapter extends BaseQuickAdapter<BleRssiDevice, BaseViewHolder> {

    public BluthListAapter() {
        super(R.layout.devices);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleRssiDevice item) {
        String bleName = item.getBleName();
        // For a device with a null or empty name the method returns before any view is set.
        if (TextUtils.isEmpty(bleName)){
            return;
        }
        TextView tv_blueth = helper.getView(R.id.tv_blueth);
        ImageView bluth_image = helper.getView(R.id.bluth_image);
        ImageView icon_bluth_select = helper.getView(R.id.icon_bluth_select);

        boolean selected = item.getSelected();
        // The checks run in order and the first match wins, so a name such as "NB Smart" gets the
        // smart picture rather than the NB one. The Config name lists are only consulted when no
        // substring test above matched.
        if (bleName.contains("Smart")){
            bluth_image.setImageResource(R.mipmap.double_smart1);
        }else if (bleName.contains("smart")){
            bluth_image.setImageResource(R.mipmap.double_smart1);
        }else if (bleName.contains("G0 Pro")){
            bluth_image.setImageResource(R.mipmap.double_g0_pro);
        }else if (bleName.contains("NATASHA-NS3")||bleName.contains("NSX")){
            bluth_image.setImageResource(R.mipmap.double_natasha_ns3);
        }else if (bleName.contains("NB")){
            bluth_image.setImageResource(R.mipmap.natasha_nb);

        }else if (MyArrayUtils.contains(Config.NEBULA_2,bleName)){
            bluth_image.setImageResource(R.mipmap.natasha_logo2);
        } else if (MyArrayUtils.contains(Config.DEVICE_NAMES,bleName)){
            bluth_image.setImageResource(R.mipmap.natasha_logo);
        } else {
            // Names that match nothing get a generic picture.
            bluth_image.setImageResource(R.mipmap.double_default);
        }
        // Visibility is set in both cases so a recycled row does not keep a stale check mark.
        if (selected){
            icon_bluth_select.setVisibility(View.VISIBLE);
        }else {
            icon_bluth_select.setVisibility(View.GONE);
        }
        tv_blueth.setText(bleName);
    }


}
