/*
 * Builds two descriptors once, at class load, for one symmetric key type: a key manager spec and a
 * key type info entry, both tied to Decrypter.
 */
package com.cyletec;

public abstract class ChaCha20Poly1305Keys {
    public static final KeyManagerSpec KEY_MANAGER;
    public static final KeyPrimitiveWrapper KEY_TYPE_INFO;

    static {
        TabTransitionBase tabTransitionBase = TabTransitionBase.DEFAULT;
        KEY_MANAGER = new KeyManagerSpec(ChaChaKeyFormat.class, Decrypter.class, tabTransitionBase);
        KeyMaterialKind keyMaterialKind = KeyMaterialKind.SYMMETRIC;
        // Runs before KEY_TYPE_INFO is built.
        CryptoConfig.ensureInitialized();
        KEY_TYPE_INFO = new KeyPrimitiveWrapper("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", Decrypter.class, keyMaterialKind);
    }
}
