/*
 * Tests that the push-message service turns a message's extras into a posted notification, and
 * that the token service logs the token. receive builds the service with the payload as its start
 * intent and sends one start command. It then reads the notification posted under id 0 from the
 * shadow notification manager. Extending AppTestSupport gives every test a running backend stub,
 * and its request log shows whether an image URL was fetched.
 */
package com.daltelio.desivideos.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.daltelio.desivideos.AppTestSupport;
import com.daltelio.desivideos.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

public class MyFirebaseMessagingServiceTest extends AppTestSupport {

    static Notification receive(Intent payload) {
        Robolectric.buildService(MyFirebaseMessagingService.class, payload).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Every message is expected to post under id 0, so a later message replaces the earlier
        // one and this read returns the newest.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheMainScreen() {
        Notification notification = receive(new Intent().putExtra("message", "New video").putExtra("bodytext", "Watch now")
                .putExtra("AnotherActivity", "False").putExtra("PlaystoreUrl", "market://details?id=x")
                .putExtra("videoId", "pTyGJMuHbEL").putExtra("videoId_title", "Bear").putExtra("videoId_duration", "7:26"));

        assertEquals("my_channel_01", notification.getChannelId());
        assertEquals("New video", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Watch now", notification.extras.getString(Notification.EXTRA_TEXT));
        // No image extra was sent, so the notification carries no big picture.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("False", open.getStringExtra("AnotherActivity"));
        assertEquals("market://details?id=x", open.getStringExtra("PlaystoreUrl"));
        assertEquals("pTyGJMuHbEL", open.getStringExtra("videoId"));
        assertEquals("Bear", open.getStringExtra("videoId_title"));
        assertEquals("7:26", open.getStringExtra("videoId_duration"));

        // a second message before the first is tapped opens its own video
        notification = receive(new Intent().putExtra("AnotherActivity", "False").putExtra("videoId", "HPcHyGcFRl1"));
        // The second pending intent must carry the new message's extras, not the ones kept from
        // the first.
        assertEquals("HPcHyGcFRl1", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("videoId"));
    }

    @Test
    public void withoutAMessageTheFixedTextIsShown() {
        // Without a message extra both title and body fall back to fixed text, and the given
        // bodytext is ignored.
        Notification notification = receive(new Intent().putExtra("bodytext", "Watch now"));
        assertEquals("Hot Videos", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Find best hot videos and hot story in this app....", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnreadableImageLeavesOutTheBigPicture() {
        // The image URL points at the backend stub, and native graphics mode makes bitmap decoding
        // real, so a reply that does not decode as an image can be seen to fail.
        Notification notification = receive(new Intent().putExtra("message", "New video")
                .putExtra("image", "http://backend.example/videos/get_hot_sexy_videos.php"));
        // Exactly one request shows the image was fetched before it was dropped.
        assertEquals(1, backend.requests.size());
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertNull(notification.getLargeIcon());
    }

    @Test
    public void tokenRefreshLogsTheToken() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        // The instance-id service is expected to log the current token as the first entry under
        // the REG_TOKEN tag.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), ShadowLog.getLogsForTag("REG_TOKEN").get(0).msg);
    }
}
