/*
 * Turns the activity_all_cloud layout into a typed holder for its root and three child views.
 * inflate() builds the tree and passes its root to bind(). bind() looks up each child by id and
 * hands all of them to the private constructor, and it also works on a tree inflated elsewhere.
 * Nothing changes after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dalnolix.natasha.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the activity_all_cloud layout: the type list, the tabs and the ViewPager2 they drive.
 */
public final class ActivityAllCloudBinding implements ViewBinding {
  /**
   * The view given to bind(), kept with its concrete root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind() calls this, so an instance exists only once every child was found.
   */
  private ActivityAllCloudBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMusicType,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvMusicType = rvMusicType;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the return type so callers get the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the returned root is
    // the layout root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCloudBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first view that is absent; id then names it.
    missingId: {
      id = R.id.rv_music_type;
      // A view under this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, not with the missing-view error below.
      RecyclerView rvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAllCloudBinding((LinearLayout) rootView, rvMusicType, tabLayout,
          viewPager);
    }
    // For example, if tab_layout is absent, id still holds R.id.tab_layout, and the message ends
    // with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
