/*
 * Tests AutoReceiver under Robolectric. It sends the receiver a broadcast with a "Message" extra,
 * runs the main looper so the broadcast is delivered, then looks up the notification posted under
 * AutoReceiver.uniqueId. One test saves a wake-up/sleep window and checks the notification's
 * title, text and tap target. The other saves no times and expects no notification.
 */
package com.evnonex.autoreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.evnonex.officeworkouts.activities.SuperMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Notification broadcast() {
        app.sendBroadcast(new Intent(app, AutoReceiver.class).putExtra("Message", "Time to stretch"));
        // The broadcast is only queued until the main looper runs. Without idle() the lookup below
        // would run before the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was posted under that id, which is what the second test relies
        // on.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(AutoReceiver.uniqueId);
    }

    @Test
    public void postsTheMessageThatOpensSuperMainActivity() {
        // 12:00 AM to 11:59 PM spans almost the whole day, so the test passes at nearly any hour
        // it runs. commit() writes synchronously, before the broadcast.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("getWakeUpTime", "12:00 AM").putString("getSleepTime", "11:59 PM").commit();

        Notification notification = broadcast();
        assertEquals("Office Workouts", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time to stretch", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SuperMainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("notification", opens.getStringExtra("caller"));
        // Starting SuperMainActivity from the saved intent shows that the notification's target
        // can actually be launched.
        assertNotNull(Robolectric.buildActivity(SuperMainActivity.class, opens).setup().get());
    }

    @Test
    public void missingTimesPostNothing() {
        // Robolectric gives each test fresh preferences, so no wake-up or sleep time is stored
        // here.
        assertNull(broadcast());
    }
}
