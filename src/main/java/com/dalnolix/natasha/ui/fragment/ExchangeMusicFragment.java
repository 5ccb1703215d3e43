/*
 * Fragment with no content of its own: it reports layout id 0, returns a null view binding and
 * leaves init empty.
 */
package com.dalnolix.natasha.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ziyouapp.basic_lib.base.BaseFragment;

public class ExchangeMusicFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void init() {

    }

}
