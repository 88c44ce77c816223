/*
 * Holds either a read-only copy of Bluetooth LE scan results with an offset, or an empty result
 * list with a kind code. Neither constructor sets offset and kind both to nonzero values.
 */
package com.cyletec;

import android.bluetooth.le.ScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ScanResults {
    private final int offset;
    private final int kind;
    private final List<ScanResult> results;

    public ScanResults(List<ScanResult> results) {
        this(results, 0);
    }

    public ScanResults(int kind) {
        this.offset = 0;
        this.kind = kind;
        this.results = Collections.emptyList();
    }

    public ScanResults(List<ScanResult> results, int offset) {
        this.offset = offset;
        this.kind = 0;
        // Fills a new list, sized to the input, by calling Utils.addNext once per element, then
        // wraps it as read-only.
        ArrayList list = new ArrayList<>(results.size());
        Iterator<ScanResult> it = results.iterator();
        while (it.hasNext()) {
            Utils.addNext(it, list);
        }
        this.results = Collections.unmodifiableList(list);
    }

    public int getOffset() {
        return offset;
    }

    public int getKind() {
        return kind;
    }

    public List<ScanResult> getResults() {
        return results;
    }

    /**
     * An offset or kind of 0 counts as absent, so it cannot be told apart from an unset value.
     */
    public boolean hasOffset() {
        return offset != 0;
    }

    public boolean hasKind() {
        return kind != 0;
    }
}
