/*
 * Binds the activity_mark layout, which needs an EditText, a HeaderViewBgWhiteBack header and a
 * TextView beneath a LinearLayout root. The inflate overloads build the tree and hand its root to
 * bind. bind looks up et_mark, head_view and tv_sure in that order and either builds the read-only
 * binding or throws a NullPointerException carrying the resource name of the first id it could not
 * find.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final HeaderViewBgWhiteBack headView;

  @NonNull
  public final TextView tvSure;

  private ActivityMarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etMark,
      @NonNull HeaderViewBgWhiteBack headView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.headView = headView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root; attaching, when asked, happens
    // through addView after inflation.
    View root = inflater.inflate(R.layout.activity_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkBinding bind(@NonNull View rootView) {
    int id;
    // Example: with et_mark and tv_sure both missing, the first break leaves id as R.id.et_mark,
    // so only et_mark appears in the message.
    missingId: {
      id = R.id.et_mark;
      EditText etMark = ViewBindings.findChildViewById(rootView, id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeaderViewBgWhiteBack headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityMarkBinding((LinearLayout) rootView, etMark, headView, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
