/*
 * Gives typed access to the dialog_volume layout: a ShapeLinearLayout root with five SeekBars and
 * five value TextViews. inflate creates the layout and passes it to bind, which searches for all
 * ten children by id in the order the fields are declared. If any is absent, bind throws a
 * NullPointerException naming the first missing id and never builds a binding; otherwise every
 * field is non-null. The class only holds the views and sets no values, ranges or listeners.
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

public final class DialogVolumeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Value TextViews and SeekBars share stems (drum, loop, main, sound, tone), but nothing here
   * links them.
   */
  @NonNull
  public final TextView drumValue;

  @NonNull
  public final TextView loopValue;

  @NonNull
  public final TextView mainValue;

  @NonNull
  public final SeekBar seekbarDrum;

  @NonNull
  public final SeekBar seekbarLoop;

  @NonNull
  public final SeekBar seekbarMain;

  @NonNull
  public final SeekBar seekbarSound;

  @NonNull
  public final SeekBar seekbarTone;

  @NonNull
  public final TextView soundValue;

  @NonNull
  public final TextView toneValue;

  private DialogVolumeBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView drumValue,
      @NonNull TextView loopValue, @NonNull TextView mainValue, @NonNull SeekBar seekbarDrum,
      @NonNull SeekBar seekbarLoop, @NonNull SeekBar seekbarMain, @NonNull SeekBar seekbarSound,
      @NonNull SeekBar seekbarTone, @NonNull TextView soundValue, @NonNull TextView toneValue) {
    this.rootView = rootView;
    this.drumValue = drumValue;
    this.loopValue = loopValue;
    this.mainValue = mainValue;
    this.seekbarDrum = seekbarDrum;
    this.seekbarLoop = seekbarLoop;
    this.seekbarMain = seekbarMain;
    this.seekbarSound = seekbarSound;
    this.seekbarTone = seekbarTone;
    this.soundValue = soundValue;
    this.toneValue = toneValue;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, addView below
    // attaches the root and a null parent would throw.
    View root = inflater.inflate(R.layout.dialog_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumeBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the block when a break fires.
    int id;
    missingId: {
      // Order is alphabetical by id; e.g. with both loop_value and seekbar_tone missing, the
      // search stops at loop_value and the message names it, leaving seekbar_tone unreported.
      id = R.id.drum_value;
      TextView drumValue = ViewBindings.findChildViewById(rootView, id);
      if (drumValue == null) {
        break missingId;
      }

      id = R.id.loop_value;
      TextView loopValue = ViewBindings.findChildViewById(rootView, id);
      if (loopValue == null) {
        break missingId;
      }

      // drum_value, main_value, seekbar_drum and seekbar_main are also looked up by
      // DialogNewVolumeBinding; the shared constants do not clash because each search stays inside
      // its own rootView.
      id = R.id.main_value;
      TextView mainValue = ViewBindings.findChildViewById(rootView, id);
      if (mainValue == null) {
        break missingId;
      }

      id = R.id.seekbar_drum;
      SeekBar seekbarDrum = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDrum == null) {
        break missingId;
      }

      id = R.id.seekbar_loop;
      SeekBar seekbarLoop = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLoop == null) {
        break missingId;
      }

      id = R.id.seekbar_main;
      SeekBar seekbarMain = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMain == null) {
        break missingId;
      }

      id = R.id.seekbar_sound;
      SeekBar seekbarSound = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSound == null) {
        break missingId;
      }

      id = R.id.seekbar_tone;
      SeekBar seekbarTone = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTone == null) {
        break missingId;
      }

      id = R.id.sound_value;
      TextView soundValue = ViewBindings.findChildViewById(rootView, id);
      if (soundValue == null) {
        break missingId;
      }

      id = R.id.tone_value;
      TextView toneValue = ViewBindings.findChildViewById(rootView, id);
      if (toneValue == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ShapeLinearLayout throws
      // ClassCastException after the ten lookups.
      return new DialogVolumeBinding((ShapeLinearLayout) rootView, drumValue, loopValue, mainValue,
          seekbarDrum, seekbarLoop, seekbarMain, seekbarSound, seekbarTone, soundValue, toneValue);
    }
    // Resolves the remembered id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
