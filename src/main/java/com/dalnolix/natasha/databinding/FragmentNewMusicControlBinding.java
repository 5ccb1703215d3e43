/*
 * Gives typed, non-null references to the views of the fragment_new_music_control layout, so
 * callers skip repeated id lookups. Both inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up each required child by id in a fixed order and
 * wraps the community_view include in its own nested binding. It constructs the object only when
 * every lookup succeeded. If any id is absent, bind throws NullPointerException naming the first
 * missing one instead of returning a partial binding.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HomeSeekBar;

/**
 * Instances come only from inflate or bind, since the constructor is private; every field is
 * final, so a binding never changes after it is built.
 */
public final class FragmentNewMusicControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id._music_volume
   */
  @NonNull
  public final TextView MusicVolume;

  @NonNull
  public final Button btnCustomEq;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's children are reached
   * through communityView's own fields.
   */
  @NonNull
  public final ViewChartHomeHeaderBinding communityView;

  @NonNull
  public final RelativeLayout effecterContainer;

  @NonNull
  public final ImageView ivHomeSound;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final LinearLayout llDrum;

  @NonNull
  public final LinearLayout llEffects;

  @NonNull
  public final LinearLayout llInitEle;

  /**
   * R.id.ll_loop
   */
  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llMetronome;

  /**
   * R.id.ll_top_line
   */
  @NonNull
  public final LinearLayout llTopLine;

  @NonNull
  public final LinearLayout llTruner;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The lookup result is assigned straight to HomeSeekBar, so the view with id seek_bar must be of
   * that class or the assignment fails with ClassCastException.
   */
  @NonNull
  public final HomeSeekBar seekBar;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final ShapeTextView tvStage;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores references only; callers must pass non-null views, which bind ensures by checking every
   * lookup before it gets here.
   */
  private FragmentNewMusicControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MusicVolume, @NonNull Button btnCustomEq,
      @NonNull ViewChartHomeHeaderBinding communityView,
      @NonNull RelativeLayout effecterContainer, @NonNull ImageView ivHomeSound,
      @NonNull ImageView ivPower, @NonNull LinearLayout llDrum, @NonNull LinearLayout llEffects,
      @NonNull LinearLayout llInitEle, @NonNull LinearLayout llLoop,
      @NonNull LinearLayout llMetronome, @NonNull LinearLayout llTopLine,
      @NonNull LinearLayout llTruner, @NonNull RecyclerView rvMusicType,
      @NonNull ScrollView scrollView, @NonNull HomeSeekBar seekBar, @NonNull TextView tvPower,
      @NonNull ShapeTextView tvStage, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.MusicVolume = MusicVolume;
    this.btnCustomEq = btnCustomEq;
    this.communityView = communityView;
    this.effecterContainer = effecterContainer;
    this.ivHomeSound = ivHomeSound;
    this.ivPower = ivPower;
    this.llDrum = llDrum;
    this.llEffects = llEffects;
    this.llInitEle = llInitEle;
    this.llLoop = llLoop;
    this.llMetronome = llMetronome;
    this.llTopLine = llTopLine;
    this.llTruner = llTruner;
    this.rvMusicType = rvMusicType;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.tvPower = tvPower;
    this.tvStage = tvStage;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same root view on every call; every other field is a descendant of it, found by
   * searching below this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated tree is left detached.
   */
  @NonNull
  public static FragmentNewMusicControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent; attaching, if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_new_music_control, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout holding every required id; the
   * cast on return throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentNewMusicControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Any break leaves this block and skips the return, so the lines after it run only when a
    // lookup failed.
    missingId:
    {
      id = R.id._music_volume;
      TextView MusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (MusicVolume == null) {
        break missingId;
      }

      id = R.id.btn_custom_eq;
      Button btnCustomEq = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomEq == null) {
        break missingId;
      }

      id = R.id.community_view;
      View communityView = ViewBindings.findChildViewById(rootView, id);
      if (communityView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so the include's own children are
      // resolved against community_view, not against the whole tree.
      ViewChartHomeHeaderBinding binding_communityView = ViewChartHomeHeaderBinding.bind(communityView);

      id = R.id.effecter_container;
      RelativeLayout effecterContainer = ViewBindings.findChildViewById(rootView, id);
      if (effecterContainer == null) {
        break missingId;
      }

      id = R.id.iv_home_sound;
      ImageView ivHomeSound = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSound == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.ll_drum;
      LinearLayout llDrum = ViewBindings.findChildViewById(rootView, id);
      if (llDrum == null) {
        break missingId;
      }

      id = R.id.ll_effects;
      LinearLayout llEffects = ViewBindings.findChildViewById(rootView, id);
      if (llEffects == null) {
        break missingId;
      }

      id = R.id.ll_init_ele;
      LinearLayout llInitEle = ViewBindings.findChildViewById(rootView, id);
      if (llInitEle == null) {
        break missingId;
      }

      id = R.id.ll_loop;
      LinearLayout llLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.ll_metronome;
      LinearLayout llMetronome = ViewBindings.findChildViewById(rootView, id);
      if (llMetronome == null) {
        break missingId;
      }

      id = R.id.ll_top_line;
      LinearLayout llTopLine = ViewBindings.findChildViewById(rootView, id);
      if (llTopLine == null) {
        break missingId;
      }

      id = R.id.ll_truner;
      LinearLayout llTruner = ViewBindings.findChildViewById(rootView, id);
      if (llTruner == null) {
        break missingId;
      }

      id = R.id.rv_music_type;
      RecyclerView rvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      HomeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      ShapeTextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null.
      return new FragmentNewMusicControlBinding((LinearLayout) rootView, MusicVolume, btnCustomEq,
          binding_communityView, effecterContainer, ivHomeSound, ivPower, llDrum, llEffects,
          llInitEle, llLoop, llMetronome, llTopLine, llTruner, rvMusicType, scrollView, seekBar,
          tvPower, tvStage, viewpager);
    }
    // getResourceName turns the int id into a readable resource name. For example, if every lookup
    // before ll_loop succeeds and ll_loop is absent, id still holds R.id.ll_loop, so the message
    // names ll_loop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
