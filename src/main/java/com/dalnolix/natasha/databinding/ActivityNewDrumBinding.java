/*
 * Binds the views of the activity_new_drum layout to typed, final fields so callers can use them
 * without repeated lookups. inflate builds the layout and passes its root to bind; callers may
 * also call bind directly on a root they already hold. bind finds twenty-one views by ID below the
 * root and, only if all are present, passes them in a fixed order to the private constructor. The
 * first missing view ends binding with a NullPointerException naming its resource, so a
 * constructed instance never holds a null field. None of these views is wrapped in a nested
 * binding.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.ArcSeekBar;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityNewDrumBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to RelativeLayout, so any other root type fails
   * with a ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final FrameLayout arcSeekBarWrap;

  @NonNull
  public final AVLoadingIndicatorView aviLoading;

  /**
   * Despite its name, this field is the vertical ScrollView.
   */
  @NonNull
  public final ScrollView baseline;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final LinearLayout llDrumItem;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llRecycle;

  @NonNull
  public final RecyclerView recyclerViewDrum;

  @NonNull
  public final RecyclerView recyclerViewStyle;

  @NonNull
  public final RelativeLayout rlJia;

  @NonNull
  public final RelativeLayout rlJian;

  /**
   * The field named scrollView holds a HorizontalScrollView, not the vertical ScrollView stored in
   * baseline.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final VerticalSeekBar springProgressGuitarView;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv38;

  @NonNull
  public final TextView tv44;

  @NonNull
  public final TextView tv68;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDrumBpm;

  /**
   * Parameter order must match the argument order in bind. Several TextView and RelativeLayout
   * parameters sit side by side, so swapping two of them would still compile but would store views
   * in the wrong fields.
   */
  private ActivityNewDrumBinding(@NonNull RelativeLayout rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull FrameLayout arcSeekBarWrap,
      @NonNull AVLoadingIndicatorView aviLoading, @NonNull ScrollView baseline,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull LinearLayout llDrumItem,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llRecycle,
      @NonNull RecyclerView recyclerViewDrum, @NonNull RecyclerView recyclerViewStyle,
      @NonNull RelativeLayout rlJia, @NonNull RelativeLayout rlJian,
      @NonNull HorizontalScrollView scrollView, @NonNull VerticalSeekBar springProgressGuitarView,
      @NonNull TextView tv34, @NonNull TextView tv38, @NonNull TextView tv44, @NonNull TextView tv68,
      @NonNull TextView tvCountTime, @NonNull TextView tvCountdown, @NonNull TextView tvDrumBpm) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.arcSeekBarWrap = arcSeekBarWrap;
    this.aviLoading = aviLoading;
    this.baseline = baseline;
    this.headLoopView = headLoopView;
    this.llDrumItem = llDrumItem;
    this.llLoading = llLoading;
    this.llRecycle = llRecycle;
    this.recyclerViewDrum = recyclerViewDrum;
    this.recyclerViewStyle = recyclerViewStyle;
    this.rlJia = rlJia;
    this.rlJian = rlJian;
    this.scrollView = scrollView;
    this.springProgressGuitarView = springProgressGuitarView;
    this.tv34 = tv34;
    this.tv38 = tv38;
    this.tv44 = tv44;
    this.tv68 = tv68;
    this.tvCountTime = tvCountTime;
    this.tvCountdown = tvCountdown;
    this.tvDrumBpm = tvDrumBpm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDrumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root;
    // attachToRoot stays false, and attaching is left to the lines below.
    View root = inflater.inflate(R.layout.activity_new_drum, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing, the exception arrives after the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewDrumBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, with id still holding
    // the ID just tried. For example, if every lookup through tv_34 succeeds and tv_38 fails, the
    // exception names tv_38 even if later views are also missing.
    missingId: {
      id = R.id.arc_seek_bar;
      // The generic result is cast to the declared type at this assignment. A view that has the
      // right ID but a different class causes a ClassCastException here, not a null.
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.arc_seek_bar_wrap;
      FrameLayout arcSeekBarWrap = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBarWrap == null) {
        break missingId;
      }

      id = R.id.avi_loading;
      AVLoadingIndicatorView aviLoading = ViewBindings.findChildViewById(rootView, id);
      if (aviLoading == null) {
        break missingId;
      }

      id = R.id.baseline;
      ScrollView baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      id = R.id.ll_drum_item;
      LinearLayout llDrumItem = ViewBindings.findChildViewById(rootView, id);
      if (llDrumItem == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_recycle;
      LinearLayout llRecycle = ViewBindings.findChildViewById(rootView, id);
      if (llRecycle == null) {
        break missingId;
      }

      id = R.id.recycler_view_drum;
      RecyclerView recyclerViewDrum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDrum == null) {
        break missingId;
      }

      id = R.id.recycler_view_style;
      RecyclerView recyclerViewStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStyle == null) {
        break missingId;
      }

      id = R.id.rl_jia;
      RelativeLayout rlJia = ViewBindings.findChildViewById(rootView, id);
      if (rlJia == null) {
        break missingId;
      }

      id = R.id.rl_jian;
      RelativeLayout rlJian = ViewBindings.findChildViewById(rootView, id);
      if (rlJian == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Typed as VerticalSeekBar. A view of another class with this ID fails at this assignment.
      id = R.id.spring_progress_guitar_view;
      VerticalSeekBar springProgressGuitarView = ViewBindings.findChildViewById(rootView, id);
      if (springProgressGuitarView == null) {
        break missingId;
      }

      // tv_34, tv_38, tv_44 and tv_68 are looked up one after another. Their order only decides
      // which missing ID is reported first, not which field gets which view.
      id = R.id.tv_34;
      TextView tv34 = ViewBindings.findChildViewById(rootView, id);
      if (tv34 == null) {
        break missingId;
      }

      id = R.id.tv_38;
      TextView tv38 = ViewBindings.findChildViewById(rootView, id);
      if (tv38 == null) {
        break missingId;
      }

      id = R.id.tv_44;
      TextView tv44 = ViewBindings.findChildViewById(rootView, id);
      if (tv44 == null) {
        break missingId;
      }

      id = R.id.tv_68;
      TextView tv68 = ViewBindings.findChildViewById(rootView, id);
      if (tv68 == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_drum_bpm;
      TextView tvDrumBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvDrumBpm == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have returned non-null views, and only if the
      // root is a RelativeLayout.
      return new ActivityNewDrumBinding((RelativeLayout) rootView, arcSeekBar, arcSeekBarWrap,
          aviLoading, baseline, headLoopView, llDrumItem, llLoading, llRecycle, recyclerViewDrum,
          recyclerViewStyle, rlJia, rlJian, scrollView, springProgressGuitarView, tv34, tv38, tv44,
          tv68, tvCountTime, tvCountdown, tvDrumBpm);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message. It
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
