package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds two static AtomicReference slots shared across the process, each starting empty.
 */
public abstract class ReferenceHolder2 {

    public static final AtomicReference firstRef = new AtomicReference();
    public static final AtomicReference secondRef = new AtomicReference();

    static {
        new AtomicBoolean();
    }
}
