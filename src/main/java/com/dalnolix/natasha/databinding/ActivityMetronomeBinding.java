/*
 * Gives typed references to the views of the activity_metronome layout, so screen code can reach
 * them without doing its own lookups. Both inflate methods build the tree from that layout and
 * pass its top view to bind, and bind can also wrap a tree built elsewhere. bind looks up all
 * fifteen child views before creating anything. Only then does it call the private constructor, so
 * a binding either holds every view or is never made.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myseekbarlibrary.seekbar.CircleSeekBar;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.VerticalSeekBar;
import com.dalnolix.natasha.view.VolumeSeekBar;

public final class ActivityMetronomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from a non-null lookup result, like every view field in this
   * class, so none of them is ever null on a built binding.
   */
  @NonNull
  public final CircleSeekBar csbTest;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMetronomer;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final HeaderViewBgWhiteBack metAView;

  @NonNull
  public final VolumeSeekBar metronomeSeekbar;

  @NonNull
  public final RelativeLayout rlJia;

  @NonNull
  public final RelativeLayout rlJian;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final VerticalSeekBar springProgressGuitarView;

  @NonNull
  public final TextView tvMeter;

  @NonNull
  public final TextView tvMetronomeBpm;

  /**
   * Private, so the only way to get an instance is through bind. The argument order must match the
   * single call at the end of bind, because several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ActivityMetronomeBinding(@NonNull LinearLayout rootView, @NonNull CircleSeekBar csbTest,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSound, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llMetronomer,
      @NonNull LinearLayout llRight, @NonNull HeaderViewBgWhiteBack metAView,
      @NonNull VolumeSeekBar metronomeSeekbar, @NonNull RelativeLayout rlJia,
      @NonNull RelativeLayout rlJian, @NonNull RelativeLayout rlSound,
      @NonNull VerticalSeekBar springProgressGuitarView, @NonNull TextView tvMeter,
      @NonNull TextView tvMetronomeBpm) {
    this.rootView = rootView;
    this.csbTest = csbTest;
    this.ivPlay = ivPlay;
    this.ivSound = ivSound;
    this.llContainer = llContainer;
    this.llLeft = llLeft;
    this.llMetronomer = llMetronomer;
    this.llRight = llRight;
    this.metAView = metAView;
    this.metronomeSeekbar = metronomeSeekbar;
    this.rlJia = rlJia;
    this.rlJian = rlJian;
    this.rlSound = rlSound;
    this.springProgressGuitarView = springProgressGuitarView;
    this.tvMeter = tvMeter;
    this.tvMetronomeBpm = tvMetronomeBpm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the top view gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivityMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own top view. With true, inflate would
    // return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_metronome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose top is a LinearLayout and that holds every id listed below. For
   * example, if csb_test and iv_play are found but iv_sound is not, the block is left with id
   * still equal to R.id.iv_sound, and the exception message ends with id/iv_sound.
   */
  @NonNull
  public static ActivityMetronomeBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block; id then names it.
    int id;
    missingId: {
      // The lookup order is fixed, so when several views are missing only the first one in this
      // list is reported.
      id = R.id.csb_test;
      CircleSeekBar csbTest = ViewBindings.findChildViewById(rootView, id);
      if (csbTest == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_metronomer;
      LinearLayout llMetronomer = ViewBindings.findChildViewById(rootView, id);
      if (llMetronomer == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.met_a_view;
      HeaderViewBgWhiteBack metAView = ViewBindings.findChildViewById(rootView, id);
      if (metAView == null) {
        break missingId;
      }

      id = R.id.metronome_seekbar;
      VolumeSeekBar metronomeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (metronomeSeekbar == null) {
        break missingId;
      }

      id = R.id.rl_jia;
      RelativeLayout rlJia = ViewBindings.findChildViewById(rootView, id);
      if (rlJia == null) {
        break missingId;
      }

      id = R.id.rl_jian;
      RelativeLayout rlJian = ViewBindings.findChildViewById(rootView, id);
      if (rlJian == null) {
        break missingId;
      }

      id = R.id.rl_sound;
      RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.spring_progress_guitar_view;
      VerticalSeekBar springProgressGuitarView = ViewBindings.findChildViewById(rootView, id);
      if (springProgressGuitarView == null) {
        break missingId;
      }

      id = R.id.tv_meter;
      TextView tvMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvMeter == null) {
        break missingId;
      }

      id = R.id.tv_metronome_bpm;
      TextView tvMetronomeBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvMetronomeBpm == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A top view that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new ActivityMetronomeBinding((LinearLayout) rootView, csbTest, ivPlay, ivSound,
          llContainer, llLeft, llMetronomer, llRight, metAView, metronomeSeekbar, rlJia, rlJian,
          rlSound, springProgressGuitarView, tvMeter, tvMetronomeBpm);
    }
    // getResourceName returns the id in package:type/entry form, so the message names the view as
    // it is written in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
