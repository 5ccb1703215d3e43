package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.natasha.ui.BluthPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A first start with the server out of reach, so no certificate is stored; a class of its own, so no API client is left over from a test before. */
@RunWith(RobolectricTestRunner.class)
public class StartOfflineTest {

    @Test
    public void withTheServerOutOfReachTheSplashStillLeadsOn() throws Exception {
        System.setProperty("natasha.api.url", "http://127.0.0.1:9/"); // nothing listens there
        Host host = new Host();
        SPUtils.getInstance().remove("PRIVACY_CONFIG"); // a first start, whichever test ran before
        host.launch();
        host.run(3000);
        host.tap("queren");
        assertTrue(host.activity instanceof BluthPageActivity);
        // the user picks the pedal: the sync's firmware check is the first API call, and the app must not crash on it
        host.tap("rv_blueth:0");
        assertTrue(host.activity instanceof NewMainActivity);
        assertEquals("Connected", host.text("tv_connect"));
    }
}
