/*
 * Gives typed access to the views of the new_view_main_bottom_menus layout. Both inflate overloads
 * build the tree and pass it to bind. bind looks up each required child, stops at the first one
 * that is absent, and only then calls the private constructor, so every public field holds a
 * non-null view for the life of the object. getRoot hands back the same LinearLayout that bind
 * received.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.BounceView;
import com.dalnolix.natasha.view.CheckableTextView;

public final class NewViewMainBottomMenusBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and reached only through getRoot, which narrows the
   * declared return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout home1;

  @NonNull
  public final BounceView home1Tv;

  @NonNull
  public final RelativeLayout home2;

  @NonNull
  public final RelativeLayout home3;

  @NonNull
  public final RelativeLayout home4;

  @NonNull
  public final BounceView homeView;

  @NonNull
  public final BounceView mineView;

  @NonNull
  public final BounceView sceneView;

  @NonNull
  public final CheckableTextView tvMine;

  @NonNull
  public final CheckableTextView tvScene;

  private NewViewMainBottomMenusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout home1, @NonNull BounceView home1Tv, @NonNull RelativeLayout home2,
      @NonNull RelativeLayout home3, @NonNull RelativeLayout home4, @NonNull BounceView homeView,
      @NonNull BounceView mineView, @NonNull BounceView sceneView,
      @NonNull CheckableTextView tvMine, @NonNull CheckableTextView tvScene) {
    this.rootView = rootView;
    this.home1 = home1;
    this.home1Tv = home1Tv;
    this.home2 = home2;
    this.home3 = home3;
    this.home4 = home4;
    this.homeView = homeView;
    this.mineView = mineView;
    this.sceneView = sceneView;
    this.tvMine = tvMine;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewViewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's own
    // layout_ attributes take no effect until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewViewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so the inflater only borrows parent for the root's layout
    // params. The addView below does any attaching, which means parent must be non-null whenever
    // attachToParent is true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.new_view_main_bottom_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewViewMainBottomMenusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it names exactly the view that failed.
    // Checks run in field order: with both home_2 and tv_mine absent, only home_2 is reported.
    // Each lookup searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.home_1;
      RelativeLayout home1 = ViewBindings.findChildViewById(rootView, id);
      if (home1 == null) {
        break missingId;
      }

      id = R.id.home_1_tv;
      BounceView home1Tv = ViewBindings.findChildViewById(rootView, id);
      if (home1Tv == null) {
        break missingId;
      }

      id = R.id.home_2;
      RelativeLayout home2 = ViewBindings.findChildViewById(rootView, id);
      if (home2 == null) {
        break missingId;
      }

      id = R.id.home_3;
      RelativeLayout home3 = ViewBindings.findChildViewById(rootView, id);
      if (home3 == null) {
        break missingId;
      }

      id = R.id.home_4;
      RelativeLayout home4 = ViewBindings.findChildViewById(rootView, id);
      if (home4 == null) {
        break missingId;
      }

      id = R.id.home_view;
      BounceView homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.mine_view;
      BounceView mineView = ViewBindings.findChildViewById(rootView, id);
      if (mineView == null) {
        break missingId;
      }

      id = R.id.scene_view;
      BounceView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      CheckableTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      CheckableTextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new NewViewMainBottomMenusBinding((LinearLayout) rootView, home1, home1Tv, home2,
          home3, home4, homeView, mineView, sceneView, tvMine, tvScene);
    }
    // Converts the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
