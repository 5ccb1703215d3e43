/*
 * Binds the activity_custom_midi layout, rooted at a LinearLayout, to twelve typed views: two
 * ImageViews, four RadioButtons, five RecyclerViews and a ShapeTextView. inflate builds the tree
 * from the layout and hands it to bind. bind resolves every id in a fixed order and constructs the
 * binding only when all twelve exist. Otherwise it reports the name of the first absent id in a
 * NullPointerException.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;

/**
 * 自定义MIDI
 */
public final class ActivityCustomMidiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor. Because bind rejects missing ids,
   * each one is non-null for the life of the binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadioButton rb24;

  @NonNull
  public final RadioButton rb34;

  @NonNull
  public final RadioButton rb44;

  @NonNull
  public final RadioButton rb68;

  /**
   * rv1 to rv4 come from the ids rv_1 to rv_4. Field names drop the underscore that the resource
   * names keep; for example, rb_24 becomes rb24.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final RecyclerView rvDrumList;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Only bind calls this, after checking each argument. The constructor does no checks of its own
   * and copies the references as given.
   */
  private ActivityCustomMidiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull RadioButton rb24, @NonNull RadioButton rb34,
      @NonNull RadioButton rb44, @NonNull RadioButton rb68, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull RecyclerView rv3, @NonNull RecyclerView rv4,
      @NonNull RecyclerView rvDrumList, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rb24 = rb24;
    this.rb34 = rb34;
    this.rb44 = rb44;
    this.rb68 = rb68;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.rvDrumList = rvDrumList;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMidiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomMidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent without adding the root. The addView below then honours
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_midi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomMidiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any lookup that returns null breaks out of this labeled block, with id still set to that
    // view's id, so one shared throw serves every view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rb_24;
      RadioButton rb24 = ViewBindings.findChildViewById(rootView, id);
      if (rb24 == null) {
        break missingId;
      }

      id = R.id.rb_34;
      RadioButton rb34 = ViewBindings.findChildViewById(rootView, id);
      if (rb34 == null) {
        break missingId;
      }

      id = R.id.rb_44;
      RadioButton rb44 = ViewBindings.findChildViewById(rootView, id);
      if (rb44 == null) {
        break missingId;
      }

      id = R.id.rb_68;
      RadioButton rb68 = ViewBindings.findChildViewById(rootView, id);
      if (rb68 == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv_4;
      RecyclerView rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.rv_drum_list;
      RecyclerView rvDrumList = ViewBindings.findChildViewById(rootView, id);
      if (rvDrumList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type throws
      // ClassCastException.
      return new ActivityCustomMidiBinding((LinearLayout) rootView, ivBack, ivClear, rb24, rb34,
          rb44, rb68, rv1, rv2, rv3, rv4, rvDrumList, tvSave);
    }
    // If both rv_3 and tv_save are absent, only rv_3 is reported: it is looked up first, and its
    // failure stops the remaining checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
