/*
 * Marks a stylable shape with the type tag "path" and holds its path data in pathValue.
 */
package com.cyletec;

public final class PathAttribute extends StylableShape {
    public CodedWriter pathValue;

    @Override
    public final String getTypeTag() {
        return "path";
    }
}
