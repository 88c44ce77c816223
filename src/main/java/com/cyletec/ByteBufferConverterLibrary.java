package com.cyletec;

import java.nio.ByteBuffer;

/*
 * Type 0 of ByteBufferConverter.wrapData moved out of it as it stands (the ByteBuffer wrapper,
 * ServiceHolder kind 5). No file of the set or the build builds ByteBufferConverter with type 0
 * (TicketActionHandler builds type 1 only), so this file stays out of the build, and ServiceHolder
 * with it.
 */
final class ByteBufferConverterLibrary {
    public final int type;

    ByteBufferConverterLibrary(int type) {
        this.type = type;
    }

    public final StreamSource wrapData(Object obj) {
        switch (this.type) {
            case 0:
                return new ServiceHolder((ByteBuffer) obj, 5);
            default:
                return new DefaultWrapper(obj);
        }
    }
}
