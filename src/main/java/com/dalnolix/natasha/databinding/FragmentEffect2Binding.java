/*
 * Binds the fragment_effect_2 layout, whose root is a RelativeLayout. It holds sixteen child views
 * as final fields: two ImageViews, four KnobViews, four LinearLayouts, a nested RelativeLayout and
 * five TextViews. inflate builds the tree, optionally attaches it to a parent, and passes the root
 * to bind. bind resolves the sixteen ids one after another. It returns a binding only if every
 * child exists. Otherwise it reports the first missing id in lookup order. The constructor's
 * seventeen arguments must stay in the same order as the fields.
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

public final class FragmentEffect2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView effectBg;

  @NonNull
  public final ImageView ivLight1;

  /**
   * kv1 to kv4 are separate KnobView instances, each found by its own id.
   */
  @NonNull
  public final KnobView kv1;

  @NonNull
  public final KnobView kv2;

  @NonNull
  public final KnobView kv3;

  @NonNull
  public final KnobView kv4;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTouch;

  /**
   * Unlike rootView, this RelativeLayout is a child found by the id rl_all, so it is a distinct
   * view inside the root.
   */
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
  public final TextView tvState;

  /**
   * Every argument is stored unchanged. The call in bind passes them positionally, so reordering
   * parameters here needs the same change there.
   */
  private FragmentEffect2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView effectBg,
      @NonNull ImageView ivLight1, @NonNull KnobView kv1, @NonNull KnobView kv2,
      @NonNull KnobView kv3, @NonNull KnobView kv4, @NonNull LinearLayout llBt,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull LinearLayout llTouch,
      @NonNull RelativeLayout rlAll, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.effectBg = effectBg;
    this.ivLight1 = ivLight1;
    this.kv1 = kv1;
    this.kv2 = kv2;
    this.kv3 = kv3;
    this.kv4 = kv4;
    this.llBt = llBt;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTouch = llTouch;
    this.rlAll = rlAll;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the fragment root. When attachToParent is
    // true, addView then does the attaching, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_effect_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffect2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run from effect_bg to tv_state in the order below. For example, if kv_3 and
      // tv_state are both absent, kv1 and kv2 are found, the search stops at kv_3, and the message
      // names kv_3.
      id = R.id.effect_bg;
      ImageView effectBg = ViewBindings.findChildViewById(rootView, id);
      if (effectBg == null) {
        break missingId;
      }

      id = R.id.iv_light1;
      ImageView ivLight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLight1 == null) {
        break missingId;
      }

      // A view with this id that is not a KnobView raises a ClassCastException at the assignment
      // instead of the missing-view exception.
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

      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_touch;
      LinearLayout llTouch = ViewBindings.findChildViewById(rootView, id);
      if (llTouch == null) {
        break missingId;
      }

      // Only descendants of rootView are searched, so the root itself cannot satisfy this id.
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

      // tv_state is the last lookup. Reaching the return below means all sixteen children were
      // found.
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other class throws here despite
      // complete children.
      return new FragmentEffect2Binding((RelativeLayout) rootView, effectBg, ivLight1, kv1, kv2,
          kv3, kv4, llBt, llLeft, llRight, llTouch, rlAll, tv1, tv2, tv3, tv4, tvState);
    }
    // id still holds the value set just before the failing lookup, which turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
