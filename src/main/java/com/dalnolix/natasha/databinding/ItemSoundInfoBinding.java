/*
 * Inflates or wraps the item_sound_info layout and hands back typed references to its root
 * LinearLayout and seven child views. Both inflate overloads end in bind, which resolves every
 * child by id before the private constructor runs, so a built instance never holds a null view. A
 * tree lacking any of those ids fails with a NullPointerException that names the first absent id,
 * rather than yielding a partly filled binding.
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

import com.dalnolix.natasha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSoundInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivTeacherHeader;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRightPlay;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvPlayAccount;

  @NonNull
  public final TextView tvSinger;

  /**
   * Private, so instances come only from bind, after every argument has already been checked
   * non-null.
   */
  private ItemSoundInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivTeacherHeader, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llRightPlay, @NonNull TextView tvArtist, @NonNull TextView tvMusicName,
      @NonNull TextView tvPlayAccount, @NonNull TextView tvSinger) {
    this.rootView = rootView;
    this.ivTeacherHeader = ivTeacherHeader;
    this.llHeader = llHeader;
    this.llRightPlay = llRightPlay;
    this.tvArtist = tvArtist;
    this.tvMusicName = tvMusicName;
    this.tvPlayAccount = tvPlayAccount;
    this.tvSinger = tvSinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, so the root's layout_
   * attributes are dropped and the caller must attach the view itself, for example through
   * setContentView or addView.
   */
  @NonNull
  public static ItemSoundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies LayoutParams, and
    // inflate then returns the layout root rather than the parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_sound_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a tree shaped like item_sound_info, because it is cast to
   * LinearLayout and any other root type throws ClassCastException.
   */
  @NonNull
  public static ItemSoundInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, break out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the message names the
      // earliest one: with both tv_artist and tv_singer absent it reports tv_artist.
      id = R.id.iv_teacher_header;
      CircleImageView ivTeacherHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHeader == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_right_play;
      LinearLayout llRightPlay = ViewBindings.findChildViewById(rootView, id);
      if (llRightPlay == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_play_account;
      TextView tvPlayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAccount == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      return new ItemSoundInfoBinding((LinearLayout) rootView, ivTeacherHeader, llHeader,
          llRightPlay, tvArtist, tvMusicName, tvPlayAccount, tvSinger);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
