/*
 * onAttach stores the context and the host activity. onCreateView returns the binding root or an
 * inflated layout, and onViewCreated then calls init. onResume and onHiddenChanged both go through
 * loadOnce, which calls lazyLoadData at most once per fragment instance, and only while the
 * fragment is not hidden.
 */
package com.ziyouapp.basic_lib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the tab and page fragments. The view comes from the binding, or from the layout id when
 * there is no binding; init() runs once the view exists, and lazyLoadData() the first time the
 * fragment is shown (resumed and not hidden).
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    protected Context mContext;
    /**
     * Set to true once lazyLoadData has run and never cleared, so recreating the fragment's view
     * does not load again.
     */
    private boolean loaded;

    public abstract int getLayoutId();

    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected abstract void init();

    protected void lazyLoadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding binding = initViewBinding(inflater, container);
        if (binding != null) {
            return binding.getRoot();
        }
        // With no binding and a layout id of 0, the view is null, and the fragment framework then
        // skips onViewCreated, so init is not called. attachToRoot is false because the fragment
        // manager adds the view itself.
        return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden change that arrives before resume is left to onResume. Example: a tab added
        // hidden is skipped in onResume, then loads on onHiddenChanged(false).
        if (isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyLoadData();
        }
    }
}
