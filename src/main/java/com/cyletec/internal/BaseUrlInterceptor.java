/*
 * Rewrites each outgoing OkHttp request onto a base URL looked up for its host, adds device,
 * client, language and time-zone headers, and sends it on. intercept blocks on a reactive
 * pipeline. resolveRequestBaseUrl rebuilds the URL and headers, executeCall proceeds with at most
 * one retry and reports failures, and handleGatewayError refreshes configuration and replays the
 * request after a 502 or 504. When the pipeline yields nothing, a local 503 response is returned
 * instead. Two background subscriptions started in the constructor keep the language and time-zone
 * values current, and each request reads them.
 */
package com.cyletec.internal;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Maybe;

import android.os.Build;
import android.util.DisplayMetrics;

import com.cyletec.ActiveEntryFilter;

import com.cyletec.CachedSingle;
import com.cyletec.ChainedMaybe;
import com.cyletec.CollectionUtils2;
import com.cyletec.CompletableFactory;
import com.cyletec.Completion;
import com.cyletec.ConsumerHolder;
import com.cyletec.CreatedMaybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.cyletec.EntryPlaceMapper;
import com.cyletec.ErrorContext;
import com.cyletec.ErrorWrapper;
import io.reactivex.rxjava3.core.Observable;
import com.cyletec.Logger2;
import com.cyletec.MappedMaybe;
import com.cyletec.MappedSingle;
import com.cyletec.MappedStream;
import com.cyletec.MultiModeDisposable;
import com.cyletec.PeekingSingle;
import com.cyletec.SensingConfig;
import com.cyletec.StateStore;
import com.cyletec.StreamElementMaybe;
import com.cyletec.StringUtils3;
import com.cyletec.ValueMappers;

import java.io.IOException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;

public class BaseUrlInterceptor
        implements Interceptor {

    /**
     * Formats the display density scale with at most two decimals.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat(
            ".##", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Looks up the base URL for a request's host and is called through resolveBaseUrl.
     */
    private final Function<String, Maybe<String>> baseUrlResolver;
    /**
     * Completion run before a 502/504 request is replayed, so the base URL is looked up again only
     * after it finishes.
     */
    private final Supplier<Completion> fallbackSource;
    /**
     * Its value becomes the client id on rebuilt requests; an empty result is turned into an empty
     * string by fetchFallbackBaseUrl.
     */
    private final Supplier<Maybe<String>> baseUrlProvider;
    /**
     * Supplies the value sent as the device-id header; built once in the constructor and used by
     * every rebuilt request.
     */
    private final Single<String> deviceInfoStream;
    private final StateStore stateStore;
    /**
     * Holds the language and time-zone subscriptions started in the constructor.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by userAgent the first time the client id contains non-whitespace text, and null until
     * then.
     */
    private String cachedUserAgent;
    /**
     * Volatile because the locale subscription writes it on an io thread while requests read it on
     * OkHttp threads; the default locale's language is used until the first emission.
     */
    private volatile String language = Locale.getDefault()
            .getLanguage();
    /**
     * Same threading as language; starts as the system zone id until the zone stream emits.
     */
    private volatile String timeZoneId = ZoneId.systemDefault()
            .getId();

    public BaseUrlInterceptor(
            final Function<String, Maybe<String>> baseUrlResolver,
            final Supplier<Completion> fallbackSource,
            final Supplier<Maybe<String>> baseUrlProvider,
            final StateStore stateStore,
            final Supplier<SensingConfig> sensingConfigSupplier,
            final Supplier<Observable<List<Locale>>> localesProvider,
            final Supplier<Observable<ZoneId>> zoneProvider) {
        this.baseUrlResolver = baseUrlResolver;
        this.fallbackSource = fallbackSource;
        this.baseUrlProvider = baseUrlProvider;
        this.stateStore = stateStore;

        // Single.fromSupplier reads the sensing config only when subscribed, not while this
        // constructor runs.
        this.deviceInfoStream = new CachedSingle<>(new MappedSingle<>(
                Single.fromSupplier(sensingConfigSupplier::get),
                new ValueMappers(7),
                0));

        // Each emitted locale list is turned into an accept-language value and stored;
        // Observable.defer calls the provider only on subscription, and the work runs on the io
        // scheduler.
        this.disposables.add(new MappedStream<>(Observable.defer(localesProvider::get),
                this::formatAcceptLanguage,
                0)
                .scheduleOn(Schedulers.io())
                .subscribe(this::setLanguage,
                        Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION));

        // Same pattern for the zone: each emitted ZoneId is reduced to its id string, such as
        // Europe/Paris, and stored in timeZoneId.
        this.disposables.add(new MappedStream<>(Observable.defer(zoneProvider::get),
                ZoneId::getId,
                0)
                .scheduleOn(Schedulers.io())
                .subscribe(this::setTimeZone,
                        Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION));
    }

    /**
     * The cast holds because handleFailure calls this only after an instanceof IOException check;
     * unknownHostResult relies on the same kind of guard.
     */
    private static TrackingEvent buildNetworkErrorResult(
            final Interceptor.Chain chain,
            final Throwable throwable) {
        return new NetworkError.Builder(
                chain.call(), (IOException) throwable).withMessage(
                "Network call threw exception")
                .build();
    }

    private static void discard(final String msg,
            final String id) {
        // No-op.
    }

    /**
     * Debug metric reported each time a gateway-error recovery starts.
     */
    private static TrackingEvent newGatewayError() {
        return new UnclassifiedError.UnclassifiedErrorBuilder(
                "BaseRequestInterceptor, gateway error, assuming bad config, refreshing",
                null).asDebugMetric()
                .build();
    }

    /**
     * Produces one accept-language entry: the first language gets no weight and each later one
     * gets q = 1 - 0.1 × index, so en, de, fr become en, de;q=0.9, fr;q=0.8; at most six entries
     * are kept, so the lowest weight is 0.5.
     */
    private static String formatLanguageQuality(
            final List<String> languages,
            final int index) {
        final String language = languages.get(index);
        if (index == 0) {
            return language;
        }
        // Locale.US keeps the decimal separator a dot, so a device with a German locale still
        // sends q=0.9 and not q=0,9.
        return String.format(
                Locale.US,
                "%s;q=%.1f",
                language,
                1f - index * 0.1f);
    }

    private static void handleFailure(
            final Interceptor.Chain chain,
            final Throwable throwable) {

        // UnknownHostException is itself an IOException, so it has to be tested first or it would
        // be reported as a generic network error.
        if (throwable instanceof UnknownHostException) {
            CompletableFactory.report(
                    () -> unknownHostResult(chain, throwable));

        }
        else if (throwable instanceof IOException) {

            CompletableFactory.report(
                    () -> buildNetworkErrorResult(chain, throwable));

        }
        else {

            // Anything that is not an IOException is reported as a timeout-style debug metric.
            CompletableFactory.report(
                    () -> newTimeoutError(throwable));
        }
    }

    /**
     * Runs the rest of the chain synchronously and hands the result to the emitter; only
     * IOException becomes an error signal, and other exceptions propagate out of this method.
     */
    private static void proceedAndNotify(
            final Interceptor.Chain chain,
            final Request request,
            final MultiModeDisposable emitter) {
        try {
            final Response response = chain.proceed(request);
            ((MultiModeDisposable) emitter).onSuccess(response);
        }
        catch (IOException e) {
            ((MultiModeDisposable) emitter).onError(e);
        }
    }

    /**
     * Closes the original 502/504 response once a replacement has arrived, releasing its body; the
     * replacement stays open for the caller.
     */
    private static void closeResponse(
            final Response currentResponse,
            final Response newResponse) {
        currentResponse.close();
    }

    /**
     * Allows the retry in executeCall for every error except InterruptedException, so an
     * interrupted call is not repeated.
     */
    private static boolean shouldRetry(
            final Request request,
            final Throwable throwable) {

        HttpUrl url = request.url();

        return !(throwable instanceof InterruptedException);
    }

    /**
     * Wraps a failure that is not an IOException as a debug metric.
     */
    private static TrackingEvent newTimeoutError(final Throwable throwable) {
        return ErrorWrapper.wrap(throwable, "Network call threw exception, timeout?")
                .asDebugMetric()
                .build();
    }

    private static TrackingEvent unknownHostResult(
            final Interceptor.Chain chain,
            final Throwable throwable) {
        return new NetworkError.Builder(chain.call(),
                (UnknownHostException) throwable).withMessage(
                "Unknown host")
                .build();
    }

    private void setLanguage(final String language) {
        this.language = language;
    }

    private void setTimeZone(final String tz) {
        this.timeZoneId = tz;
    }

    /**
     * Builds the rewritten request in two steps: the host's base URL is looked up and merged with
     * the incoming URL by buildBaseUrl, then fetchFallbackBaseUrl adds the client id and headers.
     */
    private Maybe<Request> resolveRequestBaseUrl(final Request incomingRequest) {
        return new MappedMaybe<>(2,
                new ChainedMaybe<>(resolveBaseUrl(incomingRequest.url()
                        .host()),
                        baseUrl -> buildBaseUrl(incomingRequest, baseUrl),
                        1),
                url -> fetchFallbackBaseUrl(incomingRequest, url));
    }

    /**
     * Combines the rewritten URL and client id with the value of deviceInfoStream to produce the
     * final request.
     */
    private Single rebaseRequest(
            final Request incomingRequest,
            final HttpUrl baseUrl,
            final String fallback) {

        return new MappedSingle<>(this.deviceInfoStream,
                deviceId -> buildRequest(incomingRequest,
                        baseUrl,
                        fallback,
                        deviceId),
                1);
    }

    /**
     * proceedVia and proceedWithChain both delegate to executeCall; intercept uses proceedVia for
     * the first attempt, and handleGatewayError uses proceedWithChain for the replay.
     */
    private Maybe proceedVia(
            final Interceptor.Chain chain,
            final Request request) {

        return executeCall(chain, request);
    }

    private Maybe proceedWithChain(
            final Interceptor.Chain chain,
            final Request request) {

        return executeCall(chain, request);
    }

    /**
     * An empty provider yields an empty client id, so buildRequest leaves out the client-id header
     * and userAgent does not cache its result.
     */
    private Single fetchFallbackBaseUrl(
            final Request request,
            final HttpUrl requestedUrl) {

        return new MappedSingle<>(baseUrlProvider.get()
                .orElse(""),
                clientId -> rebaseRequest(request, requestedUrl, clientId),
                0);
    }

    /**
     * On a 502 or 504 response the configuration is refreshed and the request is repeated;
     * any other response is passed on unchanged.
     */
    private Single handleGatewayError(
            final Request request,
            final Interceptor.Chain chain,
            final Response response) {

        if (502 != response.code() && 504 != response.code()) {
            return Single.just(response);
        }
        // The metric is reported before recovery starts, so it is recorded even when the refresh
        // or the replay fails.
        CompletableFactory.report(BaseUrlInterceptor::newGatewayError);
        // The order matters: the fallback completion runs first, then the base URL is resolved
        // again and the request re-sent, so the replay uses the refreshed configuration.
        final Single<Response> recovery = ErrorContext.withMessage("Unexpected error",
                Completion.defer(fallbackSource::get)
                        .andThen(new ChainedMaybe<>(resolveRequestBaseUrl(request),
                                rebased -> proceedWithChain(chain, rebased),
                                0)));
        // On a successful replay, the original response is closed and the new one returned; if
        // recovery fails, onErrorReturn hands back the original gateway response instead of an
        // error.
        return new PeekingSingle<>(recovery,
                newResponse -> closeResponse(response, newResponse),
                2)
                .onErrorReturn(response);
    }

    /**
     * Sends the request through the chain and allows one retry, which is skipped for
     * InterruptedException; an error that remains is also reported through handleFailure.
     */
    private Maybe<Response> executeCall(
            final Interceptor.Chain chain,
            final Request request) {

        return new ConsumerHolder<>(new StreamElementMaybe<>(
                new CreatedMaybe<>(emitter -> proceedAndNotify(chain, request, emitter), 1)
                        .toStream()
                        .retry(1L, error -> shouldRetry(request, error)),
                1),
                Functions.emptyConsumer(),
                error -> handleFailure(chain, error),
                Functions.EMPTY_ACTION);
    }

    @Override
    public Response intercept(final Interceptor.Chain chain)
            throws IOException {

        Request request = chain.request();
        try {
            // The pipeline is awaited on the calling thread: resolve, execute, then check for a
            // gateway error. An empty result becomes a local 503 response with an empty text body
            // rather than an exception.
            return new MappedMaybe<>(2,
                    new ChainedMaybe<>(resolveRequestBaseUrl(request),
                            resolved -> proceedVia(chain, resolved),
                            0),
                    response -> handleGatewayError(request, chain, response))
                    .orElse(new Response.Builder().request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .code(503)
                            .message("base url unknown")
                            .body(ResponseBody.create(new byte[0],
                                    MediaType.parse("text/plain")))
                            .build())
                    .await();
        }
        catch (final Exception e) {
            // Only an exact RuntimeException, not a subclass, is treated as a wrapper: an
            // IOException inside is rethrown unchanged, and any other cause is unwrapped one
            // level. For example, a RuntimeException around UnknownHostException rethrows the
            // UnknownHostException, while an IllegalStateException is wrapped whole below.
            Throwable cause = e;
            if (cause.getClass() == RuntimeException.class) {
                if (cause.getCause() instanceof IOException) {
                    throw (IOException) cause.getCause();
                }
                else if (cause.getCause() != null) {
                    cause = cause.getCause();
                }
            }
            // Every other failure leaves as an IOException, the only checked type intercept
            // declares.
            throw new IOException(
                    "Unexpected failure to lookup base url",
                    cause);
        }
    }

    public Maybe<String> resolveBaseUrl(final String host) {

        return new ConsumerHolder<>(baseUrlResolver.apply(host),
                baseUrl -> discard(host, baseUrl),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION);
    }

    /**
     * Keeps the scheme, host, port and path of the base URL and copies the incoming URL's
     * credentials, query and fragment onto it. Logs and returns null when the base URL is null or
     * HttpUrl.parse rejects it.
     */
    public HttpUrl rebuildUrl(
            final HttpUrl incomingUrl,
            final String baseUrl) {

        HttpUrl parsedBaseUrl = baseUrl != null
                ? HttpUrl.parse(baseUrl)
                : null;

        if (parsedBaseUrl == null) {
            Logger2.log("Base url for request is missing or corrupt");
            return null;
        }

        HttpUrl.Builder builder = parsedBaseUrl.newBuilder()
                .encodedUsername(incomingUrl.encodedUsername())
                .encodedPassword(incomingUrl.encodedPassword())
                .encodedQuery(incomingUrl.encodedQuery())
                .encodedFragment(incomingUrl.encodedFragment());

        // Incoming segments are appended after the base path only when the first one has text. A
        // root path has the single segment "", so the base path is used unchanged. For example,
        // /users/7?x=1 on a base with path /api becomes /api/users/7?x=1.
        if (CollectionUtils2.isNotEmpty(incomingUrl.pathSegments())
                && StringUtils3.hasText(incomingUrl.pathSegments()
                .get(0))) {
            for (final String step : incomingUrl.pathSegments()) {
                builder.addPathSegment(step);
            }
        }

        return builder.build();
    }

    /**
     * Each locale is converted and filtered by the two helpers, duplicates are removed, and at
     * most six are kept in the given order.
     */
    public String formatAcceptLanguage(final List<Locale> rawLocales) {

        final List<String> locales = rawLocales.stream()
                .map(new EntryPlaceMapper(13))
                .filter(new ActiveEntryFilter(21))
                .distinct()
                .limit(6)
                .collect(Collectors.toList());

        // With no usable locale, the default locale's bare language is sent.
        if (locales.isEmpty()) {
            return Locale.getDefault()
                    .getLanguage();
        }
        else if (locales.size() == 1) {
            // A single entry is sent without a weight.
            return locales.get(0);
        }
        else {
            return IntStream.range(0, locales.size())
                    .mapToObj(index -> formatLanguageQuality(locales, index))
                    .collect(Collectors.joining(", "));
        }
    }

    private HttpUrl buildBaseUrl(
            final Request incomingRequest,
            final String baseUrl) {

        return rebuildUrl(incomingRequest.url(),
                baseUrl);
    }

    /**
     * addHeader appends rather than replaces, so a header of the same name already on the incoming
     * request is kept next to these. The client-id header is added only when clientId has text.
     */
    private Request buildRequest(
            final Request incomingRequest,
            final HttpUrl updatedUrl,
            final String clientId,
            final String deviceId) {

        final Request.Builder requestBuilder = incomingRequest.newBuilder();

        requestBuilder.url(updatedUrl);
        requestBuilder.addHeader("x-vibe-device-id", deviceId);

        if (StringUtils3.hasText(clientId)) {
            requestBuilder.addHeader("x-vibe-client-id", clientId);
        }

        return requestBuilder.addHeader("user-agent", userAgent(clientId))
                .addHeader("x-vibesdk-version", "18.21.4")
                .addHeader("x-vibesdk-build", Integer.toString(9258))
                .addHeader("accept-language", language)
                .addHeader("x-vibe-timezone", timeZoneId)
                .build();
    }

    /**
     * Builds the user agent from build values, the display scale, and the store's foreground
     * activity, event name and timestamp. The first string built with a usable client id is
     * cached, so later requests get it unchanged even after those store values move on; until then
     * a new string is built on each call.
     */
    private String userAgent(final String clientId) {
        if (cachedUserAgent == null) {
            final StringBuilder builder = new StringBuilder();
            final Locale locale = Locale.US;
            final String manufacturer = Build.MANUFACTURER;
            final String model = Build.MODEL;
            final String androidVersion = Build.VERSION.RELEASE;
            final String foregroundActivity = stateStore.getForegroundActivity();
            final String eventName = stateStore.getEventName();
            final long eventTimestamp = stateStore.getEventTimestamp();
            String scale = densityScale();

            builder.append("Nimbus Pulse ")
                    .append(clientId)
                    .append('/')
                    .append("18.21.4")
                    .append('(')
                    .append(9258)
                    .append(") (")
                    .append(manufacturer)
                    .append(' ')
                    .append(model)
                    .append("; Android ")
                    .append(androidVersion)
                    .append("; Scale/")
                    .append(scale)
                    .append(") ")
                    .append(foregroundActivity)
                    .append('/')
                    .append(eventName)
                    .append('(')
                    .append(eventTimestamp)
                    .append(')');

            // Only cache once the client id contains a non-whitespace character.
            for (int i = 0; i < clientId.length(); ) {
                // Steps by code point, not by char, so a surrogate pair is examined as one
                // character.
                final int codePoint = clientId.codePointAt(i);

                if (!Character.isWhitespace(codePoint)) {
                    cachedUserAgent = builder.toString();
                    break;
                }
                else {
                    i += Character.charCount(codePoint);
                }
            }
            // An empty or all-whitespace client id reaches here: the string is returned but not
            // cached.
            if (cachedUserAgent == null) {
                return builder.toString();
            }
        }
        return cachedUserAgent;
    }

    /**
     * Scales the stable device density against 160 dpi: 420 gives 2.625, which the ".##" pattern
     * prints as 2.62 under DecimalFormat's default half-even rounding. The lock is needed because
     * DecimalFormat is not thread-safe and this instance is shared static state.
     */
    private String densityScale() {
        final float density = DisplayMetrics.DENSITY_DEVICE_STABLE / 160f;
        synchronized (decimalFormat) {
            return decimalFormat.format(density);
        }
    }
}
