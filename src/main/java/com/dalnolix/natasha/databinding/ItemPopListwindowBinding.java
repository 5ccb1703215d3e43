/*
 * Wraps an inflated popup-list row, a LinearLayout root with a single TextView. Both inflate
 * overloads lead to bind, which looks up that one TextView and throws a NullPointerException
 * naming its id if it is absent.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ItemPopListwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popListItem;

  private ItemPopListwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView popListItem) {
    this.rootView = rootView;
    this.popListItem = popListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopListwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopListwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pop_listwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopListwindowBinding bind(@NonNull View rootView) {
    // With one required child, a plain if replaces the labeled block, and id is already set when
    // the message is built.
    int id = R.id.pop_list_item;
    TextView popListItem = ViewBindings.findChildViewById(rootView, id);
    if (popListItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException when the root is not a LinearLayout.
    return new ItemPopListwindowBinding((LinearLayout) rootView, popListItem);
  }
}
