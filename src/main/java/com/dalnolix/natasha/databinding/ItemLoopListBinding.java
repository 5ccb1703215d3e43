/*
 * Binds item_loop_list, whose LinearLayout root holds an ImageView, a nested LinearLayout, a
 * ProgressBar, a RecyclerView and a TextView, five children kept as final fields. The RecyclerView
 * field is only a reference: nothing here sets its adapter or layout manager. inflate and bind
 * follow the same path as the other item bindings: create or receive the tree, look up each id,
 * then construct or throw.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ItemLoopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoopAdd;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ProgressBar loopProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLoopNumber;

  private ItemLoopListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoopAdd,
      @NonNull LinearLayout llAdd, @NonNull ProgressBar loopProgress,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLoopNumber) {
    this.rootView = rootView;
    this.ivLoopAdd = ivLoopAdd;
    this.llAdd = llAdd;
    this.loopProgress = loopProgress;
    this.recyclerView = recyclerView;
    this.tvLoopNumber = tvLoopNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoopListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout params;
    // attachment happens on the next lines only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_loop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in a fixed order: iv_loop_add, ll_add, loop_progress, recycler_view,
      // tv_loop_number. If loop_progress is the first one missing, id holds R.id.loop_progress
      // when the block is left, and later ids are never looked up.
      id = R.id.iv_loop_add;
      ImageView ivLoopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopAdd == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.loop_progress;
      ProgressBar loopProgress = ViewBindings.findChildViewById(rootView, id);
      if (loopProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_loop_number;
      TextView tvLoopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopNumber == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a LinearLayout or the cast
      // throws.
      return new ItemLoopListBinding((LinearLayout) rootView, ivLoopAdd, llAdd, loopProgress,
          recyclerView, tvLoopNumber);
    }
    // id still holds the failed lookup, so the message names exactly the view that stopped
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
