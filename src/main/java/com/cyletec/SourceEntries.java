/*
 * Pairs a d85 source with an entries list that starts empty and is filled by callers.
 */
package com.cyletec;

import java.util.ArrayList;

public final class SourceEntries {
    public final ArrayList entries = new ArrayList();
    public final d85 source;

    public SourceEntries(d85 source) {
        this.source = source;
    }
}
