/*
 * Wraps the activity_historical_data layout, whose only named child is a RecyclerView. inflate()
 * creates the tree and bind() finds recyclerView by id, so a binding exists only when that list is
 * present.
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

/**
 * Binds the activity_historical_data layout, a single list under a LinearLayout root.
 */
public final class ActivityHistoricalDataBinding implements ViewBinding {
  /**
   * Root as passed to bind() and returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind() supplies both views after the lookup succeeds.
   */
  private ActivityHistoricalDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root comes back unattached.
   */
  @NonNull
  public static ActivityHistoricalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the returned root is
    // the layout root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_historical_data, parent, false);
    // If bind() throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first view that is absent; id then names it.
    missingId: {
      id = R.id.recyclerView;
      // This is the single lookup: if it fails, id is R.id.recyclerView and the message names it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityHistoricalDataBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the caller gets either a binding with a non-null recyclerView or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
