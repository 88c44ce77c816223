/*
 * Adds a bearer access token to outgoing OkHttp requests, and has a path that refreshes the token
 * and resends a request that comes back 401. intercept runs a reactive pipeline synchronously.
 * tokenFlow reads the provider from tokenState and sends the request with the token, or answers
 * with a locally built response when no token comes out. That result then goes through a second
 * step built with hec. retryOnUnauthorized and refreshAccessToken hold the refresh path, which
 * ends by calling tokenFlow again. Every step starts from the same tokenState field.
 */
package com.cyletec.internal;

import com.cyletec.AuthProvider;
import com.cyletec.CompletableFactory;
import com.cyletec.apb;
import com.cyletec.cz1;
import com.cyletec.CachedSingleTask;
import com.cyletec.FailedResponseFallback;
import com.cyletec.hec;
import com.cyletec.hfb;
import com.cyletec.MaybeFlatMapToMaybe;
import com.cyletec.iec;
import com.cyletec.iz1;
import com.cyletec.SupplierCallable;
import com.cyletec.SingleOnErrorReturnOperator;
import com.cyletec.SingleDoOnSuccessOrError;
import com.cyletec.MaybeFilter;
import com.cyletec.mz1;
import com.cyletec.SingleFlatMapOrMap;
import com.cyletec.CompletableFunctionOperator;
import com.cyletec.RawSingleFlatMapMaybe;
import com.cyletec.MaybeFlatMap;

import java.io.IOException;
import java.util.Objects;
import java.util.function.Supplier;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public class AccessTokenInterceptor implements Interceptor {

    /**
     * Source of the AuthProvider that every flow in this class starts from; it is built once in
     * the constructor and shared by all requests through this interceptor.
     */
    private final Single<AuthProvider> tokenState;

    public AccessTokenInterceptor(Supplier<AuthProvider> authState) {
        // Fails at construction with NullPointerException rather than on the first request.
        Objects.requireNonNull(authState);
        // Single.fromCallable does not call the supplier until a flow subscribes, so no provider
        // is read while the interceptor is being built.
        Single source = Single.fromCallable(new SupplierCallable(authState, 1));
        tokenState = new CachedSingleTask(source);
    }

    /**
     * Exposes the same token-presence check that retryOnUnauthorized builds before it tries a
     * refresh.
     */
    public Single<Boolean> observeTokenPresent() {
        iec hasToken = new iec(1);
        return new SingleFlatMapOrMap(tokenState, hasToken, 0);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request requestWithoutToken = chain.request();
        try {
            Single<Response> tokenResponse = tokenFlow(chain, requestWithoutToken);
            hec retry = new hec(this, chain, requestWithoutToken, 0);
            // blockingGet holds the OkHttp thread until the reactive result is ready, which lets
            // the pipeline meet the synchronous intercept contract.
            return (Response) new SingleFlatMapOrMap(tokenResponse, retry, 0).blockingGet();
        } catch (Exception e) {
            // if cause is checked, we need to throw it
            Throwable cause = e;
            // Matches only an exact RuntimeException, not subclasses, which is how RxJava's
            // blocking calls wrap checked exceptions. A wrapped IOException is rethrown unchanged,
            // and any other wrapped cause is unwrapped before it goes into the new IOException. An
            // IllegalStateException, for example, is wrapped as it is.
            if (cause.getClass() == RuntimeException.class) {
                if (cause.getCause() instanceof IOException) {
                    throw (IOException) cause.getCause();
                }
                if (cause.getCause() != null) {
                    cause = cause.getCause();
                }
            }
            throw new IOException("Unexpected failure to refresh access token", cause);
        }
    }

    /**
     * Builds the flow for one attempt without running it: map the provider to a token, proceed
     * with it, and, when that Maybe ends empty, switch to the Single from apb wrapped with hfb.
     * Nothing runs until a subscriber arrives.
     */
    private Single<Response> tokenFlow(Chain chain, Request request) {
        iec tokenMapper = new iec(2);
        RawSingleFlatMapMaybe token = new RawSingleFlatMapMaybe(tokenState, tokenMapper, 0);
        hec proceed = new hec(this, chain, request, 1);
        Maybe response = new MaybeFlatMap(token, proceed, 1);
        Single notRegistered = Single.fromCallable(new apb(request, 10));
        hfb onNotRegistered = new hfb(chain, 1);
        return response.switchIfEmpty(new SingleDoOnSuccessOrError(notRegistered, onNotRegistered, 2));
    }

    private Single refreshAccessToken(Chain chain, Request request, Response failedResponse) {
        iec refresh = new iec(0);
        // andThen orders the steps: the Completable built over tokenState must complete before
        // tokenFlow's second attempt is subscribed. If it fails, the request is not sent again.
        Single retried = new CompletableFunctionOperator(6, tokenState, refresh).andThen(tokenFlow(chain, request));
        Objects.requireNonNull(failedResponse);
        // Errors from the refresh or the retry are handed to SingleOnErrorReturnOperator with a
        // fallback built from failedResponse, which is why that response is null-checked first.
        FailedResponseFallback fallback = new FailedResponseFallback(failedResponse, 19);
        return new SingleOnErrorReturnOperator(retried, fallback, 1);
    }

    private Single refreshOnDemand(Chain chain, Request request, Response oldResponse, Boolean returnResponse) {
        return Single.defer(new iz1(this, chain, request, oldResponse, 22));
    }

    private static TrackingEvent missingTokenResponse(Chain chain, Response oldResponse) {
            return new NetworkError.Builder(chain.call(), oldResponse)
                    .setComment("Authenticated Request terminated client side due to missing access token")
                    .markRetryable()
                    .build();
    }

    private Request withBearer(Request request, String token) {
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already carries an
        // Authorization header ends up with two.
        builder.addHeader("Authorization", "Bearer " + token);
        return builder.build();
    }

    private Response proceedWithToken(Chain chain, Request request, String token) {
        try {
            // A new request is built for each attempt, and the original stays without the header,
            // so the refresh path can resend it with another token.
            return chain.proceed(withBearer(request, token));
        } catch (Throwable e) {
            // sneakyThrow rethrows the IOException from proceed unchanged even though this method
            // declares none, so the original exception travels up to the catch in intercept.
            throw sneakyThrow(e);
        }

    }

    private static Response notRegisteredResponse(Request request) {
        // Builds a 401 answer on the client that is never sent to the network: HTTP/1.1, message
        // "not registered", and an empty text/plain body, so callers that read the body do not get
        // null.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(401)
                .message("not registered")
                .body(ResponseBody.create(new byte[0], MediaType.parse("text/plain")))
                .build();
    }

    private static boolean isTrueValue(Boolean v) {
        // Unboxing throws NullPointerException when v is null.
        return v;
    }

    private Single retryOnUnauthorized(Chain chain, Request request, Response r) {
        // Only a 401 enters the refresh path; any other code, say 200 or 500, is passed on as it
        // is.
        if (r.code() == 401) {
            iec hasToken = new iec(1);
            SingleFlatMapOrMap tokenPresent = new SingleFlatMapOrMap(tokenState, hasToken, 0);
            iec isTrue = new iec(3);
            MaybeFilter withToken = new MaybeFilter(tokenPresent, isTrue, 0);
            cz1 refresh = new cz1(this, chain, request, r, 17);
            // When the token check does not pass the filter, the flow is empty and defaultIfEmpty
            // returns the original 401 instead of refreshing.
            return new MaybeFlatMapToMaybe(2, withToken, refresh).defaultIfEmpty(r);
        }
        return Single.just(r);
    }

    private static void recordUnauthorized(Chain chain, Response r) {
        CompletableFactory.execute(new mz1(13, chain, r));
    }

    // Entry points for the lambda classes used in the flows above.

    public static Single callRefreshAccessToken(AccessTokenInterceptor interceptor, Chain chain, Request request, Response response) {
        return interceptor.refreshAccessToken(chain, request, response);
    }

    public static TrackingEvent callMissingTokenResponse(Chain chain, Response response) {
        return missingTokenResponse(chain, response);
    }

    public static Single callRetryOnUnauthorized(AccessTokenInterceptor interceptor, Chain chain, Request request, Response response) {
        return interceptor.retryOnUnauthorized(chain, request, response);
    }

    public static void callRecordUnauthorized(Chain chain, Response response) {
        recordUnauthorized(chain, response);
    }

    public static boolean callIsTrueValue(Boolean value) {
        return isTrueValue(value);
    }

    public static Response callProceedWithToken(AccessTokenInterceptor interceptor, Chain chain, Request request, String token) {
        return interceptor.proceedWithToken(chain, request, token);
    }

    public static Single callRefreshOnDemand(AccessTokenInterceptor interceptor, Chain chain, Request request, Response response, Boolean returnResponse) {
        return interceptor.refreshOnDemand(chain, request, response, returnResponse);
    }

    public static Response callNotRegisteredResponse(Request request) {
        return notRegisteredResponse(request);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged while the compiler
        // treats it as unchecked; the RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
