package com.dalnolix.natasha;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.adapter.BluthListAapter;
import com.dalnolix.natasha.ble.BleRssiDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Plays Android's part for the start command and the tests: the settings that point the app at the
 * API stand-in, the permissions a user grants, the services the app starts or binds, and the
 * activities it opens, each created as soon as it is started while the main looper runs.
 */
public class Host {

    public final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<Intent> handled = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
    public Activity activity;

    /** The stand-in server and the settings; once per JVM, before the app's first request. */
    public static void settings() throws Exception {
        if (System.getProperty("natasha.api.url") == null) {
            System.setProperty("natasha.api.url", apistandin.ApiStandIn.start());
        }
        if (System.getProperty("natasha.api.key") == null) {
            System.setProperty("natasha.api.key", UUID.randomUUID().toString().substring(0, 16));
            System.setProperty("natasha.service.key.0", UUID.randomUUID().toString().substring(0, 16));
        }
    }

    public Host() throws Exception {
        settings();
        if (Boolean.getBoolean("natasha.log")) {
            ShadowLog.stream = System.out;
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO);
        // BleService is bound as well as started: the binder is there before anyone binds.
        ServiceController<BleService> ble = Robolectric.buildService(BleService.class).create();
        services.put(BleService.class.getName(), ble);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class), ble.get().onBind(null));
    }

    /** The certificate that the splash screen fetches, for a test that starts past it. */
    public Host withCertificate() throws Exception {
        try (InputStream in = new URL(System.getProperty("natasha.api.url") + "files/standin.crt").openStream();
             FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "vendor.example_public.crt"))) {
            in.transferTo(out);
        }
        return this;
    }

    public Activity launch() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
        controllers.put(activity, controller);
        return activity;
    }

    /** Leaves the current screen for good, as Back does: paused, stopped and destroyed. */
    public void leave() {
        controllers.get(activity).pause().stop().destroy();
    }

    /** Whether anything in the app still listens for this local action. */
    public boolean heard(String action) {
        return LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(action));
    }

    /** Runs the main looper for this long of the app's time, in small steps, giving the network real time. */
    public Activity run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            follow();
            if (t % 100 == 0) {
                Thread.sleep(5);
            }
        }
        return activity;
    }

    /** Starts what the app asked for since the last step: services, then the newest activity. */
    private void follow() throws Exception {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (!handled.add(service)) {
                continue; // the same start, seen once more through another context's record
            }
            String name = service.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create();
                services.put(name, controller);
            }
            controller.withIntent(service).startCommand(0, 1);
        }
        Intent next = activity == null ? null : shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null) {
            start(next);
        }
    }

    /** A view of the current screen, or of the dialog over it, by its id name. */
    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return activity.findViewById(id);
    }

    /** The text of a text view, found as find does. */
    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** Taps a view by id name, or a list row as "id:row", and lets the app answer. */
    public Activity tap(String target) throws Exception {
        String[] parts = target.split(":");
        View view = find(parts[0]);
        if (view == null) {
            throw new IllegalStateException("no view " + parts[0] + " on " + activity.getClass().getSimpleName());
        }
        if (parts.length > 1) {
            view = row(parts[0], Integer.parseInt(parts[1]));
        }
        view.performClick();
        return run(3000);
    }

    /** A list's row, scrolled into view. */
    public View row(String list, int position) throws Exception {
        RecyclerView rv = (RecyclerView) find(list);
        rv.scrollToPosition(position);
        run(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Launch, consent and pick the named pedal on the device page: its main screen, through the sync. */
    public Host home(String pedal) throws Exception {
        launch();
        run(3000);
        tap("queren");
        List<BleRssiDevice> found = ((BluthListAapter) ((RecyclerView) find("rv_blueth")).getAdapter()).getData();
        for (int i = 0; i < found.size(); i++) {
            if (pedal.equals(found.get(i).getBleName())) {
                tap("rv_blueth:" + i);
                return this;
            }
        }
        throw new AssertionError("no pedal " + pedal);
    }
}
