package com.DravoMex.slotgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.DravoMex.slotgame.reallaohuji.LoginActivity;
import com.DravoMex.slotgame.reallaohuji.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static RemoteMessage message(String title, String body, String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("picture", picture);
        return new RemoteMessage(bundle);
    }

    @Test
    public void messagesPostOneNotificationThatOpensLogin() throws Exception {
        File png = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String picture = png.toURI().toString();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = service.getSystemService(NotificationManager.class);

        service.onMessageReceived(message("新货到", "钢管十根", picture));
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("新货到", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("钢管十根", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(service.getString(R.string.notification_channel_id), posted.getChannelId());
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(1, posted.number);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(picture, tap.getStringExtra("picture"));

        // A picture that does not load: the next message is still posted, in the first one's place.
        service.onMessageReceived(message("缺货", "水泥", new File(folder.getRoot(), "none.png").toURI().toString()));
        assertEquals(1, shadowOf(manager).size());
        posted = shadowOf(manager).getNotification(0);
        assertEquals("缺货", posted.extras.getString(Notification.EXTRA_TITLE));
        assertNull(posted.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(2, posted.number);

        // A data-only message, with no notification part: still posted, with its picture.
        Bundle data = new Bundle();
        data.putString("picture", picture);
        service.onMessageReceived(new RemoteMessage(data));
        posted = shadowOf(manager).getNotification(0);
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(3, posted.number);
    }
}
