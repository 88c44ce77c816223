// Stand-in for the check-in SDK's client API, written from its callers (CheckInManager, CheckInStateHandler,
// TravelTokenFetchCoroutine). No check-in engine runs in this build (no location tracking, no journey
// detection, no server of its own): the client is registered and active, and its check-in state moves as
// the app asks it to: checked out at first, checked in on checkIn, and through processing the check-out
// back to checked out on checkOut. The stops near the device, which the engine would find, are none unless
// a test's own call sets them (setNearbyStops); with stops, check-in is ready at them.
package com.cyletec.vibe;

import android.app.Notification;

import com.cyletec.CheckInStatus;
import com.cyletec.CheckOutReason;
import com.cyletec.CheckState;
import com.cyletec.ErrorCallback;
import com.cyletec.Observable2;
import com.cyletec.ProcessingCheckOutEvent;
import com.cyletec.StringCallback;
import com.cyletec.TimedState;
import com.cyletec.ValueListener;
import com.cyletec.model.api.VibeState;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.time.Instant;
import java.util.ArrayList;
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

    /** The stops near the device from now on (none: check-in is not ready anywhere); readiness observers hear them. */
    public static void setNearbyStops(List<StopSelection> stops) {
        CLIENT.checkIns.nearbyStops = new ArrayList<>(stops);
        CLIENT.checkIns.tellReadiness();
    }

    /** A listener registered until its handle is cancelled. */
    static final class Subscription implements Observable2 {
        private final List<ValueListener> listeners;
        private final ValueListener listener;
        private volatile boolean cancelled;

        Subscription(List<ValueListener> listeners, ValueListener listener) {
            this.listeners = listeners;
            this.listener = listener;
            listeners.add(listener);
        }

        @Override
        public void cancel(StringCallback callback) {
            cancelled = true;
            listeners.remove(listener);
            callback.onComplete();
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

    /** The check-in state between journeys. */
    static final class CheckedOutState extends TimedState {
        CheckedOutState(Instant since) {
            super(CheckState.CHECKED_OUT, since);
        }

        @Override
        public boolean isTerminal() {
            return false;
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

        /** Registered and active: the stand-in needs no registration with a server. */
        VibeState getStateValue() {
            return new VibeState.VibeStateBuilder().setAuthenticated().setActive().build();
        }
    }

    public static final class UserData {
        UserData() {
        }

        /** Drops the SDK's stored user data: a running check-in ends without a check-out. */
        public void reset(boolean clearData) {
            CLIENT.checkIns.moveTo(new CheckedOutState(Instant.now()));
        }
    }

    public static final class CheckIns {
        private final List<ValueListener> stateListeners = new CopyOnWriteArrayList<>();
        private final List<ValueListener> readyListeners = new CopyOnWriteArrayList<>();
        private final List<ValueListener> issueListeners = new CopyOnWriteArrayList<>();
        private volatile TimedState state = new CheckedOutState(Instant.now());
        private volatile List<StopSelection> nearbyStops = Collections.emptyList();

        CheckIns() {
        }

        private boolean isCheckedIn() {
            return state.getState() == CheckState.CHECKED_IN;
        }

        /** Moves the check-in state and tells its observers, then the readiness observers (ready only while checked out). */
        synchronized void moveTo(TimedState next) {
            state = next;
            for (ValueListener listener : stateListeners) {
                listener.onValue(next);
            }
            tellReadiness();
        }

        void tellReadiness() {
            CheckInReadyState ready = readiness();
            for (ValueListener listener : readyListeners) {
                listener.onValue(ready);
            }
        }

        /** Ready at the nearby stops while checked out; stopped without stops or while a journey runs. */
        private CheckInReadyState readiness() {
            List<StopSelection> stops = nearbyStops;
            boolean ready = !stops.isEmpty() && state.getState() == CheckState.CHECKED_OUT;
            return new CheckInReadyState(ready ? CheckInStatus.READY : CheckInStatus.STOPPED, null, ready ? stops : Collections.emptyList());
        }

        /** Starts the journey (the notification is the one the engine's service would show while it tracks). */
        public void checkIn(Notification notification, ErrorCallback callback) {
            if (isCheckedIn()) {
                callback.onError(new IllegalStateException("Already checked in"));
                return;
            }
            moveTo(new CheckedInSince(Instant.now()));
        }

        /** Ends the journey the app asked for: processing the requested check-out, then checked out. */
        public void checkOut(StringCallback onSuccess, ErrorCallback onError) {
            if (!isCheckedIn()) {
                onError.onError(new IllegalStateException("Not checked in"));
                return;
            }
            Instant now = Instant.now();
            moveTo(ProcessingCheckOutEvent.forReasonAt(CheckOutReason.CHECK_OUT_REQUESTED, now));
            moveTo(new CheckedOutState(now));
            onSuccess.onComplete();
        }

        /** Tells the listener the check-in state now and on every move. */
        public Observable2 observeCheckInState(ValueListener listener) {
            Subscription subscription = new Subscription(stateListeners, listener);
            listener.onValue(state);
            return subscription;
        }

        /** Issues during a ride: the stand-in tracks nothing, so none arise. */
        public Observable2 observeIssues(ValueListener listener) {
            return new Subscription(issueListeners, listener);
        }

        /** Tells the listener whether check-in is ready, and where, now and on every change. */
        public Observable2 observeReadyToCheckIn(ValueListener listener) {
            Subscription subscription = new Subscription(readyListeners, listener);
            listener.onValue(readiness());
            return subscription;
        }

        /** Asks the SDK to give up the journey it tracks (CheckInManager's callbacks log it as a journey cancellation). */
        public void queryCheckInState(StringCallback onSuccess, ErrorCallback onError) {
            if (isCheckedIn()) {
                moveTo(ProcessingCheckOutEvent.forReasonAt(CheckOutReason.JOURNEY_CANCELLATION_REQUESTED, Instant.now()));
                moveTo(new CheckedOutState(Instant.now()));
            }
            onSuccess.onComplete();
        }
    }
}
