/*
 * getDataClass reports InputStream, and createSource wraps the given stream with the EventPayload
 * from the constructor in a MultiRoleAdapter2.
 */
package com.cyletec;

import java.io.InputStream;

public final class InputStreamModelLoader implements DataSourceLoader {
    public final EventPayload arrayPool;

    public InputStreamModelLoader(EventPayload byteArrayPool) {
        this.arrayPool = byteArrayPool;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final StreamSource createSource(Object model) {
        InputStream stream = (InputStream) model;
        return new MultiRoleAdapter2(stream, this.arrayPool);
    }
}
