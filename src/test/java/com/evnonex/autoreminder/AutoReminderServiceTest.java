/*
 * Tests AutoReminderService by running it as an IntentService under Robolectric. Each run seeds
 * the default preferences with the drink unit, intake, daily amount and wake-up/sleep window. It
 * then checks the notification posted under AutoReminderService.uniqueId, or its absence. Every
 * run also goes through handle, which requires the service to schedule the next run one 90-minute
 * interval later, back at itself, carrying the same trigger extra. That means scheduling is
 * checked even when the time window suppresses the notification.
 */
package com.evnonex.autoreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AutoReminderServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the service once with the intent that SetAutoReminderActivity builds for "1:30". */
    private void run(String wakeUpTime, String sleepTime, String selectedDrink, float intake) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("selectedDrink", selectedDrink)
                .putFloat("waterQuantity", intake)
                .putFloat("waterDrinkAmount", 2000)
                .putString("getWakeUpTime", wakeUpTime)
                .putString("getSleepTime", sleepTime).commit();
        // 5,400,000 ms is 90 minutes, the value SetAutoReminderActivity computes for "1:30".
        handle(new Intent(app, AutoReminderService.class).putExtra("KEY_TRIGGER_TIME", 5400000L));
    }

    /** Runs the service with the intent and checks that it schedules the next run 1:30 out. */
    private void handle(Intent intent) {
        // The alarm time is bounded by the clock before and after handleIntent. This allows for
        // however long the service takes, while still pinning the delay to exactly one interval.
        long before = System.currentTimeMillis();
        Robolectric.buildIntentService(AutoReminderService.class, intent).create().handleIntent();

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 5400000L);
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 5400000L);
        // The alarm's saved intent must target the service again, so each run sets up the next
        // one.
        Intent next = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AutoReminderService.class.getName(), next.getComponent().getClassName());
        // getLongExtra returns 0 on both sides when the extra is absent, so a missing extra must
        // also be missing from the next intent.
        assertEquals(intent.getLongExtra("KEY_TRIGGER_TIME", 0), next.getLongExtra("KEY_TRIGGER_TIME", 0));
    }

    private Notification posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(AutoReminderService.uniqueId);
    }

    @Test
    public void postsIntakeAndRemainingInMlAndSchedulesTheNextRun() {
        // The daily amount is 2000, so 2000 - 1500 = 500 remaining. Both figures appear as floats,
        // hence "1500.0ml".
        run("12:00 AM", "11:59 PM", "ml", 1500);

        Notification notification = posted();
        assertEquals("Water Drink Reminder", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Intake: 1500.0ml, Remaining: 500.0ml", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SetAutoReminderActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("notification", opens.getStringExtra("caller"));
    }

    @Test
    public void showsFluidOunces() {
        // 500 / 29.5735 ≈ 16.9, which rounds to 17. The remaining 1500 / 29.5735 ≈ 50.7, which
        // rounds to 51. The expected text has no comma, unlike the ml text.
        run("12:00 AM", "11:59 PM", "fl.oz", 500);

        assertEquals("Intake: 17 fl.oz Remaining: 51 fl.oz",
                posted().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void outsideTheWindowPostsNothingButStillSchedules() {
        // Waking at 11:59 PM and sleeping at 12:00 AM reverses the window used above, so no
        // reminder is posted. handle still checks the next run.
        run("11:59 PM", "12:00 AM", "ml", 1500);

        assertNull(posted());
    }

    @Test
    public void withoutSavedTimesPostsNothingButStillSchedules() {
        // Storing null through putString removes the keys, so this run has no saved times at all.
        run(null, null, "ml", 1500);

        assertNull(posted());
    }

    @Test
    public void withoutAnOffsetSchedulesTheNextRunOneSavedIntervalOut() {
        // startActionBaz is given null for both values, so the "1:30" saved here is what must
        // produce the 90-minute delay that handle checks.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("getWakeUpTime", "11:59 PM")
                .putString("getSleepTime", "12:00 AM").putString("spIntervalTime", "1:30").commit();
        AutoReminderService.startActionBaz(app, null, null);

        // Runs the intent that startActionBaz queued through the same scheduling checks.
        handle(shadowOf(app).getNextStartedService());
    }
}
