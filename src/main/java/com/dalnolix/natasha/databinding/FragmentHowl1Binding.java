/*
 * Inflates or binds the fragment_howl1 layout and keeps typed references to its views: a
 * NewBezierView, a LineChart, a VerticalSeekBar, a Switch, two Buttons, two TextViews, a shade
 * View and a tool container. Both inflate overloads end in bind, which looks up each required view
 * by id in a fixed order and throws naming the first one it cannot find. One field, llTest, is not
 * looked up at all but is the root view itself, so llTest and getRoot() return the same object.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.NewBezierView;
import com.dalnolix.natasha.view.VerticalSeekBar;

public final class FragmentHowl1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NewBezierView bezierView;
    @NonNull
    public final LineChart lineChart;
    /**
     * Same object as rootView: bind assigns the root to it instead of searching by id.
     */
    @NonNull
    public final LinearLayout llTest;
    @NonNull
    public final TextView positionTextView;
    @NonNull
    public final Button rateRaiseButton;
    @NonNull
    public final Button rateReduceButton;
    /**
     * Typed only as View, so it offers no widget-specific methods, and any view class carrying the
     * shade_view id satisfies the lookup.
     */
    @NonNull
    public final View shadeView;
    @NonNull
    public final VerticalSeekBar springVoiceProgressView;
    @NonNull
    public final Switch switchT;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout toolView;

    /**
     * Private; instances come only from bind, which passes the root twice, once as rootView and
     * once as llTest.
     */
    private FragmentHowl1Binding(@NonNull LinearLayout rootView, @NonNull NewBezierView bezierView,
                                 @NonNull LineChart lineChart, @NonNull LinearLayout llTest,
                                 @NonNull TextView positionTextView, @NonNull Button rateRaiseButton,
                                 @NonNull Button rateReduceButton, @NonNull View shadeView,
                                 @NonNull VerticalSeekBar springVoiceProgressView, @NonNull Switch switchT,
                                 @NonNull TextView textView, @NonNull LinearLayout toolView) {
        this.rootView = rootView;
        this.bezierView = bezierView;
        this.lineChart = lineChart;
        this.llTest = llTest;
        this.positionTextView = positionTextView;
        this.rateRaiseButton = rateRaiseButton;
        this.rateReduceButton = rateReduceButton;
        this.shadeView = shadeView;
        this.springVoiceProgressView = springVoiceProgressView;
        this.switchT = switchT;
        this.textView = textView;
        this.toolView = toolView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHowl1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHowl1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates with attach false regardless of the flag, so parent only lends LayoutParams; a
        // true flag needs a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_howl1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHowl1Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup sets id first, so on a break the labeled block exits with id still
            // naming the absent view; the first absent view in this order is the one reported.
            id = R.id.bezierView;
            NewBezierView bezierView = ViewBindings.findChildViewById(rootView, id);
            if (bezierView == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            // The root itself serves as llTest; this cast runs before the remaining lookups, so a
            // root that is not a LinearLayout throws ClassCastException here even if later views
            // are also absent.
            LinearLayout llTest = (LinearLayout) rootView;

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

            id = R.id.shade_view;
            View shadeView = ViewBindings.findChildViewById(rootView, id);
            if (shadeView == null) {
                break missingId;
            }

            id = R.id.spring_voice_progress_view;
            VerticalSeekBar springVoiceProgressView = ViewBindings.findChildViewById(rootView, id);
            if (springVoiceProgressView == null) {
                break missingId;
            }

            id = R.id.switch_t;
            Switch switchT = ViewBindings.findChildViewById(rootView, id);
            if (switchT == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toolView;
            LinearLayout toolView = ViewBindings.findChildViewById(rootView, id);
            if (toolView == null) {
                break missingId;
            }

            // All ten looked-up views are non-null here, and this is the same cast already made
            // for llTest, so it cannot fail at this point.
            return new FragmentHowl1Binding((LinearLayout) rootView, bezierView, lineChart, llTest, positionTextView,
                    rateRaiseButton, rateReduceButton, shadeView, springVoiceProgressView, switchT, textView,
                    toolView);
        }
        // Reached only by a break; getResourceName converts the saved id to its resource name for
        // the message, and throwing means no partly filled binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
