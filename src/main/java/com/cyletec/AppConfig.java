/*
 * Holds one fixed group of client settings, taken from a ComponentSetup; INSTANCE is built from
 * setup 7. Auth, retry, cache, logger and timeout are the builder's own objects, cast to their
 * types. Interceptors and headers are each passed into a new SettingsMap.
 */
package com.cyletec;

public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig(
            new ComponentSetup(7)
    );

    public final AuthSettings auth;
    public final RetrySettings retry;
    public final CacheSettings cache;
    public final SettingsMap interceptors;
    public final SettingsMap headers;
    public final LoggerSettings logger;
    public final TimeoutSettings timeout;

    public AppConfig(ComponentSetup builder) {
        this.auth = (AuthSettings) builder.auth;
        this.retry = (RetrySettings) builder.retry;
        this.cache = (CacheSettings) builder.cache;
        this.interceptors = new SettingsMap((SettingsMap) builder.interceptors);
        this.headers = new SettingsMap((SettingsMap) builder.headers);
        this.logger = (LoggerSettings) builder.logger;
        this.timeout = (TimeoutSettings) builder.timeout;
    }
}
