/*
 * Binds the activity_cancellation layout, exposing its Button and HeaderViewBgWhiteBack children
 * as final fields alongside the LinearLayout root. Every inflation path ends in bind, which
 * resolves both views or throws.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final HeaderViewBgWhiteBack clAView;

  private ActivityCancellationBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull HeaderViewBgWhiteBack clAView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clAView = clAView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not parent; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_cancel is checked before cl_a_view, so when both are absent the exception names
      // btn_cancel.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_a_view;
      HeaderViewBgWhiteBack clAView = ViewBindings.findChildViewById(rootView, id);
      if (clAView == null) {
        break missingId;
      }

      return new ActivityCancellationBinding((LinearLayout) rootView, btnCancel, clAView);
    }
    // id still holds whichever lookup broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
