/*
 * A "mask" rule set whose clip, invert and brush fields are nullable and stay null until assigned.
 */
package com.cyletec;

public final class MaskLayer extends AbstractRuleSet implements ElementMarker {

    public Boolean clipToBounds;
    public LayerValue fillBrush;
    public Boolean invertMask;
    public LayerValue strokeBrush;

    @Override
    public final String getTypeName() {
        return "mask";
    }
}
