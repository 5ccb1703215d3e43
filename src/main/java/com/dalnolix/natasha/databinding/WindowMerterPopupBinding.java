/*
 * Wraps the view tree of the window_merter_popup layout in one object whose fields give typed
 * access to 33 of its views. Both inflate overloads build the tree and hand its root to bind,
 * which looks up each required view by id in a fixed order and only then calls the private
 * constructor; a caller with an already inflated tree can call bind directly. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so every returned binding has
 * all fields set. All fields are final, so the object does not change after construction.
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

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads also go
 * through bind.
 */
public final class WindowMerterPopupBinding implements ViewBinding {
    /**
     * The inflated root, kept private and exposed through getRoot; bind casts it to LinearLayout,
     * so a layout with any other root type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivSound1 to ivSound8 are the ImageViews found under ids iv_sound1 to iv_sound8; the same
     * one-to-eight numbering runs through llSound and tvMetronomer.
     */
    @NonNull
    public final ImageView ivSound1;

    @NonNull
    public final ImageView ivSound2;

    @NonNull
    public final ImageView ivSound3;

    @NonNull
    public final ImageView ivSound4;

    @NonNull
    public final ImageView ivSound5;

    @NonNull
    public final ImageView ivSound6;

    @NonNull
    public final ImageView ivSound7;

    @NonNull
    public final ImageView ivSound8;

    /**
     * llSound1 to llSound8 are the LinearLayouts under ids ll_sound1 to ll_sound8, looked up after
     * all eight image views.
     */
    @NonNull
    public final LinearLayout llSound1;

    @NonNull
    public final LinearLayout llSound2;

    @NonNull
    public final LinearLayout llSound3;

    @NonNull
    public final LinearLayout llSound4;

    @NonNull
    public final LinearLayout llSound5;

    @NonNull
    public final LinearLayout llSound6;

    @NonNull
    public final LinearLayout llSound7;

    @NonNull
    public final LinearLayout llSound8;

    /**
     * The only RelativeLayout in this binding, found under show_meter_container;
     * WindowSelectLoopBinding also requires this id, resolved against its own root.
     */
    @NonNull
    public final RelativeLayout showMeterContainer;

    /**
     * tvCancel and tvSure come from tv_cancel and tv_sure; tv_sure is the last id that bind
     * checks.
     */
    @NonNull
    public final TextView tvCancel;

    /**
     * Only six tvEffect fields exist, tvEffect1 to tvEffect6, unlike the eight-long sound and
     * metronomer groups.
     */
    @NonNull
    public final TextView tvEffect1;

    @NonNull
    public final TextView tvEffect2;

    @NonNull
    public final TextView tvEffect3;

    @NonNull
    public final TextView tvEffect4;

    @NonNull
    public final TextView tvEffect5;

    @NonNull
    public final TextView tvEffect6;

    /**
     * tvMetronomer1 to tvMetronomer8 come from tv_metronomer1 to tv_metronomer8, checked after the
     * effect texts and before tv_sure.
     */
    @NonNull
    public final TextView tvMetronomer1;

    @NonNull
    public final TextView tvMetronomer2;

    @NonNull
    public final TextView tvMetronomer3;

    @NonNull
    public final TextView tvMetronomer4;

    @NonNull
    public final TextView tvMetronomer5;

    @NonNull
    public final TextView tvMetronomer6;

    @NonNull
    public final TextView tvMetronomer7;

    @NonNull
    public final TextView tvMetronomer8;

    @NonNull
    public final TextView tvSure;

    /**
     * Stores each argument as is; bind passes them only after confirming that none is null, which
     * is what makes the NonNull annotations on the fields hold.
     */
    private WindowMerterPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSound1,
            @NonNull ImageView ivSound2, @NonNull ImageView ivSound3, @NonNull ImageView ivSound4,
            @NonNull ImageView ivSound5, @NonNull ImageView ivSound6, @NonNull ImageView ivSound7,
            @NonNull ImageView ivSound8, @NonNull LinearLayout llSound1, @NonNull LinearLayout llSound2,
            @NonNull LinearLayout llSound3, @NonNull LinearLayout llSound4, @NonNull LinearLayout llSound5,
            @NonNull LinearLayout llSound6, @NonNull LinearLayout llSound7, @NonNull LinearLayout llSound8,
            @NonNull RelativeLayout showMeterContainer, @NonNull TextView tvCancel, @NonNull TextView tvEffect1,
            @NonNull TextView tvEffect2, @NonNull TextView tvEffect3, @NonNull TextView tvEffect4,
            @NonNull TextView tvEffect5, @NonNull TextView tvEffect6, @NonNull TextView tvMetronomer1,
            @NonNull TextView tvMetronomer2, @NonNull TextView tvMetronomer3, @NonNull TextView tvMetronomer4,
            @NonNull TextView tvMetronomer5, @NonNull TextView tvMetronomer6, @NonNull TextView tvMetronomer7,
            @NonNull TextView tvMetronomer8, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.ivSound1 = ivSound1;
        this.ivSound2 = ivSound2;
        this.ivSound3 = ivSound3;
        this.ivSound4 = ivSound4;
        this.ivSound5 = ivSound5;
        this.ivSound6 = ivSound6;
        this.ivSound7 = ivSound7;
        this.ivSound8 = ivSound8;
        this.llSound1 = llSound1;
        this.llSound2 = llSound2;
        this.llSound3 = llSound3;
        this.llSound4 = llSound4;
        this.llSound5 = llSound5;
        this.llSound6 = llSound6;
        this.llSound7 = llSound7;
        this.llSound8 = llSound8;
        this.showMeterContainer = showMeterContainer;
        this.tvCancel = tvCancel;
        this.tvEffect1 = tvEffect1;
        this.tvEffect2 = tvEffect2;
        this.tvEffect3 = tvEffect3;
        this.tvEffect4 = tvEffect4;
        this.tvEffect5 = tvEffect5;
        this.tvEffect6 = tvEffect6;
        this.tvMetronomer1 = tvMetronomer1;
        this.tvMetronomer2 = tvMetronomer2;
        this.tvMetronomer3 = tvMetronomer3;
        this.tvMetronomer4 = tvMetronomer4;
        this.tvMetronomer5 = tvMetronomer5;
        this.tvMetronomer6 = tvMetronomer6;
        this.tvMetronomer7 = tvMetronomer7;
        this.tvMetronomer8 = tvMetronomer8;
        this.tvSure = tvSure;
    }

    /**
     * Returns the same LinearLayout that bind received, now typed, as the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
     * and the root is attached nowhere.
     */
    @NonNull
    public static WindowMerterPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static WindowMerterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams for the
        // root from the parent without adding the view yet.
        View root = inflater.inflate(R.layout.window_merter_popup, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's own root rather
        // than at the parent, which is what bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view surfaces here as the NullPointerException from bind, after the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Checks the 33 required views one by one against rootView, in the same order as the fields,
     * and returns only when all of them are found.
     */
    @NonNull
    public static WindowMerterPopupBinding bind(@NonNull @SuppressWarnings("NullableProblems") View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Every failed lookup breaks out of this block and falls through to the throw below; only
        // a complete set of views reaches the return inside it.
        missingId: {
            // id is assigned before each lookup, so its value at any break names the view that was
            // missing.
            id = R.id.iv_sound1;
            ImageView ivSound1 = ViewBindings.findChildViewById(rootView, id);
            // A null means no view with this id was found; a view with this id but of another
            // class instead fails with a ClassCastException at the assignment above.
            if (ivSound1 == null) {
                break missingId;
            }

            id = R.id.iv_sound2;
            ImageView ivSound2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSound2 == null) {
                break missingId;
            }

            id = R.id.iv_sound3;
            ImageView ivSound3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSound3 == null) {
                break missingId;
            }

            id = R.id.iv_sound4;
            ImageView ivSound4 = ViewBindings.findChildViewById(rootView, id);
            if (ivSound4 == null) {
                break missingId;
            }

            id = R.id.iv_sound5;
            ImageView ivSound5 = ViewBindings.findChildViewById(rootView, id);
            if (ivSound5 == null) {
                break missingId;
            }

            id = R.id.iv_sound6;
            ImageView ivSound6 = ViewBindings.findChildViewById(rootView, id);
            if (ivSound6 == null) {
                break missingId;
            }

            id = R.id.iv_sound7;
            ImageView ivSound7 = ViewBindings.findChildViewById(rootView, id);
            if (ivSound7 == null) {
                break missingId;
            }

            id = R.id.iv_sound8;
            ImageView ivSound8 = ViewBindings.findChildViewById(rootView, id);
            if (ivSound8 == null) {
                break missingId;
            }

            // The same check now repeats for the eight LinearLayouts; the order only decides which
            // id is reported when several are missing.
            id = R.id.ll_sound1;
            LinearLayout llSound1 = ViewBindings.findChildViewById(rootView, id);
            if (llSound1 == null) {
                break missingId;
            }

            id = R.id.ll_sound2;
            LinearLayout llSound2 = ViewBindings.findChildViewById(rootView, id);
            if (llSound2 == null) {
                break missingId;
            }

            id = R.id.ll_sound3;
            LinearLayout llSound3 = ViewBindings.findChildViewById(rootView, id);
            if (llSound3 == null) {
                break missingId;
            }

            id = R.id.ll_sound4;
            LinearLayout llSound4 = ViewBindings.findChildViewById(rootView, id);
            if (llSound4 == null) {
                break missingId;
            }

            id = R.id.ll_sound5;
            LinearLayout llSound5 = ViewBindings.findChildViewById(rootView, id);
            if (llSound5 == null) {
                break missingId;
            }

            id = R.id.ll_sound6;
            LinearLayout llSound6 = ViewBindings.findChildViewById(rootView, id);
            if (llSound6 == null) {
                break missingId;
            }

            id = R.id.ll_sound7;
            LinearLayout llSound7 = ViewBindings.findChildViewById(rootView, id);
            if (llSound7 == null) {
                break missingId;
            }

            id = R.id.ll_sound8;
            LinearLayout llSound8 = ViewBindings.findChildViewById(rootView, id);
            if (llSound8 == null) {
                break missingId;
            }

            // Example: if both show_meter_container and tv_cancel were absent, the break here
            // leaves id at show_meter_container, so only that name appears in the exception.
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

            id = R.id.tv_effect1;
            TextView tvEffect1 = ViewBindings.findChildViewById(rootView, id);
            if (tvEffect1 == null) {
                break missingId;
            }

            id = R.id.tv_effect2;
            TextView tvEffect2 = ViewBindings.findChildViewById(rootView, id);
            if (tvEffect2 == null) {
                break missingId;
            }

            id = R.id.tv_effect3;
            TextView tvEffect3 = ViewBindings.findChildViewById(rootView, id);
            if (tvEffect3 == null) {
                break missingId;
            }

            id = R.id.tv_effect4;
            TextView tvEffect4 = ViewBindings.findChildViewById(rootView, id);
            if (tvEffect4 == null) {
                break missingId;
            }

            id = R.id.tv_effect5;
            TextView tvEffect5 = ViewBindings.findChildViewById(rootView, id);
            if (tvEffect5 == null) {
                break missingId;
            }

            id = R.id.tv_effect6;
            TextView tvEffect6 = ViewBindings.findChildViewById(rootView, id);
            if (tvEffect6 == null) {
                break missingId;
            }

            // The eight metronomer texts follow the effect texts; a missing tv_metronomer5, say,
            // is reported only if all 28 earlier lookups succeeded.
            id = R.id.tv_metronomer1;
            TextView tvMetronomer1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMetronomer1 == null) {
                break missingId;
            }

            id = R.id.tv_metronomer2;
            TextView tvMetronomer2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMetronomer2 == null) {
                break missingId;
            }

            id = R.id.tv_metronomer3;
            TextView tvMetronomer3 = ViewBindings.findChildViewById(rootView, id);
            if (tvMetronomer3 == null) {
                break missingId;
            }

            id = R.id.tv_metronomer4;
            TextView tvMetronomer4 = ViewBindings.findChildViewById(rootView, id);
            if (tvMetronomer4 == null) {
                break missingId;
            }

            id = R.id.tv_metronomer5;
            TextView tvMetronomer5 = ViewBindings.findChildViewById(rootView, id);
            if (tvMetronomer5 == null) {
                break missingId;
            }

            id = R.id.tv_metronomer6;
            TextView tvMetronomer6 = ViewBindings.findChildViewById(rootView, id);
            if (tvMetronomer6 == null) {
                break missingId;
            }

            id = R.id.tv_metronomer7;
            TextView tvMetronomer7 = ViewBindings.findChildViewById(rootView, id);
            if (tvMetronomer7 == null) {
                break missingId;
            }

            id = R.id.tv_metronomer8;
            TextView tvMetronomer8 = ViewBindings.findChildViewById(rootView, id);
            if (tvMetronomer8 == null) {
                break missingId;
            }

            // tv_sure is the 33rd and last lookup; passing it is the only way to reach the
            // constructor.
            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // The cast of rootView is checked only here, after every lookup has passed, so a root
            // of the wrong type fails at this point rather than earlier.
            return new WindowMerterPopupBinding((LinearLayout) rootView, ivSound1, ivSound2, ivSound3, ivSound4,
                    ivSound5, ivSound6, ivSound7, ivSound8, llSound1, llSound2, llSound3, llSound4, llSound5, llSound6,
                    llSound7, llSound8, showMeterContainer, tvCancel, tvEffect1, tvEffect2, tvEffect3, tvEffect4,
                    tvEffect5, tvEffect6, tvMetronomer1, tvMetronomer2, tvMetronomer3, tvMetronomer4, tvMetronomer5,
                    tvMetronomer6, tvMetronomer7, tvMetronomer8, tvSure);
        }
        // getResourceName turns the int id into its full resource name for the message; this line
        // is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers can rely on the NonNull return type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
