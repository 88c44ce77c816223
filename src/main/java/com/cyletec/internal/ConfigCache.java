/*
 * Provides a remote configuration for one api key, reading a stored ConfigDescriptor from
 * configCache and requesting one from configStore through getConfig. Refreshes are shared:
 * getStore builds a single Completable under the instance lock and keeps it in inFlightRefresh.
 * Concurrent callers then subscribe to that same object until one of the reset methods sets the
 * field back to null. storeWithTtl saves descriptors with the api key, an etag and a validUntil at
 * least CACHE_TTL ahead. Callback objects reach the private steps through the public static call*
 * methods, which forward to them unchanged.
 */
package com.cyletec.internal;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

import com.cyletec.Cached;
import com.cyletec.ClientCallbacks;
import com.cyletec.CompletableChain;
import com.cyletec.CompletableFromCallable;
import com.cyletec.CompletionSink;
import com.cyletec.ConfigCacheAction;
import com.cyletec.ConfigCacheCallback;
import com.cyletec.ConfigDescriptor;
import com.cyletec.ConfigRequest;
import com.cyletec.ConfigValueLookup;
import com.cyletec.DelegateSupplier2;
import com.cyletec.DelegatingObserver;
import com.cyletec.DurationMapper2;
import com.cyletec.ErrorRouting;
import com.cyletec.FunctionAdapter4;

import com.cyletec.GraphProvider;
import com.cyletec.GraphRequest;
import com.cyletec.KeyFunction;
import com.cyletec.MaybeFlatMap;
import com.cyletec.MaybeTransform;
import com.cyletec.RemoteConfig;
import com.cyletec.SingleFlatMap;
import com.cyletec.SwitchingEmitter;
import com.cyletec.TaskCallable;
import com.cyletec.UserDataRepository;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Optional;

import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableEmitter;

public final class ConfigCache implements UserDataRepository {
  /**
   * Lower bound for stored lifetimes: storeWithTtl and refreshWithTtl use the larger of this and
   * the given duration.
   */
  public static final Duration CACHE_TTL = Duration.ofHours(1);

  private final ConfigApi configStore;
  private final GraphProvider<ConfigDescriptor> configCache;
  private final String apiKey;

  /**
   * Shared refresh guarded by synchronized(this); null means the next getStore call builds a new
   * one.
   */
  private Completable inFlightRefresh;

  public ConfigCache(
      ConfigApi configStore, String apiKey, GraphProvider<ConfigDescriptor> configCache) {
    this.apiKey = apiKey;
    this.configStore = configStore;
    this.configCache = configCache;
  }

  @Override
  public Single<RemoteConfig> observeSessions() {
    // A stored descriptor is used first. If none is emitted, a deferred ConfigCacheAction step
    // runs and a second deferred lookup follows. If that is still empty, the result fails with an
    // IllegalStateException whose message tells whether apiKey is null.
    return new SwitchingEmitter(
        new MaybeFlatMap(cachedConfigs(), new FunctionAdapter4(14), 0)
            .switchIfEmpty(
                Completable.defer(new ConfigCacheAction(this, 0))
                    .andThen(
                        Maybe.defer(new ConfigCacheAction(this, 1))
                            .switchIfEmpty(
                                Single.error(
                                    new IllegalStateException(
                                        "Unexpected, cached config (still) null after re-sync, "
                                            + (apiKey == null
                                                ? "api key not set"
                                                : "api key set but config not found")))))),
        new FunctionAdapter4(11),
        1);
  }

  @Override
  public Maybe<String> findByKey(String key) {
    return new MaybeFlatMap(
        new SingleFlatMap(observeSessions(), new KeyFunction(key, 8), 0),
        new KeyFunction(key, 9),
        1);
  }

  @Override
  public Flowable<RemoteConfig> observeUpdates() {
    return new ErrorRouting(
        configCache.observe().t(new ClientCallbacks(this, 1)),
        io.reactivex.rxjava3.internal.functions.Functions.identity(),
        ObjectHelper.equalsPredicate(),
        1);
  }

  @Override
  public Completable getStore() {
    // The check and the assignment happen under the lock, so two concurrent callers cannot each
    // build a refresh. Without an api key there is nothing to fetch, so an already completed
    // Completable is memoized instead.
    synchronized (this) {
      if (inFlightRefresh == null) {
        if (apiKey == null) {
          inFlightRefresh = Completable.complete();
        } else {
          // The built chain is wrapped in Cached and stored. The same instance is returned to
          // every caller until clearOnError, resetInFlight or resetInFlightSync sets the field to
          // null.
          inFlightRefresh =
              new Cached(
                  new CompletableChain(
                          6,
                          new MaybeTransform(2, configCache.get(), new ClientCallbacks(this, 0))
                              .o(Single.defer(new ConfigCacheAction(this, 2))),
                          new ClientCallbacks(this, 6))
                      .doOnSubscribe(new ClientCallbacks(this, 7))
                      .doOnError(new ConfigCacheCallback(this, 0))
                      .doOnEvent(new ConfigCacheCallback(this, 1)));
        }
      }
      return inFlightRefresh;
    }
  }

  @Override
  public Completable getCache() {
    // Calls configCache.clear() first, then continues the chain. inFlightRefresh is left as it is.
    return new CompletableChain(2, configCache.clear(), new FunctionAdapter4(13));
  }

  private static Maybe configFromValue(String key, RemoteConfig config) {
    return Maybe.fromCallable(new TaskCallable(6, config, key));
  }

  private Maybe cachedConfigsSince(Instant threshold) {
    return new DelegatingObserver(configCache.get(), new FunctionAdapter4(11), 1);
  }

  private Maybe<ConfigDescriptor> cachedConfigs() {
    return new DelegatingObserver(configCache.get(), new ClientCallbacks(this, 2), 0);
  }

  private Maybe refreshFrom(ConfigDescriptor config) {
    return Maybe.defer(new DelegateSupplier2(24, this, config));
  }

  private Maybe resolveConfig(ConfigDescriptor config) {
    // Only a descriptor stored for the current apiKey is reused; a null apiKey or a different key
    // falls through. The fallback turns a Completable into a Maybe with toMaybe, so it completes
    // without a value or fails, and never emits a descriptor.
    if (apiKey != null && apiKey.equals(config.getKey())) {
      return Maybe.just(config);
    }

    return Completable.defer(new ConfigCacheAction(this, 3))
        .andThen(new CompletableFromCallable(new ClientCallbacks(this, 5), 0))
        .toMaybe();
  }

  private void checkApiKey(CompletableEmitter emitter) {
    // Fails the emitter when no api key is set and otherwise completes it, so exactly one terminal
    // event is signalled.
    if (apiKey == null) {
      ((CompletableEmitter) emitter)
          .onError(new IllegalStateException("Unable to retrieve config, api key not set"));
      return;
    }
    ((CompletableEmitter) emitter).onComplete();
  }

  private void clearOnError(Throwable error) {
    synchronized (this) {
      inFlightRefresh = null;
    }
  }

  /**
   * Requests the config from {@link ConfigApi} using the etag of {@code latestConfig}.
   *
   * @param latestConfig configuration whose etag is sent along
   */
  private ConfigRequest saveConfig(ConfigDescriptor latestConfig) {
    return configStore.getConfig(apiKey, latestConfig.getEtag());
  }

  /** Requests the config from {@link ConfigApi} without an etag. */
  private ConfigRequest removeConfig() {
    return configStore.getConfig(apiKey, null);
  }

  private Completable storeWithTtl(RemoteConfig value, String etag, Duration ttl) {
    // Takes the larger duration: a 30-minute ttl becomes one hour, while a 2-hour ttl stays 2
    // hours. ttl must not be null, since compareTo would throw. validUntil is truncated to whole
    // seconds.
    final Duration clippedTtl = CACHE_TTL.compareTo(ttl) > 0 ? CACHE_TTL : ttl;
    return configCache.save(
        new ConfigDescriptor(
            apiKey,
            etag,
            Instant.now().plus(clippedTtl).truncatedTo(ChronoUnit.SECONDS),
            value));
  }

  private Completable refreshWithTtl(Duration newTtl) {
    final Duration clippedTtl = CACHE_TTL.compareTo(newTtl) > 0 ? CACHE_TTL : newTtl;
    // Applies the same one-hour floor as storeWithTtl.
    return configCache.update(new GraphRequest(9), new DurationMapper2(clippedTtl, 1));
  }

  private void resetInFlight() {
    synchronized (this) {
      inFlightRefresh = null;
    }
  }

  private Completable syncOnce() {
    // Completable.defer calls getStore again on each subscription. The single retry, making two
    // attempts in all, therefore picks up whatever inFlightRefresh is current at that moment.
    return new CompletableChain(2, Completable.defer(this::getStore).retry(1L), io.reactivex.rxjava3.internal.functions.Functions.alwaysTrue());
  }

  private void resetInFlightSync() {
    synchronized (this) {
      inFlightRefresh = null;
    }
  }

  private static ConfigDescriptor unchangedConfig() {
    // Declared to return a descriptor so it fits where a value is expected, but every call throws.
    throw new IllegalStateException(
        "Unexpected, no config to update available, so how can it be unchanged?");
  }

  private static String readValue(RemoteConfig config, String key) {
    return config.getValue(key);
  }

  private static boolean isNotExpired(ConfigDescriptor config) {
    // The check is strictly after now, so a descriptor whose validUntil equals the current instant
    // counts as expired.
    return config.getValidUntil().isAfter(Instant.now());
  }

  @Override
  public Maybe<String> keys() {
    return new DelegatingObserver(
        new DelegatingObserver(cachedConfigs(), new FunctionAdapter4(11), 1),
        new FunctionAdapter4(12),
        0);
  }

  private static boolean isRetryable(Throwable t) {
    return true;
  }

  private static boolean isRetryableFor(String key, Throwable t) {
    return true;
  }

  private static Optional<ConfigDescriptor> expiringConfigOf(
      Duration margin, ConfigDescriptor original) {
    // Example with a 5-minute margin: the deadline is now plus 5 minutes, cut to whole seconds. A
    // descriptor valid 10 more minutes yields empty. One valid 3 more minutes yields a copy with
    // validUntil moved out to that deadline and key, etag and config unchanged.
    final Instant earliestUseTime = Instant.now().plus(margin).truncatedTo(ChronoUnit.SECONDS);

    if (original.getValidUntil().isAfter(earliestUseTime)) {
      return Optional.empty();
    }

    return Optional.of(
        new ConfigDescriptor(
            original.getKey(), original.getEtag(), earliestUseTime, original.getConfig()));
  }

  private Completable handleResponseFor(Response response) {
    // Delegates the handling of the response to HttpResponseMapper, passing two callbacks bound to
    // this cache.
    return HttpResponseMapper.fromResponseWith(
        response,
        new ClientCallbacks(this, 3),
        new ClientCallbacks(this, 4));
  }

  private static Maybe deferredConfig(RemoteConfig config) {
    return Maybe.fromCallable(new ConfigValueLookup(config, 0));
  }

  // Static entry points used by the callback classes.

  public static Completable callHandleResponseFor(ConfigCache cache, Response response) {
    return cache.handleResponseFor(response);
  }

  public static boolean callIsRetryable(Throwable t) {
    return isRetryable(t);
  }

  public static Optional callExpiringConfigOf(Duration margin, ConfigDescriptor original) {
    return expiringConfigOf(margin, original);
  }

  public static Maybe callCachedConfigsSince(ConfigCache cache, Instant threshold) {
    return cache.cachedConfigsSince(threshold);
  }

  public static void callClearOnError(ConfigCache cache, Throwable error) {
    cache.clearOnError(error);
  }

  public static Maybe callResolveConfig(ConfigCache cache, ConfigDescriptor config) {
    return cache.resolveConfig(config);
  }

  public static boolean callIsRetryableFor(String key, Throwable t) {
    return isRetryableFor(key, t);
  }

  public static void callResetInFlight(ConfigCache cache) {
    cache.resetInFlight();
  }

  public static Maybe callRefreshFrom(ConfigCache cache, ConfigDescriptor config) {
    return cache.refreshFrom(config);
  }

  public static Maybe callDeferredConfig(RemoteConfig config) {
    return deferredConfig(config);
  }

  public static ConfigDescriptor callUnchangedConfig() {
    return unchangedConfig();
  }

  public static Maybe callConfigFromValue(RemoteConfig config, String key) {
    // The parameter order flips here: the public method takes config then key, while the private
    // one takes key then config.
    return configFromValue(key, config);
  }

  public static boolean callIsNotExpired(ConfigDescriptor config) {
    return isNotExpired(config);
  }

  public static String callReadValue(RemoteConfig config, String key) {
    return readValue(config, key);
  }

  public static ConfigRequest callRemoveConfig(ConfigCache cache) {
    return cache.removeConfig();
  }

  public static Completable callRefreshWithTtl(ConfigCache cache, Duration newTtl) {
    return cache.refreshWithTtl(newTtl);
  }

  public static ConfigRequest callSaveConfig(ConfigCache cache, ConfigDescriptor latestConfig) {
    return cache.saveConfig(latestConfig);
  }

  public static void callResetInFlightSync(ConfigCache cache) {
    cache.resetInFlightSync();
  }

  public static void callCheckApiKey(ConfigCache cache, CompletableEmitter emitter) {
    cache.checkApiKey(emitter);
  }

  public static Completable callStoreWithTtl(
      ConfigCache cache, RemoteConfig value, String etag, Duration ttl) {
    return cache.storeWithTtl(value, etag, ttl);
  }

  public static Completable callSyncOnce(ConfigCache cache) {
    return cache.syncOnce();
  }

  public static Maybe callCachedConfigs(ConfigCache cache) {
    return cache.cachedConfigs();
  }
}
