/*
 * Turns a failed call, given as a thrown exception or as an OkHttp response, into an integer error
 * code. Exceptions are classed by type alone. For responses, responseToErrorCode first branches on
 * the HTTP status; on 400 and 401 it hands over to parseOAuthErrorCode, which reads the body as a
 * JSON object and maps its "error" string to a code. JSON and I/O failures while parsing are
 * logged and turned into a status-based fallback code rather than rethrown.
 */
package com.cyletec;

import android.media.MediaFormat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;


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
import org.slf4j.LoggerFactory;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

/**
 * The OAuth error codes of failed SwissPass Mobile calls, from an exception or an HTTP response.
 * The index-selected error mappers of this merged class and its annotation proxy factory stand in
 * ErrorMapperLibrary, out of the build; no file of the tree builds them.
 */
public final class ErrorMapper {

    public static final Object SENTINEL = new Object();

    /**
     * Checks IOException first, then the two Gson exception types; anything else, including a null
     * argument (instanceof is false for null), keeps the 20000 default.
     */
    public static final int exceptionToErrorCode(Exception exception) {
        int errorCode = 20000;
        if (exception instanceof IOException) {
            errorCode = 20009;
        } else if (
                exception instanceof JsonIOException
                        || exception instanceof JsonSyntaxException
        ) {
            errorCode = 20008;
        }

        return errorCode;
    }

    /**
     * Explicit statuses win before the 5xx test, so 503 yields 20009 rather than 20010; for 401
     * the parsed code is returned as is, including 30003 for invalid_grant.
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

        // A leading "5" in the decimal status catches the rest of the server-error range, e.g. 500
        // becomes "500" and returns 20010; unlisted statuses such as 404 fall through to 20000.
        boolean is5xx = StringsKt.startsWith(String.valueOf(code), "5", false);
        if (is5xx) {
            return 20010;
        }

        return errorCode;
    }

    /**
     * Consumes the response body through string(), so the caller cannot read the body again
     * afterwards; the parsed map's "error" value decides the code, with 20007 for a 400 status and
     * 30002 otherwise when no known name is found.
     */
    public static final int parseOAuthErrorCode(Response response) {
        String errorKey = "error";
        int errorCode = 30002;
        try {
            Gson jsonMapper = new Gson();
            String str = response.body().string();
            Type type = new StringMapTypeToken().getType();
            jsonMapper.getClass();
            TypeToken typeToken = TypeToken.get(type);
            Object json = str == null ? null : jsonMapper.fromJson(new StringReader(str), typeToken);
            HashMap map = (HashMap) json;
            // A body that parses to nothing or lacks the "error" key gets the status-based
            // fallback, e.g. a 401 with {} returns 30002.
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

            // Reached for a null "error" value or a name outside the list above.
            if (response.code() == 400) {
                return 20007;
            }
            return errorCode;
        } catch (JsonSyntaxException ignored) {
            LoggerFactory.getLogger(ErrorMapper.class).error("response json conversion failed: ", ignored);
        } catch (IOException e) {
            LoggerFactory.getLogger(ErrorMapper.class).error("response json conversion failed: ", e);
        }
        // Reached only after a logged JSON syntax or I/O failure, with the same fallback as a
        // missing key.
        if (response.code() == 400) {
            return 20007;
        }
        return errorCode;
    }

}
