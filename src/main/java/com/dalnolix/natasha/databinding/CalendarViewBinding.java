/*
 * Gives typed access to the calendar_view layout: a LinearLayout root with two ImageViews and a
 * RecyclerView found by id. inflate creates the layout and passes it to bind, which looks up each
 * child in turn and returns a binding only when all three exist; otherwise it throws, naming the
 * first absent id.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class CalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind stores the root itself here, so activityMain and getRoot return one object.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  private CalendarViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it, while attaching waits for addView,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CalendarViewBinding((LinearLayout) rootView, activityMain, ivLeft, ivRight,
          recyclerView);
    }
    // getResourceName gives the id's full resource name, e.g. a missing iv_right ends the message
    // in "id/iv_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
