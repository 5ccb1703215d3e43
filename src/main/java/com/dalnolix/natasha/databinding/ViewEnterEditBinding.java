/*
 * Binds a text-entry layout whose root is a ShapeLinearLayout containing an EditText and two text
 * views. Either inflate overload passes the inflated root to bind. bind finds the three children
 * by id and reuses the root as the mBgLl field, creating the binding only when all three lookups
 * succeed.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.natasha.R;

public final class ViewEnterEditBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than by id
   * lookup.
   */
  @NonNull
  public final ShapeLinearLayout mBgLl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private ViewEnterEditBinding(@NonNull ShapeLinearLayout rootView, @NonNull EditText etInput,
      @NonNull ShapeLinearLayout mBgLl, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.mBgLl = mBgLl;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params come from the parent while still
    // returning the layout root. addView then attaches it only if asked, and a null parent would
    // fail there.
    View root = inflater.inflate(R.layout.view_enter_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterEditBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // A child search does not include the view it starts from, so the root is cast instead. A
      // root of another type throws ClassCastException at this step.
      ShapeLinearLayout mBgLl = (ShapeLinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ViewEnterEditBinding((ShapeLinearLayout) rootView, etInput, mBgLl, tvCancel,
          tvSure);
    }
    // For example, with et_input and tv_cancel found but tv_sure absent, id is tv_sure, and
    // getResourceName turns it into the full name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
