/*
 * Gives typed access to the dialog_tone_selector layout: a ShapeLinearLayout root with two
 * ShapeButtons, a header ImageView, a RecyclerView and two TextViews. inflate creates the layout
 * and hands it to bind, which finds the six children by id in field order. A binding comes back
 * only when all six exist; otherwise the first missing id is named in a NullPointerException and
 * later lookups are skipped.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.dalnolix.natasha.R;

public final class DialogToneSelectorBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Held as a RecyclerView, found under the id listView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvCloudName;

  @NonNull
  public final TextView tvCloudUser;

  private DialogToneSelectorBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm, @NonNull ImageView ivHeader,
      @NonNull RecyclerView listView, @NonNull TextView tvCloudName,
      @NonNull TextView tvCloudUser) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivHeader = ivHeader;
    this.listView = listView;
    this.tvCloudName = tvCloudName;
    this.tvCloudUser = tvCloudUser;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind casts;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToneSelectorBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup; when a break fires it still holds the failed id for the
    // message.
    int id;
    missingId: {
      // Button ids are camel case (btnCancel) while the rest use underscores; each must match the
      // layout exactly or that lookup returns null.
      id = R.id.btnCancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_cloud_name;
      TextView tvCloudName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudName == null) {
        break missingId;
      }

      id = R.id.tv_cloud_user;
      TextView tvCloudUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudUser == null) {
        break missingId;
      }

      // Cast happens only after all six lookups, so a wrong root type throws ClassCastException
      // instead of the missing-id message.
      return new DialogToneSelectorBinding((ShapeLinearLayout) rootView, btnCancel, btnConfirm,
          ivHeader, listView, tvCloudName, tvCloudUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
