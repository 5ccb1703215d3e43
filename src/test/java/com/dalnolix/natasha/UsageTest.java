/*
 * Records two usage durations for a logged-in account on the server, opens the statistics screen,
 * and checks the per-tool times, their sum, and that today's cell in the month strip is selected.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.ui.UsingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Usage statistics: the recorded use of the day, with today marked in the month strip. */
@RunWith(RobolectricTestRunner.class)
public class UsageTest {
    @Test
    public void usageOfTheDayAndTodayMarked() throws Exception {
        Host host = new Host().withCertificate();
        String id = MessagesTest.login();
        HomeRepository.get().statisticalDuration(id, "5", "150").blockingFirst();
        HomeRepository.get().statisticalDuration(id, "6", "3600").blockingFirst();
        host.start(new Intent(host.app, UsingDataActivity.class));
        host.run(3000);
        // 150 s shows as 0h2min, so leftover seconds are dropped; with the 3,600 s below, the
        // total of 3,750 s is 62 min, hence 1h2min.
        assertEquals("0h2min", ((TextView) host.find("MetronomeTV")).getText().toString());
        assertEquals("1h0min", ((TextView) host.find("TunerTV")).getText().toString());
        assertEquals("1h2min", ((TextView) host.find("TimeTV")).getText().toString());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Cells start at day 1, so today sits at position day - 1.
        assertTrue(host.row("recyclerView", today - 1).findViewById(R.id.ll).isSelected());
    }
}
