/*
 * Binds the window_popup layout, whose RelativeLayout root holds a PickerScrollView under the id
 * pc_speed. The inflate overloads build the tree and call bind, which requires pc_speed and throws
 * a NullPointerException naming that id if it is absent.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.PickerScrollView;

public final class WindowPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only view bind has to search for, so pc_speed is the sole id that can be reported
     * missing.
     */
    @NonNull
    public final PickerScrollView pcSpeed;

    @NonNull
    public final RelativeLayout rlSourceLinear;

    private WindowPopupBinding(@NonNull RelativeLayout rootView, @NonNull PickerScrollView pcSpeed,
            @NonNull RelativeLayout rlSourceLinear) {
        this.rootView = rootView;
        this.pcSpeed = pcSpeed;
        this.rlSourceLinear = rlSourceLinear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // As in the other bindings, parent supplies the root's LayoutParams here, and parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.window_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowPopupBinding bind(@NonNull @SuppressWarnings("NullableProblems") View rootView) {
        int id;
        missingId: {
            id = R.id.pc_speed;
            PickerScrollView pcSpeed = ViewBindings.findChildViewById(rootView, id);
            if (pcSpeed == null) {
                break missingId;
            }

            // No lookup for rlSourceLinear: it is the root itself, so it and rootView refer to the
            // same RelativeLayout.
            RelativeLayout rlSourceLinear = (RelativeLayout) rootView;

            // If the root were not a RelativeLayout, the cast on the line above would already have
            // thrown ClassCastException before this constructor call.
            return new WindowPopupBinding((RelativeLayout) rootView, pcSpeed, rlSourceLinear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
