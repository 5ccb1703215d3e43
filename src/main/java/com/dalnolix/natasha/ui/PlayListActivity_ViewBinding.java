/*
 * Binds the PlayListActivity layout. It stores rv_play_list in the activity and routes taps on
 * iv_add and iv_back through debounced listeners to the activity's onClick. Those two views are
 * kept here so unbind can detach their listeners.
 */
package com.dalnolix.natasha.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnolix.natasha.R;

public class PlayListActivity_ViewBinding implements Unbinder {
  private PlayListActivity target;

  private View ivAddView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root searched for the ids, so the content view must
   * already be set.
   */
  public PlayListActivity_ViewBinding(PlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayListActivity_ViewBinding(final PlayListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_play_list = Utils.findRequiredViewAsType(source, R.id.rv_play_list, "field 'rv_play_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_play_list = null;

    // Listeners are removed so the views stop holding the activity captured by the anonymous
    // listeners.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
