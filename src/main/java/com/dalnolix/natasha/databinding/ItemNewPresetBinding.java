/*
 * Wraps an inflated preset row: a LinearLayout root, a RelativeLayout background and two
 * TextViews. bind searches by id for three views and reuses the root itself as llBgType. The
 * inflate overloads inflate the layout and then delegate to bind, which throws a
 * NullPointerException naming the first absent id.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ItemNewPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bg;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout llBgType;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  private ItemNewPresetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bg,
      @NonNull LinearLayout llBgType, @NonNull TextView tvNumber, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bg = bg;
    this.llBgType = llBgType;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPresetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // No lookup and no id change here; if the root is not a LinearLayout this cast throws
      // ClassCastException before tv_number is searched.
      LinearLayout llBgType = (LinearLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemNewPresetBinding((LinearLayout) rootView, bg, llBgType, tvNumber, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
