/*
 * Binds the activity_droum_group layout, a LinearLayout holding a HeaderViewBgWhiteBack header and
 * a RecyclerView, to typed fields. inflate creates the tree and hands it to bind. bind returns a
 * binding only when both ids resolve; otherwise it throws, naming the missing one.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

/**
 * 鼓组class
 */
public final class ActivityDroumGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headDrumView;

  @NonNull
  public final RecyclerView rvDrumGroup;

  /**
   * Stores the two children that bind has checked; getRoot later returns rootView unchanged.
   */
  private ActivityDroumGroupBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headDrumView, @NonNull RecyclerView rvDrumGroup) {
    this.rootView = rootView;
    this.headDrumView = headDrumView;
    this.rvDrumGroup = rvDrumGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDroumGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDroumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, so attached and
    // detached roots both go through the same bind.
    View root = inflater.inflate(R.layout.activity_droum_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDroumGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // head_drum_view is checked before rv_drum_group, so when both are missing the message names
    // only head_drum_view.
    missingId: {
      id = R.id.head_drum_view;
      HeaderViewBgWhiteBack headDrumView = ViewBindings.findChildViewById(rootView, id);
      if (headDrumView == null) {
        break missingId;
      }

      id = R.id.rv_drum_group;
      RecyclerView rvDrumGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvDrumGroup == null) {
        break missingId;
      }

      return new ActivityDroumGroupBinding((LinearLayout) rootView, headDrumView, rvDrumGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
