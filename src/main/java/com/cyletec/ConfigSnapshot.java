/*
 * Immutable bundle of config collaborators plus values copied out of ConfigSettings at
 * construction. Because timeout, delay, enabled and expiry are primitive copies, later changes to
 * the settings object are not seen here.
 */
package com.cyletec;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConfigSnapshot {
    public final ConfigCache cache;
    public final long createdAtMillis;
    public final long delayMillis;
    public final CoroutineDispatcher dispatcher;
    public final long expiryMillis;
    public final ConfigListener listener;
    public final boolean isEnabled;
    public final ConfigSource source;
    public final ConfigStorage storage;
    public final Store store;
    public final long timeoutMillis;

    public ConfigSnapshot(ConfigSource source, ConfigStorage storage, ConfigCache cache, Store store, ConfigListener listener, CoroutineDispatcher dispatcher, ConfigSettings settings) {
        this.source = source;
        this.storage = storage;
        this.cache = cache;
        this.store = store;
        this.listener = listener;
        this.timeoutMillis = settings.getTimeoutMillis();
        this.dispatcher = dispatcher;
        this.delayMillis = settings.getDelayMillis();
        // Wall-clock epoch millis taken once when the snapshot is built, so it shifts if the
        // system clock is changed.
        this.createdAtMillis = System.currentTimeMillis();
        this.isEnabled = settings.isEnabled();
        this.expiryMillis = settings.getExpiryMillis();
    }
}
