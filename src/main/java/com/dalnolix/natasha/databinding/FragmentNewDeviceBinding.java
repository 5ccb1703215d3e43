/*
 * Holds typed references to the views of the fragment_new_device layout: two ImageViews, a
 * TextView, a RecyclerView, a TabLayout and a ViewPager2 under a LinearLayout root. inflate builds
 * the tree and bind looks up each id in order, throwing with the first missing id's resource name.
 * As a result the private constructor only ever receives non-null views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalnolix.natasha.R;

public final class FragmentNewDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentNewDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPower, @NonNull RecyclerView rvMusicType, @NonNull TabLayout tabLayout,
      @NonNull TextView tvPower, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivPower = ivPower;
    this.rvMusicType = rvMusicType;
    this.tabLayout = tabLayout;
    this.tvPower = tvPower;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than the parent;
    // the parent only supplies LayoutParams. addView below does the attaching when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; the code
    // after the block turns that id into the exception message.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.rv_music_type;
      RecyclerView rvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root class
      // throws a ClassCastException here, after all six lookups have succeeded.
      return new FragmentNewDeviceBinding((LinearLayout) rootView, ivMenu, ivPower, rvMusicType,
          tabLayout, tvPower, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
