/*
 * Binds the views of the activity_effects layout, whose root is a RelativeLayout, to typed fields.
 * Inflating goes through bind, which resolves ten children by id in a fixed order. It calls the
 * private constructor only when all ten are present, so every field of an instance is non-null. A
 * missing child stops the lookup at the first gap and raises a NullPointerException carrying that
 * id's resource name.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.BottomPopupWindowView;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

public final class ActivityEffectsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other two bindings. bind casts
   * to this type, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BottomPopupWindowView is a project view class. The layout must put that class, or a subclass,
   * under bottom_popup, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BottomPopupWindowView bottomPopup;

  @NonNull
  public final HeaderViewBgWhiteBack effAView;

  @NonNull
  public final LinearLayout effectSpace;

  /**
   * A nested RelativeLayout, separate from the root. It is found by id like any other child and is
   * not the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout indicatorWrapper;

  @NonNull
  public final LinearLayout innerContent;

  @NonNull
  public final LinearLayout llEm;

  @NonNull
  public final RecyclerView rvBottomPic;

  @NonNull
  public final TextView switchStateText;

  @NonNull
  public final TextView tvEm;

  @NonNull
  public final TextView tvYd;

  /**
   * Stores the references without checks. Three parameters are LinearLayouts and three are
   * TextViews, so the argument order in bind must match this list exactly or fields would be
   * silently swapped.
   */
  private ActivityEffectsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomPopupWindowView bottomPopup, @NonNull HeaderViewBgWhiteBack effAView,
      @NonNull LinearLayout effectSpace, @NonNull RelativeLayout indicatorWrapper,
      @NonNull LinearLayout innerContent, @NonNull LinearLayout llEm,
      @NonNull RecyclerView rvBottomPic, @NonNull TextView switchStateText,
      @NonNull TextView tvEm, @NonNull TextView tvYd) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.effAView = effAView;
    this.effectSpace = effectSpace;
    this.indicatorWrapper = indicatorWrapper;
    this.innerContent = innerContent;
    this.llEm = llEm;
    this.rvBottomPic = rvBottomPic;
    this.switchStateText = switchStateText;
    this.tvEm = tvEm;
    this.tvYd = tvYd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id naming that view; only a full pass reaches the return
    // inside the block.
    missingId: {
      id = R.id.bottom_popup;
      BottomPopupWindowView bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.eff_a_view;
      HeaderViewBgWhiteBack effAView = ViewBindings.findChildViewById(rootView, id);
      if (effAView == null) {
        break missingId;
      }

      id = R.id.effect_space;
      LinearLayout effectSpace = ViewBindings.findChildViewById(rootView, id);
      if (effectSpace == null) {
        break missingId;
      }

      id = R.id.indicator_wrapper;
      RelativeLayout indicatorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWrapper == null) {
        break missingId;
      }

      id = R.id.inner_content;
      LinearLayout innerContent = ViewBindings.findChildViewById(rootView, id);
      if (innerContent == null) {
        break missingId;
      }

      id = R.id.ll_em;
      LinearLayout llEm = ViewBindings.findChildViewById(rootView, id);
      if (llEm == null) {
        break missingId;
      }

      id = R.id.rv_bottom_pic;
      RecyclerView rvBottomPic = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomPic == null) {
        break missingId;
      }

      id = R.id.switch_state_text;
      TextView switchStateText = ViewBindings.findChildViewById(rootView, id);
      if (switchStateText == null) {
        break missingId;
      }

      id = R.id.tv_em;
      TextView tvEm = ViewBindings.findChildViewById(rootView, id);
      if (tvEm == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all ten children were found.
      id = R.id.tv_yd;
      TextView tvYd = ViewBindings.findChildViewById(rootView, id);
      if (tvYd == null) {
        break missingId;
      }

      return new ActivityEffectsBinding((RelativeLayout) rootView, bottomPopup, effAView,
          effectSpace, indicatorWrapper, innerContent, llEm, rvBottomPic, switchStateText, tvEm,
          tvYd);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id. In
    // that case that exception is thrown instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
