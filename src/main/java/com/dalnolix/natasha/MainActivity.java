/*
 * Placeholder activity: layout id 0, a null view binding and an empty initView, so it gives
 * BaseActivity nothing to inflate or set up.
 */
package com.dalnolix.natasha;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ziyouapp.basic_lib.base.BaseActivity;

public class MainActivity extends BaseActivity {
    @Override // com.ziyouapp.basic_lib.base.BaseActivity
    public int getLayoutId() {
        return 0;
    }

    @Override // com.ziyouapp.basic_lib.base.BaseActivity
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        return null;
    }

    @Override // com.ziyouapp.basic_lib.base.BaseActivity
    public void initView(Bundle bundle) {
    }
}
