/*
 * Singleton encoder that writes a UserId's identifier under the field name "identifier".
 */
package com.cyletec;

import java.io.IOException;

public final class IdentifierEncoder implements DataSourceProvider {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldName IDENTIFIER_KEY = FieldName.of("identifier");

    /**
     * Casts obj through AbstractMarker6 to UserId and obj2 to FieldWriter; other types throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((FieldWriter) obj2).writeObject(IDENTIFIER_KEY, ((UserId) ((AbstractMarker6) obj)).identifier);
    }
}
