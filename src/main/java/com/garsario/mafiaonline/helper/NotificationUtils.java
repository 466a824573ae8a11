package com.garsario.mafiaonline.helper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Posts message notifications on the channel MyApplication creates (MyApplication.CHANNEL_ID).
 * Every message is also appended to the notification list in the preferences; while
 * Config.appendNotificationMessages is true the notification shows all stored lines, newest
 * last. clearNotifications removes the notifications and empties that list.
 */
public class NotificationUtils {

    private static final String TAG = "Iran_Mafia";

    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Shows one notification with Config.NOTIFICATION_ID, so a new message replaces the last
     * one. An empty message is not shown. The intent is opened when the notification is tapped.
     * timeStamp is a "yyyy-MM-dd HH:mm:ss" time; empty or unreadable means now.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        if (TextUtils.isEmpty(message))
            return;

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            flags |= PendingIntent.FLAG_IMMUTABLE;
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, MyApplication.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(getTimeMilliSec(timeStamp))
                .setShowWhen(true);

        MyPreferenceManager prefManager = MyApplication.getInstance().getPrefManager();
        prefManager.addNotification(message);

        if (Config.appendNotificationMessages) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            String notifications = prefManager.getNotifications();
            if (notifications != null) {
                for (String line : notifications.split("\\|")) {
                    inboxStyle.addLine(line);
                }
            }
            inboxStyle.setBigContentTitle(title);
            builder.setStyle(inboxStyle);
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        if (!notificationManager.areNotificationsEnabled()) {
            Log.i(TAG, "showNotificationMessage: notifications are disabled");
            return;
        }
        try {
            notificationManager.notify(Config.NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted
            Log.e(TAG, "showNotificationMessage: " + e.getMessage());
        }
    }

    /**
     * Removes every notification of the app and empties the stored message list.
     */
    public static void clearNotifications() {
        MyApplication application = MyApplication.getInstance();
        if (application == null)
            return;
        NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancelAll();
        application.getPrefManager().setKeyNotifications(null);
    }

    private static long getTimeMilliSec(String timeStamp) {
        if (!TextUtils.isEmpty(timeStamp)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            try {
                Date date = format.parse(timeStamp);
                if (date != null)
                    return date.getTime();
            } catch (ParseException e) {
                Log.i(TAG, "getTimeMilliSec: " + e.getMessage());
            }
        }
        return System.currentTimeMillis();
    }
}
