/*
 * Gives typed access to the dialogsucess layout: a LinearLayout root with an ImageView and a
 * TextView. inflate creates the layout and hands it to bind, which finds both children by id and
 * returns a binding, or throws a NullPointerException naming the first one missing.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class DialogsucessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnectIcon;

  @NonNull
  public final TextView tvConnectResult;

  private DialogsucessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConnectIcon,
      @NonNull TextView tvConnectResult) {
    this.rootView = rootView;
    this.ivConnectIcon = ivConnectIcon;
    this.tvConnectResult = tvConnectResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogsucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogsucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind gets the layout root itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialogsucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogsucessBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below reports which child was absent.
    int id;
    missingId: {
      id = R.id.iv_connect_icon;
      ImageView ivConnectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectIcon == null) {
        break missingId;
      }

      // Reached only if iv_connect_icon exists; with both missing, only iv_connect_icon is named.
      id = R.id.tv_connect_result;
      TextView tvConnectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectResult == null) {
        break missingId;
      }

      // Cast last: a root that is not a LinearLayout fails with ClassCastException once both
      // children are found.
      return new DialogsucessBinding((LinearLayout) rootView, ivConnectIcon, tvConnectResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
