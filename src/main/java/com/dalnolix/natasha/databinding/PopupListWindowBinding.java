/*
 * Gives typed access to the views of the popup_list_window layout. The inflate overloads build the
 * tree and pass it to bind. bind takes one field straight from the root and looks up the other
 * three by id, failing on the first absent one. The object is built only when all are present, so
 * every public field is non-null.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class PopupListWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout popBottomLayout;

  @NonNull
  public final TextView popListCancle;

  @NonNull
  public final ListView popListListView;

  @NonNull
  public final TextView popListTitle;

  private PopupListWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popBottomLayout, @NonNull TextView popListCancle,
      @NonNull ListView popListListView, @NonNull TextView popListTitle) {
    this.rootView = rootView;
    this.popBottomLayout = popBottomLayout;
    this.popListCancle = popListCancle;
    this.popListListView = popListListView;
    this.popListTitle = popListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since inflation is never asked to attach. The
    // addView call does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_list_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself fills this field, so no id is checked and id is not yet set. That is
      // harmless: every path to the break assigns id first.
      LinearLayout popBottomLayout = (LinearLayout) rootView;

      id = R.id.pop_list_cancle;
      TextView popListCancle = ViewBindings.findChildViewById(rootView, id);
      if (popListCancle == null) {
        break missingId;
      }

      // This step breaks out carrying pop_list_listView if no ListView has that id among the
      // root's descendants.
      id = R.id.pop_list_listView;
      ListView popListListView = ViewBindings.findChildViewById(rootView, id);
      if (popListListView == null) {
        break missingId;
      }

      id = R.id.pop_list_title;
      TextView popListTitle = ViewBindings.findChildViewById(rootView, id);
      if (popListTitle == null) {
        break missingId;
      }

      // The root is cast again here, giving two references to one LinearLayout.
      return new PopupListWindowBinding((LinearLayout) rootView, popBottomLayout, popListCancle,
          popListListView, popListTitle);
    }
    // Builds the message from the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
