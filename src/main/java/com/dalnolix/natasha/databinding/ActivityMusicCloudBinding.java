/*
 * Holds typed references to the views of the activity_music_cloud layout: a back image, two lists,
 * a SmartRefreshLayout and two text views under a LinearLayout top view. Both inflate methods end
 * in bind. bind looks up the six ids in a fixed order and builds the binding only when all of them
 * are present.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnolix.natasha.R;

public final class ActivityMusicCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * recyclerView and rvPerson are both RecyclerView, so they differ only by id; mixing them up in
   * the constructor call would compile without complaint.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvPerson;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, found under the
   * swipe_refresh_layout id.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMyMusic;

  @NonNull
  public final TextView tvSearchContent;

  private ActivityMusicCloudBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvPerson,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvMyMusic,
      @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rvPerson = rvPerson;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMyMusic = tvMyMusic;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view even when parent is given.
    // parent then only supplies layout params, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_music_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicCloudBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block; id then names it.
    int id;
    // For example, if iv_back is present but recycler_view is missing, the block is left before
    // rv_person is looked up. The exception then names recycler_view even if rv_person is missing
    // too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPerson == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_music;
      TextView tvMyMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMusic == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // Only reached with all six views non-null. The cast is unchecked until now, so a top view
      // that is not a LinearLayout throws ClassCastException here.
      return new ActivityMusicCloudBinding((LinearLayout) rootView, ivBack, recyclerView, rvPerson,
          swipeRefreshLayout, tvMyMusic, tvSearchContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
