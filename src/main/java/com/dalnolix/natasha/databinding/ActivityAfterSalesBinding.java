/*
 * Maps the after-sales layout's views to typed fields. inflate builds the layout without attaching
 * it first, then bind finds the four required children by id. bind either returns a complete
 * binding or throws, so no field is ever null on a returned instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalnolix.natasha.R;

/**
 * Binds the activity_after_sales layout: the booking link, the two service rows and the pager.
 */
public final class ActivityAfterSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLs;

  @NonNull
  public final RelativeLayout rlSh;

  @NonNull
  public final TextView tvFw;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so callers go through inflate or bind, which only build an instance once all four
   * views are found.
   */
  private ActivityAfterSalesBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlLs,
      @NonNull RelativeLayout rlSh, @NonNull TextView tvFw, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.rlLs = rlLs;
    this.rlSh = rlSh;
    this.tvFw = tvFw;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and nothing is attached.
   */
  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the returned root is
    // the layout root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_after_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first view that is absent; id then names it.
    missingId: {
      // Views are looked up in this fixed order. When several are absent, only the first is named,
      // so the order decides which missing view is reported.
      id = R.id.rl_ls;
      RelativeLayout rlLs = ViewBindings.findChildViewById(rootView, id);
      if (rlLs == null) {
        break missingId;
      }

      id = R.id.rl_sh;
      RelativeLayout rlSh = ViewBindings.findChildViewById(rootView, id);
      if (rlSh == null) {
        break missingId;
      }

      id = R.id.tv_fw;
      TextView tvFw = ViewBindings.findChildViewById(rootView, id);
      if (tvFw == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Typed as ViewPager. If the view with this id is of another class, the assignment throws
      // ClassCastException instead of returning null.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAfterSalesBinding((LinearLayout) rootView, rlLs, rlSh, tvFw, viewpager);
    }
    // For example, with tv_fw absent but rl_ls and rl_sh present, id holds R.id.tv_fw at the
    // break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
