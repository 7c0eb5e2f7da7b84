/*
 * Turns each incoming push message into a system notification. onMessageReceived passes the
 * message's data map and its optional notification part to showNotification. showNotification
 * builds a tap intent that opens the login screen, and it fills title and text from the
 * notification part. If the data holds a picture URL, it downloads the image into a big-picture
 * style. On Android 8.0 and later it also makes sure the channel exists before posting.
 */
package com.DravoMex.slotgame;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.DravoMex.slotgame.reallaohuji.LoginActivity;
import com.DravoMex.slotgame.reallaohuji.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Badge number for the notifications shown by this service object. It is kept only in memory
     * and starts again at zero whenever the service object is recreated.
     */
    private int notificationCount = 0;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        // The notification part is null for data-only messages. showNotification then leaves the
        // title and text empty instead of failing.
        RemoteMessage.Notification notification =  remoteMessage.getNotification();
        showNotification(notification, data);
    }

    private void showNotification(RemoteMessage.Notification notification,  Map<String, String> data){
        Bundle bundle = new Bundle();
        // The picture URL rides in the tap intent's extras so the opened login screen can read it.
        // The same data key drives the big picture further down.
        bundle.putString("picture", data.get("picture"));

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtras(bundle);
        // With request code 0 and FLAG_UPDATE_CURRENT, one pending intent is reused and its extras
        // are overwritten, so a tap carries the picture of the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0
                , intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                getString(R.string.notification_channel_id));
        builder.setContentTitle(notification == null ? null : notification.getTitle());
        builder.setContentText(notification == null ? null : notification.getBody());
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentIntent(pendingIntent);
        builder.setContentInfo("Hello");
        builder.setColor(Color.argb(1, 200, 200, 200));
        builder.setLights(Color.RED, 1000, 300);
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        // Pre-increment makes the first notification show 1, the second 2, and so on.
        builder.setNumber(++notificationCount);

        // 显示图片
        try {
            String imageUrl = data.get("picture");
            // Skipped when the key is absent or empty. A connection or read failure is caught
            // below, and the notification is still posted without the picture.
            if( null != imageUrl && !"".equals(imageUrl)) {
                InputStream in = new URL(imageUrl).openConnection().getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                bigPictureStyle.setSummaryText(notification == null ? null : notification.getBody());
                builder.setStyle(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so doing it on every message keeps the channel in place
        // before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel= new NotificationChannel(
                    getString(R.string.notification_channel_id),
                    "FCM",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            manager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 0 makes each message replace the previous notification instead of adding
        // another, while the badge count keeps rising.
        manager.notify(0 ,builder.build());
    }
}
