/*
 * A single shared instance holds two untyped, mutable lists: listeners and callbacks.
 */
package com.cyletec;

import java.util.ArrayList;

public final class PendingQueues {
    public static final PendingQueues INSTANCE = new PendingQueues();
    public final ArrayList listeners = new ArrayList();
    public final ArrayList callbacks = new ArrayList();
}
