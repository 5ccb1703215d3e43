/*
 * Inflates the item_author_list layout and binds its LinearLayout root plus three required
 * children; bind throws with the first missing id's name instead of returning a partial binding.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.natasha.R;

public final class ItemAuthorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ShapeLinearLayout llSpl;

  @NonNull
  public final TextView tvName;

  private ItemAuthorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ShapeLinearLayout llSpl, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llSpl = llSpl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root is returned, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_author_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws after any attach has already happened.
    return bind(root);
  }

  /**
   * Checks iv_header, ll_spl and tv_name in that order; with several missing, only the first is
   * reported.
   */
  @NonNull
  public static ItemAuthorListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_spl;
      ShapeLinearLayout llSpl = ViewBindings.findChildViewById(rootView, id);
      if (llSpl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemAuthorListBinding((LinearLayout) rootView, ivHeader, llSpl, tvName);
    }
    // The resource name is in package:type/entry form, for example ending in :id/ll_spl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
