/*
 * Receives push messages from Firebase Cloud Messaging and turns a message's notification payload
 * into a system notification that opens MainActivity when tapped. onMessageReceived logs any data
 * payload and, when a notification payload is present, passes its title and body to
 * sendNotifcation. That method builds the tap intent, creates the channel on API 26 and later, and
 * posts the notification. showNotification builds a similar notification on a channel named after
 * the app name string. Both methods post with id 999, so each new notification replaces the
 * previous one.
 */
package com.pi.upiqrcodegenerator.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pi.upiqrcodegenerator.Dashboard.MainActivity;
import com.pi.upiqrcodegenerator.R;

public class MyMessagingService extends FirebaseMessagingService {
    /**
     * The builder starts without a channel id; the id is set near the end so one builder serves
     * every API level.
     */
    private void sendNotifcation(String messageTitle, String messageBody) {

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK plus CLEAR_TASK makes a tap start MainActivity in a fresh task, finishing any
        // activities the app already had open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent slot,
        // updated in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "CHANNEL_ID";
// Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every message.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        notificationManager.notify(999, notificationBuilder.build());
    }

    private void showNotification(String title, String body) {
        // No channel is created here, so on API 26+ a channel with this id must already exist for
        // the post to appear.
        String NOTIFICATION_CHANNEL_ID = getResources().getString(R.string.app_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(false)
                .setContentText(body);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(999, builder.build());
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        // A data-only message is only logged here and produces no notification.
        if (message.getData().size() > 0) {
            Log.e("FIREBASE NOTIFICATION--", "null " + message.getData());
        }

        // Title or body may be null and are passed on as they are.
        if (message.getNotification() != null) {
            this.sendNotifcation(message.getNotification().getTitle(), message.getNotification().getBody());
        }
    }

}
