/*
 * A visibility named "protected" with the visible flag set, shared through the PROTECTED instance.
 */
package com.cyletec;

public final class ProtectedVisibility extends VisibilityModifier {
    public static final ProtectedVisibility PROTECTED = new ProtectedVisibility("protected", true);

    public ProtectedVisibility(String name, boolean visible) {
        super(name, visible);
    }

}
