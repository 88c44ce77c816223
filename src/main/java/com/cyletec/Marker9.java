package com.cyletec;

/**
 * Stand-in written from its callers (SuspendCoroutineBridge's supertype list, ExtrasMap.get's key
 * type): an empty marker interface; it declares no members.
 */
public interface Marker9 {
}
