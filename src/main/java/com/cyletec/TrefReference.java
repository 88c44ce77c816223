/*
 * Text content node tagged "tref" that holds a reference string and a settable target returned by
 * getTarget.
 */
package com.cyletec;

public final class TrefReference extends TextContent implements HasParent {
    public String reference;
    public TSpanParent target;

    @Override
    public final TSpanParent getTarget() {
        return target;
    }

    @Override
    public final String getTagName() {
        return "tref";
    }
}
