/*
 * Turns a Retrofit response into a Completable that is built lazily for each subscription. A
 * successful response passes its body, etag and cache freshness to a caller-supplied fetch action.
 * A 304 passes the freshness to a duration action, and any other status fails with HttpException.
 * fromResponse uses a duration action that does nothing, so a 304 simply completes.
 */
package com.cyletec.internal;

import com.cyletec.CacheControlHeader;
import io.reactivex.rxjava3.core.Maybe;
import com.cyletec.SingleLogger;
import com.cyletec.SingleToCompletable;

import java.time.Duration;

import retrofit2.HttpException;
import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.CompletableSource;

public final class HttpResponseMapper {
    @FunctionalInterface
    public interface DurationAction {
        Completable execute(final Duration lastFreshness);
    }

    @FunctionalInterface
    public interface CachedFetch<T> {
        Completable fetch(final T body, final String key, final Duration validFor);
    }

    private HttpResponseMapper() {
    }


    public static <T> Completable fromResponse(final Response<T> response,
                                               final CachedFetch<T> cachedFetch) {
        return fromResponseWith(response, cachedFetch, HttpResponseMapper::invokeDurationAction);
    }

    public static <T> Completable fromResponseWith(final Response<T> response,
                                                   final CachedFetch<T> cachedFetch,
                                                   final DurationAction dAction) {
        // defer postpones reading the headers until subscription, so each subscriber runs the
        // mapping and the callbacks again.
        return Completable.defer(() -> parseResponse(response, cachedFetch, dAction));
    }

    private static Completable invokeDurationAction(final Duration duration) {
        return emptyCompletableFor(duration);
    }

    private static Completable emptyCompletableFor(final Duration duration) {
        // Completes at once and ignores the duration, so with fromResponse a 304 counts as a plain
        // success.
        return Completable.complete();
    }

    private static <T> Completable invokeAction(final CachedFetch<T> fetch, final T body, final String etag, final Duration validFor) {
        return fetch.fetch(body, etag, validFor);
    }

    private static <T> Completable buildFetch(final CachedFetch<T> fetch, final String eTag, final Duration freshness, final T body) {
        return Completable.defer(() -> invokeAction(fetch, body, eTag, freshness));
    }

    private static <T> CompletableSource parseResponse(final Response<T> response,
                                                       final CachedFetch<T> action,
                                                       final DurationAction dAction) {
        final String cacheControl = response.headers().get("cache-control");
        final Duration freshness;
        if (cacheControl == null) {
            freshness = Duration.ZERO;
        } else {
            freshness = CacheControlHeader.parse(cacheControl).getMaxAge();
        }
        // isSuccessful covers only 200 to 299, so a 304 falls through to the next branch. For
        // example, 204 runs the fetch, 304 runs the duration action and 404 fails.
        if (response.isSuccessful()) {
            // OkHttp header lookup ignores case, so this also matches an ETag header. The value is
            // null when the header is absent and is passed on unchanged.
            final String etag = response.headers().get("eTag");
            final Single<T> body = SingleLogger.toSingleOrError("Unexpected, missing response body",
                    Maybe.fromCallable(response::body));
            return new SingleToCompletable(6, body, value -> buildFetch(action, etag, freshness, (T) value));
        } else if (304 == response.code()) {
            // Not modified: the cached data stays valid for the announced freshness
            return Completable.defer(() -> dAction.execute(freshness));
        } else {
            return Completable.error(new HttpException(response));
        }
    }
}
