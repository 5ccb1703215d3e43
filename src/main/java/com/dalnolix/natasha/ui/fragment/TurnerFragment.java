/*
 * Fragment with no content: initViewBinding returns null, getLayoutId returns 0 and init does
 * nothing, so BaseFragment gets neither a binding nor a layout.
 */
package com.dalnolix.natasha.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ziyouapp.basic_lib.base.BaseFragment;

public class TurnerFragment extends BaseFragment {

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
