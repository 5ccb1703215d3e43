/*
 * Binds the activity_message layout, a LinearLayout root holding a HeaderViewBgWhiteBack header
 * and a RecyclerView. Inflation feeds the root into bind, which finds change_head_view and then
 * recycler_view and either returns the binding or throws a NullPointerException naming the first
 * missing id.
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack changeHeadView;

  /**
   * Only the view reference is held; no adapter is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack changeHeadView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.changeHeadView = changeHeadView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_head_view;
      HeaderViewBgWhiteBack changeHeadView = ViewBindings.findChildViewById(rootView, id);
      if (changeHeadView == null) {
        break missingId;
      }

      // activity_loop uses the same id name; each bind searches only the tree under its own
      // rootView, so the two do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; another root type throws
      // ClassCastException here.
      return new ActivityMessageBinding((LinearLayout) rootView, changeHeadView, recyclerView);
    }
    // The message is built from the id left by the failed lookup, e.g. recycler_view when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
