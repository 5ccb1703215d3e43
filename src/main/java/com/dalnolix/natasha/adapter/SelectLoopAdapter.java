/*
 * Binds each MidiListBean to a row showing its name, its time formatted by Utils.intToStringTime,
 * and four action areas: play, edit, share and delete. Each area calls the single IListener with
 * the row position and an action code, and the host decides what the action does. The share area,
 * and a shortened name, appear only when isShowShare is set.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.MidiListBean;
import com.dalnolix.natasha.utils.Utils;

public class SelectLoopAdapter extends BaseQuickAdapter<MidiListBean, BaseViewHolder> {
    IListener iListener;

    public SelectLoopAdapter(IListener iListener) {
        super(R.layout.select_midi_item);
        this.iListener = iListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MidiListBean item) {
        // Read once at bind time and captured by all four click handlers, so a click reports the
        // position the row had when it was last bound.
        int position = helper.getAdapterPosition();
        TextView tvLoopName = helper.getView(R.id.tv_loop_name);
        TextView tvLoopTime = helper.getView(R.id.tv_loop_time);

        LinearLayout llShareLayout = helper.getView(R.id.ll_share);
        LinearLayout llEditLayout = helper.getView(R.id.ll_edit);
        LinearLayout llDeleteLayout = helper.getView(R.id.ll_delete);
        LinearLayout llContinue = helper.getView(R.id.ll_play);

        ImageView ivPlay = helper.getView(R.id.iv_play);

        if (item.isShowShare()) {
            llShareLayout.setVisibility(View.VISIBLE);
            // Drops the last four characters of the name, for example "abcdefgh" shows as "abcd";
            // a name shorter than four characters makes substring throw.
            tvLoopName.setText(item.getName().substring(0, item.getName().length() - 4));
        } else {
            llShareLayout.setVisibility(View.GONE);
            tvLoopName.setText(item.getName());
        }

        // intValue turns the boxed time into an int before it is formatted.
        tvLoopTime.setText(Utils.intToStringTime(item.getTime().intValue()));

        llContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iListener.callBack(position, 0);
            }
        });

        llEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iListener.callBack(position, 1);
            }
        });
        llShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iListener.callBack(position, 2);
            }
        });

        llDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iListener.callBack(position, 3);
            }
        });

    }

    /**
     * The type codes are 0 for play, 1 for edit, 2 for share and 3 for delete.
     */
    public interface IListener {
        void callBack(int position, int type);
    }
}
