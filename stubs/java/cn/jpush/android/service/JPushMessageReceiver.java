// Stand-in for the JPush SDK's JPushMessageReceiver, written for this project: a push service is
// not rebuilt, so no push message ever arrives and this receiver ignores what it gets.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
