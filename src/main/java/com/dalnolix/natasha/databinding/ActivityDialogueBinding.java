/*
 * Binds the activity_dialogue layout, rooted at a LinearLayout, to six fields: a
 * HeaderViewBgWhiteBack header, a ShapeEditText input, a ShapeTextView, an ImageView, a
 * RecyclerView and an included item layout. bind walks the ids in the order the fields are
 * declared. The include with id itemHistoryLayout is found like any other view, then wrapped by
 * ItemHistoryDataBinding.bind, and the field keeps that binding.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

/**
 * 对话
 */
public final class ActivityDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HeaderViewBgWhiteBack, so the view at change_head_view must be that class or a
   * subclass. The generic lookup returns it cast to the declared type.
   */
  @NonNull
  public final HeaderViewBgWhiteBack changeHeadView;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * Holds the nested binding, not the included view. The include's children are reached through
   * that binding.
   */
  @NonNull
  public final ItemHistoryDataBinding itemHistoryLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvSend;

  private ActivityDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack changeHeadView, @NonNull ShapeEditText etInput,
      @NonNull ItemHistoryDataBinding itemHistoryLayout, @NonNull ImageView ivAdd,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.changeHeadView = changeHeadView;
    this.etInput = etInput;
    this.itemHistoryLayout = itemHistoryLayout;
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true the root is appended with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.change_head_view;
      HeaderViewBgWhiteBack changeHeadView = ViewBindings.findChildViewById(rootView, id);
      if (changeHeadView == null) {
        break missingId;
      }

      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camelCase, and the field name follows it unchanged.
      id = R.id.itemHistoryLayout;
      View itemHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryLayout == null) {
        break missingId;
      }
      // The include is bound inside the labeled block, so a missing iv_add found later still
      // aborts the whole bind with iv_add's name.
      ItemHistoryDataBinding binding_itemHistoryLayout = ItemHistoryDataBinding.bind(itemHistoryLayout);

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityDialogueBinding((LinearLayout) rootView, changeHeadView, etInput,
          binding_itemHistoryLayout, ivAdd, recyclerView, tvSend);
    }
    // For example, if tv_send is missing, five views were found first and the message ends with
    // <package>:id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
