/*
 * Gives typed access to the seven child views of the activity_update_password layout, three of
 * them EditText fields, under a LinearLayout root. bind searches below the root for each id in
 * sorted order; the first miss stops it and becomes a NullPointerException that names the id, and
 * only when all seven are found does the private constructor store them.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

@SuppressWarnings("ALL")
public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSurePassword;

  @NonNull
  public final HeaderViewBgWhiteBack headView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after null-checking every view, so the constructor does no checks of its
   * own.
   */
  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etOldPassword, @NonNull EditText etPassword,
      @NonNull EditText etSurePassword, @NonNull HeaderViewBgWhiteBack headView,
      @NonNull TextView tvEmail, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.etSurePassword = etSurePassword;
    this.headView = headView;
    this.tvEmail = tvEmail;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so that the returned view is its own root; when
   * attachToParent is true it is then added to parent, which must be non-null.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The three password fields are separate ids looked up one after another; if et_password and
      // tv_tip were both absent, the error would name et_password since it is checked earlier.
      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_sure_password;
      EditText etSurePassword = ViewBindings.findChildViewById(rootView, id);
      if (etSurePassword == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeaderViewBgWhiteBack headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when no lookup failed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, btnSure, etOldPassword,
          etPassword, etSurePassword, headView, tvEmail, tvTip);
    }
    // The name is resolved from rootView's own resources; the exception then leaves bind without
    // creating any binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
