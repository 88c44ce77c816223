package com.cyletec;

import android.app.Notification;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

/**
 * The callback API of be-in/be-out monitoring, written from its implementer (BiBoRequestService):
 * token and monitoring requests answered through callbacks, and the region, timestamp and
 * ready-state streams either held by the caller or bound to a lifecycle.
 */
public interface BiBoApi {

    void requestToken(Map<String, String> parameters, SuccessCallback2<String> successCallback, ErrorCallback errorCallback);

    void startMonitoring(StringCallback successCallback, ErrorCallback errorCallback);

    void stopMonitoring(StringCallback successCallback, ErrorCallback errorCallback);

    void startMonitoringWith(Map<String, String> parameters, StringCallback successCallback, ErrorCallback errorCallback);

    void stopMonitoringWith(Map<String, String> parameters, StringCallback successCallback, ErrorCallback errorCallback);

    void showNotification(Notification notification, ErrorCallback errorCallback);

    Observable2 timestampStream(Callback2<TypedTimestamp2> callback);

    void observeTimestamps(LifecycleOwner lifecycleSource, Callback2<TypedTimestamp2> callback);

    Observable2 readyStateStream(Callback2<BiBoReadyState> callback);

    void observeReadyState(LifecycleOwner lifecycleSource, Callback2<BiBoReadyState> callback);

    Observable2 regionStateStream(Callback2<RegionState> callback);

    void observeRegionState(LifecycleOwner lifecycleSource, Callback2<RegionState> callback);
}
