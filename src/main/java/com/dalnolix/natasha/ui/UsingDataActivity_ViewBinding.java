/*
 * Binds a UsingDataActivity's header, calendar bar, date text and its per-feature text, label and
 * progress views by resource id, and clears them again in unbind. It only assigns fields and
 * attaches no listeners, so unbind has nothing to detach. Binding and unbinding pair one to one:
 * after unbind the target reference is gone, and a second call throws.
 */
package com.dalnolix.natasha.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.LRCalendarView;

public class UsingDataActivity_ViewBinding implements Unbinder {
  private UsingDataActivity target;

  /**
   * Uses the decor view as the root, so call it after the content view is set. Otherwise the first
   * required lookup throws IllegalStateException.
   */
  public UsingDataActivity_ViewBinding(UsingDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in the order listed, and each lookup fails fast. If an id is missing or
   * holds a view of a different class, IllegalStateException is thrown and the fields after it
   * stay unset.
   */
  public UsingDataActivity_ViewBinding(UsingDataActivity target, View source) {
    this.target = target;

    target.using_head_view = Utils.findRequiredViewAsType(source, R.id.using_head_view, "field 'using_head_view'", HeaderViewBgWhiteBack.class);
    // The id bottom_bar is bound to rv_bottom_bar and must hold an LRCalendarView.
    target.rv_bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'rv_bottom_bar'", LRCalendarView.class);
    target.date_text = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_text'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.TimeTV, "field 'timeTV'", TextView.class);
    target.effectorTV = Utils.findRequiredViewAsType(source, R.id.EffectorTV, "field 'effectorTV'", TextView.class);
    target.drumTV = Utils.findRequiredViewAsType(source, R.id.DrumTV, "field 'drumTV'", TextView.class);
    target.metronomeTV = Utils.findRequiredViewAsType(source, R.id.MetronomeTV, "field 'metronomeTV'", TextView.class);
    target.loopTV = Utils.findRequiredViewAsType(source, R.id.LoopTV, "field 'loopTV'", TextView.class);
    target.eQTV = Utils.findRequiredViewAsType(source, R.id.EQTV, "field 'eQTV'", TextView.class);
    target.tunerTV = Utils.findRequiredViewAsType(source, R.id.TunerTV, "field 'tunerTV'", TextView.class);
    target.effectorLab = Utils.findRequiredViewAsType(source, R.id.EffectorLab, "field 'effectorLab'", TextView.class);
    target.drumLab = Utils.findRequiredViewAsType(source, R.id.DrumLab, "field 'drumLab'", TextView.class);
    target.metronomeLab = Utils.findRequiredViewAsType(source, R.id.MetronomeLab, "field 'metronomeLab'", TextView.class);
    target.loopLab = Utils.findRequiredViewAsType(source, R.id.LoopLab, "field 'loopLab'", TextView.class);
    target.eQLab = Utils.findRequiredViewAsType(source, R.id.EQLab, "field 'eQLab'", TextView.class);
    target.tunerLab = Utils.findRequiredViewAsType(source, R.id.TunerLab, "field 'tunerLab'", TextView.class);
    // The id progressBar fills timePro. The other progress ids use a Name_Pro pattern, while their
    // fields use lower camel case.
    target.timePro = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'timePro'", ProgressBar.class);
    target.drumPro = Utils.findRequiredViewAsType(source, R.id.Drum_Pro, "field 'drumPro'", ProgressBar.class);
    target.loopPro = Utils.findRequiredViewAsType(source, R.id.Loop_Pro, "field 'loopPro'", ProgressBar.class);
    target.tunerPro = Utils.findRequiredViewAsType(source, R.id.Tuner_Pro, "field 'tunerPro'", ProgressBar.class);
    target.eqPro = Utils.findRequiredViewAsType(source, R.id.EQ_Pro, "field 'eqPro'", ProgressBar.class);
    target.metronomePro = Utils.findRequiredViewAsType(source, R.id.Metronome_Pro, "field 'metronomePro'", ProgressBar.class);
    target.effectorPro = Utils.findRequiredViewAsType(source, R.id.Effector_Pro, "field 'effectorPro'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UsingDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity object while the activity itself
    // stays alive.
    target.using_head_view = null;
    target.rv_bottom_bar = null;
    target.date_text = null;
    target.timeTV = null;
    target.effectorTV = null;
    target.drumTV = null;
    target.metronomeTV = null;
    target.loopTV = null;
    target.eQTV = null;
    target.tunerTV = null;
    target.effectorLab = null;
    target.drumLab = null;
    target.metronomeLab = null;
    target.loopLab = null;
    target.eQLab = null;
    target.tunerLab = null;
    target.timePro = null;
    target.drumPro = null;
    target.loopPro = null;
    target.tunerPro = null;
    target.eqPro = null;
    target.metronomePro = null;
    target.effectorPro = null;
  }
}
