/*
 * Binds the activity_check_num layout to five typed views: two Buttons, a HeaderViewBgWhiteBack,
 * an EditText and a TextView, plus the LinearLayout root. Both inflate overloads hand the inflated
 * root to bind. bind resolves each view by id and returns only a fully filled object, otherwise it
 * throws an exception naming the first absent id.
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

public final class ActivityCheckNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinu;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final HeaderViewBgWhiteBack changeHeadView;

  @NonNull
  public final EditText etInputVertifyCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, so every argument is a non-null view found under rootView.
   */
  private ActivityCheckNumBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinu,
      @NonNull Button btnSend, @NonNull HeaderViewBgWhiteBack changeHeadView,
      @NonNull EditText etInputVertifyCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnContinu = btnContinu;
    this.btnSend = btnSend;
    this.changeHeadView = changeHeadView;
    this.etInputVertifyCode = etInputVertifyCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's own root; parent, when given, only informs
    // layout params.
    View root = inflater.inflate(R.layout.activity_check_num, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent view; if btn_continu is found but btn_send is not, id
      // stays at btn_send and the remaining three lookups are skipped.
      id = R.id.btn_continu;
      Button btnContinu = ViewBindings.findChildViewById(rootView, id);
      if (btnContinu == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.change_head_view;
      HeaderViewBgWhiteBack changeHeadView = ViewBindings.findChildViewById(rootView, id);
      if (changeHeadView == null) {
        break missingId;
      }

      id = R.id.et_input_vertify_code;
      EditText etInputVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVertifyCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCheckNumBinding((LinearLayout) rootView, btnContinu, btnSend,
          changeHeadView, etInputVertifyCode, tvPhone);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
