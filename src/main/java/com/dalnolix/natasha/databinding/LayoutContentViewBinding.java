/*
 * Binds the layout_content_view layout, whose root is a CardView holding a RelativeLayout, a
 * RecyclerView, a TextView and a Button. Inflate produces the tree and passes its root to bind.
 * Bind resolves four ids in order and builds the binding only when every view is found. A missing
 * view ends in a NullPointerException carrying its resource name, so callers never see a partly
 * populated binding.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class LayoutContentViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout roperation;

  @NonNull
  public final RecyclerView rvBlueth;

  @NonNull
  public final TextView rvConnectionCancel;

  @NonNull
  public final Button rvConnectionConfirm;

  /**
   * Private; bind is the only caller, and it has null-checked all four child views.
   */
  private LayoutContentViewBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout roperation, @NonNull RecyclerView rvBlueth,
      @NonNull TextView rvConnectionCancel, @NonNull Button rvConnectionConfirm) {
    this.rootView = rootView;
    this.roperation = roperation;
    this.rvBlueth = rvBlueth;
    this.rvConnectionCancel = rvConnectionCancel;
    this.rvConnectionConfirm = rvConnectionConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the CardView root gets no LayoutParams from its XML, so the caller sets
   * placement when adding it.
   */
  @NonNull
  public static LayoutContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the CardView root that bind casts; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a CardView, since the return statement casts it, and must contain
   * the four ids below it.
   */
  @NonNull
  public static LayoutContentViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, break out with its id.
    int id;
    missingId: {
      // The lookup order is roperation, rv_blueth, rv_connection_cancel, rv_connection_confirm; if
      // both rv_blueth and the confirm button are missing, the message names rv_blueth.
      id = R.id.roperation;
      RelativeLayout roperation = ViewBindings.findChildViewById(rootView, id);
      if (roperation == null) {
        break missingId;
      }

      id = R.id.rv_blueth;
      RecyclerView rvBlueth = ViewBindings.findChildViewById(rootView, id);
      if (rvBlueth == null) {
        break missingId;
      }

      id = R.id.rv_connection_cancel;
      TextView rvConnectionCancel = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectionCancel == null) {
        break missingId;
      }

      id = R.id.rv_connection_confirm;
      Button rvConnectionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectionConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so no argument is null.
      return new LayoutContentViewBinding((CardView) rootView, roperation, rvBlueth,
          rvConnectionCancel, rvConnectionConfirm);
    }
    // Resolves the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
