/*
 * Holds constants for an AES-EAX key type, all built once when the class loads. They are a binding
 * from AesEaxKeyObject to SymmetricCipher, the key type info with its Tink type URL and symmetric
 * material kind, and a result converter.
 */
package com.cyletec;

public abstract class EncryptionKeys
  {
  public static final KeyTypeInfo AES_EAX_KEY_TYPE;
  public static final ResultConverter CIPHER_RESULT_CONVERTER;
  public static final TypeBinding SYMMETRIC_KEY_CONVERTER;

  static
  {
    Class<AesEaxKeyObject> keyClass = AesEaxKeyObject.class;
    Class<SymmetricCipher> cipherClass = SymmetricCipher.class;
    KeyConverter converter = new KeyConverter(10);
    SYMMETRIC_KEY_CONVERTER = new TypeBinding(keyClass, cipherClass, converter);
    KeyMaterialKind kind = KeyMaterialKind.SYMMETRIC;
    // The returned parser is discarded, and only the call itself runs here.
    KeyWithParams.parser();
    AES_EAX_KEY_TYPE = new KeyTypeInfo("type.googleapis.com/google.crypto.tink.AesEaxKey", SymmetricCipher.class, kind);
    CIPHER_RESULT_CONVERTER = new ResultConverter(3);
  }
}
