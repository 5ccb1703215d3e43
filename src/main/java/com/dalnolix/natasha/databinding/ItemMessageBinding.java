/*
 * Binds item_message: nine children of a LinearLayout root (one ImageView, four LinearLayouts and
 * four TextViews), each found by id and stored in a final field. inflate creates the tree, using
 * the parent only as a source of layout params, and passes it to bind. bind checks the ids in
 * declaration order and constructs the binding once none is missing. A missing id ends bind with a
 * NullPointerException that carries the resource name, so no partly filled binding is ever
 * returned.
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

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llHis;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llTiOpen;

  @NonNull
  public final LinearLayout llToUpdate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument was checked for null; four LinearLayout parameters
   * and then four TextView parameters sit side by side, so a swapped pair would still compile.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpen,
      @NonNull LinearLayout llHis, @NonNull LinearLayout llOpen, @NonNull LinearLayout llTiOpen,
      @NonNull LinearLayout llToUpdate, @NonNull TextView tvContent, @NonNull TextView tvOpen,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.llHis = llHis;
    this.llOpen = llOpen;
    this.llTiOpen = llTiOpen;
    this.llToUpdate = llToUpdate;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; the root is added by hand below, so a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // iv_open, ll_ti_open and tv_open are also ids in item_history_data; lookups stay under this
      // rootView, so views outside its subtree are never matched.
      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_his;
      LinearLayout llHis = ViewBindings.findChildViewById(rootView, id);
      if (llHis == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_ti_open;
      LinearLayout llTiOpen = ViewBindings.findChildViewById(rootView, id);
      if (llTiOpen == null) {
        break missingId;
      }

      id = R.id.ll_to_update;
      LinearLayout llToUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llToUpdate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all nine views found; the cast needs a LinearLayout root.
      return new ItemMessageBinding((LinearLayout) rootView, ivOpen, llHis, llOpen, llTiOpen,
          llToUpdate, tvContent, tvOpen, tvTime, tvTitle);
    }
    // id still names the lookup that failed, for example R.id.ll_to_update when the first four
    // lookups succeeded and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
