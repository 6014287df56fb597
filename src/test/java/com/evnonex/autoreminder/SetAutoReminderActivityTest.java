/*
 * Tests SetAutoReminderActivity under Robolectric by filling its three fields and clicking Set.
 * The success test checks the saved preferences, the started AutoReminderService intent and its
 * millisecond extra, the toast, and that a reopened screen shows the saved values. The failure
 * test triggers both checks in turn: a missing time and a zero interval. It confirms that neither
 * one saved anything or started the service.
 */
package com.evnonex.autoreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetAutoReminderActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void set(String wakeUpTime, String sleepTime, String interval) {
        // A new activity is built for each call, so its fields start from whatever the preferences
        // hold at that moment.
        SetAutoReminderActivity activity = Robolectric.buildActivity(SetAutoReminderActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.wake_up_time)).setText(wakeUpTime);
        ((EditText) activity.findViewById(R.id.sleep_time)).setText(sleepTime);
        ((EditText) activity.findViewById(R.id.interval_time)).setText(interval);
        // The click goes through the listener set in onCreate to setAutoReminder.
        activity.findViewById(R.id.set_button).performClick();
    }

    @Test
    public void setSavesTheTimesAndStartsTheService() {
        set("07:00 AM", "10:00 PM", "1:30");

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("07:00 AM", sp.getString("getWakeUpTime", null));
        assertEquals("10:00 PM", sp.getString("getSleepTime", null));
        assertEquals("1:30", sp.getString("spIntervalTime", null));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AutoReminderService.class.getName(), started.getComponent().getClassName());
        // "1:30" becomes 90 minutes, which is 5,400,000 ms.
        assertEquals(5400000L, started.getLongExtra("KEY_TRIGGER_TIME", 0));
        assertEquals("Auto reminder set", ShadowToast.getTextOfLatestToast());

        // The screen shows what was saved when it opens again.
        SetAutoReminderActivity again = Robolectric.buildActivity(SetAutoReminderActivity.class).setup().get();
        assertEquals("10:00 PM", ((EditText) again.findViewById(R.id.sleep_time)).getText().toString());
    }

    @Test
    public void missingTimeOrBadIntervalSavesAndStartsNothing() {
        set("07:00 AM", "", "1:30");
        assertEquals("Enter the wake-up and sleep times", ShadowToast.getTextOfLatestToast());

        set("07:00 AM", "10:00 PM", "0:00");
        assertEquals("Enter the interval as H:M", ShadowToast.getTextOfLatestToast());

        // Both presses returned before saving and before starting the service, so there is no
        // started service and no stored wake-up time.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("getWakeUpTime", null));
    }
}
