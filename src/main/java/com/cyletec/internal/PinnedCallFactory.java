/*
 * Creates OkHttp calls from a client held in an AtomicReference, so settings change at runtime by
 * swapping in a rebuilt client rather than altering the current one. Construction installs a
 * certificate pinner, which is a fixed set of SHA-256 pins when strict pinning is requested and
 * OkHttp's default pinner otherwise. It also turns off SSL redirects, HTTP caching and cookies,
 * and attaches a metrics event listener. The mutating methods lock the instance and replace the
 * client through getAndUpdate, so a call already created keeps the client it was made with. The
 * nested Builder gathers interceptors, timeouts and the pinning flag before build2 creates the
 * factory.
 */
package com.cyletec.internal;

import com.cyletec.ApiKeyInterceptor;
import com.cyletec.BackgroundSubscriber;
import com.cyletec.CallErrorFilter;
import com.cyletec.EmptyGraphSupplier;
import com.cyletec.KindFunction;
import com.cyletec.LibInterceptor;
import com.cyletec.LoggingInterceptor;
import com.cyletec.PredicateAdapter2;
import com.cyletec.RegisterReceiverAction;
import com.cyletec.CompletableFromSource;
import com.cyletec.CompletableFunctionOperator;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PinnedCallFactory implements Call.Factory {

    private final CertificatePinner certificatePinner;
    private final AtomicReference<OkHttpClient> clientRef;
    /**
     * PublishSubject delivers only values emitted after a subscriber joins; refreshEvents uses
     * LATEST backpressure, so a slow subscriber receives only the newest instant.
     */
    private final PublishSubject refreshSignal = PublishSubject.create();
    private final boolean customInterceptorAdded;

    /**
     * Delegates to the private constructor; flags takes no part in building the factory.
     */
    public PinnedCallFactory(OkHttpClient.Builder configurableClient, boolean customInterceptorAdded, boolean strictPinning, int flags) {
        this(configurableClient, customInterceptorAdded, strictPinning);
    }

    private PinnedCallFactory(OkHttpClient.Builder configurableClient, boolean customInterceptorAdded, boolean strictPinning) {
        this.customInterceptorAdded = customInterceptorAdded;
        // Several pins share one host pattern, and OkHttp accepts a connection when any one of
        // them matches the certificate chain. The "**" wildcard covers the pattern's domain and
        // subdomains at any depth. The chosen pinner is kept in the field so that setPinning can
        // restore it later.
        certificatePinner = strictPinning ? new CertificatePinner.Builder()
                .add("**.service.example", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                .add("**.service.example", "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=")
                .add("**.service.example", "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=")
                .add("**.service.example", "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=")
                .add("**.service.example", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                .add("**.service.example", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
                .add("**.service.example", "sha256/uUwZgwDOxcBXrQcntwu+kYFpkiVkOaezL0WYEZ3anJc=")
                .build() : CertificatePinner.DEFAULT;

        // followSslRedirects(false) stops OkHttp from following redirects that cross between HTTP
        // and HTTPS. NO_COOKIES neither stores nor sends cookies.
        clientRef = new AtomicReference<>(configurableClient.certificatePinner(certificatePinner)
                .followSslRedirects(false)
                .cache(null) // Disable HTTP caching
                .eventListenerFactory(new MetricsEventListener.Factory(new EmptyGraphSupplier(5)))
                .cookieJar(CookieJar.NO_COOKIES)
                .build());
    }

    @Override
    public Call newCall(Request request) {
        request.url();
        // Each newCall also subscribes, in the background, a Completable built from
        // RegisterReceiverAction on this factory. The call itself comes from whichever client
        // clientRef holds at that moment, so a concurrent settings change affects only later
        // calls.
        Completable refresh = Completable.fromAction(new RegisterReceiverAction(this, 2));
        BackgroundSubscriber.subscribe(new CompletableFunctionOperator(2, refresh, new CallErrorFilter(0)));

        return clientRef.get().newCall(request);
    }

    /**
     * The check and the swap run under the same lock as the other mutators, so concurrent callers
     * of this method cannot both add a LibInterceptor.
     */
    public void ensureLibInterceptor() {
        synchronized (this) {
            if (!findInterceptor(LibInterceptor.class).isPresent()) {
                clientRef.getAndUpdate(PinnedCallFactory::withLibInterceptor);
            }
        }
    }

    /**
     * Passing true creates and prepends a LoggingInterceptor if none exists. Passing false never
     * creates one; it only switches off an existing interceptor, so disabling on a client without
     * logging does nothing.
     */
    public void setDebug(boolean debug) {
        synchronized (this) {
            LoggingInterceptor interceptor = getOrCreateInterceptor(debug);
            if (interceptor != null) {
                interceptor.setDebugEnabled(debug);
            }
        }
    }

    /**
     * Uses the same LoggingInterceptor instance as setDebug, so the debug and verbose flags live
     * on one interceptor.
     */
    public void setVerbose(boolean verbose) {
        synchronized (this) {
            LoggingInterceptor interceptor = getOrCreateInterceptor(verbose);
            if (interceptor != null) {
                interceptor.setVerboseEnabled(verbose);
            }
        }
    }

    /**
     * The flag means disabled: true installs the default pinner, and false restores the pinner
     * chosen at construction, which is itself the default when strict pinning was off.
     */
    public void setPinning(boolean disabled) {
        CertificatePinner pinner = disabled ? CertificatePinner.DEFAULT : certificatePinner;
        synchronized (this) {
            clientRef.getAndUpdate(cl -> applyPinner(pinner, cl));
        }
    }

    public boolean hasCustomInterceptor() {
        return customInterceptorAdded;
    }

    /**
     * Returns the existing interceptor, or returns null when none exists and create is false. When
     * create is true and none exists, it builds a new client with the interceptor at index 0 and
     * returns that interceptor. Callers hold the instance lock.
     */
    private LoggingInterceptor getOrCreateInterceptor(boolean create) {
        LoggingInterceptor existing = findInterceptor(LoggingInterceptor.class).orElse(null);
        if (create && existing == null) {
            existing = new LoggingInterceptor();
            final LoggingInterceptor toSet = existing;
            clientRef.getAndUpdate(oldClient -> prependInterceptor(toSet, oldClient));
        }
        return existing;
    }

    /**
     * Searches only the application interceptors of the client current at the time of the call,
     * not its network interceptors.
     */
    private <T> Optional<T> findInterceptor(Class<T> aClass) {
        return clientRef.get()
                .interceptors()
                .stream()
                .filter(new PredicateAdapter2(aClass, 12))
                .map(new KindFunction(9))
                .findAny();
    }

    public Flowable<Instant> refreshEvents() {
        return refreshSignal.toFlowable(BackpressureStrategy.LATEST);
    }

    private void emitRefresh() {
        refreshSignal.onNext(Instant.now());
    }

    private static Object asObject(Interceptor interceptor) {
        return interceptor;
    }

    private static boolean isTransient(Throwable error) {
        return true;
    }

    /**
     * Public static forwarders that give code outside the class access to the private helpers,
     * passing their arguments straight through.
     */
    public static Object interceptorAsObject(Interceptor interceptor) {
        return asObject(interceptor);
    }

    public static OkHttpClient addLibInterceptor(OkHttpClient client) {
        return withLibInterceptor(client);
    }

    public static void emitRefresh(PinnedCallFactory factory) {
        factory.emitRefresh();
    }

    public static boolean shouldIgnore(Throwable error) {
        return isTransient(error);
    }

    public static OkHttpClient withLoggingInterceptor(LoggingInterceptor interceptor, OkHttpClient client) {
        return prependInterceptor(interceptor, client);
    }

    public static OkHttpClient withPinner(CertificatePinner pinner, OkHttpClient client) {
        return applyPinner(pinner, client);
    }

    /**
     * build2 hands this same OkHttpClient.Builder to the factory, which sets pinning and the fixed
     * options on it in place, so a Builder reused after build2 continues from those modified
     * settings.
     */
    public static class Builder {

        private final OkHttpClient.Builder clientBuilder;

        boolean customInterceptorAdded;

        boolean strictPinning;

        /**
         * Interceptors run in the order they are added, so the base-URL interceptor placed here
         * runs before any added through the other methods.
         */
        public Builder(BaseUrlInterceptor baseUrlInterceptor) {
            this.clientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(baseUrlInterceptor);
        }

        /**
         * newBuilder copies the given client's configuration, including its interceptors, and
         * leaves the original client unchanged.
         */
        public Builder(OkHttpClient client) {
            this.clientBuilder = client.newBuilder();
        }

        public Builder addInterceptor2(ApiKeyInterceptor interceptor) {
            clientBuilder.addInterceptor(interceptor);
            return this;
        }

        /**
         * Sets customInterceptorAdded so that hasCustomInterceptor on the built factory returns
         * true; addInterceptor2 adds an interceptor without setting this flag.
         */
        public Builder addCustomInterceptor(AccessTokenInterceptor interceptor) {
            clientBuilder.addInterceptor(interceptor);
            customInterceptorAdded = true;
            return this;
        }

        public Builder addLibInterceptor() {
            clientBuilder.addInterceptor(new LibInterceptor());
            return this;
        }

        public Builder withLabel(String label) {
            return Builder.this;
        }

        /**
         * One duration serves as the connect, read and write timeout alike.
         */
        public Builder setTimeouts(Duration timeout) {
            clientBuilder.connectTimeout(timeout)
                    .readTimeout(timeout)
                    .writeTimeout(timeout);
            return this;
        }

        /**
         * strictPinning defaults to false, so without this call the factory uses OkHttp's default
         * pinner.
         */
        public Builder setPinningEnabled(boolean enabled) {
            this.strictPinning = enabled;
            return this;
        }

        public PinnedCallFactory build2() {
            return new PinnedCallFactory(clientBuilder, customInterceptorAdded, strictPinning, 0);
        }
    }

    /**
     * Inserts at index 0 of the builder's mutable interceptor list instead of appending, which
     * makes logging the first interceptor to run. The old client is left as it is and a new one is
     * built.
     */
    private static OkHttpClient prependInterceptor(LoggingInterceptor create, OkHttpClient oldClient) {
        OkHttpClient.Builder newClient = oldClient.newBuilder();
        newClient.interceptors().add(0, create);
        return newClient.build();
    }

    private static OkHttpClient applyPinner(CertificatePinner pinner, OkHttpClient cl) {
        return cl.newBuilder().certificatePinner(pinner).build();
    }

    /**
     * Appends, so the new LibInterceptor runs after those already present; ensureLibInterceptor
     * checks for an existing one first, but this helper does not.
     */
    private static OkHttpClient withLibInterceptor(OkHttpClient cl) {
        return cl.newBuilder().addInterceptor(new LibInterceptor()).build();
    }
}
