/*
 * Binds the activity_main layout: a WindowInsetsFrameLayout and an included bottom-menu section
 * that is wrapped in its own ViewMainBottomMenusBinding. bind looks up frameLayout and then menus,
 * builds the nested binding from the menus view and returns the result; the first id not found is
 * reported through a NullPointerException.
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

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.WindowInsetsFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout frameLayout;

  /**
   * Nested binding for the included menus layout; its child views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final ViewMainBottomMenusBinding menus;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull WindowInsetsFrameLayout frameLayout, @NonNull ViewMainBottomMenusBinding menus) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.menus = menus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      WindowInsetsFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.menus;
      // Looked up as a plain View since only the nested binding needs its children.
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      // Created only after menus is known to be non-null.
      ViewMainBottomMenusBinding binding_menus = ViewMainBottomMenusBinding.bind(menus);

      // The root must be a LinearLayout, matching this class's getRoot type.
      return new ActivityMainBinding((LinearLayout) rootView, frameLayout, binding_menus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
