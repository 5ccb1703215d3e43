/*
 * Holds typed references to the views of the activity_drum layout. Either inflate overload creates
 * the layout and hands its root to bind. bind looks up each required child by resource id, then
 * calls the private constructor, which only stores the references. Because bind is the only caller
 * of that constructor, an instance exists only after all 44 child views were found. If any child
 * is missing, no instance is made and an exception names that child's id. getRoot returns the view
 * bind was given, typed as LinearLayout.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myseekbarlibrary.seekbar.CircleSeekBar;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityDrumBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the view passed to bind, cast to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns whatever type the caller asks for. If the view under this id is not
   * a ScrollView, the assignment in bind fails with a ClassCastException rather than being caught
   * by the null check.
   */
  @NonNull
  public final ScrollView baseline;

  @NonNull
  public final ImageView bmpImg;

  /**
   * CircleSeekBar comes from a separate seek bar library, so the layout must put that class, or a
   * subclass, under csb_test for bind to succeed.
   */
  @NonNull
  public final CircleSeekBar csbTest;

  @NonNull
  public final HeaderViewBgWhiteBack headDrumView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDrumGroup;

  @NonNull
  public final LinearLayout llDrumpContainer;

  @NonNull
  public final LinearLayout llFillA1;

  @NonNull
  public final LinearLayout llFillA2;

  @NonNull
  public final LinearLayout llFillA3;

  @NonNull
  public final LinearLayout llFillB1;

  @NonNull
  public final LinearLayout llFillB2;

  @NonNull
  public final LinearLayout llFillB3;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final LinearLayout llMainADuration;

  @NonNull
  public final LinearLayout llMainBDuration;

  @NonNull
  public final LinearLayout llMeter;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final LinearLayout llTranceB;

  @NonNull
  public final LinearLayout llTrantA;

  @NonNull
  public final LinearLayout playView;

  /**
   * Only the reference is stored here. Any adapter has to be attached by whoever holds the
   * binding.
   */
  @NonNull
  public final RecyclerView rvBlock;

  @NonNull
  public final LinearLayout selectView;

  /**
   * tv0 through tv11 are separate fields, not an array, so code that walks them in order has to
   * list them itself.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDrumGroup;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvStyleValue;

  /**
   * Stores references without checking them, so it relies on bind having already rejected missing
   * views. Most parameters share a type with others, so a swapped argument in bind's return would
   * still compile and silently mix up fields; the argument order there must match this list.
   */
  private ActivityDrumBinding(@NonNull LinearLayout rootView, @NonNull ScrollView baseline,
      @NonNull ImageView bmpImg, @NonNull CircleSeekBar csbTest,
      @NonNull HeaderViewBgWhiteBack headDrumView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull LinearLayout ll, @NonNull LinearLayout llDrumGroup,
      @NonNull LinearLayout llDrumpContainer, @NonNull LinearLayout llFillA1,
      @NonNull LinearLayout llFillA2, @NonNull LinearLayout llFillA3,
      @NonNull LinearLayout llFillB1, @NonNull LinearLayout llFillB2,
      @NonNull LinearLayout llFillB3, @NonNull LinearLayout llIntro,
      @NonNull LinearLayout llMainADuration, @NonNull LinearLayout llMainBDuration,
      @NonNull LinearLayout llMeter, @NonNull LinearLayout llOuter, @NonNull LinearLayout llStyle,
      @NonNull LinearLayout llTranceB, @NonNull LinearLayout llTrantA,
      @NonNull LinearLayout playView, @NonNull RecyclerView rvBlock,
      @NonNull LinearLayout selectView, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvCountTime,
      @NonNull TextView tvCountdown, @NonNull TextView tvDrumGroup, @NonNull TextView tvReset,
      @NonNull TextView tvStop, @NonNull TextView tvStyleValue) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.bmpImg = bmpImg;
    this.csbTest = csbTest;
    this.headDrumView = headDrumView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ll = ll;
    this.llDrumGroup = llDrumGroup;
    this.llDrumpContainer = llDrumpContainer;
    this.llFillA1 = llFillA1;
    this.llFillA2 = llFillA2;
    this.llFillA3 = llFillA3;
    this.llFillB1 = llFillB1;
    this.llFillB2 = llFillB2;
    this.llFillB3 = llFillB3;
    this.llIntro = llIntro;
    this.llMainADuration = llMainADuration;
    this.llMainBDuration = llMainBDuration;
    this.llMeter = llMeter;
    this.llOuter = llOuter;
    this.llStyle = llStyle;
    this.llTranceB = llTranceB;
    this.llTrantA = llTrantA;
    this.playView = playView;
    this.rvBlock = rvBlock;
    this.selectView = selectView;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvCountTime = tvCountTime;
    this.tvCountdown = tvCountdown;
    this.tvDrumGroup = tvDrumGroup;
    this.tvReset = tvReset;
    this.tvStop = tvStop;
    this.tvStyleValue = tvStyleValue;
  }

  /**
   * Returns the same object bind received, narrowed to LinearLayout through a covariant override
   * of the ViewBinding method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root gets no layout params from a parent and is not
   * attached. The caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityDrumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. A non-null parent only supplies layout params; attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_drum, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and either returns a complete binding or throws; it
   * never returns null.
   */
  @NonNull
  public static ActivityDrumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that
    // failed. So the code after the block runs only on failure, while the success path returns
    // from inside the block.
    missingId: {
      // Each step sets id before its lookup, so a break at this step reports this view's id.
      id = R.id.baseline;
      ScrollView baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.bmp_img;
      ImageView bmpImg = ViewBindings.findChildViewById(rootView, id);
      if (bmpImg == null) {
        break missingId;
      }

      id = R.id.csb_test;
      CircleSeekBar csbTest = ViewBindings.findChildViewById(rootView, id);
      if (csbTest == null) {
        break missingId;
      }

      id = R.id.head_drum_view;
      HeaderViewBgWhiteBack headDrumView = ViewBindings.findChildViewById(rootView, id);
      if (headDrumView == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ll_;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_drum_group;
      LinearLayout llDrumGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDrumGroup == null) {
        break missingId;
      }

      id = R.id.ll_drump_container;
      LinearLayout llDrumpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDrumpContainer == null) {
        break missingId;
      }

      id = R.id.ll_fill_a1;
      LinearLayout llFillA1 = ViewBindings.findChildViewById(rootView, id);
      if (llFillA1 == null) {
        break missingId;
      }

      id = R.id.ll_fill_a2;
      LinearLayout llFillA2 = ViewBindings.findChildViewById(rootView, id);
      if (llFillA2 == null) {
        break missingId;
      }

      id = R.id.ll_fill_a3;
      LinearLayout llFillA3 = ViewBindings.findChildViewById(rootView, id);
      if (llFillA3 == null) {
        break missingId;
      }

      id = R.id.ll_fill_b1;
      LinearLayout llFillB1 = ViewBindings.findChildViewById(rootView, id);
      if (llFillB1 == null) {
        break missingId;
      }

      id = R.id.ll_fill_b2;
      LinearLayout llFillB2 = ViewBindings.findChildViewById(rootView, id);
      if (llFillB2 == null) {
        break missingId;
      }

      id = R.id.ll_fill_b3;
      LinearLayout llFillB3 = ViewBindings.findChildViewById(rootView, id);
      if (llFillB3 == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.ll_main_a_duration;
      LinearLayout llMainADuration = ViewBindings.findChildViewById(rootView, id);
      if (llMainADuration == null) {
        break missingId;
      }

      id = R.id.ll_main_b_duration;
      LinearLayout llMainBDuration = ViewBindings.findChildViewById(rootView, id);
      if (llMainBDuration == null) {
        break missingId;
      }

      id = R.id.ll_meter;
      LinearLayout llMeter = ViewBindings.findChildViewById(rootView, id);
      if (llMeter == null) {
        break missingId;
      }

      id = R.id.ll_outer;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.ll_trance_b;
      LinearLayout llTranceB = ViewBindings.findChildViewById(rootView, id);
      if (llTranceB == null) {
        break missingId;
      }

      id = R.id.ll_trant_a;
      LinearLayout llTrantA = ViewBindings.findChildViewById(rootView, id);
      if (llTrantA == null) {
        break missingId;
      }

      id = R.id.play_view;
      LinearLayout playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rv_block;
      RecyclerView rvBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvBlock == null) {
        break missingId;
      }

      id = R.id.select_view;
      LinearLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // Lookups follow the field order, where tv_10 and tv_11 come before tv_2. For example, if
      // both tv_2 and tv_10 are absent, the break happens at tv_10 and the message names tv_10.
      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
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

      id = R.id.tv_drum_group;
      TextView tvDrumGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDrumGroup == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      // Last required view. Passing this check means every earlier lookup succeeded too.
      id = R.id.tv_style_value;
      TextView tvStyleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleValue == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, and getRoot relies on that type.
      // Arguments follow the constructor's parameter order exactly.
      return new ActivityDrumBinding((LinearLayout) rootView, baseline, bmpImg, csbTest,
          headDrumView, ivFirst, ivSecond, ll, llDrumGroup, llDrumpContainer, llFillA1, llFillA2,
          llFillA3, llFillB1, llFillB2, llFillB3, llIntro, llMainADuration, llMainBDuration,
          llMeter, llOuter, llStyle, llTranceB, llTrantA, playView, rvBlock, selectView, tv0, tv1,
          tv10, tv11, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvCountTime, tvCountdown, tvDrumGroup,
          tvReset, tvStop, tvStyleValue);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource
    // name, and throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the view's resource name, so
    // callers that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
