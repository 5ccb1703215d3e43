/*
 * Feeds an AutoPollRecyclerView an effectively endless run of rows that all show the single image
 * given as music_img_pu. Every bind starts three loads of that image. One goes through GlideUtils,
 * and one goes straight into the row's view and asks the recycler to lay out again when ready. The
 * third sets the drawable, or a default picture on failure, as the view's background.
 */
package com.dalnolix.natasha.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.AutoPollRecyclerView;
import com.dalnolix.natasha.view.SmartImageView;

import util.GlideUtils;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {



    private final Context mContext;
    private final String music_img_pu;
    private final AutoPollRecyclerView auto_recyclerview;

    public AutoPollAdapter(Context mContext, String music_img_pu, AutoPollRecyclerView auto_recyclerview) {
        super();
        this.mContext = mContext;
        this.music_img_pu = music_img_pu;
        this.auto_recyclerview = auto_recyclerview;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.auto_list_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder vh, int position) {
        // The position is ignored, so every row binds the same image source.
        GlideUtils.loadImageView(mContext, music_img_pu, vh.imageView);

        Glide.with(mContext)
                .load(music_img_pu).listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Once the image is ready the recycler is asked to re-measure its rows, so
                        // sizes can follow the loaded image. Returning false leaves Glide to put
                        // the image into the view as usual.
                        auto_recyclerview.requestLayout();

                        return false;
                    }
                }).into(vh.imageView);
        // This load has no view target: it requests the image at 480 by 2650 pixels with
        // default_music as placeholder and error image. The result reaches the row only through
        // the listener, which sets it as the background.
        Glide.with(mContext).load(music_img_pu)
                .placeholder(R.mipmap.default_music)
                .error(R.mipmap.default_music)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the background falls back to the default picture; returning
                        // false keeps Glide's normal failure handling.
                        vh.imageView.setBackgroundResource(R.mipmap.default_music);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            vh.imageView.setBackground(resource);
                        }
                        return false;
                    }
                }).into(480, 2650);
    }

    @Override
    public int getItemCount() {
        // Reporting the largest int makes the list practically unending, with positions 0 to
        // 2147483646, so auto-scrolling does not reach an end.
        return Integer.MAX_VALUE;
    }

    /**
     * Caches the row's SmartImageView, the one view every load writes to.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        SmartImageView imageView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_login_bg);
        }
    }
}
