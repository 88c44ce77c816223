/*
 * Turns three on/off switches (enabled, burst and suspended) into one shared stream of RequestMode
 * values, and keeps the deadlines that decide when the burst switch drops. When enabled is false
 * the stream emits OFF; when true it combines the burst and suspended subjects, passing on only
 * changed modes. A burst is started with a duration capped at one hour and stored as a deadline
 * from the injected clock; checkExpiry compares the deadlines with the clock and clears them. The
 * burst flag is lowered only when no burst deadline, passive deadline or forced-passive setting
 * still holds it, and these changes run under the object's lock.
 */
package com.cyletec;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public class BurstThrottle {

    private final BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> burstSubject = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> suspendedSubject = BehaviorSubject.createDefault(false);

    /**
     * The emitter is created lazily on the first subscriber and shared by the rest; replay(1)
     * gives each late subscriber the latest mode at once, and refCount tears the chain down when
     * the last subscriber leaves. LATEST keeps only the newest mode when a consumer lags.
     */
    private final Flowable<RequestMode> stateFlow = Flowable.<RequestMode>create(emitter -> bindObserver(this, emitter), BackpressureStrategy.LATEST)
            .replay(1)
            .refCount();

    private final Clock clock;
    /**
     * Burst end time, or null when no burst is pending; a later start only ever pushes it further
     * out.
     */
    private Instant burstUntil;
    /**
     * End of the passive window, or null when none is pending.
     */
    private Instant passiveUntil;
    /**
     * While true, the burst flag stays raised whatever the deadlines say.
     */
    private boolean passiveForced;

    public BurstThrottle(Clock clock) {
        this.clock = clock;
    }

    public static void disposeSubscription(Disposable subscription) {
        dispose(subscription);
    }

    public static RequestMode stateOf(Boolean burst, Boolean passive) {
        return resolveState(burst, passive);
    }

    /**
     * Burst wins over passive: (true, true) gives BURSTING, (false, true) PASSIVE, (false, false)
     * ACTIVE. A null argument throws on unboxing.
     */
    private static RequestMode resolveState(Boolean burst, Boolean passive) {
        if (burst) {
            return RequestMode.BURSTING;
        } else if (passive) {
            return RequestMode.PASSIVE;
        }

        return RequestMode.ACTIVE;
    }

    /**
     * Returns the greatest instant the filter keeps, or empty when no instants are given or none
     * pass the filter.
     */
    private Optional<Instant> latestOf(Instant... instants) {
        if (instants == null || instants.length == 0) {
            return Optional.empty();
        }

        return Arrays.stream(instants)
                .filter(new ActiveEntryFilter(7))
                .max(Comparator.naturalOrder());
    }

    private static void dispose(Disposable disposable) {
        disposable.dispose();
    }

    public static Flowable stateFlowFor(BurstThrottle throttle, Boolean passive) {
        return throttle.createStateFlow(passive);
    }

    /**
     * The argument is the current enabled value from switchMap: true builds the combined
     * burst/suspended stream, false emits a single OFF.
     */
    private Flowable createStateFlow(Boolean passive) {
        if (passive) {
            Flowable modes = Flowable.combineLatest(burstSubject.toFlowable(BackpressureStrategy.LATEST), suspendedSubject.toFlowable(BackpressureStrategy.LATEST), new ActionDispatcher(4))
                    .l(50L, TimeUnit.MILLISECONDS)
                    .F(RequestMode.ACTIVE);
            // only pass on modes that differ from the previous one
            return new FlowableBufferOrDistinct(modes, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
        }

        return Flowable.just(RequestMode.OFF);
    }

    /**
     * Subscribes to the de-duplicated mode stream, forwards values and errors to the emitter
     * through two SwitchConsumers, and hands the emitter a disposable built around the
     * subscription so the subscription's lifetime follows the emitter.
     */
    private void subscribeObserver(Emitter emitter) {
        Flowable<RequestMode> enabledFlow = enabledState();
        // drop repeated modes before forwarding them to the emitter
        Flowable distinctFlow = new FlowableBufferOrDistinct(enabledFlow, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
        Disposable subscription = (Disposable) distinctFlow.subscribe(
                new SwitchConsumer(emitter, 8),
                new SwitchConsumer(emitter, 6),
                Functions.EMPTY_ACTION
        );

        TaskRunnable taskRunnable = new TaskRunnable(subscription, 0);
        DisposableAction action = new DisposableAction(taskRunnable, 0);
        ((FlowableEmitter) emitter).setDisposable(action);
    }

    private Flowable<RequestMode> enabledState() {
        // switchMap drops the inner stream each time enabled changes, so modes from a disabled
        // period never leak through.
        return enabledSubject.toFlowable(BackpressureStrategy.LATEST).switchMap(this::createStateFlow);
    }

    private void startBurst(Duration duration) {
        duration.toMillis();
        // a burst lasts at most one hour
        Duration maxBurst = Duration.ofMillis(3600000L);
        // Durations at or above the cap become exactly one hour; for example, 90 minutes becomes
        // 60.
        Duration boundedDuration = duration.compareTo(maxBurst) >= 0 ? maxBurst : duration;
        synchronized (this) {
            Instant until = clock.now().plus(boundedDuration);
            // Only a later deadline replaces the stored one: a 10-minute burst started at minute 0
            // followed by a 5-minute burst at minute 2 keeps the end at minute 10.
            if (burstUntil == null || burstUntil.isBefore(until)) {
                burstUntil = until;
            }
            emitBurst(true);
        }
    }

    private void emitBurst(boolean state) {
        burstSubject.onNext(state);
    }

    /**
     * Clears the passive deadline but lowers the burst flag only if neither a burst deadline nor
     * forced passive still needs it.
     */
    private void expirePassive() {
        synchronized (this) {
            passiveUntil = null;
            if (passiveForced || burstUntil != null) {
                return;
            }
            emitBurst(false);
        }
    }

    /**
     * Mirror of expirePassive: clears the burst deadline and leaves the flag up while a passive
     * deadline or forced passive remains.
     */
    private void expireBurst() {
        synchronized (this) {
            burstUntil = null;
            if (passiveForced || passiveUntil != null) {
                return;
            }
            emitBurst(false);
        }
    }

    public Flowable<RequestMode> getStateFlow() {
        return stateFlow;
    }

    /**
     * Reads both deadlines without the lock. A deadline equal to now has not yet expired, since
     * isBefore is strict. force ends the passive window early but never the burst.
     */
    public void checkExpiry(boolean force) {
        Instant now = clock.now();

        Instant burst = burstUntil;
        if (burst != null && burst.isBefore(now)) {
            expireBurst();
        }

        Instant passive = passiveUntil;
        if (passive != null && (passive.isBefore(now) || force)) {
            expirePassive();
        }
    }

    /**
     * Setting the same value is a no-op. Forcing raises the flag at once; releasing lowers it only
     * when no deadline is pending, otherwise it stays raised until checkExpiry clears the
     * remaining deadlines.
     */
    public void setPassiveForced(boolean forced) {
        synchronized (this) {
            if (passiveForced == forced) {
                return;
            }

            if (forced) {
                passiveForced = true;
                emitBurst(true);
                return;
            }

            passiveForced = false;

            Instant burst = burstUntil;
            Instant passive = passiveUntil;

            if (burst == null && passive == null) {
                emitBurst(false);
            } else {
                TimeFormatHelper.formatIsoTimestamp(latestOf(burst, passive).orElse(Instant.EPOCH));
            }
        }
    }

    public Completable burstCompletable(Duration duration) {
        // Zero or negative durations fail at once with an error Completable; for valid ones the
        // action runs only when the Completable is subscribed.
        if (duration.isNegative() || duration.isZero()) {
            return Completable.error(new IllegalArgumentException("Duration cannot be negative or zero"));
        }

        return Completable.fromAction(new SettingsObservableFactory(27, this, duration));
    }

    public void setEnabled(boolean enabled) {
        synchronized (this) {
            // A repeated value is ignored, so subscribers never see duplicate enabled values from
            // here.
            if (Objects.equals(enabledSubject.getValue(), enabled)) {
                return;
            }

            enabledSubject.onNext(enabled);
            // Disabling also resets suspension, both deadlines and forced passive, so the next
            // enable starts clean; the nested synchronized calls work because Java monitors are
            // reentrant.
            if (!enabled) {
                setSuspended(false);
                expireBurst();
                expirePassive();
                setPassiveForced(false);
            }
        }
    }

    public boolean isEnabled() {
        synchronized (this) {
            Boolean value = enabledSubject.getValue();
            // A null subject value reads as disabled.
            return value != null ? value : false;
        }
    }

    public void setSuspended(boolean suspended) {
        synchronized (this) {
            if (Objects.equals(suspendedSubject.getValue(), suspended)) {
                return;
            }

            suspendedSubject.onNext(suspended);
        }
    }

    public static void burstFor(BurstThrottle throttle, Duration duration) {
        throttle.startBurst(duration);
    }

    public static void bindObserver(BurstThrottle throttle, FlowableEmitter emitter) {
        throttle.subscribeObserver(emitter);
    }
}
