/*
 * Gives typed access to the dialog_new_volume layout: a ShapeLinearLayout root with six value
 * TextViews, six SeekBars and tvMax. inflate creates the layout and passes it to bind, which looks
 * up all thirteen children by id in a fixed order. The first lookup that returns null ends the
 * search and throws a NullPointerException naming that id; only a full set yields a binding. The
 * binding holds the views only: nothing here sets SeekBar ranges, listeners or text.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.natasha.R;

public final class DialogNewVolumeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Value TextViews and SeekBars share name stems, but nothing in this class ties one to another;
   * callers must pair them.
   */
  @NonNull
  public final TextView bluetoothValue;

  @NonNull
  public final TextView drumValue;

  @NonNull
  public final TextView inputValue;

  @NonNull
  public final TextView mainValue;

  @NonNull
  public final TextView otgValue;

  @NonNull
  public final TextView outValue;

  @NonNull
  public final SeekBar seekbarBluetooth;

  @NonNull
  public final SeekBar seekbarDrum;

  @NonNull
  public final SeekBar seekbarInput;

  @NonNull
  public final SeekBar seekbarMain;

  @NonNull
  public final SeekBar seekbarOtg;

  @NonNull
  public final SeekBar seekbarOut;

  /**
   * Also required: bind throws if tv_max is absent, like every other field.
   */
  @NonNull
  public final TextView tvMax;

  private DialogNewVolumeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView bluetoothValue, @NonNull TextView drumValue, @NonNull TextView inputValue,
      @NonNull TextView mainValue, @NonNull TextView otgValue, @NonNull TextView outValue,
      @NonNull SeekBar seekbarBluetooth, @NonNull SeekBar seekbarDrum, @NonNull SeekBar seekbarInput,
      @NonNull SeekBar seekbarMain, @NonNull SeekBar seekbarOtg, @NonNull SeekBar seekbarOut,
      @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.bluetoothValue = bluetoothValue;
    this.drumValue = drumValue;
    this.inputValue = inputValue;
    this.mainValue = mainValue;
    this.otgValue = otgValue;
    this.outValue = outValue;
    this.seekbarBluetooth = seekbarBluetooth;
    this.seekbarDrum = seekbarDrum;
    this.seekbarInput = seekbarInput;
    this.seekbarMain = seekbarMain;
    this.seekbarOtg = seekbarOtg;
    this.seekbarOut = seekbarOut;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is attached at addView when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVolumeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw below can name whichever child was missing.
    int id;
    missingId: {
      // Lookups run TextViews first, then SeekBars, then tvMax; e.g. if seekbar_drum is the only
      // missing view, the six TextViews and seekbar_bluetooth are found, the break fires at
      // seekbar_drum, and the last four are never searched.
      id = R.id.bluetooth_value;
      TextView bluetoothValue = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothValue == null) {
        break missingId;
      }

      id = R.id.drum_value;
      TextView drumValue = ViewBindings.findChildViewById(rootView, id);
      if (drumValue == null) {
        break missingId;
      }

      id = R.id.input_value;
      TextView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      // main_value and drum_value are the same R.id constants DialogVolumeBinding uses; the search
      // is scoped to rootView's descendants, so the two layouts do not collide.
      id = R.id.main_value;
      TextView mainValue = ViewBindings.findChildViewById(rootView, id);
      if (mainValue == null) {
        break missingId;
      }

      id = R.id.otg_value;
      TextView otgValue = ViewBindings.findChildViewById(rootView, id);
      if (otgValue == null) {
        break missingId;
      }

      id = R.id.out_value;
      TextView outValue = ViewBindings.findChildViewById(rootView, id);
      if (outValue == null) {
        break missingId;
      }

      id = R.id.seekbar_bluetooth;
      SeekBar seekbarBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBluetooth == null) {
        break missingId;
      }

      id = R.id.seekbar_drum;
      SeekBar seekbarDrum = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDrum == null) {
        break missingId;
      }

      id = R.id.seekbar_input;
      SeekBar seekbarInput = ViewBindings.findChildViewById(rootView, id);
      if (seekbarInput == null) {
        break missingId;
      }

      id = R.id.seekbar_main;
      SeekBar seekbarMain = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMain == null) {
        break missingId;
      }

      id = R.id.seekbar_otg;
      SeekBar seekbarOtg = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOtg == null) {
        break missingId;
      }

      id = R.id.seekbar_out;
      SeekBar seekbarOut = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOut == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      // The root cast runs last, after all thirteen lookups, so a root of another type throws
      // ClassCastException here.
      return new DialogNewVolumeBinding((ShapeLinearLayout) rootView, bluetoothValue, drumValue,
          inputValue, mainValue, otgValue, outValue, seekbarBluetooth, seekbarDrum, seekbarInput,
          seekbarMain, seekbarOtg, seekbarOut, tvMax);
    }
    // getResourceName maps id back to its full name, e.g. one ending in id/seekbar_drum in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
