/*
 * Logs a user in, uploads two tones under that account, opens SearchMusicActivity from the browse
 * tab, and types three keys. The looper runs after each key so the search answer can arrive. A
 * lowercase part of a tone name matches one tone and no author. The author's name matches in the
 * person list, and an unknown key empties both lists. count and text come from CloudBrowseTest.
 */
package com.dalnolix.natasha;

import static com.dalnolix.natasha.CloudBrowseTest.account;
import static com.dalnolix.natasha.CloudBrowseTest.count;
import static com.dalnolix.natasha.CloudBrowseTest.text;
import static com.dalnolix.natasha.CloudBrowseTest.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalnolix.natasha.ui.SearchMusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search in the cloud library by a key: matching authors and tones, and an empty list for no match. */
@RunWith(RobolectricTestRunner.class)
public class CloudSearchTest {

    @Test
    public void searchByKeyShowsMatchesAndNothingForNoMatch() throws Exception {
        String eve = account("eve@example.com", "Eve");
        CloudBrowseTest.login(eve, "Eve");
        Host host = new Host().home("NEBULA");
        tone(host, eve, "Fuzz Lead");
        tone(host, eve, "Clean Pad");
        host.tap("home_2");
        // Tapping the search field on the browse tab opens a separate search screen, and the input
        // there has the same id name.
        host.tap("tv_search_content");
        assertTrue(host.activity instanceof SearchMusicActivity);

        ((EditText) host.find("tv_search_content")).setText("fuzz");
        host.run(3000);
        // "fuzz" finds "Fuzz Lead" and leaves "Clean Pad" out, so matching ignores case and needs
        // the key in the name.
        assertEquals(1, count(host, "rl_music"));
        assertEquals("Fuzz Lead", text(host, "rl_music", 0, R.id.tv_cloud_name));
        assertEquals(0, count(host, "rl_person"));

        ((EditText) host.find("tv_search_content")).setText("eve");
        host.run(3000);
        assertEquals("Eve", text(host, "rl_person", 0, R.id.tv_name));

        ((EditText) host.find("tv_search_content")).setText("no such tone");
        // A key with no match must clear both lists, so results from the previous key don't remain
        // on screen.
        host.run(3000);
        assertEquals(0, count(host, "rl_music"));
        assertEquals(0, count(host, "rl_person"));
    }
}
