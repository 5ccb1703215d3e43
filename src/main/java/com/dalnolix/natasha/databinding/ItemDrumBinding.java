/*
 * Binds item_drum to typed fields: a LinearLayout root with four TextViews for name, position,
 * round and one more label. llItemDrum refers to the root itself. inflate creates the views and
 * calls bind. bind casts the root, then resolves the four text children by id, returning a binding
 * only if all are found. Otherwise it throws with the first missing child's name.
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

import com.dalnolix.natasha.R;

public final class ItemDrumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemDrum;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPosition;

  @NonNull
  public final TextView tvItemRound;

  @NonNull
  public final TextView tvJp;

  private ItemDrumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemDrum,
      @NonNull TextView tvItemName, @NonNull TextView tvItemPosition,
      @NonNull TextView tvItemRound, @NonNull TextView tvJp) {
    this.rootView = rootView;
    this.llItemDrum = llItemDrum;
    this.tvItemName = tvItemName;
    this.tvItemPosition = tvItemPosition;
    this.tvItemRound = tvItemRound;
    this.tvJp = tvJp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDrumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDrumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only takes layout params from the parent. Attaching is done by the addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_drum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDrumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is searched. Every break below comes after id is
      // assigned, so the missing-id message always has an id to name.
      LinearLayout llItemDrum = (LinearLayout) rootView;

      // The lookup order is tv_item_name, tv_item_position, tv_item_round, tv_jp. For example, if
      // tv_item_round is missing, id holds R.id.tv_item_round at the break, and tv_jp is not
      // checked.
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_position;
      TextView tvItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPosition == null) {
        break missingId;
      }

      id = R.id.tv_item_round;
      TextView tvItemRound = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRound == null) {
        break missingId;
      }

      id = R.id.tv_jp;
      TextView tvJp = ViewBindings.findChildViewById(rootView, id);
      if (tvJp == null) {
        break missingId;
      }

      return new ItemDrumBinding((LinearLayout) rootView, llItemDrum, tvItemName, tvItemPosition,
          tvItemRound, tvJp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
