/*
 * Binds the effector_list_item layout, whose root is a LinearLayout. It exposes two TextViews and
 * two ImageViews found by id, plus the root itself under a second name. inflate builds the view
 * tree, optionally adds it to a parent, and hands it to bind. bind casts the root first, then
 * resolves the four children in a fixed order. A missing child aborts binding with an exception
 * that names its id.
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

public final class EffectorListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout effectorItem;

  @NonNull
  public final TextView ivEffectorCnName;

  @NonNull
  public final ImageView ivEffectorDefault;

  @NonNull
  public final ImageView ivEffectorDot;

  @NonNull
  public final TextView ivEffectorEnName;

  private EffectorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout effectorItem, @NonNull TextView ivEffectorCnName,
      @NonNull ImageView ivEffectorDefault, @NonNull ImageView ivEffectorDot,
      @NonNull TextView ivEffectorEnName) {
    this.rootView = rootView;
    this.effectorItem = effectorItem;
    this.ivEffectorCnName = ivEffectorCnName;
    this.ivEffectorDefault = ivEffectorDefault;
    this.ivEffectorDot = ivEffectorDot;
    this.ivEffectorEnName = ivEffectorEnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root rather than the
    // parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.effector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectorListItemBinding bind(@NonNull View rootView) {
    // No lookup is done for effectorItem because the root view plays that role. A root that is not
    // a LinearLayout fails here, before any child is searched.
    LinearLayout effectorItem = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is cnName, default, dot, enName. If both iv_effector_cnName and
      // iv_effector_dot are absent, the message names iv_effector_cnName.
      id = R.id.iv_effector_cnName;
      TextView ivEffectorCnName = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectorCnName == null) {
        break missingId;
      }

      id = R.id.iv_effector_default;
      ImageView ivEffectorDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectorDefault == null) {
        break missingId;
      }

      id = R.id.iv_effector_dot;
      ImageView ivEffectorDot = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectorDot == null) {
        break missingId;
      }

      id = R.id.iv_effector_enName;
      TextView ivEffectorEnName = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectorEnName == null) {
        break missingId;
      }

      return new EffectorListItemBinding((LinearLayout) rootView, effectorItem, ivEffectorCnName,
          ivEffectorDefault, ivEffectorDot, ivEffectorEnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
