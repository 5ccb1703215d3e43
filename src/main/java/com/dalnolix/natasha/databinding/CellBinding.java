/*
 * Gives typed access to the cell layout, a LinearLayout holding textView1 and textView2. inflate
 * creates it and calls bind; bind casts the root, finds both TextViews by id and either returns a
 * binding or throws a NullPointerException naming the missing id.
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

public final class CellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, stored twice: ll and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private CellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.ll = ll;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // first.
      LinearLayout ll = (LinearLayout) rootView;

      // Lookups stop at the first miss: if both TextViews are absent, only textView1 is named.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new CellBinding((LinearLayout) rootView, ll, textView1, textView2);
    }
    // id still holds the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
