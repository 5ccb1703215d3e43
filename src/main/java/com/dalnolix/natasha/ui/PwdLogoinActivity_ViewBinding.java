/*
 * Binds the PwdLogoinActivity layout. Five views go into the activity's fields, and btn_pwd_login,
 * tv_forget and tv_vertify_code each get a debounced listener that calls the activity's onClick
 * with the tapped view. The three clickable views are also kept here so unbind can remove their
 * listeners after clearing the fields.
 */
package com.dalnolix.natasha.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public class PwdLogoinActivity_ViewBinding implements Unbinder {
  private PwdLogoinActivity target;

  private View btnPwdLoginView;

  private View tvForgetView;

  private View tvVertifyCodeView;

  public PwdLogoinActivity_ViewBinding(PwdLogoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdLogoinActivity_ViewBinding(final PwdLogoinActivity target, View source) {
    this.target = target;

    View view;
    target.pwd_login_view = Utils.findRequiredViewAsType(source, R.id.pwd_login_view, "field 'pwd_login_view'", HeaderViewBgWhiteBack.class);
    target.et_input_pwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'et_input_pwd'", EditText.class);
    // btn_pwd_login is both a field and a click target, so it is found once, cast to Button for
    // the field, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_pwd_login, "field 'btn_pwd_login' and method 'onClick'");
    target.btn_pwd_login = Utils.castView(view, R.id.btn_pwd_login, "field 'btn_pwd_login'", Button.class);
    btnPwdLoginView = view;
    // Debouncing drops further clicks until a runnable posted by the first has run, so a double
    // tap does not trigger two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vv_bg = Utils.findRequiredViewAsType(source, R.id.vv_bg, "field 'vv_bg'", VideoView.class);
    target.et_input_tel = Utils.findRequiredViewAsType(source, R.id.et_input_tel, "field 'et_input_tel'", EditText.class);
    // tv_forget and tv_vertify_code are click-only; the activity has no field for them, and only
    // this class holds them.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vertify_code, "method 'onClick'");
    tvVertifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLogoinActivity target = this.target;
    // A repeated unbind throws; the listener removal below needs the stored views, which are
    // nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd_login_view = null;
    target.et_input_pwd = null;
    target.btn_pwd_login = null;
    target.vv_bg = null;
    target.et_input_tel = null;

    btnPwdLoginView.setOnClickListener(null);
    btnPwdLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvVertifyCodeView.setOnClickListener(null);
    tvVertifyCodeView = null;
  }
}
