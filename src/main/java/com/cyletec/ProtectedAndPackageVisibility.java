/*
 * Singleton visibility that displays as protected and has protected as its parent. compareAccess
 * gives 0 against itself, null against LOCAL, 1 against PRIVATE or PRIVATE_TO_THIS, and -1 against
 * any other modifier.
 */
package com.cyletec;

public final class ProtectedAndPackageVisibility extends VisibilityModifier {

    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility("protected_and_package", true);

    public ProtectedAndPackageVisibility(String name, boolean isPublic) {
        super(name, isPublic);
    }

    @Override
    public final Integer compareAccess(VisibilityModifier visibilityModifier) {
        // A null argument throws NullPointerException before any comparison.
        visibilityModifier.getClass();
        if (this == visibilityModifier) {
            return 0;
        }
        if (visibilityModifier == LocalVisibility.LOCAL) {
            return null;
        }
        if (visibilityModifier != PrivateVisibility.PRIVATE
                && visibilityModifier != PrivateToThisModifier.PRIVATE_TO_THIS) {
            return -1;
        }
        return 1;
    }

    @Override
    public final String getDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override
    public final VisibilityModifier getParentVisibility() {
        return ProtectedVisibility.PROTECTED;
    }
}
