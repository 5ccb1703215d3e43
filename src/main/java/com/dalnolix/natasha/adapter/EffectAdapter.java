/*
 * Draws effect tiles from EffectDTO items: state picks the small on or off picture, selected shows
 * the dot, and both names are filled. The vertical slide of a tile is driven by a one-shot animate
 * flag on the item, which this adapter clears itself, so a caller sets it and refreshes the row to
 * get exactly one slide.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.utils.effect.EffectDTO;

public class EffectAdapter extends BaseQuickAdapter<EffectDTO, BaseViewHolder> {

    public EffectAdapter() {
        super(R.layout.effector_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EffectDTO item) {
        ImageView iv_effector_default = helper.getView(R.id.iv_effector_default);
        if (item.getState()) {
            iv_effector_default.setImageResource(item.getSmallOnPic());
        } else {
            iv_effector_default.setImageResource(item.getSmallOffPic());
        }
        LinearLayout effectorItem = helper.getView(R.id.effector_item);
        // The flag is cleared before animating, so a later rebind of the row, such as from
        // scrolling, takes the static branch and does not replay the slide.
        if (item.getAnimate()) {
            item.setAnimate(false);
            TranslateAnimation translateAnimation;
            if (item.getState()) {
                // Arguments are from/to X then from/to Y in pixels: on moves up 50 px, off moves
                // from -50 back to 0, each over 200 ms, and fillAfter holds the end offset.
                translateAnimation = new TranslateAnimation(0, 0, 0, -50);
            } else {
                translateAnimation = new TranslateAnimation(0, 0, -50, 0);
            }
            translateAnimation.setDuration(200);
            translateAnimation.setFillAfter(true);
            effectorItem.startAnimation(translateAnimation);
        } else {
            if (item.getState()) {
                TranslateAnimation translateAnimation;
                // A zero-length animation pinned at -50 puts a recycled view that now shows an on
                // item straight into the raised spot, while the off branch drops any leftover
                // offset.
                translateAnimation = new TranslateAnimation(0, 0, -50, -50);
                translateAnimation.setDuration(0);
                translateAnimation.setFillAfter(true);
                effectorItem.startAnimation(translateAnimation);
            } else {
                effectorItem.clearAnimation();
            }
        }

        ImageView iv_effector_dot = helper.getView(R.id.iv_effector_dot);
        if (item.getSelected()) {
            iv_effector_dot.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the dot's space, so the tile does not shift when selection changes.
            iv_effector_dot.setVisibility(View.INVISIBLE);
        }

        TextView iv_effector_enName = helper.getView(R.id.iv_effector_enName);
        iv_effector_enName.setText(item.getEnName());

        TextView iv_effector_cnName = helper.getView(R.id.iv_effector_cnName);
        iv_effector_cnName.setText(item.getCnName());
    }
}
