package com.cyletec;

import com.cyletec.internal.NetworkOptions;

import java.time.Duration;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

/**
 * Written from its implementation (internal.SettingsStore) and its holders (ServiceLocator4,
 * internal.MetricsReporter): the stored network settings of the sensing service.
 */
public interface SettingsSource {
    Single<NetworkOptions> getSettings();

    Completable setMinNetworkLatency(Duration minNetworkLatency);

    Completable setDebugEnabled(boolean debugEnabled);

    Flowable<NetworkOptions> observeSettings();
}
