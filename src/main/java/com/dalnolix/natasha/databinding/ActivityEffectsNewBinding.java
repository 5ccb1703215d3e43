/*
 * Builds a typed holder over the activity_effects_new layout, whose root is a RelativeLayout. Its
 * six named children include a LinearLayout, a RelativeLayout and two custom views. inflate()
 * produces the tree and calls bind(), which resolves each child by id, stops at the first failure
 * and passes the set to the private constructor. The fields are final, so a binding always
 * describes the single tree it was built from.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.BottomPopupWindowView;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

/**
 * Binds the activity_effects_new layout, whose root is cast to RelativeLayout in bind().
 */
public final class ActivityEffectsNewBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout so getRoot() can return that type directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomPopupWindowView bottomPopup;

  @NonNull
  public final HeaderViewBgWhiteBack effAView;

  @NonNull
  public final LinearLayout effectSpace;

  @NonNull
  public final RelativeLayout indicatorWrapper;

  @NonNull
  public final RecyclerView rvBottomPic;

  @NonNull
  public final TextView switchStateText;

  /**
   * Private; bind() is its only caller, after all six lookups succeed.
   */
  private ActivityEffectsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomPopupWindowView bottomPopup, @NonNull HeaderViewBgWhiteBack effAView,
      @NonNull LinearLayout effectSpace, @NonNull RelativeLayout indicatorWrapper,
      @NonNull RecyclerView rvBottomPic, @NonNull TextView switchStateText) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.effAView = effAView;
    this.effectSpace = effectSpace;
    this.indicatorWrapper = indicatorWrapper;
    this.rvBottomPic = rvBottomPic;
    this.switchStateText = switchStateText;
  }

  /**
   * Returns RelativeLayout rather than View, so RelativeLayout-specific calls need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the returned root is
    // the layout root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_effects_new, parent, false);
    // If bind() then throws, root has already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectsNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first view that is absent; id then names it.
    missingId: {
      id = R.id.bottom_popup;
      // findChildViewById is generic, so the result is cast to BottomPopupWindowView at this
      // assignment; a differently typed view under bottom_popup throws ClassCastException.
      BottomPopupWindowView bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.eff_a_view;
      HeaderViewBgWhiteBack effAView = ViewBindings.findChildViewById(rootView, id);
      if (effAView == null) {
        break missingId;
      }

      id = R.id.effect_space;
      LinearLayout effectSpace = ViewBindings.findChildViewById(rootView, id);
      if (effectSpace == null) {
        break missingId;
      }

      id = R.id.indicator_wrapper;
      RelativeLayout indicatorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWrapper == null) {
        break missingId;
      }

      id = R.id.rv_bottom_pic;
      RecyclerView rvBottomPic = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomPic == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every field is known to be non-null.
      id = R.id.switch_state_text;
      TextView switchStateText = ViewBindings.findChildViewById(rootView, id);
      if (switchStateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityEffectsNewBinding((RelativeLayout) rootView, bottomPopup, effAView,
          effectSpace, indicatorWrapper, rvBottomPic, switchStateText);
    }
    // Example: with bottom_popup present and eff_a_view missing, the second check breaks out with
    // id equal to R.id.eff_a_view, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
