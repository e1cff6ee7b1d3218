/*
 * Posts and removes one ongoing notification; tapping it opens Uninstaller. show and cancel share
 * the fixed ID, so a second show replaces the notification instead of adding another, and cancel
 * removes it. On Android O and later, the channel is created before the builder that names it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renvavik.hexise.uninst.R;
import com.renvavik.hexise.uninst.Uninstaller;

/**
 * The ongoing notification that opens Uninstaller.
 */
public final class NotificationHelper {
    public static final int ID = 1;
    public static final String CHANNEL = "uninst";

    /**
     * Whether the option is offered: the notification is built with Notification.Builder.
     */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    @SuppressWarnings("deprecation")
    public static void show(final Context context) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists updates that channel, so repeated calls
            // to show keep a single channel.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.notification), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        final Intent intent = new Intent(context, Uninstaller.class);
        builder.setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.showNotificationDesc))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The fixed ID makes a repeated show replace the notification already posted.
        nm.notify(ID, builder.build());
    }

    public static void cancel(final Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(ID);
    }
}
