/*
 * Binds the activity_custome_eq layout, rooted at a LinearLayout, to a ViewPager, a
 * MagicIndicator, two plain Views and an included header. For the include with id community_view,
 * bind finds its root view and wraps it in a ViewHomeHeaderBinding. The header's children are
 * therefore reached through that nested binding, not through fields here. All lookups must succeed
 * before the binding is built.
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
import androidx.viewpager.widget.ViewPager;

import com.dalnolix.natasha.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 自定义EQ
 */
public final class ActivityCustomeEqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included header. Its bind runs inside this class's bind, so
   * any exception from ViewHomeHeaderBinding.bind passes straight out of this one.
   */
  @NonNull
  public final ViewHomeHeaderBinding communityView;

  @NonNull
  public final MagicIndicator titleView;

  /**
   * view and view2 are typed as plain View, so callers must cast them to use any subclass methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCustomeEqBinding(@NonNull LinearLayout rootView,
      @NonNull ViewHomeHeaderBinding communityView, @NonNull MagicIndicator titleView,
      @NonNull View view, @NonNull View view2, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.communityView = communityView;
    this.titleView = titleView;
    this.view = view;
    this.view2 = view2;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomeEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomeEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custome_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomeEqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.community_view;
      View communityView = ViewBindings.findChildViewById(rootView, id);
      if (communityView == null) {
        break missingId;
      }
      // The nested bind runs before title_view is checked. The header is therefore bound even when
      // a later lookup fails and this binding is discarded.
      ViewHomeHeaderBinding binding_communityView = ViewHomeHeaderBinding.bind(communityView);

      id = R.id.title_view;
      MagicIndicator titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException follows
      // after every lookup has succeeded.
      return new ActivityCustomeEqBinding((LinearLayout) rootView, binding_communityView,
          titleView, view, view2, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
