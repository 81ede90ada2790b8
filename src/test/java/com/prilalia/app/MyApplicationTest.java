/*
 * Checks what the application, created by Robolectric from the manifest, does on two server
 * conditions and at startup. An expired token starts the offline dialog activity in a new task. A
 * no-money signal reaches subscribers of "event_code_203" only while they stay registered. Startup
 * stores the default channel in MMKV.
 */
package com.prilalia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.bus.SubscriptionRegistry;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app boots through the manifest's application class and carries the server's status rules. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void tokenExpiredOpensTheOfflineNotice() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The static instance must be this same object, not a second copy.
        assertTrue(MyApplication.getInstance() == app);

        app.onTokenExpire();

        // Robolectric records activity starts instead of launching them; this reads the first
        // start that was recorded.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.prilalia.activity.OffLineDialogActivity", started.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as the application.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void noMoneyReachesTheScreensListeningForCode203() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SubscriptionRegistry screen = new SubscriptionRegistry();
        List<Object> received = new ArrayList<>();
        screen.on("event_code_203", received::add);

        app.onNoMoney();
        // Runs the tasks pending on the main looper before counting deliveries.
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());

        // a closed screen hears nothing more
        screen.clear();
        app.onNoMoney();
        ShadowLooper.idleMainLooper();
        // The count stays at 1, so the second signal was not delivered.
        assertEquals(1, received.size());
    }

    @Test
    public void startStoresTheChannelTheRequestSignerSends() {
        // Only makes sure the application exists before MMKV is read.
        RuntimeEnvironment.getApplication();
        // the test APK carries no channel info, so the default channel is used
        assertEquals("11", MMKV.defaultMMKV().decodeString("channel"));
    }
}
