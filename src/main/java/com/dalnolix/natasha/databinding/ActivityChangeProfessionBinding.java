/*
 * Binds the activity_change_profession layout to a TextInputEditText, a HeaderViewBgWhiteBack and
 * a TextInputLayout held beside the LinearLayout root. Inflation always funnels into bind, which
 * resolves each view by id once and throws naming the first id it cannot find.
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

public final class ActivityChangeProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etProfassioal;

  @NonNull
  public final HeaderViewBgWhiteBack headProfessionView;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked for null.
   */
  private ActivityChangeProfessionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etProfassioal,
      @NonNull HeaderViewBgWhiteBack headProfessionView, @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.etProfassioal = etProfassioal;
    this.headProfessionView = headProfessionView;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than parent; a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_change_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeProfessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order et_profassioal, head_profession_view, til_phone; if the first two are
      // present but til_phone is not, the message names til_phone.
      id = R.id.et_profassioal;
      TextInputEditText etProfassioal = ViewBindings.findChildViewById(rootView, id);
      if (etProfassioal == null) {
        break missingId;
      }

      id = R.id.head_profession_view;
      HeaderViewBgWhiteBack headProfessionView = ViewBindings.findChildViewById(rootView, id);
      if (headProfessionView == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      return new ActivityChangeProfessionBinding((LinearLayout) rootView, etProfassioal,
          headProfessionView, tilPhone);
    }
    // id holds the lookup that broke out, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
