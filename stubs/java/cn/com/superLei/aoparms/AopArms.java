// Replacement for AopArms, written for this project. No AOP annotation is used in the app, so
// there is nothing to weave: init only keeps the application.
package cn.com.superLei.aoparms;

import android.app.Application;

public final class AopArms {
    private static Application application;

    private AopArms() {
    }

    public static void init(Application app) {
        application = app;
    }
}
