/*
 * Holds typed references to the views of the fragment_music_control layout: one public final field
 * per required view, plus a private LinearLayout root. Both inflate overloads build the view tree
 * from that layout and hand its root to bind. bind looks up each required id in a fixed order and
 * wraps the community_view subtree in its own ViewChartHomeHeaderBinding. It constructs the object
 * only once every lookup has returned a view, so callers can use any field without a null check.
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
import com.dalnolix.natasha.view.VerticalSeekBar;

public final class FragmentMusicControlBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as LinearLayout because bind casts the
   * view it receives to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MusicVolume;

  @NonNull
  public final HomeSeekBar SeekBar;

  @NonNull
  public final Button btnCustomEq;

  /**
   * Unlike the other fields this is a nested binding, not a View: bind passes the community_view
   * view to ViewChartHomeHeaderBinding.bind, and the views inside that subtree are reached through
   * the nested object's own fields.
   */
  @NonNull
  public final ViewChartHomeHeaderBinding communityView;

  @NonNull
  public final ShapeTextView effecter;

  @NonNull
  public final RelativeLayout effecterContainer;

  @NonNull
  public final RelativeLayout eqRemoveBar;

  @NonNull
  public final ImageView ivHomeSound;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivPowerRight;

  @NonNull
  public final LinearLayout llDrum;

  @NonNull
  public final LinearLayout llEffects;

  @NonNull
  public final LinearLayout llInitEle;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llMetronome;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTopLine;

  @NonNull
  public final LinearLayout llTruner;

  @NonNull
  public final TextView micLabel;

  @NonNull
  public final HomeSeekBar micSeekBar;

  @NonNull
  public final TextView pickupLabel;

  @NonNull
  public final ImageView removeBg;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final RecyclerView rvCustomMusicType;

  @NonNull
  public final RecyclerView rvMusicType;

  @NonNull
  public final RecyclerView rvNewMusicType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VerticalSeekBar springProgressGuitarView;

  @NonNull
  public final VerticalSeekBar springVoiceProgressView;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerRight;

  @NonNull
  public final ShapeTextView tvStage;

  @NonNull
  public final HomeSeekBar vSeekBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view. It just stores the references, so the fields stay fixed for the life of the binding.
   */
  private FragmentMusicControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MusicVolume, @NonNull HomeSeekBar SeekBar, @NonNull Button btnCustomEq,
      @NonNull ViewChartHomeHeaderBinding communityView, @NonNull ShapeTextView effecter,
      @NonNull RelativeLayout effecterContainer, @NonNull RelativeLayout eqRemoveBar,
      @NonNull ImageView ivHomeSound, @NonNull ImageView ivPower, @NonNull ImageView ivPowerRight,
      @NonNull LinearLayout llDrum, @NonNull LinearLayout llEffects, @NonNull LinearLayout llInitEle,
      @NonNull LinearLayout llLoop, @NonNull LinearLayout llMetronome, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTopLine, @NonNull LinearLayout llTruner, @NonNull TextView micLabel,
      @NonNull HomeSeekBar micSeekBar, @NonNull TextView pickupLabel, @NonNull ImageView removeBg,
      @NonNull ImageView removeIcon, @NonNull RecyclerView rvCustomMusicType,
      @NonNull RecyclerView rvMusicType, @NonNull RecyclerView rvNewMusicType,
      @NonNull ScrollView scrollView, @NonNull VerticalSeekBar springProgressGuitarView,
      @NonNull VerticalSeekBar springVoiceProgressView, @NonNull TextView tvPower,
      @NonNull TextView tvPowerRight, @NonNull ShapeTextView tvStage, @NonNull HomeSeekBar vSeekBar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.MusicVolume = MusicVolume;
    this.SeekBar = SeekBar;
    this.btnCustomEq = btnCustomEq;
    this.communityView = communityView;
    this.effecter = effecter;
    this.effecterContainer = effecterContainer;
    this.eqRemoveBar = eqRemoveBar;
    this.ivHomeSound = ivHomeSound;
    this.ivPower = ivPower;
    this.ivPowerRight = ivPowerRight;
    this.llDrum = llDrum;
    this.llEffects = llEffects;
    this.llInitEle = llInitEle;
    this.llLoop = llLoop;
    this.llMetronome = llMetronome;
    this.llRight = llRight;
    this.llTopLine = llTopLine;
    this.llTruner = llTruner;
    this.micLabel = micLabel;
    this.micSeekBar = micSeekBar;
    this.pickupLabel = pickupLabel;
    this.removeBg = removeBg;
    this.removeIcon = removeIcon;
    this.rvCustomMusicType = rvCustomMusicType;
    this.rvMusicType = rvMusicType;
    this.rvNewMusicType = rvNewMusicType;
    this.scrollView = scrollView;
    this.springProgressGuitarView = springProgressGuitarView;
    this.springVoiceProgressView = springVoiceProgressView;
    this.tvPower = tvPower;
    this.tvPowerRight = tvPowerRight;
    this.tvStage = tvStage;
    this.vSeekBar = vSeekBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout_ attributes become matching
    // LayoutParams. Attach is passed as false because inflate(..., true) would return the parent
    // rather than the layout root, and bind needs the root; the attach is done by addView below
    // instead.
    View root = inflater.inflate(R.layout.fragment_music_control, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required id is missing the exception is thrown
    // after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMusicControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten just before each lookup, so after any
    // break it still holds the id that failed and the code after the block can name it.
    int id;
    // A failed lookup breaks out of this block and skips the constructor. Because the lookups run
    // in the order written, only the first missing view is reported: if both _music_volume and
    // _seek_bar were absent, the message names _music_volume.
    missingId: {
      id = R.id._music_volume;
      TextView MusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (MusicVolume == null) {
        break missingId;
      }

      id = R.id._seek_bar;
      HomeSeekBar SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (SeekBar == null) {
        break missingId;
      }

      id = R.id.btn_custom_eq;
      Button btnCustomEq = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomEq == null) {
        break missingId;
      }

      id = R.id.community_view;
      // Looked up as a plain View because only its presence matters here; the view is then wrapped
      // by ViewChartHomeHeaderBinding.bind, and the wrapper, not the view, is stored.
      View communityView = ViewBindings.findChildViewById(rootView, id);
      if (communityView == null) {
        break missingId;
      }
      ViewChartHomeHeaderBinding binding_communityView = ViewChartHomeHeaderBinding.bind(communityView);

      id = R.id.effecter;
      ShapeTextView effecter = ViewBindings.findChildViewById(rootView, id);
      if (effecter == null) {
        break missingId;
      }

      id = R.id.effecter_container;
      RelativeLayout effecterContainer = ViewBindings.findChildViewById(rootView, id);
      if (effecterContainer == null) {
        break missingId;
      }

      id = R.id.eq_remove_bar;
      RelativeLayout eqRemoveBar = ViewBindings.findChildViewById(rootView, id);
      if (eqRemoveBar == null) {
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

      id = R.id.iv_power_right;
      ImageView ivPowerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerRight == null) {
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

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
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

      id = R.id.mic_label;
      TextView micLabel = ViewBindings.findChildViewById(rootView, id);
      if (micLabel == null) {
        break missingId;
      }

      id = R.id.mic_seek_bar;
      HomeSeekBar micSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (micSeekBar == null) {
        break missingId;
      }

      id = R.id.pickup_label;
      TextView pickupLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupLabel == null) {
        break missingId;
      }

      id = R.id.remove_bg;
      ImageView removeBg = ViewBindings.findChildViewById(rootView, id);
      if (removeBg == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.rv_custom_music_type;
      RecyclerView rvCustomMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomMusicType == null) {
        break missingId;
      }

      id = R.id.rv_music_type;
      RecyclerView rvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicType == null) {
        break missingId;
      }

      id = R.id.rv_new_music_type;
      RecyclerView rvNewMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rvNewMusicType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spring_progress_guitar_view;
      VerticalSeekBar springProgressGuitarView = ViewBindings.findChildViewById(rootView, id);
      if (springProgressGuitarView == null) {
        break missingId;
      }

      id = R.id.spring_voice_progress_view;
      VerticalSeekBar springVoiceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (springVoiceProgressView == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_power_right;
      TextView tvPowerRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRight == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      ShapeTextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.v_seek_bar;
      HomeSeekBar vSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (vSeekBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; a root of any other class
      // fails here with a ClassCastException after all the lookups have passed.
      return new FragmentMusicControlBinding((LinearLayout) rootView, MusicVolume, SeekBar,
          btnCustomEq, binding_communityView, effecter, effecterContainer, eqRemoveBar, ivHomeSound,
          ivPower, ivPowerRight, llDrum, llEffects, llInitEle, llLoop, llMetronome, llRight,
          llTopLine, llTruner, micLabel, micSeekBar, pickupLabel, removeBg, removeIcon,
          rvCustomMusicType, rvMusicType, rvNewMusicType, scrollView, springProgressGuitarView,
          springVoiceProgressView, tvPower, tvPowerRight, tvStage, vSeekBar, viewpager);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the id as written in the layout instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned. For example, if ll_loop
    // were absent, every earlier lookup would pass, id would equal R.id.ll_loop, and the message
    // would end in id/ll_loop.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
