/*
 * Lays out image tiles as squares sized to a quarter of the usable screen width. An item with a
 * resource id shows that bundled drawable and hides the delete icon; otherwise its source is
 * loaded through Glide with memory and disk caching off and the delete icon shows. Taps on the
 * image go to the listener with the item's current adapter position.
 */
package com.dalnolix.natasha.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.ServiceImageBean;
import com.dalnolix.natasha.utils.Utils;

public class ImageViewAdapter extends BaseQuickAdapter<ServiceImageBean, BaseViewHolder> {

    private final Context context;
    private final IListener listener;

    public ImageViewAdapter(Context context, IListener listener) {
        super(R.layout.item_image);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Disallowing hardware bitmaps makes Glide decode into ordinary software bitmaps.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .disallowHardwareConfig();

    @Override
    protected void convert(BaseViewHolder helper, ServiceImageBean item) {
        RelativeLayout view = (RelativeLayout) helper.itemView;
        // Computed as (screen width minus Utils.dip2px(24)) / 4 in int division, so a 1080 px
        // screen with a 72 px result gives 252 px per side.
        int with = (ScreenUtils.getScreenWidth() - Utils.dip2px(24)) / 4;
        view.setLayoutParams(new GridLayoutManager.LayoutParams(with, with));

        ImageView image_delete = helper.getView(R.id.image_delete);
        ImageView imageViewF = helper.getView(R.id.imageView);

        // Zero means the item has no bundled resource, so its source is loaded remotely instead.
        if (item.getResId() != 0) {
            imageViewF.setImageResource(item.getResId());
            image_delete.setVisibility(View.GONE);
        } else {
            image_delete.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getSrc())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(requestOptions)
                    .into(imageViewF);
        }


        imageViewF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than bind time; it can be
                // RecyclerView.NO_POSITION (-1) while a layout change is pending.
                listener.callBack(helper.getAdapterPosition(), item);
            }
        });
    }


    public interface IListener {
        void callBack(int pos, ServiceImageBean item);
    }
}
