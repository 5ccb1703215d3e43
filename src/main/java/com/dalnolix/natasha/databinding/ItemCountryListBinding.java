/*
 * Binds the item_country_list layout to two typed children of a LinearLayout root: an ImageView in
 * ivCountryIcon and a TextView in tvCountryName. inflate creates the views and passes the root to
 * bind. bind finds both children by id before building the binding, so a returned binding never
 * holds a null child. A missing child ends in an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ItemCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryIcon;

  @NonNull
  public final TextView tvCountryName;

  private ItemCountryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountryIcon,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivCountryIcon = ivCountryIcon;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is attached by the addView call below when
    // asked. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCountryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the name. If both are missing, id still holds the icon's id at
    // the break, so only iv_country_icon is reported.
    missingId: {
      id = R.id.iv_country_icon;
      ImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown here.
      return new ItemCountryListBinding((LinearLayout) rootView, ivCountryIcon, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
