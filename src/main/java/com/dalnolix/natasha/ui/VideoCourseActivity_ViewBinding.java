/*
 * Attaches debounced click listeners to nine views, G0Pro1 through G0Pro9, and each listener calls
 * the activity's OnClick with the tapped view. It also fills a single field, ll_g0pro. The nine
 * views are not stored on the activity; this class keeps them only so unbind can detach their
 * listeners. unbind clears the field and those listeners, and it throws if called again.
 */
package com.dalnolix.natasha.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.natasha.R;

public class VideoCourseActivity_ViewBinding implements Unbinder {
  private VideoCourseActivity target;

  /**
   * One reference per clickable view, needed only by unbind. They are non-null from the end of
   * construction until unbind.
   */
  private View g0Pro1ClickView;

  private View g0Pro2ClickView;

  private View g0Pro3ClickView;

  private View g0Pro4ClickView;

  private View g0Pro5ClickView;

  private View g0Pro6ClickView;

  private View g0Pro7ClickView;

  private View g0Pro8ClickView;

  private View g0Pro9ClickView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public VideoCourseActivity_ViewBinding(VideoCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCourseActivity_ViewBinding(final VideoCourseActivity target, View source) {
    this.target = target;

    View view;
    target.ll_g0pro = Utils.findRequiredViewAsType(source, R.id.ll_g0pro, "field 'll_g0pro'", LinearLayout.class);
    // The description names only the method because this view fills no activity field. A missing
    // G0Pro1 id still throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.G0Pro1, "method 'OnClick'");
    g0Pro1ClickView = view;
    // Debouncing is shared across listeners. A tap on one G0Pro view soon after a tap on another
    // is dropped until the re-enable posted after the first tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call this same OnClick, so the clicked view is what distinguishes
        // them.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.G0Pro2, "method 'OnClick'");
    g0Pro2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.G0Pro3, "method 'OnClick'");
    g0Pro3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.G0Pro4, "method 'OnClick'");
    g0Pro4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.G0Pro5, "method 'OnClick'");
    g0Pro5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.G0Pro6, "method 'OnClick'");
    g0Pro6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.G0Pro7, "method 'OnClick'");
    g0Pro7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.G0Pro8, "method 'OnClick'");
    g0Pro8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.G0Pro9, "method 'OnClick'");
    g0Pro9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCourseActivity target = this.target;
    // target is cleared before anything else, so any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_g0pro = null;

    // Listeners are removed in the order they were added. Each is detached before its reference is
    // nulled, so the activity captured by the listeners is no longer held by the views.
    g0Pro1ClickView.setOnClickListener(null);
    g0Pro1ClickView = null;
    g0Pro2ClickView.setOnClickListener(null);
    g0Pro2ClickView = null;
    g0Pro3ClickView.setOnClickListener(null);
    g0Pro3ClickView = null;
    g0Pro4ClickView.setOnClickListener(null);
    g0Pro4ClickView = null;
    g0Pro5ClickView.setOnClickListener(null);
    g0Pro5ClickView = null;
    g0Pro6ClickView.setOnClickListener(null);
    g0Pro6ClickView = null;
    g0Pro7ClickView.setOnClickListener(null);
    g0Pro7ClickView = null;
    g0Pro8ClickView.setOnClickListener(null);
    g0Pro8ClickView = null;
    g0Pro9ClickView.setOnClickListener(null);
    g0Pro9ClickView = null;
  }
}
