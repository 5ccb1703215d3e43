/*
 * Binds the layout R.layout.activity_personal, a NestedScrollView root holding 28 required child
 * views, to typed final fields so callers reach each view without their own lookups. Either
 * inflate method inflates that layout and passes the root to bind, or a caller runs bind on a root
 * it already has. bind finds every child id in a fixed order and passes them to the private
 * constructor only when all are present. The first id that is absent stops the process with a
 * NullPointerException naming that id.
 */
package com.dalnolix.natasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed NestedScrollView because bind casts the root it is given to
   * that class, so a root of any other type fails there with a ClassCastException after all
   * children were found.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final HeaderViewBgWhiteBack headView;

  @NonNull
  public final CircleImageView ivCheckHeader;

  @NonNull
  public final ImageView ivFamale;

  @NonNull
  public final ImageView ivLuange;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llCheckLanguage;

  @NonNull
  public final RelativeLayout rlCancellation;

  @NonNull
  public final RelativeLayout rlCheckBirth;

  @NonNull
  public final RelativeLayout rlCheckEducation;

  @NonNull
  public final RelativeLayout rlCheckProfession;

  @NonNull
  public final RelativeLayout rlFemale;

  @NonNull
  public final RelativeLayout rlFixNick;

  @NonNull
  public final RelativeLayout rlLan;

  @NonNull
  public final RelativeLayout rlMale;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlTel;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvCheckBirth;

  /**
   * Typed ImageView to match the type bind requests for tv_check_country, so only ImageView
   * methods are available through this field.
   */
  @NonNull
  public final ImageView tvCheckCountry;

  @NonNull
  public final TextView tvCheckEducation;

  @NonNull
  public final TextView tvCheckProfession;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvDoubleId;

  @NonNull
  public final TextView tvFixNick;

  @NonNull
  public final TextView tvLanguge;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  private ActivityPersonalBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLoginOut,
      @NonNull HeaderViewBgWhiteBack headView, @NonNull CircleImageView ivCheckHeader,
      @NonNull ImageView ivFamale, @NonNull ImageView ivLuange, @NonNull ImageView ivMale,
      @NonNull LinearLayout llCheckLanguage, @NonNull RelativeLayout rlCancellation,
      @NonNull RelativeLayout rlCheckBirth, @NonNull RelativeLayout rlCheckEducation,
      @NonNull RelativeLayout rlCheckProfession, @NonNull RelativeLayout rlFemale,
      @NonNull RelativeLayout rlFixNick, @NonNull RelativeLayout rlLan, @NonNull RelativeLayout rlMale,
      @NonNull RelativeLayout rlPwd, @NonNull RelativeLayout rlTel, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvCheckBirth, @NonNull ImageView tvCheckCountry,
      @NonNull TextView tvCheckEducation, @NonNull TextView tvCheckProfession,
      @NonNull TextView tvCountryName, @NonNull TextView tvDoubleId, @NonNull TextView tvFixNick,
      @NonNull TextView tvLanguge, @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.headView = headView;
    this.ivCheckHeader = ivCheckHeader;
    this.ivFamale = ivFamale;
    this.ivLuange = ivLuange;
    this.ivMale = ivMale;
    this.llCheckLanguage = llCheckLanguage;
    this.rlCancellation = rlCancellation;
    this.rlCheckBirth = rlCheckBirth;
    this.rlCheckEducation = rlCheckEducation;
    this.rlCheckProfession = rlCheckProfession;
    this.rlFemale = rlFemale;
    this.rlFixNick = rlFixNick;
    this.rlLan = rlLan;
    this.rlMale = rlMale;
    this.rlPwd = rlPwd;
    this.rlTel = rlTel;
    this.tvChangeMobile = tvChangeMobile;
    this.tvCheckBirth = tvCheckBirth;
    this.tvCheckCountry = tvCheckCountry;
    this.tvCheckEducation = tvCheckEducation;
    this.tvCheckProfession = tvCheckProfession;
    this.tvCountryName = tvCountryName;
    this.tvDoubleId = tvDoubleId;
    this.tvFixNick = tvFixNick;
    this.tvLanguge = tvLanguge;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes have no container to resolve against, and
   * the root is left unattached, so the caller has to place getRoot() itself.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from parent while
   * attaching stays under this method's control. When attachToParent is true, addView is called on
   * parent, so parent must then be non-null.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so it stays inside parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the views below rootView
   * rather than rootView itself. Because the checks run in field order, only the first absent view
   * is reported even when several are missing.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, while success
    // returns from inside the block; code after the block runs only on failure.
    missingId: {
      // Worked case: if btn_login_out, head_view and iv_check_header exist but iv_famale does not,
      // the fourth lookup returns null with id set to R.id.iv_famale, and the error names
      // iv_famale even if tv_sex is also absent.
      id = R.id.btn_login_out;
      Button btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeaderViewBgWhiteBack headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_check_header;
      CircleImageView ivCheckHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckHeader == null) {
        break missingId;
      }

      id = R.id.iv_famale;
      ImageView ivFamale = ViewBindings.findChildViewById(rootView, id);
      if (ivFamale == null) {
        break missingId;
      }

      id = R.id.iv_luange;
      ImageView ivLuange = ViewBindings.findChildViewById(rootView, id);
      if (ivLuange == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ll_check_language;
      LinearLayout llCheckLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llCheckLanguage == null) {
        break missingId;
      }

      id = R.id.rl_cancellation;
      RelativeLayout rlCancellation = ViewBindings.findChildViewById(rootView, id);
      if (rlCancellation == null) {
        break missingId;
      }

      id = R.id.rl_check_birth;
      RelativeLayout rlCheckBirth = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckBirth == null) {
        break missingId;
      }

      id = R.id.rl_check_education;
      RelativeLayout rlCheckEducation = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckEducation == null) {
        break missingId;
      }

      id = R.id.rl_check_profession;
      RelativeLayout rlCheckProfession = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckProfession == null) {
        break missingId;
      }

      id = R.id.rl_female;
      RelativeLayout rlFemale = ViewBindings.findChildViewById(rootView, id);
      if (rlFemale == null) {
        break missingId;
      }

      id = R.id.rl_fix_nick;
      RelativeLayout rlFixNick = ViewBindings.findChildViewById(rootView, id);
      if (rlFixNick == null) {
        break missingId;
      }

      id = R.id.rl_lan;
      RelativeLayout rlLan = ViewBindings.findChildViewById(rootView, id);
      if (rlLan == null) {
        break missingId;
      }

      id = R.id.rl_male;
      RelativeLayout rlMale = ViewBindings.findChildViewById(rootView, id);
      if (rlMale == null) {
        break missingId;
      }

      id = R.id.rl_pwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rl_tel;
      RelativeLayout rlTel = ViewBindings.findChildViewById(rootView, id);
      if (rlTel == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_check_birth;
      TextView tvCheckBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBirth == null) {
        break missingId;
      }

      id = R.id.tv_check_country;
      // The found view is cast to the declared type at this assignment, so a tv_check_country view
      // of another class fails with a ClassCastException here rather than with the missing-view
      // message.
      ImageView tvCheckCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCountry == null) {
        break missingId;
      }

      id = R.id.tv_check_education;
      TextView tvCheckEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckEducation == null) {
        break missingId;
      }

      id = R.id.tv_check_profession;
      TextView tvCheckProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckProfession == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_double_id;
      TextView tvDoubleId = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleId == null) {
        break missingId;
      }

      id = R.id.tv_fix_nick;
      TextView tvFixNick = ViewBindings.findChildViewById(rootView, id);
      if (tvFixNick == null) {
        break missingId;
      }

      id = R.id.tv_languge;
      TextView tvLanguge = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguge == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the cast to NestedScrollView is the only check
      // on the root's own type.
      return new ActivityPersonalBinding((NestedScrollView) rootView, btnLoginOut, headView,
          ivCheckHeader, ivFamale, ivLuange, ivMale, llCheckLanguage, rlCancellation, rlCheckBirth,
          rlCheckEducation, rlCheckProfession, rlFemale, rlFixNick, rlLan, rlMale, rlPwd, rlTel,
          tvChangeMobile, tvCheckBirth, tvCheckCountry, tvCheckEducation, tvCheckProfession,
          tvCountryName, tvDoubleId, tvFixNick, tvLanguge, tvPhone, tvSex);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/iv_famale.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
