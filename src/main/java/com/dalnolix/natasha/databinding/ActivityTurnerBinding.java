/*
 * Gives typed access to the views of the activity_turner layout, whose root must be a
 * LinearLayout. Both inflate methods build the tree from R.layout.activity_turner and hand it to
 * bind, which looks up thirty-two child views by id in a fixed order. The first lookup that finds
 * nothing ends the search and becomes a NullPointerException naming that id. A binding is
 * therefore only constructed when every field can be filled with a view from the tree that getRoot
 * returns. The class keeps no state beyond these final references.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.DashboardView;
import com.dalnolix.natasha.view.DhImageView;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.SwitchButton;
import com.dalnolix.natasha.view.TiltView;

@SuppressWarnings("ALL")
public final class ActivityTurnerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the exact view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aleft1;

  @NonNull
  public final TextView aleft2;

  @NonNull
  public final TextView aleft3;

  @NonNull
  public final TextView aleft4;

  @NonNull
  public final TiltView bgImage;

  @NonNull
  public final DashboardView dashboardView;

  @NonNull
  public final DhImageView dbImageview;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSsbg;

  @NonNull
  public final LinearLayout l3ButtonLayout;

  @NonNull
  public final LinearLayout l4ButtonLayout;

  @NonNull
  public final TextView left1;

  @NonNull
  public final TextView left2;

  @NonNull
  public final TextView left3;

  @NonNull
  public final LinearLayout llGuitar;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTopSwitch;

  @NonNull
  public final LinearLayout r3ButtonLayout;

  @NonNull
  public final TextView right1;

  @NonNull
  public final TextView right2;

  @NonNull
  public final TextView right3;

  @NonNull
  public final TextView sccView;

  @NonNull
  public final TextView sinfoView;

  @NonNull
  public final TextView sjView;

  @NonNull
  public final TextView snumberView;

  @NonNull
  public final TextView stypeView;

  @NonNull
  public final SwitchButton swVibrationPage;

  @NonNull
  public final ImageView switchClose;

  @NonNull
  public final ImageView switchOpen;

  @NonNull
  public final HeaderViewBgWhiteBack turAView;

  @NonNull
  public final TextView tvGuitar;

  @NonNull
  public final ImageView wmImageview;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument; the constructor itself checks nothing and only stores the references.
   */
  private ActivityTurnerBinding(@NonNull LinearLayout rootView, @NonNull TextView aleft1,
      @NonNull TextView aleft2, @NonNull TextView aleft3, @NonNull TextView aleft4,
      @NonNull TiltView bgImage, @NonNull DashboardView dashboardView,
      @NonNull DhImageView dbImageview, @NonNull ImageView ivBg, @NonNull ImageView ivSsbg,
      @NonNull LinearLayout l3ButtonLayout, @NonNull LinearLayout l4ButtonLayout,
      @NonNull TextView left1, @NonNull TextView left2, @NonNull TextView left3,
      @NonNull LinearLayout llGuitar, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llTopSwitch, @NonNull LinearLayout r3ButtonLayout,
      @NonNull TextView right1, @NonNull TextView right2, @NonNull TextView right3,
      @NonNull TextView sccView, @NonNull TextView sinfoView, @NonNull TextView sjView,
      @NonNull TextView snumberView, @NonNull TextView stypeView,
      @NonNull SwitchButton swVibrationPage, @NonNull ImageView switchClose,
      @NonNull ImageView switchOpen, @NonNull HeaderViewBgWhiteBack turAView,
      @NonNull TextView tvGuitar, @NonNull ImageView wmImageview) {
    this.rootView = rootView;
    this.aleft1 = aleft1;
    this.aleft2 = aleft2;
    this.aleft3 = aleft3;
    this.aleft4 = aleft4;
    this.bgImage = bgImage;
    this.dashboardView = dashboardView;
    this.dbImageview = dbImageview;
    this.ivBg = ivBg;
    this.ivSsbg = ivSsbg;
    this.l3ButtonLayout = l3ButtonLayout;
    this.l4ButtonLayout = l4ButtonLayout;
    this.left1 = left1;
    this.left2 = left2;
    this.left3 = left3;
    this.llGuitar = llGuitar;
    this.llSwitch = llSwitch;
    this.llTopSwitch = llTopSwitch;
    this.r3ButtonLayout = r3ButtonLayout;
    this.right1 = right1;
    this.right2 = right2;
    this.right3 = right3;
    this.sccView = sccView;
    this.sinfoView = sinfoView;
    this.sjView = sjView;
    this.snumberView = snumberView;
    this.stypeView = stypeView;
    this.swVibrationPage = swVibrationPage;
    this.switchClose = switchClose;
    this.switchOpen = switchOpen;
    this.turAView = turAView;
    this.tvGuitar = tvGuitar;
    this.wmImageview = wmImageview;
  }

  /**
   * Returns the stored root on every call; nothing here creates views, so the fields and the root
   * always belong to one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityTurnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attaching off, and the root is added by hand afterwards when
   * attachToParent is true; parent still lets the inflater build layout params for the root. If
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityTurnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root rather than parent, which is the view
    // bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_turner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so the root's own id never counts as a match
   * for any of the lookups.
   */
  @NonNull
  public static ActivityTurnerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Assigning id before each call, not after, is what makes it name the failing lookup; with
      // two views missing, only the earlier one in this sequence is reported.
      id = R.id.aleft_1;
      TextView aleft1 = ViewBindings.findChildViewById(rootView, id);
      if (aleft1 == null) {
        break missingId;
      }

      id = R.id.aleft_2;
      TextView aleft2 = ViewBindings.findChildViewById(rootView, id);
      if (aleft2 == null) {
        break missingId;
      }

      id = R.id.aleft_3;
      TextView aleft3 = ViewBindings.findChildViewById(rootView, id);
      if (aleft3 == null) {
        break missingId;
      }

      id = R.id.aleft_4;
      TextView aleft4 = ViewBindings.findChildViewById(rootView, id);
      if (aleft4 == null) {
        break missingId;
      }

      id = R.id.bg_image;
      // findChildViewById is generic, so the result is cast to TiltView at this assignment; a view
      // under bg_image of another class throws ClassCastException here instead of producing the
      // missing-view error.
      TiltView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.dashboard_view;
      DashboardView dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.db_imageview;
      DhImageView dbImageview = ViewBindings.findChildViewById(rootView, id);
      if (dbImageview == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_ssbg;
      ImageView ivSsbg = ViewBindings.findChildViewById(rootView, id);
      if (ivSsbg == null) {
        break missingId;
      }

      // The checks run sorted by id name, and an underscore sorts before a lowercase letter, so
      // l_3_button_layout and l_4_button_layout come before left_1; if both l_4_button_layout and
      // left_2 were absent, the error would name l_4_button_layout.
      id = R.id.l_3_button_layout;
      LinearLayout l3ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (l3ButtonLayout == null) {
        break missingId;
      }

      id = R.id.l_4_button_layout;
      LinearLayout l4ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (l4ButtonLayout == null) {
        break missingId;
      }

      id = R.id.left_1;
      TextView left1 = ViewBindings.findChildViewById(rootView, id);
      if (left1 == null) {
        break missingId;
      }

      id = R.id.left_2;
      TextView left2 = ViewBindings.findChildViewById(rootView, id);
      if (left2 == null) {
        break missingId;
      }

      id = R.id.left_3;
      TextView left3 = ViewBindings.findChildViewById(rootView, id);
      if (left3 == null) {
        break missingId;
      }

      id = R.id.ll_guitar;
      LinearLayout llGuitar = ViewBindings.findChildViewById(rootView, id);
      if (llGuitar == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_top_switch;
      LinearLayout llTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llTopSwitch == null) {
        break missingId;
      }

      id = R.id.r_3_button_layout;
      LinearLayout r3ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (r3ButtonLayout == null) {
        break missingId;
      }

      id = R.id.right_1;
      TextView right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right_2;
      TextView right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right_3;
      TextView right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.scc_view;
      TextView sccView = ViewBindings.findChildViewById(rootView, id);
      if (sccView == null) {
        break missingId;
      }

      id = R.id.sinfo_view;
      TextView sinfoView = ViewBindings.findChildViewById(rootView, id);
      if (sinfoView == null) {
        break missingId;
      }

      id = R.id.sj_view;
      TextView sjView = ViewBindings.findChildViewById(rootView, id);
      if (sjView == null) {
        break missingId;
      }

      id = R.id.snumber_view;
      TextView snumberView = ViewBindings.findChildViewById(rootView, id);
      if (snumberView == null) {
        break missingId;
      }

      id = R.id.stype_view;
      TextView stypeView = ViewBindings.findChildViewById(rootView, id);
      if (stypeView == null) {
        break missingId;
      }

      id = R.id.sw_vibration_page;
      // As with bgImage, SwitchButton, DashboardView, DhImageView and HeaderViewBgWhiteBack are
      // project view classes, so each such assignment also depends on the found view's real class
      // matching.
      SwitchButton swVibrationPage = ViewBindings.findChildViewById(rootView, id);
      if (swVibrationPage == null) {
        break missingId;
      }

      id = R.id.switch_close;
      ImageView switchClose = ViewBindings.findChildViewById(rootView, id);
      if (switchClose == null) {
        break missingId;
      }

      id = R.id.switch_open;
      ImageView switchOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchOpen == null) {
        break missingId;
      }

      id = R.id.tur_a_view;
      HeaderViewBgWhiteBack turAView = ViewBindings.findChildViewById(rootView, id);
      if (turAView == null) {
        break missingId;
      }

      id = R.id.tv_guitar;
      TextView tvGuitar = ViewBindings.findChildViewById(rootView, id);
      if (tvGuitar == null) {
        break missingId;
      }

      // Reaching the return after this check means all thirty-two lookups succeeded, so no
      // constructor argument is null.
      id = R.id.wm_imageview;
      ImageView wmImageview = ViewBindings.findChildViewById(rootView, id);
      if (wmImageview == null) {
        break missingId;
      }

      // A root that is a ViewGroup of another kind passes every lookup and then fails at this cast
      // with ClassCastException.
      return new ActivityTurnerBinding((LinearLayout) rootView, aleft1, aleft2, aleft3, aleft4,
          bgImage, dashboardView, dbImageview, ivBg, ivSsbg, l3ButtonLayout, l4ButtonLayout, left1,
          left2, left3, llGuitar, llSwitch, llTopSwitch, r3ButtonLayout, right1, right2, right3,
          sccView, sinfoView, sjView, snumberView, stypeView, swVibrationPage, switchClose,
          switchOpen, turAView, tvGuitar, wmImageview);
    }
    // Reached only through a break; getResourceName converts the numeric id into its
    // package:type/entry name so the message is readable, and can itself throw
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means callers are not forced to handle it, and no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
