/*
 * Element group whose tag name is "use", with four Dimension fields and a name.
 */
package com.cyletec;

public final class UseAction extends ElementGroup {
    public Dimension primary;
    public Dimension secondary;
    public Dimension tertiary;
    public Dimension quaternary;
    public String useName;

    @Override
    public final String tagName() { return "use"; }
}
