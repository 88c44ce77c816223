/*
 * Holds one shared instance, LOCAL, named "local" with the public flag false.
 */
package com.cyletec;

public final class LocalSource extends VisibilityModifier {
    public static final LocalSource LOCAL = new LocalSource("local", false);
    public LocalSource(String name, boolean isPublic) {
        super(name, isPublic);
    }
}
