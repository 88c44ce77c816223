/*
 * A VisibilityModifier whose one shared instance is named "inherited" and passes false to its
 * base.
 */
package com.cyletec;

public final class InheritancePolicy extends VisibilityModifier {
    public static final InheritancePolicy INHERITED = new InheritancePolicy("inherited", false);

    public InheritancePolicy(String str, boolean z) {
        super(str, z);
    }
}
