/*
 * Adds nothing to MessageBuilder2 and only passes the ProtoMessageBase to its constructor.
 */
package com.cyletec;

public final class ActivityTrackerHelper extends MessageBuilder2 {
    public ActivityTrackerHelper(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
