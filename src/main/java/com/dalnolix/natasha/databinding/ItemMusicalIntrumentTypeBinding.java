/*
 * Holds the inflated musical-instrument-type row, whose binding exposes no child views, so it
 * carries only its LinearLayout root. The inflate overloads build the view and hand it to bind,
 * which only checks and casts the root.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;

public final class ItemMusicalIntrumentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMusicalIntrumentTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicalIntrumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicalIntrumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent only supplies layout parameters; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_musical_intrument_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicalIntrumentTypeBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is the parameter name; a
    // non-null root that is not a LinearLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMusicalIntrumentTypeBinding((LinearLayout) rootView);
  }
}
