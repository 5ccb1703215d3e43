/*
 * Takes a logged-in user through collecting another account's tone on the browse tab, then finding
 * and un-collecting it on the collection tab of AllCloudActivity, and finally reading the
 * personal-works tab, which holds only the user's own upload. Each collect is checked twice: on
 * the row's count label and in the count the server returns through collects. list reads a page's
 * RecyclerView out of the ViewPager2 fragments. Every click is followed by host.run, so the
 * network answer has arrived before anything is asserted.
 */
package com.dalnolix.natasha;

import static com.dalnolix.natasha.CloudBrowseTest.account;
import static com.dalnolix.natasha.CloudBrowseTest.text;
import static com.dalnolix.natasha.CloudBrowseTest.tone;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnolix.natasha.ui.AllCloudActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A logged-in user collects a tone, finds it under "my collection", un-collects it; "personal works" holds their uploads. */
@RunWith(RobolectricTestRunner.class)
public class CloudCollectTest {

    @Test
    public void collectShowInMyCollectionUncollectAndListPersonalWorks() throws Exception {
        // The user logs in before the Host is built, so the app starts signed in. A second account
        // uploads the tone to collect, which leaves the user's own tone as the only personal work.
        String dee = account("dee@example.com", "Dee");
        CloudBrowseTest.login(dee, "Dee");
        Host host = new Host().home("NEBULA");
        tone(host, account("cid@example.com", "Cid"), "Clean");
        tone(host, dee, "Mine");

        host.tap("home_2");
        // The row's name is checked before it is clicked, so the click is known to hit "Clean" and
        // not the user's own tone.
        assertEquals("Clean", text(host, "rv_new_upload", 1, R.id.tv_cloud_name));
        host.row("rv_new_upload", 1).findViewById(R.id.ll_collect).performClick();
        host.run(3000);
        assertEquals("1", text(host, "rv_new_upload", 1, R.id.tv_collect));
        // The server's count must match the label, which shows the collect was stored and not only
        // drawn.
        assertEquals(1, collects());

        host.start(new Intent(host.app, AllCloudActivity.class));
        host.run(3000);
        // Page 0 of AllCloudActivity's pager is the collection list. It holds exactly the one
        // collected tone.
        RecyclerView collection = list(host, 0);
        assertEquals(1, collection.getAdapter().getItemCount());
        // The row view is kept and read again after the un-collect, so the label checked is the
        // one on that same row.
        View clean = collection.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Clean", ((TextView) clean.findViewById(R.id.tv_cloud_name)).getText().toString());
        clean.findViewById(R.id.ll_collect).performClick();
        host.run(3000);
        assertEquals("0", ((TextView) clean.findViewById(R.id.tv_collect)).getText().toString());
        assertEquals(0, collects());

        ((ViewPager2) host.find("viewPager")).setCurrentItem(1);
        // Moving the pager to item 1 creates the second page's fragment. The run gives it time to
        // load its list before list(host, 1) reads it.
        host.run(3000);
        RecyclerView works = list(host, 1);
        assertEquals(1, works.getAdapter().getItemCount());
        assertEquals("Mine", ((TextView) works.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_cloud_name)).getText().toString());
    }

    /** The collect count of "Clean" as the stand-in holds it. */
    static int collects() throws Exception {
        // The search is by the tone's name, and the first hit is taken to be "Clean". The count is
        // read from result.cloudList[0].collectCount.
        return CloudBrowseTest.post("double/cloud/search", "key", "Clean")
                .getJSONObject("result").getJSONArray("cloudList").getJSONObject(0).getIntValue("collectCount");
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is the
     * position by default, so tab 1 is "f1". requireView throws if the page has no view yet, so
     * the page must have been shown and the looper run first.
     */
    static RecyclerView list(Host host, int tab) {
        Fragment f = ((AllCloudActivity) host.activity).getSupportFragmentManager().findFragmentByTag("f" + tab);
        return f.requireView().findViewById(R.id.recycler_view);
    }
}
