/*
 * Wraps one inflated music-type row, a LinearLayout root holding three ImageViews, a FrameLayout,
 * a nested LinearLayout and two TextViews, so callers reach each child through a final field. Both
 * inflate overloads lead to bind. bind resolves every child by id beneath the given root, then
 * either builds the holder or throws an exception that names the first id it could not find.
 * Instances hold no other state and their fields never change after construction.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ItemMusicTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout flL;

  @NonNull
  public final ImageView light;

  @NonNull
  public final LinearLayout light1;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns it by casting the
   * root rather than by searching for a child.
   */
  @NonNull
  public final LinearLayout llBgType;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  private ItemMusicTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull ImageView bg, @NonNull FrameLayout flL, @NonNull ImageView light,
      @NonNull LinearLayout light1, @NonNull LinearLayout llBgType, @NonNull TextView tvNumber,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.bg = bg;
    this.flL = flL;
    this.light = light;
    this.light1 = light1;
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
  public static ItemMusicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a supplied parent only provides layout
    // parameters and the next line does the attaching; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_music_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the absent
    // view; for example, if add_icon is found but bg is not, the message names bg and no later
    // lookups run.
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fl_l;
      FrameLayout flL = ViewBindings.findChildViewById(rootView, id);
      if (flL == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.light1;
      LinearLayout light1 = ViewBindings.findChildViewById(rootView, id);
      if (light1 == null) {
        break missingId;
      }

      // No search happens here and id is not updated, because this view is the root itself; a root
      // that is not a LinearLayout fails with ClassCastException instead of the missing-view
      // message.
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

      return new ItemMusicTypeBinding((LinearLayout) rootView, addIcon, bg, flL, light, light1,
          llBgType, tvNumber, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
