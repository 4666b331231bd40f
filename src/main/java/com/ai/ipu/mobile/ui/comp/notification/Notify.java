/*
 * Posts a notification through the system NotificationManager, using a NotificationCompat builder
 * created on first use and reused by later calls. Each call overwrites the builder's text, title,
 * icon and intent before posting. Posting under an id that is already showing replaces that
 * notification.
 */
package com.ai.ipu.mobile.ui.comp.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

public class Notify
{
  private Context context;
  private NotificationManager nm;

  private NotificationCompat.Builder builder;

  public Notify(Context context) {
    this.context = context;
  }

  public void createNotify(String content, String title, int iconId, PendingIntent pendingIntent, int id)
  {
    if (null == this.builder) {
      this.builder = new NotificationCompat.Builder(this.context);
    }
    // setDefaults replaces rather than adds, so only the last value, DEFAULT_VIBRATE, takes
    // effect. Auto-cancel removes the notification once tapped.
    this.builder.setContentText(content).setContentTitle(title).setSmallIcon(iconId).setDefaults(Notification.DEFAULT_LIGHTS).setDefaults(Notification.DEFAULT_VIBRATE).setContentIntent(pendingIntent).setAutoCancel(true).setTicker(content);

    // The manager is looked up once and cached.
    if (null == nm) {
      nm = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    nm.notify(id, this.builder.getNotification());
  }
}
