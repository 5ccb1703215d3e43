/*
 * Shows cloud records with name, owner, download count and collect count. Taps on four parts of a
 * row become IListen.update calls carrying the row position and an action code from 1 to 4. The
 * type given at construction decides whether the collect area is shown, and each record's own type
 * picks the collect icon.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CloudBean;

public class CloudAdapter extends BaseQuickAdapter<CloudBean.ResultBean.RecordsBean, BaseViewHolder> {


    IListen iListen;
    /**
     * Screen mode: only the value 3 is tested, and it hides the collect area.
     */
    int type;
    public CloudAdapter(int type, IListen iListen) {
        super(R.layout.item_cloud);
        this.iListen = iListen;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudBean.ResultBean.RecordsBean item) {
        // Captured at bind time, so the click handlers report the position the row had when it was
        // last bound.
        int adapterPosition = helper.getAdapterPosition();
        TextView tv_cloudName = helper.getView(R.id.tv_cloudName);
        TextView tv_userName = helper.getView(R.id.tv_userName);
        TextView tv_downloadCount = helper.getView(R.id.tv_downloadCount);
        TextView tv_collect = helper.getView(R.id.tv_collect);
        LinearLayout ll_download = helper.getView(R.id.ll_download);
        LinearLayout ll_collect = helper.getView(R.id.ll_collect);
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        ImageView iv_audition = helper.getView(R.id.iv_audition);
        ImageView iv_menu = helper.getView(R.id.iv_menu);
        // The menu icon is set to GONE in both branches; only the collect area depends on type.
        if (type == 3){
            ll_collect.setVisibility(View.GONE);
            iv_menu.setVisibility(View.GONE);
        }else {
            ll_collect.setVisibility(View.VISIBLE);
            iv_menu.setVisibility(View.GONE);
        }
        // A record type of 1 shows the collect icon, and any other value shows un_collect.
        if (item.getType() == 1){
            iv_collect.setImageResource(R.mipmap.collect);
        }else {
            iv_collect.setImageResource(R.mipmap.un_collect);
        }
        tv_cloudName.setText(item.getName());
        tv_userName.setText(item.getUserName());
        tv_downloadCount.setText(String.valueOf(item.getDownloadCount()));
        tv_collect.setText(String.valueOf(item.getCollectCount()));
        // Action codes: 1 for the download area, 2 for the collect area, 3 for the audition icon,
        // 4 for the menu icon.
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iListen.update(adapterPosition,1);
            }
        });
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iListen.update(adapterPosition,2);
            }
        });
        iv_audition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iListen.update(adapterPosition,3);
            }
        });
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iListen.update(adapterPosition,4);
            }
        });
    }

    /**
     * Implemented by the hosting screen; pos is the bound adapter position and type is the action
     * code.
     */
    public interface IListen{
        void update(int pos, int type);

    }
}
