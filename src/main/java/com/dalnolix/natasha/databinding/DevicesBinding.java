/*
 * Gives typed access to the devices layout: a LinearLayout root holding two ImageViews and a
 * TextView. inflate creates the layout and calls bind, which looks the three children up in field
 * order and returns a binding holding them, or throws a NullPointerException naming the first id
 * not found.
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

public final class DevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bluthImage;

  @NonNull
  public final ImageView iconBluthSelect;

  @NonNull
  public final TextView tvBlueth;

  private DevicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView bluthImage,
      @NonNull ImageView iconBluthSelect, @NonNull TextView tvBlueth) {
    this.rootView = rootView;
    this.bluthImage = bluthImage;
    this.iconBluthSelect = iconBluthSelect;
    this.tvBlueth = tvBlueth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; addView below
    // attaches it when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesBinding bind(@NonNull View rootView) {
    // Records each id before its lookup; a break leaves it on the missing one.
    int id;
    missingId: {
      id = R.id.bluth_image;
      ImageView bluthImage = ViewBindings.findChildViewById(rootView, id);
      if (bluthImage == null) {
        break missingId;
      }

      // Only reached when bluth_image was found; each later lookup likewise depends on all earlier
      // ones succeeding.
      id = R.id.icon_bluth_select;
      ImageView iconBluthSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconBluthSelect == null) {
        break missingId;
      }

      id = R.id.tv_blueth;
      TextView tvBlueth = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueth == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root with all three children throws
      // ClassCastException here.
      return new DevicesBinding((LinearLayout) rootView, bluthImage, iconBluthSelect, tvBlueth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
