/*
 * Announces the post tied to a nearby beacon in one of two ways, chosen in notify. In the
 * foreground on a BeaconActivity it shows a blocking yes/no dialog; in the background it posts a
 * system notification that opens the splash screen. Dialogs are tracked by postId in App's shared
 * visible-notification list, so isAlreadyInList keeps one dialog per post and remove drops the
 * entry when either button is pressed. The BEACON_POST_ID preference gets the post id for a
 * background notification, and either dialog button overwrites it with an empty string.
 */
package it.callario.verdimuseum.beacons;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.gui.activities.SplashScreenActivity;
import it.callario.verdimuseum.gui.base.BaseActivity;
import it.callario.verdimuseum.model.PostRecord;

import java.util.Iterator;
import java.util.List;

public class BeaconNotification {

    private static final String TAG = BeaconNotification.class.getSimpleName();

    /**
     * In the foreground on any other activity, or in the background before App has a context, the
     * post is dropped with no message and nothing is retried.
     */
    public static void notify(final PostRecord postRecord) {
        if (App.areNotificationsEnabled()) {
            if (App.isApplicationInForeground()) {
                Activity activity = App.getCurrentActivity();
                if (activity != null && activity instanceof BeaconActivity) {
                    createAlert(App.getCurrentActivity(), postRecord);
                }
            } else {
                if (App.getContext() != null) {
                    // Stored before the notification is posted, so the id is already saved by the
                    // time the user can tap it.
                    MDDUtility.saveInSharedPreferences(MDDConstants.BEACON_POST_ID, postRecord.postId);
                    createNotification(App.getContext(), postRecord);
                }
            }
        }
    }

    private static void createNotification(Context context, PostRecord postRecord) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // From Android O a notification needs a channel; creating one whose id already exists
        // leaves the existing channel in place, so repeating this on each call adds no second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("samplesite", "Sample Site", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context, notificationChannel.getId());
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setAutoCancel(true);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(String.format(context.getString(R.string.location_notification_content), postRecord.title));
        builder.setSmallIcon(R.mipmap.ic_stat_notification);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(bitmap);
        Intent intent = new Intent(context, SplashScreenActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(SplashScreenActivity.class);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification,
        // and the back stack comes from SplashScreenActivity's declared parents.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // The id is fixed at 0, so each new beacon notification replaces the previous one instead
        // of stacking, and only the latest post stays visible.
        manager.notify(0, builder.build());
    }

    private static void createAlert(final Activity activity, final PostRecord postRecord) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons do, and
        // both clear the stored id and the list entry.
        builder.cancelable(false);
        builder.title(activity.getString(R.string.app_name));
        builder.content(String.format(activity.getString(R.string.location_alert_content), postRecord.title));
        builder.negativeText(activity.getString(android.R.string.no));
        builder.positiveText(activity.getString(android.R.string.yes));
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                MDDUtility.saveInSharedPreferences(MDDConstants.BEACON_POST_ID, "");
                remove(postRecord);
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                MDDUtility.saveInSharedPreferences(MDDConstants.BEACON_POST_ID, "");
                // Only a BaseActivity can open the detail; on any other activity, yes behaves like
                // no.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).openPoiDetail(null, postRecord.postId);
                }
                remove(postRecord);
            }
        });
        // The dialog is built on every call but shown only if no entry with the same postId is in
        // the list, and a null list shows nothing. Adding the entry before show stops a second
        // call for the same post from showing a duplicate.
        MaterialDialog dialog = builder.build();
        List<VisibleNotification> visibleNotificationList = App.getVisibleNotifications();
        if (visibleNotificationList != null) {
            if (!isAlreadyInList(postRecord, visibleNotificationList)) {
                visibleNotificationList.add(new VisibleNotification(dialog, postRecord));
                dialog.show();
            }
        }
    }

    /**
     * Scans the whole list without stopping at the first hit and returns true if any entry has an
     * equal postId; an empty list gives false. Entry postIds must be non-null, since equals is
     * called on them.
     */
    private static boolean isAlreadyInList(PostRecord postRecord, List<VisibleNotification> visibleNotificationList) {
        boolean result = false;
        for (VisibleNotification visibleNotification : visibleNotificationList) {
            if (visibleNotification.getPost().postId.equals(postRecord.postId)) {
                result = true;
            }
        }
        return result;
    }

    private static void remove(PostRecord postRecord) {
        List<VisibleNotification> visibleNotificationList = App.getVisibleNotifications();
        if (visibleNotificationList != null) {
            // Removing through the iterator avoids ConcurrentModificationException and drops every
            // entry with the postId, not just the first.
            Iterator<VisibleNotification> iterator = visibleNotificationList.iterator();
            while (iterator.hasNext()) {
                VisibleNotification visibleNotification = iterator.next();
                if (visibleNotification.getPost().postId.equals(postRecord.postId)) {
                    iterator.remove();
                }
            }
        }
    }

}
