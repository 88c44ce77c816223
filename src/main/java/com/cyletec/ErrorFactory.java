/*
 * Turns error codes and throwables into AppError values with a client error code, title and
 * message texts, a retry flag and, for catalog codes, a severity. fromThrowable checks the
 * throwable's type in a fixed order and returns at the first match. Backend and HTTP failures go
 * to AppError.applyResponse, and runtime wrappers are unwrapped to their cause. Network, parsing
 * and certificate failures get their own codes, and anything else gets VXA-7008. Some branches
 * also record the exception with Firebase Crashlytics.
 */
package com.cyletec;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import android.os.Parcel;
import android.os.RemoteException;

import ch.sbb.mobile.android.vnext.common.model.Text;


import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassException;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;
import org.maplibre.android.exceptions.ConversionException;
import kotlin.text.StringsKt;

public final class ErrorFactory {
    /**
     * Like createGenericError, but with code VXA-7006 instead of VXA-7008; no retry flag or
     * severity is set.
     */
    public static AppError createUnknownError() {
        AppError error = new AppError(null);
        error.clientErrorCode = "VXA-7006";
        error.title = new Text(Strings.error_unknown_title, null);
        error.message = new Text(Strings.error_unknown_message, null);
        return error;
    }

    public static AppError create(String code, boolean retryable, AlertStyle severity) {
        return fromErrorCode(code, retryable, severity);
    }

    /**
     * getClass makes a null retryAction fail with a NullPointerException. A catalog hit takes its
     * texts and style from ErrorCatalog and ignores retryAction. An unknown code falls back to
     * VXA-7008 with retryAction as severity, so callers still get a usable error.
     */
    public static AppError fromErrorCode(String code, boolean retryable, AlertStyle retryAction) {
        retryAction.getClass();
        ErrorDialogContent definition = (ErrorDialogContent) ErrorCatalog.vxaErrors.get(code);
        if (definition != null) {
            AppError error = new AppError(null);
            error.clientErrorCode = code;
            error.title = new Text(definition.titleRes, null);
            error.message = new Text(definition.messageRes, null);
            error.hasRetry = retryable;
            error.severity = definition.style;
            return error;
        }
        AppError error = new AppError(null);
        error.clientErrorCode = "VXA-7008";
        error.title = new Text(Strings.error_unknown_title, null);
        error.message = new Text(Strings.error_unknown_message, null);
        error.hasRetry = retryable;
        error.severity = retryAction;
        return error;
    }

    public static AppError fromException(Throwable throwable) {
        return fromThrowable(throwable);
    }

    /**
     * Order matters: Retrofit's HttpException and Moshi's JsonDataException are RuntimeExceptions,
     * so they must be tested before the generic RuntimeException unwrap. A null throwable matches
     * no instanceof test and ends as VXA-7008 with a null message.
     */
    public static AppError fromThrowable(Throwable throwable) {
        if (throwable instanceof AppError) {
            return (AppError) throwable;
        }
        AppError error = new AppError(throwable != null ? throwable.getMessage() : null);
        error.throwable = throwable;
        if (throwable instanceof ConversionException) {
            error.clientErrorCode = "VXA-7007";
            error.title = new Text(Strings.error_unknown_title, null);
            error.message = new Text(Strings.error_unknown_message, null);
            return error;
        }
        if (throwable instanceof BackendErrorWrapper) {
            AppError.applyResponse(error, (BackendErrorWrapper) throwable);
            return error;
        }
        if (throwable instanceof HttpException) {
            // requireNonNull throws a NullPointerException if the HTTP exception carries no
            // response. The wrapper replaces the original as the stored throwable.
            BackendErrorWrapper backendError = new BackendErrorWrapper(Objects.requireNonNull(((HttpException) throwable).response()));
            error.throwable = backendError;
            AppError.applyResponse(error, backendError);
            return error;
        }
        if (throwable instanceof JsonDataException) {
            error.clientErrorCode = "VXA-7036";
            error.title = new Text(Strings.error_generic_title, null);
            error.message = new Text(Strings.error_general, null);
            FirebaseCrashlytics.getInstance().recordException(throwable);
            return error;
        }
        // Recurses on the cause and keeps the wrapper as throwable. Example: a RuntimeException
        // wrapping a SocketTimeoutException yields VXA-7003 with retry. A null cause gives the
        // VXA-7008 fallback.
        if (throwable instanceof RuntimeException) {
            AppError causeError = fromThrowable(((RuntimeException) throwable).getCause());
            causeError.throwable = throwable;
            return causeError;
        }
        if (throwable instanceof IOException) {
            IOException e = (IOException) throwable;
            // SSL handshake and unverified-peer failures skip the network branches and end in the
            // certificate error below, which is recorded and sets no retry.
            if (!(e instanceof SSLHandshakeException) && !(e instanceof SSLPeerUnverifiedException)) {
                if (e instanceof SocketTimeoutException) {
                    error.clientErrorCode = "VXA-7003";
                    error.title = new Text(Strings.error_connection_cannotconnect_title, null);
                    error.message = new Text(Strings.error_connection_cannotconnect_message, null);
                    error.hasRetry = true;
                    return error;
                }
                // Unknown host and refused connection share VXA-7004, while other connection-level
                // IOExceptions end as VXA-7005.
                if (!(e instanceof UnknownHostException) && !(e instanceof ConnectException)) {
                    // Moshi's JsonEncodingException is an IOException, so it is caught here;
                    // unlike JsonDataException it is not recorded, and retry is explicitly off.
                    if (e instanceof JsonEncodingException) {
                        error.clientErrorCode = "VXA-7036";
                        error.title = new Text(Strings.error_generic_title, null);
                        error.message = new Text(Strings.error_general, null);
                        error.hasRetry = false;
                        return error;
                    }
                    if (e instanceof SwissPassException) {
                        SwissPassException serviceError = (SwissPassException) e;
                        String errorMessage = serviceError.getUserMessage();
                        // The service's own error code is passed through StringUtils.prefixed with
                        // "SPC-", and its user message is shown only when not blank.
                        error.clientErrorCode = StringUtils.prefixed(serviceError.getErrorCode(), "SPC-");
                        error.title = new Text(Strings.error_generic_title, null);
                        error.message = !StringsKt.isBlank(errorMessage) ? new Text(errorMessage, 6, null) : new Text(Strings.error_unknown_message, null);
                        error.hasRetry = true;
                        return error;
                    }
                    error.clientErrorCode = "VXA-7005";
                    error.title = new Text(Strings.error_connection_cannotconnect_title, null);
                    error.message = new Text(Strings.error_connection_cannotconnect_message, null);
                    error.hasRetry = true;
                    return error;
                }
                error.clientErrorCode = "VXA-7004";
                error.title = new Text(Strings.error_connection_cannotconnect_title, null);
                error.message = new Text(Strings.error_connection_cannotconnect_message, null);
                error.hasRetry = true;
                return error;
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            error.clientErrorCode = "VXA-7002";
            error.title = new Text(Strings.error_generic_title, null);
            error.message = new Text(Strings.error_invalid_certificate_message, null);
            return error;
        }
        // Only CertificateException is mapped here; other security exceptions fall through to
        // VXA-7008.
        if (throwable instanceof GeneralSecurityException) {
            GeneralSecurityException e = (GeneralSecurityException) throwable;
            if (e instanceof CertificateException) {
                FirebaseCrashlytics.getInstance().recordException(e);
                error.clientErrorCode = "VXA-7002";
                error.title = new Text(Strings.error_generic_title, null);
                error.message = new Text(Strings.error_invalid_certificate_message, null);
                return error;
            }
        }
        error.clientErrorCode = "VXA-7008";
        error.title = new Text(Strings.error_unknown_title, null);
        error.message = new Text(Strings.error_unknown_message, null);
        return error;
    }

    public static AppError createGenericError() {
        AppError error = new AppError(null);
        error.clientErrorCode = "VXA-7008";
        error.title = new Text(Strings.error_unknown_title, null);
        error.message = new Text(Strings.error_unknown_message, null);
        return error;
    }

    /**
     * Starts a parsing-error event builder for the throwable with the comment already set.
     */
    public static com.cyletec.internal.ParsingErrorEvent.Builder create(Throwable throwable, String comment) {
        return new com.cyletec.internal.ParsingErrorEvent.Builder(throwable).setComment(comment);
    }
}
