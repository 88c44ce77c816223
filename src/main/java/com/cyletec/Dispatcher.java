/*
 * Adapts Play Services activity recognition to the Bridge interface. Inbound intents are parsed
 * into ActivityResult or ItemListHolder models, and null is returned when an intent carries no
 * result. Outbound requests are exposed as Completables subscribed on the io scheduler. Each
 * request runs a call on the shared RecognitionClient with the stored PendingIntent, then attaches
 * a TaskCallback so that the Task outcome reaches an onTask handler, which completes the emitter
 * or signals an error. In every emitter-based request, a SecurityException raised while issuing it
 * becomes IllegalStateException("No permission").
 */
package com.cyletec;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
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
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.CompletableEmitter;

public class Dispatcher implements Bridge {
    /**
     * getActivityTypes maps these codes to DetectedActivityType in this order.
     * buildActivityTypeList feeds each code to a consumer that fills the transition list.
     */
    private static final int[] ACTIVITY_TYPES = {0, 1, 8, 3, 7};

    /**
     * Built once in the constructor; the request methods cast it to RecognitionClient and rely on
     * that type.
     */
    private final ResultMarker client;

    /**
     * Passed with every request, so registration and removal target the same intent.
     */
    private final PendingIntent pendingIntent;

    public Dispatcher(Context context, PendingIntent pendingIntent) {
        int clientId = ClientConstants.ID;
        Object api = RecognitionClient.API;
        ClientOptions options = ClientOptionsDefaults.NONE;
        ClientSettings settings = ClientSettings.DEFAULT;
        ServiceApi recognitionApi = RecognitionClient.API;
        client = new RecognitionClient(context, recognitionApi, options, settings);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public String getName() {
        return "v21";
    }

    @Override
    public ActivityResult parseActivityRecognitionResult(android.content.Intent intent) {
        // Returns null when the intent has no recognition result. Otherwise it keeps the result's
        // time and filters and converts its probable activities with the given filter and mapper
        // instances.
        if (ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            Objects.requireNonNull(result);
            long time = result.getTime();

            List<DetectedActivityItem> detectedActivityModels = (List) result.getProbableActivities()
                    .stream()
                    .filter(new ActiveEntryFilter(2))
                    .map(new ConversionFunction(23))
                    .collect(Collectors.toList());
            return new ActivityResult(time, detectedActivityModels);
        }
        return null;
    }

    @Override
    public Completable checkSupport() {
        // subscribeOn(Schedulers.io()) moves the subscription work, and so the client call, onto
        // the io scheduler.
        return new CreatedCompletable(new VisitorAdapter(this, 0), 0)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable startUpdates() {
        // defer builds a fresh inner Completable for each subscriber, so every subscription issues
        // its own request.
        return Completable.defer(new SwitchingSupplier(this, 3))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removeUpdates() {
        return new CreatedCompletable(new VisitorAdapter(this, 1), 0)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removeTransitions(int transitions) {
        return new CreatedCompletable(new RadiusFilter(this, transitions, 1), 0)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public List<DetectedActivityType> getActivityTypes() {
        return Arrays.stream(ACTIVITY_TYPES)
                .mapToObj(new IntToActivityType(1))
                .collect(Collectors.toList());
    }

    @Override
    public ItemListHolder parseTransitionResult(android.content.Intent intent) {
        // A result exists only for a non-null intent that carries the transition-result extra; any
        // other intent yields null.
        boolean hasResult = intent != null
                && intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        ActivityTransitionResult result = null;
        SafeParcelable parcelable = null;
        if (hasResult) {
            if (intent != null
                    && intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
                Parcelable.Creator<ActivityTransitionResult> creator = ActivityTransitionResult.CREATOR;
                byte[] bytes = intent.getByteArrayExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
                // If the extra is not a byte array, parcelable stays null and requireNonNull below
                // throws a NullPointerException.
                if (bytes != null) {
                    parcelable = ParcelBytesReader.read(bytes, creator);
                }
                result = (ActivityTransitionResult) parcelable;
                parcelable = result;
            }
            Objects.requireNonNull(parcelable);
            List<TransitionEvent> transitionalEventModels = (List) result
                    .getTransitionEvents()
                    .stream()
                    .map(new ConversionFunction(24))
                    .collect(Collectors.toList());
            return new ItemListHolder(transitionalEventModels);
        }
        return null;
    }

    /**
     * Appends two transitions for one activity type, with transition type 0 first and then 1
     * (enter, then exit). For example, type 7 adds (7,0) and then (7,1). A type of -1 means the
     * type is not set and fails Checks.require.
     */
    private static void addTransitionPair(List<ActivityTransition> transitions, int detectedActivityType) {
        ActivityTransition.zza(0);
        Checks.require("Activity type not set.", detectedActivityType != -1);
        transitions.add(new ActivityTransition(detectedActivityType, 0));
        ActivityTransition.zza(1);
        Checks.require("Activity type not set.", detectedActivityType != -1);
        transitions.add(new ActivityTransition(detectedActivityType, 1));
    }

    /**
     * Fills one list from every code in ACTIVITY_TYPES before the Completable is created. The
     * request sent on subscription therefore covers all of the types at once.
     */
    private Marker32 buildActivityTypeList() {
        final ArrayList<ActivityTransition> transitions = new ArrayList<>();
        Arrays.stream(ACTIVITY_TYPES).forEach(new IntListConsumer(transitions, 1));

        return new CreatedCompletable(new ActionDispatcher(13, this, transitions), 0);
    }

    /**
     * Sends a single transition request under method key 2405. If issuing it throws a
     * SecurityException, the emitter gets the error and no completion listener is attached.
     */
    private void submitTransitionRequest(List<ActivityTransition> requestedTransitions, CompletableEmitter taskEmitter) {
        Task task;
        try {
            ActivityTransitionRequest request = new ActivityTransitionRequest(requestedTransitions, null, null, null);
            ApiClientBase apiClient = (RecognitionClient) client;
            // Copies the client's attribution tag onto the request before it is sent.
            request.zza(apiClient.attributionTag);
            ApiCallBuilder builder = ApiCallBuilder.create();
            builder.call = new PairCall(26, request, pendingIntent);
            builder.methodKey = 2405;
            task = apiClient.execute(1, builder.build());
        } catch (SecurityException e) {
            ((CompletableEmitter) taskEmitter).onError(new IllegalStateException("No permission"));
            return;
        }
        // The emitter finishes only when the Task completes, through this callback.
        task.addOnCompleteListener(new TaskCallback(this, taskEmitter, 1));
    }

    /**
     * Success completes the emitter and cancellation errors with CancellationException. Any other
     * failure is translated by toApiException.
     */
    private void onTaskDone(CompletableEmitter taskEmitter, Task<?> task) {
        if (task.isSuccessful()) {
            ((CompletableEmitter) taskEmitter).onComplete();
        } else if (task.isCanceled()) {
            ((CompletableEmitter) taskEmitter).onError(new CancellationException("Request was cancelled"));
        } else {
            ((CompletableEmitter) taskEmitter).onError(toApiException(task.getException()));
        }
    }

    private static DetectedActivityItem convertDetectedActivity(DetectedActivity detectedActivity) {
        return new DetectedActivityItem(
                DetectedActivityType.fromValue(detectedActivity.getType()),
                detectedActivity.getConfidence()
        );
    }

    /**
     * The event time is kept as elapsed realtime nanoseconds, alongside the converted activity and
     * transition types.
     */
    private static TransitionEvent convertTransitionEvent(ActivityTransitionEvent event) {
        return new TransitionEvent(
                event.getElapsedRealTimeNanos(),
                DetectedActivityType.fromValue(event.getActivityType()),
                TransitionType.fromValue(event.getTransitionType())
        );
    }

    /**
     * Passes the id and the pending intent to the client's requestActivityUpdates. Permission
     * failures are reported as they are in the other requests.
     */
    private void removeTransitionsById(int id, CompletableEmitter taskEmitter) {
        Task task;
        try {
            task = ((RecognitionClient) client).requestActivityUpdates(id, pendingIntent);
        } catch (SecurityException e) {
            ((CompletableEmitter) taskEmitter).onError(new IllegalStateException("No permission"));
            return;
        }
        task.addOnCompleteListener(new TaskCallback(this, taskEmitter, 3));
    }

    /**
     * Issues the call under method key 2406, wrapping the pending intent in a PendingIntentCall.
     */
    private void startActivityUpdates(CompletableEmitter taskEmitter) {
        Task task;
        try {
            ApiClientBase apiClient = (RecognitionClient) client;
            ApiCallBuilder builder = ApiCallBuilder.create();
            builder.call = new PendingIntentCall(pendingIntent, 0);
            builder.methodKey = 2406;
            task = apiClient.execute(1, builder.build());
        } catch (SecurityException e) {
            ((CompletableEmitter) taskEmitter).onError(new IllegalStateException("No permission"));
            return;
        }
        task.addOnCompleteListener(new TaskCallback(this, taskEmitter, 0));
    }

    /**
     * Uses the same outcome mapping as onTaskDone.
     */
    private void onTaskResult(CompletableEmitter taskEmitter, Task<?> task) {
        if (task.isSuccessful()) {
            ((CompletableEmitter) taskEmitter).onComplete();
        } else if (task.isCanceled()) {
            ((CompletableEmitter) taskEmitter).onError(new CancellationException("Request was cancelled"));
        } else {
            ((CompletableEmitter) taskEmitter).onError(toApiException(task.getException()));
        }
    }

    /**
     * Issues the call under method key 2402; the outcome reaches onTaskFinished style handling
     * through TaskCallback.
     */
    private void checkActivitySupport(CompletableEmitter taskEmitter) {
        Task task;
        try {
            ApiClientBase apiClient = (RecognitionClient) client;
            ApiCallBuilder builder = ApiCallBuilder.create();
            builder.call = new PendingIntentTask(pendingIntent, 9);
            builder.methodKey = 2402;
            task = apiClient.execute(1, builder.build());
        } catch (SecurityException e) {
            ((CompletableEmitter) taskEmitter).onError(new IllegalStateException("No permission"));
            return;
        }
        task.addOnCompleteListener(new TaskCallback(this, taskEmitter, 2));
    }

    private void onTaskFinished(CompletableEmitter taskEmitter, Task<?> task) {
        if (task.isSuccessful()) {
            ((CompletableEmitter) taskEmitter).onComplete();
        } else if (task.isCanceled()) {
            ((CompletableEmitter) taskEmitter).onError(new CancellationException("Request was cancelled"));
        } else {
            ((CompletableEmitter) taskEmitter).onError(toApiException(task.getException()));
        }
    }

    private void onTaskCompleted(CompletableEmitter taskEmitter, Task<?> task) {
        if (task.isSuccessful()) {
            ((CompletableEmitter) taskEmitter).onComplete();
        } else if (task.isCanceled()) {
            ((CompletableEmitter) taskEmitter).onError(new CancellationException("Request was cancelled"));
        } else {
            ((CompletableEmitter) taskEmitter).onError(toApiException(task.getException()));
        }
    }

    // Availability probe: an incompatible play services client fails with a linkage error
    public boolean isAvailable() {
        // Sends the same call as checkActivitySupport but ignores the returned Task. Only the
        // linkage error is caught, so a SecurityException propagates to the caller.
        try {
            ApiClientBase apiClient = (RecognitionClient) client;
            ApiCallBuilder builder = ApiCallBuilder.create();
            builder.call = new PendingIntentTask(pendingIntent, 9);
            builder.methodKey = 2402;
            apiClient.execute(1, builder.build());
            return true;
        } catch (IncompatibleClassChangeError ignore) {
            return false;
        }
    }

    /**
     * A ServiceException becomes an IllegalArgumentException carrying its status code text.
     * Anything else, including a null exception, is wrapped as
     * IllegalStateException("Unavailable").
     */
    private Exception toApiException(Exception exception) {
        if (exception instanceof ServiceException) {
            String val = ViewCompatUtils.statusCodeToString(((ServiceException) exception).status.statusCode);
            return new IllegalArgumentException(val);
        } else {
            return new IllegalStateException("Unavailable", exception);
        }
    }

    /**
     * Public static forwarders let code outside the class call the private steps; each one only
     * delegates.
     */
    public static void handleTaskDone(Dispatcher dispatcher, CompletableEmitter taskEmitter, Task task) {
        dispatcher.onTaskDone(taskEmitter, task);
    }

    public static void handleTaskFinished(Dispatcher dispatcher, CompletableEmitter taskEmitter, Task task) {
        dispatcher.onTaskFinished(taskEmitter, task);
    }

    public static Marker32 createActivityTypeList(Dispatcher dispatcher) {
        return dispatcher.buildActivityTypeList();
    }

    public static void doSubmitTransitionRequest(Dispatcher dispatcher, ArrayList transitions, CompletableEmitter taskEmitter) {
        dispatcher.submitTransitionRequest(transitions, taskEmitter);
    }

    public static TransitionEvent toTransitionEvent(ActivityTransitionEvent event) {
        return convertTransitionEvent(event);
    }

    public static DetectedActivityItem toDetectedActivityItem(DetectedActivity detectedActivity) {
        return convertDetectedActivity(detectedActivity);
    }

    public static void handleTaskCompleted(Dispatcher dispatcher, CompletableEmitter taskEmitter, Task task) {
        dispatcher.onTaskCompleted(taskEmitter, task);
    }

    public static void doStartActivityUpdates(Dispatcher dispatcher, CompletableEmitter taskEmitter) {
        dispatcher.startActivityUpdates(taskEmitter);
    }

    public static void addTransitions(ArrayList transitions, int detectedActivityType) {
        addTransitionPair(transitions, detectedActivityType);
    }

    public static void doRemoveTransitionsById(Dispatcher dispatcher, int id, CompletableEmitter taskEmitter) {
        dispatcher.removeTransitionsById(id, taskEmitter);
    }

    public static void handleTaskResult(Dispatcher dispatcher, CompletableEmitter taskEmitter, Task task) {
        dispatcher.onTaskResult(taskEmitter, task);
    }

    public static void doCheckActivitySupport(Dispatcher dispatcher, CompletableEmitter taskEmitter) {
        dispatcher.checkActivitySupport(taskEmitter);
    }
}
