/*
 * Runs the same delegated job as DelegatingWorker but can first promote the worker to a foreground
 * service. createWork picks a tag that is not one of this class's own names and fails when that
 * tag is blank. After that it tries, in order: run the base path when VibeService is already in
 * the foreground; run with the started check skipped when the first ForegroundState value is true;
 * or build a notification, call setForeground, and then run. When none of these applies, the
 * result is Retry. onStopped posts its own report and then calls the base onStopped, so on API 31
 * and later two stop reports are posted.
 */
package com.cyletec.internal.work;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.work.WorkerParameters;

import com.cyletec.CampaignType;
import com.cyletec.ForegroundState;
import com.cyletec.NotificationSupplier;
import com.cyletec.R;
import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;
import com.cyletec.MaybeFlatMapToMaybe;
import androidx.core.app.NotificationManagerCompat;
import com.cyletec.internal.InfoMessage;
import com.cyletec.internal.TrackingEvent;
import com.cyletec.FirstElementMaybe;
import com.cyletec.RawMaybeFilter;
import com.cyletec.MaybeFilter;
import com.cyletec.service.VibeService;
import com.cyletec.MaybeFlatMap;
import androidx.work.ListenableWorker;
import com.cyletec.SourceMaybe;

import java.util.Locale;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;

public class ForegroundDelegatingWorker extends DelegatingWorker {

    public ForegroundDelegatingWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // Uses the same threshold as the base class; reaching it only posts a report.
        int runAttemptCount = getRunAttemptCount();
        if (runAttemptCount >= MAX_ATTEMPT_COUNT) {
            postReport(() -> retryMessage(runAttemptCount));
        }
        String tag = getTags().stream()
                .filter(ForegroundDelegatingWorker::isForegroundWorkTag)
                .findAny()
                .orElse("");
        // the work runs only for a tag that is not blank
        int length = tag.length();
        int codePoint;
        // Same blank check as the base class: a tag made only of whitespace, or no usable tag at
        // all, gives Failure.
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = tag.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                // Empty unless the service is running and flagged as foreground.
                Maybe<ActivityManager.RunningServiceInfo> runningService =
                        VibeService.getRunningServiceInfo(getApplicationContext());
                RawMaybeFilter foregroundService = new RawMaybeFilter(runningService,
                        info -> ((ActivityManager.RunningServiceInfo) info).foreground, 0);
                // This branch goes through doWork with useForegroundService false, so the base
                // path still checks that the service is started.
                Maybe resumedWork = new MaybeFlatMapToMaybe(2, foregroundService,
                        info -> resumeForegroundWork(tag, (ActivityManager.RunningServiceInfo) info));
                // Only the first emitted state counts. The filter keeps it only when it is true,
                // so a false first state or no state leaves this branch empty.
                Flowable<Boolean> states = ForegroundState.observe();
                FirstElementMaybe firstState = new FirstElementMaybe(states, 0);
                RawMaybeFilter activeState = new RawMaybeFilter(firstState, state -> (Boolean) state, 0);
                // Fallback order: a service already in the foreground, then an active
                // ForegroundState, then starting foreground work, then Retry. For example, if the
                // service is not in the foreground, the state is false and the notification
                // channel is missing, the result is Retry.
                return resumedWork.switchIfEmpty(new MaybeFlatMapToMaybe(2, activeState, state -> runWhenActive(tag, (Boolean) state))
                                .switchIfEmpty(Maybe.defer(() -> startForegroundWork(tag)))
                                .defaultIfEmpty(new ListenableWorker.Result.Retry()))
                        .subscribeOn(getBackgroundScheduler());
            }
        }
        return Single.just(new ListenableWorker.Result.Failure());
    }

    private Single doForegroundWork(String tag) {
        return doWork(getApplicationContext(), tag);
    }

    private Single doForegroundWorkAsync(String tag) {
        return doWorkAsync(getApplicationContext(), tag, true);
    }

    private static void foregroundFinished(String tag) {
    }

    /**
     * Completes with no value, so using it as the empty-case fallback keeps startForegroundWork
     * empty.
     */
    private static Completable completeForeground(String tag) {
        return Completable.fromAction(() -> foregroundFinished(tag));
    }

    /**
     * Excludes only this class's names. The base class's names can still be chosen as the work tag
     * here.
     */
    private static boolean isForegroundWorkTag(String tag) {
        return !"com.cyletec.jobs.ForegroundWorker".equals(tag)
                && !"ForegroundDelegatingWorker".equals(tag)
                && !ForegroundDelegatingWorker.class.getName().equals(tag);
    }

    private Maybe<ForegroundInfo> foregroundInfo() {
        Maybe applicationContext = Maybe.fromCallable(() -> getApplicationContext());
        return new MaybeFlatMap(applicationContext, context -> createForegroundInfo((Context) context), 0);
    }

    private static Maybe createForegroundInfo(Context context) {
        // The notification is built only when the Maybe is subscribed, from the application
        // context that foregroundInfo supplies.
        return new SourceMaybe(emitter -> showForegroundNotification(context, (MaybeEmitter) emitter), 1);
    }

    private Maybe runInForeground(String tag, ForegroundInfo info) {
        // The job starts only after setForeground completes, and it passes true so that
        // isServiceReady skips the started check.
        Single work = setForeground(info).andThen(doWorkAsync(getApplicationContext(), tag, true));
        return new MaybeFilter(work, error -> true, 1);
    }

    private Single resumeForegroundWork(String tag, ActivityManager.RunningServiceInfo runningServiceInfo) {
        return Single.defer(() -> doForegroundWork(tag));
    }

    private Single runWhenActive(String tag, Boolean active) {
        return Single.defer(() -> doForegroundWorkAsync(tag));
    }

    private Maybe startForegroundWork(String tag) {
        // foregroundInfo is empty when no notification could be built. The fallback then also ends
        // empty, so runInForeground is never called and createWork's defaultIfEmpty yields Retry.
        Maybe infoOrEmpty = foregroundInfo().switchIfEmpty(Completable.defer(() -> completeForeground(tag)).toMaybe());
        return new MaybeFlatMap(infoOrEmpty, info -> runInForeground(tag, (ForegroundInfo) info), 0);
    }

    /**
     * The context here is the application context. The app's own notification is used only when
     * the Application implements NotificationSupplier; otherwise a library notification is built.
     */
    private static void showForegroundNotification(Context context, MaybeEmitter emitter) {
        Notification notification = null;
        if (!(context instanceof NotificationSupplier)) {
            // we use the default channel when none is configured;
            // if that channel is not registered, no notification is created
            // and the emitter completes without a value.
            String notificationForegroundChannelId = foregroundNotificationChannelId(context);
            // NotificationManagerCompat returns null for channels below API 26. On those versions
            // no notification is built, and the work resolves to Retry.
            if (NotificationManagerCompat.from(context).getNotificationChannel(notificationForegroundChannelId) != null) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationForegroundChannelId);
                builder.setSmallIcon(R.drawable.cyletec_ic_notification_small);
                builder.setContentTitle(context.getString(R.string.cyletec_notification_worker_sync_title));
                builder.setContentText(context.getString(R.string.cyletec_notification_worker_sync_text));
                notification = builder.build();
            }
        } else {
            Notification workerDelegatingNotification = ((NotificationSupplier) context).createNotification();
            if (workerDelegatingNotification != null) {
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                String channelId = workerDelegatingNotification.getChannelId();
                // The app's notification is used only if its channel is registered; otherwise
                // notification stays null.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    workerDelegatingNotification.getChannelId();
                } else {
                    notification = workerDelegatingNotification;
                }
            }
        }
        // Completing without a value is what sends startForegroundWork to its empty fallback.
        if (notification == null) {
            ((MaybeEmitter) emitter).onComplete();
            return;
        }
        int foregroundServiceId = R.id.cyletec_worker_foreground_service_id;
        // From API 34 the ForegroundInfo declares the short-service foreground type; older
        // versions pass 0 for no type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ((MaybeEmitter) emitter).onSuccess(new ForegroundInfo(foregroundServiceId, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE));
            return;
        }
        ((MaybeEmitter) emitter).onSuccess(new ForegroundInfo(foregroundServiceId, notification, 0));
    }

    /**
     * Returns the foreground service notification channel.
     *
     * @param context the valid context
     * @return the configured notification channel id, or the default one if the configured id is blank.
     */
    private static String foregroundNotificationChannelId(Context context) {
        // A value that is blank or whitespace-only falls back to the id from
        // CampaignType.FOREGROUND_SERVICE. For example, "  " gives that default id.
        String foregroundNotificationChannelId =
                context.getString(R.string.cyletec_foreground_service_notification_channel_id);
        int length = foregroundNotificationChannelId.length();
        int codePoint;
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = foregroundNotificationChannelId.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return foregroundNotificationChannelId;
            }
        }
        return CampaignType.FOREGROUND_SERVICE.getId();
    }

    private TrackingEvent stoppedForegroundReason(int stopReason) {
        String tagsStringRepresentation = getTags().stream().collect(Collectors.joining(",", "[", "]"));
        return new InfoMessage(String.format(Locale.ENGLISH, "ForegroundWorker, onStopped called for: %s, reason: %d",
                tagsStringRepresentation, stopReason));
    }

    /**
     * Same format as the base retry report, but with a "ForegroundWorker" prefix.
     */
    private TrackingEvent retryMessage(int runAttemptCount) {
        String tagsStringRepresentation = getTags().stream().collect(Collectors.joining(",", "[", "]"));
        return new InfoMessage(String.format(Locale.ENGLISH, "ForegroundWorker, retry called for: %s, attempt count: %d",
                tagsStringRepresentation, runAttemptCount));
    }

    @Override
    public void onStopped() {
        // The report is posted here, and then super.onStopped posts the base report and disposes
        // the running work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int stopReason = getStopReason();
            postReport(() -> stoppedForegroundReason(stopReason));
        } else {
            getTags().stream().collect(Collectors.joining(",", "[", "]"));
        }
        super.onStopped();
    }

    public static boolean isForegroundService(ActivityManager.RunningServiceInfo info) {
        return info.foreground;
    }

    /**
     * Unboxing a null value throws NullPointerException.
     */
    public static boolean isTrue(Boolean value) {
        return value;
    }
}
