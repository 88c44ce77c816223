/*
 * Handles incoming Firebase data messages by reading string fields from the payload and branching
 * on the "type" field. A large-area disruption shows a notification right away. A TravelBuddy
 * message looks up the trip for its subscription id, marks that trip's connection for refresh and
 * stores it, then shows a trip notification or an error notification. The trip repository is
 * assigned in onCreate and read in onMessageReceived, so message handling depends on onCreate
 * having run. When q is called, push registration is updated through a new PushManager.
 */
package ch.sbb.mobile.android.vnext.push;

import android.content.Context;
import android.util.Log;

import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.AppComponent;
import ch.sbb.mobile.android.vnext.common.ui.NotificationHelper;
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel;
import ch.sbb.mobile.android.vnext.travelbuddy.model.TripModel;

import com.google.firebase.messaging.RemoteMessage;

import data.TripRepository;

import java.util.Map;

import logging.LoggingService;

import notification.PushManager;
import io.reactivex.rxjava3.core.Single;


public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static final String TAG = FirebaseMessagingService.class.getSimpleName();
    /**
     * Stays null until onCreate assigns it.
     */
    private TripRepository tripRepository;
    /**
     * Taken from AdvertisementHelperProvider once, when the service instance is built.
     */
    AppComponent serviceRegistry = AdvertisementHelperProvider.getAppComponent();

    /**
     * With no matching trip, the chain fails with IllegalStateException, which leads to the error
     * branch in onMessageReceived. Otherwise it sets the refresh flag on the trip's connection
     * model and hands that model to updateConnection under the trip's app id.
     */
    private Single refreshConnection(String subscriptionId, TripModel trip) {
        if (trip == null) {
            return Single.error(new IllegalStateException("No trip found for Subscription Id: " + subscriptionId));
        }

        VerbindungModel connection = trip.getConnectionModel();
        connection.setNeedsRefresh(true);
        return tripRepository.updateConnection(trip.getAppId(), connection).C(trip.getAppId());
    }

    private static void showNotification(Context context, String subscriptionId, String messageId, String message) {
        NotificationHelper.showTripNotification(context, subscriptionId, messageId, message);
    }

    /**
     * Logs the throwable first; the error notification that follows takes no message text.
     */
    private static void showErrorNotification(Context context, String subscriptionId, String messageId, Throwable e) {
        Log.e(TAG, e.getMessage(), e);
        NotificationHelper.showTripErrorNotification(context, subscriptionId, messageId);
    }

    /**
     * Empty completion action passed to w when silent logging succeeds.
     */
    private static void doNothing() {
    }

    /**
     * Failures of silent logging only reach the log and never stop the trip handling.
     */
    private static void logError(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = getApplicationContext();
        Map<String, String> data = remoteMessage.getData();
        String dataDescription = "Received Push Notification with data: " + data.toString();
        String title = data.get("title");
        String body = data.get("body");
        String type = data.get("type");
        String message = data.get("message");
        String subscriptionId = data.get("subscriptionId");
        String messageId = data.get("messageId");
        // Each missing key becomes "", so the equals and isEmpty checks below never see null.
        title = title == null ? "" : title;
        body = body == null ? "" : body;
        type = type == null ? "" : type;
        message = message == null ? "" : message;
        subscriptionId = subscriptionId == null ? "" : subscriptionId;
        messageId = messageId == null ? "" : messageId;

        // All three conditions must hold; if title or message is empty, a disruption message falls
        // through, and since its type is not TravelBuddy nothing is shown.
        if (type.equals("LargeAreaDisruption") && !title.isEmpty() && !message.isEmpty()) {
            NotificationHelper.showDisruptionNotification(context, title, message);
            return;
        }
        if (type.equals("TravelBuddy") && !subscriptionId.isEmpty()) {
            // Fetched from the registry by index and cast; a null result only skips the logging
            // step.
            LoggingService loggingService = (LoggingService) serviceRegistry.getService(4);
            if (loggingService != null && !messageId.isEmpty()) {
                loggingService.logSilently(messageId)
                        .w(() -> doNothing(), e -> logError(e));
            }
            // The originals are reassigned above, so they are not effectively final; these copies
            // are what the lambdas below capture.
            String tripSubscriptionId = subscriptionId;
            String notificationTitle = title;
            String notificationBody = body;
            // Lookup runs first, then refreshConnection through g, then r receives one handler for
            // success and one for failure.
            tripRepository.getTripBySubscriptionId(subscriptionId)
                    .g(trip -> refreshConnection(tripSubscriptionId, trip))
                    .r(trip -> showNotification(context, notificationTitle, notificationBody, trip),
                            e -> showErrorNotification(context, notificationTitle, notificationBody, e));
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the application context so the repository does not hold this service.
        tripRepository = TripRepository.getInstance(getApplicationContext());
    }

    @Override
    public void q(String s) {
        new PushManager(getApplicationContext()).updatePushRegistration();
    }
}
