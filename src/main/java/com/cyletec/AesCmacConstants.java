/*
 * Builds static bindings from the CMAC key proto to two MAC primitive classes, and a key-type
 * descriptor for symmetric key material under its type URL.
 */
package com.cyletec;

public abstract class AesCmacConstants {
  public static final KeyFactory emptyFactory = new KeyFactory(0);
  public static final TypeBinding cmacPrimitiveWrapper;
  public static final TypeBinding cmacRawWrapper;
  public static final KeyTypeInfo cmacKeyTypeInfo;

  static {
    // The two bindings differ only in the target primitive and the number given to BindingFactory.
    cmacPrimitiveWrapper = new TypeBinding(CmacKeyProto.class, ChunkedMacPrimitive.class, new BindingFactory(24));
    cmacRawWrapper = new TypeBinding(CmacKeyProto.class, MacPrimitive.class, new BindingFactory(25));
    KeyMaterialType materialType = KeyMaterialType.SYMMETRIC;
    KeyTemplateProto.getDefaultInstance();
    cmacKeyTypeInfo = new KeyTypeInfo("type.googleapis.com/google.crypto.tink.AesCmacKey", MacPrimitive.class, materialType);
  }
}
