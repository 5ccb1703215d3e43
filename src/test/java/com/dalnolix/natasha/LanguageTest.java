/*
 * Opens NewMineActivity, picks the fourth entry of the language dialog, and checks that
 * LocaleManager stores "ja". It then checks that the old screen is destroyed and that a resumed
 * NewMineActivity shows Japanese texts and locale. An AboutActivity started afterwards must get
 * the same locale. The resumed screen is taken from the lifecycle monitor and not from
 * Host.activity.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dalnolix.natasha.ui.AboutActivity;
import com.dalnolix.natasha.ui.NewMineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.LocaleManager;

/** A language chosen on the mine hub is stored, the screen comes back in it with its texts, and later screens keep it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void chosenLanguageIsStoredAppliedAndKept() throws Exception {
        Host host = new Host().withCertificate();
        Activity mine = host.start(new Intent(host.app, NewMineActivity.class));
        host.tap("tv_languge");
        // Item 3 is the fourth entry, the one the assertions expect to be Japanese.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        host.run(3000);
        assertEquals("ja", LocaleManager.getLanguage(host.app));

        assertTrue(mine.isDestroyed());
        // Exactly one activity is expected in the resumed stage, and it is taken as the recreated
        // hub.
        Activity again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertTrue(again instanceof NewMineActivity);
        assertEquals("日本語", ((TextView) again.findViewById(R.id.tv_languge)).getText().toString());
        assertEquals("このアプリについて", ((TextView) again.findViewById(R.id.tv_about)).getText().toString());
        assertEquals("ja", again.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // AboutActivity is started directly, so its locale can only come from the stored choice
        // and not from the hub it replaced.
        Activity next = host.start(new Intent(host.app, AboutActivity.class));
        assertEquals("ja", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
