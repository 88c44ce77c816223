/*
 * Declares two no-argument operations, dispose and clearState, for implementers to provide.
 */
package com.cyletec;

public interface Lifecycle2 {

    void dispose();

    void clearState();
}
