/*
 * A single class that serves as several functional interfaces. Each method casts its Object
 * arguments and forwards them to one static helper. Only apply looks at kind, which picks between
 * pedometer sample conversion, an activity-key check, scan-state availability and settings built
 * from an Instant. The four-, three- and five-argument methods and test ignore kind. Arguments of
 * the wrong type fail with ClassCastException at the casts.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.view.View;

import com.cyletec.internal.NetworkOptions;
import com.cyletec.internal.SensingSettings;
import com.cyletec.internal.SettingsStore;
import com.cyletec.model.api.VibeState;
import com.cyletec.model.domain.journey.VibeLeg;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class FunctionDispatcher2 implements ValueTransform, FiveArgFunction, Predicate, QuadFunction2, TripleFunction {
	/**
	 * Chooses the branch in apply: 9, 12 and 13 each have their own case, and any other value,
	 * including 0, falls through to the Instant conversion.
	 */
	public final int kind;

	public FunctionDispatcher2(int kind) {
		this.kind = kind;
	}

	/**
	 * Always throws. The message is the given text followed by obj's string form, so ("bad: ", 5)
	 * gives "bad: 5".
	 */
	public static void throwWithMessage(Object obj, String message) {
		String finalMessage = new StringBuilder(message).append(obj).toString();
		throw new IllegalArgumentException(finalMessage);
	}

	/**
	 * Merges a request mode and three Boolean flags into an activity permission status.
	 */
	@Override
	public Object invoke(Object mode, Object flag, Object activityGranted, Object locationGranted) {
		RequestMode requestMode = (RequestMode) mode;
		Boolean bool = (Boolean) flag;
		Boolean areActivityKeysGranted = (Boolean) activityGranted;
		Boolean areLocationKeysGranted = (Boolean) locationGranted;
		return ActivityPermissions.createPermissionStatus(requestMode, bool, areActivityKeysGranted, areLocationKeysGranted);
	}

	@Override
	public Object apply(Object obj) {
		switch (this.kind) {
			case 9:
				PedometerReading reading = (PedometerReading) obj;
				return PedometerService.toSample(reading);
			case 12:
				return ActivityPermissions.containsActivityKeys((Set) obj);
			case 13:
				ScanState scanState = (ScanState) obj;
				return ActivityPermissions.isAvailable(scanState);
			default:
				Instant instant2 = (Instant) obj;
				return SensingSettings.fromInstant(instant2);
		}
	}

	@Override
	public Object apply2(Object state, Object mode, Object loaded) {
		VibeState vibeState = (VibeState) state;
		MonitoringMode monitoringMode = (MonitoringMode) mode;
		Boolean firstLoadCompleted = (Boolean) loaded;
		return VibeUiStates.combine(vibeState, monitoringMode, firstLoadCompleted);
	}

	/**
	 * Merges a request mode and four Boolean flags into a location permission status.
	 */
	@Override
	public Object combine(Object mode, Object envFlag, Object fileFlag, Object buildTypeFlag, Object recoveredFlag) {
		RequestMode requestMode = (RequestMode) mode;
		Boolean envChanged = (Boolean) envFlag;
		Boolean fileChanged = (Boolean) fileFlag;
		Boolean buildTypeChanged = (Boolean) buildTypeFlag;
		Boolean recovered = (Boolean) recoveredFlag;
		return LocationPermissions.combineStatus(requestMode, envChanged, fileChanged, buildTypeChanged, recovered);
	}

	/**
	 * Ignores kind: every instance checks whether JourneyTracker accepts the leg.
	 */
	@Override
	public boolean test(Object obj) {
		switch (this.kind) {
			default:
				VibeLeg vibeLeg = (VibeLeg) obj;
				return JourneyTracker.acceptsLeg(vibeLeg);
		}
	}
}
