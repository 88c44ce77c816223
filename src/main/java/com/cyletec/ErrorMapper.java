package com.cyletec;

import android.media.MediaFormat;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import com.cyletec.internal.BaseUrlInterceptor;
import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.internal.PoiRepository;
import com.cyletec.internal.ProxyResultHolder;
import com.cyletec.internal.QrScannerLauncher;
import com.cyletec.internal.RxHelper;
import com.cyletec.internal.SessionManager;
import com.cyletec.internal.UploadManager;
import com.cyletec.service.VibeService;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Response;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

/**
 * Holds the error and runs the mapper chosen by index only when call() is invoked.
 */
public final class ErrorMapper implements Callable {
    public final int index;
    public final Throwable error;

    public ErrorMapper(Throwable error, int index) {
        this.index = index;
        this.error = error;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Indexes are positional, so reordering cases changes which mapper existing creators
        // reach.
        return switch (this.index) {
            // Indexes 0 to 8 go to VibeService variants, 9 and 10 to NudgeRepository3, and 11 and
            // 12 to RxHelper.
            case 0 -> VibeService.access$missingHandlerError(this.error);
            case 1 -> VibeService.access$undeliverableError(this.error);
            case 2 -> VibeService.access$unhandledError(this.error);
            case 3 -> VibeService.access$startServiceFailure(this.error);
            case 4 -> VibeService.access$resetStateFailure(this.error);
            case 5 -> VibeService.access$previousNotificationFailure(this.error);
            case 6 -> VibeService.access$configRequestFailure(this.error);
            case 7 -> VibeService.access$asyncInitFailure(this.error);
            case 8 -> VibeService.access$asyncCreationFailure(this.error);
            case 9 -> NudgeRepository3.accessDeepLinkError(this.error);
            case 10 -> NudgeRepository3.accessDialogError(this.error);
            case 11 -> RxHelper.toRetryEvent(this.error);
            case 12 -> RxHelper.toUnexpectedEvent(this.error);
            case 13 -> BaseUrlInterceptor.mapError(this.error);
            case 14, 15 -> throw new IllegalArgumentException(String.valueOf(this.index));
            case 16 -> PoiRepository.accessBuildPoiError(this.error);
            case 17 -> QrScannerLauncher.mapScanErrorOf(this.error);
            case 18 -> ProxyResultHolder.retryPolicyOf(this.error);
            case 19 -> UploadManager.callImmediateUploadFailure(this.error);
            case 20 -> MonitoringStatusManager.accessBuildInitError(this.error);
            // Every index above 20, and any negative index, falls through to SessionManager.
            default -> SessionManager.callRetryUserCheckIn(this.error);
        };
    }

    public static final Object SENTINEL = new Object();

    public static final Object createProxy(Class controllerClass, Map baseControllers, List modifiers) {
        // getClass() here only forces a NullPointerException for a null controllerClass or
        // modifiers before any work is done.
        controllerClass.getClass();
        modifiers.getClass();
        OwnerProviderLambda caller = new OwnerProviderLambda(baseControllers, 8);
        SynchronizedLazy controller = new SynchronizedLazy(caller);
        OffsetSupplier dispatcherMiddleware = new OffsetSupplier(3, controllerClass, baseControllers);
        SynchronizedLazy dispatcher = new SynchronizedLazy(dispatcherMiddleware);
        InvocationHandler apiServiceImpl = new ApiService(controllerClass, baseControllers, dispatcher, controller, modifiers);

        // Proxy.newProxyInstance only accepts interfaces, so controllerClass must be an interface;
        // every call on the returned object goes to the ApiService handler.
        Object proxied = Proxy.newProxyInstance(controllerClass.getClassLoader(), new Class[]{controllerClass}, apiServiceImpl);

        proxied.getClass();
        return proxied;
    }

    /**
     * IOException maps to 20009, and both JSON failure types to 20008, the same two types
     * parseJsonElement throws; anything else is 20000.
     */
    public static final int exceptionToErrorCode(Exception exception) {
        int errorCode = 20000;
        if (exception instanceof IOException) {
            errorCode = 20009;
        } else if (
                exception instanceof WrappedException4
                        || exception instanceof JsonSyntaxException
        ) {
            errorCode = 20008;
        }

        return errorCode;
    }

    /**
     * Only 400 and 401 read the response body. 402 and 403 have fixed codes, 503 is reported like
     * an IOException (20009), other 5xx give 20010 and the rest 20000.
     */
    public static final int responseToErrorCode(Response response) {
        int code = response.code();
        int errorCode = 20000;
        switch (code) {
            case 400:
            case 401:
                int oauthErrorCode = parseOAuthErrorCode(response);
                // An invalid grant on a 400 response is reported as the generic code
                if (code != 400 || oauthErrorCode != 30003) {
                    return oauthErrorCode;
                }
                return 30002;
            case 402:
                return 30002;
            case 403:
                return 30013;
            case 503:
                return 20009;
        }

        // Reached only for codes not handled above, so 503 never gets here; 500 or 502 do.
        boolean is5xx = StringsKt.startsWith(String.valueOf(code), "5", false);
        if (is5xx) {
            return 20010;
        }

        return errorCode;
    }

    /**
     * Falls back to 20007 for a 400 and 30002 otherwise when the body is missing, unparsable, has
     * no "error" key or names an unknown error.
     */
    public static final int parseOAuthErrorCode(Response response) {
        String errorKey = "error";
        int errorCode = 30002;
        try {
            JsonMapper2 jsonMapper = GsonHolder.mapper;
            // OkHttp bodies can be read only once, so the response body cannot be read again after
            // this call.
            String str = response.body().string();
            Type type = new StringMapTypeToken().getType();
            jsonMapper.getClass();
            TypeToken typeToken = TypeToken.get(type);
            Object json = str == null ? null : jsonMapper.fromJson(new StringReader(str), typeToken);
            HashMap map = (HashMap) json;
            if (map == null || !map.containsKey(errorKey)) return response.code() == 400 ? 20007 : errorCode;

            String errorName = (String) map.get(errorKey);
            if (errorName != null) {
                switch (errorName) {
                    case "invalid_request":
                        return 30004;
                    case "invalid_grant":
                        return 30003;

                    case "account_selection_required":
                        return 40002;
                    case "consent_required":
                        return 40003;
                    case "interaction_required":
                        return 40000;
                    case "invalid_request_object":
                        return 40005;
                    case "invalid_request_uri":
                        return 40004;
                    case "login_required":
                        return 40001;
                    case "request_not_supported":
                        return 40006;
                    case "request_uri_not_supported":
                        return 40007;
                    case "registration_not_supported":
                        return 40008;

                    case "access_denied":
                        return 30006;
                    case "unauthorized_client":
                        return 30005;
                    case "unsupported_response_type":
                        return 30007;
                    case "invalid_scope":
                        return 30008;
                    case "server_error":
                        return 30009;
                    case "temporarily_unavailable":
                        return 30010;

                    case "invalid_client":
                        return 30011;
                    case "unsupported_grant_type":
                        return 30012;
                }
            }

            if (response.code() == 400) {
                return 20007;
            }
            return errorCode;
        } catch (JsonSyntaxException ignored) {
            GsonHolder.logger.error("response json conversion failed: ", ignored);
        } catch (IOException e) {
            GsonHolder.logger.error("response json conversion failed: ", e);
        }
        if (response.code() == 400) {
            return 20007;
        }
        return errorCode;
    }

}
