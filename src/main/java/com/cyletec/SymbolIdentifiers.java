/*
 * Gives each instance a unique layer id and source id by combining fixed prefixes with the next
 * value of a process-wide counter, starting at 1.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicLong;

public final class SymbolIdentifiers {
    public static final AtomicLong idCounter = new AtomicLong(0);
    public final String symbolLayerId;
    public final String symbolSourceId;

    public SymbolIdentifiers() {
        long id = idCounter.incrementAndGet();
        symbolLayerId = StringUtil.concat(id, "mapbox-android-symbol-layer-");
        symbolSourceId = StringUtil.concat(id, "mapbox-android-symbol-source-");
    }
}
