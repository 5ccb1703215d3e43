/*
 * Binds the activity_sales_service layout to its LinearLayout root, a HeaderViewBgWhiteBack and an
 * ImageView. Inflation and binding follow one path: inflate builds the view tree, then bind finds
 * both children and returns the instance, or throws on the first one missing.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivitySalesServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headSalesView;

  @NonNull
  public final ImageView imageView;

  private ActivitySalesServiceBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headSalesView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.headSalesView = headSalesView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.activity_sales_service, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_sales_view;
      HeaderViewBgWhiteBack headSalesView = ViewBindings.findChildViewById(rootView, id);
      if (headSalesView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout for this cast to
      // pass.
      return new ActivitySalesServiceBinding((LinearLayout) rootView, headSalesView, imageView);
    }
    // If head_sales_view is absent, imageView is never looked up, and the message names
    // head_sales_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
