/*
 * Implements SensingSettings over a GraphProvider of JourneyCheckIn, passing emptyStateCallable on
 * each read and turning single fields of the stored state into Maybe or Single results. The
 * constructor builds stateStream once from stateStore.observe, and replay(1).refCount() lets every
 * getSensorStatus subscriber share one upstream subscription. Writes go through Editor: setters
 * record values and clear keep flags, apply hands the editor to stateStore.update, and applyEdits
 * fills unset fields from the current state. getSync runs a fixed StateTransform update and routes
 * failures through a TokenStorageFunction.
 */
package com.cyletec.internal;

import kotlin.coroutines.CoroutineContext;
import com.cyletec.CompletableBridge;
import com.cyletec.DefaultHandlers;
import com.cyletec.EmptyHandlers;
import com.cyletec.FilteredMaybe;
import com.cyletec.FlowableFlatMapping;
import com.cyletec.FlowableLifecycle;
import com.cyletec.FlowablePeek;
import com.cyletec.GraphProvider;
import com.cyletec.JourneyCheckIn;

import com.cyletec.MonitoringMode;
import com.cyletec.NotificationHandler;
import com.cyletec.PresetCallable;
import com.cyletec.RequestHandler;
import com.cyletec.ResumeFunction;
import com.cyletec.SingleMaybeView;
import com.cyletec.StateMapper;
import com.cyletec.StateTransform;
import com.cyletec.StateValueCallable;
import com.cyletec.TokenStorageFunction;
import com.cyletec.ValueHandler;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;

public final class TokenStorage implements SensingSettings {

    private static final String CLIENT_TAG = "yo";
    public static final int VERSION = 0;
    private final GraphProvider<JourneyCheckIn> stateStore;
    /**
     * Built once in the constructor, and getSensorStatus returns this same instance to every
     * caller.
     */
    private final Flowable<JourneyCheckIn> stateStream;
    /**
     * Passed to every stateStore.get and update made by this class and by its Editor.
     */
    private final Callable<JourneyCheckIn> emptyStateCallable = new PresetCallable(6);

    /**
     * This static forwarder and the ones below call private members unchanged, so helper objects
     * outside the class can reach them.
     */
    public static MaybeSource invokeClientDataSource(JourneyCheckIn state) {
        return clientDataSource(state);
    }

    public static CompletableSource invokeClearOnError(TokenStorage storage, Throwable error) {
        return storage.clearOnError(error);
    }

    public static MaybeSource invokeEnabledAtSource(JourneyCheckIn state) {
        return enabledAtSource(state);
    }

    public static SingleSource invokeReloadState(TokenStorage storage, GraphProvider store, Instant instant) {
        return storage.reloadState(store, instant);
    }

    public TokenStorage(final GraphProvider<JourneyCheckIn> stateStore) {
        this.stateStore = stateStore;
        // Each state emitted by observe() is flat-mapped through a ResumeFunction that captures
        // both this and stateStore.
        FlowableFlatMapping resumed = stateStore.observe().u(new ResumeFunction(2, this, stateStore), Integer.MAX_VALUE);
        NotificationHandler onNotification = EmptyHandlers.NOTIFICATION;
        ValueHandler onValue = DefaultHandlers.VALUE;
        FlowablePeek peeked = new FlowablePeek(resumed, onValue, onNotification, 1);
        StateMapper onSubscribe = new StateMapper(0);
        RequestHandler onRequest = DefaultHandlers.REQUEST;
        CoroutineContext onCancel = DefaultHandlers.CANCEL;
        // refCount subscribes upstream when the first subscriber arrives and cancels it when the
        // last one leaves. While connected, replay(1) sends a late subscriber the most recent
        // state first.
        stateStream = new FlowableLifecycle(peeked, onSubscribe, onRequest, onCancel).replay(1).refCount();
    }

    private static JourneyCheckIn emptyState() {
        return JourneyCheckIn.EMPTY;
    }

    public static boolean invokeIsAfterEpoch(Instant instant) {
        return isAfterEpoch(instant);
    }

    public static MaybeSource invokeAccessTokenSource(JourneyCheckIn state) {
        return accessTokenSource(state);
    }

    public static JourneyCheckIn invokeCopyState(JourneyCheckIn state) {
        return copyState(state);
    }

    public static MaybeSource invokeMonitoringModeSource(JourneyCheckIn state) {
        return monitoringModeSource(state);
    }

    public static MaybeSource invokeExpirySource(JourneyCheckIn state) {
        return expirySource(state);
    }

    public static void invokeIgnoreState(JourneyCheckIn state) {
        ignoreState(state);
    }

    public static JourneyCheckIn invokeEmptyState() {
        return emptyState();
    }

    public static Callable accessEmptyStateCallable(TokenStorage storage) {
        return storage.emptyStateCallable;
    }

    public static GraphProvider accessStateStore(TokenStorage storage) {
        return storage.stateStore;
    }

    private CompletableSource clearOnError(final Throwable error) {
        // The error is not inspected, and any failure clears the whole stored state.
        return stateStore.clear();
    }

    private SingleSource reloadState(final GraphProvider store, final Instant instant) {
        // Reads from the store passed in, not from the stateStore field, and ignores the instant.
        return store.get(emptyStateCallable);
    }

    private static JourneyCheckIn copyState(final JourneyCheckIn it) {
        // Matches the constructor order used in applyEdits, so the enabled time and the expiry are
        // dropped to null while the access token, monitoring mode, client data and vid carry over.
        return new JourneyCheckIn(null, null, it.getAccessToken(), it.getMonitoringMode(), it.getClientData(), it.getVid());
    }

    private static MaybeSource accessTokenSource(final JourneyCheckIn it) {
        // Maybe.fromCallable completes empty when the selected field is null. The sources below
        // work the same way, each with a different StateValueCallable id.
        return Maybe.fromCallable(new StateValueCallable(it, 2));
    }

    private static boolean isAfterEpoch(final Instant t) {
        // Strictly after: Instant.EPOCH itself gives false, the same value that withTime treats as
        // cleared.
        return t.isAfter(Instant.EPOCH);
    }

    private static MaybeSource clientDataSource(final JourneyCheckIn it) {
        return Maybe.fromCallable(new StateValueCallable(it, 3));
    }

    private static MaybeSource enabledAtSource(final JourneyCheckIn it) {
        return Maybe.fromCallable(new StateValueCallable(it, 1));
    }

    private static MaybeSource expirySource(final JourneyCheckIn it) {
        return Maybe.fromCallable(new StateValueCallable(it, 0));
    }

    private static MaybeSource monitoringModeSource(final JourneyCheckIn it) {
        return Maybe.fromCallable(new StateValueCallable(it, 4));
    }

    private static void ignoreState(final JourneyCheckIn it) {
    }

    @Override
    public Flowable<JourneyCheckIn> getSensorStatus() {
        return stateStream;
    }

    @Override
    public Completable getSync() {
        Completable update = stateStore.update(emptyStateCallable, new StateTransform(28));
        TokenStorageFunction onError = new TokenStorageFunction(this, 7);
        // A failure of the update is passed to the TokenStorageFunction with id 7 rather than
        // reaching the caller directly.
        return new CompletableBridge(3, update, onError);
    }

    @Override
    public Maybe<Instant> getEnabledSince() {
        Single<JourneyCheckIn> state = stateStore.get(emptyStateCallable);
        StateTransform toInstant = new StateTransform(29);
        return new SingleMaybeView(state, toInstant, 0);
    }

    @Override
    public Maybe<String> getSource() {
        Single<JourneyCheckIn> state = stateStore.get(emptyStateCallable);
        StateMapper toValue = new StateMapper(5);
        return new SingleMaybeView(state, toValue, 0);
    }

    @Override
    public SensingSettings.Editor edit() {
        // Each call returns a new Editor, so values set on an editor that is never applied are
        // discarded. The marker argument is ignored.
        return new TokenStorage.Editor(0);
    }

    @Override
    public Maybe<Instant> getExpiry() {
        Single<JourneyCheckIn> state = stateStore.get(emptyStateCallable);
        StateMapper toInstant = new StateMapper(2);
        SingleMaybeView times = new SingleMaybeView(state, toInstant, 0);
        StateMapper afterEpoch = new StateMapper(3);
        // A stored time reaches the caller only if the second StateMapper lets it through the
        // filter; otherwise the Maybe completes empty.
        return new FilteredMaybe(times, afterEpoch, 0);
    }

    @Override
    public Single<MonitoringMode> observeMonitoring() {
        Single<JourneyCheckIn> state = stateStore.get(emptyStateCallable);
        StateMapper toMode = new StateMapper(1);
        // Maybe.defaultIfEmpty yields a Single, so a state without a monitoring mode reads as
        // NO_MONITORING instead of completing empty.
        return new SingleMaybeView(state, toMode, 0).defaultIfEmpty(MonitoringMode.NO_MONITORING);
    }

    @Override
    public Maybe<String> getReason() {
        Single<JourneyCheckIn> state = stateStore.get(emptyStateCallable);
        StateMapper toValue = new StateMapper(4);
        return new SingleMaybeView(state, toValue, 0);
    }

    public final class Editor implements SensingSettings.Editor {

        private String accessToken;
        private String vid;
        private Instant expiry;
        private MonitoringMode monitoring;

        /**
         * Each keep flag starts true and is cleared by its setter. applyEdits copies a field from
         * the current state only while its flag is still true, so a null set explicitly is stored
         * as null rather than replaced.
         */
        private boolean keepVid = true;
        private boolean keepAccessToken = true;
        /**
         * Set by withEnabled, but applyEdits overwrites it with the stored flag whenever
         * keepExpiryFlag is still true.
         */
        private boolean hasExpiryFlag;
        private boolean keepExpiryFlag = true;
        private boolean keepExpiry = true;
        private boolean keepMonitoring = true;

        public Editor(final int marker) {
            // Delegates to the private no-argument constructor and discards the marker.
            this();
        }

        @Override
        public SensingSettings.Editor withEnabled(final boolean enabled) {
            this.hasExpiryFlag = enabled;
            this.keepExpiryFlag = false;
            return this;
        }

        @Override
        public SensingSettings.Editor withSource(final String accessToken) {
            this.accessToken = accessToken;
            this.keepAccessToken = false;
            return this;
        }

        private Editor() {

        }

        public static JourneyCheckIn invokeApplyEdits(TokenStorage.Editor editor, JourneyCheckIn state) {
            return editor.applyEdits(state);
        }

        private JourneyCheckIn applyEdits(final JourneyCheckIn state) {
            if (this.keepExpiry) {
                // applyEdits fills the editor's own fields but leaves the keep flags set, so
                // applying the same editor again reads the state afresh.
                this.expiry = state.getExpiry();
            }

            boolean keepExpiryFlag = this.keepExpiryFlag;
            Instant resolvedTime = null;

            if (keepExpiryFlag) {
                // The stored flag is kept. If enabled, the stored enabled time is reused, or now
                // truncated to the second if none is stored; if disabled, resolvedTime stays null.
                if (this.hasExpiryFlag = state.isEnabled()) {
                    resolvedTime = state.getEnabledAt();
                    if (resolvedTime == null) {
                        resolvedTime = Instant.now().truncatedTo(ChronoUnit.SECONDS);
                    }
                }
            } else if (this.hasExpiryFlag) {
                // withEnabled(true) keeps the enabled time of an already-enabled state and starts
                // a disabled one now. For example, a disabled state at 12.9 s gives 12 s.
                resolvedTime = state.isEnabled() ? state.getEnabledAt() : Instant.now().truncatedTo(ChronoUnit.SECONDS);
                if (resolvedTime == null) {
                    resolvedTime = Instant.now().truncatedTo(ChronoUnit.SECONDS);
                }
            } else {
                // withEnabled(false) clears the expiry too, overriding any value from withTime,
                // and leaves resolvedTime null.
                this.expiry = null;
            }

            if (this.keepAccessToken) {
                // accessToken holds the value from withSource when that was called, and vid below
                // holds the value from withReason.
                this.accessToken = state.getAccessToken();
            }

            if (this.keepMonitoring) {
                this.monitoring = state.getMonitoringMode();
            }

            if (this.keepVid) {
                this.vid = state.getVid();
            }

            // Client data always comes from the current state, because the Editor has no setter
            // for it.
            return new JourneyCheckIn(resolvedTime, this.expiry, this.accessToken, this.monitoring, state.getClientData(), this.vid);
        }

        @Override
        public SensingSettings.Editor withTime(final Instant expiry) {
            // EPOCH and null both clear the expiry. Any other value is truncated to whole seconds,
            // so 100.7 s is stored as 100 s.
            this.expiry = !Instant.EPOCH.equals(expiry) && expiry != null ? expiry.truncatedTo(ChronoUnit.SECONDS) : null;
            this.keepExpiry = false;
            return this;
        }

        @Override
        public Completable apply() {
            TokenStorage storage = TokenStorage.this;
            // The editor is handed to the update through an EditFunction with id 3, and each apply
            // call starts a new update using the same editor.
            return TokenStorage.accessStateStore(storage).update(TokenStorage.accessEmptyStateCallable(storage), new EditFunction(this, 3));
        }

        @Override
        public SensingSettings.Editor withMonitoring(final MonitoringMode monitoringMode) {
            this.monitoring = monitoringMode;
            this.keepMonitoring = false;
            return this;
        }

        @Override
        public SensingSettings.Editor withReason(final String vid) {
            this.vid = vid;
            this.keepVid = false;
            return this;
        }

        @Override
        public SensingSettings.Editor withExpiry(final Instant base, final Duration duration) {
            // The duration is added before withTime truncates the sum, so a base of 100.4 s plus
            // 90 s gives 190 s.
            return withTime(base.plus(duration));
        }
    }
}
