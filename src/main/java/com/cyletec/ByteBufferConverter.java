/*
 * Converter factory chosen by an integer type: getDataClass answers ByteBuffer only for type 0,
 * and wrapData wraps any object in a DefaultWrapper whatever the type.
 */
package com.cyletec;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements DataWrapperFactory {
    public final int type;

    public ByteBufferConverter(int type) {
        this.type = type;
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            default:
                // Any type other than 0 has no data class, so calling this on it always throws.
                throw new UnsupportedOperationException("Not implemented");
        }
    }

    @Override
    public final StreamSource wrapData(Object obj) {
        // Type 0's wrapper (ServiceHolder kind 5) stands in ByteBufferConverterLibrary: no file builds type 0.
        switch (this.type) {
            default:
                return new DefaultWrapper(obj);
        }
    }
}
