/*
 * Binds item_loop_play: a LinearLayout root with a CheckBox, an ImageView, a nested LinearLayout,
 * three ShapeTextViews and a TextView, seven children in all. bind looks each one up by id, in the
 * order the fields are declared. Only when all seven are found does it call the private
 * constructor, so every public field is non-null for the binding's life. Both inflate overloads
 * end in bind.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;

public final class ItemLoopPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final ShapeTextView tvJia;

  @NonNull
  public final ShapeTextView tvJian;

  @NonNull
  public final ShapeTextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three parameters share the type ShapeTextView, so the argument order in bind must match this
   * parameter order; swapping two of them would still compile but would store the wrong views.
   */
  private ItemLoopPlayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llNum, @NonNull ShapeTextView tvJia,
      @NonNull ShapeTextView tvJian, @NonNull ShapeTextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivPlay = ivPlay;
    this.llNum = llNum;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoopPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while inflating; the root is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loop_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_jia;
      // findChildViewById is generic, so the cast to ShapeTextView happens at this assignment; a
      // view with this id that has an incompatible type passes no null check and fails here with
      // ClassCastException.
      ShapeTextView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      ShapeTextView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
        break missingId;
      }

      id = R.id.tv_num;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout for this cast.
      return new ItemLoopPlayBinding((LinearLayout) rootView, cbSelect, ivPlay, llNum, tvJia, tvJian,
          tvNum, tvTitle);
    }
    // Only a break reaches this point, with id left at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
