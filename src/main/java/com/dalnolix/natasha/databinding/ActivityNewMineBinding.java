/*
 * Binds the activity_new_mine layout, whose root must be a LinearLayout, to twenty-three final
 * child-view fields. The inflate overloads create the tree and pass it to bind. bind looks up
 * every child by ID in declaration order and builds the object through the private constructor
 * only once all are found. Every field is required: the first missing one ends binding with a
 * NullPointerException naming its resource, so no instance exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityNewMineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return it without a cast; bind casts the incoming root
   * to produce it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llUnSelect;

  @NonNull
  public final ShapeRelativeLayout rlDeviceDetail;

  @NonNull
  public final ShapeRelativeLayout rlMore;

  @NonNull
  public final ShapeRelativeLayout rlRecover;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final HeaderViewBgWhiteBack title;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final ShapeTextView tvConnect;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceRj;

  @NonNull
  public final TextView tvDeviceYj;

  @NonNull
  public final ShapeTextView tvLanguge;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after all twenty-three lookups have returned
   * non-null views; it only stores each argument.
   */
  private ActivityNewMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llDetail, @NonNull LinearLayout llMark,
      @NonNull LinearLayout llUnSelect, @NonNull ShapeRelativeLayout rlDeviceDetail,
      @NonNull ShapeRelativeLayout rlMore, @NonNull ShapeRelativeLayout rlRecover,
      @NonNull NestedScrollView scroll, @NonNull HeaderViewBgWhiteBack title,
      @NonNull TextView tvAbout, @NonNull ShapeTextView tvConnect, @NonNull TextView tvDate,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceRj, @NonNull TextView tvDeviceYj,
      @NonNull ShapeTextView tvLanguge, @NonNull TextView tvMark, @NonNull TextView tvMusic,
      @NonNull TextView tvName, @NonNull TextView tvNotify, @NonNull TextView tvService,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivSelect = ivSelect;
    this.llDetail = llDetail;
    this.llMark = llMark;
    this.llUnSelect = llUnSelect;
    this.rlDeviceDetail = rlDeviceDetail;
    this.rlMore = rlMore;
    this.rlRecover = rlRecover;
    this.scroll = scroll;
    this.title = title;
    this.tvAbout = tvAbout;
    this.tvConnect = tvConnect;
    this.tvDate = tvDate;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRj = tvDeviceRj;
    this.tvDeviceYj = tvDeviceYj;
    this.tvLanguge = tvLanguge;
    this.tvMark = tvMark;
    this.tvMusic = tvMusic;
    this.tvName = tvName;
    this.tvNotify = tvNotify;
    this.tvService = tvService;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, typed narrowly so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityNewMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes from XML are not applied and
    // the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root itself. When
    // attachToParent is true the root is added to parent next, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewMineBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path after the block knows which view
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the rest. Because lookups go
    // in order, a tree lacking both tv_date and tv_time reports only tv_date, the first one
    // reached.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_un_select;
      LinearLayout llUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelect == null) {
        break missingId;
      }

      id = R.id.rl_device_detail;
      ShapeRelativeLayout rlDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceDetail == null) {
        break missingId;
      }

      id = R.id.rl_more;
      ShapeRelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_recover;
      ShapeRelativeLayout rlRecover = ViewBindings.findChildViewById(rootView, id);
      if (rlRecover == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      HeaderViewBgWhiteBack title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      ShapeTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_rj;
      TextView tvDeviceRj = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRj == null) {
        break missingId;
      }

      id = R.id.tv_device_yj;
      TextView tvDeviceYj = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceYj == null) {
        break missingId;
      }

      id = R.id.tv_languge;
      ShapeTextView tvLanguge = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguge == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; the cast still throws ClassCastException if
      // rootView is not a LinearLayout, even though all its children were found.
      return new ActivityNewMineBinding((LinearLayout) rootView, ivHeader, ivSelect, llDetail,
          llMark, llUnSelect, rlDeviceDetail, rlMore, rlRecover, scroll, title, tvAbout, tvConnect,
          tvDate, tvDeviceName, tvDeviceRj, tvDeviceYj, tvLanguge, tvMark, tvMusic, tvName,
          tvNotify, tvService, tvTime);
    }
    // Resolves the stored ID to its package:type/name string, so the message names the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves both bind and inflate, so callers get either a fully bound object or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
