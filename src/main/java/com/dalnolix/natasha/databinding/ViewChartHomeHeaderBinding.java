/*
 * Binds a header layout whose root is a Toolbar holding a back image and a MagicIndicator. The
 * inflate overloads pass the inflated root to bind. bind resolves the two children by id, and the
 * toolbar field reuses the root. The binding is created only when both lookups succeed.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewChartHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final Toolbar toolbar;

  private ViewChartHomeHeaderBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magView = magView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the Toolbar root. When attachToParent is true,
    // the later addView requires a non-null parent.
    View root = inflater.inflate(R.layout.view_chart_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartHomeHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mag_view;
      MagicIndicator magView = ViewBindings.findChildViewById(rootView, id);
      if (magView == null) {
        break missingId;
      }

      // The root cannot be found by a child search of itself, so it is cast directly. A root of
      // another type throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new ViewChartHomeHeaderBinding((Toolbar) rootView, ivBack, magView, toolbar);
    }
    // If iv_back is present but mag_view is not, id is mag_view and its resource name is put into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
