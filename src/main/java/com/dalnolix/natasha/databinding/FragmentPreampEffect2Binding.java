/*
 * Inflates the fragment_preamp_effect_2 layout and holds typed references to its RelativeLayout
 * root and sixteen child views. Each inflate overload finishes by calling bind, which resolves the
 * ids one after another and either returns a complete binding or throws with the name of the first
 * absent id. Because the only constructor is private and reached after every null check, each
 * public field of a returned binding is non-null.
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

/**
 * Every field is final and assigned once, so a binding stays tied to the one view tree it was
 * built from; a second inflation needs a second binding.
 */
public final class FragmentPreampEffect2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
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

  private FragmentPreampEffect2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivbg,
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
   * Hands back the same view bind received, with its RelativeLayout type kept so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes from the XML are not applied, so the
   * returned view is detached and uses default layout params.
   */
  @NonNull
  public static FragmentPreampEffect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreampEffect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return this layout's root instead of
    // the parent, while a given parent still supplies the layout params type.
    View root = inflater.inflate(R.layout.fragment_preamp_effect_2, parent, false);
    // Setting attachToParent with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the attach already happened, a failure inside bind leaves the root added to parent
    // with no binding returned.
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared and stop at the first null. With ll_touch and
   * tv_ir both missing, only ll_touch appears in the error, and tv_ir is never looked up.
   */
  @NonNull
  public static FragmentPreampEffect2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Leaving this block by break bypasses the return, so the throw after it runs only when a
    // lookup failed.
    missingId: {
      // id has to be updated before each lookup; a step that skipped it would make the error name
      // the view checked before.
      id = R.id.ivbg;
      ImageView ivbg = ViewBindings.findChildViewById(rootView, id);
      if (ivbg == null) {
        break missingId;
      }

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

      // Casting to RelativeLayout requires the root passed to bind to be one, otherwise
      // ClassCastException is thrown after all lookups succeeded.
      return new FragmentPreampEffect2Binding((RelativeLayout) rootView, ivbg, kv1, kv2, kv3, kv4,
          kv5, llLight, llTouch, rlAll, tv1, tv2, tv3, tv4, tv5, tvIr, tvState);
    }
    // The resource name comes back as package:type/entry, for example ending in :id/tv_ir when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
