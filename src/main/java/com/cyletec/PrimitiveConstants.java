/*
 * Holds static constants: a registration binding of GcmKey to Decrypter, a key wrapper for the
 * AesGcmKey type URL, and fixed sentinel, policy and version values.
 */
package com.cyletec;

public abstract class PrimitiveConstants {
    public static final KeyBinding REGISTRATION = new KeyBinding(GcmKey.class, Decrypter.class, EventType2.GCM);

    static {
        // Static initializers run in textual order, so this call runs after REGISTRATION is built
        // and before AES_GCM_KEY.
        GcmKeyMessage.init();
    }

    public static final KeyPrimitiveWrapper AES_GCM_KEY = new KeyPrimitiveWrapper("type.googleapis.com/google.crypto.tink.AesGcmKey", Decrypter.class, KeyMaterialKind.SYMMETRIC);
    public static final Sentinel SENTINEL = Sentinel.BETA;
    public static final AlgorithmPolicy DEFAULT = AlgorithmPolicy.DEFAULT;
    public static final int VERSION = 2;
}
