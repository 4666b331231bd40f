/*
 * Posts two notifications through Notify under id 7, then reads them back from Robolectric's
 * shadow NotificationManager. The first must carry its title and text in the notification extras,
 * and the second must replace it rather than stand beside it.
 */
package com.ai.ipu.mobile.ui.comp.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    @Test
    public void postsAndReplacesUnderItsId() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager manager = shadowOf(
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        Notify notify = new Notify(context);

        // The text comes first and the title second, followed by the icon, a null, and the
        // notification id 7.
        notify.createNotify("第一条", "标题", android.R.drawable.ic_menu_add, null, 7);
        Notification posted = manager.getNotification(7);
        // "android.title" and "android.text" are the keys that Notification.EXTRA_TITLE and
        // EXTRA_TEXT name.
        assertEquals("标题", posted.extras.getCharSequence("android.title").toString());
        assertEquals("第一条", posted.extras.getCharSequence("android.text").toString());

        notify.createNotify("第二条", "标题", android.R.drawable.ic_menu_add, null, 7);
        // Posting again under the same id replaces the first notification, so the manager still
        // holds one.
        assertEquals(1, manager.size());
        assertEquals("第二条", manager.getNotification(7).extras.getCharSequence("android.text").toString());
    }
}
