/*
 * Binds the activity_cloud_music layout to fifteen typed views held beside its LinearLayout root:
 * three RecyclerViews, a NestedScrollView, and a set of ImageViews and TextViews, several of them
 * in left and right pairs under t_ and z_ prefixes. Either inflate overload builds the tree and
 * passes the root to bind. bind looks up each of the fifteen ids in turn and builds the object
 * only if all are found, otherwise it throws naming the first absent id. Nothing else is stored,
 * and getRoot hands back the root bind received.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ActivityCloudMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvNewUpload;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * A NestedScrollView found by id under the root; it is distinct from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView tIvLeft;

  @NonNull
  public final ImageView tIvRight;

  @NonNull
  public final TextView tTvLeft;

  @NonNull
  public final TextView tTvRight;

  @NonNull
  public final TextView tvMyMusic;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final ImageView zIvLeft;

  @NonNull
  public final ImageView zIvRight;

  @NonNull
  public final TextView zTvLeft;

  @NonNull
  public final TextView zTvRight;

  /**
   * Private, so the only way in is bind, which supplies fifteen views it has already checked for
   * null.
   */
  private ActivityCloudMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvNewUpload, @NonNull RecyclerView rvPerson,
      @NonNull RecyclerView rvRecommend, @NonNull NestedScrollView scroll,
      @NonNull ImageView tIvLeft, @NonNull ImageView tIvRight, @NonNull TextView tTvLeft,
      @NonNull TextView tTvRight, @NonNull TextView tvMyMusic, @NonNull TextView tvSearchContent,
      @NonNull ImageView zIvLeft, @NonNull ImageView zIvRight, @NonNull TextView zTvLeft,
      @NonNull TextView zTvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvNewUpload = rvNewUpload;
    this.rvPerson = rvPerson;
    this.rvRecommend = rvRecommend;
    this.scroll = scroll;
    this.tIvLeft = tIvLeft;
    this.tIvRight = tIvRight;
    this.tTvLeft = tTvLeft;
    this.tTvRight = tTvRight;
    this.tvMyMusic = tvMyMusic;
    this.tvSearchContent = tvSearchContent;
    this.zIvLeft = zIvLeft;
    this.zIvRight = zIvRight;
    this.zTvLeft = zTvLeft;
    this.zTvRight = zTvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and its layout attributes have no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the inflater returns this layout's root
    // rather than parent; bind needs that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_cloud_music, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudMusicBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and reassigned before every lookup, so after a break it holds
    // exactly the id that was not found.
    int id;
    missingId: {
      // With fifteen ordered lookups the first absent id wins; if only rv_recommend were absent,
      // iv_back, rv_new_upload and rv_person would succeed and the eleven lookups after it would
      // not run.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_new_upload;
      RecyclerView rvNewUpload = ViewBindings.findChildViewById(rootView, id);
      if (rvNewUpload == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPerson == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.t_iv_left;
      ImageView tIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tIvLeft == null) {
        break missingId;
      }

      id = R.id.t_iv_right;
      ImageView tIvRight = ViewBindings.findChildViewById(rootView, id);
      if (tIvRight == null) {
        break missingId;
      }

      id = R.id.t_tv_left;
      TextView tTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tTvLeft == null) {
        break missingId;
      }

      id = R.id.t_tv_right;
      TextView tTvRight = ViewBindings.findChildViewById(rootView, id);
      if (tTvRight == null) {
        break missingId;
      }

      id = R.id.tv_my_music;
      TextView tvMyMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMusic == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.z_iv_left;
      ImageView zIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (zIvLeft == null) {
        break missingId;
      }

      id = R.id.z_iv_right;
      ImageView zIvRight = ViewBindings.findChildViewById(rootView, id);
      if (zIvRight == null) {
        break missingId;
      }

      id = R.id.z_tv_left;
      TextView zTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (zTvLeft == null) {
        break missingId;
      }

      id = R.id.z_tv_right;
      TextView zTvRight = ViewBindings.findChildViewById(rootView, id);
      if (zTvRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityCloudMusicBinding((LinearLayout) rootView, ivBack, rvNewUpload, rvPerson,
          rvRecommend, scroll, tIvLeft, tIvRight, tTvLeft, tTvRight, tvMyMusic, tvSearchContent,
          zIvLeft, zIvRight, zTvLeft, zTvRight);
    }
    // Resolves the failing numeric id to its resource name so the NullPointerException message
    // identifies which of the fifteen views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
