/*
 * OkHttp event listener that times one call and turns its outcome into tracking events for a sink.
 * The Factory creates a new listener for each call, so the timestamp fields hold that call's state
 * only. System.nanoTime readings mark the call, DNS, connect and request-header phases. When the
 * call ends with a response, emitResponse reports the latency, plus an error event for status 400
 * or above. Each failure callback reports its own failure event, so one call can produce several.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implementation of {@link okhttp3.EventListener} to collect network timings and failures
 */
public final class MetricsEventListener
        extends EventListener {

    /**
     * Receives every event through executeAndForget; each event is built inside the submitted
     * lambda.
     */
    private final CallableScheduler sink;
    private final String host;

    /**
     * All timestamps are System.nanoTime readings; one left at 0 because its phase never ran, such
     * as DNS and connect on a reused connection, gives a 0 ms interval.
     */
    private long callStartNanos;
    /**
     * Set in responseHeadersEnd; callEnd reports a latency event only when it is non-null.
     */
    private Response response;
    private long connectStartNanos;
    private long connectEndNanos;
    private long dnsStartNanos;
    private long dnsEndNanos;
    private long requestHeadersStartNanos;

    private MetricsEventListener(
            final CallableScheduler sink,
            final String host) {
        this.sink = sink;
        this.host = host;
    }

    @Override
    public void callStart(final Call call) {
        this.callStartNanos = System.nanoTime();
        call.request();
    }

    @Override
    public void dnsStart(
            final Call call,
            final String domainName) {
        this.dnsStartNanos = System.nanoTime();
    }

    @Override
    public void dnsEnd(
            final Call call,
            final String domainName,
            final List<InetAddress> inetAddressList) {
        this.dnsEndNanos = System.nanoTime();
    }

    @Override
    public void connectStart(
            final Call call,
            final InetSocketAddress inetSocketAddress,
            final Proxy proxy) {
        this.connectStartNanos = System.nanoTime();
    }

    @Override
    public void secureConnectStart(final Call call) {
    }

    @Override
    public void secureConnectEnd(
            final Call call,
            final Handshake handshake) {
    }

    @Override
    public void connectEnd(
            final Call call,
            final InetSocketAddress inetSocketAddress,
            final Proxy proxy,
            final Protocol protocol) {
        this.connectEndNanos = System.nanoTime();
    }

    /**
     * Reported at once, even though OkHttp may go on to try another route and succeed.
     */
    @Override
    public void connectFailed(
            final Call call,
            final InetSocketAddress inetSocketAddress,
            final Proxy proxy,
            final Protocol protocol,
            final IOException ioe) {
        emitFailure(call, ioe);
    }

    @Override
    public void connectionAcquired(
            final Call call,
            final Connection connection) {
    }

    @Override
    public void connectionReleased(
            final Call call,
            final Connection connection) {
    }

    @Override
    public void requestHeadersStart(final Call call) {
        this.requestHeadersStartNanos = System.nanoTime();
    }

    @Override
    public void requestHeadersEnd(
            final Call call,
            final Request request) {
    }

    @Override
    public void requestBodyStart(final Call call) {
    }

    @Override
    public void requestBodyEnd(
            final Call call,
            final long byteCount) {
    }

    @Override
    public void requestFailed(
            final Call call,
            final IOException ioe) {
        emitFailure(call, ioe);
    }

    @Override
    public void responseHeadersStart(final Call call) {
    }

    @Override
    public void responseHeadersEnd(
            final Call call,
            final Response response) {
        this.response = response;
    }

    @Override
    public void responseBodyStart(final Call call) {
    }

    @Override
    public void responseBodyEnd(
            final Call call,
            final long byteCount) {
    }

    @Override
    public void responseFailed(
            final Call call,
            final IOException ioe) {
        emitFailure(call, ioe);
    }

    @Override
    public void callEnd(final Call call) {
        // A call that ends without response headers emits no latency event.
        if (this.response == null) {
            return;
        }
        emitResponse(call, this.response);
    }

    @Override
    public void callFailed(
            final Call call,
            final IOException ioe) {
        emitFailure(call, ioe);
    }

    @Override
    public void proxySelectStart(
            final Call call,
            final HttpUrl httpUrl) {

    }

    @Override
    public void proxySelectEnd(
            final Call call,
            final HttpUrl httpUrl,
            final List<Proxy> proxies) {
    }

    /**
     * The response OkHttp gives for an unsatisfiable request is handled like a normal one: it
     * produces a latency event and, for a code of 400 or above, an error event.
     */
    @Override
    public void satisfactionFailure(
            final Call call,
            final Response response) {
        emitResponse(call, response);
    }

    @Override
    public void cacheHit(
            final Call call,
            final Response response) {
    }

    @Override
    public void cacheConditionalHit(
            final Call call,
            final Response cachedResponse) {
    }

    @Override
    public void cacheMiss(final Call call) {
    }

    @Override
    public void canceled(final Call call) {
    }

    /**
     * Converts nanosecond intervals into whole milliseconds by truncating division, so 2,700,000
     * ns gives 2 ms. Request time runs from the start of the request headers to nowNano, and total
     * time from the call start.
     */
    private TrackingEvent fillTimings(
            final NetworkLatency.Builder builder,
            final long nowNano) {
        final long connectionInterval = this.connectEndNanos - this.connectStartNanos;
        final long dnsInterval = this.dnsEndNanos - this.dnsStartNanos;
        final long rttInterval = nowNano - this.requestHeadersStartNanos;
        final long requestInterval = nowNano - this.callStartNanos;
        return builder
                .setConnectionTime(connectionInterval / 1000000L)
                .setDnsLookupTime(dnsInterval / 1000000L)
                .setRequestTime(rttInterval / 1000000L)
                .setTotalTime(requestInterval / 1000000L)
                .build();
    }

    private static TrackingEvent newFailureResult(
            final Call call,
            final IOException exception) {
        return new NetworkError.Builder(call, exception).build();
    }

    private static TrackingEvent newSuccessResult(
            final Call call,
            final Response response) {
        return new NetworkError.Builder(call, response).build();
    }

    private void emitResult(final NetworkLatency.Builder builder) {
        // now is read before scheduling, so any queueing delay in the sink does not lengthen the
        // measured times.
        final long now = System.nanoTime();
        this.sink.executeAndForget(() -> fillTimings(
                builder,
                now));
    }

    private void emitFailure(
            final Call call,
            final IOException ioe) {
        this.sink.executeAndForget(() -> newFailureResult(call, ioe));
    }

    private void emitResponse(
            final Call call,
            final Response response) {
        emitResult(new NetworkLatency.Builder(call, response));
        // Codes of 400 and above also get a NetworkError event built from the response, next to
        // the latency event.
        if (response.code() >= 400) {
            this.sink.executeAndForget(() -> newSuccessResult(
                    call,
                    response));
        }
    }

    public static final class Factory
            implements EventListener.Factory {

        private final Supplier<CallableScheduler> sinkSupplier;

        public Factory(final Supplier<CallableScheduler> sinkSupplier) {
            this.sinkSupplier = sinkSupplier;
        }

        @Override
        public EventListener create(final Call call) {
            // Each call gets its own listener, paired with whatever sink the supplier returns at
            // that moment.
            return new MetricsEventListener(this.sinkSupplier.get(),
                    call
                            .request()
                            .url()
                            .host());
        }
    }
}
