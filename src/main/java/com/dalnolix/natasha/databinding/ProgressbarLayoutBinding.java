/*
 * Wraps the progressbar_layout tree, which exposes no child views, only its ConstraintLayout root.
 * The inflate overloads inflate the tree, optionally add it to a parent, and pass it to bind,
 * which only checks for null and casts the root.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;

public final class ProgressbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProgressbarLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params taken from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout params, and attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.progressbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root fails with the plain message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ProgressbarLayoutBinding((ConstraintLayout) rootView);
  }
}
