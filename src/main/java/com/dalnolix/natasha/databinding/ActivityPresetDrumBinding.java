/*
 * Binds R.layout.activity_preset_drum, a LinearLayout root with an ImageView, a RecyclerView and a
 * TextView, to final fields. The inflate methods inflate that layout and forward the root to bind.
 * bind looks up iv_back, rv_preset and tv_my_music in that order and builds the binding once all
 * three are found, otherwise it throws a NullPointerException naming the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ActivityPresetDrumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPreset;

  @NonNull
  public final TextView tvMyMusic;

  /**
   * Private; bind is its only caller, so all three fields are non-null whenever an instance
   * exists.
   */
  private ActivityPresetDrumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvPreset, @NonNull TextView tvMyMusic) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvPreset = rvPreset;
    this.tvMyMusic = tvMyMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresetDrumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresetDrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preset_drum, parent, false);
    // When attachToParent is true the root is added to parent before bind runs, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresetDrumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_preset;
      RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      id = R.id.tv_my_music;
      TextView tvMyMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMusic == null) {
        break missingId;
      }

      return new ActivityPresetDrumBinding((LinearLayout) rootView, ivBack, rvPreset, tvMyMusic);
    }
    // Reached only after a break. With rv_preset absent, id is R.id.rv_preset and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
