/*
 * Adds an app id header and an API key header to each outgoing OkHttp request. The key comes from
 * a supplier that returns an RxJava Maybe, and intercept blocks until that Maybe resolves. If no
 * key is produced, a synthetic 401 response is returned instead of calling the chain. Failures
 * during the lookup reach OkHttp as IOExceptions.
 */
package com.cyletec;

import java.io.IOException;
import java.util.function.Supplier;
import io.reactivex.rxjava3.core.Maybe;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiKeyInterceptor implements Interceptor {

    private final Supplier<Maybe<String>> apiKeySupplier;
    private final AppIdSource appIdProvider;

    public ApiKeyInterceptor(AppIdSource appIdProvider, Supplier<Maybe<String>> apiKeySupplier) {
        this.appIdProvider = appIdProvider;
        this.apiKeySupplier = apiKeySupplier;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        try {
            // A fresh Maybe is requested on every call, so key changes apply to the next request.
            Maybe apiKey = apiKeySupplier.get();
            InterceptorTask proceedTask = new InterceptorTask(this, chain, original, 8);
            // The 401 response with an empty plain-text body is handed over as the default value,
            // and blockingGet holds the OkHttp thread until a response is available.
            return (Response) new MappedOptional(2, apiKey, proceedTask)
                    .withDefault(new Response.Builder()
                            .request(original)
                            .protocol(Protocol.HTTP_1_1)
                            .code(401)
                            .message("no api key provided")
                            .body(ResponseBody.create("", MediaType.parse("text/plain")))
                            .build())
                    .blockingGet();
        } catch (Exception ex) {
            Throwable lookupFailure = ex;
            // Only an exact RuntimeException wrapper is unwrapped; subclasses are kept whole as
            // the cause. A wrapped IOException is rethrown as is, so callers see the original I/O
            // failure.
            if (lookupFailure.getClass() == RuntimeException.class) {
                if (lookupFailure.getCause() instanceof IOException) {
                    throw (IOException) lookupFailure.getCause();
                }
                if (lookupFailure.getCause() != null) {
                    lookupFailure = lookupFailure.getCause();
                }
            }
            throw new IOException("Unexpected failure to lookup base url", lookupFailure);
        }
    }

    public static ResponseResult interceptDelegate(ApiKeyInterceptor interceptor, Chain chain,
                                          Request original, String apiKey) {
        return interceptor.proceedAuthenticated(chain, original, apiKey);
    }

    /**
     * Any throwable from the chain, the checked IOException included, leaves unwrapped through
     * rethrowUnchecked.
     */
    private ResponseResult proceedAuthenticated(Chain chain, Request original, String apiKey) {
        try {
            var authenticatedRequest = withVibeHeaders(original, appIdProvider.getAppId(), apiKey);
            return Results.of(chain.proceed(authenticatedRequest));
        } catch (Throwable ex) {
            throw rethrowUnchecked(ex);
        }
    }

    private Request withVibeHeaders(Request original, String appId, String apiKey) {
        Request.Builder requestBuilder = original.newBuilder();
        // addHeader appends, so a header of the same name already on the request stays alongside
        // the new one.
        requestBuilder.addHeader("x-vibe-app-id", appId);
        requestBuilder.addHeader("x-vibe-api-key", apiKey);
        return requestBuilder.build();
    }

    /**
     * The cast to the erased type T is unchecked, so checked exceptions pass through undeclared.
     * The declared return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }
}
