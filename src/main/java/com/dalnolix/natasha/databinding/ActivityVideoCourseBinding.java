/*
 * Binds the eleven child views of the activity_video_course layout to typed fields: nine TextViews
 * numbered G0Pro1 to G0Pro9, a HeaderViewBgWhiteBack and a LinearLayout. The inflate methods
 * inflate the layout and hand it to bind. bind looks the views up one by one and throws as soon as
 * one is missing, so a binding exists only when all eleven were found.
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
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityVideoCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView G0Pro1;

  @NonNull
  public final TextView G0Pro2;

  @NonNull
  public final TextView G0Pro3;

  @NonNull
  public final TextView G0Pro4;

  @NonNull
  public final TextView G0Pro5;

  @NonNull
  public final TextView G0Pro6;

  @NonNull
  public final TextView G0Pro7;

  @NonNull
  public final TextView G0Pro8;

  @NonNull
  public final TextView G0Pro9;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  /**
   * Bound from ll_g0pro; it is a separate LinearLayout from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llG0pro;

  /**
   * Private; bind is its only caller and supplies views already checked for presence.
   */
  private ActivityVideoCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView G0Pro1,
      @NonNull TextView G0Pro2, @NonNull TextView G0Pro3, @NonNull TextView G0Pro4,
      @NonNull TextView G0Pro5, @NonNull TextView G0Pro6, @NonNull TextView G0Pro7,
      @NonNull TextView G0Pro8, @NonNull TextView G0Pro9,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull LinearLayout llG0pro) {
    this.rootView = rootView;
    this.G0Pro1 = G0Pro1;
    this.G0Pro2 = G0Pro2;
    this.G0Pro3 = G0Pro3;
    this.G0Pro4 = G0Pro4;
    this.G0Pro5 = G0Pro5;
    this.G0Pro6 = G0Pro6;
    this.G0Pro7 = G0Pro7;
    this.G0Pro8 = G0Pro8;
    this.G0Pro9 = G0Pro9;
    this.headLoopView = headLoopView;
    this.llG0pro = llG0pro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the add below happens only when the flag is set;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCourseBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the failing ID.
    int id;
    missingId: {
      // The numbered lookups run from 1 to 9, so if G0Pro4 and G0Pro7 are both missing, only
      // G0Pro4 is reported.
      id = R.id.G0Pro1;
      TextView G0Pro1 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro1 == null) {
        break missingId;
      }

      id = R.id.G0Pro2;
      TextView G0Pro2 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro2 == null) {
        break missingId;
      }

      id = R.id.G0Pro3;
      TextView G0Pro3 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro3 == null) {
        break missingId;
      }

      id = R.id.G0Pro4;
      TextView G0Pro4 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro4 == null) {
        break missingId;
      }

      id = R.id.G0Pro5;
      TextView G0Pro5 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro5 == null) {
        break missingId;
      }

      id = R.id.G0Pro6;
      TextView G0Pro6 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro6 == null) {
        break missingId;
      }

      id = R.id.G0Pro7;
      TextView G0Pro7 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro7 == null) {
        break missingId;
      }

      id = R.id.G0Pro8;
      TextView G0Pro8 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro8 == null) {
        break missingId;
      }

      id = R.id.G0Pro9;
      TextView G0Pro9 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro9 == null) {
        break missingId;
      }

      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      id = R.id.ll_g0pro;
      LinearLayout llG0pro = ViewBindings.findChildViewById(rootView, id);
      if (llG0pro == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVideoCourseBinding((LinearLayout) rootView, G0Pro1, G0Pro2, G0Pro3,
          G0Pro4, G0Pro5, G0Pro6, G0Pro7, G0Pro8, G0Pro9, headLoopView, llG0pro);
    }
    // Converts the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
