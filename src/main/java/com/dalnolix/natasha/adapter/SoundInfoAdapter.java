/*
 * Binds each MusicResponse to a row with a round header image loaded through GlideUtils, the
 * melody name, the teacher and artist names, and an amount. Each row first makes its views visible
 * and then hides parts depending on which names are empty, so a recycled row keeps no visibility
 * from an earlier item.
 */
package com.dalnolix.natasha.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.response.MusicResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import util.GlideUtils;

public class SoundInfoAdapter extends BaseQuickAdapter<MusicResponse, BaseViewHolder> {
    public SoundInfoAdapter() {
        super(R.layout.item_sound_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicResponse item) {
        CircleImageView ivTeacherHeader = helper.getView(R.id.iv_teacher_header);
        TextView tvArtist = helper.getView(R.id.tv_artist);
        TextView tvPaltAccount = helper.getView(R.id.tv_play_account);
        TextView tvTeacherName = helper.getView(R.id.tv_singer);
        TextView tvSoundName = helper.getView(R.id.tv_music_name);
        GlideUtils.loadImageView(mContext, item.getTeacherImage(), ivTeacherHeader);
        // Concatenating with an empty string turns the amount into a String, so the CharSequence
        // overload of setText is used.
        tvPaltAccount.setText(item.getAmount()+"");
        tvSoundName.setText(item.getMelodyName());
        tvTeacherName.setText(item.getTeacherName());
        tvArtist.setText(item.getArtistName());
        tvArtist.setVisibility(View.VISIBLE);
        tvTeacherName.setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_header).setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for null or zero length; with no artist, the artist text, the
        // right-hand play area and the header parts are hidden.
        if (TextUtils.isEmpty(item.getArtistName())) {
            helper.getView(R.id.ll_right_play).setVisibility(View.GONE);
            tvArtist.setVisibility(View.GONE);
            helper.getView(R.id.iv_teacher_header).setVisibility(View.GONE);
            helper.getView(R.id.ll_header).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_right_play).setVisibility(View.VISIBLE);
        }
        // With an artist but no teacher, the teacher name, the header row and the right-hand play
        // area are hidden.
        if (TextUtils.isEmpty(item.getTeacherName()) && !TextUtils.isEmpty(item.getArtistName())) {
            helper.getView(R.id.ll_right_play).setVisibility(View.GONE);
            tvTeacherName.setVisibility(View.GONE);
            helper.getView(R.id.ll_header).setVisibility(View.GONE);
            helper.getView(R.id.ll_right_play).setVisibility(View.GONE);
        }

        // Runs after both checks, so the header image ends up visible on every row and its image
        // is loaded a second time.
        helper.getView(R.id.iv_teacher_header).setVisibility(View.VISIBLE);
        GlideUtils.loadImageView(mContext, item.getTeacherImage(), ivTeacherHeader);
    }
}
