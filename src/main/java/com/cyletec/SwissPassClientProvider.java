package com.cyletec;

import android.content.Context;
import ch.sbb.spc.Settings;
import ch.sbb.spc.SwissPassLoginClient;
import ch.sbb.spc.SwissPassMobileClient;
import ch.sbb.spc.SwissPassMobileSettings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides a ready to use instance of type {@link SwissPassMobileClient}.
 */
public final class SwissPassClientProvider {

    private final Context context;

    public SwissPassClientProvider(Context context) {
        this.context = context;
    }

    /**
     * Creates the SwissPass login client with the given settings; it becomes the login client
     * instance.
     */
    public SwissPassLoginClient provideLoginClient(Settings settings) {
        return SwissPassLoginClient.create(context, settings);
    }

    /**
     * Creates the SwissPass mobile client for the login client's server environment (on the login
     * endpoint's host when that setting is given); it becomes the mobile client instance.
     */
    public SwissPassMobileClient provideMobileClient(SwissPassClient loginClient) {
        return SwissPassMobileClient.create(context, new SwissPassMobileSettings(loginClient.getEnvironment(), SwissPassManager.loginEndpoint(context)), loginClient);
    }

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
