// Stand-in for the JPush SDK's JCommonService, written for this project: a push service is not
// rebuilt, so this plain service binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
