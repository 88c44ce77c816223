package com.cyletec;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements DataWrapperFactory {
    public final int type;

    public ByteBufferConverter(int type) {
        this.type = type;
    }

    @Override
    public final Class getDataClass() {
        // Only type 0 reports a data class. Other types throw here, yet wrapData still wraps their
        // data through DefaultWrapper.
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            default:
                throw new UnsupportedOperationException("Not implemented");
        }
    }

    @Override
    public final StreamSource wrapData(Object obj) {
        switch (this.type) {
            case 0:
                return new ServiceHolder((ByteBuffer) obj, 5);
            default:
                return new DefaultWrapper(obj);
        }
    }
}
