package com.cyletec;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry {

  /**
   * Both values of i give the same two empty maps.
   */
  public PrimitiveRegistry(int i) {
    switch (i) {
      case 1:
        this.constructors = new HashMap();
        this.wrappers = new HashMap();
        return;
      default:
        this.constructors = new HashMap();
        this.wrappers = new HashMap();
        return;
    }
  }

  public final void registerPrimitiveWrapper(Level2 level2) throws GeneralSecurityException {
    Class cls;
    int i = level2.level;
    // Levels 0 to 3 pick a fixed class; any other level, including negative ones, registers under
    // TypeE.
    switch (i) {
      case 0:
        cls = SymmetricCipher.class;
        break;
      case 1:
        cls = Marker52.class;
        break;
      case 2:
        cls = TypeC.class;
        break;
      case 3:
        cls = TypeD.class;
        break;
      default:
        cls = TypeE.class;
        break;
    }
    HashMap hashMap = this.wrappers;
    if (!hashMap.containsKey(cls)) {
      hashMap.put(cls, level2);
      return;
    }
    Level2 level22 = (Level2) hashMap.get(cls);
    // Equality is checked in both directions, so an asymmetric equals on either object still leads
    // to the exception.
    if (level22.equals(level2) && level2.equals(level22)) {
      return;
    }
    throw new GeneralSecurityException(
        TextUtils2.concatClass(
            cls,
            "Attempt to register non-equal PrimitiveWrapper object or input class object for"
                + " already existing object of type"));
  }

  /**
   * Copies the maps, so registering here leaves the source object's maps unchanged.
   */
  public PrimitiveRegistry(PrimitiveRegistry3 primitiveRegistry3) {
    this.constructors = new HashMap(primitiveRegistry3.primitiveConstructorMap);
    this.wrappers = new HashMap(primitiveRegistry3.primitiveWrapperMap);
  }

  public PrimitiveRegistry(PrimitiveRegistry2 primitiveRegistry2) {
    this.constructors = new HashMap(primitiveRegistry2.primitiveConstructors);
    this.wrappers = new HashMap(primitiveRegistry2.keyManagers);
  }

  public final void registerPrimitiveConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException {
    // A null constructor is reported, and the method returns without registering anything.
    if (constructor == null) {
      ErrorReporter2.reportError("primitive constructor must be non-null");
      return;
    }
    PrimitiveConstructorIndex index = new PrimitiveConstructorIndex(constructor.keyClass, constructor.primitiveClass);
    HashMap hashMap = this.constructors;
    if (hashMap.containsKey(index)) {
      PrimitiveConstructor existing = (PrimitiveConstructor) hashMap.get(index);
      // Re-registration passes only for the very same instance; an equal but distinct object
      // throws.
      if (!existing.equals(constructor) || constructor != existing) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal PrimitiveConstructor object for already existing object"
                + " of type: "
                + index.toString());
      }
    } else {
      hashMap.put(index, constructor);
    }
  }

  public final HashMap constructors;
  public final HashMap wrappers;
}
