/*
 * Static registration data for one key type. A PrimitiveBuilder pairs CtrHmacKey with Decrypter,
 * and a KeyPrimitiveWrapper ties the type URL to Decrypter and symmetric key material.
 */
package com.cyletec;

@SuppressWarnings("unused")
public abstract class AesCtrHmacAeadTypes {
    public static final PrimitiveBuilder aesCtrHmacKeyManager =
            new PrimitiveBuilder(CtrHmacKey.class, Decrypter.class, ValueHolder5.CONSTRUCTOR);
    public static final KeyPrimitiveWrapper keyTypeInfo;

    static {
        KeyMaterialKind symmetric = KeyMaterialKind.SYMMETRIC;
        // ensureLoaded runs before keyTypeInfo is built. Static fields initialise in text order,
        // so the later fields are set after this block.
        KeyRegistry.ensureLoaded();
        keyTypeInfo =
                new KeyPrimitiveWrapper(
                        "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                        Decrypter.class, symmetric);
    }

    public static final Sentinel keyFormatFactory =
            Sentinel.ALPHA;
    public static final KeyTemplateSet keyTemplateFactory =
            KeyTemplateSet.DEFAULT;

    public static final int keyVersion = 2;

}
