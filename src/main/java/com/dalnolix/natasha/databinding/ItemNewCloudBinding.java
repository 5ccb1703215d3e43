/*
 * Wraps an inflated cloud-list row whose RelativeLayout root contains two ImageViews, a
 * LinearLayout, five TextViews and one ShapeTextView, exposing each as a final field. Both inflate
 * overloads end in bind. bind looks up all nine children in a fixed order beneath the root and
 * either builds the holder or throws a NullPointerException naming the first absent id. The
 * private constructor assigns every field once.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;

public final class ItemNewCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final TextView tvCloudName;

  @NonNull
  public final TextView tvCloudUser;

  @NonNull
  public final TextView tvCollect;

  /**
   * Typed as ShapeTextView, so the view with id tv_d must be that class or a subclass; any other
   * widget there makes the generic lookup in bind throw ClassCastException at assignment.
   */
  @NonNull
  public final ShapeTextView tvD;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSend;

  private ItemNewCloudBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llCollect, @NonNull TextView tvCloudName,
      @NonNull TextView tvCloudUser, @NonNull TextView tvCollect, @NonNull ShapeTextView tvD,
      @NonNull TextView tvDownload, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivHeader = ivHeader;
    this.llCollect = llCollect;
    this.tvCloudName = tvCloudName;
    this.tvCloudUser = tvCloudUser;
    this.tvCollect = tvCollect;
    this.tvD = tvD;
    this.tvDownload = tvDownload;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only shapes layout parameters; attachment is
    // done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCloudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so breaking out leaves it on the failing lookup; if iv_header
    // is found but ll_collect is not, the throw reports ll_collect and the remaining six searches
    // are skipped.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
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

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_d;
      ShapeTextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ItemNewCloudBinding((RelativeLayout) rootView, ivCollect, ivHeader, llCollect,
          tvCloudName, tvCloudUser, tvCollect, tvD, tvDownload, tvSend);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable name instead of a number; it throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
