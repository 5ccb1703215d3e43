/*
 * Gives typed, final references to the views of the fragment_loop layout, so callers do not repeat
 * findViewById calls. Both inflate overloads build the tree from R.layout.fragment_loop and pass
 * its root to bind. bind can also be given a root that was inflated elsewhere. It looks up each of
 * the 28 required child ids in a fixed order and calls the private constructor only once every one
 * is found. The result is all or nothing: the first id that cannot be found ends bind with a
 * NullPointerException that names it. The root must be a LinearLayout, as both the field type and
 * the final cast in bind require.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.CustomRectangleView;

public final class FragmentLoopBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; every public field below refers to a
   * view found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRectangleView crv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoopMenu;

  @NonNull
  public final ImageView ivLoopPlay;

  @NonNull
  public final ImageView ivRecordFinish;

  @NonNull
  public final ImageView ivRecordStart;

  @NonNull
  public final LinearLayout llLoopClear;

  @NonNull
  public final LinearLayout llLoopMenu;

  @NonNull
  public final LinearLayout llLoopPlay;

  /**
   * ShapeLinearLayout comes from the com.hjq.shape library, so the view with id ll_midi must be
   * that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final ShapeLinearLayout llMidi;

  @NonNull
  public final LinearLayout llRecorver;

  @NonNull
  public final ProgressBar loopProgress;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgDrum;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final SeekBar sbBpm;

  @NonNull
  public final SeekBar sbDrumVolume;

  @NonNull
  public final SeekBar sbLoopVolume;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvDrumVolume;

  @NonNull
  public final TextView tvLoopNumber;

  @NonNull
  public final TextView tvLoopVolume;

  @NonNull
  public final ShapeTextView tvNowIndex;

  @NonNull
  public final TextView tvNowName;

  @NonNull
  public final ShapeTextView tvNowPosition;

  @NonNull
  public final TextView tvPlayName;

  @NonNull
  public final TextView tvTime;

  private FragmentLoopBinding(@NonNull LinearLayout rootView, @NonNull CustomRectangleView crv,
      @NonNull ImageView ivBack, @NonNull ImageView ivLoopMenu, @NonNull ImageView ivLoopPlay,
      @NonNull ImageView ivRecordFinish, @NonNull ImageView ivRecordStart,
      @NonNull LinearLayout llLoopClear, @NonNull LinearLayout llLoopMenu,
      @NonNull LinearLayout llLoopPlay, @NonNull ShapeLinearLayout llMidi,
      @NonNull LinearLayout llRecorver, @NonNull ProgressBar loopProgress,
      @NonNull RadioButton rb1, @NonNull RadioButton rb3, @NonNull RadioGroup rgDrum,
      @NonNull RelativeLayout rlRecord, @NonNull SeekBar sbBpm, @NonNull SeekBar sbDrumVolume,
      @NonNull SeekBar sbLoopVolume, @NonNull TextView tvBpm, @NonNull TextView tvDrumVolume,
      @NonNull TextView tvLoopNumber, @NonNull TextView tvLoopVolume,
      @NonNull ShapeTextView tvNowIndex, @NonNull TextView tvNowName,
      @NonNull ShapeTextView tvNowPosition, @NonNull TextView tvPlayName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.crv = crv;
    this.ivBack = ivBack;
    this.ivLoopMenu = ivLoopMenu;
    this.ivLoopPlay = ivLoopPlay;
    this.ivRecordFinish = ivRecordFinish;
    this.ivRecordStart = ivRecordStart;
    this.llLoopClear = llLoopClear;
    this.llLoopMenu = llLoopMenu;
    this.llLoopPlay = llLoopPlay;
    this.llMidi = llMidi;
    this.llRecorver = llRecorver;
    this.loopProgress = loopProgress;
    this.rb1 = rb1;
    this.rb3 = rb3;
    this.rgDrum = rgDrum;
    this.rlRecord = rlRecord;
    this.sbBpm = sbBpm;
    this.sbDrumVolume = sbDrumVolume;
    this.sbLoopVolume = sbLoopVolume;
    this.tvBpm = tvBpm;
    this.tvDrumVolume = tvDrumVolume;
    this.tvLoopNumber = tvLoopNumber;
    this.tvLoopVolume = tvLoopVolume;
    this.tvNowIndex = tvNowIndex;
    this.tvNowName = tvNowName;
    this.tvNowPosition = tvNowPosition;
    this.tvPlayName = tvPlayName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was handed to bind, typed as LinearLayout rather than View, so
    // callers can use layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. attachToRoot stays
    // false so that inflate returns the layout root rather than parent; the explicit addView below
    // does the attaching, and bind always receives the real root.
    View root = inflater.inflate(R.layout.fragment_loop, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing id throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the constructor and falls
    // through to the throw below. At that point id still holds the id that failed.
    missingId: {
      // id is reassigned before every lookup so that the throw reports the current one. If several
      // views are missing, only the first in this order is named: with both crv and tv_time
      // absent, the message names crv.
      id = R.id.crv;
      // findChildViewById is generic, so its result is cast to CustomRectangleView at this
      // assignment. A view of another class with this id raises ClassCastException instead of
      // taking the missing-id path.
      CustomRectangleView crv = ViewBindings.findChildViewById(rootView, id);
      if (crv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loop_menu;
      ImageView ivLoopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopMenu == null) {
        break missingId;
      }

      id = R.id.iv_loop_play;
      ImageView ivLoopPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopPlay == null) {
        break missingId;
      }

      id = R.id.iv_record_finish;
      ImageView ivRecordFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordFinish == null) {
        break missingId;
      }

      id = R.id.iv_record_start;
      ImageView ivRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStart == null) {
        break missingId;
      }

      id = R.id.ll_loop_clear;
      LinearLayout llLoopClear = ViewBindings.findChildViewById(rootView, id);
      if (llLoopClear == null) {
        break missingId;
      }

      id = R.id.ll_loop_menu;
      LinearLayout llLoopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llLoopMenu == null) {
        break missingId;
      }

      id = R.id.ll_loop_play;
      LinearLayout llLoopPlay = ViewBindings.findChildViewById(rootView, id);
      if (llLoopPlay == null) {
        break missingId;
      }

      id = R.id.ll_midi;
      ShapeLinearLayout llMidi = ViewBindings.findChildViewById(rootView, id);
      if (llMidi == null) {
        break missingId;
      }

      id = R.id.ll_recorver;
      LinearLayout llRecorver = ViewBindings.findChildViewById(rootView, id);
      if (llRecorver == null) {
        break missingId;
      }

      id = R.id.loop_progress;
      ProgressBar loopProgress = ViewBindings.findChildViewById(rootView, id);
      if (loopProgress == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      // rg_drum, rb_1 and rb_3 are each searched by id under rootView, not under one another, so
      // the binding does not check that the buttons sit inside the group.
      id = R.id.rg_drum;
      RadioGroup rgDrum = ViewBindings.findChildViewById(rootView, id);
      if (rgDrum == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.sb_bpm;
      SeekBar sbBpm = ViewBindings.findChildViewById(rootView, id);
      if (sbBpm == null) {
        break missingId;
      }

      id = R.id.sb_drum_volume;
      SeekBar sbDrumVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbDrumVolume == null) {
        break missingId;
      }

      id = R.id.sb_loop_volume;
      SeekBar sbLoopVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbLoopVolume == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_drum_volume;
      TextView tvDrumVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvDrumVolume == null) {
        break missingId;
      }

      id = R.id.tv_loop_number;
      TextView tvLoopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopNumber == null) {
        break missingId;
      }

      id = R.id.tv_loop_volume;
      TextView tvLoopVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopVolume == null) {
        break missingId;
      }

      id = R.id.tv_now_index;
      ShapeTextView tvNowIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvNowIndex == null) {
        break missingId;
      }

      id = R.id.tv_now_name;
      TextView tvNowName = ViewBindings.findChildViewById(rootView, id);
      if (tvNowName == null) {
        break missingId;
      }

      id = R.id.tv_now_position;
      ShapeTextView tvNowPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPosition == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      TextView tvPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayName == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 28 references are non-null.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes after every lookup. A missing id is therefore reported before a wrong
      // root class, which fails with ClassCastException only once all ids are found.
      return new FragmentLoopBinding((LinearLayout) rootView, crv, ivBack, ivLoopMenu, ivLoopPlay,
          ivRecordFinish, ivRecordStart, llLoopClear, llLoopMenu, llLoopPlay, llMidi, llRecorver,
          loopProgress, rb1, rb3, rgDrum, rlRecord, sbBpm, sbDrumVolume, sbLoopVolume, tvBpm,
          tvDrumVolume, tvLoopNumber, tvLoopVolume, tvNowIndex, tvNowName, tvNowPosition,
          tvPlayName, tvTime);
    }
    // getResourceName turns the int id into its full package:type/entry form. A missing
    // R.id.tv_time, for example, yields a name ending in id/tv_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its result can always be dereferenced. Callers
    // that must accept a layout without these ids have to catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
