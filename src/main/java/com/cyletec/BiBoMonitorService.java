/*
 * Declares an asynchronous monitoring API on top of SdkComponent. Start and stop return RxJava
 * Completables and token requests return a Single. Events, ready states and region states arrive
 * as Observables, each with a LifecycleOwner-taking variant and a no-argument variant.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import androidx.lifecycle.LifecycleOwner;

import android.app.Notification;

import com.cyletec.BiBoReadyState;

import java.util.Collections;
import java.util.Map;

public interface BiBoMonitorService extends SdkComponent {
	Completable showNotification(Notification notification);

	Completable startMonitoring();

	Completable startMonitoringWith(Map<String, String> map);

	Completable stopMonitoring();

	Completable stopMonitoringWith(Map<String, String> map);

	/**
	 * The default variants pass Collections.EMPTY_MAP, which is immutable, so implementations must
	 * not write to the map they receive.
	 */
	default Completable startMonitoringDefault() {
		return startMonitoringWith(Collections.EMPTY_MAP);
	}

	default Completable stopMonitoringDefault() {
		return stopMonitoringWith(Collections.EMPTY_MAP);
	}

	default Single<String> requestDefaultToken() {
		return requestToken(Collections.EMPTY_MAP);
	}

	Single<String> requestToken(Map<String, String> map);

	Observable<TimedEvent> observeDeviceEvents(LifecycleOwner lifecycleHost);

	Observable<TimedEvent> observeEvents();

	Observable<BiBoReadyState> observeReadyState(LifecycleOwner lifecycleHost);

	Observable<BiBoReadyState> observeReadyStates();

	Observable<RegionState> observeStateFor(LifecycleOwner lifecycleHost);

	Observable<RegionState> observeStates();
}
