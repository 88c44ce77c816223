/*
 * Posts app notifications through the system notification manager and reports whether
 * notifications and individual channels are enabled. Channel ids that match a CampaignType are
 * created on demand from their spec; other ids are only looked up. A notification is posted only
 * when its channel exists with importance above zero and POST_NOTIFICATIONS is granted. Icon and
 * big-picture images come from the settings repository's cache; on a miss they are fetched, and
 * the notification is posted again. A shared stream recomputes a CheckInInfo whenever the
 * permission flag changes or a block-state broadcast arrives.
 */
package com.cyletec;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.content.PermissionChecker;
import android.util.TypedValue;

import com.cyletec.internal.NotificationContent;
import com.cyletec.internal.Notification2;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NotificationChannelManager implements ArtifactSource {
    /**
     * Built lazily and shared. replay().refCount() connects on the first subscriber and replays
     * earlier items to later subscribers. It tears down the upstream, and with it the broadcast
     * receiver, when the last subscriber leaves.
     */
    private final Flowable<CheckInInfo> channelStream;
    private final ContextProvider appContext;
    private final NotificationHelper notificationManager;
    private final Resources resources;
    /**
     * Image work runs only when this future is already done, so the later get() does not block
     * notification building.
     */
    private final Future<SettingsRepository> pendingConfig;

    public NotificationChannelManager(ContextProvider contextProvider, DevicePermissionState devicePermissionState, NotificationHelper notificationManager, Resources resources,
                                      Future<SettingsRepository> pendingConfig) {
        this.appContext = contextProvider;
        this.notificationManager = notificationManager;
        this.resources = resources;
        this.pendingConfig = pendingConfig;
        this.channelStream = Flowable.defer(() -> createChannelStream(devicePermissionState, contextProvider)).replay().refCount();
    }

    @Override
    public Flowable<CheckInInfo> observeChannelStates() {
        return channelStream;
    }

    /**
     * Importance above zero counts as enabled; zero or below counts as disabled.
     */
    private static Boolean hasPositiveImportance(NotificationChannelState state) {
        return state.importance > 0;
    }

    private static boolean matchesChannelSpec(String channelId, CampaignType spec) {
        return spec.getChannelId().equals(channelId);
    }

    /**
     * No-op used when there is no active notification with the id; setMode then leaves everything
     * as it is.
     */
    private static void onNoActiveNotification(int id) {
    }

    private static Completable createLargeIconLoader(NotificationCompat.Builder builder, Bitmap bitmap) {
        return Completable.fromAction(() -> setLargeIconBitmap(builder, bitmap));
    }

    private static Completable createBitmapLoader(NotificationCompat.Builder builder, Bitmap bitmap) {
        return Completable.fromAction(() -> setBigPictureBitmap(builder, bitmap));
    }

    /**
     * combineLatest combiner. It drops the tick instant and keeps the permission flag, so each
     * tick or flag change re-emits the latest flag.
     */
    private static Boolean passThrough(Object a, Boolean b) {
        return b;
    }

    private static void setLargeIconBitmap(NotificationCompat.Builder builder, Bitmap bitmap) {
        builder.setLargeIcon(bitmap);
    }

    private static void setBigPictureBitmap(NotificationCompat.Builder builder, Bitmap bitmap) {
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
    }

    /**
     * Teardown for the block-state source. It unregisters the receiver registered in
     * subscribeBlockStates and stops forwarding ticks.
     */
    private static void unregisterAndDispose(ContextProvider contextProvider, BroadcastReceiver blockStateReceiver, Disposable disposable) {
        contextProvider.getContext().unregisterReceiver(blockStateReceiver);
        disposable.dispose();
    }

    private static boolean matchesNotificationId(int id, StatusBarNotification notification) {
        return notification.getId() == id;
    }

    /**
     * Maps each channel the system reports to whether it is enabled; no channels yields an empty
     * map. Collectors.toMap would throw on a repeated key, but the system keeps one channel per id
     * for the app.
     */
    public Map<String, Boolean> getChannelEnabledMap() {
        List<NotificationChannel> channels = notificationManager.notificationManager.getNotificationChannels();
        List<NotificationChannelState> states = Collections.emptyList();
        if (!channels.isEmpty()) {
            states = new ArrayList<>(channels.size());
            for (var channel : channels) {
                states.add(new NotificationChannelState(channel));
            }
        }

        return states.stream().collect(Collectors.toMap(state -> state.channelId, NotificationChannelManager::hasPositiveImportance));
    }

    /**
     * Rebuilds the SDK notification with a big-text style. When images are referenced and the
     * settings future has completed, it also starts loading them. The builder is built right away;
     * image steps that finish later reach the user only through the repost on the fetch path.
     */
    private Notification applyNotificationExtras(final Notification2 notification, final Notification sdkNotification) {
        var notificationContent = ((Notification2) notification).getContent();

        // The builder starts from the SDK's notification; the style setters cut the texts to the
        // builder's length limit.
        var notificationBuilder = new NotificationCompat.Builder(appContext.getContext(), sdkNotification);
        var style = new NotificationCompat.BigTextStyle();
        style.setBuilder(notificationBuilder);
        style.setBigContentTitle(notificationContent.getTitle(resources));
        style.bigText(notificationContent.getText(resources));
        notificationBuilder.setStyle(style);

        // On a cache hit, CompletableChain sets the bitmap as the large icon. On a miss,
        // switchIfEmpty runs loadIconsForNotification, which fetches the image and reposts. The
        // Maybe then completes empty, so no icon is set here.
        if (notificationContent.getContentIconUri() != null && pendingConfig.isDone()) {
            try {
                var config = pendingConfig.get();
                Maybe<Bitmap> iconMaybe = config.getCachedImage(notificationContent.getContentIconUri())
                        .switchIfEmpty(Completable.fromAction(() -> loadIconsForNotification(config, notificationContent, notification))
                                .toMaybe());
                new CompletableChain(5, iconMaybe, bitmap -> createLargeIconLoader(notificationBuilder, (Bitmap) bitmap)).subscribe();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException ignored) {

            }
        }

        // Same path for the big picture. A cached bitmap is set as a BigPictureStyle, which
        // replaces the big-text style set above. A miss fetches the image through loadLargeIcon
        // and reposts.
        if (notificationContent.getBigPictureUri() != null && pendingConfig.isDone()) {
            try {
                var config = pendingConfig.get();
                Maybe<Bitmap> iconMaybe = config.getCachedImage(notificationContent.getBigPictureUri())
                        .switchIfEmpty(Completable.fromAction(() -> loadLargeIcon(config, notificationContent, notification))
                                .toMaybe());
                new CompletableChain(5, iconMaybe, bitmap -> createBitmapLoader(notificationBuilder, (Bitmap) bitmap)).subscribe();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException ignored) {

            }
        }

        return notificationBuilder.build();
    }

    /**
     * Ids matching a CampaignType are first created or updated through ensureChannel; other ids
     * are only looked up. Returns true only if the channel exists with importance above zero. A
     * missing channel or any exception gives false.
     */
    @Override
    public boolean hasKey(String channelId) {
        try {
            final AtomicReference<NotificationChannelState> channel = new AtomicReference<>();

            Optional<CampaignType> channelSpec = Arrays.stream(CampaignType.values())
                    .filter(spec -> matchesChannelSpec(channelId, spec))
                    .findAny();
            if (channelSpec.isPresent()) {
                loadChannelInto(channelId, channel, channelSpec.get());
            } else {
                findChannel(channelId, channel);
            }

            var importance = channel.get();
            if (importance == null) {
                new IllegalStateException("Notification channel does not exist, any notifications targeting it cannot be shown, and foreground services needing it will fail to start");
                return false;
            }
            return importance.importance > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void loadChannelInto(String channelId, AtomicReference<NotificationChannelState> channel, CampaignType spec) {
        // If we do know this channel, create and update the channel
        channel.set(ensureChannel(spec));
    }

    /**
     * Looks up an id that has no CampaignType. The result is null when the system has no such
     * channel.
     */
    private void findChannel(String channelId, AtomicReference<NotificationChannelState> channel) {
        var notificationChannel = notificationManager.notificationManager.getNotificationChannel(channelId);
        channel.set(null == notificationChannel ?
                null :
                new NotificationChannelState(notificationChannel));
    }

    /**
     * Cancels the active status-bar notification whose id matches. If nothing is active, or
     * nothing matches, it changes nothing.
     */
    @Override
    public void setMode(int id) {
        // Find notification with given id in statusbar and cancel it.
        final StatusBarNotification[] systemNotifications =
                notificationManager.notificationManager.getActiveNotifications();

        if (null == systemNotifications) {
            onNoActiveNotification(id);
        } else {
            Optional<StatusBarNotification> match = Arrays
                    .asList(systemNotifications)
                    .stream()
                    .filter(statusBarNotification -> matchesNotificationId(id, statusBarNotification))
                    .findAny();
            if (match.isPresent()) {
                cancelNotification(id, match.get());
            } else {
                onNoActiveNotification(id);
            }
        }
    }

    /**
     * Passes the notification's own tag, because a notification posted with a tag is not removed
     * by cancel(id) alone.
     */
    private void cancelNotification(int id, StatusBarNotification
            statusBarNotification) {
        notificationManager.notificationManager.cancel(
                statusBarNotification.getTag(),
                statusBarNotification.getId());
    }

    /**
     * Builds the SDK notification and checks its channel with hasKey, which may create the
     * channel. It posts through notifyWithSideChannel only when POST_NOTIFICATIONS is granted.
     * Returns true only when posted; a missing or disabled channel returns false before the
     * permission check.
     */
    @Override
    public boolean accepts(final Notification2 notification) {
        android.app.Notification sdkNotification = NotificationFactory
                .buildNotification(appContext.getContext(), notification);

        boolean notificationFound = hasKey(sdkNotification.getChannelId());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionChecker.checkSelfPermission(appContext.getContext(), Manifest.permission.POST_NOTIFICATIONS);
        }

        if (notificationFound) {
            // Only content without an icon resource (0) gets the styling and image path. That path
            // can later call accepts again once a fetch completes.
            if (notification.getContent().getContentIconRes() == 0) {
                sdkNotification = applyNotificationExtras(notification, sdkNotification);
            }

            if (PermissionChecker.checkSelfPermission(appContext.getContext(), Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {

                notificationManager.notifyWithSideChannel(sdkNotification, notification.getId());
                return true;
            }
        }
        return false;
    }

    /**
     * A tick source (its start time plus block-state broadcasts) is combined with the permission
     * flag from observeFifthState. Each combined value maps to a freshly computed CheckInInfo. If
     * the stream completes with no items, CheckInInfo.DEFAULT is emitted instead.
     */
    private ItemPublisher createChannelStream(DevicePermissionState state, ContextProvider contextProvider) {
        // LATEST keeps only the newest tick when downstream is slow. The start item lets
        // combineLatest emit once the first permission flag arrives, even below API 28, where no
        // broadcasts are registered.
        Flowable stream = Flowable.combineLatest(Flowable.create((coroutineEmitter) -> {
            subscribeBlockStates(state, contextProvider, coroutineEmitter);
        }, BackpressureStrategy.LATEST).startWithItem(Instant.now()), state.observeFifthState(), (instant, enabled) -> passThrough(instant, (Boolean) enabled))
                .flatMapSingle((granted) -> this.createPermissionStream((Boolean) granted), Integer.MAX_VALUE);
        CheckInInfo defaultItem = CheckInInfo.DEFAULT;
        Objects.requireNonNull(defaultItem, "defaultItem is null");
        return stream.switchIfEmpty(Flowable.just(defaultItem));
    }

    /**
     * Snapshots channel states and the global notifications switch at emission time. The state is
     * GRANTED only when the permission flag and areNotificationsEnabled are both true. For
     * example, permission granted but notifications switched off in settings gives DENIED with the
     * current channel map.
     */
    private Single<CheckInInfo> createPermissionStream(boolean notificationPermissionGranted) {
        return new CreateSingle(emitter -> {
            Map<String, Boolean> channelEnabledMap = getChannelEnabledMap();
            boolean notificationsEnabled = notificationManager.notificationManager.areNotificationsEnabled();

            Permission state;
            if (notificationPermissionGranted && notificationsEnabled) {
                state = Permission.GRANTED;
            } else {
                state = Permission.DENIED;
            }

            CheckInInfo event = new CheckInInfo(state, channelEnabledMap);
            ((SingleEmitter) emitter).onSuccess(event);
        }, 0);
    }

    /**
     * Each app or channel block-state broadcast makes BlockStateReceiver emit an Instant, which is
     * forwarded on the computation scheduler into this emitter. Disposing the emitter unregisters
     * the receiver.
     */
    private void subscribeBlockStates(DevicePermissionState state, ContextProvider contextProvider, Emitter emitter) {
        // The block state broadcasts are only sent from API 28 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var tickerSubject = PublishSubject.create();
            var blockStateReceiver = new BlockStateReceiver(this, state, tickerSubject);

            final IntentFilter filter = new IntentFilter();
            filter.addAction("android.app.action.APP_BLOCK_STATE_CHANGED");
            filter.addAction("android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED");

            contextProvider.getContext().registerReceiver(blockStateReceiver, filter);

            final Disposable disposable = tickerSubject
                    .observeOn(Schedulers.computation())
                    .subscribe(
                            emitter::onNext,
                            emitter::onError,
                            emitter::onComplete);

            ((FlowableEmitter) emitter).setDisposable(new DisposableAction(() -> unregisterAndDispose(contextProvider, blockStateReceiver, disposable), 0));

        }
    }

    /**
     * Both repost entry points call accepts again, so applyNotificationExtras runs anew and looks
     * the image up afresh.
     */
    private void postNotificationHolder(Notification2 notification) {
        this.accepts(notification);
    }

    private void postNotificationFromSource(final Notification2 notification) {
        accepts(notification);
    }

    private void loadIconsForNotification(SettingsRepository config, NotificationContent notificationContent, Notification2 notification) {
        // Requests the icon at the platform's large-icon width and height. The repost runs only
        // after the fetch completes; if the fetch fails, andThen skips the repost.
        var scaledResolution = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);

        var resourceWidth = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);

        var contentMaybe = config.fetchImage(notificationContent.getContentIconUri(), resourceWidth, scaledResolution);

        ActionChainHelper.runChainedAction(contentMaybe.andThen(
                Completable.fromAction(() -> {
                    postNotificationHolder(notification);
                })));
    }

    private void loadLargeIcon(SettingsRepository config, NotificationContent notificationContent, Notification2 notification) {
        // Converts 256 dp to pixels and rounds by adding 0.5 before truncating. At density 1.33:
        // 340.48 + 0.5 = 340.98, which truncates to 340.
        var scaledResolution = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256, resources.getDisplayMetrics()) + 0.5);

        var contentMaybe = config.fetchSquareImage(notificationContent.getBigPictureUri(), scaledResolution);

        ActionChainHelper.runChainedAction(contentMaybe.andThen(
                Completable.fromAction(() -> {
                    postNotificationFromSource(notification);
                })));
    }

    /**
     * Creates the notification channel for a campaign type if its spec carries the campaign type's id.
     *
     * @param campaignType the kind of campaign.
     * @return the matching notification channel, or null if the system has none.
     */
    public NotificationChannelState ensureChannel(final CampaignType campaignType) {
        // The spec comes from NotificationFactory. A channel is created only when the spec's id
        // equals the campaign type's id; otherwise the spec id is just looked up.
        final var state = NotificationFactory.channelSpecFor(appContext.getContext(), campaignType);
        if (campaignType.getChannelId().equals(state.channelId)) {
            // Initialize a channel if its id is equal to the input.
            campaignType.getChannelId();
            NotificationChannel channel = new NotificationChannel(state.channelId, state.name, state.importance);
            channel.setDescription(state.description);
            channel.setGroup(state.groupId);
            channel.setShowBadge(state.showBadge);
            channel.setSound(state.sound, state.audioAttributes);
            channel.enableLights(state.showLights);
            channel.setLightColor(state.lightColor);
            channel.setVibrationPattern(state.vibrationPattern);
            channel.enableVibration(state.vibrationEnabled);
            // Conversation settings need API 30 and apply only when both conversation ids are set.
            if (Build.VERSION.SDK_INT >= 30) {
                String conversationId = state.conversationId;
                if (conversationId != null) {
                    String parentConversationId = state.parentConversationId;
                    if (parentConversationId != null) {
                        Api30Impl.setConversationId(channel, conversationId, parentConversationId);
                    }
                }
            }
            // For an existing id, the system keeps the user's choices, so this call cannot
            // re-enable a channel the user blocked.
            notificationManager.notificationManager.createNotificationChannel(channel);
        }
        // Fetch notificationChannel from the notification manager.
        final var systemChannel = notificationManager.notificationManager.getNotificationChannel(state.channelId);

        return null == systemChannel ? null : new NotificationChannelState(systemChannel);
    }
}
