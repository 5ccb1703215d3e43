/*
 * Binds the single child view of the activity_webview layout, a HeaderViewBgWhiteBack, and keeps
 * the LinearLayout root. inflate inflates the layout and calls bind, which throws with the ID's
 * resource name if the header view is missing.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headLoopView) {
    this.rootView = rootView;
    this.headLoopView = headLoopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. Attaching happens only through the flag
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityWebviewBinding((LinearLayout) rootView, headLoopView);
    }
    // Reached only when head_loop_view was not found, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
