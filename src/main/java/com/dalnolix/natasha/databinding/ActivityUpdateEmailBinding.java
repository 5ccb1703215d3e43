/*
 * Gives typed access to the seven child views of the activity_update_email layout under its
 * LinearLayout root. inflate builds the tree and passes it to bind, which checks the ids in sorted
 * order and throws a NullPointerException naming the first one it cannot find; only a complete set
 * reaches the private constructor.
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

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

@SuppressWarnings("ALL")
public final class ActivityUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final HeaderViewBgWhiteBack headView;

  @NonNull
  public final TextView tvEmail;

  /**
   * ShapeTextView comes from the com.hjq.shape library, so the lookup in bind casts to that class
   * and a plain TextView under tv_send would throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvSend;

  @NonNull
  public final TextView tvTip;

  private ActivityUpdateEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etCode, @NonNull EditText etEmail, @NonNull HeaderViewBgWhiteBack headView,
      @NonNull TextView tvEmail, @NonNull ShapeTextView tvSend, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.headView = headView;
    this.tvEmail = tvEmail;
    this.tvSend = tvSend;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the root is added to it afterwards by
   * addView, and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateEmailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // With btn_login checked first, a layout missing both btn_login and tv_tip reports
      // btn_login.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // head_view is looked up like the plain widgets; HeaderViewBgWhiteBack is a project class
      // and must match the found view's actual class.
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

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast needs rootView to be a LinearLayout or it throws
      // ClassCastException.
      return new ActivityUpdateEmailBinding((LinearLayout) rootView, btnLogin, etCode, etEmail,
          headView, tvEmail, tvSend, tvTip);
    }
    // getResourceName gives the full resource name of the id that failed, so the message shows a
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
