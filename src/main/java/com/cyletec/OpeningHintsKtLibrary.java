package com.cyletec;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * The members of OpeningHintsKt that belong to other roles (a future-listener helper, an
 * AutoCloseable close helper, a JSON line joiner, an error-code mapping), moved here as they stood:
 * nothing in the tree calls them and the classes they name stand nowhere. Kept out of the build.
 */
public abstract class OpeningHintsKtLibrary {
    /**
     * Does nothing while FeatureFlags.listenersEnabled is false. Otherwise the wrapped callback is
     * attached to the converted future, to run on the executor named DIRECT.
     */
    public static void addListenerIfEnabled(CallbackFuture callbackFuture, ResultCallback resultCallback) {
        if (!((Boolean) FeatureFlags.listenersEnabled.getValue()).booleanValue()) {
            return;
        }
        CallbackFuture future = FutureConverter.toFuture(callbackFuture);
        ResultAdapter resultAdapter = new ResultAdapter(resultCallback, 2);
        future.addListener(new PendingOpenRunnable(0, future, resultAdapter), ExecutorHolder.DIRECT);
    }

    /**
     * Same flag check as addListenerIfEnabled. Here the callback is wrapped together with
     * requestInfo and flag before it is attached.
     */
    public static void addListenerWithFlag(CallbackFuture callbackFuture, RequestInfo requestInfo,
            ResultCallback resultCallback, boolean flag) {
        if (!((Boolean) FeatureFlags.listenersEnabled.getValue()).booleanValue()) {
            return;
        }
        CallbackFuture future = FutureConverter.toFuture(callbackFuture);
        ListenerWrapper listenerWrapper = new ListenerWrapper(requestInfo, resultCallback, flag);
        future.addListener(new PendingOpenRunnable(0, future, listenerWrapper), ExecutorHolder.DIRECT);
    }

    // Closes the resource; a failure while closing after an earlier error is added to that error as suppressed.
    public static final void closeResource(AutoCloseable autoCloseable, Throwable error) {
        try {
            if (autoCloseable == null) {
                return;
            }
            // With no earlier error, close failures propagate. With one, they are attached to it
            // as suppressed.
            if (error == null) {
                if (autoCloseable instanceof AutoCloseable) {
                    autoCloseable.close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) autoCloseable;
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean isTerminated = executorService.isTerminated();
                        if (!isTerminated) {
                            executorService.shutdown();
                            boolean interrupted = false;
                            while (!isTerminated) {
                                try {
                                    isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                                } catch (InterruptedException interruption) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (autoCloseable instanceof TypedArray) {
                    ((TypedArray) autoCloseable).recycle();
                } else if (autoCloseable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) autoCloseable).release();
                } else if (autoCloseable instanceof MediaDrm) {
                    ((MediaDrm) autoCloseable).release();
                } else {
                    jq6.r();
                }
            } else {
                try {
                    j29.t(autoCloseable);
                } catch (Throwable suppressed) {
                    kotlin.ExceptionsKt.addSuppressed(error, suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Whatever close throws, checked or not, is rethrown unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    public static final String joinLines(Collection collection) {
        collection.getClass();
        // Empty input gives " }" with no trailing comma. Non-empty output always ends with "},".
        if (collection.isEmpty()) {
            return " }";
        }
        return n99.g(CollectionsKt.joinToString(collection, ",\n", "\n", "\n", -1, "...", null)).concat("},");
    }

    public static int toErrorCode(ErrorType errorType) {
        int ordinalOf = ErrorCodeMapper.ordinalOf(errorType);
        // Ordinals 1 and 2 map to 7; every other ordinal maps to 23. For example, ordinal 3 gives
        // n = 2, which returns 23.
        int n = ordinalOf - 1;
        if (n != 0 && n != 1) {
            return 23;
        }
        return 7;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
