/*
 * Drives the after-sales screens end to end under Robolectric, with Host standing in for Android
 * in starting activities and running the main looper. The first test enters each section from
 * AfterSalesActivity in turn: the manual, the video course, common problems, service booking, the
 * sales policy and the history list. It checks which screen opens and what it was given. The
 * second test checks that ImageViewAdapter shows a picture again when a new image is written to
 * the same path.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.adapter.ImageViewAdapter;
import com.dalnolix.natasha.bean.ServiceImageBean;
import com.dalnolix.natasha.ui.AfterSalesActivity;
import com.dalnolix.natasha.ui.BookingServiceActivity;
import com.dalnolix.natasha.ui.CommonProblemActivity;
import com.dalnolix.natasha.ui.HistoricalDataActivity;
import com.dalnolix.natasha.ui.MyHtmlActivity;
import com.dalnolix.natasha.ui.SalesServiceActivity;
import com.dalnolix.natasha.ui.VideoActivity;
import com.dalnolix.natasha.ui.VideoCourseActivity;
import com.dalnolix.natasha.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import apistandin.ApiStandIn;

/** After-sales: manual, video course, common problems, booking a service, the policy and the history. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    /**
     * Pointing host.activity back at the given screen first makes tap look up the id there rather
     * than on the screen the last tap opened; tap runs 3000 ms and returns whatever activity is
     * current by then.
     */
    static Activity open(Host host, Activity from, String id) throws Exception {
        host.activity = from;
        return host.tap(id);
    }

    @Test
    public void afterSalesManualVideosProblemsBookingPolicyAndHistory() throws Exception {
        // The certificate file is written here because this test starts AfterSalesActivity
        // directly, past the splash screen that would otherwise fetch it.
        Host host = new Host().withCertificate();
        MessagesTest.login();
        // This problem is the one expected as row 0 of the common problem list further down, with
        // this title and HTML body.
        ApiStandIn.addProblem("NBSG", "Pedal stays silent", "<p>Check the power supply.</p>");
        Activity sales = host.start(new Intent(host.app, AfterSalesActivity.class));
        host.run(100);

        // Tapping ll_yh shows a confirmation dialog; only after its positive button is clicked and
        // 3 s have run is a WebViewActivity current.
        host.tap("ll_yh");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(3000);
        assertTrue(host.activity instanceof WebViewActivity);
        // The manual must end up in the files directory byte for byte equal to the NB.pdf asset.
        try (InputStream manual = host.app.getAssets().open("NB.pdf")) {
            assertArrayEquals(manual.readAllBytes(), Files.readAllBytes(new File(host.app.getFilesDir(), "NB.pdf").toPath()));
        }

        // Each section is opened from sales, since host.activity still points at the screen the
        // previous tap opened.
        assertTrue(open(host, sales, "ll_sp") instanceof VideoCourseActivity);
        host.tap("G0Pro1");
        assertTrue(host.activity instanceof VideoActivity);
        assertEquals("https://bucket.media.example/other/G0Pro.m4v", host.activity.getIntent().getStringExtra("video_url"));

        assertTrue(open(host, sales, "ll_wt") instanceof CommonProblemActivity);
        assertEquals("Pedal stays silent", MessagesTest.text(host.row("recycler_view", 0), R.id.tv_title));
        host.tap("recycler_view:0");
        assertTrue(host.activity instanceof MyHtmlActivity);
        assertEquals("<p>Check the power supply.</p>", host.activity.getIntent().getStringExtra("data"));

        assertTrue(open(host, sales, "tv_fw") instanceof BookingServiceActivity);
        ((EditText) host.find("service_phone")).setText("5550100");
        // With only the phone filled in, the toast must carry the your_name string, so the booking
        // is refused for lack of a name.
        host.tap("tv_sure");
        assertEquals(host.app.getString(R.string.your_name), ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        ((EditText) host.find("service_name")).setText("Ann");
        ((EditText) host.find("service_description")).setText("Hum at high gain");
        // With name and description added as well, the booking goes through and the screen
        // finishes.
        host.tap("tv_sure");
        assertTrue(host.activity.isFinishing());

        assertTrue(open(host, sales, "rl_sh") instanceof SalesServiceActivity);
        assertNotNull(((ImageView) host.find("imageView")).getDrawable());

        assertTrue(open(host, sales, "rl_ls") instanceof HistoricalDataActivity);
        assertEquals(1, ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount());
    }

    @Test
    public void aPictureReplacedAtTheSamePathIsShownAnew() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File file = new File(activity.getFilesDir(), "picked.png");
        ServiceImageBean item = new ServiceImageBean();
        item.setSrc(file.getPath());
        ImageViewAdapter adapter = new ImageViewAdapter(activity, (pos, bean) -> { });
        adapter.addData(item);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The same file is written twice: 40x20 (landscape), then 20x40 (portrait), and row 0 is
        // rebound after each write.
        for (int[] size : new int[][]{{40, 20}, {20, 40}}) { // landscape, then portrait at the same path
            ImageIO.write(new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB), "png", file);
            adapter.notifyItemChanged(0);
            ImageView image = null;
            // Polls up to 100 times, sleeping 20 ms for real time before idling the main looper,
            // until the row's ImageView holds a BitmapDrawable.
            for (int i = 0; i < 100 && (image == null || !(image.getDrawable() instanceof BitmapDrawable)); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                image = list.findViewById(R.id.imageView);
            }
            Drawable shown = image.getDrawable();
            // The shown bitmap's shape must match the file just written: for 40x20 it must be
            // wider than tall, for 20x40 taller than wide.
            assertEquals(size[0] > size[1], shown.getIntrinsicWidth() > shown.getIntrinsicHeight());
        }
    }
}
