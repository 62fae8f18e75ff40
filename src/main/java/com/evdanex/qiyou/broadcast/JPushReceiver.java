/*
 * Turns push custom messages into system notifications that open a screen when tapped. onReceive
 * parses the message body as JSON and picks a detail screen from its "type" field. It puts the
 * "id" field into that screen's Intent under the key the screen reads, then passes the Intent with
 * "title" and "content" to showMessage. showMessage wraps the Intent in a PendingIntent, ensures a
 * notification channel on Android 8 and later, and posts under the given id. destroy removes a
 * notification by that same id, and the static ID counter gives each message its own id.
 */
package com.evdanex.qiyou.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.Special;
import com.evdanex.qiyou.ui.DetailGameActivity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.DetailSpecialActivity;
import com.evdanex.qiyou.ui.DetailUserGameActivity;
import com.evdanex.qiyou.ui.main.MainActivity;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = JPushReceiver.class.getSimpleName();
    /**
     * Next notification id; each received message takes the current value and then increments it,
     * so the first uses 12 and the next 13. Being static, it starts again at 12 whenever the
     * process is recreated.
     */
    public static int ID = 12;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();

            String action = intent.getAction();

            // Only custom-message broadcasts are handled; any other action falls through and
            // nothing is shown.
            if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                // A missing extras bundle, a null message or text that is not a JSON object throws
                // here; the catch below only prints the stack trace, so no notification is posted.
                JSONObject object = new JSONObject(message);
                Log.d(TAG, message);

                Intent i;
                // optString yields an empty string for an absent key, so a message without "type",
                // or with any value other than 1 to 4, opens MainActivity with no extras.
                switch (object.optString("type")) {
                    case "1":
                        i = new Intent(context, DetailUserGameActivity.class);
                        i.putExtra("id", object.optString("id"));
                        break;
                    case "2":
                        i = new Intent(context, DetailGameActivity.class);
                        i.putExtra("app_id", object.optString("id"));
                        break;
                    case "3":
                        i = new Intent(context, DetailSpecialActivity.class);
                        // This screen takes a Special object with only its id set, not a plain id
                        // string.
                        Special s = new Special();
                        s.setId(object.optString("id"));
                        i.putExtra("special", s);
                        break;
                    case "4":
                        i = new Intent(context, DetailPointActivity.class);
                        i.putExtra("point_id", object.optString("id"));
                        break;
                    default:
                        i = new Intent(context, MainActivity.class);
                        break;
                }

                // A missing title or content becomes an empty string.
                showMessage(context.getApplicationContext(), i, object.optString("title"), object.optString("content"), ID++);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showMessage(Context context, Intent intent, String title, String text, int id) {
        // The notification id is used as the request code, so each message keeps its own
        // PendingIntent and its own extras. Android 12 and later require a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);


        // Using the package name as the channel id puts every message in one shared channel.
        final String CHANNEL_ID = context.getPackageName();

        final String CHANNEL_NAME = context.getString(R.string.app_name);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every message; registering a channel that already exists does not change its
            // importance.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
            Notification.Builder notificationBuilder = new Notification.Builder(context)
                    .setChannelId(CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.splash_icon))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setVisibility(Notification.VISIBILITY_PUBLIC);

            notification = notificationBuilder.build();
        } else {
            // Before Android 8 channels do not exist, so the channel id set here has no effect.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.splash_icon))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setChannelId(CHANNEL_ID);

            notification = notificationBuilder.build();
        }

        // Posting again with an id that is already shown replaces that notification.
        notificationManager.notify(id, notification);
    }

    /**
     * Cancels the notification that showMessage posted with the same id; an id with nothing shown
     * does nothing.
     */
    public static void destroy(Context context, int id) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(id);
    }
}
