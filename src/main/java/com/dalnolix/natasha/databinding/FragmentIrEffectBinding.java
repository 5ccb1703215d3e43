/*
 * Inflates or binds the fragment_ir_effect layout and holds typed references to an image, a
 * container, a RecyclerView and a text label under a RelativeLayout root. Both inflate paths end
 * in bind, which finds the four views by id and throws naming the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class FragmentIrEffectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivIr;
    @NonNull
    public final LinearLayout llIr;
    @NonNull
    public final RecyclerView recyclerEffect;
    @NonNull
    public final TextView tvIr;

    private FragmentIrEffectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIr,
                                    @NonNull LinearLayout llIr, @NonNull RecyclerView recyclerEffect,
                                    @NonNull TextView tvIr) {
        this.rootView = rootView;
        this.ivIr = ivIr;
        this.llIr = llIr;
        this.recyclerEffect = recyclerEffect;
        this.tvIr = tvIr;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIrEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIrEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attach false and adding manually keeps parent's LayoutParams on the root
        // while the flag alone controls attachment; a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_ir_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIrEffectBinding bind(@NonNull View rootView) {
        // Holds the id being searched; after a break it identifies the absent view for the error
        // message.
        int id;
        missingId:
        {
            // Checked first, so if iv_ir and tv_ir were both absent, only iv_ir would be reported.
            id = R.id.iv_ir;
            ImageView ivIr = ViewBindings.findChildViewById(rootView, id);
            if (ivIr == null) {
                break missingId;
            }

            id = R.id.ll_ir;
            LinearLayout llIr = ViewBindings.findChildViewById(rootView, id);
            if (llIr == null) {
                break missingId;
            }

            id = R.id.recycler_effect;
            RecyclerView recyclerEffect = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEffect == null) {
                break missingId;
            }

            id = R.id.tv_ir;
            TextView tvIr = ViewBindings.findChildViewById(rootView, id);
            if (tvIr == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException even
            // though all four lookups passed.
            return new FragmentIrEffectBinding((RelativeLayout) rootView, ivIr, llIr, recyclerEffect, tvIr);
        }
        // Runs only after a break; converting id to a resource name makes the message readable,
        // and throwing means callers never receive a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
