/*
 * Fills, once at class load, an array indexed by MarkupNodeType ordinal that gives the seven
 * listed constants case numbers 1 to 7, for example Url maps to 4, while any constant not listed
 * keeps 0.
 */
package com.cyletec;

// Maps MarkupNodeType constants to the case numbers used by switch statements.
public abstract class MarkupNodeTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$MarkupNodeType;

    static {
        // Sized from values() so every ordinal is in range; each entry has its own try, so a
        // constant absent at run time is skipped and the rest still fill.
        int[] mapping = new int[MarkupNodeType.values().length];
        try {
            mapping[MarkupNodeType.Paragraph.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkupNodeType.Span.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkupNodeType.VerbatimTts.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkupNodeType.Url.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkupNodeType.Link.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkupNodeType.Clickable.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkupNodeType.String.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$MarkupNodeType = mapping;
    }
}
