/*
 * Binds author records to list rows, showing each author's username and a circle-cropped avatar.
 * Tapping a row's ll_spl area opens AuthorDetailActivity with the whole record serialized to JSON.
 */
package com.dalnolix.natasha.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.LoginBean;
import com.dalnolix.natasha.ui.AuthorDetailActivity;

public class AuthorAdapter extends BaseQuickAdapter<LoginBean.ResultBean, BaseViewHolder> {



    /**
     * Scopes the Glide requests and is also used to build and start the detail Intent.
     */
    Context context;
    public AuthorAdapter(Context context) {
        super(R.layout.item_author_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginBean.ResultBean item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_spl = helper.getView(R.id.ll_spl);
        tv_name.setText(item.getUsername());

        // StringUtils.isEmpty covers both null and "", so an author without an avatar gets a fixed
        // default image URL and every row requests some image.
        String avatar = StringUtils.isEmpty(item.getAvatar())
                ? "https://bucket.media-cdn.example/user-header/pic_avatar_default@2x.png" : item.getAvatar();
        Glide.with(context).load(avatar)
                .transform(new CircleCrop())
                .into(iv_header);
        ll_spl.setOnClickListener(v -> {
            Intent intent = new Intent(context, AuthorDetailActivity.class);
            // The record is passed as a GSON-produced JSON string under the "data" extra rather
            // than as a Parcelable.
            intent.putExtra("data",GsonUtils.toJson(item));
            context.startActivity(intent);
        });

    }
}
