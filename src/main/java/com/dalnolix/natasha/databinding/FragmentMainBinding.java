/*
 * Binds the fragment_main layout: a LinearLayout root holding a WindowInsetsFrameLayout and an
 * included menus view. inflate builds the tree and calls bind, which finds frame_layout and then
 * menus. It hands the menus subtree to ViewMainBottomMenusBinding.bind, so those views are reached
 * through the nested menus field. A missing frame_layout or menus id ends bind with a
 * NullPointerException naming that id.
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

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout frameLayout;

  @NonNull
  public final ViewMainBottomMenusBinding menus;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below attaches only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frame_layout;
      WindowInsetsFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.menus;
      // Found as a plain View because the nested binding, not this class, decides which views the
      // menus subtree must contain.
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      // The nested bind runs on the menus view, so its own missing-view checks can throw from
      // here. The outer binding is built only after it returns.
      ViewMainBottomMenusBinding binding_menus = ViewMainBottomMenusBinding.bind(menus);

      return new FragmentMainBinding((LinearLayout) rootView, frameLayout, binding_menus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
