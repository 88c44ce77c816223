package com.cyletec;

import ch.sbb.spc.SwissPassMobileClient;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides a ready to use instance of type {@link SwissPassMobileClient}.
 */
public final class SwissPassClientProvider {

    /**
     * Returns the instance of class {@link SwissPassMobileClient}.
     *
     * @return SwissPassMobileClient or null if the client was not initialized before
     */
    public static SwissPassMobileClient getClient() {
        if (SwissPassMobileClient.client != null) {
            SwissPassMobileClient client = SwissPassMobileClient.client;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
            return client;
        }

        ErrorLogger.log("Must initialize SwissPassMobileClient before using getInstance()");
        return null;
    }

}
