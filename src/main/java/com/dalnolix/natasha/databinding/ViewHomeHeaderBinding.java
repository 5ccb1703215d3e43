/*
 * Binds a header layout whose root is a Toolbar holding a back image, a MagicIndicator and several
 * eq-prefixed controls: four ShapeLinearLayouts, a TextView and a plain View. Both inflate
 * overloads pass the inflated root to bind. bind looks up nine children by id in declaration order
 * and stops at the first absent one. The toolbar field reuses the root instead of a lookup. A
 * binding therefore exists only when every referenced view is present, and each field then stays
 * fixed for the binding's lifetime.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.natasha.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView eqData;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast of their own.
   */
  @NonNull
  public final View eqPoint;

  @NonNull
  public final ShapeLinearLayout eqRecover;

  @NonNull
  public final ShapeLinearLayout eqResetBth;

  @NonNull
  public final ShapeLinearLayout eqRevoke;

  @NonNull
  public final ShapeLinearLayout eqSaveBth;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magView;

  @NonNull
  public final TextView textView4;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and reached only from bind. Argument order must match the field list, and several
   * parameters share ShapeLinearLayout or TextView, so a swap would compile yet bind the wrong
   * views.
   */
  private ViewHomeHeaderBinding(@NonNull Toolbar rootView, @NonNull TextView eqData,
      @NonNull View eqPoint, @NonNull ShapeLinearLayout eqRecover,
      @NonNull ShapeLinearLayout eqResetBth, @NonNull ShapeLinearLayout eqRevoke,
      @NonNull ShapeLinearLayout eqSaveBth, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magView, @NonNull TextView textView4, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.eqData = eqData;
    this.eqPoint = eqPoint;
    this.eqRecover = eqRecover;
    this.eqResetBth = eqResetBth;
    this.eqRevoke = eqRevoke;
    this.eqSaveBth = eqSaveBth;
    this.ivBack = ivBack;
    this.magView = magView;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the Toolbar root rather than the parent, which
    // is what bind casts. Attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Nine lookups follow, and the first null ends the block. If eq_data and eq_recover are both
    // absent, only eq_data is reported.
    missingId: {
      id = R.id.eq_data;
      TextView eqData = ViewBindings.findChildViewById(rootView, id);
      if (eqData == null) {
        break missingId;
      }

      id = R.id.eq_point;
      View eqPoint = ViewBindings.findChildViewById(rootView, id);
      if (eqPoint == null) {
        break missingId;
      }

      id = R.id.eq_recover;
      ShapeLinearLayout eqRecover = ViewBindings.findChildViewById(rootView, id);
      if (eqRecover == null) {
        break missingId;
      }

      id = R.id.eq_reset_bth;
      ShapeLinearLayout eqResetBth = ViewBindings.findChildViewById(rootView, id);
      if (eqResetBth == null) {
        break missingId;
      }

      id = R.id.eq_revoke;
      ShapeLinearLayout eqRevoke = ViewBindings.findChildViewById(rootView, id);
      if (eqRevoke == null) {
        break missingId;
      }

      id = R.id.eq_save_bth;
      ShapeLinearLayout eqSaveBth = ViewBindings.findChildViewById(rootView, id);
      if (eqSaveBth == null) {
        break missingId;
      }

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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root cannot be found by searching its own children, so it is cast directly. A top
      // element that is not a Toolbar throws ClassCastException here, before the binding is built.
      Toolbar toolbar = (Toolbar) rootView;

      return new ViewHomeHeaderBinding((Toolbar) rootView, eqData, eqPoint, eqRecover, eqResetBth,
          eqRevoke, eqSaveBth, ivBack, magView, textView4, toolbar);
    }
    // For example, with the first six lookups succeeding and iv_back absent, id holds iv_back and
    // the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
