/*
 * Holds a single Client, created when the holder is constructed.
 */
package com.cyletec;

public final class ClientHolder2 {

    public final Client client = new Client();
}
