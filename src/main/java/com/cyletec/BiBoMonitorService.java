package com.cyletec;

import androidx.lifecycle.LifecycleOwner;

import android.app.Notification;

import com.cyletec.model.domain.monitoring.BiBoReadyState;

import java.util.Collections;
import java.util.Map;

public interface BiBoMonitorService extends SdkComponent {
	AsyncAction showNotification(Notification notification);

	AsyncAction startMonitoring();

	AsyncAction startMonitoringWith(Map<String, String> map);

	AsyncAction stopMonitoring();

	AsyncAction stopMonitoringWith(Map<String, String> map);

	/**
	 * The default variants pass Collections.EMPTY_MAP. It is immutable, so implementations must
	 * not write to it.
	 */
	default AsyncAction startMonitoringDefault() {
		return startMonitoringWith(Collections.EMPTY_MAP);
	}

	default AsyncAction stopMonitoringDefault() {
		return stopMonitoringWith(Collections.EMPTY_MAP);
	}

	default AsyncValue<String> requestDefaultToken() {
		return requestToken(Collections.EMPTY_MAP);
	}

	AsyncValue<String> requestToken(Map<String, String> map);

	/**
	 * The LifecycleHost overloads take a host. The others take none.
	 */
	EventStream<TimedEvent> observeDeviceEvents(LifecycleOwner lifecycleHost);

	EventStream<TimedEvent> observeEvents();

	EventStream<BiBoReadyState> observeReadyState(LifecycleOwner lifecycleHost);

	EventStream<BiBoReadyState> observeReadyStates();

	EventStream<RegionState> observeStateFor(LifecycleOwner lifecycleHost);

	EventStream<RegionState> observeStates();
}
