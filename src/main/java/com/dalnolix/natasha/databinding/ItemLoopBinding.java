/*
 * Binds item_loop, a LinearLayout root with an ImageView and a TextView, both held in final
 * fields. Callers get an instance from either inflate overload, both of which end in bind, or from
 * bind directly with an already inflated item_loop tree.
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

public final class ItemLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoopAdd;

  @NonNull
  public final TextView tvLoopNumber;

  private ItemLoopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoopAdd,
      @NonNull TextView tvLoopNumber) {
    this.rootView = rootView;
    this.ivLoopAdd = ivLoopAdd;
    this.tvLoopNumber = tvLoopNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the root is attached afterwards by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids iv_loop_add and tv_loop_number are also used by ItemLoopListBinding; each binding
      // searches only under its own root, so the shared ids do not clash.
      id = R.id.iv_loop_add;
      ImageView ivLoopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopAdd == null) {
        break missingId;
      }

      id = R.id.tv_loop_number;
      TextView tvLoopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopNumber == null) {
        break missingId;
      }

      // Both views were found; the cast requires item_loop's root to be a LinearLayout.
      return new ItemLoopBinding((LinearLayout) rootView, ivLoopAdd, tvLoopNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
