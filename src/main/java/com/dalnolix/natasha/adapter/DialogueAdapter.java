/*
 * Shows conversation messages, each row with a time and either text or a tappable image, aligned
 * by who sent it. Tapping an image opens PhotoViewActivity with the image URL under the "data"
 * extra.
 */
package com.dalnolix.natasha.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.DialogueBean;
import com.dalnolix.natasha.ui.PhotoViewActivity;

import util.GlideUtils;

public class DialogueAdapter extends BaseQuickAdapter<DialogueBean.ResultBean, BaseViewHolder> {
    Activity activity;

    public DialogueAdapter(Activity activity) {
        super(R.layout.item_dialogue);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogueBean.ResultBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The creation time is shown exactly as the bean gives it, with no formatting.
        tv_time.setText(item.getCreateTime());
        // A null type is treated as text; any value other than "text" is shown as an image from
        // getUrl.
        if (item.getType() == null || item.getType().equals("text")) {
            tv_content.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
            tv_content.setText(item.getMessage());
        } else {
            tv_content.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(activity, item.getUrl(), iv_image);
            // The listener captures this row's item, so the viewer opens this message's URL.
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PhotoViewActivity.class);
                    intent.putExtra("data", item.getUrl());
                    activity.startActivity(intent);
                }
            });
        }
        // Sender 1 aligns the row left; any other sender aligns it right.
        if (item.getSender() == 1) {
            ll_item.setGravity(Gravity.LEFT);
        } else {
            ll_item.setGravity(Gravity.RIGHT);
        }


    }
}
