/*
 * Posts a reminder notification when a broadcast arrives and the current clock time lies within
 * the saved wake-up to sleep window. onReceive reads the "Message" extra, loads the default
 * preferences and creates a new builder. It then formats the current time and compares it with the
 * two saved times. When the time is inside the window it calls notifyTheUser, which fills in that
 * builder and posts it. notifyTheUser reads the sp and builder fields, so onReceive must run first
 * on the same instance.
 */
package com.evnonex.autoreminder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evnonex.autoreminder.utils.Library;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AutoReceiver extends BroadcastReceiver {

    SharedPreferences sp;
    NotificationCompat.Builder builder;
    Library lib;
    long currentMillis, wakeUpMillis, sleepMillis;
    String currentTime, wakeUpTime, sleepTime;
    /**
     * Same value as AutoReminderService.uniqueId, so a post from either class replaces the
     * notification the other left showing.
     */
    public static final int uniqueId = 1234;
    SimpleDateFormat sdf;


    private final String CHANNEL_ID = "drink_notification";

    /**
     * This runs before every post. Creating a channel whose id already exists does not change its
     * importance, so repeated calls leave the channel as first registered.
     */
    private void createNotificationChannel(Context context) {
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
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void setCurrentTime() {
        Calendar now = Calendar.getInstance();
        // Uses a 12-hour clock with AM/PM at minute precision. For example, 14:05:40 becomes
        // "02:05 PM", so seconds play no part in the window check.
        sdf = new SimpleDateFormat("hh:mm a",Locale.getDefault());
        currentTime = sdf.format(now.getTime());
        Log.d("Office Workout","AutoRecievertime="+currentTime);
    }

    /**
     * onReceive replaces this with the intent's "Message" extra. When that extra is absent the
     * field becomes null and the content text reads "null".
     */
    String message = "Message ";
    public void notifyTheUser(Context context) {
        createNotificationChannel(context);
        Intent intent = null;
        try {
            // The activity is looked up by name at run time, and a failed lookup only prints the
            // stack trace.
            intent = new Intent(context, Class.forName("com.evnonex.officeworkouts.activities.SuperMainActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("caller", "notification");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and refreshes
        // its extras instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.abs_workout_noti_icon);
        } else builder.setSmallIcon(R.drawable.abs_workout_noti_icon);
        builder.setTicker("Drink water");
        builder.setWhen(System.currentTimeMillis());
        builder.setVibrate(new long[]{1000, 1000});
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentTitle("Office Workouts");
        float intake = sp.getFloat("waterQuantity", 0);
        float goal = sp.getFloat("waterDrinkAmount", 0);
        Log.d("OfficeWorkout" ,"Message = "+message);
        builder.setContentText(""+message);

        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(uniqueId, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        message = intent.getStringExtra("Message");
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        lib = new Library();
        builder = new NotificationCompat.Builder(context,CHANNEL_ID);
        setCurrentTime();

        wakeUpTime = sp.getString("getWakeUpTime", null);
        sleepTime = sp.getString("getSleepTime", null);


        // Parsing "hh:mm a" with no date puts all three times on the same epoch day, so only the
        // time of day is compared. With wake "07:00 AM", sleep "10:00 PM" and now "09:30 AM", the
        // user is notified. A window such as "10:00 PM" to "06:00 AM" matches no time.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");

        try {
            currentMillis = sdf.parse(currentTime).getTime();
            wakeUpMillis = sdf.parse(wakeUpTime).getTime();
            sleepMillis = sdf.parse(sleepTime).getTime();

            if (currentMillis >= wakeUpMillis && currentMillis <= sleepMillis) {
                notifyTheUser(context);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
