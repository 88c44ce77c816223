package com.cyletec;

/**
 * Two colour ints kept together, written from its callers (ColorPalette's palette entries,
 * AppUtils2.renderContent).
 */
public final class ColorPair {
    public final int first;
    public final int second;

    public ColorPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
