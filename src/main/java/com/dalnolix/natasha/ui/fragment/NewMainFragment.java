package com.dalnolix.natasha.ui.fragment;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.MessageModel;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentMainBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.view.CheckableTextView;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

/**
 * Host fragment with two tabs, home and personal center, that adds each child fragment once and
 * then switches between them with hide and show.
 */
public class NewMainFragment extends BaseFragment {
    private static final String TAG = "MainActivity";

    RelativeLayout layout_home, layout_scene, layout_mine;
    CheckableTextView tv_home, tv_scene, tv_mine;
    ImageView msg_icon;

    FragmentMainBinding binding;

    private void bindViews() {

        layout_home = binding.menus.layoutHome;
        layout_scene = binding.menus.layoutScene;
        layout_mine = binding.menus.layoutMine;

        tv_home = binding.menus.tvHome;
        tv_scene = binding.menus.tvScene;
        tv_mine = binding.menus.tvMine;

        msg_icon = binding.menus.msgIcon;
    }

    //存放menu的集合
    private final SparseArray<CheckBox> menus = new SparseArray<>();
    private final SparseArray<CheckableTextView> tvMenus = new SparseArray<>();
    //存放要切换的两个fragment
    private final BaseFragment[] mFragments = new BaseFragment[2];
    //记录当前的角标
    public int currentIndex = 0;
    public int oldIndex = 0;

    private InitializedEntity initializedEntity;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void init() {
        bindViews();
        onClickView();
        initializedEntity = InitializedEntity.getInstance(getActivity());

        initFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
        toGetUnreadMessage();
    }

    /**
     * Shows the unread-message badge only when the count is above zero; it is hidden when there is
     * no stored id or the request fails.
     */
    private void toGetUnreadMessage() {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        if (StringUtils.isEmpty(doubleId)) {
            msg_icon.setVisibility(View.GONE);
            return;
        }
        HomeRepository.get().getUnreadMessage(doubleId).compose(RxTransformer.transform()).subscribe(new BaseObserver<MessageModel>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(MessageModel messageModel) {
                // Responses with a code other than 4000 leave both the badge and the stored count
                // unchanged.
                if (messageModel.getCode() == 4000 && msg_icon != null) {
                    initializedEntity.setNum(messageModel.getResult().getNum());
                    if (messageModel.getResult().getNum() > 0) {
                        msg_icon.setVisibility(View.VISIBLE);
                    } else {
                        msg_icon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (msg_icon != null) {
                    msg_icon.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }


    private void initFragments() {

        addTab(layout_home, 0);
        addTab(layout_mine, 1);

        tvMenus.put(0, tv_home);
        tvMenus.put(1, tv_mine);

        //默认设置显示第一个fragment
        selectMenu(0);
    }

    /**
     * Fragment的初始化
     *
     * @param containerViewId
     * @param fragment
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        //参数1是xml布局资源容器的id
        beginTransaction.add(containerViewId, fragment);
        // Allowing state loss lets tab switches after onSaveInstanceState go through without
        // throwing, at the cost of possibly being lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }


    /**
     * 隐藏Fragment
     *
     * @param fragment
     */
    public void hideFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.hide(fragment);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示fragment
     *
     * @param fragment
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.show(fragment);
        beginTransaction.commitAllowingStateLoss();
    }


    /**
     * 设置按钮的点击事件
     */
    public void onClickView() {
        layout_home.setOnClickListener(view -> {
            selectMenu(0);
        });
        layout_mine.setOnClickListener(view -> {
            selectMenu(1);
        });
    }

    public void addTab(View view, int index) {
        // Each tab layout must hold a CheckBox tagged "check", or the setChecked call below
        // throws.
        CheckBox menu = view.findViewWithTag("check");
        menu.setChecked(false);
        menus.put(index, menu);
    }


    public void selectMenu(int currentIndex) {
        // Selecting the tab that is already checked does nothing, so its fragment is not hidden
        // and shown again. Because every box starts unchecked, the first selectMenu(0) still goes
        // through.
        if (menus.get(currentIndex).isChecked()) return;
        for (int i = 0; i < menus.size(); i++) {
            CheckBox menu = menus.get(i);
            if (menu == null) continue;
            if (i == currentIndex) {
                menu.setChecked(true);
                tvMenus.get(i).setChecked(true);
            } else {
                menu.setChecked(false);
                tvMenus.get(i).setChecked(false);
            }
        }

        // On the first call, old and current are both 0; the old fragment is still null then, so
        // nothing is hidden.
        oldIndex = this.currentIndex;
        this.currentIndex = currentIndex;
        addOrShowFragment(currentIndex, oldIndex);

    }

    /**
     * 将参数一对应的fragment显示，将其他fragment隐藏
     *
     * @param index
     */
    private void addOrShowFragment(int index, int oldIndex1) {
        LogUtils.e(index + "---" + oldIndex1);
        if (mFragments[oldIndex1] != null) {
            hideFragment(mFragments[oldIndex1]);
        }
        if (mFragments[index] == null) {
            if (index == 0) {
                // The home tab is chosen by device name when it is first created and is not
                // rebuilt if the device changes later.
                if (initializedEntity.getDeviceName().contains("NSX")) {
                    mFragments[0] = new NewMusicControlFragment();
                } else {
                    mFragments[0] = new MusicControlFragment();
                }
                addFragment(R.id.frame_layout, mFragments[0]);
            } else if (index == 1) {
                mFragments[1] = new PersonalCenterFragment();
                addFragment(R.id.frame_layout, mFragments[1]);

            }

        } else {
            showFragment(mFragments[index]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
