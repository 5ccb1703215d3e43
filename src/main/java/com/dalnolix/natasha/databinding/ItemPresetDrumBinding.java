/*
 * Wraps an inflated preset-drum row: a RelativeLayout root with two TextViews and one
 * ShapeTextView, plus the root itself exposed again as rlMain. The inflate overloads produce the
 * view and hand it to bind. bind searches for the three children in a fixed order and either
 * builds the holder or throws a NullPointerException naming the first absent id.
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

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;

public final class ItemPresetDrumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvLoopNumber;

  @NonNull
  public final ShapeTextView tvNowIndex;

  @NonNull
  public final TextView tvNowName;

  private ItemPresetDrumBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvLoopNumber, @NonNull ShapeTextView tvNowIndex,
      @NonNull TextView tvNowName) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.tvLoopNumber = tvLoopNumber;
    this.tvNowIndex = tvNowIndex;
    this.tvNowName = tvNowName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetDrumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetDrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a parent only shapes layout parameters; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_preset_drum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetDrumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is reused without a search, so id need not be set yet; every break below follows
      // an assignment, which makes id definitely assigned at the throw.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_loop_number;
      TextView tvLoopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopNumber == null) {
        break missingId;
      }

      // If tv_loop_number is found but tv_now_index is not, the break leaves id here and the
      // message names tv_now_index.
      id = R.id.tv_now_index;
      ShapeTextView tvNowIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvNowIndex == null) {
        break missingId;
      }

      id = R.id.tv_now_name;
      TextView tvNowName = ViewBindings.findChildViewById(rootView, id);
      if (tvNowName == null) {
        break missingId;
      }

      return new ItemPresetDrumBinding((RelativeLayout) rootView, rlMain, tvLoopNumber, tvNowIndex,
          tvNowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
