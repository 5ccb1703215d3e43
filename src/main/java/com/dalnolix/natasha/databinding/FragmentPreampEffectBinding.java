/*
 * Inflates the fragment_preamp_effect layout and stores typed references to its RelativeLayout
 * root and sixteen child views. Both inflate overloads go through bind, which tries ivbg without
 * requiring it and then checks the remaining ids in order, throwing with the name of the first one
 * it cannot find. Every field except ivbg is therefore non-null in a returned binding, and ivbg is
 * null whenever the inflated layout has no view with that id.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.KnobView;

public final class FragmentPreampEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds whatever bind found for ivbg, which may be null, so callers must check before using it;
   * every other view field is guaranteed present.
   */
  @Nullable
  public final ImageView ivbg;

  @NonNull
  public final KnobView kv1;

  @NonNull
  public final KnobView kv2;

  @NonNull
  public final KnobView kv3;

  @NonNull
  public final KnobView kv4;

  @NonNull
  public final KnobView kv5;

  @NonNull
  public final ImageView llLight;

  @NonNull
  public final LinearLayout llTouch;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvIr;

  @NonNull
  public final TextView tvState;

  /**
   * Takes ivbg as nullable, matching the field; every other argument has already passed a null
   * check in bind.
   */
  private FragmentPreampEffectBinding(@NonNull RelativeLayout rootView, @Nullable ImageView ivbg,
      @NonNull KnobView kv1, @NonNull KnobView kv2, @NonNull KnobView kv3, @NonNull KnobView kv4,
      @NonNull KnobView kv5, @NonNull ImageView llLight, @NonNull LinearLayout llTouch,
      @NonNull RelativeLayout rlAll, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvIr,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivbg = ivbg;
    this.kv1 = kv1;
    this.kv2 = kv2;
    this.kv3 = kv3;
    this.kv4 = kv4;
    this.kv5 = kv5;
    this.llLight = llLight;
    this.llTouch = llTouch;
    this.rlAll = rlAll;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvIr = tvIr;
    this.tvState = tvState;
  }

  /**
   * Returns the view bind was given, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the XML root's layout_ attributes are dropped, so the caller gets a detached
   * view with default layout params.
   */
  @NonNull
  public static FragmentPreampEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreampEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_preamp_effect, parent, false);
    // attachToParent true with a null parent ends in addView on null, which throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required id throws once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * A missing ivbg is accepted, but the first missing id among the other fields stops the lookups
   * and is the only one reported.
   */
  @NonNull
  public static FragmentPreampEffectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // ivbg's lookup leaves id unassigned, which still satisfies Java's definite-assignment rule
    // because each break below follows an assignment to id.
    missingId: {
      // ivbg is optional in this layout.
      ImageView ivbg = ViewBindings.findChildViewById(rootView, R.id.ivbg);

      // kv_1 is the first required id here, so it is the earliest lookup that can end bind with an
      // exception.
      id = R.id.kv_1;
      KnobView kv1 = ViewBindings.findChildViewById(rootView, id);
      if (kv1 == null) {
        break missingId;
      }

      id = R.id.kv_2;
      KnobView kv2 = ViewBindings.findChildViewById(rootView, id);
      if (kv2 == null) {
        break missingId;
      }

      id = R.id.kv_3;
      KnobView kv3 = ViewBindings.findChildViewById(rootView, id);
      if (kv3 == null) {
        break missingId;
      }

      id = R.id.kv_4;
      KnobView kv4 = ViewBindings.findChildViewById(rootView, id);
      if (kv4 == null) {
        break missingId;
      }

      id = R.id.kv_5;
      KnobView kv5 = ViewBindings.findChildViewById(rootView, id);
      if (kv5 == null) {
        break missingId;
      }

      id = R.id.ll_light;
      ImageView llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_touch;
      LinearLayout llTouch = ViewBindings.findChildViewById(rootView, id);
      if (llTouch == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.tv_ir;
      TextView tvIr = ViewBindings.findChildViewById(rootView, id);
      if (tvIr == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and ivbg is passed through even when null.
      return new FragmentPreampEffectBinding((RelativeLayout) rootView, ivbg, kv1, kv2, kv3, kv4,
          kv5, llLight, llTouch, rlAll, tv1, tv2, tv3, tv4, tv5, tvIr, tvState);
    }
    // Because ivbg never triggers a break, this message always names one of the required ids, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
