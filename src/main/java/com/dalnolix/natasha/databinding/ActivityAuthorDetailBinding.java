/*
 * Wraps the activity_author_detail layout in a holder that exposes six child views as typed
 * fields. inflate() creates the tree and delegates to bind(). bind() fetches each child by id in a
 * fixed order and only then builds the instance, so every field refers into the same tree as
 * getRoot(). Callers either inflate here or bind a view they already have.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the activity_author_detail layout: header, author avatar, name, mark, tone count and
 * the author's tone list.
 */
public final class ActivityAuthorDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; all six children were found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName1;

  /**
   * Stores the found views unchanged and is reached only from bind() after all six lookups
   * succeed.
   */
  private ActivityAuthorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headView, @NonNull CircleImageView ivHeader,
      @NonNull RecyclerView rvMusic, @NonNull TextView tvCount, @NonNull TextView tvMark,
      @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivHeader = ivHeader;
    this.rvMusic = rvMusic;
    this.tvCount = tvCount;
    this.tvMark = tvMark;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the returned root has no parent until the caller
   * adds it.
   */
  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the returned root is
    // the layout root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first view that is absent; id then names it.
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest in this
      // order is reported; with both head_view and tv_count missing, the message names head_view.
      id = R.id.head_view;
      HeaderViewBgWhiteBack headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      // If tv_name_1 occurs more than once in the tree, the first match found is the one bound.
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAuthorDetailBinding((LinearLayout) rootView, headView, ivHeader, rvMusic,
          tvCount, tvMark, tvName1);
    }
    // Reached only through a break, when id holds the id of the view that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
