/*
 * Wraps the Play Services activity recognition client behind the Bridge interface: Task-based
 * request and removal calls become RxJava Completables, and the Intents that Play Services
 * delivers are parsed into the app's own info types. Every request and removal uses the single
 * PendingIntent held by the instance, so results arrive through that intent and are read back with
 * parseActivityResult or parseTransitionResult. The four public Completables are built around
 * supplier objects that receive this provider, and all of them subscribe on the IO scheduler. The
 * private request and remove methods attach a TaskCallback holding the provider and the emitter.
 * The four on...Requested and on...Removed handlers turn a finished Task into completion or an
 * error. The static call... methods forward to private members so that callback objects in other
 * classes can reach them.
 */
package com.cyletec.support.play_service_v20;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cyletec.CompletableFromCallable;
import com.cyletec.TransitionUpdateSupplier;
import com.cyletec.ActivityTypeMapper;
import com.cyletec.SwitchingSupplier;
import com.cyletec.ViewCompatUtils;
import com.cyletec.Bridge;
import com.google.android.gms.common.api.ApiException;
import com.cyletec.ActionDispatcher;
import com.cyletec.AppSchedulers;
import com.cyletec.ActiveEntryFilter;
import com.cyletec.DetectedActivityInfo;
import com.cyletec.Preconditions;
import com.cyletec.ActivityUpdateInfo;
import com.cyletec.TransitionEventInfo;
import com.cyletec.ItemListHolder;
import com.cyletec.TransitionType;
import com.cyletec.DetectedActivityType;
import com.cyletec.ConversionFunction;
import com.cyletec.ResultMarker;
import com.cyletec.IntListConsumer;
import com.cyletec.TaskCallback;
import com.cyletec.RadiusFilter;
import com.cyletec.ParcelUtils;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableEmitter;

public class ActivityRecognitionProvider implements Bridge {
    // detected activity types: in vehicle, on bicycle, running, still, walking
    private static final int[] activityTypes = new int[]{0, 1, 8, 3, 7};
    private final ActivityRecognitionClient client;
    /**
     * The same PendingIntent is passed to every request and removal call, so a removal only
     * targets registrations made with this intent.
     */
    private final PendingIntent pendingIntent;
    
    public ActivityRecognitionProvider(Context paramContext, PendingIntent paramPendingIntent) {
        this.client = ActivityRecognition.getClient(paramContext);
        this.pendingIntent = paramPendingIntent;
    }

    // Entry points used by the task and emitter callbacks.
    public static void callRequestActivityUpdates(ActivityRecognitionProvider provider, int paramInt, CompletableEmitter subscriber) {
        // Each call... wrapper runs the private method inside try and rethrows any throwable
        // through sneakyThrow, so checked exceptions declared by the private methods escape
        // unwrapped.
        try {
            provider.requestActivityUpdates2(paramInt, subscriber);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callOnTransitionsRequested(ActivityRecognitionProvider provider, CompletableEmitter emitter, Task task) {
        provider.onTransitionsRequested(emitter, task);
    }

    public static void callOnTransitionsRemoved(ActivityRecognitionProvider provider, CompletableEmitter emitter, Task task) {
        provider.onTransitionsRemoved(emitter, task);
    }

    public static TransitionEventInfo mapTransitionEvent(ActivityTransitionEvent event) {
        return toTransitionEvent(event);
    }

    public static void callAddTransitionsForActivity(ArrayList list, int paramInt) {
        addTransitionsForActivity(list, paramInt);
    }

    public static void callRemoveActivityTransitionUpdates(ActivityRecognitionProvider provider, CompletableEmitter subscriber) {
        try {
            provider.removeActivityTransitionUpdates2(subscriber);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callOnActivityUpdatesRequested(ActivityRecognitionProvider provider, CompletableEmitter emitter, Task task) {
        provider.onActivityUpdatesRequested(emitter, task);
    }

    public static DetectedActivityInfo mapDetectedActivity(DetectedActivity activity) {
        return toDetectedActivity(activity);
    }

    public static void callOnActivityUpdatesRemoved(ActivityRecognitionProvider provider, CompletableEmitter emitter, Task task) {
        provider.onActivityUpdatesRemoved(emitter, task);
    }

    public static CompletableSource callBuildActivityTransitions(ActivityRecognitionProvider provider) {
        try {
            return provider.buildActivityTransitions();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callRemoveActivityUpdates(ActivityRecognitionProvider provider, CompletableEmitter subscriber) {
        try {
            provider.removeActivityUpdates2(subscriber);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Has the same effect as callAddTransitionsForActivity, since both forward to
     * addTransitionsForActivity.
     */
    public static void addActivityTransitions(ArrayList list, int activityType) {
        addTransitionsForActivity(list, activityType);
    }

    public static void callRequestActivityTransitionUpdates(ActivityRecognitionProvider provider, ArrayList list, CompletableEmitter subscriber) {
        try {
            provider.requestActivityTransitionUpdates2(list, subscriber);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Appends exactly two transitions for the given activity type, ENTER first and then EXIT, so
     * calling it once per type on an empty list yields twice as many entries as types.
     */
    private static void addTransitionsForActivity(List<ActivityTransition> paramList, int paramInt) {
        paramList.add(new ActivityTransition.Builder().setActivityType(paramInt).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        paramList.add(new ActivityTransition.Builder().setActivityType(paramInt).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
    }

    /**
     * Keeps the event's elapsed-realtime timestamp in nanoseconds and converts the raw activity
     * and transition integers through fromValue lookups.
     */
    private static TransitionEventInfo toTransitionEvent(ActivityTransitionEvent event) {
        return new TransitionEventInfo(
                event.getElapsedRealTimeNanos(),
                DetectedActivityType.fromValue(event.getActivityType()),
                TransitionType.fromValue(event.getTransitionType())
        );
    }

    /**
     * Passes the type lookup and the confidence value through unchanged.
     */
    private static DetectedActivityInfo toDetectedActivity(DetectedActivity paramDetectedActivity) {
        return new DetectedActivityInfo(DetectedActivityType.fromValue(paramDetectedActivity.getType()), paramDetectedActivity.getConfidence());
    }

    /**
     * Maps a failed Task's exception to the error subscribers see. An ApiException becomes an
     * IllegalArgumentException whose message is the text ViewCompatUtils gives for its status
     * code. Anything else, including null, becomes IllegalStateException("Unavailable") with the
     * original as its cause.
     */
    private Exception toApiException(Exception paramException) {
        if (paramException instanceof ApiException) {
            int i = ((ApiException) paramException).getStatusCode();
            String msg = ViewCompatUtils.statusCodeToString(i);
            return new IllegalArgumentException(msg);
        } else {
            return new IllegalStateException("Unavailable", paramException);
        }
    }

    @Override
    public ItemListHolder parseTransitionResult(Intent paramIntent) {
        // Returns null when there is no intent or it lacks the transition extra, so callers can
        // offer any intent and treat null as not being a transition result.
        if (paramIntent == null || !paramIntent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT"))
            return null;
        ActivityTransitionResult activityTransitionResult = null;
        if (paramIntent != null && paramIntent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
            // The extra is a marshalled Parcel rebuilt with the result's CREATOR. If the extra
            // exists but is not a byte array, bytes is null and the requireNonNull below throws
            // NullPointerException instead of returning null.
            byte[] bytes = paramIntent.getByteArrayExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
            if (bytes != null)
                activityTransitionResult = (ActivityTransitionResult) ParcelUtils.unmarshall(bytes, ActivityTransitionResult.CREATOR);
        }
        Objects.requireNonNull(activityTransitionResult);
        // Each transition event is converted by ConversionFunction(21), keeping the order Play
        // Services reported.
        return new ItemListHolder((List) activityTransitionResult.getTransitionEvents().stream()
                .map(new ConversionFunction(21))
                .collect(Collectors.toList())
        );
    }

    @Override
    public ActivityUpdateInfo parseActivityResult(Intent paramIntent) {
        // Without an activity recognition result in the intent, this returns null rather than
        // throwing.
        if (!ActivityRecognitionResult.hasResult(paramIntent))
            return null;
        ActivityRecognitionResult activityRecognitionResult = ActivityRecognitionResult.extractResult(paramIntent);
        Objects.requireNonNull(activityRecognitionResult);
        // getTime is the result's timestamp in milliseconds, stored alongside the converted
        // activities.
        long l = activityRecognitionResult.getTime();
        // Probable activities pass through ActiveEntryFilter(2) before conversion, so the list may
        // be shorter than the one Play Services reported, or empty.
        return new ActivityUpdateInfo(l, (List) activityRecognitionResult.getProbableActivities().stream()
                .filter(new ActiveEntryFilter(2))
                .map(new ConversionFunction(22))
                .collect(Collectors.toList())
                );
    }
    
    @Override
    public Completable observeTransitions() {
        // defer calls the supplier anew for each subscription rather than once at assembly, and
        // subscribeOn moves that work to the IO scheduler.
        return Completable.defer(new SwitchingSupplier(this, 2))
                .subscribeOn(AppSchedulers.IO);
    }
    
    @Override
    public Completable observeActivityUpdates(int paramInt) {
        // paramInt is handed to the RadiusFilter supplier together with this provider; the
        // callable runs on IO once subscribed.
        return new CompletableFromCallable(
                new RadiusFilter(this, paramInt, 0), 0)
                .subscribeOn(AppSchedulers.IO);
    }
    
    @Override
    public List<DetectedActivityType> getSupportedActivityTypes() {
        // Maps the five codes in activityTypes, in array order, to DetectedActivityType values;
        // buildActivityTransitions streams the same array.
        return Arrays.stream(activityTypes)
                .mapToObj(new ActivityTypeMapper(1))
                .collect(Collectors.toList());
    }

    /**
     * Completes on success. On failure it emits nothing if the subscriber has already disposed.
     * Otherwise it errors with CancellationException for a cancelled Task, or with the exception
     * converted by toApiException. The three handlers below follow the same rules.
     */
    private void onTransitionsRequested(CompletableEmitter emitter, Task<Void> task) {
        if (task.isSuccessful()) {
            (emitter).onComplete();
        } else {
            CompletableEmitter subscriber = emitter;
            if (subscriber.isDisposed()) {
                getName();
                return;
            }
            if (task.isCanceled())
                subscriber.onError(new CancellationException("Request was cancelled"));
            else
                subscriber.onError(toApiException(task.getException()));
        }

    }

    /**
     * Applies the same outcome rules as onTransitionsRequested, here for removing transition
     * updates.
     */
    private void onTransitionsRemoved(CompletableEmitter emitter, Task<Void> task) {
        if (task.isSuccessful()) {
            (emitter).onComplete();
        } else {
            CompletableEmitter subscriber = emitter;
            if (subscriber.isDisposed()) {
                getName();
                return;
            }
            if (task.isCanceled())
                subscriber.onError(new CancellationException("Request was cancelled"));
            else
                subscriber.onError(toApiException(task.getException()));
        }
    }

    /**
     * A SecurityException from the client is reported as IllegalStateException("No permission"),
     * and the method returns before any listener is attached; the other three request and remove
     * methods do the same.
     */
    private void removeActivityTransitionUpdates2(CompletableEmitter emitter) throws Throwable {
        Task<Void> removeCall;
        try {
            removeCall = ((ActivityRecognitionClient) this.client).removeActivityTransitionUpdates(this.pendingIntent);
        } catch (SecurityException securityException) {
            (emitter).onError(new IllegalStateException("No permission"));
            return;
        }

        // Completion of the removal is reported through a TaskCallback holding this provider and
        // the emitter.
        removeCall.addOnCompleteListener(new TaskCallback(this, emitter, 2));
    }

    @Override
    public Completable removeTransitionUpdates() {
        // Uses TransitionUpdateSupplier with 1, where requestTransitionUpdates uses 0; the
        // callable runs on IO.
        return new CompletableFromCallable(new TransitionUpdateSupplier(this, 1), 0)
                .subscribeOn(AppSchedulers.IO);
    }

    /**
     * paramInt is widened to the long detection interval, in milliseconds, that Play Services
     * takes; larger values ask for less frequent updates.
     */
    private void requestActivityUpdates2(int paramInt, CompletableEmitter emitter) throws Throwable {
        Task<Void> task;

        try {
            task = ((ActivityRecognitionClient) this.client).requestActivityUpdates(paramInt, this.pendingIntent);
        } catch (SecurityException securityException) {
            (emitter).onError(new IllegalStateException("No permission"));
            return;
        }

        task.addOnCompleteListener(new TaskCallback(this, emitter, 0));
    }

    private void onActivityUpdatesRequested(CompletableEmitter emitter, Task<Void> task) {
        if (task.isSuccessful()) {
            (emitter).onComplete();
        } else {
            CompletableEmitter subscriber = emitter;
            if (subscriber.isDisposed()) {
                getName();
                return;
            }
            if (task.isCanceled())
                subscriber.onError(new CancellationException("Request was cancelled"));
            else
                subscriber.onError(toApiException(task.getException()));
        }
    }

    private void removeActivityUpdates2(CompletableEmitter emitter) throws Throwable {
        Task<Void> removeTask;

        try {
            // Removal passes the PendingIntent used by requestActivityUpdates2, which is how Play
            // Services finds the registration to cancel.
            removeTask = ((ActivityRecognitionClient) this.client).removeActivityUpdates(this.pendingIntent);
        } catch (SecurityException securityException) {
            (emitter).onError(new IllegalStateException("No permission"));
            return;
        }

        removeTask.addOnCompleteListener(new TaskCallback(this, emitter, 3));
    }

    private void onActivityUpdatesRemoved(CompletableEmitter emitter, Task<Void> task) {
        if (task.isSuccessful()) {
            (emitter).onComplete();
        } else {
            CompletableEmitter subscriber = emitter;
            if (subscriber.isDisposed()) {
                getName();
                return;
            }
            if (task.isCanceled())
                subscriber.onError(new CancellationException("Request was cancelled"));
            else
                subscriber.onError(toApiException(task.getException()));
        }
    }

    private void requestActivityTransitionUpdates2(List<ActivityTransition> transitions, CompletableEmitter emitter) throws Throwable {
        Task<Void> task;
        try {
            ActivityRecognitionClient client = this.client;
            // The request is built directly from the given list, with the remaining three
            // constructor arguments null.
            ActivityTransitionRequest request = new ActivityTransitionRequest(transitions, null, null, null);
            task = ((ActivityRecognitionClient) client).requestActivityTransitionUpdates(request, this.pendingIntent);
        } catch (SecurityException securityException) {
            (emitter).onError(new IllegalStateException("No permission"));
            return;
        }

        task.addOnCompleteListener(new TaskCallback(this, emitter, 1));
    }

    @Override
    public String getName() {
        // PlayServicesLocationCheck.getName returns the same tag.
        return "v20";
    }

    @Override
    public Completable requestTransitionUpdates() {
        return new CompletableFromCallable(new TransitionUpdateSupplier(this, 0), 0)
                .subscribeOn(AppSchedulers.IO);
    }

    private CompletableSource buildActivityTransitions() throws Throwable {
        // Uses a fresh list per call, filled by an IntListConsumer for each code in activityTypes;
        // the list is then captured by the returned completable.
        ArrayList<ActivityTransition> transitions = new ArrayList<>();
        Arrays.stream(activityTypes).forEach(new IntListConsumer(transitions, 0));
        return new CompletableFromCallable(
                new ActionDispatcher(12, this, transitions), 0);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
