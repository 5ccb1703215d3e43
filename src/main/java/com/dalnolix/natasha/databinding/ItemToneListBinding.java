/*
 * Binds the item_tone_list layout, exposing its LinearLayout root, a ShapeLinearLayout and two
 * TextViews. Unlike a plain lookup per field, llBgType is not searched for: bind assigns it the
 * root view itself, so it cannot be missing. Bind therefore resolves three ids, and only when all
 * three succeed is the binding constructed; otherwise a NullPointerException names the first
 * absent id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.natasha.R;

public final class ItemToneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout bg;

  @NonNull
  public final LinearLayout llBgType;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  /**
   * rootView and llBgType receive the same object from bind, so the two fields and getRoot refer
   * to one view.
   */
  private ItemToneListBinding(@NonNull LinearLayout rootView, @NonNull ShapeLinearLayout bg,
      @NonNull LinearLayout llBgType, @NonNull TextView tvNumber, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bg = bg;
    this.llBgType = llBgType;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes yield no LayoutParams until the caller
   * attaches it.
   */
  @NonNull
  public static ItemToneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than the parent because attachment is deferred to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast twice below, once for llBgType and once for
   * the root field.
   */
  @NonNull
  public static ItemToneListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, break out with its id.
    int id;
    missingId: {
      // The order bg, tv_number, tv_type decides the reported id; with both bg and tv_type
      // missing, the message names bg.
      id = R.id.bg;
      ShapeLinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused as llBgType, so this step cannot trigger
      // the break.
      LinearLayout llBgType = (LinearLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemToneListBinding((LinearLayout) rootView, bg, llBgType, tvNumber, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
