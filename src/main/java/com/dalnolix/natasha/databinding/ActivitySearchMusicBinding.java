/*
 * Binds the activity_search_music layout to its LinearLayout root and four children: a
 * HeaderViewBgWhiteBack, two RecyclerViews and an EditText. Callers get an instance from either
 * inflate overload, which inflates and then delegates to bind, or from bind on an existing root.
 * bind resolves the children in declaration order and either returns an immutable instance holding
 * all four or throws naming the first missing id.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivitySearchMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBgWhiteBack headLoopView;

  @NonNull
  public final RecyclerView rlMusic;

  @NonNull
  public final RecyclerView rlPerson;

  @NonNull
  public final EditText tvSearchContent;

  private ActivitySearchMusicBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBgWhiteBack headLoopView, @NonNull RecyclerView rlMusic,
      @NonNull RecyclerView rlPerson, @NonNull EditText tvSearchContent) {
    this.rootView = rootView;
    this.headLoopView = headLoopView;
    this.rlMusic = rlMusic;
    this.rlPerson = rlPerson;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving it to the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent; bind
    // below depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_search_music, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMusicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_loop_view;
      HeaderViewBgWhiteBack headLoopView = ViewBindings.findChildViewById(rootView, id);
      if (headLoopView == null) {
        break missingId;
      }

      // The two RecyclerViews are separate lookups by distinct ids, rl_music and rl_person, so
      // each field holds its own list view.
      id = R.id.rl_music;
      RecyclerView rlMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlMusic == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RecyclerView rlPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      EditText tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast after all four lookups
      // have succeeded.
      return new ActivitySearchMusicBinding((LinearLayout) rootView, headLoopView, rlMusic,
          rlPerson, tvSearchContent);
    }
    // id is the value set just before the failed lookup, for example rl_person when only that view
    // is absent, and getResourceName expands it to package:id/rl_person.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
