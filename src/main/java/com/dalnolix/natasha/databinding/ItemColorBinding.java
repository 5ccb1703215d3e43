/*
 * Binds item_color, whose LinearLayout root contains one ShapeLinearLayout child held in spLl.
 * inflate builds the view and delegates to bind. bind succeeds only when that child is found and
 * the root casts to LinearLayout.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.natasha.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout spLl;

  private ItemColorBinding(@NonNull LinearLayout rootView, @NonNull ShapeLinearLayout spLl) {
    this.rootView = rootView;
    this.spLl = spLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag leaves attaching to addView below, so a null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is one lookup, so a break can only mean sp_ll is absent, and the exception then names
    // sp_ll. If the found view is not a ShapeLinearLayout, the assignment fails with
    // ClassCastException instead.
    missingId: {
      id = R.id.sp_ll;
      ShapeLinearLayout spLl = ViewBindings.findChildViewById(rootView, id);
      if (spLl == null) {
        break missingId;
      }

      return new ItemColorBinding((LinearLayout) rootView, spLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
