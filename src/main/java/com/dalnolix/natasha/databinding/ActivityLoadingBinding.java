/*
 * Creates a typed holder for the activity_loading layout: a LinearLayout root, one ImageView and
 * five TextViews. inflate() builds the tree and passes it to bind(). bind() looks up iv_img and
 * then the five text views in name order, throwing for the first one not found. Only after all six
 * succeed does the private constructor store them.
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
 * Binds the activity_loading layout: the device logo and the sync status lines.
 */
public final class ActivityLoadingBinding implements ViewBinding {
  /**
   * The root given to bind(); getRoot() returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores each view as passed and is called only from bind().
   */
  private ActivityLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvBack, @NonNull TextView tvProgress, @NonNull TextView tvRevoke,
      @NonNull TextView tvState, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvBack = tvBack;
    this.tvProgress = tvProgress;
    this.tvRevoke = tvRevoke;
    this.tvState = tvState;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the returned root is free for the caller to place.
   */
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the returned root is
    // the layout root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    // root is already in parent if the following bind() throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first view that is absent; id then names it.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The five TextView lookups differ only by id, and a view of another class under one of them
      // throws ClassCastException at its assignment.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // This is the last check; passing it means all six fields are non-null.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLoadingBinding((LinearLayout) rootView, ivImg, tvBack, tvProgress,
          tvRevoke, tvState, tvVersion);
    }
    // Example: with tv_state missing, the first four lookups pass and the fifth breaks out with id
    // at R.id.tv_state, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
