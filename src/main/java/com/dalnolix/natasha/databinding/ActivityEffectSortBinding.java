/*
 * Gives typed access to the header and the list of the activity_effect_sort layout. inflate
 * creates the layout and passes its root to bind. bind looks up both children by id and builds an
 * instance only when both exist; otherwise it throws with the missing view's resource name.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityEffectSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack effectSortHeader;

  @NonNull
  public final RecyclerView rvEffectsSort;

  private ActivityEffectSortBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack effectSortHeader, @NonNull RecyclerView rvEffectsSort) {
    this.rootView = rootView;
    this.effectSortHeader = effectSortHeader;
    this.rvEffectsSort = rvEffectsSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. Attaching, when asked for, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_effect_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.effect_sort_header;
      HeaderViewBgWhiteBack effectSortHeader = ViewBindings.findChildViewById(rootView, id);
      if (effectSortHeader == null) {
        break missingId;
      }

      // Checked second, so if both children are missing the error names effect_sort_header.
      id = R.id.rv_effects_sort;
      RecyclerView rvEffectsSort = ViewBindings.findChildViewById(rootView, id);
      if (rvEffectsSort == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new ActivityEffectSortBinding((LinearLayout) rootView, effectSortHeader,
          rvEffectsSort);
    }
    // Runs only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
