/*
 * Holds typed references to the root LinearLayout of the activity_new_personal layout and to forty
 * of its descendant views, so callers reach each one through a field instead of looking it up
 * again. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * every required ID under that root in a fixed order and stops at the first one it cannot find. If
 * every lookup succeeds, it builds the holder through the private constructor; otherwise it throws
 * NullPointerException naming the missing resource. All fields are final and set once, so a
 * binding always describes the one tree it was built from.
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
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private; inflate also ends in bind.
 */
public final class ActivityNewPersonalBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of nine TextViews, G0Pro1 to G0Pro9, each taken from the layout ID of the same name;
   * bind fails unless all nine are present.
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

  /**
   * Five views share the bluth prefix: three ImageViews (bluthClose, bluthImg, bluthReset) and two
   * TextViews (bluthName, bluthVersion).
   */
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

  @NonNull
  public final RelativeLayout connectionBlue;

  @NonNull
  public final RelativeLayout defaultBlue;

  /**
   * Declared with the project's own HeaderViewBgWhiteBack type, so the view at head_drum_view must
   * be an instance of that class.
   */
  @NonNull
  public final HeaderViewBgWhiteBack headDrumView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Uses CircleImageView from the de.hdodenhof library rather than a platform ImageView.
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

  @NonNull
  public final RelativeLayout llCheckLanguage;

  @NonNull
  public final LinearLayout llG0pro;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Typed as ImageView even though the neighbouring ll-prefixed fields are LinearLayout or
   * RelativeLayout; the lookup in bind uses the same type.
   */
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
   * An ImageView, unlike the RelativeLayout in rlTutorial just above.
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

  private ActivityNewPersonalBinding(@NonNull LinearLayout rootView, @NonNull TextView G0Pro1,
      @NonNull TextView G0Pro2, @NonNull TextView G0Pro3, @NonNull TextView G0Pro4,
      @NonNull TextView G0Pro5, @NonNull TextView G0Pro6, @NonNull TextView G0Pro7,
      @NonNull TextView G0Pro8, @NonNull TextView G0Pro9, @NonNull ImageView bluthClose,
      @NonNull ImageView bluthImg, @NonNull TextView bluthName, @NonNull ImageView bluthReset,
      @NonNull TextView bluthVersion, @NonNull RelativeLayout connectionBlue,
      @NonNull RelativeLayout defaultBlue, @NonNull HeaderViewBgWhiteBack headDrumView,
      @NonNull ImageView imageView2, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBluth,
      @NonNull ImageView ivLuange, @NonNull ImageView ivQy, @NonNull ImageView ivSetting,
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
    this.headDrumView = headDrumView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The outermost view of the tree, either produced by inflate or received by bind.
    return rootView;
  }

  @NonNull
  public static ActivityNewPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. By LayoutInflater's rules, the root element's
    // layout_ attributes therefore get no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and, when asked, adds the root by hand afterwards.
    // The parent still lets the inflater create matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_new_personal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the lookups run against the tree exactly as it was
    // inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityNewPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out of it, and id still holds the ID that failed.
    // The success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.G0Pro1;
      // findChildViewById searches under rootView and returns null when nothing matches. A view
      // that exists with the ID but is of another class instead fails the implicit cast at this
      // assignment.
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

      // Lookups continue in the same order as the fields. Only the first missing ID is ever
      // reported, even if several are absent.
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

      // connection_blue and default_blue are both required RelativeLayouts; both must exist in the
      // tree at bind time.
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

      // If head_drum_view is absent, the block exits here with id equal to R.id.head_drum_view,
      // and every later lookup is skipped.
      id = R.id.head_drum_view;
      HeaderViewBgWhiteBack headDrumView = ViewBindings.findChildViewById(rootView, id);
      if (headDrumView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The declared type decides the cast: the view at iv_avatar must be a CircleImageView.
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

      // ll_g0pro is bound as a LinearLayout, while rl_g0pro further down is a separate
      // RelativeLayout; both IDs must be present.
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

      // ll_msg is looked up as an ImageView, matching the field type.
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

      // Example: if rl_about is missing, id stays R.id.rl_about, the break skips the remaining
      // nine lookups, and the message names that resource.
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

      // rl_tutorial_img is a separate ID from rl_tutorial and is resolved independently.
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

      // textView3 and imageView2 keep the IDs exactly as spelled in the layout.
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

      // Last required lookup; reaching the return below means all forty children were found.
      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has passed, so a root
      // of another type fails with ClassCastException rather than the missing-ID message.
      return new ActivityNewPersonalBinding((LinearLayout) rootView, G0Pro1, G0Pro2, G0Pro3,
          G0Pro4, G0Pro5, G0Pro6, G0Pro7, G0Pro8, G0Pro9, bluthClose, bluthImg, bluthName,
          bluthReset, bluthVersion, connectionBlue, defaultBlue, headDrumView, imageView2, ivAvatar,
          ivBluth, ivLuange, ivQy, ivSetting, llCheckLanguage, llG0pro, llLogin, llMsg, llVersion,
          rlAbout, rlAfterSales, rlFeedback, rlG0pro, rlMessage, rlTutorial, rlTutorialImg,
          rlUsingData, textView3, tvLanguge, tvMsg, tvPwdLogin);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form, for example com.dalnolix.natasha:id/rl_about.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown whatever the missing view's type; the message joins the fixed
    // prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
