/*
 * Visibility modifier named private_to_this and not exported, shared as PRIVATE_TO_THIS, that
 * displays as private followed by a private-to-this marker comment.
 */
package com.cyletec;

public final class PrivateToThisModifier extends VisibilityModifier {
    public static final PrivateToThisModifier PRIVATE_TO_THIS = new PrivateToThisModifier("private_to_this", false);

    public PrivateToThisModifier(String name, boolean isExported) {
        super(name, isExported);
    }

    @Override
    public final String toDisplayString() {
        return "private/*private to this*/";
    }
}
