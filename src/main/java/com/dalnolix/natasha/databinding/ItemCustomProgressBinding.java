/*
 * Binds item_custom_progress to typed fields: a LinearLayout root with a SeekBar and four
 * TextViews, one for the name, one for the current value and two for the max and min labels.
 * inflate builds the view and hands it to bind. bind resolves all five children by id and returns
 * a binding only when every one is found. If one is missing, it throws with that child's name
 * instead.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ItemCustomProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customName;

  @NonNull
  public final SeekBar customSeekbar;

  @NonNull
  public final TextView customValue;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  private ItemCustomProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView customName,
      @NonNull SeekBar customSeekbar, @NonNull TextView customValue, @NonNull TextView tvMax,
      @NonNull TextView tvMin) {
    this.rootView = rootView;
    this.customName = customName;
    this.customSeekbar = customSeekbar;
    this.customValue = customValue;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done explicitly below and fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCustomProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups follow field order: custom_name, custom_seekbar, custom_value, tv_max,
    // tv_min. For example, if only tv_max is missing, the first three succeed, id becomes
    // R.id.tv_max, and the break skips the tv_min search. The message then reports tv_max alone.
    missingId: {
      id = R.id.custom_name;
      TextView customName = ViewBindings.findChildViewById(rootView, id);
      if (customName == null) {
        break missingId;
      }

      id = R.id.custom_seekbar;
      SeekBar customSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (customSeekbar == null) {
        break missingId;
      }

      id = R.id.custom_value;
      TextView customValue = ViewBindings.findChildViewById(rootView, id);
      if (customValue == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the layout's
      // root is another type.
      return new ItemCustomProgressBinding((LinearLayout) rootView, customName, customSeekbar,
          customValue, tvMax, tvMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
