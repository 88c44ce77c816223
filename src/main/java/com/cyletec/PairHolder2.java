/*
 * Immutable pair of an InputMode2 and a FlowHolder, held in first and second.
 */
package com.cyletec;

public final class PairHolder2 {
    public final InputMode2 first;

    public final FlowHolder second;

    public PairHolder2(InputMode2 inputMode, FlowHolder menu) {
        this.first = inputMode;
        this.second = menu;
    }
}
