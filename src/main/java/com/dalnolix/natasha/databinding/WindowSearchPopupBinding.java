/*
 * Binds the window_search_popup layout, giving typed fields for six views under a LinearLayout
 * root, among them an EditText, a TagFlowLayout and a RecyclerView. Either inflate overload builds
 * the tree and hands its root to bind, which checks each id in declaration order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore has all
 * six fields non-null, and being final they never change afterwards.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class WindowSearchPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TagFlowLayout flow;

    @NonNull
    public final ImageView ivDelete;

    /**
     * rlTopSearch must be a LinearLayout in the layout, since bind assigns the view found under
     * rl_top_search to this type.
     */
    @NonNull
    public final LinearLayout rlTopSearch;

    @NonNull
    public final RecyclerView rvMusicQu;

    @NonNull
    public final TextView tvCancel;

    private WindowSearchPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull TagFlowLayout flow, @NonNull ImageView ivDelete, @NonNull LinearLayout rlTopSearch,
            @NonNull RecyclerView rvMusicQu, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.flow = flow;
        this.ivDelete = ivDelete;
        this.rlTopSearch = rlTopSearch;
        this.rvMusicQu = rvMusicQu;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowSearchPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching, then added by hand only when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.window_search_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with every view present but iv_delete, the first two lookups succeed, the third
     * breaks out, and the message names iv_delete.
     */
    @NonNull
    public static WindowSearchPopupBinding bind(@NonNull @SuppressWarnings("NullableProblems") View rootView) {
        int id;
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.flow;
            TagFlowLayout flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rl_top_search;
            LinearLayout rlTopSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlTopSearch == null) {
                break missingId;
            }

            id = R.id.rv_music_qu;
            RecyclerView rvMusicQu = ViewBindings.findChildViewById(rootView, id);
            if (rvMusicQu == null) {
                break missingId;
            }

            // tv_cancel is the last id checked; the same id appears in the other popup bindings,
            // each resolved against its own root.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; the root cast to LinearLayout can
            // still fail here if the layout's root is of another type.
            return new WindowSearchPopupBinding((LinearLayout) rootView, etSearch, flow, ivDelete, rlTopSearch, rvMusicQu, tvCancel);
        }
        // Reached only by a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
