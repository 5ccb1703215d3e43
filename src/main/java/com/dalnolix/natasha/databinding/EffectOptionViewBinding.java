/*
 * Wraps an inflated effect_option_view layout, whose root is a CardView, and holds its cancel,
 * reset and save TextViews as final fields so callers can reach them without repeated lookups.
 * Both inflate overloads load the layout and pass the root to bind. bind looks up each child by id
 * in a fixed order. It either builds the binding or throws, naming the first id it could not find.
 * The fields stay tied to the single view tree they were bound from.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class EffectOptionViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancelEffect;

  @NonNull
  public final TextView tvResetEffect;

  @NonNull
  public final TextView tvSaveEffect;

  private EffectOptionViewBinding(@NonNull CardView rootView, @NonNull TextView tvCancelEffect,
      @NonNull TextView tvResetEffect, @NonNull TextView tvSaveEffect) {
    this.rootView = rootView;
    this.tvCancelEffect = tvCancelEffect;
    this.tvResetEffect = tvResetEffect;
    this.tvSaveEffect = tvSaveEffect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller has
    // to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of the parent.
    // Attaching is then done by hand. If attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.effect_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectOptionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_cancel_effect;
      TextView tvCancelEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEffect == null) {
        break missingId;
      }

      id = R.id.tv_reset_effect;
      TextView tvResetEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvResetEffect == null) {
        break missingId;
      }

      id = R.id.tv_save_effect;
      TextView tvSaveEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveEffect == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a CardView. Any other root holding these ids
      // passes every lookup and then fails here with a ClassCastException.
      return new EffectOptionViewBinding((CardView) rootView, tvCancelEffect, tvResetEffect,
          tvSaveEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
