/*
 * Wraps calls to newer platform APIs in plain static methods: building a NotificationChannel or a
 * java.time DateTimeException (both Android 8.0, API 26) and requesting runtime permissions from
 * three activities. The wrappers add no version check, so callers must guard them, as
 * MyApplication.createChanelId does with its Android O test; prepare and reset do nothing.
 */
package com.garsario.mafiaonline.app;

import android.app.NotificationChannel;

import com.garsario.mafiaonline.activity.ChooseContactsActivity;
import com.garsario.mafiaonline.activity.MessageRoomActivity;
import com.garsario.mafiaonline.activity.SettingActivity;

import java.time.DateTimeException;

public final class ApiCompatHelper {
    public static void prepare() {
    }

    public static void reset() {
    }

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static DateTimeException newDateTimeException(String message) {
        return new DateTimeException(message);
    }

    /**
     * Activity.requestPermissions exists only from API 23; the answer arrives in that activity's
     * onRequestPermissionsResult with permissionRecord as the request code.
     */
    public static void requestPermissions(SettingActivity settingActivity, String[] strings, int permissionRecord) {
        settingActivity.requestPermissions(strings,permissionRecord);
    }

    public static void requestPermissions(ChooseContactsActivity chooseContactsActivity, String[] strings, int permissionRecord) {
        chooseContactsActivity.requestPermissions(strings,permissionRecord);
    }

    public static void requestPermissions(MessageRoomActivity messageRoomActivity, String[] strings, int permissionRecord) {
        messageRoomActivity.requestPermissions(strings,permissionRecord);
    }
}
