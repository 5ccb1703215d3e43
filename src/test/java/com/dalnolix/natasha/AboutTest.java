/*
 * Starts AboutActivity through Host and checks three things. The version label must show "v"
 * followed by the installed package's versionName. Tapping the website row must start an intent
 * that wraps another intent in EXTRA_INTENT, as a chooser does, and the wrapped intent must carry
 * the site's URI. Tapping the privacy row must open MyWebViewActivity, whose WebView loads the
 * "data" extra.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnolix.natasha.ui.AboutActivity;
import com.dalnolix.natasha.ui.MyWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About: version, website and privacy page. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void aboutShowsVersionWebsiteAndPrivacy() throws Exception {
        Host host = new Host();
        Activity about = host.start(new Intent(host.app, AboutActivity.class));
        assertEquals("v" + host.app.getPackageManager().getPackageInfo(host.app.getPackageName(), 0).versionName,
                ((TextView) host.find("app_version")).getText().toString());
        host.find("app_url").performClick();
        // The started intent wraps the real one, so the check reads the data of the intent inside
        // it.
        Intent web = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("https://www.product.example"), web.getData());
        host.tap("yszc");
        // After the tap, host.activity is the newly started screen, which the following lines
        // read.
        assertTrue(host.activity instanceof MyWebViewActivity);
        // Compares the page the WebView last loaded with the "data" extra the screen was started
        // with, so whatever URL the about screen passes is accepted.
        assertEquals(host.activity.getIntent().getStringExtra("data"), shadowOf((WebView) host.find("webView")).getLastLoadedUrl());
    }
}
