// Stand-in for the check-in SDK's client API, written from its callers (CheckInManager, CheckInStateHandler,
// TravelTokenFetchCoroutine). No check-in engine runs in this build: the client reports check-in as not supported.
package com.cyletec.vibe;

import android.app.Notification;

import com.cyletec.CheckInStatus;
import com.cyletec.ErrorCallback;
import com.cyletec.Observable2;
import com.cyletec.StringCallback;
import com.cyletec.ValueListener;
import com.cyletec.model.api.VibeState;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VibeSdk {
    static final String VERSION = "stand-in";

    private static final Client CLIENT = new Client();
    private static final List<ValueListener> STATE_LISTENERS = new CopyOnWriteArrayList<>();

    private VibeSdk() {
    }

    public static Client getClient() {
        return CLIENT;
    }

    /** Registers a listener for the SDK state and tells it the current one. */
    public static void addListener(ValueListener listener) {
        STATE_LISTENERS.add(listener);
        listener.onValue(CLIENT.getStateValue());
    }

    public static String getVersion() {
        return VERSION;
    }

    /** The id the SDK's server gives this device on registration: none without the engine. */
    public static String clientId() {
        return null;
    }

    /** Why a check-in request fails here. */
    static UnsupportedOperationException notAvailable() {
        return new UnsupportedOperationException("Check-in is not available: no check-in engine in this build");
    }

    /** Tells the listener the value now; the handle only marks the listener cancelled, no later value comes. */
    static Observable2 observe(ValueListener listener, Object value) {
        listener.onValue(value);
        return new Subscription();
    }

    static final class Subscription implements Observable2 {
        private volatile boolean cancelled;

        @Override
        public void cancel(StringCallback callback) {
            cancelled = true;
            callback.onComplete();
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

    public static final class Client {
        private final CheckIns checkIns = new CheckIns();
        private final UserData userData = new UserData();

        Client() {
        }

        public CheckIns checkIns() {
            return checkIns;
        }

        /** The SDK's pending operation: none is pending without the engine. */
        public Completable pendingOperation() {
            return Completable.complete();
        }

        public UserData userData() {
            return userData;
        }

        /** The engine's check-in events: none arrive without it. */
        public Observable<Object> getEvents() {
            return Observable.empty();
        }

        /** The current state, told again to every state listener. */
        public VibeState getState() {
            VibeState state = getStateValue();
            for (ValueListener listener : STATE_LISTENERS) {
                listener.onValue(state);
            }
            return state;
        }

        /** Not registered and not active: there is nothing to register with. */
        VibeState getStateValue() {
            return new VibeState.VibeStateBuilder().build();
        }
    }

    public static final class UserData {
        UserData() {
        }

        /** Drops the SDK's stored user data: the stand-in stores none. */
        public void reset(boolean clearData) {
        }
    }

    public static final class CheckIns {
        CheckIns() {
        }

        /** Hands the SDK the notification of its check-in service (the caller's error callback logs it so). */
        public void checkIn(Notification notification, ErrorCallback callback) {
            callback.onError(notAvailable());
        }

        public void checkOut(StringCallback onSuccess, ErrorCallback onError) {
            onError.onError(notAvailable());
        }

        /** Check-in state: unavailable, not supported. */
        public Observable2 observeCheckInState(ValueListener listener) {
            return observe(listener, UnavailableState.of(UnavailableState.Reason.NOT_SUPPORTED));
        }

        /** Issues during a ride: none, since no ride is ever checked in. */
        public Observable2 observeIssues(ValueListener listener) {
            return new Subscription();
        }

        /** Readiness: stopped, with no location and no stop nearby. */
        public Observable2 observeReadyToCheckIn(ValueListener listener) {
            return observe(listener, new CheckInReadyState(CheckInStatus.STOPPED, null, Collections.emptyList()));
        }

        /** Asks the SDK to give up the journey it tracks (CheckInManager's callbacks log it as a journey cancellation). */
        public void queryCheckInState(StringCallback onSuccess, ErrorCallback onError) {
            onError.onError(notAvailable());
        }
    }
}
