/*
 * Inflates or wraps the item_drum_style layout and keeps typed references to its three child
 * views, so callers read fields instead of calling findViewById. Both inflate overloads pass their
 * new root to bind. bind looks up each child by id and stops at the first absent one, throwing
 * with its name. Only when all three are found does it build the immutable holder.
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

public final class ItemDrumStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrumStyle;

  @NonNull
  public final LinearLayout llDrumStyle;

  @NonNull
  public final TextView tvDrumStyle;

  private ItemDrumStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrumStyle,
      @NonNull LinearLayout llDrumStyle, @NonNull TextView tvDrumStyle) {
    this.rootView = rootView;
    this.ivDrumStyle = ivDrumStyle;
    this.llDrumStyle = llDrumStyle;
    this.tvDrumStyle = tvDrumStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrumStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrumStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent still supplies
    // layout params while this method decides separately whether to attach; passing attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_drum_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrumStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_drum_style;
      ImageView ivDrumStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivDrumStyle == null) {
        break missingId;
      }

      id = R.id.ll_drum_style;
      LinearLayout llDrumStyle = ViewBindings.findChildViewById(rootView, id);
      if (llDrumStyle == null) {
        break missingId;
      }

      id = R.id.tv_drum_style;
      TextView tvDrumStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrumStyle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, and only after all three lookups have succeeded.
      return new ItemDrumStyleBinding((LinearLayout) rootView, ivDrumStyle, llDrumStyle,
          tvDrumStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
