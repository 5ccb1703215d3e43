/*
 * Connects a TurnerActivity to the views of its layout. The constructor looks up each view by
 * resource id under a root view, stores it in the activity's fields, and wires twelve clickable
 * views to the activity's single onClick method through debounced listeners. unbind reverses this:
 * it nulls the activity's view fields, detaches every listener and drops its own references, and
 * it may run only once per instance. Both constructors share one path. The short form uses the
 * activity window's decor view as the root, so the layout must already be set when it is called.
 */
package com.dalnolix.natasha.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.DashboardView;
import com.dalnolix.natasha.view.DhImageView;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.SwitchButton;
import com.dalnolix.natasha.view.TiltView;

public class TurnerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private TurnerActivity target;

  /**
   * The click views are held here, apart from the activity fields, so unbind can still remove
   * their listeners after it has nulled those fields. ll_guitar has no activity field at all, so
   * its entry here is its only reference.
   */
  private View left1ClickView;

  private View left2ClickView;

  private View left3ClickView;

  private View aleft1ClickView;

  private View aleft2ClickView;

  private View aleft3ClickView;

  private View aleft4ClickView;

  private View right1ClickView;

  private View right2ClickView;

  private View right3ClickView;

  private View llSwitchClickView;

  private View llGuitarClickView;

  /**
   * Only valid once the activity's content view is set. Every lookup below searches the decor
   * view, and a missing id makes the required lookups throw IllegalStateException.
   */
  public TurnerActivity_ViewBinding(TurnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, quoting its description string, if the id
   * is absent under source or the view has another type. A layout change that drops or retypes any
   * of these ids therefore fails here at bind time, not later through a null field. target is
   * final because the anonymous listeners capture it.
   */
  public TurnerActivity_ViewBinding(final TurnerActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found once untyped, cast for the field, kept for
    // unbind, and then given a listener.
    View view;
    target.tur_a_view = Utils.findRequiredViewAsType(source, R.id.tur_a_view, "field 'tur_a_view'", HeaderViewBgWhiteBack.class);
    target.dashboard_view = Utils.findRequiredViewAsType(source, R.id.dashboard_view, "field 'dashboard_view'", DashboardView.class);
    view = Utils.findRequiredView(source, R.id.left_1, "field 'left_1' and method 'onClick'");
    target.left_1 = Utils.castView(view, R.id.left_1, "field 'left_1'", TextView.class);
    left1ClickView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread has run
    // the re-enable it posts after a click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the clicked view itself, and that view is all onClick
        // receives to tell the twelve buttons apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_2, "field 'left_2' and method 'onClick'");
    target.left_2 = Utils.castView(view, R.id.left_2, "field 'left_2'", TextView.class);
    left2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_3, "field 'left_3' and method 'onClick'");
    target.left_3 = Utils.castView(view, R.id.left_3, "field 'left_3'", TextView.class);
    left3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aleft_1, "field 'aleft_1' and method 'onClick'");
    target.aleft_1 = Utils.castView(view, R.id.aleft_1, "field 'aleft_1'", TextView.class);
    aleft1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aleft_2, "field 'aleft_2' and method 'onClick'");
    target.aleft_2 = Utils.castView(view, R.id.aleft_2, "field 'aleft_2'", TextView.class);
    aleft2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aleft_3, "field 'aleft_3' and method 'onClick'");
    target.aleft_3 = Utils.castView(view, R.id.aleft_3, "field 'aleft_3'", TextView.class);
    aleft3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aleft_4, "field 'aleft_4' and method 'onClick'");
    target.aleft_4 = Utils.castView(view, R.id.aleft_4, "field 'aleft_4'", TextView.class);
    aleft4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_1, "field 'right_1' and method 'onClick'");
    target.right_1 = Utils.castView(view, R.id.right_1, "field 'right_1'", TextView.class);
    right1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_2, "field 'right_2' and method 'onClick'");
    target.right_2 = Utils.castView(view, R.id.right_2, "field 'right_2'", TextView.class);
    right2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_3, "field 'right_3' and method 'onClick'");
    target.right_3 = Utils.castView(view, R.id.right_3, "field 'right_3'", TextView.class);
    right3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_guitar = Utils.findRequiredViewAsType(source, R.id.tv_guitar, "field 'tv_guitar'", TextView.class);
    // Looked up by the id sw_vibration_page, not by the field's name. The quoted string only feeds
    // the error message.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sw_vibration_page, "field 'switchButton'", SwitchButton.class);
    target.r_3_button_layout = Utils.findRequiredViewAsType(source, R.id.r_3_button_layout, "field 'r_3_button_layout'", LinearLayout.class);
    target.l_3_button_layout = Utils.findRequiredViewAsType(source, R.id.l_3_button_layout, "field 'l_3_button_layout'", LinearLayout.class);
    target.l_4_button_layout = Utils.findRequiredViewAsType(source, R.id.l_4_button_layout, "field 'l_4_button_layout'", LinearLayout.class);
    target.bgImageview = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'bgImageview'", ImageView.class);
    target.gtBgImageview = Utils.findRequiredViewAsType(source, R.id.iv_ssbg, "field 'gtBgImageview'", ImageView.class);
    target.stype_view = Utils.findRequiredViewAsType(source, R.id.stype_view, "field 'stype_view'", TextView.class);
    target.sj_view = Utils.findRequiredViewAsType(source, R.id.sj_view, "field 'sj_view'", TextView.class);
    target.snumber_view = Utils.findRequiredViewAsType(source, R.id.snumber_view, "field 'snumber_view'", TextView.class);
    target.scc_view = Utils.findRequiredViewAsType(source, R.id.scc_view, "field 'scc_view'", TextView.class);
    target.sinfo_view = Utils.findRequiredViewAsType(source, R.id.sinfo_view, "field 'sinfo_view'", TextView.class);
    target.dbImageview = Utils.findRequiredViewAsType(source, R.id.db_imageview, "field 'dbImageview'", DhImageView.class);
    target.switch_open = Utils.findRequiredViewAsType(source, R.id.switch_open, "field 'switch_open'", ImageView.class);
    target.switch_close = Utils.findRequiredViewAsType(source, R.id.switch_close, "field 'switch_close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch, "field 'll_switch' and method 'onClick'");
    target.ll_switch = Utils.castView(view, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
    llSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view under bg_image must be a TiltView, or the typed lookup throws
    // IllegalStateException.
    target.sbgImageview = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'sbgImageview'", TiltView.class);
    target.wmImageview = Utils.findRequiredViewAsType(source, R.id.wm_imageview, "field 'wmImageview'", ImageView.class);
    target.ll_top_switch = Utils.findRequiredViewAsType(source, R.id.ll_top_switch, "field 'll_top_switch'", LinearLayout.class);
    // Bound only for its click, so no activity field is set and llGuitarClickView is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.ll_guitar, "method 'onClick'");
    llGuitarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TurnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tur_a_view = null;
    target.dashboard_view = null;
    target.left_1 = null;
    target.left_2 = null;
    target.left_3 = null;
    target.aleft_1 = null;
    target.aleft_2 = null;
    target.aleft_3 = null;
    target.aleft_4 = null;
    target.right_1 = null;
    target.right_2 = null;
    target.right_3 = null;
    target.tv_guitar = null;
    target.switchButton = null;
    target.r_3_button_layout = null;
    target.l_3_button_layout = null;
    target.l_4_button_layout = null;
    target.bgImageview = null;
    target.gtBgImageview = null;
    target.stype_view = null;
    target.sj_view = null;
    target.snumber_view = null;
    target.scc_view = null;
    target.sinfo_view = null;
    target.dbImageview = null;
    target.switch_open = null;
    target.switch_close = null;
    target.ll_switch = null;
    target.sbgImageview = null;
    target.wmImageview = null;
    target.ll_top_switch = null;

    // Detaching each listener drops the anonymous class that captures target, so these views stop
    // referring to the activity after unbind. Each stored view is used before it is nulled.
    left1ClickView.setOnClickListener(null);
    left1ClickView = null;
    left2ClickView.setOnClickListener(null);
    left2ClickView = null;
    left3ClickView.setOnClickListener(null);
    left3ClickView = null;
    aleft1ClickView.setOnClickListener(null);
    aleft1ClickView = null;
    aleft2ClickView.setOnClickListener(null);
    aleft2ClickView = null;
    aleft3ClickView.setOnClickListener(null);
    aleft3ClickView = null;
    aleft4ClickView.setOnClickListener(null);
    aleft4ClickView = null;
    right1ClickView.setOnClickListener(null);
    right1ClickView = null;
    right2ClickView.setOnClickListener(null);
    right2ClickView = null;
    right3ClickView.setOnClickListener(null);
    right3ClickView = null;
    llSwitchClickView.setOnClickListener(null);
    llSwitchClickView = null;
    llGuitarClickView.setOnClickListener(null);
    llGuitarClickView = null;
  }
}
