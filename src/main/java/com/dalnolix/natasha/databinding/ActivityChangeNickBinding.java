/*
 * Binds the activity_change_nick layout to three typed fields, a TextInputEditText, a
 * HeaderViewBgWhiteBack and a TextInputLayout, next to the LinearLayout root. Both inflate
 * overloads end in bind, which looks each view up by id once. The resulting object only holds
 * these references and never queries the tree again.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityChangeNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etNick;

  @NonNull
  public final HeaderViewBgWhiteBack headNickView;

  @NonNull
  public final TextInputLayout tilPhone;

  private ActivityChangeNickBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etNick, @NonNull HeaderViewBgWhiteBack headNickView,
      @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.headNickView = headNickView;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and its layout attributes have no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's root; if attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_change_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order et_nick, head_nick_view, til_phone decides which id is reported; a layout
      // lacking the last two reports head_nick_view.
      id = R.id.et_nick;
      TextInputEditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.head_nick_view;
      HeaderViewBgWhiteBack headNickView = ViewBindings.findChildViewById(rootView, id);
      if (headNickView == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityChangeNickBinding((LinearLayout) rootView, etNick, headNickView, tilPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
