/*
 * A shape node that reports the element name "line" and carries four length values.
 */
package com.cyletec;

public final class LineRouteDetails extends StylableShape {
    public LengthValue firstSegment;
    public LengthValue secondSegment;
    public LengthValue thirdSegment;
    public LengthValue fourthSegment;

    @Override
    public final String getNodeName() {
        return "line";
    }
}
