package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.view.View;

import com.cyletec.internal.AuthServiceImpl;
import com.cyletec.internal.NetworkOptions;
import com.cyletec.internal.SensingSettings;
import com.cyletec.internal.SettingsStore;
import com.cyletec.model.api.VibeState;
import com.cyletec.model.domain.journey.VibeLeg;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/*
 * The kinds of FunctionDispatcher2 that no file builds, moved out of it as they stand: apply 0, 1,
 * 4, 5, 15-17, 22, 23, 25, 27, 28 and test 3, 10, 11, 18, 20, 21, 24 (another version's
 * LocationPermissions, pedometer, login, journey-entry and VibeUiStates mappers and checks); the
 * defaults stay, as kind 14 is built without a case of its own.
 * No file in the tree builds FunctionDispatcher2 with these kinds, so this file stays out of the
 * build.
 * With FunctionDispatcher2's InsetsCallback half (onApplyInsets: the payment SDK's window-insets
 * listener, its ue.a), moved out of it as it stands; nothing in the app hands FunctionDispatcher2
 * out as an insets listener, so this file stays out of the build with the rest of that copy.
 */
final class FunctionDispatcher2Library implements ValueTransform, FiveArgFunction, Predicate, QuadFunction2, TripleFunction {
	public final int kind;

	public FunctionDispatcher2Library(int kind) {
		this.kind = kind;
	}

	public static void throwWithMessage(Object obj, String message) {
		String finalMessage = new StringBuilder(message).append(obj).toString();
		throw new IllegalArgumentException(finalMessage);
	}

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
			// Moved as they stand: kinds that no file of the build or of the whole set builds.
			case 6:
				return SettingsStore.unlessEmpty((NetworkOptions) obj);
			case 0:
				return LocationPermissions.fromKeySet((Set) obj);
			case 1:
				ScanState request = (ScanState) obj;
				return LocationPermissions.fromScanState(request);
			case 4:
				return LocationPermissions.fromGranted((Boolean) obj);
			case 5:
				return LocationPermissions.checkKeySet((Set) obj);
			case 15:
				ApiResponse apiResponse = (ApiResponse) obj;
				return (UserDeviceStatus) apiResponse.body();
			case 16:
				return (VidAuthentication) ((ApiResponse) obj).body();
			case 17:
				Throwable th = (Throwable) obj;
				return AuthServiceImpl.loginErrorOf(th);
			case 22:
				Instant instant = (Instant) obj;
				return JourneyTracker.fromInstant(instant);
			case 23:
				return (ApiPayload) ((ApiResponse) obj).body();
			case 25:
				List sources = (List) obj;
				Objects.requireNonNull(sources, "sources is null");
				return new ConcatCompletion(sources, 0);
			case 27:
				VibeLeg vibeLeg = (VibeLeg) obj;
				return JourneyTracker.fromLeg(vibeLeg);
			case 28:
				JourneyEntry entry = (JourneyEntry) obj;
				return JourneyTracker.fromEntry(entry);
			default:
				throw new IllegalArgumentException(String.valueOf(this.kind));
		}
	}

	@Override
	public Object apply2(Object state, Object mode, Object loaded) {
		VibeState vibeState = (VibeState) state;
		MonitoringMode monitoringMode = (MonitoringMode) mode;
		Boolean firstLoadCompleted = (Boolean) loaded;
		return VibeUiStates.combine(vibeState, monitoringMode, firstLoadCompleted);
	}

	@Override
	public Object combine(Object mode, Object envFlag, Object fileFlag, Object buildTypeFlag, Object recoveredFlag) {
		RequestMode requestMode = (RequestMode) mode;
		Boolean envChanged = (Boolean) envFlag;
		Boolean fileChanged = (Boolean) fileFlag;
		Boolean buildTypeChanged = (Boolean) buildTypeFlag;
		Boolean recovered = (Boolean) recoveredFlag;
		return LocationPermissions.combineStatus(requestMode, envChanged, fileChanged, buildTypeChanged, recovered);
	}

	@Override
	public boolean test(Object obj) {
		switch (this.kind) {
			case 3:
				return LocationPermissions.isGranted((Boolean) obj);
			case 10:
				Throwable th = (Throwable) obj;
				return LocationRegionTracker.shouldIgnoreError(th);
			case 11:
				Throwable th2 = (Throwable) obj;
				return LocationRegionTracker.shouldRetryError(th2);
			case 18:
				VibeState state = (VibeState) obj;
				return VibeUiStates.matchesState(state);
			case 20:
				return VibeUiStates.matchesError((Throwable) obj);
			case 21:
				Integer num = (Integer) obj;
				return JourneyTracker.acceptsCount(num);
			case 24:
				return JourneyTracker.acceptsError((Throwable) obj);
			default:
				throw new IllegalArgumentException(String.valueOf(this.kind));
		}
	}

	@Override
	public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
		return ch.datatrans.payment.ue.a(view, insets);
	}
}
