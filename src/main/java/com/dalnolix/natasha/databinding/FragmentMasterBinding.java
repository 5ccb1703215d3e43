/*
 * Holds typed references to the fragment_master layout: a BezierView, an MPAndroidChart LineChart,
 * buttons, a switch, a vertical seek bar and text views under a LinearLayout root. inflate creates
 * the tree, and bind fills the fields in one pass of id lookups. It throws a NullPointerException
 * naming the first id it cannot find. Unlike the other views, llTest is not looked up: bind takes
 * it from the root itself, so llTest and getRoot() return the same object.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.viewdemo.BezierView;
import com.github.mikephil.charting.charts.LineChart;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.VerticalSeekBar;

public final class FragmentMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezierView bezierView;

  @NonNull
  public final LineChart lineChart;

  /**
   * Same object as rootView. It has no lookup or null check of its own in bind.
   */
  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final Button rateRaiseButton;

  @NonNull
  public final Button rateReduceButton;

  @NonNull
  public final View shadeView;

  @NonNull
  public final VerticalSeekBar springVoiceProgressView;

  @NonNull
  public final Switch switchT;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout toolView;

  private FragmentMasterBinding(@NonNull LinearLayout rootView, @NonNull BezierView bezierView,
      @NonNull LineChart lineChart, @NonNull LinearLayout llTest,
      @NonNull TextView positionTextView, @NonNull Button rateRaiseButton,
      @NonNull Button rateReduceButton, @NonNull View shadeView,
      @NonNull VerticalSeekBar springVoiceProgressView, @NonNull Switch switchT,
      @NonNull TextView textView, @NonNull LinearLayout toolView) {
    this.rootView = rootView;
    this.bezierView = bezierView;
    this.lineChart = lineChart;
    this.llTest = llTest;
    this.positionTextView = positionTextView;
    this.rateRaiseButton = rateRaiseButton;
    this.rateReduceButton = rateReduceButton;
    this.shadeView = shadeView;
    this.springVoiceProgressView = springVoiceProgressView;
    this.switchT = switchT;
    this.textView = textView;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params, and addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.fragment_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bezierView;
      BezierView bezierView = ViewBindings.findChildViewById(rootView, id);
      if (bezierView == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a LinearLayout
      // throws ClassCastException after bezierView and lineChart are found but before
      // positionTextView and the later ids are checked.
      LinearLayout llTest = (LinearLayout) rootView;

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

      id = R.id.shade_view;
      // Declared as a plain View, so any view class under id shade_view is accepted without a cast
      // failure.
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.spring_voice_progress_view;
      // VerticalSeekBar is a project class. The generic lookup casts to it at this assignment, so
      // the layout must use that class for spring_voice_progress_view.
      VerticalSeekBar springVoiceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (springVoiceProgressView == null) {
        break missingId;
      }

      id = R.id.switch_t;
      Switch switchT = ViewBindings.findChildViewById(rootView, id);
      if (switchT == null) {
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

      // The root argument and llTest are the same LinearLayout, cast twice.
      return new FragmentMasterBinding((LinearLayout) rootView, bezierView, lineChart, llTest,
          positionTextView, rateRaiseButton, rateReduceButton, shadeView, springVoiceProgressView,
          switchT, textView, toolView);
    }
    // id holds the last id tried, which is the first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
