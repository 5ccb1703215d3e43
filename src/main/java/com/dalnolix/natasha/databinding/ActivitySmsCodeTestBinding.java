/*
 * Gives typed access to the views of the activity_sms_code_test layout. Both inflate overloads end
 * in bind, which also accepts an already inflated root. bind checks seventeen child ids in a fixed
 * order, ending with the VideoView. It uses the root itself as llSmsCode and fails on the first id
 * that is absent. All nineteen references, the root included, are final and set once through the
 * private constructor.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;

public final class ActivitySmsCodeTestBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same object stored in llSmsCode.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adasdas;

  @NonNull
  public final Button btnContinu;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final ImageView ivBg;

  /**
   * Declared as ShapeTextView, so the iv_close entry of this layout must be that class or a
   * subclass; an ImageView there would make bind throw a ClassCastException.
   */
  @NonNull
  public final ShapeTextView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivJt;

  @NonNull
  public final LinearLayout llSelectCountry;

  /**
   * The root view cast to RelativeLayout rather than a looked-up child, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout llSmsCode;

  @NonNull
  public final ShapeTextView otherWays;

  @NonNull
  public final LinearLayout qeqwe;

  @NonNull
  public final LinearLayout qweqqw;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUserAgree;

  /**
   * Only the reference is held here; this class starts no playback and sets no video source.
   */
  @NonNull
  public final VideoView vvBg;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivitySmsCodeTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView adasdas,
      @NonNull Button btnContinu, @NonNull CheckBox cbCheck, @NonNull EditText etInputTel,
      @NonNull ImageView ivBg, @NonNull ShapeTextView ivClose, @NonNull ImageView ivEdit,
      @NonNull ImageView ivJt, @NonNull LinearLayout llSelectCountry,
      @NonNull RelativeLayout llSmsCode, @NonNull ShapeTextView otherWays,
      @NonNull LinearLayout qeqwe, @NonNull LinearLayout qweqqw, @NonNull TextView tvCountryName,
      @NonNull TextView tvPwdLogin, @NonNull TextView tvSkip, @NonNull TextView tvUserAgree,
      @NonNull VideoView vvBg) {
    this.rootView = rootView;
    this.adasdas = adasdas;
    this.btnContinu = btnContinu;
    this.cbCheck = cbCheck;
    this.etInputTel = etInputTel;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivJt = ivJt;
    this.llSelectCountry = llSelectCountry;
    this.llSmsCode = llSmsCode;
    this.otherWays = otherWays;
    this.qeqwe = qeqwe;
    this.qweqqw = qweqqw;
    this.tvCountryName = tvCountryName;
    this.tvPwdLogin = tvPwdLogin;
    this.tvSkip = tvSkip;
    this.tvUserAgree = tvUserAgree;
    this.vvBg = vvBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsCodeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's XML layout params are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCodeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind always gets the inflated
    // root and never the parent; parent is still passed so layout params match that container.
    View root = inflater.inflate(R.layout.activity_sms_code_test, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsCodeTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. The order
    // is fixed: with both cb_check and vv_bg absent, only cb_check is reported.
    missingId: {
      id = R.id.adasdas;
      TextView adasdas = ViewBindings.findChildViewById(rootView, id);
      if (adasdas == null) {
        break missingId;
      }

      id = R.id.btn_continu;
      Button btnContinu = ViewBindings.findChildViewById(rootView, id);
      if (btnContinu == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.et_input_tel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ShapeTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_jt;
      ImageView ivJt = ViewBindings.findChildViewById(rootView, id);
      if (ivJt == null) {
        break missingId;
      }

      id = R.id.ll_select_country;
      LinearLayout llSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself; a root of another type fails here with
      // a ClassCastException.
      RelativeLayout llSmsCode = (RelativeLayout) rootView;

      id = R.id.other_ways;
      ShapeTextView otherWays = ViewBindings.findChildViewById(rootView, id);
      if (otherWays == null) {
        break missingId;
      }

      id = R.id.qeqwe;
      LinearLayout qeqwe = ViewBindings.findChildViewById(rootView, id);
      if (qeqwe == null) {
        break missingId;
      }

      id = R.id.qweqqw;
      LinearLayout qweqqw = ViewBindings.findChildViewById(rootView, id);
      if (qweqqw == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      // Checked last, so vv_bg is reported only when every earlier view was found.
      id = R.id.vv_bg;
      VideoView vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found their views.
      return new ActivitySmsCodeTestBinding((RelativeLayout) rootView, adasdas, btnContinu, cbCheck,
          etInputTel, ivBg, ivClose, ivEdit, ivJt, llSelectCountry, llSmsCode, otherWays, qeqwe,
          qweqqw, tvCountryName, tvPwdLogin, tvSkip, tvUserAgree, vvBg);
    }
    // Converts the id into its resource name, such as com.dalnolix.natasha:id/vv_bg, so the
    // message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
