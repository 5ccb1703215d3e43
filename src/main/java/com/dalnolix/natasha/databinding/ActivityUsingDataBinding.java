/*
 * Holds typed references to the views of the activity_using_data layout, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * up 29 child views by ID in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names its resource. Only when every view is found does it cast the root to
 * LinearLayout and build the binding. Every field is final and set once, so an instance never
 * holds a partial set of views.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.LRCalendarView;

public final class ActivityUsingDataBinding implements ViewBinding {
  /**
   * Root of the layout. It stays private and is exposed only through getRoot, typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Drum, EQ, Effector, Loop, Metronome and Tuner each have a Lab TextView, a Pro ProgressBar and
   * a TV TextView, declared in that order.
   */
  @NonNull
  public final TextView DrumLab;

  /**
   * Bound from R.id.Drum_Pro. The underscore is dropped in the field name, so search the layout
   * for Drum_Pro, not DrumPro; EQ_Pro, Effector_Pro, Loop_Pro, Metronome_Pro and Tuner_Pro follow
   * the same rule.
   */
  @NonNull
  public final ProgressBar DrumPro;

  @NonNull
  public final TextView DrumTV;

  @NonNull
  public final TextView EQLab;

  @NonNull
  public final ProgressBar EQPro;

  @NonNull
  public final TextView EQTV;

  @NonNull
  public final TextView EffectorLab;

  @NonNull
  public final ProgressBar EffectorPro;

  @NonNull
  public final TextView EffectorTV;

  @NonNull
  public final TextView LoopLab;

  @NonNull
  public final ProgressBar LoopPro;

  @NonNull
  public final TextView LoopTV;

  @NonNull
  public final TextView MetronomeLab;

  @NonNull
  public final ProgressBar MetronomePro;

  @NonNull
  public final TextView MetronomeTV;

  /**
   * Has no Lab or Pro partner among the fields.
   */
  @NonNull
  public final TextView TimeTV;

  @NonNull
  public final TextView TunerLab;

  @NonNull
  public final ProgressBar TunerPro;

  @NonNull
  public final TextView TunerTV;

  /**
   * Fields bound from snake_case IDs are camelCase, so bottom_bar fills bottomBar and
   * ll_master_drum fills llMasterDrum; search the layout by the ID form.
   */
  @NonNull
  public final LRCalendarView bottomBar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout llMasterDrum;

  @NonNull
  public final LinearLayout llMasterEffector;

  @NonNull
  public final LinearLayout llMasterEq;

  @NonNull
  public final LinearLayout llMasterMetronome;

  @NonNull
  public final LinearLayout llMasterTuner;

  @NonNull
  public final LinearLayout llTrackerLoop;

  /**
   * A separate bar bound from R.id.progressBar, not one of the six per-row Pro bars.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HeaderViewBgWhiteBack usingHeadView;

  /**
   * Private, so only bind can build an instance, after it has checked that every view exists;
   * arguments are stored as given, in field order.
   */
  private ActivityUsingDataBinding(@NonNull LinearLayout rootView, @NonNull TextView DrumLab,
      @NonNull ProgressBar DrumPro, @NonNull TextView DrumTV, @NonNull TextView EQLab,
      @NonNull ProgressBar EQPro, @NonNull TextView EQTV, @NonNull TextView EffectorLab,
      @NonNull ProgressBar EffectorPro, @NonNull TextView EffectorTV, @NonNull TextView LoopLab,
      @NonNull ProgressBar LoopPro, @NonNull TextView LoopTV, @NonNull TextView MetronomeLab,
      @NonNull ProgressBar MetronomePro, @NonNull TextView MetronomeTV, @NonNull TextView TimeTV,
      @NonNull TextView TunerLab, @NonNull ProgressBar TunerPro, @NonNull TextView TunerTV,
      @NonNull LRCalendarView bottomBar, @NonNull TextView dateText,
      @NonNull LinearLayout llMasterDrum, @NonNull LinearLayout llMasterEffector,
      @NonNull LinearLayout llMasterEq, @NonNull LinearLayout llMasterMetronome,
      @NonNull LinearLayout llMasterTuner, @NonNull LinearLayout llTrackerLoop,
      @NonNull ProgressBar progressBar, @NonNull HeaderViewBgWhiteBack usingHeadView) {
    this.rootView = rootView;
    this.DrumLab = DrumLab;
    this.DrumPro = DrumPro;
    this.DrumTV = DrumTV;
    this.EQLab = EQLab;
    this.EQPro = EQPro;
    this.EQTV = EQTV;
    this.EffectorLab = EffectorLab;
    this.EffectorPro = EffectorPro;
    this.EffectorTV = EffectorTV;
    this.LoopLab = LoopLab;
    this.LoopPro = LoopPro;
    this.LoopTV = LoopTV;
    this.MetronomeLab = MetronomeLab;
    this.MetronomePro = MetronomePro;
    this.MetronomeTV = MetronomeTV;
    this.TimeTV = TimeTV;
    this.TunerLab = TunerLab;
    this.TunerPro = TunerPro;
    this.TunerTV = TunerTV;
    this.bottomBar = bottomBar;
    this.dateText = dateText;
    this.llMasterDrum = llMasterDrum;
    this.llMasterEffector = llMasterEffector;
    this.llMasterEq = llMasterEq;
    this.llMasterMetronome = llMasterMetronome;
    this.llMasterTuner = llMasterTuner;
    this.llTrackerLoop = llTrackerLoop;
    this.progressBar = progressBar;
    this.usingHeadView = usingHeadView;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent; use
   * the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityUsingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is false, so any add is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_using_data, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the inflated root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUsingDataBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is assigned before each lookup, so when a lookup fails and
    // the block is left, it still names the missing view.
    int id;
    // Labeled block: every failed lookup breaks out of it to the error path below, while a full
    // run returns from inside it, so the code after the block runs only on a miss.
    missingId: {
      // Lookups run in field order and stop at the first miss, so if DrumLab and EQTV were both
      // absent, only DrumLab would be reported.
      id = R.id.DrumLab;
      // findChildViewById returns null when no view with this ID is found, which triggers the
      // break. Its generic result is cast to the local's type, so a view of another class under
      // the same ID fails with ClassCastException rather than null.
      TextView DrumLab = ViewBindings.findChildViewById(rootView, id);
      if (DrumLab == null) {
        break missingId;
      }

      id = R.id.Drum_Pro;
      ProgressBar DrumPro = ViewBindings.findChildViewById(rootView, id);
      if (DrumPro == null) {
        break missingId;
      }

      id = R.id.DrumTV;
      TextView DrumTV = ViewBindings.findChildViewById(rootView, id);
      if (DrumTV == null) {
        break missingId;
      }

      id = R.id.EQLab;
      TextView EQLab = ViewBindings.findChildViewById(rootView, id);
      if (EQLab == null) {
        break missingId;
      }

      id = R.id.EQ_Pro;
      ProgressBar EQPro = ViewBindings.findChildViewById(rootView, id);
      if (EQPro == null) {
        break missingId;
      }

      id = R.id.EQTV;
      TextView EQTV = ViewBindings.findChildViewById(rootView, id);
      if (EQTV == null) {
        break missingId;
      }

      id = R.id.EffectorLab;
      TextView EffectorLab = ViewBindings.findChildViewById(rootView, id);
      if (EffectorLab == null) {
        break missingId;
      }

      id = R.id.Effector_Pro;
      ProgressBar EffectorPro = ViewBindings.findChildViewById(rootView, id);
      if (EffectorPro == null) {
        break missingId;
      }

      id = R.id.EffectorTV;
      TextView EffectorTV = ViewBindings.findChildViewById(rootView, id);
      if (EffectorTV == null) {
        break missingId;
      }

      id = R.id.LoopLab;
      TextView LoopLab = ViewBindings.findChildViewById(rootView, id);
      if (LoopLab == null) {
        break missingId;
      }

      id = R.id.Loop_Pro;
      ProgressBar LoopPro = ViewBindings.findChildViewById(rootView, id);
      if (LoopPro == null) {
        break missingId;
      }

      id = R.id.LoopTV;
      TextView LoopTV = ViewBindings.findChildViewById(rootView, id);
      if (LoopTV == null) {
        break missingId;
      }

      id = R.id.MetronomeLab;
      TextView MetronomeLab = ViewBindings.findChildViewById(rootView, id);
      if (MetronomeLab == null) {
        break missingId;
      }

      id = R.id.Metronome_Pro;
      ProgressBar MetronomePro = ViewBindings.findChildViewById(rootView, id);
      if (MetronomePro == null) {
        break missingId;
      }

      id = R.id.MetronomeTV;
      TextView MetronomeTV = ViewBindings.findChildViewById(rootView, id);
      if (MetronomeTV == null) {
        break missingId;
      }

      id = R.id.TimeTV;
      TextView TimeTV = ViewBindings.findChildViewById(rootView, id);
      if (TimeTV == null) {
        break missingId;
      }

      id = R.id.TunerLab;
      TextView TunerLab = ViewBindings.findChildViewById(rootView, id);
      if (TunerLab == null) {
        break missingId;
      }

      id = R.id.Tuner_Pro;
      ProgressBar TunerPro = ViewBindings.findChildViewById(rootView, id);
      if (TunerPro == null) {
        break missingId;
      }

      id = R.id.TunerTV;
      TextView TunerTV = ViewBindings.findChildViewById(rootView, id);
      if (TunerTV == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LRCalendarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.ll_master_drum;
      LinearLayout llMasterDrum = ViewBindings.findChildViewById(rootView, id);
      if (llMasterDrum == null) {
        break missingId;
      }

      id = R.id.ll_master_effector;
      LinearLayout llMasterEffector = ViewBindings.findChildViewById(rootView, id);
      if (llMasterEffector == null) {
        break missingId;
      }

      id = R.id.ll_master_eq;
      LinearLayout llMasterEq = ViewBindings.findChildViewById(rootView, id);
      if (llMasterEq == null) {
        break missingId;
      }

      id = R.id.ll_master_metronome;
      LinearLayout llMasterMetronome = ViewBindings.findChildViewById(rootView, id);
      if (llMasterMetronome == null) {
        break missingId;
      }

      id = R.id.ll_master_tuner;
      LinearLayout llMasterTuner = ViewBindings.findChildViewById(rootView, id);
      if (llMasterTuner == null) {
        break missingId;
      }

      id = R.id.ll_tracker_loop;
      LinearLayout llTrackerLoop = ViewBindings.findChildViewById(rootView, id);
      if (llTrackerLoop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 29 views were found.
      id = R.id.using_head_view;
      HeaderViewBgWhiteBack usingHeadView = ViewBindings.findChildViewById(rootView, id);
      if (usingHeadView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityUsingDataBinding((LinearLayout) rootView, DrumLab, DrumPro, DrumTV, EQLab,
          EQPro, EQTV, EffectorLab, EffectorPro, EffectorTV, LoopLab, LoopPro, LoopTV, MetronomeLab,
          MetronomePro, MetronomeTV, TimeTV, TunerLab, TunerPro, TunerTV, bottomBar, dateText,
          llMasterDrum, llMasterEffector, llMasterEq, llMasterMetronome, llMasterTuner,
          llTrackerLoop, progressBar, usingHeadView);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, for example one ending in id/Drum_Pro if only that bar was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch by type must catch that class; the
    // message ends with the resource name from above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
