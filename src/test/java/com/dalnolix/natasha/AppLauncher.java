/*
 * main runs this class through JUnitCore so Robolectric can boot the app. Because JUnitCore cannot
 * pass arguments to a test, the taps travel in the natasha.taps system property. walk launches the
 * app, lets it run for 5 s, then taps each argument, calling show after every step. show prints
 * the view tree of the screen, or of a showing dialog, and saves a bitmap of it. The process exits
 * with 0 only when nothing failed.
 */
package com.dalnolix.natasha;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README), not a test: starts the API stand-in, then runs the app the way
 * Android would under Robolectric, from the launch intent on. Each screen it reaches is printed (its
 * class, and the ids and texts of its views) and saved as a PNG under target/screens. Arguments are
 * taps, in order: a view id name ("tv_queren"), or an id name and a list row ("rv_blueth:0").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        // Runs before JUnit starts, just as CloudBrowseTest.account calls it before reading
        // natasha.api.url.
        Host.settings();
        // The arguments are joined with spaces and walk splits them on whitespace, so a single tap
        // cannot contain a space; the arguments a and b:0 become "a b:0".
        System.setProperty("natasha.taps", String.join(" ", args));
        int failures = 0;
        for (Failure failure : JUnitCore.runClasses(AppLauncher.class).getFailures()) {
            System.out.println(failure.getTrace());
            failures++;
        }
        // The exit status is 1 when any failure was printed and 0 otherwise.
        System.exit(failures == 0 ? 0 : 1);
    }

    /**
     * Numbers the pictures in the order they are taken, starting at 1 in each run; the third
     * screen might be saved as 03-AboutActivity.png.
     */
    private int shots;

    @Test
    public void walk() throws Exception {
        Host host = new Host();
        try {
            // Missing audio only prints a warning, so the walk still goes on.
            DrumMachineTest.serveAudio(host);
        } catch (java.io.IOException e) {
            System.out.println("The audio screens won't load their sound bank: " + e);
        }
        // the line-in cable that the phone looper asks for is plugged in
        ((AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        // A sticky broadcast means a receiver registered later still gets the plugged state 1.
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        host.launch();
        show(host.run(5000));
        // An empty property splits into one empty string, which the isEmpty check below skips, so
        // no taps are made.
        for (String tap : System.getProperty("natasha.taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                System.out.println("== tap " + tap);
                show(host.tap(tap));
            }
        }
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== screen " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // getLatestDialog can return a dialog that has already been dismissed, hence the isShowing
        // check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView(), "  ");
            // A showing dialog replaces the activity in both the printout and the picture.
            root = dialog.getWindow().getDecorView();
        } else {
            print(root, "  ");
        }
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, so no picture is taken.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = "";
        try {
            // Ids of 0 or less, such as NO_ID, get no name; a positive id with no resource entry
            // makes getResourceEntryName throw, which is caught below.
            line = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException generatedId) {
            // an id made in code has no name
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (!line.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + line.trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Indentation grows only under views that printed a line, so unnamed wrapper
                // layouts add no depth.
                print(((ViewGroup) view).getChildAt(i), indent + (line.isEmpty() ? "" : "  "));
            }
        }
    }
}
