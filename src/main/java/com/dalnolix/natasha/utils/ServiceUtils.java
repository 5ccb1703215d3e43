/*
 * Reports whether a service whose fully qualified class name equals serviceName appears in
 * ActivityManager's running-service list.
 */
package com.dalnolix.natasha.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {



    public static boolean isServiceRunning(Context context,String serviceName){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 10 entries are checked, and since Android 8.0 this call lists only the
        // caller's own services.
        List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(10);
        for (ActivityManager.RunningServiceInfo runningServiceInfo: serviceList){
            // Exact match on the full class name, so a short name never matches.
            if (runningServiceInfo.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }
}
