/*
 * Binds the fragment_afater_sales layout, whose root is a RelativeLayout. It exposes one
 * ImageView, three LinearLayouts and two views of unspecified class, each found by id. inflate
 * builds the tree, optionally attaches it, and calls bind. bind resolves the six children in
 * declaration order and returns the binding only when all of them exist. Otherwise it stops at the
 * first gap and throws with that id's resource name.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class FragmentAfaterSalesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView afterIv;

  @NonNull
  public final LinearLayout llSp;

  @NonNull
  public final LinearLayout llWt;

  @NonNull
  public final LinearLayout llYh;

  /**
   * Typed as plain View, so the lookup accepts a view of any class carrying this id.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentAfaterSalesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView afterIv,
      @NonNull LinearLayout llSp, @NonNull LinearLayout llWt, @NonNull LinearLayout llYh,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.afterIv = afterIv;
    this.llSp = llSp;
    this.llWt = llWt;
    this.llYh = llYh;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfaterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfaterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the fragment root, not the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_afater_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfaterSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup returns a typed view. A view that has the id but the wrong class raises a
      // ClassCastException at the assignment, not the missing-view exception.
      id = R.id.after_iv;
      ImageView afterIv = ViewBindings.findChildViewById(rootView, id);
      if (afterIv == null) {
        break missingId;
      }

      id = R.id.ll_sp;
      LinearLayout llSp = ViewBindings.findChildViewById(rootView, id);
      if (llSp == null) {
        break missingId;
      }

      id = R.id.ll_wt;
      LinearLayout llWt = ViewBindings.findChildViewById(rootView, id);
      if (llWt == null) {
        break missingId;
      }

      id = R.id.ll_yh;
      LinearLayout llYh = ViewBindings.findChildViewById(rootView, id);
      if (llYh == null) {
        break missingId;
      }

      // view1 and view2 are checked last. If only view2 is absent, every earlier lookup succeeds
      // and the message names view2.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Fails with a ClassCastException when the root is not a RelativeLayout.
      return new FragmentAfaterSalesBinding((RelativeLayout) rootView, afterIv, llSp, llWt, llYh,
          view1, view2);
    }
    // id holds the value assigned just before the failed lookup, so the name reported matches the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
