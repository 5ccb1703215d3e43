/*
 * Inflates or binds the fragment_howl layout and holds typed references to a BezierView, a
 * position TextView and two rate buttons. Both inflate overloads feed bind, which resolves the
 * four views by id in order and builds the holder only when all of them are present.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.viewdemo.BezierView;
import com.dalnolix.natasha.R;

/**
 * Every field is final and filled only through bind, so each reference is non-null for the
 * lifetime of an instance.
 */
public final class FragmentHowlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BezierView bezierView;
    @NonNull
    public final TextView positionTextView;
    @NonNull
    public final Button rateRaiseButton;
    @NonNull
    public final Button rateReduceButton;

    private FragmentHowlBinding(@NonNull LinearLayout rootView, @NonNull BezierView bezierView,
                                @NonNull TextView positionTextView, @NonNull Button rateRaiseButton,
                                @NonNull Button rateReduceButton) {
        this.rootView = rootView;
        this.bezierView = bezierView;
        this.positionTextView = positionTextView;
        this.rateRaiseButton = rateRaiseButton;
        this.rateReduceButton = rateReduceButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root's XML layout params are not applied and nothing is attached.
     */
    @NonNull
    public static FragmentHowlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHowlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent is never passed to the inflater; when it is true the view is added to
        // parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_howl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHowlBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the absent view's id,
        // skipping the constructor and reaching the throw below.
        missingId:
        {
            id = R.id.bezierView;
            BezierView bezierView = ViewBindings.findChildViewById(rootView, id);
            if (bezierView == null) {
                break missingId;
            }

            id = R.id.positionTextView;
            TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
            if (positionTextView == null) {
                break missingId;
            }

            id = R.id.rateRaiseButton;
            Button rateRaiseButton = ViewBindings.findChildViewById(rootView, id);
            if (rateRaiseButton == null) {
                break missingId;
            }

            id = R.id.rateReduceButton;
            Button rateReduceButton = ViewBindings.findChildViewById(rootView, id);
            if (rateReduceButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type throws ClassCastException
            // even after all four lookups succeed.
            return new FragmentHowlBinding((LinearLayout) rootView, bezierView, positionTextView, rateRaiseButton,
                    rateReduceButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
