/*
 * Binds the views of the activity_new_effector layout to final fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child by resource ID and passes them all to the private constructor in one
 * step. Twenty-four of the twenty-seven child fields are required, and the first one not found
 * stops binding with a NullPointerException that names its ID. The other three, rlTop, tvInputName
 * and tvOutputName, are optional and may be null.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.VerticalSeekBar;

public final class ActivityNewEffectorBinding implements ViewBinding {
  /**
   * The layout root, kept as a plain View because this binding never casts it; every field was
   * found beneath it and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView customBack;

  @NonNull
  public final LinearLayout customEdit;

  @NonNull
  public final FrameLayout customFragment;

  @NonNull
  public final RecyclerView customRecycle;

  @NonNull
  public final LinearLayout customReset;

  @NonNull
  public final LinearLayout customSave;

  @NonNull
  public final LinearLayout customUpload;

  @NonNull
  public final LinearLayout customVolume;

  @NonNull
  public final RelativeLayout eqRemoveBar;

  @NonNull
  public final VerticalSeekBar inputVolume;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llOutput;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final VerticalSeekBar outputVolume;

  @NonNull
  public final TextView qiehuan;

  @NonNull
  public final ImageView removeBg;

  @NonNull
  public final ImageView removeIcon;

  /**
   * Optional: bind looks it up without a null check, so it is null whenever the root has no rl_top
   * child, and callers must test it before use.
   */
  @Nullable
  public final RelativeLayout rlTop;

  @NonNull
  public final ShapeImageView spIv;

  @NonNull
  public final LinearLayout spLl;

  @NonNull
  public final ShapeTextView tvIndex;

  @NonNull
  public final TextView tvInput;

  /**
   * Optional in the same way as rlTop; null when the tree has no tv_input_name view.
   */
  @Nullable
  public final TextView tvInputName;

  @NonNull
  public final TextView tvMyMusic;

  @NonNull
  public final TextView tvOutput;

  /**
   * Optional in the same way as rlTop; null when the tree has no tv_output_name view.
   */
  @Nullable
  public final TextView tvOutputName;

  @NonNull
  public final TextView tvTitleName;

  private ActivityNewEffectorBinding(@NonNull View rootView, @NonNull ImageView customBack,
      @NonNull LinearLayout customEdit, @NonNull FrameLayout customFragment,
      @NonNull RecyclerView customRecycle, @NonNull LinearLayout customReset,
      @NonNull LinearLayout customSave, @NonNull LinearLayout customUpload,
      @NonNull LinearLayout customVolume, @NonNull RelativeLayout eqRemoveBar,
      @NonNull VerticalSeekBar inputVolume, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llOutput, @NonNull LinearLayout llTitle,
      @NonNull VerticalSeekBar outputVolume, @NonNull TextView qiehuan, @NonNull ImageView removeBg,
      @NonNull ImageView removeIcon, @Nullable RelativeLayout rlTop,
      @NonNull ShapeImageView spIv, @NonNull LinearLayout spLl, @NonNull ShapeTextView tvIndex,
      @NonNull TextView tvInput, @Nullable TextView tvInputName, @NonNull TextView tvMyMusic,
      @NonNull TextView tvOutput, @Nullable TextView tvOutputName, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.customBack = customBack;
    this.customEdit = customEdit;
    this.customFragment = customFragment;
    this.customRecycle = customRecycle;
    this.customReset = customReset;
    this.customSave = customSave;
    this.customUpload = customUpload;
    this.customVolume = customVolume;
    this.eqRemoveBar = eqRemoveBar;
    this.inputVolume = inputVolume;
    this.llInput = llInput;
    this.llOutput = llOutput;
    this.llTitle = llTitle;
    this.outputVolume = outputVolume;
    this.qiehuan = qiehuan;
    this.removeBg = removeBg;
    this.removeIcon = removeIcon;
    this.rlTop = rlTop;
    this.spIv = spIv;
    this.spLl = spLl;
    this.tvIndex = tvIndex;
    this.tvInput = tvInput;
    this.tvInputName = tvInputName;
    this.tvMyMusic = tvMyMusic;
    this.tvOutput = tvOutput;
    this.tvOutputName = tvOutputName;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root that was passed to bind; on the inflate path that is the freshly inflated
    // layout, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityNewEffectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes
    // from XML are not applied and the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEffectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent, and parent only supplies layout params. Attachment is done by hand below, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_new_effector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewEffectorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a check breaks out of the block, it still names
    // the missing view for the error path below.
    int id;
    // A labeled block used as an early exit: each required lookup that returns null breaks to the
    // error path and skips all later lookups. Lookups run in the listed order. For example, if
    // custom_back and custom_edit are found but custom_fragment is not, id equals
    // R.id.custom_fragment at the break, and the message names custom_fragment even if later views
    // are missing too.
    missingId: {
      id = R.id.custom_back;
      ImageView customBack = ViewBindings.findChildViewById(rootView, id);
      if (customBack == null) {
        break missingId;
      }

      id = R.id.custom_edit;
      LinearLayout customEdit = ViewBindings.findChildViewById(rootView, id);
      if (customEdit == null) {
        break missingId;
      }

      id = R.id.custom_fragment;
      FrameLayout customFragment = ViewBindings.findChildViewById(rootView, id);
      if (customFragment == null) {
        break missingId;
      }

      id = R.id.custom_recycle;
      RecyclerView customRecycle = ViewBindings.findChildViewById(rootView, id);
      if (customRecycle == null) {
        break missingId;
      }

      id = R.id.custom_reset;
      LinearLayout customReset = ViewBindings.findChildViewById(rootView, id);
      if (customReset == null) {
        break missingId;
      }

      id = R.id.custom_save;
      LinearLayout customSave = ViewBindings.findChildViewById(rootView, id);
      if (customSave == null) {
        break missingId;
      }

      id = R.id.custom_upload;
      LinearLayout customUpload = ViewBindings.findChildViewById(rootView, id);
      if (customUpload == null) {
        break missingId;
      }

      id = R.id.custom_volume;
      LinearLayout customVolume = ViewBindings.findChildViewById(rootView, id);
      if (customVolume == null) {
        break missingId;
      }

      id = R.id.eq_remove_bar;
      RelativeLayout eqRemoveBar = ViewBindings.findChildViewById(rootView, id);
      if (eqRemoveBar == null) {
        break missingId;
      }

      id = R.id.inputVolume;
      VerticalSeekBar inputVolume = ViewBindings.findChildViewById(rootView, id);
      if (inputVolume == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llOutput;
      LinearLayout llOutput = ViewBindings.findChildViewById(rootView, id);
      if (llOutput == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.outputVolume;
      VerticalSeekBar outputVolume = ViewBindings.findChildViewById(rootView, id);
      if (outputVolume == null) {
        break missingId;
      }

      id = R.id.qiehuan;
      TextView qiehuan = ViewBindings.findChildViewById(rootView, id);
      if (qiehuan == null) {
        break missingId;
      }

      id = R.id.remove_bg;
      ImageView removeBg = ViewBindings.findChildViewById(rootView, id);
      if (removeBg == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // rl_top is fetched without setting id or checking for null, so its absence never fails
      // binding; id still holds R.id.remove_icon, which has no effect because no break follows.
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rl_top);

      id = R.id.sp_iv;
      ShapeImageView spIv = ViewBindings.findChildViewById(rootView, id);
      if (spIv == null) {
        break missingId;
      }

      id = R.id.sp_ll;
      LinearLayout spLl = ViewBindings.findChildViewById(rootView, id);
      if (spLl == null) {
        break missingId;
      }

      id = R.id.tv_index;
      ShapeTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // Optional lookup with the same pattern as rlTop: no id update and no null check.
      TextView tvInputName = ViewBindings.findChildViewById(rootView, R.id.tv_input_name);

      id = R.id.tv_my_music;
      TextView tvMyMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMusic == null) {
        break missingId;
      }

      id = R.id.tv_output;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      // Optional lookup with the same pattern as rlTop; a missing tv_output_name leaves the field
      // null.
      TextView tvOutputName = ViewBindings.findChildViewById(rootView, R.id.tv_output_name);

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all twenty-four required lookups returned views; the three optional ones
      // are passed through as found, possibly null.
      return new ActivityNewEffectorBinding(rootView, customBack, customEdit, customFragment,
          customRecycle, customReset, customSave, customUpload, customVolume, eqRemoveBar,
          inputVolume, llInput, llOutput, llTitle, outputVolume, qiehuan, removeBg, removeIcon,
          rlTop, spIv, spLl, tvIndex, tvInput, tvInputName, tvMyMusic, tvOutput, tvOutputName,
          tvTitleName);
    }
    // Turns the numeric ID into its package:type/name resource string, so the message names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled object, and
    // the exception propagates out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
