/*
 * Runs a self-repeating water reminder. For each intent it posts a notification if the current
 * time lies in the saved wake-to-sleep window, then schedules its own next run through
 * AlarmManager. IntentService hands intents to onHandleIntent one at a time on a worker thread.
 * handleActionBaz calls initViews first, because the preferences, Library and builder it creates
 * are read by every later step, and setCurrentTime must run before playSoundAlarm compares times.
 * Each run re-sends the same intent, so the spacing repeats until the computed offset is zero or
 * less.
 */
package com.evnonex.autoreminder;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.evnonex.autoreminder.utils.Library;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class AutoReminderService extends IntentService {
    /**
     * startActionBaz sets this action, but handleActionBaz runs for any non-null intent whatever
     * its action.
     */
    private static final String ACTION_BAZ = "com.evnonex.waterdrinkalarm.activity.action.BAZ";
    private static final String EXTRA_PARAM2 = "com.evnonex.waterdrinkalarm.activity.extra.PARAM2";

    SharedPreferences preferences;
    NotificationCompat.Builder builder;
    long currentMillis, wakeUpMillis, sleepMillis;
    String currentTime, wakeUpTime, sleepTime;
    Library library;
    /**
     * Same value as AutoReceiver.uniqueId, so either class's post replaces the notification left
     * by the other.
     */
    public static final int uniqueId = 1234;
    SimpleDateFormat timeFormat;

    private final String CHANNEL_ID = "drink_notification";

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Drink Notification";
            String description = "Include all the notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public AutoReminderService() {
        super("AutoReminderService");
    }

    /**
     * Starts this service to perform action Baz with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionBaz(Context context, String param1, String param2) {
        // Only param2 goes on the intent, under EXTRA_PARAM2. The service queues the intent behind
        // any intent already being handled.
        Intent intent = new Intent(context, AutoReminderService.class);
        intent.setAction(ACTION_BAZ);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    private long getTimeFromDate(int nHours, int nMinutes) {
        // Converts hours and minutes to milliseconds. For example, 1 h 30 min gives 5,400 s and
        // then 5,400,000 ms. The product is computed in int before widening to long, so inputs
        // past about 596 hours wrap around.
        int seconds = (nHours * 60 * 60) + (nMinutes * 60);

        return seconds * 1000;
    }

    private void startAlarm() {
        try {
            // A missing "spIntervalTime", or a value without ":", throws inside this try. The
            // catch prints the trace and no alarm is set.
            intervalTime = preferences.getString("spIntervalTime", null);

            String[] intervals = intervalTime.split(":");
            intervalMillis = getTimeFromDate(library.parseInt(intervals[0]), library.parseInt(intervals[1]));

            long now = Calendar.getInstance().getTimeInMillis();
            Intent intent = new Intent(getApplicationContext(), AutoReminderService.class);
            // Request code 12 with FLAG_CANCEL_CURRENT cancels an earlier matching pending intent
            // before creating this one.
            PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 12, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // From API 23 this sets one exact alarm that fires even in idle mode. Below that,
                // an inexact repeating alarm keeps firing every intervalMillis without being set
                // again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (now + intervalMillis), pendingIntent);
                } else {
                    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, (now + intervalMillis), intervalMillis, pendingIntent);
                }
            }

            Toast.makeText(this, "Auto reminder set", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    String intervalTime;
    long intervalMillis;

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped, so that delivery checks nothing and sets no next alarm.
        if (intent != null) {
            handleActionBaz(intent);
        }
    }

    private void handleActionBaz(Intent intent) {
        initViews();
        setCurrentTime();
        playSoundAlarm();

        Log.d("AutohandleActionBaz", "stop alarm: ");
        // The extra is an offset from now in ms. Example: 3,600,000 schedules the next run an hour
        // out. Without it (startActionBaz, startAlarm) the saved "H:M" interval is used, and with
        // no interval saved there is no next run.
        long triggerTime = intent.getLongExtra("KEY_TRIGGER_TIME", 0);
        if (triggerTime <= 0) {
            String[] intervals = preferences.getString("spIntervalTime", "0:0").split(":");
            triggerTime = getTimeFromDate(library.parseInt(intervals[0]), library.parseInt(intervals[1]));
            if (triggerTime <= 0) {
                return;
            }
        }
        // Turns the offset into the absolute wall-clock time that RTC_WAKEUP expects. For example,
        // an offset of 3,600,000 at time T sets the alarm for T plus one hour.
        triggerTime += Calendar.getInstance().getTimeInMillis();
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Passing the received intent on keeps its action and extras, so the next run computes the
        // same offset again.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 12, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Uses an exact idle-proof alarm from API 23 and an exact alarm from API 19. Below that a
        // plain set is used, which the system may deliver later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        }
    }

    private void playSoundAlarm() {
        wakeUpTime = preferences.getString("getWakeUpTime", null);
        sleepTime = preferences.getString("getSleepTime", null);

        // No times saved yet: there is no window to compare with, so nothing is posted.
        if (wakeUpTime == null || sleepTime == null) {
            return;
        }

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");

        try {
            // handleActionBaz calls setCurrentTime before this method, so currentTime holds the
            // formatted current time here. All three times land on the same epoch day, so only the
            // time of day is compared.
            currentMillis = sdf.parse(currentTime).getTime();
            wakeUpMillis = sdf.parse(wakeUpTime).getTime();
            sleepMillis = sdf.parse(sleepTime).getTime();

            // Both bounds are inclusive. With wake "07:00 AM" and sleep "10:00 PM", "10:00 PM"
            // still notifies but "10:01 PM" does not. A window crossing midnight matches nothing.
            if (currentMillis >= wakeUpMillis && currentMillis <= sleepMillis) {
                notifyTheUser();
            }

        } catch (ParseException e) {
            // A malformed saved time only prints the trace, and handleActionBaz still goes on to
            // schedule the next run.
            e.printStackTrace();
        }
    }

    private void setCurrentTime() {
        Calendar now = Calendar.getInstance();
        timeFormat = new SimpleDateFormat("hh:mm a",Locale.getDefault());
        currentTime = timeFormat.format(now.getTime());
    }

    public void initViews() {
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        library = new Library();
        builder = new NotificationCompat.Builder(this,CHANNEL_ID);
    }


    public void notifyTheUser() {
        createNotificationChannel();
        // Tapping the notification opens SetAutoReminderActivity in a fresh task, with "caller"
        // set to "notification".
        Intent intent = new Intent(this, SetAutoReminderActivity.class);
        intent.putExtra("caller", "notification");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.abs_workout_noti_icon);
        } else builder.setSmallIcon(R.drawable.abs_workout_noti_icon);
        builder.setTicker("Drink water");
        builder.setWhen(System.currentTimeMillis());
        builder.setVibrate(new long[]{1000, 1000});
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentTitle("Water Drink Reminder");
        float intake = preferences.getFloat("waterQuantity", 0);
        float goal = preferences.getFloat("waterDrinkAmount", 0);
        // Any selectedDrink other than "ml" (case ignored) takes the fluid-ounce branch. There,
        // the stored amounts are truncated to long and passed to library.getFlozFromMlWithUnit.
        if (preferences.getString("selectedDrink", "ml").equalsIgnoreCase("ml")) {
            // Reaching or passing the goal shows 0 remaining instead of a negative amount. For
            // example, goal 2000 and intake 750 give "Intake: 750.0ml, Remaining: 1250.0ml",
            // because floats print with a decimal.
            if (intake >= goal) {
                builder.setContentText("Intake: " + intake + "ml, Remaining:  0 ml");
            } else
                builder.setContentText("Intake: " + intake + "ml, Remaining: " + (goal - intake) + "ml");
        } else {
            if (intake >= goal) {
                builder.setContentText("Intake: " + library.getFlozFromMlWithUnit((long) intake) + " Remaining: 0 fl.oz");
            } else
                builder.setContentText("Intake: " + library.getFlozFromMlWithUnit((long) intake) + " Remaining: " + library.getFlozFromMlWithUnit((long) (goal - intake)));
        }

        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(uniqueId, builder.build());
    }
}
