/*
 * Binds a screen-header layout whose root is a Toolbar carrying image views, relative and linear
 * layouts, and text views for back, condition, connection, loop-setting and selection controls.
 * Callers get it from either inflate overload or from bind on an existing view. bind makes twenty
 * id lookups in a fixed order and gives up on the first one that returns null. The toolbar itself
 * is not looked up, because it is the root view. The resulting object exposes every child as a
 * final public field, so screens can toggle visibility or set text without further searches.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.natasha.R;

public final class ViewActivityHeadWhiteBackBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivAddLoop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCondition;

  @NonNull
  public final ImageView ivConnectionType;

  @NonNull
  public final ImageView ivSortBtn;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutCondition;

  @NonNull
  public final LinearLayout llBlueConnect;

  @NonNull
  public final LinearLayout llMoreOption;

  @NonNull
  public final LinearLayout llNoConnection;

  @NonNull
  public final LinearLayout llSelectState;

  @NonNull
  public final RelativeLayout rlLoopSetting;

  /**
   * Refers to the same Toolbar object as rootView. It is set from the root in bind, so getRoot()
   * and this field are interchangeable.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBlueName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConnectNo;

  @NonNull
  public final TextView tvConnectionName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, so every argument has passed a null check or is the root
   * itself.
   */
  private ViewActivityHeadWhiteBackBinding(@NonNull Toolbar rootView, @NonNull ImageView ivAddLoop,
      @NonNull ImageView ivBack, @NonNull ImageView ivCondition,
      @NonNull ImageView ivConnectionType, @NonNull ImageView ivSortBtn,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutCondition,
      @NonNull LinearLayout llBlueConnect, @NonNull LinearLayout llMoreOption,
      @NonNull LinearLayout llNoConnection, @NonNull LinearLayout llSelectState,
      @NonNull RelativeLayout rlLoopSetting, @NonNull Toolbar toolbar,
      @NonNull TextView tvBlueName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvConnectNo, @NonNull TextView tvConnectionName,
      @NonNull TextView tvLocationName, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddLoop = ivAddLoop;
    this.ivBack = ivBack;
    this.ivCondition = ivCondition;
    this.ivConnectionType = ivConnectionType;
    this.ivSortBtn = ivSortBtn;
    this.layoutBack = layoutBack;
    this.layoutCondition = layoutCondition;
    this.llBlueConnect = llBlueConnect;
    this.llMoreOption = llMoreOption;
    this.llNoConnection = llNoConnection;
    this.llSelectState = llSelectState;
    this.rlLoopSetting = rlLoopSetting;
    this.toolbar = toolbar;
    this.tvBlueName = tvBlueName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConnectNo = tvConnectNo;
    this.tvConnectionName = tvConnectionName;
    this.tvLocationName = tvLocationName;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityHeadWhiteBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which also means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityHeadWhiteBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the Toolbar root instead of the parent, so bind
    // receives the view it casts. Attaching is then done by hand. That path needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_activity_head_white_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityHeadWhiteBackBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // The order of the lookups decides which id is reported when several are absent. The first one
    // missing in this sequence wins, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_add_loop;
      ImageView ivAddLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLoop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_condition;
      ImageView ivCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition == null) {
        break missingId;
      }

      id = R.id.iv_connection_type;
      ImageView ivConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionType == null) {
        break missingId;
      }

      id = R.id.iv_sort_btn;
      ImageView ivSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBtn == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_condition;
      RelativeLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCondition == null) {
        break missingId;
      }

      id = R.id.ll_blue_connect;
      LinearLayout llBlueConnect = ViewBindings.findChildViewById(rootView, id);
      if (llBlueConnect == null) {
        break missingId;
      }

      id = R.id.ll_more_option;
      LinearLayout llMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOption == null) {
        break missingId;
      }

      id = R.id.ll_no_connection;
      LinearLayout llNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (llNoConnection == null) {
        break missingId;
      }

      id = R.id.ll_select_state;
      LinearLayout llSelectState = ViewBindings.findChildViewById(rootView, id);
      if (llSelectState == null) {
        break missingId;
      }

      id = R.id.rl_loop_setting;
      RelativeLayout rlLoopSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlLoopSetting == null) {
        break missingId;
      }

      // findChildViewById searches below the view it is given, so the root cannot be found by its
      // own id. Instead, the toolbar field is taken from the root directly. The cast throws
      // ClassCastException if the layout's top element is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      // The lookups resume after the toolbar step. Its position among them has no effect, because
      // that step cannot break out.
      id = R.id.tv_blue_name;
      TextView tvBlueName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_connect_no;
      TextView tvConnectNo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectNo == null) {
        break missingId;
      }

      id = R.id.tv_connection_name;
      TextView tvConnectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionName == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many parameters share a type,
      // so swapping two of them would still compile but bind the wrong views.
      return new ViewActivityHeadWhiteBackBinding((Toolbar) rootView, ivAddLoop, ivBack,
          ivCondition, ivConnectionType, ivSortBtn, layoutBack, layoutCondition, llBlueConnect,
          llMoreOption, llNoConnection, llSelectState, rlLoopSetting, toolbar, tvBlueName, tvCancel,
          tvConfirm, tvConnectNo, tvConnectionName, tvLocationName, tvName, tvTitle);
    }
    // For example, if all image views are found but layout_back is absent, id holds layout_back
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
