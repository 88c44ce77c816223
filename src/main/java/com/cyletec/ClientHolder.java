/*
 * Builds one SharedClient from ClientOptions(7) when the class is initialized and shares it
 * through SHARED_CLIENT.
 */
package com.cyletec;

public abstract class ClientHolder {
    public static final SharedClient SHARED_CLIENT;

    static {
        ClientOptions options = new ClientOptions(7);
        SHARED_CLIENT = new SharedClient(options);
    }
}
