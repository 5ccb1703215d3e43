/*
 * Gives typed access to the auto_list_item layout, whose top view is itself a SmartImageView, so
 * the root is the only view held. inflate creates the layout and hands it to bind, which wraps an
 * existing view; getRoot returns the same object as ivLoginBg.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.SmartImageView;

public final class AutoListItemBinding implements ViewBinding {
  @NonNull
  private final SmartImageView rootView;

  @NonNull
  public final SmartImageView ivLoginBg;

  private AutoListItemBinding(@NonNull SmartImageView rootView,
      @NonNull SmartImageView ivLoginBg) {
    this.rootView = rootView;
    this.ivLoginBg = ivLoginBg;
  }

  @Override
  @NonNull
  public SmartImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.auto_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoListItemBinding bind(@NonNull View rootView) {
    // Checked despite @NonNull, so a null argument fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SmartImageView ivLoginBg = (SmartImageView) rootView;

    return new AutoListItemBinding((SmartImageView) rootView, ivLoginBg);
  }
}
