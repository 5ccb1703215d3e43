/*
 * Shows CloudBean records in item_new_cloud cards with a name, an author, a one-based gear label,
 * collect and use counts, and a circular avatar loaded with Glide. The record whose id equals
 * cloudId is labelled as in use; setCloudId moves that label and redraws the list. User actions go
 * out through IListen with a type code: 1 for the send button, 2 for the collect area and 3 for a
 * double tap on the card.
 */
package com.dalnolix.natasha.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.view.OnItemDoubleClickListener;

public class NewCloudAdapter extends BaseQuickAdapter<CloudBean.ResultBean.RecordsBean, BaseViewHolder> {
    /**
     * Defaults to 0, so a record with id 0 shows as in use until setCloudId is called.
     */
    private int cloudId;

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
        // Both the previous and the new in-use rows need new labels, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Called from the click handlers without a null check, so the constructor must receive a
     * non-null listener.
     */
    IListen iListen;
    Context context;

    public NewCloudAdapter(Context context, IListen iListen) {
        super(R.layout.item_new_cloud);
        this.context = context;
        this.iListen = iListen;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CloudBean.ResultBean.RecordsBean item) {
        TextView tv_cloud_name = helper.getView(R.id.tv_cloud_name);
        TextView tv_cloud_user = helper.getView(R.id.tv_cloud_user);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        TextView tvDownload = helper.getView(R.id.tv_download);
        TextView tvD = helper.getView(R.id.tv_d);
        TextView tv_send = helper.getView(R.id.tv_send);
        TextView tv_collect = helper.getView(R.id.tv_collect);
        LinearLayout ll_collect = helper.getView(R.id.ll_collect);

        // Gears are stored from zero and shown from one: a gears value of 0 is shown as "1"
        // followed by the gears string.
        tvD.setText((item.getGears() + 1) + context.getResources().getString(R.string.gears));
        String user;
        // StringUtils.isEmpty treats both null and "" as empty, so the double id is shown when no
        // user name is set.
        if (StringUtils.isEmpty(item.getUserName())) {
            user = item.getDoubleId();
        } else {
            user = item.getUserName();
        }
        // Only the label text differs between the in-use row and the others; the background and
        // text colour are the same.
        if (item.getId() == cloudId) {
            tv_send.setBackgroundResource(R.drawable.use_bg);
            tv_send.setTextColor(Color.WHITE);
            tv_send.setText(context.getResources().getString(R.string.in_use));
        } else {
            tv_send.setBackgroundResource(R.drawable.use_bg);
            tv_send.setTextColor(Color.WHITE);
            tv_send.setText(context.getResources().getString(R.string.to_use));
        }
        // Only a type of 1 shows the collected icon; every other value shows un_collect.
        if (item.getType() == 1) {
            iv_collect.setImageResource(R.mipmap.collect);
        } else {
            iv_collect.setImageResource(R.mipmap.un_collect);
        }
        tv_collect.setText(String.valueOf(item.getCollectCount()));
        tv_cloud_user.setText(context.getResources().getString(R.string.this_by) + " - " + user);
        tv_cloud_name.setText(item.getName());
        tvDownload.setText(item.getDownloadCount() + " " + context.getResources().getString(R.string.person_used));

        String avatar = "";
        // An empty or null avatar falls back to a fixed default image address.
        if (StringUtils.isEmpty(item.getAvatar())) {
            avatar = "https://assets.example/user-header/pic_avatar_default@2x.png";
        } else {
            avatar = item.getAvatar();
        }
        Glide.with(context).load(avatar).transform(new CircleCrop()).into(ivHeader);
        // Listeners are set again on each bind so that a recycled view reports the item it
        // currently shows.
        ll_collect.setOnClickListener(v -> iListen.callBack(item, 2));
        tv_send.setOnClickListener(v -> iListen.callBack(item, 1));
        // Single taps are ignored; only a double tap reaches the listener.
        helper.itemView.setOnClickListener(new OnItemDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }

            @Override
            public void onDoubleClick(View v) {
                if (helper.getAdapterPosition() != -1) { // 条目已移除时不回调
                    iListen.callBack(item, 3);
                }
            }
        });

    }

    /**
     * Implementers receive the record bound to the row at the time of the click, together with the
     * action code.
     */
    public interface IListen {
        void callBack(CloudBean.ResultBean.RecordsBean cd, int type);
    }
}
