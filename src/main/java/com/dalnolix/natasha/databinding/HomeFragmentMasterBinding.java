/*
 * Inflates the home_fragment_master layout and keeps typed references to its LinearLayout root and
 * seven children, including a HomeBezierView and a VerticalSeekBar. Both inflate overloads call
 * bind, which checks each id in turn and returns a binding only when all of them are present,
 * otherwise throwing with the first missing name.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.viewdemo.HomeBezierView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.VerticalSeekBar;

public final class HomeFragmentMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeBezierView homeBezierView;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final Button rateRaiseButton;

  @NonNull
  public final Button rateReduceButton;

  @NonNull
  public final VerticalSeekBar springVoiceProgressView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout toolView;

  private HomeFragmentMasterBinding(@NonNull LinearLayout rootView,
      @NonNull HomeBezierView homeBezierView, @NonNull TextView positionTextView,
      @NonNull Button rateRaiseButton, @NonNull Button rateReduceButton,
      @NonNull VerticalSeekBar springVoiceProgressView, @NonNull TextView textView,
      @NonNull LinearLayout toolView) {
    this.rootView = rootView;
    this.homeBezierView = homeBezierView;
    this.positionTextView = positionTextView;
    this.rateRaiseButton = rateRaiseButton;
    this.rateReduceButton = rateReduceButton;
    this.springVoiceProgressView = springVoiceProgressView;
    this.textView = textView;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout.
    return rootView;
  }

  /**
   * A null parent leaves the XML root's layout_ attributes unapplied, so the returned view is
   * detached with default layout params.
   */
  @NonNull
  public static HomeFragmentMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root is returned; a given parent still decides its
    // layout params.
    View root = inflater.inflate(R.layout.home_fragment_master, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so if both positionTextView and toolView are missing, only
   * positionTextView is named.
   */
  @NonNull
  public static HomeFragmentMasterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block skips the return, so the throw runs only after a failed lookup.
    missingId: {
      id = R.id.homeBezierView;
      HomeBezierView homeBezierView = ViewBindings.findChildViewById(rootView, id);
      if (homeBezierView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.rateRaiseButton;
      Button rateRaiseButton = ViewBindings.findChildViewById(rootView, id);
      if (rateRaiseButton == null) {
        break missingId;
      }

      id = R.id.rateReduceButton;
      Button rateReduceButton = ViewBindings.findChildViewById(rootView, id);
      if (rateReduceButton == null) {
        break missingId;
      }

      id = R.id.spring_voice_progress_view;
      VerticalSeekBar springVoiceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (springVoiceProgressView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolView;
      LinearLayout toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HomeFragmentMasterBinding((LinearLayout) rootView, homeBezierView, positionTextView,
          rateRaiseButton, rateReduceButton, springVoiceProgressView, textView, toolView);
    }
    // The name comes back as package:type/entry, for example ending in
    // :id/spring_voice_progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
