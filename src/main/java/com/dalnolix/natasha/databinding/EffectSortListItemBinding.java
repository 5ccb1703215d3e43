/*
 * Binds the effect_sort_list_item layout: a CardView root holding one ImageView and one TextView,
 * exposed as final fields. inflate loads the layout, attaches it to the parent only on request,
 * and delegates to bind. bind resolves both children by id and returns the binding, or throws
 * naming whichever id was absent.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class EffectSortListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView sortItemImg;

  @NonNull
  public final TextView sortItemName;

  private EffectSortListItemBinding(@NonNull CardView rootView, @NonNull ImageView sortItemImg,
      @NonNull TextView sortItemName) {
    this.rootView = rootView;
    this.sortItemImg = sortItemImg;
    this.sortItemName = sortItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectSortListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectSortListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps the return value as the
    // item's own root, which bind needs.
    View root = inflater.inflate(R.layout.effect_sort_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectSortListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The image is checked before the name. If both are missing, the exception names
      // sort_item_img.
      id = R.id.sort_item_img;
      ImageView sortItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sortItemImg == null) {
        break missingId;
      }

      id = R.id.sort_item_name;
      TextView sortItemName = ViewBindings.findChildViewById(rootView, id);
      if (sortItemName == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a CardView, even after both children
      // were found.
      return new EffectSortListItemBinding((CardView) rootView, sortItemImg, sortItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
