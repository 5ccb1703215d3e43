/*
 * Binds VersionMessageActivity's version text views, its last- and new-version containers and an
 * update button. Debounced taps on the update button are routed to the activity's onClickView.
 * unbind nulls those fields and detaches that one listener, and it may be called only once.
 */
package com.dalnolix.natasha.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;

public class VersionMessageActivity_ViewBinding implements Unbinder {
  private VersionMessageActivity target;

  private View tvUpdateClickView;

  public VersionMessageActivity_ViewBinding(VersionMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VersionMessageActivity_ViewBinding(final VersionMessageActivity target, View source) {
    this.target = target;

    View view;
    // The layout id is tv_names, while the field is tv_name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tv_name'", TextView.class);
    target.tv_firmware = Utils.findRequiredViewAsType(source, R.id.tv_firmware, "field 'tv_firmware'", TextView.class);
    target.tv_hardware = Utils.findRequiredViewAsType(source, R.id.tv_hardware, "field 'tv_hardware'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    // This id must resolve to a ShapeTextView, and ll_new_version to a ShapeLinearLayout, or the
    // typed lookup throws IllegalStateException.
    target.ll_last_version = Utils.findRequiredViewAsType(source, R.id.ll_last_version, "field 'll_last_version'", ShapeTextView.class);
    target.ll_new_version = Utils.findRequiredViewAsType(source, R.id.ll_new_version, "field 'll_new_version'", ShapeLinearLayout.class);
    target.tv_new_version = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tv_new_version'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    // Found untyped so that one lookup serves both the cast into tv_update and the click listener
    // kept in tvUpdateClickView.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClickView'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", ShapeTextView.class);
    tvUpdateClickView = view;
    // Debounced: further taps on any debounced view are ignored until the posted re-enable runs,
    // so a double tap triggers onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VersionMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_firmware = null;
    target.tv_hardware = null;
    target.tv_series = null;
    target.ll_last_version = null;
    target.ll_new_version = null;
    target.tv_new_version = null;
    target.tv_explain = null;
    target.tv_update = null;

    // Removing the listener frees the anonymous class that captures the activity.
    tvUpdateClickView.setOnClickListener(null);
    tvUpdateClickView = null;
  }
}
