/*
 * Holds typed references to the activity_more layout: a header view and three ShapeRelativeLayout
 * entries under a LinearLayout top view. inflate builds the tree and hands it to bind, which
 * checks the four ids in order and only then calls the private constructor.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four view fields are final and come from non-null lookups, so none is null once bind
   * returns.
   */
  @NonNull
  public final HeaderViewBgWhiteBack headDrumView;

  @NonNull
  public final ShapeRelativeLayout rlMetro;

  @NonNull
  public final ShapeRelativeLayout rlMore;

  @NonNull
  public final ShapeRelativeLayout rlTuner;

  private ActivityMoreBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headDrumView, @NonNull ShapeRelativeLayout rlMetro,
      @NonNull ShapeRelativeLayout rlMore, @NonNull ShapeRelativeLayout rlTuner) {
    this.rootView = rootView;
    this.headDrumView = headDrumView;
    this.rlMetro = rlMetro;
    this.rlMore = rlMore;
    this.rlTuner = rlTuner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the view is added on the
    // next line instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block; id then names it.
    int id;
    // For example, with head_drum_view and rl_metro present but rl_more absent, id stays
    // R.id.rl_more and the message ends with id/rl_more; rl_tuner is then never looked up.
    missingId: {
      id = R.id.head_drum_view;
      HeaderViewBgWhiteBack headDrumView = ViewBindings.findChildViewById(rootView, id);
      if (headDrumView == null) {
        break missingId;
      }

      id = R.id.rl_metro;
      ShapeRelativeLayout rlMetro = ViewBindings.findChildViewById(rootView, id);
      if (rlMetro == null) {
        break missingId;
      }

      id = R.id.rl_more;
      ShapeRelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_tuner;
      ShapeRelativeLayout rlTuner = ViewBindings.findChildViewById(rootView, id);
      if (rlTuner == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded, so a wrong top
      // view type shows up as ClassCastException, not as a missing id.
      return new ActivityMoreBinding((LinearLayout) rootView, headDrumView, rlMetro, rlMore,
          rlTuner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
