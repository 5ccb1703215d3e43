/*
 * Subclasses supply either a binding through initViewBinding or a layout id through getLayoutId.
 * onCreate runs in a fixed order: language, content view, ButterKnife, receiver registration, then
 * initView. Because of this order, initView sees bound views. The receiver is registered in
 * onCreate and unregistered in onDestroy, so it lives exactly as long as the screen.
 */
package com.ziyouapp.basic_lib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.BroadcastManager;

import butterknife.ButterKnife;
import util.Config;
import util.LocaleManager;

/**
 * Base of every screen. Applies the saved language, sets the content view from the binding (or
 * from the layout id when there is no binding), binds ButterKnife fields, then calls initView.
 * A language change arrives as the global Config.ACTION broadcast with "msg" EVENT_REFRESH_LANGUAGE:
 * the event is handed on to the local receivers (BleService) and the screen is recreated.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final String EVENT_REFRESH_LANGUAGE = "EVENT_REFRESH_LANGUAGE";

    /**
     * The same object as this; it is set first in onCreate and is null before.
     */
    protected AppCompatActivity mActivity;

    private final BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts on the same action with any other "msg" value are ignored.
            if (EVENT_REFRESH_LANGUAGE.equals(intent.getStringExtra("msg"))) {
                // The event is forwarded before recreate, so local listeners hear it even though
                // this screen is about to be rebuilt.
                BroadcastManager.getInstance(BaseActivity.this).sendBroadcast(EVENT_REFRESH_LANGUAGE);
                recreate();
            }
        }
    };

    public abstract int getLayoutId();

    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // This runs before any content is set, so views inflated below read their resources after
        // any language change it makes.
        LocaleManager.applyLanguage(this);
        ViewBinding binding = initViewBinding(getLayoutInflater());
        if (binding != null) {
            setContentView(binding.getRoot());
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // ButterKnife looks views up in the content, so it has to run after setContentView.
        ButterKnife.bind(this);
        IntentFilter filter = new IntentFilter(Config.ACTION);
        // From Android 13 an export flag can be passed, and apps targeting Android 14 must pass
        // one for runtime receivers; NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(languageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(languageReceiver, filter);
        }
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration that onCreate always makes.
        unregisterReceiver(languageReceiver);
        super.onDestroy();
    }
}
