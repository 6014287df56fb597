/*
 * Lets the user enter a daily reminder window and an interval, and starts the reminder service
 * with that interval. onCreate fills the three fields from the default shared preferences. The Set
 * button calls setAutoReminder, which first checks the input, then saves the three texts under the
 * keys onCreate reads, then starts AutoReminderService with the interval as a millisecond extra.
 * Both checks return before anything is saved, so a rejected press leaves the stored values and
 * any running reminders unchanged.
 */
package com.evnonex.autoreminder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evnonex.autoreminder.utils.Library;

/**
 * Saves the wake-up time, sleep time ("hh:mm a") and interval ("H:M") that the reminders read,
 * and starts AutoReminderService, which then reschedules itself every interval.
 */
public class SetAutoReminderActivity extends Activity {

    SharedPreferences preferences;
    Library library;
    EditText wakeUpTimeText, sleepTimeText, intervalTimeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_auto_reminder);
        // Uses the default store, which is the same one the tests seed and read under the same key
        // names.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        library = new Library();

        wakeUpTimeText = findViewById(R.id.wake_up_time);
        sleepTimeText = findViewById(R.id.sleep_time);
        intervalTimeText = findViewById(R.id.interval_time);
        // The empty default leaves a field blank on first launch, before anything has been saved.
        wakeUpTimeText.setText(preferences.getString("getWakeUpTime", ""));
        sleepTimeText.setText(preferences.getString("getSleepTime", ""));
        intervalTimeText.setText(preferences.getString("spIntervalTime", ""));

        findViewById(R.id.set_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAutoReminder();
            }
        });
    }

    private void setAutoReminder() {
        String wakeUpTime = wakeUpTimeText.getText().toString().trim();
        String sleepTime = sleepTimeText.getText().toString().trim();
        String intervalTime = intervalTimeText.getText().toString().trim();
        // Only the two times are checked here. An empty interval is rejected below, because
        // "".split(":") gives a single part, so intervalMinutes becomes 0.
        if (wakeUpTime.isEmpty() || sleepTime.isEmpty()) {
            Toast.makeText(this, R.string.times_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        // Read as AutoReminderService.startAlarm reads "spIntervalTime".
        String[] intervals = intervalTime.split(":");
        // For example, "1:30" gives 1 * 60 + 30 = 90 minutes. Any count of parts other than two
        // gives 0. A part that is not a whole number parses as 0, so "x:15" gives 15. "-1:30"
        // gives -30, which the check below rejects. The 60L keeps the sum in long arithmetic.
        long intervalMinutes = intervals.length == 2
                ? library.parseInt(intervals[0]) * 60L + library.parseInt(intervals[1]) : 0;
        if (intervalMinutes <= 0) {
            Toast.makeText(this, R.string.interval_invalid, Toast.LENGTH_SHORT).show();
            return;
        }

        // The interval is stored as the text the user typed, not as the computed minutes.
        preferences.edit()
                .putString("getWakeUpTime", wakeUpTime)
                .putString("getSleepTime", sleepTime)
                .putString("spIntervalTime", intervalTime)
                .apply();

        Intent intent = new Intent(this, AutoReminderService.class);
        // With 90 minutes this is 90 * 60 * 1000 = 5,400,000 ms. The product stays long because
        // intervalMinutes is long.
        intent.putExtra("KEY_TRIGGER_TIME", intervalMinutes * 60 * 1000);
        startService(intent);
        Toast.makeText(this, R.string.reminder_set, Toast.LENGTH_SHORT).show();
    }
}
