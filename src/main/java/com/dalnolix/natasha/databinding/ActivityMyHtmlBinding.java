/*
 * Holds typed references to a header view and a WebView from the activity_my_html layout, under a
 * LinearLayout top view. inflate builds the tree and hands it to bind, which checks both ids and
 * only then creates the binding.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityMyHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final WebView webView;

  private ActivityMyHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headLoopView = headLoopView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHtmlBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block; id then names it.
    int id;
    // If head_loop_view is missing, the block ends before webView is searched, so only
    // head_loop_view is named even when both views are absent.
    missingId: {
      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      // The webView id keeps camel case. Because ids of the same name share one R.id constant, the
      // activity_my_webview binding looks up this same value.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMyHtmlBinding((LinearLayout) rootView, headLoopView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
