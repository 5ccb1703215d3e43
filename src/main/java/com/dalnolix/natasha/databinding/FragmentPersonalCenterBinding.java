/*
 * Gives typed, non-null references to the views of the fragment_personal_center layout, so callers
 * skip repeated id lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required child by id in a fixed order and
 * constructs the binding only when all of them are present. If any id is missing, bind throws
 * NullPointerException naming the first missing id, so a caller never gets a binding with a null
 * field. Once built, every field is final and points at a view inside the root's tree.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from inflate or bind, because the constructor is private; nothing is
 * reassigned after construction.
 */
public final class FragmentPersonalCenterBinding implements ViewBinding {
  /**
   * корень
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * G0Pro1 through G0Pro9 are nine separate required TextViews, each with its own id; bind checks
   * them one by one in numeric order, so the lowest-numbered absent one is reported.
   */
  @NonNull
  public final TextView G0Pro1;

  @NonNull
  public final TextView G0Pro2;

  @NonNull
  public final TextView G0Pro3;

  @NonNull
  public final TextView G0Pro4;

  @NonNull
  public final TextView G0Pro5;

  @NonNull
  public final TextView G0Pro6;

  @NonNull
  public final TextView G0Pro7;

  @NonNull
  public final TextView G0Pro8;

  @NonNull
  public final TextView G0Pro9;

  @NonNull
  public final ImageView bluthClose;

  @NonNull
  public final ImageView bluthImg;

  @NonNull
  public final TextView bluthName;

  @NonNull
  public final ImageView bluthReset;

  @NonNull
  public final TextView bluthVersion;

  /**
   * connectionBlue and defaultBlue must both be in the layout at bind time. The lookup tests only
   * that a view with the id exists, not whether it is visible.
   */
  @NonNull
  public final RelativeLayout connectionBlue;

  @NonNull
  public final RelativeLayout defaultBlue;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as the CircleImageView class from the circleimageview library; the view with id
   * iv_avatar must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBluth;

  @NonNull
  public final ImageView ivLuange;

  @NonNull
  public final ImageView ivQy;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Field types follow the class each view has in the layout, not the name prefix: llCheckLanguage
   * is a RelativeLayout and llMsg an ImageView. Changing a view's class in the layout means
   * changing its field type here too.
   */
  @NonNull
  public final RelativeLayout llCheckLanguage;

  @NonNull
  public final LinearLayout llG0pro;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final ImageView llMsg;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAfterSales;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlG0pro;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlTutorial;

  /**
   * Despite the rl prefix, this is an ImageView.
   */
  @NonNull
  public final ImageView rlTutorialImg;

  @NonNull
  public final RelativeLayout rlUsingData;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvLanguge;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPwdLogin;

  /**
   * Stores references only; callers must pass non-null views, which bind ensures by checking each
   * lookup first.
   */
  private FragmentPersonalCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView G0Pro1,
      @NonNull TextView G0Pro2, @NonNull TextView G0Pro3, @NonNull TextView G0Pro4,
      @NonNull TextView G0Pro5, @NonNull TextView G0Pro6, @NonNull TextView G0Pro7,
      @NonNull TextView G0Pro8, @NonNull TextView G0Pro9, @NonNull ImageView bluthClose,
      @NonNull ImageView bluthImg, @NonNull TextView bluthName, @NonNull ImageView bluthReset,
      @NonNull TextView bluthVersion, @NonNull RelativeLayout connectionBlue,
      @NonNull RelativeLayout defaultBlue, @NonNull ImageView imageView2,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBluth, @NonNull ImageView ivLuange,
      @NonNull ImageView ivQy, @NonNull ImageView ivSetting,
      @NonNull RelativeLayout llCheckLanguage, @NonNull LinearLayout llG0pro,
      @NonNull LinearLayout llLogin, @NonNull ImageView llMsg, @NonNull LinearLayout llVersion,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAfterSales,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlG0pro,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlTutorial,
      @NonNull ImageView rlTutorialImg, @NonNull RelativeLayout rlUsingData,
      @NonNull TextView textView3, @NonNull TextView tvLanguge, @NonNull TextView tvMsg,
      @NonNull TextView tvPwdLogin) {
    this.rootView = rootView;
    this.G0Pro1 = G0Pro1;
    this.G0Pro2 = G0Pro2;
    this.G0Pro3 = G0Pro3;
    this.G0Pro4 = G0Pro4;
    this.G0Pro5 = G0Pro5;
    this.G0Pro6 = G0Pro6;
    this.G0Pro7 = G0Pro7;
    this.G0Pro8 = G0Pro8;
    this.G0Pro9 = G0Pro9;
    this.bluthClose = bluthClose;
    this.bluthImg = bluthImg;
    this.bluthName = bluthName;
    this.bluthReset = bluthReset;
    this.bluthVersion = bluthVersion;
    this.connectionBlue = connectionBlue;
    this.defaultBlue = defaultBlue;
    this.imageView2 = imageView2;
    this.ivAvatar = ivAvatar;
    this.ivBluth = ivBluth;
    this.ivLuange = ivLuange;
    this.ivQy = ivQy;
    this.ivSetting = ivSetting;
    this.llCheckLanguage = llCheckLanguage;
    this.llG0pro = llG0pro;
    this.llLogin = llLogin;
    this.llMsg = llMsg;
    this.llVersion = llVersion;
    this.rlAbout = rlAbout;
    this.rlAfterSales = rlAfterSales;
    this.rlFeedback = rlFeedback;
    this.rlG0pro = rlG0pro;
    this.rlMessage = rlMessage;
    this.rlTutorial = rlTutorial;
    this.rlTutorialImg = rlTutorialImg;
    this.rlUsingData = rlUsingData;
    this.textView3 = textView3;
    this.tvLanguge = tvLanguge;
    this.tvMsg = tvMsg;
    this.tvPwdLogin = tvPwdLogin;
  }

  /**
   * Returns the same root on every call; all other fields are descendants found below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated tree is left detached.
   */
  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root; attaching, when asked
    // for, is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; its root must be a LinearLayout, or the cast on return
   * throws ClassCastException, and every listed id must exist below it.
   */
  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Any break jumps past the return to the lines that build the error, so they run only when a
    // lookup failed.
    missingId: {
      // G0Pro1 is checked first, so a tree missing every id reports G0Pro1 rather than any later
      // view.
      id = R.id.G0Pro1;
      TextView G0Pro1 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro1 == null) {
        break missingId;
      }

      id = R.id.G0Pro2;
      TextView G0Pro2 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro2 == null) {
        break missingId;
      }

      id = R.id.G0Pro3;
      TextView G0Pro3 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro3 == null) {
        break missingId;
      }

      id = R.id.G0Pro4;
      TextView G0Pro4 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro4 == null) {
        break missingId;
      }

      id = R.id.G0Pro5;
      TextView G0Pro5 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro5 == null) {
        break missingId;
      }

      id = R.id.G0Pro6;
      TextView G0Pro6 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro6 == null) {
        break missingId;
      }

      id = R.id.G0Pro7;
      TextView G0Pro7 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro7 == null) {
        break missingId;
      }

      id = R.id.G0Pro8;
      TextView G0Pro8 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro8 == null) {
        break missingId;
      }

      id = R.id.G0Pro9;
      TextView G0Pro9 = ViewBindings.findChildViewById(rootView, id);
      if (G0Pro9 == null) {
        break missingId;
      }

      id = R.id.bluth_close;
      ImageView bluthClose = ViewBindings.findChildViewById(rootView, id);
      if (bluthClose == null) {
        break missingId;
      }

      id = R.id.bluth_img;
      ImageView bluthImg = ViewBindings.findChildViewById(rootView, id);
      if (bluthImg == null) {
        break missingId;
      }

      id = R.id.bluth_name;
      TextView bluthName = ViewBindings.findChildViewById(rootView, id);
      if (bluthName == null) {
        break missingId;
      }

      id = R.id.bluth_reset;
      ImageView bluthReset = ViewBindings.findChildViewById(rootView, id);
      if (bluthReset == null) {
        break missingId;
      }

      id = R.id.bluth_version;
      TextView bluthVersion = ViewBindings.findChildViewById(rootView, id);
      if (bluthVersion == null) {
        break missingId;
      }

      id = R.id.connection_blue;
      RelativeLayout connectionBlue = ViewBindings.findChildViewById(rootView, id);
      if (connectionBlue == null) {
        break missingId;
      }

      id = R.id.default_blue;
      RelativeLayout defaultBlue = ViewBindings.findChildViewById(rootView, id);
      if (defaultBlue == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type check happens on this assignment: a
      // non-CircleImageView with this id throws ClassCastException here, not a
      // NullPointerException.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bluth;
      ImageView ivBluth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluth == null) {
        break missingId;
      }

      id = R.id.iv_luange;
      ImageView ivLuange = ViewBindings.findChildViewById(rootView, id);
      if (ivLuange == null) {
        break missingId;
      }

      id = R.id.iv_qy;
      ImageView ivQy = ViewBindings.findChildViewById(rootView, id);
      if (ivQy == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_check_language;
      RelativeLayout llCheckLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llCheckLanguage == null) {
        break missingId;
      }

      id = R.id.ll_g0pro;
      LinearLayout llG0pro = ViewBindings.findChildViewById(rootView, id);
      if (llG0pro == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      // Assigned to ImageView even though the field name starts with ll; the layout's ll_msg view
      // must be an ImageView or a subclass.
      id = R.id.ll_msg;
      ImageView llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_after_sales;
      RelativeLayout rlAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (rlAfterSales == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_g0pro;
      RelativeLayout rlG0pro = ViewBindings.findChildViewById(rootView, id);
      if (rlG0pro == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_tutorial;
      RelativeLayout rlTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorial == null) {
        break missingId;
      }

      id = R.id.rl_tutorial_img;
      ImageView rlTutorialImg = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorialImg == null) {
        break missingId;
      }

      id = R.id.rl_using_data;
      RelativeLayout rlUsingData = ViewBindings.findChildViewById(rootView, id);
      if (rlUsingData == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_languge;
      TextView tvLanguge = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguge == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null; the argument order must match the
      // constructor's parameter order, since many neighbouring parameters share a type and would
      // swap silently.
      return new FragmentPersonalCenterBinding((LinearLayout) rootView, G0Pro1, G0Pro2, G0Pro3,
          G0Pro4, G0Pro5, G0Pro6, G0Pro7, G0Pro8, G0Pro9, bluthClose, bluthImg, bluthName,
          bluthReset, bluthVersion, connectionBlue, defaultBlue, imageView2, ivAvatar, ivBluth,
          ivLuange, ivQy, ivSetting, llCheckLanguage, llG0pro, llLogin, llMsg, llVersion, rlAbout,
          rlAfterSales, rlFeedback, rlG0pro, rlMessage, rlTutorial, rlTutorialImg, rlUsingData,
          textView3, tvLanguge, tvMsg, tvPwdLogin);
    }
    // getResourceName turns the int id into a readable resource name. For example, if rl_feedback
    // is the first absent id, id still holds R.id.rl_feedback when the block exits, so that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so it names the failing id
    // rather than just reporting a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
