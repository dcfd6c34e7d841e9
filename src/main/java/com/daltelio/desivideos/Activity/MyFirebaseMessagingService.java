/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived logs the sender and payloads, reads eight keys from the data map and downloads
 * the image named by the image key. It then passes everything to showNotification, which registers
 * a channel on Android 8 and later, builds a MainActivity intent carrying the routing extras, and
 * posts the notification under a fixed id. The downloaded bitmap is also kept in the largeIcon
 * field, and each message overwrites it.
 */
package com.daltelio.desivideos.Activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.daltelio.desivideos.MainActivity;
import com.daltelio.desivideos.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    Bitmap largeIcon;

    public MyFirebaseMessagingService() {
    }

    private void showNotification(String message, String bodytext, Bitmap image, String toAnotherActivity, String playstoreUrl, String videoId, String videoTitle, String videoDuration) {

        NotificationManager channelManager;
        // From API 26 a notification needs a channel; creating the same id again on every message
        // is allowed, and once the channel exists the system keeps its existing importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            // Low importance shows the notification without sound; on these versions the channel,
            // not the builder's setSound, decides how it alerts.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel("my_channel_01", name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channelManager.createNotificationChannel(channel);

        }

        // CLEAR_TOP removes activities above an existing MainActivity in the task, so the tap
        // lands on it; the extras copy the message's routing values under the same keys the data
        // payload used, and missing ones are stored as null.
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("AnotherActivity", toAnotherActivity);
        i.putExtra("PlaystoreUrl", playstoreUrl);
        i.putExtra("videoId",videoId);
        i.putExtra("videoId_title",videoTitle);
        i.putExtra("videoId_duration",videoDuration);

        // Request code 0 with FLAG_ONE_SHOT: the intent can be sent once. A later notification
        // reuses the same pending intent slot, with FLAG_UPDATE_CURRENT putting in its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.icon);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setChannelId("my_channel_01");

        notificationBuilder.setSound(soundUri);
        notificationBuilder.setOngoing(false);
        notificationBuilder.setContentIntent(pendingIntent);

        // A null image, from a missing key or a failed download, gives a plain text notification
        // with no big picture and no large icon.
        if (image != null) {

            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(image);
            notificationBuilder.setStyle(bigPictureStyle);
            notificationBuilder.setLargeIcon(image);

        }
        String title, text;
        // Only message decides: when it is present, bodytext is used as it is even if null; when
        // it is absent, the fixed default title and text replace both.
        if (message != null) {
            title = message;
            text = bodytext;
        } else {
            title = "Hot Videos";
            text = "Find best hot videos and hot story in this app....";
        }
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is the same for every message, so each new notification replaces the one still
        // showing instead of stacking beside it.
        notificationManager.notify(0, notificationBuilder.build());
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("FirebaseMessageService", "From: " + remoteMessage.getFrom());


        //Receive the data payload
        if (remoteMessage.getData().size() > 0) {
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());

        }

        //Receive the notification payload
        if (remoteMessage.getNotification() != null) {
            Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }

        String message, bodytext, image, toAnotherActivity, playstoreUrl, videoId,videoTitle,videoDuration;


        // Each get returns null when the sender left that key out, and every value is passed on
        // unchanged.
        message = remoteMessage.getData().get("message");
        bodytext = remoteMessage.getData().get("bodytext");
        image = remoteMessage.getData().get("image");

        toAnotherActivity = remoteMessage.getData().get("AnotherActivity");
        playstoreUrl = remoteMessage.getData().get("PlaystoreUrl");
        videoId = remoteMessage.getData().get("videoId");
        videoTitle = remoteMessage.getData().get("videoId_title");
        videoDuration = remoteMessage.getData().get("videoId_duration");


        //Displaying the notification on android notificationbar
        largeIcon = downloadBitmap(image);
        showNotification(message, bodytext, largeIcon, toAnotherActivity, playstoreUrl,videoId,videoTitle,videoDuration);
    }

    /**
     * Fetches the image over HTTP and decodes it, returning null on any failure. A null or
     * malformed url makes new URL throw before any connection opens, and decodeStream also yields
     * null when the bytes are not a decodable image.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imageUrl
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
