/*
 * Binds the item_style_body layout, exposing its LinearLayout root, a background ImageView and two
 * TextViews. Inflate creates the tree and bind looks up the children by id in a fixed order. A
 * binding exists only if all three are present; otherwise a NullPointerException reports the first
 * missing id by its resource name.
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

public final class ItemStyleBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvPalySing;

  @NonNull
  public final TextView tvSingType;

  /**
   * Called solely from bind once ivBg, tvPalySing and tvSingType are all known to be non-null.
   */
  private ItemStyleBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvPalySing, @NonNull TextView tvSingType) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvPalySing = tvPalySing;
    this.tvSingType = tvSingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams, and the caller must attach it.
   */
  @NonNull
  public static ItemStyleBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind; attachment, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_style_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout, so passing a view of another type throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static ItemStyleBodyBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, break out with its id.
    int id;
    missingId: {
      // If iv_bg and tv_sing_type were both absent, the exception would name iv_bg, because that
      // lookup runs first.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_paly_sing;
      TextView tvPalySing = ViewBindings.findChildViewById(rootView, id);
      if (tvPalySing == null) {
        break missingId;
      }

      id = R.id.tv_sing_type;
      TextView tvSingType = ViewBindings.findChildViewById(rootView, id);
      if (tvSingType == null) {
        break missingId;
      }

      return new ItemStyleBodyBinding((LinearLayout) rootView, ivBg, tvPalySing, tvSingType);
    }
    // Converts the id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
