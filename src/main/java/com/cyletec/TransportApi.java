/*
 * Callback-based API for transport operations: fetching, observing and loading data, querying
 * stops, sending payloads and requests, showing notifications, cancelling and submitting. Results
 * and errors arrive through callback arguments, not return values. The observe methods also return
 * an Observable2. The default methods forward parameterless variants to their map-taking
 * counterparts with an empty map.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import android.app.Notification;

import com.cyletec.model.domain.place.Stop;

import java.util.Collections;
import java.util.Map;

public interface TransportApi {
    void cancel(StringCallback stringCallback, ErrorCallback errorCallback);

    void fetchTypedTimestamps(LifecycleOwner lifecycleOwner, Callback2<TypedTimestamp> callback2);

    void fetchTimedStates(LifecycleOwner lifecycleOwner, Callback2<TimedState> callback2);

    void fetchStatusUpdates(LifecycleOwner lifecycleOwner, Callback2<StatusUpdate> callback2);

    void loadString(SuccessCallback2<String> successCallback2, ErrorCallback errorCallback);

    Observable2 observeTypedTimestamps(Callback2<TypedTimestamp> callback2);

    Observable2 observeTimedStates(Callback2<TimedState> callback2);

    Observable2 observeStatusUpdates(Callback2<StatusUpdate> callback2);

    default void queryStop(Stop stop, SuccessCallback2<String> successCallback2, ErrorCallback errorCallback) {
        // Collections.EMPTY_MAP is immutable and throws on modification, so implementations must
        // not write to the map they receive.
        queryStopWithParams(stop, Collections.EMPTY_MAP, successCallback2, errorCallback);
    }

    void queryStopWithParams(Stop stop, Map<String, String> map, SuccessCallback2<String> successCallback2, ErrorCallback errorCallback);

    void sendPayload(Map<String, String> map, StringCallback stringCallback, ErrorCallback errorCallback);

    void sendRequest(Map<String, String> map, StringCallback stringCallback, ErrorCallback errorCallback);

    /**
     * Deprecated for removal; it only forwards to sendEmptyRequest, so callers can call that
     * directly.
     */
    @Deprecated(forRemoval = true)
    default void sendDefaultRequest(StringCallback stringCallback, ErrorCallback errorCallback) {
        sendEmptyRequest(stringCallback, errorCallback);
    }

    default void sendEmptyPayload(StringCallback stringCallback, ErrorCallback errorCallback) {
        // The empty payload reaches sendPayload as the immutable Collections.EMPTY_MAP.
        sendPayload(Collections.EMPTY_MAP, stringCallback, errorCallback);
    }

    default void sendEmptyRequest(StringCallback stringCallback, ErrorCallback errorCallback) {
        sendRequest(Collections.EMPTY_MAP, stringCallback, errorCallback);
    }

    void showNotification(Notification notification, ErrorCallback errorCallback);

    void submit(StringCallback stringCallback, ErrorCallback errorCallback);
}
