/*
 * Exposes the fragment_music layout's BezierView, position text, two rate buttons and tool
 * container as final fields. Either inflate overload builds the layout and passes its root to
 * bind. bind checks the five ids in declaration order and constructs the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id. It uses the same
 * R.id names as FragmentMasterBinding for these views but binds no chart, switch or seek bar.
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

import com.aa.viewdemo.BezierView;
import com.dalnolix.natasha.R;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezierView bezierView;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final Button rateRaiseButton;

  @NonNull
  public final Button rateReduceButton;

  @NonNull
  public final LinearLayout toolView;

  private FragmentMusicBinding(@NonNull LinearLayout rootView, @NonNull BezierView bezierView,
      @NonNull TextView positionTextView, @NonNull Button rateRaiseButton,
      @NonNull Button rateReduceButton, @NonNull LinearLayout toolView) {
    this.rootView = rootView;
    this.bezierView = bezierView;
    this.positionTextView = positionTextView;
    this.rateRaiseButton = rateRaiseButton;
    this.rateReduceButton = rateReduceButton;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup is checked before the next, so with bezierView and toolView both missing, the
      // exception names bezierView.
      id = R.id.bezierView;
      BezierView bezierView = ViewBindings.findChildViewById(rootView, id);
      if (bezierView == null) {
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

      id = R.id.toolView;
      LinearLayout toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      // The root is cast only here, after all five ids are found, so a missing id is reported
      // before a wrong root type.
      return new FragmentMusicBinding((LinearLayout) rootView, bezierView, positionTextView,
          rateRaiseButton, rateReduceButton, toolView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
