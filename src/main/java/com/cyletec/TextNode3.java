/*
 * Holds mutable text for a descriptor whose parent is always null; toString wraps the text in a
 * labelled quote.
 */
package com.cyletec;

public final class TextNode3 extends AbstractDescriptor implements HasParent {
    public String text;

    @Override
    public final TSpanParent getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return StringUtil.appendAndBuild(new StringBuilder("TextChild: '"), this.text, "'");
    }
}
