/*
 * An action with no result that may fail with the checked RemoteCallException.
 */
package com.cyletec;

public interface ThrowingRunnable {
    void execute() throws RemoteCallException;
}
