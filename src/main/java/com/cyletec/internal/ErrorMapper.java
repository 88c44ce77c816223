package com.cyletec.internal;


import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import io.reactivex.rxjava3.core.Single;

/**
 * Utility class to map HTTP errors to results provided by an {@link HttpErrorHandler},
 * so that all error types are handled in the same way.
 */
public final class ErrorMapper {

    private ErrorMapper() {
        // no public constructor
    }

    /**
     * Maps a {@code Throwable} object, depending on its type, to a response.
     * HTTP errors, also those wrapped in an {@link IOException}, are passed to the handler;
     * all other errors are returned as a failed {@link Single}.
     *
     * @param throwable    the {@code Throwable} instance to map to desired response
     * @param errorHandler an {@link HttpErrorHandler} instance that acts as a callback to return
     *                     the result output
     * @param <T>          the generic type of the {@code Single} element
     *
     * @return the result of the handler, or a {@link Single} failing with the given throwable
     *
     * @see HttpErrorHandler
     * @see HttpException
     * @see SocketTimeoutException
     * @see IOException
     */
    public static <T> Single<T> mapError(final Throwable throwable,
                                         final HttpErrorHandler<T> errorHandler) {
        // The handler receives the HTTP status code together with the exception's own message.
        if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;
            return errorHandler.handle(httpException.code(), httpException.getMessage());
        }

        // Timeouts are an IOException subtype, so this check must stay before the IOException
        // branch. That way they fail directly even when their cause is an HTTP error.
        if (throwable instanceof SocketTimeoutException) {
            return Single.error(throwable);
        }

        // An IOException wrapping an HttpException goes to the handler like a bare one, but with
        // the wrapper's message. Any other IOException fails as is.
        if (throwable instanceof IOException) {
            final Throwable cause = throwable.getCause();
            if (cause != null && cause instanceof HttpException) {
                final HttpException httpException = (HttpException) cause;
                return errorHandler.handle(httpException.code(), throwable.getMessage());
            }
        }
        // Errors that are not HTTP errors never reach the handler.
        return Single.error(throwable);
    }

    /**
     * Provides a handler to deal with error mapping output.
     *
     * @param <T> the generic type of the response object
     */
    @FunctionalInterface
    public interface HttpErrorHandler<T> {
        Single<T> handle(final int status, final String message);
    }
}
