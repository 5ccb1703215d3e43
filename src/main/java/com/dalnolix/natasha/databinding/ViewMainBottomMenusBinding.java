/*
 * Holds typed references to the views of the view_main_bottom_menus layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind, and both paths end in bind. bind resolves all ten child views
 * by id and passes them to the private constructor. The instance keeps only final references, so
 * it reflects the view tree as it stood when bind ran and never looks a view up again.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.BounceView;
import com.dalnolix.natasha.view.CheckableTextView;

public final class ViewMainBottomMenusBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is typed as LinearLayout because bind casts
     * the root to that type before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BounceView homeView;

    @NonNull
    public final RelativeLayout layoutHome;

    @NonNull
    public final RelativeLayout layoutMine;

    @NonNull
    public final RelativeLayout layoutScene;

    @NonNull
    public final BounceView mineView;

    @NonNull
    public final ImageView msgIcon;

    @NonNull
    public final BounceView sceneView;

    @NonNull
    public final CheckableTextView tvHome;

    @NonNull
    public final CheckableTextView tvMine;

    @NonNull
    public final CheckableTextView tvScene;

    /**
     * Private so that instances come only from bind, which has already checked every view argument
     * for null before this call.
     */
    private ViewMainBottomMenusBinding(@NonNull LinearLayout rootView, @NonNull BounceView homeView,
            @NonNull RelativeLayout layoutHome, @NonNull RelativeLayout layoutMine,
            @NonNull RelativeLayout layoutScene, @NonNull BounceView mineView, @NonNull ImageView msgIcon,
            @NonNull BounceView sceneView, @NonNull CheckableTextView tvHome, @NonNull CheckableTextView tvMine,
            @NonNull CheckableTextView tvScene) {
        this.rootView = rootView;
        this.homeView = homeView;
        this.layoutHome = layoutHome;
        this.layoutMine = layoutMine;
        this.layoutScene = layoutScene;
        this.mineView = mineView;
        this.msgIcon = msgIcon;
        this.sceneView = sceneView;
        this.tvHome = tvHome;
        this.tvMine = tvMine;
        this.tvScene = tvScene;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's
     * layout attributes are dropped; use the three-argument form when the result will be placed in
     * a known container.
     */
    @NonNull
    public static ViewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainBottomMenusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with false even when attaching is asked for, so parent only supplies layout
        // params here and the add happens separately below; when attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_main_bottom_menus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewMainBottomMenusBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below; only a
        // run where all ten lookups succeed reaches the return inside it. Lookups run in this
        // fixed order and stop at the first null, so if both tv_home and tv_scene are absent only
        // tv_home is reported.
        missingId: {
            id = R.id.home_view;
            BounceView homeView = ViewBindings.findChildViewById(rootView, id);
            if (homeView == null) {
                break missingId;
            }

            id = R.id.layout_home;
            RelativeLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
            if (layoutHome == null) {
                break missingId;
            }

            id = R.id.layout_mine;
            RelativeLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
            if (layoutMine == null) {
                break missingId;
            }

            id = R.id.layout_scene;
            RelativeLayout layoutScene = ViewBindings.findChildViewById(rootView, id);
            if (layoutScene == null) {
                break missingId;
            }

            id = R.id.mine_view;
            BounceView mineView = ViewBindings.findChildViewById(rootView, id);
            if (mineView == null) {
                break missingId;
            }

            id = R.id.msg_icon;
            ImageView msgIcon = ViewBindings.findChildViewById(rootView, id);
            if (msgIcon == null) {
                break missingId;
            }

            id = R.id.scene_view;
            BounceView sceneView = ViewBindings.findChildViewById(rootView, id);
            if (sceneView == null) {
                break missingId;
            }

            id = R.id.tv_home;
            CheckableTextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_mine;
            CheckableTextView tvMine = ViewBindings.findChildViewById(rootView, id);
            if (tvMine == null) {
                break missingId;
            }

            id = R.id.tv_scene;
            CheckableTextView tvScene = ViewBindings.findChildViewById(rootView, id);
            if (tvScene == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type fails
            // here with ClassCastException, even though every child lookup succeeded.
            return new ViewMainBottomMenusBinding((LinearLayout) rootView, homeView, layoutHome, layoutMine,
                    layoutScene, mineView, msgIcon, sceneView, tvHome, tvMine, tvScene);
        }
        // id still holds the id of the lookup that failed, so a missing msg_icon yields a message
        // ending in its full resource name, of the form package:id/msg_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
