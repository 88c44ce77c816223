/*
 * Returns, as a float, the largest measurement among an AdHost's layout entries. Kind 0 compares
 * each placeable's measure(), and any other kind compares the extent of its bounds. An empty list
 * yields 0.
 */
package com.cyletec;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class MaxValueSupplier implements Function0 {
    public final int kind;
    public final AdHost owner;

    public MaxValueSupplier(AdHost adHost, int kind) {
        this.kind = kind;
        this.owner = adHost;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        float fallback = 0.0F;
        Object maxEntry = null;
        // Starts at 1 because entry 0 already seeds the maximum.
        int index = 1;
        AdHost adHost = this.owner;
        switch (kind) {
            case 0:
                {
                    ArrayList entries = (ArrayList) adHost.entries;
                    if (!entries.isEmpty()) {
                        maxEntry = entries.get(0);
                        float maxValue = ((LayoutEntry) maxEntry).placeable.measure();
                        int lastIndex = entries.size() - 1;
                        // A single entry skips the loop and wins on its own.
                        if (1 <= lastIndex) {
                            while (true) {
                                Object candidate = entries.get(index);
                                float value = ((LayoutEntry) candidate).placeable.measure();
                                // Float.compare keeps the earlier entry on ties and ranks NaN
                                // above every number, so a NaN entry wins; measures 3, 7, 7 keep
                                // the 7 at index 1.
                                if (Float.compare(maxValue, value) < 0) {
                                    maxEntry = candidate;
                                    maxValue = value;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    LayoutEntry entry = (LayoutEntry) maxEntry;
                    // The value returned comes from a second measure() call on the winning entry.
                    return entry != null ? entry.placeable.measure() : fallback;
                }
            default:
                {
                    ArrayList entries = (ArrayList) adHost.entries;
                    if (!entries.isEmpty()) {
                        maxEntry = entries.get(0);
                        // Same scan as kind 0, but over the bounds' extent.
                        float maxValue = ((LayoutEntry) maxEntry).placeable.bounds.extent();
                        int lastIndex = entries.size() - 1;
                        if (1 <= lastIndex) {
                            while (true) {
                                Object candidate = entries.get(index);
                                float value = ((LayoutEntry) candidate).placeable.bounds.extent();
                                if (Float.compare(maxValue, value) < 0) {
                                    maxEntry = candidate;
                                    maxValue = value;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    LayoutEntry entry = (LayoutEntry) maxEntry;
                    return entry != null ? entry.placeable.bounds.extent() : fallback;
                }
        }
    }
}
