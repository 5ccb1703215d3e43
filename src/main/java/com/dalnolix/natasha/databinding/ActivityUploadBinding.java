/*
 * Gives typed access to four child views of the activity_upload layout, a button, two EditText
 * fields and a TextView, under a LinearLayout root. inflate hands the new tree to bind, which
 * fills the private constructor only when all four ids are found and otherwise throws a
 * NullPointerException naming the first missing one.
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

@SuppressWarnings("ALL")
public final class ActivityUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etAuthorName;

  @NonNull
  public final EditText etMusicName;

  @NonNull
  public final TextView tvGears;

  private ActivityUploadBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull EditText etAuthorName, @NonNull EditText etMusicName, @NonNull TextView tvGears) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.etAuthorName = etAuthorName;
    this.etMusicName = etMusicName;
    this.tvGears = tvGears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; the root is added to parent afterwards only if
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // btn_upload is checked first, so a layout lacking both btn_upload and tv_gears reports
      // btn_upload.
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.et_author_name;
      EditText etAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorName == null) {
        break missingId;
      }

      id = R.id.et_music_name;
      EditText etMusicName = ViewBindings.findChildViewById(rootView, id);
      if (etMusicName == null) {
        break missingId;
      }

      id = R.id.tv_gears;
      TextView tvGears = ViewBindings.findChildViewById(rootView, id);
      if (tvGears == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; any other class throws ClassCastException here after
      // all lookups pass.
      return new ActivityUploadBinding((LinearLayout) rootView, btnUpload, etAuthorName,
          etMusicName, tvGears);
    }
    // The numeric id is converted to its resource name only on failure, so successful binds never
    // touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
