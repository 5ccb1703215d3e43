/*
 * Opens FeedBackActivity with the certificate in place, submits a text, and waits until the
 * activity finishes. It then reads ApiStandIn's private static feedback field by reflection to
 * check that the text reached the server.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dalnolix.natasha.ui.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import apistandin.ApiStandIn;

/** Feedback: the content reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackReachesTheServer() throws Exception {
        Host host = new Host().withCertificate();
        host.start(new Intent(host.app, FeedBackActivity.class));
        ((EditText) host.find("content")).setText("Please add a dark theme");
        host.tap("submit_feedback");
        // The screen finishing is taken as the sign that the submit has completed.
        MessagesTest.await(host, host.activity::isFinishing);
        assertTrue(host.activity.isFinishing());
        // The field is static, so get(null) reads it without an instance.
        Field feedback = ApiStandIn.class.getDeclaredField("feedback");
        feedback.setAccessible(true);
        assertTrue(feedback.get(null).toString().contains("Please add a dark theme"));
    }
}
