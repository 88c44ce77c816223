package com.cyletec;

/**
 * Stand-in written from its callers (SuspendCoroutineBridge's supertype list): an empty marker
 * interface; it declares no members.
 */
public interface Marker35Extra {
}
