/*
 * Binds the layout_bottom_popup layout: a RelativeLayout root containing two FrameLayouts and a
 * RelativeLayout, each reachable as a field. Both inflate overloads feed the root to bind, which
 * finds the three children by id and constructs the binding only when all exist. A missing child
 * produces a NullPointerException that names its id.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class LayoutBottomPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RelativeLayout popupBg;

  /**
   * Only bind invokes this, so bottomView, contentView and popupBg are guaranteed non-null.
   */
  private LayoutBottomPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomView, @NonNull FrameLayout contentView,
      @NonNull RelativeLayout popupBg) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.contentView = contentView;
    this.popupBg = popupBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root RelativeLayout gets no LayoutParams from its XML
   * attributes until the caller attaches it.
   */
  @NonNull
  public static LayoutBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is performed separately so the value given to bind is the popup root. A null
    // parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to RelativeLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  public static LayoutBottomPopupBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, break out with its id.
    int id;
    missingId: {
      // Lookups go bottom_view, content_view, popup_bg; with content_view and popup_bg both
      // absent, the error names content_view.
      id = R.id.bottom_view;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      RelativeLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      return new LayoutBottomPopupBinding((RelativeLayout) rootView, bottomView, contentView,
          popupBg);
    }
    // Builds a readable package:type/entry name from the numeric id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
