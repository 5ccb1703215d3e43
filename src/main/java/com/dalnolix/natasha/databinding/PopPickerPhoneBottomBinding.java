/*
 * Gives typed access to the views of the pop_picker_phone_bottom layout, whose root is a
 * RelativeLayout holding a PhonePickerScrollView. The inflate overloads build the tree and
 * delegate to bind. bind finds all four children in order and builds the object only when none is
 * missing, so each public field is non-null.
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
import com.dalnolix.natasha.view.PhonePickerScrollView;

public final class PopPickerPhoneBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhonePickerScrollView address;

  @NonNull
  public final TextView imgGuanbi;

  @NonNull
  public final RelativeLayout llGuanbi;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private PopPickerPhoneBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull PhonePickerScrollView address, @NonNull TextView imgGuanbi,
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
  public static PopPickerPhoneBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params taken from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPickerPhoneBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the parent only supplies layout params.
    // attachToParent triggers the explicit addView instead, so a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_picker_phone_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPickerPhoneBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Setting id ahead of each lookup lets the code after the block report the first absent view.
    // For example, if only ll_guanbi is absent, id still holds ll_guanbi when the break happens.
    missingId: {
      id = R.id.address;
      PhonePickerScrollView address = ViewBindings.findChildViewById(rootView, id);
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

      // The cast fails with ClassCastException if the tree's root is not a RelativeLayout.
      return new PopPickerPhoneBottomBinding((RelativeLayout) rootView, address, imgGuanbi,
          llGuanbi, tvCancel);
    }
    // The resource name replaces the bare integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
