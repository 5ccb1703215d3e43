/*
 * Gives typed access to the views of the pop_picker_selector_bottom layout, a RelativeLayout root
 * holding a PickerScrollView. The inflate overloads build the tree and pass it to bind. bind
 * resolves the four required children in a fixed order and calls the constructor only after all
 * are found, so every public field is non-null.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.PickerScrollView;

public final class PopPickerSelectorBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type PickerScrollView must match the view found under the address id; the generic
   * lookup casts on assignment, so a different view class there throws ClassCastException.
   */
  @NonNull
  public final PickerScrollView address;

  @NonNull
  public final TextView imgGuanbi;

  @NonNull
  public final RelativeLayout llGuanbi;

  @NonNull
  public final TextView tvCancel;

  private PopPickerSelectorBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull PickerScrollView address, @NonNull TextView imgGuanbi,
      @NonNull RelativeLayout llGuanbi, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.address = address;
    this.imgGuanbi = imgGuanbi;
    this.llGuanbi = llGuanbi;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPickerSelectorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to build layout params
    // for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPickerSelectorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as the source of the root's layout params, because inflation itself
    // never attaches. Attaching happens through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_picker_selector_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPickerSelectorBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries out the id of the first missing
    // view, tried in the order address, img_guanbi, ll_guanbi, tv_cancel.
    missingId: {
      id = R.id.address;
      PickerScrollView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.img_guanbi;
      TextView imgGuanbi = ViewBindings.findChildViewById(rootView, id);
      if (imgGuanbi == null) {
        break missingId;
      }

      id = R.id.ll_guanbi;
      RelativeLayout llGuanbi = ViewBindings.findChildViewById(rootView, id);
      if (llGuanbi == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PopPickerSelectorBottomBinding((RelativeLayout) rootView, address, imgGuanbi,
          llGuanbi, tvCancel);
    }
    // The message uses the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
