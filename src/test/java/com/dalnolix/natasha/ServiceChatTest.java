/*
 * Goes from a service booking into its chat with a logged-in account. The booking form is sent,
 * the booking's message row opens the dialogue, a text message appears as the first row, and a
 * picked image is uploaded. The image's round trip is proven by downloading the URL the photo
 * viewer receives and comparing it byte for byte with the picked file.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dalnolix.natasha.ui.BookingServiceActivity;
import com.dalnolix.natasha.ui.DialogueActivity;
import com.dalnolix.natasha.ui.MessageActivity;
import com.dalnolix.natasha.ui.PhotoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Service chat: a booking's message opens the chat, a text and an image go to the server and come back. */
@RunWith(RobolectricTestRunner.class)
public class ServiceChatTest {
    @Test
    public void serviceChatSendsTextAndImage() throws Exception {
        Host host = new Host().withCertificate();
        MessagesTest.login();
        host.start(new Intent(host.app, BookingServiceActivity.class));
        ((EditText) host.find("service_name")).setText("Ann");
        ((EditText) host.find("service_phone")).setText("5550100");
        ((EditText) host.find("service_description")).setText("No sound");
        host.tap("tv_sure");
        host.start(new Intent(host.app, MessageActivity.class));
        // Row 0 is the booking just made; the 3 s run lets the chat open before the screen check.
        host.row("recycler_view", 0).findViewById(R.id.ll_open).performClick();
        host.run(3000);
        assertTrue(host.activity instanceof DialogueActivity);

        ((EditText) host.find("et_input")).setText("Still silent");
        host.tap("tv_send");
        assertEquals("Still silent", MessagesTest.text(host.row("recycler_view", 0), R.id.tv_content));

        // Held because the Robolectric shadow of this chat activity records the picker intent and
        // must be the one to receive its result.
        Activity chat = host.activity;
        // Granted before the tap, so the add button starts the picker instead of asking for the
        // permission.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        host.tap("iv_add");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        File photo = new File(host.app.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.run(3000);
        // The image becomes row 1, after the text in row 0.
        host.row("recycler_view", 1).findViewById(R.id.iv_image).performClick();
        host.run(3000);
        assertTrue(host.activity instanceof PhotoViewActivity);
        try (InputStream in = new URL(host.activity.getIntent().getStringExtra("data")).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }
}
