/*
 * Binds typed references to the views of the activity_version_message layout. The inflate methods
 * inflate that layout and pass the result to bind, and bind can also be called directly on an
 * existing view. bind looks up ten child views by ID and stops at the first missing one, throwing
 * an exception that names it. It builds the binding, with the root cast to LinearLayout, only when
 * all ten are present.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityVersionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack changeHeadView;

  /**
   * Despite the ll prefix, this is a ShapeTextView, not a layout; its ID is ll_last_version.
   */
  @NonNull
  public final ShapeTextView llLastVersion;

  /**
   * A ShapeLinearLayout bound from ll_new_version; it is a different view from tvNewVersion below.
   */
  @NonNull
  public final ShapeLinearLayout llNewVersion;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final ShapeTextView tvUpdate;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityVersionMessageBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack changeHeadView, @NonNull ShapeTextView llLastVersion,
      @NonNull ShapeLinearLayout llNewVersion, @NonNull TextView tvExplain,
      @NonNull TextView tvFirmware, @NonNull TextView tvHardware, @NonNull TextView tvNames,
      @NonNull TextView tvNewVersion, @NonNull TextView tvSeries, @NonNull ShapeTextView tvUpdate) {
    this.rootView = rootView;
    this.changeHeadView = changeHeadView;
    this.llLastVersion = llLastVersion;
    this.llNewVersion = llNewVersion;
    this.tvExplain = tvExplain;
    this.tvFirmware = tvFirmware;
    this.tvHardware = tvHardware;
    this.tvNames = tvNames;
    this.tvNewVersion = tvNewVersion;
    this.tvSeries = tvSeries;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout params are not applied from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it is used here only for the root's layout params; attaching is
    // left to the flag check below.
    View root = inflater.inflate(R.layout.activity_version_message, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the value left after a break is the ID that was not found.
    int id;
    missingId: {
      id = R.id.change_head_view;
      HeaderViewBgWhiteBack changeHeadView = ViewBindings.findChildViewById(rootView, id);
      if (changeHeadView == null) {
        break missingId;
      }

      // Lookups run in field order, so if both ll_last_version and tv_update are missing, the
      // error names ll_last_version.
      id = R.id.ll_last_version;
      ShapeTextView llLastVersion = ViewBindings.findChildViewById(rootView, id);
      if (llLastVersion == null) {
        break missingId;
      }

      id = R.id.ll_new_version;
      ShapeLinearLayout llNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (llNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_firmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tv_hardware;
      TextView tvHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvHardware == null) {
        break missingId;
      }

      id = R.id.tv_names;
      TextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_series;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tv_update;
      ShapeTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityVersionMessageBinding((LinearLayout) rootView, changeHeadView,
          llLastVersion, llNewVersion, tvExplain, tvFirmware, tvHardware, tvNames, tvNewVersion,
          tvSeries, tvUpdate);
    }
    // Builds the message from the resource name of the ID that failed, such as one ending in
    // tv_update when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
