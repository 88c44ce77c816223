/*
 * Holds one shared al5 built from vua.STRING, vua.MESSAGE and MapValueMessage's default instance.
 */
package com.cyletec;

public abstract class ProtoRegistry {
    public static final al5 messageSchema = new al5(vua.STRING, vua.MESSAGE, MapValueMessage.getDefaultInstance());
}
