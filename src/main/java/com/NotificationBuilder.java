/*
 * Wraps a single Notification whose time is stamped when the builder is made. setTitle and
 * setContentText write the title and text into its extras, and a later call replaces the earlier
 * value.
 */
package com;

import android.app.Notification;
import android.content.Context;

/**
 * Holds the notification of a long task; its title and text are set as the task goes on.
 */
public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public void setTitle(CharSequence title) {
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
    }

    public void setContentText(CharSequence text) {
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
    }
}
