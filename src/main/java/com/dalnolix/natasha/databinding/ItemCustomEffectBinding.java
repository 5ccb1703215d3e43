/*
 * Binds item_custom_effect to typed fields: a LinearLayout root holding an ImageView, a nested
 * LinearLayout, a ShapeView and a TextView. llCustom refers to the root itself. inflate creates
 * the view tree and passes it to bind. bind looks up the four children by id and builds the
 * binding only when all are present. Otherwise it throws with the missing child's resource name.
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

import com.hjq.shape.view.ShapeView;
import com.dalnolix.natasha.R;

public final class ItemCustomEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final ShapeView svSelect;

  @NonNull
  public final TextView tvCustomName1;

  private ItemCustomEffectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llCustom, @NonNull ShapeView svSelect,
      @NonNull TextView tvCustomName1) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llBg = llBg;
    this.llCustom = llCustom;
    this.svSelect = svSelect;
    this.tvCustomName1 = tvCustomName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCustomEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCustomEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the addView below does it instead, and it
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_custom_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCustomEffectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as iv_add, ll_bg, sv_select, tv_custom_name1. For example, if sv_select is
    // absent, id is R.id.sv_select at the break, and tv_custom_name1 is never searched.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      // llCustom is taken by casting the root, so it has no id lookup and cannot cause the
      // missing-id exception. It is the same object that getRoot returns, and this cast fails
      // first if the root is not a LinearLayout.
      LinearLayout llCustom = (LinearLayout) rootView;

      id = R.id.sv_select;
      ShapeView svSelect = ViewBindings.findChildViewById(rootView, id);
      if (svSelect == null) {
        break missingId;
      }

      id = R.id.tv_custom_name1;
      TextView tvCustomName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomName1 == null) {
        break missingId;
      }

      return new ItemCustomEffectBinding((LinearLayout) rootView, ivAdd, llBg, llCustom, svSelect,
          tvCustomName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
