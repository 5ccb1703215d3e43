/*
 * Connects the PersonalInfoActivity layout to the activity. The constructor looks up views by id
 * and assigns eighteen of them to the activity's fields. It also gives fifteen clickable views a
 * debounced listener that calls the activity's single onClick with the tapped view. Five views are
 * both fields and click targets, ten are click-only, and thirteen are fields only. Each clickable
 * view is also kept in this class, because unbind needs it to remove the listener after the
 * activity's fields are nulled. unbind may run only once.
 */
package com.dalnolix.natasha.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PersonalInfoActivity target;

  /**
   * rlTelView and the fields below it hold each view that was given a listener; for the ten
   * click-only views these are the only references anywhere in this binding.
   */
  private View rlTelView;

  private View ivCheckHeaderView;

  private View rlMaleView;

  private View rlFemaleView;

  private View tvSexView;

  private View rlFixNickView;

  private View rlCheckBirthView;

  private View rlCheckProfessionView;

  private View rlCheckEducationView;

  private View tvCheckCountryView;

  private View llCheckLanguageView;

  private View btnLoginOutView;

  private View rlCancellationView;

  private View rlPwdView;

  private View rlLanView;

  /**
   * Searches the activity's window decor view, so the whole content hierarchy is covered and the
   * layout must already be set.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and throws if its id is absent from source, so a layout missing any
   * of these ids fails here rather than later inside the activity.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message for a missing id or a view of the
    // wrong class.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderViewBgWhiteBack.class);
    target.tv_check_profession = Utils.findRequiredViewAsType(source, R.id.tv_check_profession, "field 'tv_check_profession'", TextView.class);
    target.tv_check_education = Utils.findRequiredViewAsType(source, R.id.tv_check_education, "field 'tv_check_education'", TextView.class);
    // For views that are both fields and click targets, the view is found once, cast for the
    // field, stored for unbind and then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_tel, "field 'rl_tel' and method 'onClick'");
    target.rl_tel = Utils.castView(view, R.id.rl_tel, "field 'rl_tel'", RelativeLayout.class);
    rlTelView = view;
    // The debouncing listener drops further clicks until a runnable posted by the first one has
    // run on the main thread, so a quick double tap does not call onClick twice. The anonymous
    // class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_header, "field 'iv_check_header' and method 'onClick'");
    target.iv_check_header = Utils.castView(view, R.id.iv_check_header, "field 'iv_check_header'", CircleImageView.class);
    ivCheckHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.iv_famale = Utils.findRequiredViewAsType(source, R.id.iv_famale, "field 'iv_famale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_male, "field 'rl_male' and method 'onClick'");
    target.rl_male = Utils.castView(view, R.id.rl_male, "field 'rl_male'", RelativeLayout.class);
    rlMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_female, "field 'rl_female' and method 'onClick'");
    target.rl_female = Utils.castView(view, R.id.rl_female, "field 'rl_female'", RelativeLayout.class);
    rlFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_languge = Utils.findRequiredViewAsType(source, R.id.tv_languge, "field 'tv_languge'", TextView.class);
    target.iv_luange = Utils.findRequiredViewAsType(source, R.id.iv_luange, "field 'iv_luange'", ImageView.class);
    target.tv_check_birth = Utils.findRequiredViewAsType(source, R.id.tv_check_birth, "field 'tv_check_birth'", TextView.class);
    target.tv_country_name = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tv_country_name'", TextView.class);
    target.tv_double_id = Utils.findRequiredViewAsType(source, R.id.tv_double_id, "field 'tv_double_id'", TextView.class);
    target.tv_fix_nick = Utils.findRequiredViewAsType(source, R.id.tv_fix_nick, "field 'tv_fix_nick'", TextView.class);
    target.tv_change_mobile = Utils.findRequiredViewAsType(source, R.id.tv_change_mobile, "field 'tv_change_mobile'", TextView.class);
    // tv_sex is the only TextView bound here that also gets a listener; the other text fields are
    // only assigned.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Click-only view: there is no activity field for it, just the listener and the reference
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_fix_nick, "method 'onClick'");
    rlFixNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_birth, "method 'onClick'");
    rlCheckBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_profession, "method 'onClick'");
    rlCheckProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_education, "method 'onClick'");
    rlCheckEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_country, "method 'onClick'");
    tvCheckCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_language, "method 'onClick'");
    llCheckLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_login_out, rl_cancellation, rl_pwd and rl_lan call the same onClick as every other
    // clickable view, so telling them apart rests on the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClick'");
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "method 'onClick'");
    rlCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lan, "method 'onClick'");
    rlLanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before listeners are removed; that order is harmless because the
    // clickable views are read from this class, not from the activity.
    target.head_view = null;
    target.tv_check_profession = null;
    target.tv_check_education = null;
    target.rl_tel = null;
    target.iv_check_header = null;
    target.iv_male = null;
    target.iv_famale = null;
    target.rl_male = null;
    target.rl_female = null;
    target.tv_languge = null;
    target.iv_luange = null;
    target.tv_check_birth = null;
    target.tv_country_name = null;
    target.tv_double_id = null;
    target.tv_fix_nick = null;
    target.tv_change_mobile = null;
    target.tv_sex = null;
    target.tv_phone = null;

    // Each listener is detached before its reference is dropped, so the views no longer reach the
    // activity through the captured target.
    rlTelView.setOnClickListener(null);
    rlTelView = null;
    ivCheckHeaderView.setOnClickListener(null);
    ivCheckHeaderView = null;
    rlMaleView.setOnClickListener(null);
    rlMaleView = null;
    rlFemaleView.setOnClickListener(null);
    rlFemaleView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    rlFixNickView.setOnClickListener(null);
    rlFixNickView = null;
    rlCheckBirthView.setOnClickListener(null);
    rlCheckBirthView = null;
    rlCheckProfessionView.setOnClickListener(null);
    rlCheckProfessionView = null;
    rlCheckEducationView.setOnClickListener(null);
    rlCheckEducationView = null;
    tvCheckCountryView.setOnClickListener(null);
    tvCheckCountryView = null;
    llCheckLanguageView.setOnClickListener(null);
    llCheckLanguageView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    rlCancellationView.setOnClickListener(null);
    rlCancellationView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlLanView.setOnClickListener(null);
    rlLanView = null;
  }
}
