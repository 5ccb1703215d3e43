/*
 * Wraps an inflated play-list row: a LinearLayout root with one TextView and three ShapeTextViews,
 * each held as a final field. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves the four children in a fixed order and either builds the holder or throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;

public final class ItemPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvJia;

  @NonNull
  public final ShapeTextView tvJian;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ShapeTextView, unlike tvName, so the view with id tv_num must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvNum;

  private ItemPlayListBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvJia,
      @NonNull ShapeTextView tvJian, @NonNull TextView tvName, @NonNull ShapeTextView tvNum) {
    this.rootView = rootView;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current search, so a break reports that view; for example, if tv_jia is found
    // and tv_jian is not, the message names tv_jian and the last two lookups are skipped.
    missingId: {
      id = R.id.tv_jia;
      ShapeTextView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      ShapeTextView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemPlayListBinding((LinearLayout) rootView, tvJia, tvJian, tvName, tvNum);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
