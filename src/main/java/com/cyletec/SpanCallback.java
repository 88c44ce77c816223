package com.cyletec;

/**
 * Stand-in written from its implementer (DispatchHolder): applies a span to an emoji found in a text range.
 */
public interface SpanCallback {
    boolean applySpan(CharSequence text, int start, int end, EmojiInfo emoji);
}
