/*
 * Builds and maintains the app's notification channels and the notifications sent through them.
 * createChannelNotification maps a channel type to its name, group and alert settings, and removes
 * or queues channels with the same base id in another language. It then makes sure the current
 * channel exists and returns a preset builder. The ids of stale channels that still showed
 * notifications are kept in the Analytics preferences and deleted later by cleanUpStaleChannels.
 * getChannelStatus and openChannelSettings report on a channel and open its system settings, while
 * buildEasyRideNotification$default fills in defaults and builds a finished notification.
 */
package com.cyletec;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.sbb.mobile.android.vnext.service.NotificationCancelledBroadcastReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

public final class NotificationChannelManager2 {

    /**
     * Alternates off and on times in milliseconds: wait 500 ms, then vibrate for 1000 ms.
     */
    public static final long[] VIBRATION_PATTERN = {500L, 1000L};

    public final Context context;
    /** The app preferences (Analytics), opened on first use. */
    public final kotlin.Lazy channelIds;

    public NotificationChannelManager2(Context context) {
        context.getClass();

        this.context = context;
        this.channelIds = kotlin.LazyKt.lazy(() -> Analytics.getInstance(context));
        DispatcherProvider.instanceHolder.getInstance(context).getClass();
        DispatcherProvider.instanceHolder.getInstance(context).getClass();
    }

    /**
     * Delegates to getChannelStatus, so the same order of checks applies and the answer is that
     * status's isOk.
     */
    public final boolean isChannelEnabled(NotificationChannelType channelType) {
        channelType.getClass();

        return getChannelStatus(channelType).isOk();
    }

    /**
     * Returns a builder rather than a finished notification, so callers can still change it.
     * Creating or renaming the channel is a side effect, and stale language variants of the
     * channel are handled first.
     */
    public final NotificationCompat.Builder createChannelNotification(String notificationTag, String description, NotificationChannelType channelType) {
        String channelName;
        String groupId = "groupAutomaticTicketing_4";
        String groupName;
        boolean playSound;
        boolean vibrate;
        boolean highImportance;
        Context context = this.context;
        // Channel types are matched by ordinal, so reordering the enum changes which settings each
        // type gets. Types 2, 3 and 4 keep the preset group id and join a shared group, while the
        // rest have no group. Type 2 is the only silent, non-vibrating, lower-importance channel.
        switch (channelType.ordinal()) {
            case 0:
                channelName = context.getString(R.string.trips_root_tabular_title_commute);
                channelName.getClass();
                groupId = null;
                groupName = null;
                playSound = true;
                vibrate = true;
                highImportance = true;
                break;
            case 1:
                channelName = context.getString(R.string.notification_channel_trips_and_tickets);
                channelName.getClass();
                groupId = null;
                groupName = null;
                playSound = true;
                vibrate = true;
                highImportance = true;
                break;
            case 2:
                channelName = context.getString(R.string.notification_channel_easy_ride_check_in_state);
                channelName.getClass();
                groupName = context.getString(R.string.notification_channel_group_easy_ride);
                playSound = false;
                vibrate = false;
                highImportance = false;
                break;
            case 3:
                channelName = context.getString(R.string.notification_channel_easy_ride_warnings);
                channelName.getClass();
                groupName = context.getString(R.string.notification_channel_group_easy_ride);
                playSound = true;
                vibrate = true;
                highImportance = true;
                break;
            case 4:
                channelName = context.getString(R.string.myride_bibo_notification_channel_journey_finished);
                channelName.getClass();
                groupName = context.getString(R.string.notification_channel_group_easy_ride);
                playSound = true;
                vibrate = true;
                highImportance = true;
                break;
            case 5:
                channelName = context.getString(R.string.notification_channel_my_ride_community);
                channelName.getClass();
                groupId = null;
                groupName = null;
                playSound = true;
                vibrate = true;
                highImportance = true;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        String channelIdWithLanguage = channelType.channelIdWithLanguage(context);
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // The id is split at its first underscore into base and language, e.g. trips_de gives base
        // trips and language de; the limit of 2 keeps any later underscores in the language part.
        String[] idParts = StringsKt.split(channelIdWithLanguage, new String[]{"_"}, false, 2).toArray(new String[0]);
        String baseId = idParts[0];
        String language = idParts[1];
        NotificationManager notificationManager = notificationHelper.notificationManager;
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        ArrayList staleChannels = new ArrayList(notificationChannels.size());

        // Channels with the same base id but another language suffix are stale
        for (NotificationChannel notificationChannel : notificationChannels) {
            String otherId = notificationChannel.getId();
            otherId.getClass();
            String otherLanguage = "";
            // An id without an underscore is compared whole, with an empty language.
            if (StringsKt.indexOf(otherId, "_", 0, false) != -1) {
                String[] otherParts = StringsKt.split(otherId, new String[]{"_"}, false, 2).toArray(new String[0]);
                otherId = otherParts[0];
                otherLanguage = otherParts[1];
            }
            // Same base but a different language marks a channel stale; with current id trips_de,
            // trips_fr is stale, while trips_de and other_fr are not.
            if (Intrinsics.areEqual(baseId, otherId) && !Intrinsics.areEqual(language, otherLanguage)) {
                staleChannels.add(notificationChannel);
            }
        }

        ArrayList staleChannelIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(staleChannels, 10));

        for (NotificationChannel staleChannel : (ArrayList<NotificationChannel>) staleChannels) {
            staleChannelIds.add(staleChannel.getId());
        }

        // With no stale ids, active notifications are not read and nothing is queued.
        if (!staleChannelIds.isEmpty()) {
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            if (activeNotifications == null) {
                activeNotifications = new StatusBarNotification[0];
            }
            ArrayList activeChannelIds = new ArrayList();

            for (StatusBarNotification activeNotification : activeNotifications) {
                activeChannelIds.add(activeNotification.getNotification().getChannelId());
            }

            ArrayList staleActiveChannelIds = new ArrayList();
            for (Object activeChannelId : activeChannelIds) {
                if (staleChannelIds.contains((String) activeChannelId)) {
                    staleActiveChannelIds.add(activeChannelId);
                }
            }

            // Stale channels that still show notifications are kept and deleted later
            Set set = CollectionsKt.toSet(staleActiveChannelIds);
            // Stale channels with no active notification are deleted now; e.g. stale {trips_fr,
            // trips_it} with a notification showing on trips_it deletes trips_fr and queues
            // trips_it.
            Iterator iterator = CollectionsKt.minus(staleChannelIds, (Iterable) set).iterator();
            while (iterator.hasNext()) {
                notificationManager.deleteNotificationChannel((String) iterator.next());
            }

            // Queued ids are merged into the stored set, so an id queued twice appears once.
            if (!set.isEmpty()) {
                Analytics prefs = (Analytics) channelIds.getValue();
                prefs.setNotificationChannelsToDelete(SetsKt.plus(prefs.getNotificationChannelsToDelete(), (Iterable) set));
            }
        }

        Analytics prefs = (Analytics) channelIds.getValue();
        // The current id is removed from the pending set, so a channel that was queued earlier and
        // is now used again is not deleted later.
        prefs.setNotificationChannelsToDelete(SetsKt.minus(prefs.getNotificationChannelsToDelete(), channelIdWithLanguage));

        NotificationChannel notificationChannel2 = notificationManager.getNotificationChannel(channelIdWithLanguage);
        // Group, light color, vibration and sound are set only when the channel is new; an
        // existing channel keeps its settings, and only its name is refreshed below.
        if (notificationChannel2 == null) {
            // High-importance types get importance 4, the others 3.
            notificationChannel2 = new NotificationChannel(channelIdWithLanguage, channelName, highImportance ? 4 : 3);
            if (groupId != null && groupName != null) {
                notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
                notificationChannel2.setGroup(groupId);
            }

            notificationChannel2.setLightColor(context.getColor(R.color.red));
            notificationChannel2.setVibrationPattern(vibrate ? VIBRATION_PATTERN : null);

            // The sound is picked by the app's language tag: one raw resource for it, another for
            // fr and a third for every other tag. It is referenced through an android.resource URI
            // built from the resource's package, type and entry names.
            if (playSound) {
                String languageTag = context.getString(R.string.language_tag_simple);
                int soundResId;
                if (languageTag.equals("it")) {
                    soundResId = RawResourceIds.zugjingle_ffs;
                } else if (languageTag.equals("fr")) {
                    soundResId = RawResourceIds.zugjingle_cff;
                } else {
                    soundResId = RawResourceIds.zugjingle_sbb;
                }
                Resources resources = context.getResources();
                String resourcePackageName = resources.getResourcePackageName(soundResId);
                String resourceTypeName = resources.getResourceTypeName(soundResId);
                String resourceEntryName = resources.getResourceEntryName(soundResId);
                notificationChannel2.setSound(Uri.parse("android.resource://" + resourcePackageName + "/" + resourceTypeName + "/" + resourceEntryName), null);
            } else {
                // Silent channels clear the sound explicitly, so the system default sound is not
                // used.
                notificationChannel2.setSound(null, null);
            }
        }

        notificationChannel2.setName(channelName);
        // Creating a channel that already exists updates it, which is how the refreshed name takes
        // effect.
        notificationManager.createNotificationChannel(notificationChannel2);

        // The setters cut the texts to the builder's length limit.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelIdWithLanguage);
        builder.setContentTitle(notificationTag);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(description);
        builder.setStyle(bigTextStyle);
        builder.setContentText(description);
        builder.setTicker(description);
        // FLAG_AUTO_CANCEL is on, so a tap removes the notification. FLAG_ONLY_ALERT_ONCE is off,
        // so every update alerts again.
        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        builder.setOnlyAlertOnce(false);
        builder.setSmallIcon(DrawableResources2.ic_sbb_logo_notification);
        // Vibration, sound and color are copied from the stored channel, so they match what the
        // channel was first created with.
        builder.setVibrate(notificationChannel2.getVibrationPattern());
        // setSound also sets the stream to USE_DEFAULT_STREAM_TYPE (-1) and the audio attributes
        // to content type SONIFICATION with usage NOTIFICATION.
        builder.setSound(notificationChannel2.getSound());
        builder.setColor(notificationChannel2.getLightColor());
        // A random request code makes it very likely that each delete PendingIntent is distinct,
        // so a later notification does not replace an earlier one's intent.
        int deleteIntent = kotlin.random.Random.Default.nextInt();
        Context context2 = this.context;
        // The receiver gets this broadcast when the notification is dismissed.
        Intent intent = new Intent(context2, NotificationCancelledBroadcastReceiver.class).setAction("ch.sbb.mobile.android.vnext.service.ACTION_NOTIFICATION_CANCELLED");
        intent.getClass();
        builder.setDeleteIntent(PendingIntent.getBroadcast(context2, deleteIntent, intent, 335544320));

        return builder;
    }

    /**
     * Deletes queued stale channels once none of their notifications are showing, and returns
     * early when nothing is queued. Ids that are still showing stay queued for the next call; e.g.
     * queued {a_fr, b_fr} with b_fr active deletes a_fr and leaves {b_fr}.
     */
    public final void cleanUpStaleChannels() {
        if (((Analytics) channelIds.getValue()).getNotificationChannelsToDelete().isEmpty()) {
            return;
        }
        NotificationManager notificationManager = new NotificationHelper(context).notificationManager;
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        if (activeNotifications == null) {
            activeNotifications = new StatusBarNotification[0];
        }
        ArrayList activeChannelIds = new ArrayList();
        for (StatusBarNotification activeNotification : activeNotifications) {
            activeChannelIds.add(activeNotification.getNotification().getChannelId());
        }
        Set set = CollectionsKt.toSet(activeChannelIds);
        Iterable toDelete = (Iterable) SetsKt.minus(((Analytics) channelIds.getValue()).getNotificationChannelsToDelete(), (Iterable) set);
        Iterator iterator = toDelete.iterator();
        while (iterator.hasNext()) {
            notificationManager.deleteNotificationChannel((String) iterator.next());
        }
        Analytics prefs = (Analytics) channelIds.getValue();
        prefs.setNotificationChannelsToDelete(SetsKt.minus(prefs.getNotificationChannelsToDelete(), toDelete));
    }

    /**
     * Checks in a fixed order and returns the first hit: app notifications off, then the channel
     * missing, then its group blocked, then an importance of 0 as CHANNEL_DISABLED. Otherwise it
     * returns ENABLED.
     */
    public final ChannelStatus getChannelStatus(NotificationChannelType notificationType) {
        notificationType.getClass();
        Context context = this.context;
        String id = notificationType.channelIdWithLanguage(context);
        NotificationHelper notificationHelper = new NotificationHelper(context);

        if (!notificationHelper.notificationManager.areNotificationsEnabled()) {
            return ChannelStatus.NOTIFICATION_PERMISSION_DENIED;
        }
        NotificationChannel notificationChannel = notificationHelper.notificationManager.getNotificationChannel(id);
        if (notificationChannel == null) {
            return ChannelStatus.NO_SUCH_CHANNEL;
        }
        String groupId = notificationChannel.getGroup();

        if (groupId != null) {
            NotificationGroupInfo groupInfo;
            // On SDK 28 and later the group info gets an empty channel list; on older versions it
            // gets every channel of the app.
            if (Build.VERSION.SDK_INT >= 28) {
                NotificationChannelGroup androidGroup = notificationHelper.findNotificationChannelGroup(groupId);
                if (androidGroup != null) {
                    groupInfo = new NotificationGroupInfo(androidGroup, Collections.EMPTY_LIST);
                } else {
                    groupInfo = null;
                }
            } else {
                NotificationChannelGroup androidGroup2 = notificationHelper.findNotificationChannelGroup(groupId);
                if (androidGroup2 != null) {
                    groupInfo = new NotificationGroupInfo(androidGroup2, notificationHelper.notificationManager.getNotificationChannels());
                } else {
                    groupInfo = null;
                }
            }

            // A missing group, or one whose showLinkUnderline is false, does not block the
            // channel.
            if (groupInfo != null && groupInfo.showLinkUnderline) {
                return ChannelStatus.GROUP_BLOCKED;
            }
        }

        return notificationChannel.getImportance() == 0 ? ChannelStatus.CHANNEL_DISABLED : ChannelStatus.ENABLED;
    }

    /**
     * Opens the channel's own settings page when app notifications are on, and otherwise the app
     * details page for this package.
     */
    public final void openChannelSettings(FragmentActivity activity, NotificationChannelType notificationType) {
        notificationType.getClass();
        Context context = this.context;
        String id = notificationType.channelIdWithLanguage(context);
        context.getClass();
        id.getClass();

        Intent intent;
        if (new NotificationHelper(context).notificationManager.areNotificationsEnabled()) {
            intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getApplicationContext().getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", id);
            intent.getClass();
        } else {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addCategory("android.intent.category.DEFAULT").setData(Uri.parse("package:" + context.getPackageName()));
            intent.getClass();
        }

        activity.startActivity(intent);
    }

    /**
     * Default-argument helper: bit 1 of mask drops the given title and bit 4 the given intent,
     * e.g. mask 5 defaults both, while the description is always used as passed. A missing title
     * becomes the easyride label, and a missing intent opens MainActivity on the EASYRIDE tab.
     */
    public static Notification buildEasyRideNotification$default(NotificationChannelManager2 notificationChannelManager, String title, String description, Intent intent, int mask) {
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 4) != 0) {
            intent = null;
        }
        Context context = notificationChannelManager.context;
        if (title == null) {
            String string = context.getString(R.string.easyride_label);
            string.getClass();
            title = string;
        }

        // Uses the AUTOMATIC_TICKETING_WARNINGS channel whatever the arguments are.
        NotificationCompat.Builder builder = notificationChannelManager.createChannelNotification(title, description, NotificationChannelType.AUTOMATIC_TICKETING_WARNINGS);
        NavigationTab tab = NavigationTab.EASYRIDE;
        if (intent == null) {
            intent = new Intent(context, MainActivity.class);
            intent.setAction("ch.sbb.mobile.android.b2c_TAB");
            intent.addFlags(335544320);
            intent.putExtra("ch.sbb.mobile.android.b2c_FANCY_TAB", tab.ordinal());
        }
        // A random UUID hash as request code keeps each content PendingIntent apart from earlier
        // ones.
        int flags = UUID.randomUUID().hashCode();
        builder.setContentIntent(PendingIntent.getActivity(context, flags, intent, 201326592));
        // FLAG_ONLY_ALERT_ONCE is set and FLAG_ONGOING_EVENT cleared, overriding the preset from
        // createChannelNotification.
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(false);
        Notification notification = builder.build();
        notification.getClass();
        return notification;
    }
}
