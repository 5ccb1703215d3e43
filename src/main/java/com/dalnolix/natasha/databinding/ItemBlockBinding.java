/*
 * Binds the item_block layout to typed final fields: a LinearLayout root with one image, two text
 * views and two nested LinearLayout containers. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id and builds the binding only when all five are found, so any
 * binding it returns has every child field non-null. Otherwise bind throws, naming the first id it
 * could not find.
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

public final class ItemBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoopAdd;

  @NonNull
  public final LinearLayout llBottomBlockContainer;

  @NonNull
  public final LinearLayout llTopBlockContainer;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvNum;

  private ItemBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoopAdd,
      @NonNull LinearLayout llBottomBlockContainer, @NonNull LinearLayout llTopBlockContainer,
      @NonNull TextView tvMain, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivLoopAdd = ivLoopAdd;
    this.llBottomBlockContainer = llBottomBlockContainer;
    this.llTopBlockContainer = llTopBlockContainer;
    this.tvMain = tvMain;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView, so
    // one path serves both choices, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so after a break id holds the view that was not found.
    // Children are checked in field order, and only the first missing one is reported even if
    // several are absent.
    missingId: {
      id = R.id.iv_loop_add;
      ImageView ivLoopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopAdd == null) {
        break missingId;
      }

      id = R.id.ll_bottom_block_container;
      LinearLayout llBottomBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBlockContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_block_container;
      LinearLayout llTopBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopBlockContainer == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new ItemBlockBinding((LinearLayout) rootView, ivLoopAdd, llBottomBlockContainer,
          llTopBlockContainer, tvMain, tvNum);
    }
    // getResourceName turns the int id into its package:type/entry name. If only tv_num is
    // missing, the message ends in ":id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
