/*
 * Single-method contract through which an implementer reports whether it is ready.
 */
package com.cyletec;

public interface Readiness {
    boolean isReady();
}
