/*
 * Maps the activity_custom layout, rooted at a RelativeLayout, onto fourteen typed child views:
 * eight ImageViews, three ShapeLinearLayouts, a FrameLayout, a RecyclerView and a RelativeLayout.
 * Callers get an instance from either inflate overload, or by calling bind on a tree they already
 * have. The private constructor only stores what bind found. bind checks every child before it
 * constructs the binding, so a returned binding never has a null field.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.natasha.R;

/**
 * 自定义
 */
public final class ActivityCustomBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is the same view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout customBack;

  @NonNull
  public final ImageView customEdit;

  @NonNull
  public final FrameLayout customFragment;

  @NonNull
  public final RecyclerView customRecycle;

  @NonNull
  public final ImageView customRevoke;

  @NonNull
  public final ImageView customUpload;

  @NonNull
  public final ImageView customVolume;

  @NonNull
  public final RelativeLayout eqRemoveBar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView removeBg;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ShapeLinearLayout spCenter;

  @NonNull
  public final ShapeLinearLayout spLl;

  /**
   * Takes views that bind has already checked for null. The arguments must stay in the same order
   * as the fields they fill: several share the type ImageView, so a swap would still compile.
   */
  private ActivityCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout customBack, @NonNull ImageView customEdit,
      @NonNull FrameLayout customFragment, @NonNull RecyclerView customRecycle,
      @NonNull ImageView customRevoke, @NonNull ImageView customUpload,
      @NonNull ImageView customVolume, @NonNull RelativeLayout eqRemoveBar,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView removeBg,
      @NonNull ImageView removeIcon, @NonNull ShapeLinearLayout spCenter,
      @NonNull ShapeLinearLayout spLl) {
    this.rootView = rootView;
    this.customBack = customBack;
    this.customEdit = customEdit;
    this.customFragment = customFragment;
    this.customRecycle = customRecycle;
    this.customRevoke = customRevoke;
    this.customUpload = customUpload;
    this.customVolume = customVolume;
    this.eqRemoveBar = eqRemoveBar;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.removeBg = removeBg;
    this.removeIcon = removeIcon;
    this.spCenter = spCenter;
    this.spLl = spLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added below instead, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in the shared variable, so a break leaves id naming the
    // missing view. The lookups run in the same order as the constructor parameters, and the first
    // absent view stops the search.
    missingId: {
      id = R.id.custom_back;
      ShapeLinearLayout customBack = ViewBindings.findChildViewById(rootView, id);
      if (customBack == null) {
        break missingId;
      }

      id = R.id.custom_edit;
      ImageView customEdit = ViewBindings.findChildViewById(rootView, id);
      if (customEdit == null) {
        break missingId;
      }

      id = R.id.custom_fragment;
      FrameLayout customFragment = ViewBindings.findChildViewById(rootView, id);
      if (customFragment == null) {
        break missingId;
      }

      id = R.id.custom_recycle;
      RecyclerView customRecycle = ViewBindings.findChildViewById(rootView, id);
      if (customRecycle == null) {
        break missingId;
      }

      id = R.id.custom_revoke;
      ImageView customRevoke = ViewBindings.findChildViewById(rootView, id);
      if (customRevoke == null) {
        break missingId;
      }

      id = R.id.custom_upload;
      ImageView customUpload = ViewBindings.findChildViewById(rootView, id);
      if (customUpload == null) {
        break missingId;
      }

      id = R.id.custom_volume;
      ImageView customVolume = ViewBindings.findChildViewById(rootView, id);
      if (customVolume == null) {
        break missingId;
      }

      id = R.id.eq_remove_bar;
      RelativeLayout eqRemoveBar = ViewBindings.findChildViewById(rootView, id);
      if (eqRemoveBar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.remove_bg;
      ImageView removeBg = ViewBindings.findChildViewById(rootView, id);
      if (removeBg == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.sp_center;
      ShapeLinearLayout spCenter = ViewBindings.findChildViewById(rootView, id);
      if (spCenter == null) {
        break missingId;
      }

      id = R.id.sp_ll;
      ShapeLinearLayout spLl = ViewBindings.findChildViewById(rootView, id);
      if (spLl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Binding a root of any other type
      // throws ClassCastException here, after all fourteen children were found.
      return new ActivityCustomBinding((RelativeLayout) rootView, customBack, customEdit,
          customFragment, customRecycle, customRevoke, customUpload, customVolume, eqRemoveBar,
          ivLeft, ivRight, removeBg, removeIcon, spCenter, spLl);
    }
    // For example, if only remove_icon is missing, the eleven earlier lookups succeed, id is
    // R.id.remove_icon, and the exception text ends with <package>:id/remove_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
