/*
 * Holds static constants for one symmetric AEAD key type: a type binding, key type info, key
 * format and parameter factories, and a requirement flag.
 */
package com.cyletec;

public abstract class KeyTemplates3 {
  public static final TypeBinding AES_CTR_HMAC_TEMPLATE = new TypeBinding(ResultHolder.class, SymmetricCipher.class, new ta(0));
  public static final KeyTypeInfo KEY_INFO;

  static {
    KeyKind keyKind = KeyKind.SYMMETRIC;
    // Called for its side effects; the result is not used.
    KeyType.safeToBytes();
    // Ties the key type URL to SymmetricCipher with the SYMMETRIC kind.
    KEY_INFO = new KeyTypeInfo("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", SymmetricCipher.class, keyKind);
  }

  public static final KeyFormatFactory KEY_FORMAT = new KeyFormatFactory();
  public static final ParameterFactory PARAMETERS = new ParameterFactory(1);
  public static final BoringCryptoRequirement BORINGCRYPTO_REQUIREMENT =
      BoringCryptoRequirement.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
