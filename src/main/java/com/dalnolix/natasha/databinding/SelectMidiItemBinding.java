/*
 * Gives typed access to the views of the select_midi_item layout: an ImageView, four LinearLayouts
 * and two TextViews under a LinearLayout root. The inflate overloads build the tree and hand it to
 * bind. bind checks the seven required children one after another and calls the private
 * constructor only when every lookup succeeds, so each public field is non-null afterwards.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

/**
 * Instances come only from bind or inflate, since the constructor is private.
 */
public final class SelectMidiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvLoopName;

  @NonNull
  public final TextView tvLoopTime;

  private SelectMidiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llShare, @NonNull TextView tvLoopName, @NonNull TextView tvLoopTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llPlay = llPlay;
    this.llShare = llShare;
    this.tvLoopName = tvLoopName;
    this.tvLoopTime = tvLoopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMidiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes yield no layout params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMidiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this layout is inflated for a list or adapter item, passing the list as parent with
    // attachToParent false gives the root correct layout params without adding it. attachToParent
    // true adds the root explicitly, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.select_midi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMidiItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each of the seven lookups, so a break always carries the id of the first
    // absent view. For example, if both ll_edit and tv_loop_time are missing, only ll_edit is
    // reported, because the checks stop there.
    missingId: {
      id = R.id.iv_play;
      // Lookups search the root's descendants only, so the root's own id never satisfies any of
      // these checks.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_loop_name;
      TextView tvLoopName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopName == null) {
        break missingId;
      }

      id = R.id.tv_loop_time;
      TextView tvLoopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SelectMidiItemBinding((LinearLayout) rootView, ivPlay, llDelete, llEdit, llPlay,
          llShare, tvLoopName, tvLoopTime);
    }
    // Replaces the integer id with its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
