/*
 * Looks up thirteen views in the PlayMidiActivity layout and assigns them to the activity's
 * fields, with no click listeners; unbind clears the same thirteen fields. A missing id or a view
 * of the wrong class makes the constructor throw, naming the field in the message.
 */
package com.dalnolix.natasha.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;

public class PlayMidiActivity_ViewBinding implements Unbinder {
  private PlayMidiActivity target;

  /**
   * Binds against the activity's window decor view, so it must run after the content view is set
   * or every lookup fails.
   */
  public PlayMidiActivity_ViewBinding(PlayMidiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayMidiActivity_ViewBinding(PlayMidiActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted text is
    // used only in the error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.rv_style = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'rv_style'", RecyclerView.class);
    target.rv_drum = Utils.findRequiredViewAsType(source, R.id.rv_drum, "field 'rv_drum'", RecyclerView.class);
    target.rv_drum_position = Utils.findRequiredViewAsType(source, R.id.rv_drum_position, "field 'rv_drum_position'", RecyclerView.class);
    target.rv_drum_list = Utils.findRequiredViewAsType(source, R.id.rv_drum_list, "field 'rv_drum_list'", RecyclerView.class);
    target.rv_style_list = Utils.findRequiredViewAsType(source, R.id.rv_style_list, "field 'rv_style_list'", RecyclerView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", ShapeTextView.class);
    target.rg_style = Utils.findRequiredViewAsType(source, R.id.rg_style, "field 'rg_style'", RadioGroup.class);
    target.rb_24 = Utils.findRequiredViewAsType(source, R.id.rb_24, "field 'rb_24'", RadioButton.class);
    target.rb_34 = Utils.findRequiredViewAsType(source, R.id.rb_34, "field 'rb_34'", RadioButton.class);
    target.rb_44 = Utils.findRequiredViewAsType(source, R.id.rb_44, "field 'rb_44'", RadioButton.class);
    target.rb_68 = Utils.findRequiredViewAsType(source, R.id.rb_68, "field 'rb_68'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PlayMidiActivity target = this.target;
    // Throws if the bindings were already cleared; target is nulled before the fields so a
    // repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.iv_back = null;
    target.iv_clear = null;
    target.rv_style = null;
    target.rv_drum = null;
    target.rv_drum_position = null;
    target.rv_drum_list = null;
    target.rv_style_list = null;
    target.tv_save = null;
    target.rg_style = null;
    target.rb_24 = null;
    target.rb_34 = null;
    target.rb_44 = null;
    target.rb_68 = null;
  }
}
