/*
 * Holds typed references to the views of the activity_music_play layout: the app's
 * AutoPollRecyclerView, a CardView, three ImageViews, a SeekBar and a TextView, among others,
 * under a LinearLayout top view. inflate builds the tree from that layout and passes its top view
 * to bind. bind checks nine ids in order and then calls the private constructor, so each public
 * field is set exactly once and is non-null.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.AutoPollRecyclerView;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityMusicPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoPollRecyclerView autoRecyclerview;

  @NonNull
  public final CardView cv;

  /**
   * ivMute, ivStart and ivStop share the ImageView type, so only their ids tell them apart; keep
   * the constructor arguments in this order.
   */
  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llBotton;

  @NonNull
  public final HeaderViewBgWhiteBack musicPuHeadView;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private; bind is the only caller and passes the views in the order of these parameters.
   */
  private ActivityMusicPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AutoPollRecyclerView autoRecyclerview, @NonNull CardView cv,
      @NonNull ImageView ivMute, @NonNull ImageView ivStart, @NonNull ImageView ivStop,
      @NonNull LinearLayout llBotton, @NonNull HeaderViewBgWhiteBack musicPuHeadView,
      @NonNull SeekBar sbProgress, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.autoRecyclerview = autoRecyclerview;
    this.cv = cv;
    this.ivMute = ivMute;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.llBotton = llBotton;
    this.musicPuHeadView = musicPuHeadView;
    this.sbProgress = sbProgress;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's top view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's top view.
    // Attaching with a null parent on the next step would fail, so attachToParent true requires a
    // parent.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block; id then names it.
    int id;
    // For example, if auto_recyclerview and cv are found but iv_mute is not, id still holds
    // R.id.iv_mute when the block ends and the message ends with id/iv_mute. iv_start through
    // tv_speed are then never searched.
    missingId: {
      id = R.id.auto_recyclerview;
      AutoPollRecyclerView autoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (autoRecyclerview == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_botton;
      LinearLayout llBotton = ViewBindings.findChildViewById(rootView, id);
      if (llBotton == null) {
        break missingId;
      }

      id = R.id.music_pu_head_view;
      HeaderViewBgWhiteBack musicPuHeadView = ViewBindings.findChildViewById(rootView, id);
      if (musicPuHeadView == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all nine lookups gave non-null views. The cast assumes the top of the
      // tree is a LinearLayout, and any other type throws ClassCastException here.
      return new ActivityMusicPlayBinding((LinearLayout) rootView, autoRecyclerview, cv, ivMute,
          ivStart, ivStop, llBotton, musicPuHeadView, sbProgress, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
