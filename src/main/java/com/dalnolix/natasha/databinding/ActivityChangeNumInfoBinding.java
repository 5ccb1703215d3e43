/*
 * Binds the activity_change_num_info layout to eight typed views (two Buttons, two EditTexts, a
 * HeaderViewBgWhiteBack, an ImageView, an inner LinearLayout and a TextView) plus the LinearLayout
 * root. Callers either inflate through one of the two overloads or pass an existing tree to bind.
 * Either way bind performs the id lookups and returns only when every one succeeds, so no field of
 * a returned object is null.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityChangeNumInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final HeaderViewBgWhiteBack changeHeadView;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final EditText etInputVertifyCode;

  @NonNull
  public final ImageView ivSelectCountry;

  /**
   * A LinearLayout inside the root and separate from rootView; the two share a type, but only
   * rootView is returned by getRoot.
   */
  @NonNull
  public final LinearLayout llSelectCountry;

  @NonNull
  public final TextView tvCountryName;

  private ActivityChangeNumInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull Button btnSend, @NonNull HeaderViewBgWhiteBack changeHeadView,
      @NonNull EditText etInputTel, @NonNull EditText etInputVertifyCode,
      @NonNull ImageView ivSelectCountry, @NonNull LinearLayout llSelectCountry,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnSend = btnSend;
    this.changeHeadView = changeHeadView;
    this.etInputTel = etInputTel;
    this.etInputVertifyCode = etInputVertifyCode;
    this.ivSelectCountry = ivSelectCountry;
    this.llSelectCountry = llSelectCountry;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root for bind; parent, if non-null,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_change_num_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNumInfoBinding bind(@NonNull View rootView) {
    // Declared before the block so the last assigned id survives a break and can name the failing
    // view.
    int id;
    missingId: {
      // Eight lookups run in a fixed order; if only et_input_tel is absent, the first three
      // succeed, the fourth breaks, and the exception names et_input_tel.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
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

      id = R.id.et_input_tel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.et_input_vertify_code;
      EditText etInputVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVertifyCode == null) {
        break missingId;
      }

      id = R.id.iv_select_country;
      ImageView ivSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCountry == null) {
        break missingId;
      }

      id = R.id.ll_select_country;
      LinearLayout llSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityChangeNumInfoBinding((LinearLayout) rootView, btnCommit, btnSend,
          changeHeadView, etInputTel, etInputVertifyCode, ivSelectCountry, llSelectCountry,
          tvCountryName);
    }
    // Resolves the failing id to its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
