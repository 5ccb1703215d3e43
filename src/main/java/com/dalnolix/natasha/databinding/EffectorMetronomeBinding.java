/*
 * Binds the effector_metronome layout, which consists of a single ImageView and nothing else. Both
 * the root and ivEffectorBg point to that one view. There are no children to look up, so bind only
 * checks for null and casts.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;

public final class EffectorMetronomeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivEffectorBg;

  private EffectorMetronomeBinding(@NonNull ImageView rootView, @NonNull ImageView ivEffectorBg) {
    this.rootView = rootView;
    this.ivEffectorBg = ivEffectorBg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectorMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectorMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.effector_metronome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectorMetronomeBinding bind(@NonNull View rootView) {
    // An explicit null check comes before the cast. A null argument therefore raises an exception
    // naming the parameter instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the background image view. A root of any other class throws a
    // ClassCastException here.
    ImageView ivEffectorBg = (ImageView) rootView;

    return new EffectorMetronomeBinding((ImageView) rootView, ivEffectorBg);
  }
}
