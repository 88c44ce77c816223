/*
 * Turns raw key bytes into a primitive of the configured class. The bytes are wrapped as a
 * serialized key with this type URL and key material type, and parsed through
 * KeySerializationRegistry. The parsed key then goes to whichever PrimitiveRegistry3 is current at
 * call time.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public class KeyPrimitiveWrapper {
    public final String typeUrl;
    public final Class primitiveClass;
    public final KeyMaterialType keyData;

    public KeyPrimitiveWrapper(String typeUrl, Class primitiveClass, KeyMaterialType keyData) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.keyData = keyData;
    }

    public final Object getPrimitive(ByteSequence data) throws GeneralSecurityException {
        OutputPrefix format = OutputPrefix.RAW;
        SerializedKey key = SerializedKey.create(typeUrl, data, keyData, format, null);
        PlaceUtils place = KeySerializationRegistry.INSTANCE.parseKey(key);
        // The registry is read on every call, so a replaced registry takes effect on the next
        // call.
        return ((PrimitiveRegistry3) PrimitiveRegistryHolder.INSTANCE.current.get()).createPrimitive(place, primitiveClass);
    }
}
