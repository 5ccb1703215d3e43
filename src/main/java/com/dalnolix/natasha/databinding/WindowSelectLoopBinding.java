/*
 * Binds the window_select_loop layout: a LinearLayout root with two LinearLayouts, a
 * RelativeLayout and three TextViews. Both inflate overloads produce the tree and pass its root to
 * bind, which searches for each of the six ids in turn and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class WindowSelectLoopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * llIncrease and llReduce are the LinearLayouts under ll_increase and ll_reduce, the first two
     * ids bind checks.
     */
    @NonNull
    public final LinearLayout llIncrease;

    @NonNull
    public final LinearLayout llReduce;

    /**
     * Uses the id show_meter_container, which WindowMerterPopupBinding also requires; each binding
     * resolves it only within its own root.
     */
    @NonNull
    public final RelativeLayout showMeterContainer;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    /**
     * tvValue comes from tv_value, the last of the six lookups.
     */
    @NonNull
    public final TextView tvValue;

    /**
     * Private, so a binding exists only once bind has found all six views.
     */
    private WindowSelectLoopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIncrease,
            @NonNull LinearLayout llReduce, @NonNull RelativeLayout showMeterContainer, @NonNull TextView tvCancel,
            @NonNull TextView tvSure, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.llIncrease = llIncrease;
        this.llReduce = llReduce;
        this.showMeterContainer = showMeterContainer;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowSelectLoopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowSelectLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams here; adding to it happens in the next step, and only
        // when asked.
        View root = inflater.inflate(R.layout.window_select_loop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if tv_sure is missing, ll_increase through tv_cancel are found first, the break
     * then leaves id at tv_sure, and the exception message carries that resource name.
     */
    @NonNull
    public static WindowSelectLoopBinding bind(@NonNull @SuppressWarnings("NullableProblems") View rootView) {
        // Kept outside the labeled block so the failing id survives the break.
        int id;
        missingId: {
            id = R.id.ll_increase;
            LinearLayout llIncrease = ViewBindings.findChildViewById(rootView, id);
            if (llIncrease == null) {
                break missingId;
            }

            id = R.id.ll_reduce;
            LinearLayout llReduce = ViewBindings.findChildViewById(rootView, id);
            if (llReduce == null) {
                break missingId;
            }

            id = R.id.show_meter_container;
            RelativeLayout showMeterContainer = ViewBindings.findChildViewById(rootView, id);
            if (showMeterContainer == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // All six views were found; the cast requires the layout's root to be a LinearLayout,
            // or a ClassCastException is thrown instead.
            return new WindowSelectLoopBinding((LinearLayout) rootView, llIncrease, llReduce, showMeterContainer, tvCancel, tvSure, tvValue);
        }
        // The numeric id is mapped back to its resource name only on failure, just before the
        // throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
