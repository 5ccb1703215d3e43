/*
 * Hosts the after-sales screen: a pager with two AfterSalesFragment pages (arguments 0 and 1) and
 * three entries that lead to the booking, sales service and history screens. The booking and
 * history entries need a non-empty "doubleId" in the default SPUtils store; without it they only
 * show a please-login toast. The sales-service entry has no such check. initView wires the
 * listeners first and then fills the pager.
 */
package com.dalnolix.natasha.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.MyPagerAdapter;
import com.dalnolix.natasha.databinding.ActivityAfterSalesBinding;
import com.dalnolix.natasha.ui.fragment.AfterSalesFragment;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 售后
 */
public class AfterSalesActivity extends BaseActivity {
    ActivityAfterSalesBinding binding;

    /**
     * Pages in adapter order, index 0 holding AfterSalesFragment(0) and index 1
     * AfterSalesFragment(1); the list is filled only in initView, so calling initView twice would
     * add duplicate pages.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        return binding = ActivityAfterSalesBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sales;
    }

    public void onClickView() {
        binding.tvFw.setOnClickListener(view -> {
            // StringUtils.isEmpty is true for both null and "", so a missing key blocks the user
            // the same way an empty one does.
            if (StringUtils.isEmpty(SPUtils.getInstance().getString("doubleId"))) {
                ToastUtils.show(getResources().getString(R.string.please_login));
                return;
            }
            startActivity(new Intent(this, BookingServiceActivity.class));
        });
        binding.rlSh.setOnClickListener(view -> {
            startActivity(new Intent(this, SalesServiceActivity.class));
        });
        binding.rlLs.setOnClickListener(view -> {
            if (StringUtils.isEmpty(SPUtils.getInstance().getString("doubleId"))) {
                ToastUtils.show(getResources().getString(R.string.please_login));
                return;
            }
            startActivity(new Intent(this, HistoricalDataActivity.class));
        });

    }

    /**
     * Looks up getOutputLatency on AudioManager by reflection and logs its result for
     * STREAM_MUSIC; a lookup, access or invocation failure is rethrown as an unchecked
     * RuntimeException to the caller.
     */
    public void getTime() {
        try {
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            Method putMethod = audioManager.getClass().getMethod("getOutputLatency", int.class);
            LogUtils.e((Integer) putMethod.invoke(audioManager, AudioManager.STREAM_MUSIC));
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        onClickView();
        // Fragments must be added before the adapter is built, because the adapter receives this
        // list at construction.
        fragmentList.add(new AfterSalesFragment(0));
        fragmentList.add(new AfterSalesFragment(1));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewpager.setAdapter(adapter);
    }
}
