/*
 * Binds the views of the activity_new_device layout to typed, final fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout, which hands the new root to
 * bind, or call bind on a root that is already inflated. bind finds fourteen views by ID below
 * that root, wraps the menus view in its own NewViewMainBottomMenusBinding, and passes everything
 * to the private constructor. If any view cannot be found, bind throws a NullPointerException
 * naming that view's resource, so an instance exists only when every field is non-null.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.CustomNestedScrollView;

public final class ActivityNewDeviceBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails with a ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final LinearLayout llLogo;

  /**
   * Holds a nested binding rather than a bare view, so callers reach the bottom-menu children
   * through the fields of menus.
   */
  @NonNull
  public final NewViewMainBottomMenusBinding menus;

  @NonNull
  public final RecyclerView rvMusicCloud;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final CustomNestedScrollView scroll;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAllCloud;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityNewDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivConnect,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMenu, @NonNull ImageView ivPower,
      @NonNull LinearLayout llLogo, @NonNull NewViewMainBottomMenusBinding menus,
      @NonNull RecyclerView rvMusicCloud, @NonNull RecyclerView rvMusicType,
      @NonNull CustomNestedScrollView scroll, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAllCloud, @NonNull TextView tvConnect, @NonNull TextView tvPower,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivConnect = ivConnect;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.ivPower = ivPower;
    this.llLogo = llLogo;
    this.menus = menus;
    this.rvMusicCloud = rvMusicCloud;
    this.rvMusicType = rvMusicType;
    this.scroll = scroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAllCloud = tvAllCloud;
    this.tvConnect = tvConnect;
    this.tvPower = tvPower;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent. The root is added to parent only below, when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_new_device, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // leaves id set to the ID just tried. For example, if iv_connect and iv_logo are found but
    // iv_menu is not, control reaches the throw with id equal to R.id.iv_menu.
    missingId: {
      id = R.id.iv_connect;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when nothing matches.
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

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

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.menus;
      // Looked up as a plain View because it is only handed to NewViewMainBottomMenusBinding.bind,
      // which must succeed before the remaining lookups run.
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      NewViewMainBottomMenusBinding binding_menus = NewViewMainBottomMenusBinding.bind(menus);

      id = R.id.rv_music_cloud;
      RecyclerView rvMusicCloud = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicCloud == null) {
        break missingId;
      }

      id = R.id.rv_music_type;
      RecyclerView rvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicType == null) {
        break missingId;
      }

      id = R.id.scroll;
      CustomNestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_allCloud;
      TextView tvAllCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCloud == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityNewDeviceBinding((RelativeLayout) rootView, ivConnect, ivLogo, ivMenu,
          ivPower, llLogo, binding_menus, rvMusicCloud, rvMusicType, scroll, swipeRefreshLayout,
          tvAllCloud, tvConnect, tvPower, tvSort);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message, and
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
