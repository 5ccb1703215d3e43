/*
 * Binds the activity_style layout: a LinearLayout root holding a HeaderViewBgWhiteBack view and a
 * RecyclerView. inflate loads the layout and passes its root to bind. bind looks up
 * head_style_view first, then rv_style. It returns a binding only when both are found and
 * otherwise throws, naming the first missing id.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headStyleView;

  @NonNull
  public final RecyclerView rvStyle;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ActivityStyleBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headStyleView, @NonNull RecyclerView rvStyle) {
    this.rootView = rootView;
    this.headStyleView = headStyleView;
    this.rvStyle = rvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root by hand when asked, so bind receives the inflated root. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order decides the message: if both views are absent, head_style_view is reported and
    // rv_style is never looked up.
    missingId: {
      id = R.id.head_style_view;
      // The view under head_style_view must be a HeaderViewBgWhiteBack or a subclass, or this
      // assignment throws a ClassCastException.
      HeaderViewBgWhiteBack headStyleView = ViewBindings.findChildViewById(rootView, id);
      if (headStyleView == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStyleBinding((LinearLayout) rootView, headStyleView, rvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
