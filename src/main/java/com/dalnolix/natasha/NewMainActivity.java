/*
 * Sets up the main screen as a ViewPager2 holding a single page. Which fragment that page is
 * depends on the device name stored in InitializedEntity, read once when the view is built. Paging
 * by swipe is switched off, so the page only changes through code.
 */
package com.dalnolix.natasha;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityNewMainBinding;
import com.dalnolix.natasha.ui.fragment.NewDeviceFragment;
import com.dalnolix.natasha.ui.fragment.NewMainFragment;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.ziyouapp.basic_lib.base.BaseActivity;

import util.Config;

/**
 * Main screen. A pedal of the NEBULA family (a name in Config.DEVICE_NAMES) gets the device home
 * page NewDeviceFragment; any other pedal, or none, gets the tabbed NewMainFragment. The login
 * screens open it with the "doubleId" and "avatar" extras after storing both in SPUtils, which is
 * where the pages read them.
 */
public class NewMainActivity extends BaseActivity {

    /**
     * Assigned in initViewBinding, which must run before initView uses it.
     */
    ActivityNewMainBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        // Inflates with the activity's own inflater; the layoutInflater parameter is not used.
        binding = ActivityNewMainBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Decided once here, so connecting a different pedal later does not swap the page until
        // initView runs again.
        boolean nebula = MyArrayUtils.contains(Config.DEVICE_NAMES, InitializedEntity.getInstance(this).getDeviceName());
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The lambda reads the captured flag, so a page re-created by the adapter follows
                // the same choice.
                return nebula ? new NewDeviceFragment() : new NewMainFragment();
            }

            @Override
            public int getItemCount() {
                // Always exactly one page.
                return 1;
            }
        });
    }
}
