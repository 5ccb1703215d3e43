package com.dalnolix.natasha.account;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.ui.RegisterAccountActivity;
import com.dalnolix.natasha.ui.SmsCodeActivity;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import apistandin.ApiStandIn;

/** Steps the account tests share: typing, waiting for the network, logging in, reading the stand-in. */
final class Steps {

    private Steps() {
    }

    /**
     * Throws ClassCastException when the id names a view that isn't an EditText.
     */
    static void type(Host host, String id, String text) {
        ((EditText) host.find(id)).setText(text);
    }


    /** Runs the app until the condition holds: the stand-in answers in real time. */
    static void until(Host host, BooleanSupplier condition) throws Exception {
        // Runs host.run(100) at most 100 times, checking the condition before each pass, so a
        // condition that already holds costs nothing.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.run(100);
        }
        // The condition is checked once more after the last pass, so a late success still passes
        // and a condition that never held fails here.
        assertTrue(condition.getAsBoolean());
    }

    /** Taps a view, then waits for the code the app asked the stand-in to send to target. */
    static String code(Host host, String tap, String target) throws Exception {
        host.tap(tap);
        // Any code already recorded for target satisfies this wait at once, so the wait alone
        // doesn't show that the tap asked for a new one.
        until(host, () -> ApiStandIn.lastCode(target) != null);
        return ApiStandIn.lastCode(target);
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Gives null when no toast was shown yet. A toast with a custom view gives the text of its
        // TextViews; otherwise it gives the plain text Robolectric recorded.
        return t == null ? null : t.getView() != null ? words(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    private static String words(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        // Children are visited in order and their text is joined, depth first. A view that is
        // neither a TextView nor a ViewGroup adds nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(words(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    static boolean loggedIn() {
        // SPUtils returns false for a key that was never written, so a fresh app counts as logged
        // out.
        return SPUtils.getInstance().getBoolean("isLogin");
    }

    /** A new email account through the registration screen; the app is then logged in to it. */
    static void register(Host host, String email, String password) throws Exception {
        host.start(new Intent(host.app, RegisterAccountActivity.class));
        type(host, "et_email", email);
        // The code is asked for only after the email is typed, so the send tap can see that field.
        type(host, "et_code", code(host, "tv_send", email));
        type(host, "et_password", password);
        type(host, "et_password_again", password);
        host.tap("btn_login");
        until(host, Steps::loggedIn);
    }

    /** Logs in on the hub with a code asked for there. */
    static void smsLogin(Host host, String phone) throws Exception {
        // The hub is started afresh, and both check boxes are set before the code is asked for. It
        // ends with the same login wait as register.
        host.start(new Intent(host.app, SmsCodeActivity.class));
        ((CheckBox) host.find("cb_check")).setChecked(true);
        ((CheckBox) host.find("cb_check_1")).setChecked(true);
        type(host, "et_input_tel", phone);
        type(host, "et_input_code", code(host, "btn_send", phone));
        host.tap("btn_continu");
        until(host, Steps::loggedIn);
    }

    /** The account as the stand-in holds it. */
    static JSONObject account(String doubleId) {
        try {
            // If natasha.api.url is unset, the URL starts with "null"; the resulting
            // MalformedURLException is an IOException and lands in the catch below.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("natasha.api.url")
                    + "double/user/getUserData?doubleId=" + doubleId).openConnection();
            c.setRequestProperty("Authorization", "test");
            try (InputStream in = c.getInputStream()) {
                // Only the "result" member is returned; if it is missing, the method returns null.
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result");
            }
        } catch (IOException e) {
            // Wrapped unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
