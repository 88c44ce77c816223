/*
 * Settings source for NetworkOptions kept in a GraphProvider, with a default factory passed to
 * every get and update. Reads go through store.get and writes through store.update with a mapper
 * object. Observation reads the settings again on each change signal. The static helpers return a
 * changed copy of the options, or an empty Optional when nothing would change.
 */
package com.cyletec.internal;

import com.cyletec.ActionChainHelper;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import com.cyletec.ConditionalMapper;
import com.cyletec.DefaultSettingsFactory;
import com.cyletec.DistinctFlowable;
import com.cyletec.DurationMapper2;
import com.cyletec.FunctionDispatcher2;
import com.cyletec.GraphProvider;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.SettingsSource;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;

public class SettingsStore implements SettingsSource {
    /**
     * Starts from NetworkOptions.DEFAULT and overrides only the minimum network latency, which
     * becomes 5 s.
     */
    public static NetworkOptions createDefaultSettings() {
        return NetworkOptions.DEFAULT
                .toBuilder()
                .setMinNetworkLatency(Duration.ofMillis(5000L))
                .build();
    }

    private final Callable<NetworkOptions> settingsFactory = new DefaultSettingsFactory(4);
    private final GraphProvider<NetworkOptions> store;

    public SettingsStore(GraphProvider<NetworkOptions> store) {
        this.store = store;
        // Runs during construction, so an update is handed to ActionChainHelper before any getter
        // or setter is called.
        ActionChainHelper.runChainedAction(store.update(settingsFactory, new FunctionDispatcher2(6)));
    }

    @Override
    public Single<NetworkOptions> getSettings() {
        return store.get(settingsFactory);
    }

    @Override
    public Completable setMinNetworkLatency(final Duration minNetworkLatency) {
        return store.update(settingsFactory, new DurationMapper2(minNetworkLatency, 3));
    }

    @Override
    public Completable setDebugEnabled(final boolean debugEnabled) {
        return store.update(settingsFactory, new ConditionalMapper(debugEnabled, 6));
    }

    /**
     * flatMapSingle merges the reads with unbounded concurrency and no delayed errors. Results
     * therefore arrive in completion order, and one failed read ends the stream.
     */
    @Override
    public Flowable<NetworkOptions> observeSettings() {
        // Re-read the settings on every change and only emit when they differ from the last ones
        return new DistinctFlowable(
                store.observeChanges().flatMapSingle(this::observeStatus, false, Integer.MAX_VALUE),
                ObjectHelper.equalsPredicate(),
                Functions.identity(),
                1);
    }


    /**
     * The change instant is ignored; only the fresh read matters.
     */
    private Single observeStatus(final Instant instant) {
        return getSettings();
    }

    private static Optional<NetworkOptions> durationChangedOption(final Duration duration, final NetworkOptions s) {
        // Equal latency means no change: 5 s against a stored 5 s gives empty, while 3 s gives a
        // copy holding 3 s.
        return s.getMinNetworkLatency().equals(duration)
                ? Optional.empty()
                : Optional.of(s.toBuilder().setMinNetworkLatency(duration).build());
    }

    private static Optional<NetworkOptions> flagChangedOption(final boolean isChecked, final NetworkOptions s) {
        return s.isDebugEnabled() == isChecked
                ? Optional.empty()
                : Optional.of(s.toBuilder().setDebugEnabled(isChecked).build());
    }

    private static Optional<NetworkOptions> unlessEmptyOf(final NetworkOptions s) {
        // A copy is built only when there are disabled types to clear.
        return s.getDisabledTypes().isEmpty() ? Optional.empty() : Optional.of(s.toBuilder().clearDisabledTypes().build());
    }

    public static Optional<NetworkOptions> flagChanged(final boolean isChecked, final NetworkOptions s) {
        return flagChangedOption(isChecked, s);
    }

    public static Optional<NetworkOptions> unlessEmpty(final NetworkOptions s) {
        return unlessEmptyOf(s);
    }

    public static Optional<NetworkOptions> durationChanged(final Duration duration, final NetworkOptions s) {
        return durationChangedOption(duration, s);
    }
}
