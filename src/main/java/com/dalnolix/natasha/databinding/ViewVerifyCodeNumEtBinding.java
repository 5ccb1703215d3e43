/*
 * Gives typed access to the six EditText fields of the view_verify_code_num_et layout, held under
 * a LinearLayout root. Both inflate methods funnel into bind, which finds the fields in order from
 * et_verify_code_1 to et_verify_code_6 and builds the instance only when all six exist. A missing
 * field aborts the whole bind with a NullPointerException naming that field's id, so no partly
 * filled binding is returned.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ViewVerifyCodeNumEtBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must
     * be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The six fields map one to one onto the numbered ids; callers must reach each by its own
     * name, since the binding offers no array or loop over them.
     */
    @NonNull
    public final EditText etVerifyCode1;

    @NonNull
    public final EditText etVerifyCode2;

    @NonNull
    public final EditText etVerifyCode3;

    @NonNull
    public final EditText etVerifyCode4;

    @NonNull
    public final EditText etVerifyCode5;

    @NonNull
    public final EditText etVerifyCode6;

    /**
     * Private so that only bind, after confirming all six views are non-null, can create an
     * instance.
     */
    private ViewVerifyCodeNumEtBinding(@NonNull LinearLayout rootView, @NonNull EditText etVerifyCode1,
            @NonNull EditText etVerifyCode2, @NonNull EditText etVerifyCode3, @NonNull EditText etVerifyCode4,
            @NonNull EditText etVerifyCode5, @NonNull EditText etVerifyCode6) {
        this.rootView = rootView;
        this.etVerifyCode1 = etVerifyCode1;
        this.etVerifyCode2 = etVerifyCode2;
        this.etVerifyCode3 = etVerifyCode3;
        this.etVerifyCode4 = etVerifyCode4;
        this.etVerifyCode5 = etVerifyCode5;
        this.etVerifyCode6 = etVerifyCode6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated without layout params from any
     * container and is left detached.
     */
    @NonNull
    public static ViewVerifyCodeNumEtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVerifyCodeNumEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the root by hand afterwards; attachToParent true with
        // a null parent makes addView throw.
        View root = inflater.inflate(R.layout.view_verify_code_num_et, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVerifyCodeNumEtBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // Each lookup overwrites id before searching, so when a search returns null and breaks
        // out, id names exactly that field. For example, if fields 1 to 3 exist but
        // et_verify_code_4 does not, the loop stops there and fields 5 and 6 are never checked.
        missingId: {
            id = R.id.et_verify_code_1;
            EditText etVerifyCode1 = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode1 == null) {
                break missingId;
            }

            id = R.id.et_verify_code_2;
            EditText etVerifyCode2 = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode2 == null) {
                break missingId;
            }

            id = R.id.et_verify_code_3;
            EditText etVerifyCode3 = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode3 == null) {
                break missingId;
            }

            id = R.id.et_verify_code_4;
            EditText etVerifyCode4 = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode4 == null) {
                break missingId;
            }

            id = R.id.et_verify_code_5;
            EditText etVerifyCode5 = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode5 == null) {
                break missingId;
            }

            id = R.id.et_verify_code_6;
            EditText etVerifyCode6 = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode6 == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ViewVerifyCodeNumEtBinding((LinearLayout) rootView, etVerifyCode1, etVerifyCode2, etVerifyCode3,
                    etVerifyCode4, etVerifyCode5, etVerifyCode6);
        }
        // Turns the failing id into its resource name, such as one ending in id/et_verify_code_4,
        // so the message points at the layout entry that needs restoring.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
