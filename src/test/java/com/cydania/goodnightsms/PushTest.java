/*
 * Robolectric test that feeds a push payload bundle to the messaging service and checks the
 * notification it posts. The notification goes to "channel1" and uses the payload's title and
 * message as its title and text. Its tap intent opens SplashActivity and carries the payload's
 * type and data extras.
 */
package com.cydania.goodnightsms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydania.goodnightsms.activity.SplashActivity;
import com.cydania.goodnightsms.service.MyFirebaseMessagingService;

import W3.x_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void pushMessagePostsANotificationThatOpensSplashWithItsExtras() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("title", "Sleep tight");
        data.putString("message", "A new message is waiting");
        data.putString("type", "open");
        data.putString("data", "42");
        // The bundle is wrapped in x_2 and handed to service.c; everything checked afterwards
        // comes from the notification manager.
        service.c(new x_2(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is the one under test.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("channel1", notification.getChannelId());
        assertEquals("Sleep tight", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new message is waiting", notification.extras.getString(Notification.EXTRA_TEXT));
        // Robolectric keeps the intent saved inside the PendingIntent, so its target class and
        // extras can be read back.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("open", tap.getStringExtra("type"));
        assertEquals("42", tap.getStringExtra("data"));
    }
}
