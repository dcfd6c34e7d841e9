/*
 * Starts MainActivity through AppTestSupport and checks two start-up effects:
 * AppConfig.hotVideosTopic is set to "hot_videos", and "subscribed to hot_videos" is logged under
 * the FirebaseMessaging tag.
 */
package com.daltelio.desivideos.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daltelio.desivideos.AppTestSupport;
import com.daltelio.desivideos.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class RemoteSettingsTest extends AppTestSupport {

    @Test
    public void mainScreenSubscribesToHotVideosAndReadsTheTopicSetting() throws Exception {
        // Cleared first so that the wait's non-null condition can only be met by this start.
        AppConfig.hotVideosTopic = null;
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitUntil(() -> AppConfig.hotVideosTopic != null);

        assertEquals("hot_videos", AppConfig.hotVideosTopic);
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.equals("subscribed to hot_videos")));
    }
}
