/*
 * Drives the messages flow against the HTTP API that ApiStandIn serves. A build one version code
 * above the installed app is published, and a fresh account is registered and logged in. The main
 * screen, the message list and the update dialog are then checked in turn. In mainScreen the
 * certificate is set up before login, and login runs before host.home, so the main screen opens
 * already logged in.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.ui.MessageActivity;
import com.dalnolix.natasha.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import apistandin.ApiStandIn;

/** Messages: the unread badge on the main screen, the list, and the app update it offers; helpers for the service and info tests. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** An account made through the app's API, logged in by the SPUtils keys the login screens set. */
    static String login() {
        // nanoTime gives each call its own address, so a repeated login in one JVM registers a new
        // account instead of colliding with an earlier one.
        String email = "u" + System.nanoTime() + "@example.com";
        // blockingFirst waits for the send-code request to return, so ApiStandIn.lastCode below
        // can read the code issued for this address.
        HomeRepository.get().sendEmail(0, "", email).blockingFirst();
        LoginRequest request = new LoginRequest();
        request.setEmail(email);
        request.setPassword("secret1");
        request.setCode(ApiStandIn.lastCode(email));
        // The new account's doubleId is both stored for the app and returned, so callers can act
        // as this account against the API.
        String id = HomeRepository.get().registerByEmail(request).blockingFirst().getResult().getDoubleId();
        SPUtils.getInstance().put("doubleId", id);
        SPUtils.getInstance().put("isLogin", true);
        return id;
    }

    static Host mainScreen(String pedal) throws Exception {
        Host host = new Host().withCertificate();
        login();
        host.home(pedal);
        assertTrue(host.activity instanceof NewMainActivity);
        return host;
    }

    /** Runs the app until done holds: a cold JVM takes a while over its first requests. */
    static void await(Host host, BooleanSupplier done) throws Exception {
        // Makes at most 200 rounds, each sleeping 50 ms of wall-clock time and running the app for
        // 100 ms. It returns quietly on timeout, so callers must assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            host.run(100);
        }
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void unreadBadgeMessageListAndAppUpdate() throws Exception {
        Host host = new Host();
        // The published version code is the installed one plus one, so the server holds an update
        // newer than this build.
        ApiStandIn.setAppVersion("NATASHA", Utils.getVersionCode(host.app) + 1, "9.9", "http://127.0.0.1:1/a.apk", "Faster sync", false);
        host = mainScreen("NATASHA-NS3");
        assertEquals(View.VISIBLE, host.find("msg_icon").getVisibility());

        host.tap("layout_mine");
        host.tap("rl_message");
        assertTrue(host.activity instanceof MessageActivity);
        View message = host.row("recycler_view", 0);
        assertEquals("Version 9.9", text(message, R.id.tv_title));
        message.findViewById(R.id.ll_to_update).performClick();
        assertEquals("Faster sync", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_text)).getText().toString());

        // Opens the main screen again after the list was seen, and runs 3000 ms so its requests
        // return before the badge is checked as hidden.
        host.start(new Intent(host.app, NewMainActivity.class));
        host.run(3000);
        assertEquals(View.GONE, host.find("msg_icon").getVisibility());
    }
}
