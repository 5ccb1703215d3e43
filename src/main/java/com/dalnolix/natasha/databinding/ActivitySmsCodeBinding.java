/*
 * Gives typed access to the views of the activity_sms_code layout, so callers need no repeated
 * lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated root
 * straight to bind. bind looks up nineteen required child ids in a fixed order, then uses the root
 * itself as llSmsCode. It either builds the binding from all twenty views or throws, naming the
 * first id it could not find. Every reference is final and set once in the private constructor, so
 * the object holds no other state.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;

public final class ActivitySmsCodeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind passes the same object here and as llSmsCode, so
   * both fields name one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adasdas;

  @NonNull
  public final Button btnContinu;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CheckBox cbCheck1;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivJt;

  @NonNull
  public final LinearLayout llSelectCountry;

  /**
   * Not found by a child lookup: it is the root view cast to RelativeLayout, so it is always the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout llSmsCode;

  /**
   * Declared as ShapeTextView, so the layout must put a view of that class or a subclass under
   * other_ways, or the assignment in bind throws a ClassCastException.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivitySmsCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView adasdas,
      @NonNull Button btnContinu, @NonNull Button btnSend, @NonNull CheckBox cbCheck,
      @NonNull CheckBox cbCheck1, @NonNull EditText etInputCode, @NonNull EditText etInputTel,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivEdit,
      @NonNull ImageView ivJt, @NonNull LinearLayout llSelectCountry,
      @NonNull RelativeLayout llSmsCode, @NonNull ShapeTextView otherWays,
      @NonNull LinearLayout qeqwe, @NonNull LinearLayout qweqqw, @NonNull TextView tvCountryName,
      @NonNull TextView tvPwdLogin, @NonNull TextView tvSkip, @NonNull TextView tvUserAgree) {
    this.rootView = rootView;
    this.adasdas = adasdas;
    this.btnContinu = btnContinu;
    this.btnSend = btnSend;
    this.cbCheck = cbCheck;
    this.cbCheck1 = cbCheck1;
    this.etInputCode = etInputCode;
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
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view by hand afterwards. This way bind
    // receives the inflated root rather than the parent, which inflate returns when it attaches.
    // Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_sms_code, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root must be a RelativeLayout, or the
   * casts below throw a ClassCastException.
   */
  @NonNull
  public static ActivitySmsCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break out of this labeled block it still holds the
    // id that was not found. The checks run in field order: if both btn_continu and tv_skip are
    // absent, only btn_continu is reported.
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

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cb_check_1;
      CheckBox cbCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck1 == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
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
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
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

      // Taken without a lookup and never null, so it needs no break check.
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

      // Reached only when all nineteen lookups found their views; the root is cast again for the
      // rootView argument.
      return new ActivitySmsCodeBinding((RelativeLayout) rootView, adasdas, btnContinu, btnSend,
          cbCheck, cbCheck1, etInputCode, etInputTel, ivBg, ivClose, ivEdit, ivJt, llSelectCountry,
          llSmsCode, otherWays, qeqwe, qweqqw, tvCountryName, tvPwdLogin, tvSkip, tvUserAgree);
    }
    // Turns the numeric id into its resource name for the message, for example
    // com.dalnolix.natasha:id/btn_send rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at inflate or bind time, before any field of a half-built binding could
    // be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
