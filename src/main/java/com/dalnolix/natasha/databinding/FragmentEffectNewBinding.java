/*
 * Inflates or binds the fragment_effect_new layout and keeps typed references to its views: four
 * KnobView controls with four matching TextViews, a state label, two images and several
 * containers. Callers either use an inflate overload, which inflates the layout and passes the
 * result to bind, or call bind directly on a view they already hold. bind looks up every required
 * view by id in a fixed order and builds the holder only when all sixteen are present. If any is
 * absent, it throws an exception that names the first one it could not find.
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
 * Every field is final and set once in the private constructor, and bind is the only path that
 * calls it, so each reference is non-null for the life of an instance.
 */
public final class FragmentEffectNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView effectBg;
    @NonNull
    public final ImageView ivLight1;
    /**
     * kv1 to kv4 match ids kv_1 to kv_4 in order, and tv1 to tv4 likewise match tv_1 to tv_4.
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

    private FragmentEffectNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView effectBg,
                                     @NonNull ImageView ivLight1, @NonNull KnobView kv1, @NonNull KnobView kv2,
                                     @NonNull KnobView kv3, @NonNull KnobView kv4, @NonNull LinearLayout llBt,
                                     @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
                                     @NonNull LinearLayout llTouch, @NonNull RelativeLayout rlAll,
                                     @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
                                     @NonNull TextView tv4, @NonNull TextView tvState) {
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

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout params written on the root in the XML are not
     * applied and the view is left unattached.
     */
    @NonNull
    public static FragmentEffectNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEffectNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The flag is never passed to the inflater: parent only lends LayoutParams here, and
        // attaching happens below; a true flag needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_effect_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if a required view is absent the root has already been added
        // to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentEffectNewBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // Each break leaves this labeled block, skipping the constructor and reaching the throw
        // below; the block itself can only end by return.
        missingId:
        {
            // Lookups stop at the first miss, so if effect_bg and tv_state were both absent, only
            // effect_bg would be named.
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

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // Assumes the view given to bind is a RelativeLayout; any other type throws
            // ClassCastException here, after all sixteen lookups have passed.
            return new FragmentEffectNewBinding((RelativeLayout) rootView, effectBg, ivLight1, kv1, kv2, kv3, kv4,
                    llBt, llLeft, llRight, llTouch, rlAll, tv1, tv2, tv3, tv4, tvState);
        }
        // Reached only through a break; the numeric id is turned into its resource name so the
        // message is readable, and throwing means no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
