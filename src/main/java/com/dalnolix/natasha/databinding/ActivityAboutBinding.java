/*
 * Maps the views of the about layout to typed fields. inflate builds the layout and hands the root
 * to bind, which looks up each required child by id and throws if one is missing. A binding object
 * therefore exists only when all four views were found.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

/**
 * Binds the activity_about layout: the header, the version line and the two links.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout root; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appUrl;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final HeaderViewBgWhiteBack headAboutView;

  @NonNull
  public final TextView yszc;

  /**
   * Private, so instances come only from inflate or bind, which guarantee every field is non-null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appUrl,
      @NonNull TextView appVersion, @NonNull HeaderViewBgWhiteBack headAboutView,
      @NonNull TextView yszc) {
    this.rootView = rootView;
    this.appUrl = appUrl;
    this.appVersion = appVersion;
    this.headAboutView = headAboutView;
    this.yszc = yszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the returned root is
    // the layout root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first view that is absent; id then names it.
    missingId: {
      id = R.id.app_url;
      TextView appUrl = ViewBindings.findChildViewById(rootView, id);
      if (appUrl == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.head_about_view;
      // The lookup result is cast on assignment, so a view with this id but of another class fails
      // here with ClassCastException rather than returning null.
      HeaderViewBgWhiteBack headAboutView = ViewBindings.findChildViewById(rootView, id);
      if (headAboutView == null) {
        break missingId;
      }

      id = R.id.yszc;
      TextView yszc = ViewBindings.findChildViewById(rootView, id);
      if (yszc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, appUrl, appVersion, headAboutView,
          yszc);
    }
    // For example, if app_version is absent, id holds R.id.app_version when the block is left, and
    // the message ends with the full resource name in the form package:id/app_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
