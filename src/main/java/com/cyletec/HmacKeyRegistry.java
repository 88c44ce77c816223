/*
 * Builds shared key-handling constants once at class load: manager entries for AES-CMAC and HMAC
 * keys, a wrapper bound to the HMAC key type URL, a sentinel, a parser and version 2.
 */
package com.cyletec;

public abstract class HmacKeyRegistry {

    public static final KeyManagerEntry AES_CMAC_ENTRY;

    public static final KeyManagerEntry HMAC_KEY_ENTRY;

    public static final KeyPrimitiveWrapper KEY_WRAPPER;

    public static final Sentinel SENTINEL;

    public static final KeyParser PARSER;

    public static final int VERSION;

    static {
        AES_CMAC_ENTRY = new KeyManagerEntry(Primitive.class, AesCmac.class, CryptoPrimitiveHandler.TWO);
        HMAC_KEY_ENTRY = new KeyManagerEntry(Primitive.class, HmacKey.class, HmacKeyFormatter.INSTANCE);
        KeyType keyType = KeyType.SYMMETRIC;
        RegistryInit.init();
        // The wrapper marks HMAC keys as SYMMETRIC through keyType, which is set above.
        KEY_WRAPPER = new KeyPrimitiveWrapper("type.googleapis.com/google.crypto.tink.HmacKey", HmacKey.class, keyType);
        SENTINEL = Sentinel.EPSILON;
        PARSER = KeyParser.DEFAULT_PARSER;
        VERSION = 2;
    }
}
