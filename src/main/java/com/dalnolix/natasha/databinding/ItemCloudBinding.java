/*
 * Binds the item_cloud layout to public final fields: a LinearLayout root with nine children,
 * namely three ImageViews, two LinearLayout groups and four TextViews. Both inflate overloads
 * create the view and route it through bind. bind resolves every child by id and returns a binding
 * only when all nine exist, so callers can use any field without a null check. If one is missing,
 * bind throws with that child's resource name, and no binding is created.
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

public final class ItemCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is assigned once in the constructor from the lookups in bind. Each field
   * therefore points at the child found there and cannot be swapped for another view later.
   */
  @NonNull
  public final ImageView ivAudition;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvCloudName;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvUserName;

  private ItemCloudBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudition,
      @NonNull ImageView ivCollect, @NonNull ImageView ivMenu, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llDownload, @NonNull TextView tvCloudName, @NonNull TextView tvCollect,
      @NonNull TextView tvDownloadCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAudition = ivAudition;
    this.ivCollect = ivCollect;
    this.ivMenu = ivMenu;
    this.llCollect = llCollect;
    this.llDownload = llDownload;
    this.tvCloudName = tvCloudName;
    this.tvCollect = tvCollect;
    this.tvDownloadCount = tvDownloadCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only borrows the parent for layout params because of the false flag. Attaching
    // is done by the addView below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in a fixed order, and each one sets id first. For example, if the first
    // five children are found but tv_cloudName is not, the break leaves id equal to
    // R.id.tv_cloudName. The message then names that view, and the remaining three are never
    // searched.
    missingId: {
      id = R.id.iv_audition;
      ImageView ivAudition = ViewBindings.findChildViewById(rootView, id);
      if (ivAudition == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tv_cloudName;
      TextView tvCloudName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudName == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_downloadCount;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException
      // after all the child lookups have already passed.
      return new ItemCloudBinding((LinearLayout) rootView, ivAudition, ivCollect, ivMenu,
          llCollect, llDownload, tvCloudName, tvCollect, tvDownloadCount, tvUserName);
    }
    // The numeric id is converted to a readable resource name, so the exception shows the view
    // that is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
