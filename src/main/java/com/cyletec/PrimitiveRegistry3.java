/*
 * Looks up a constructor by the key's runtime class and the requested primitive class, then builds
 * the primitive from the key. Both maps are copied at construction, so later changes to the source
 * maps are not seen.
 */
package com.cyletec;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry3 {
  public final HashMap constructors;
  public final HashMap wrappers;

  public PrimitiveRegistry3(og7 primitiveRegistry) {
    this.constructors = new HashMap(primitiveRegistry.a);
    this.wrappers = new HashMap(primitiveRegistry.b);
  }

  public final Object createPrimitive(PlaceUtils key, Class primitiveName)
      throws GeneralSecurityException {
    // Uses the runtime class, so a key subclass needs its own registered entry.
    Class primitiveClass = key.getClass();
    PrimitiveKey primitiveKey = new PrimitiveKey(primitiveClass, primitiveName);
    if (!this.constructors.containsKey(primitiveKey)) {
      throw new GeneralSecurityException(
          "No PrimitiveConstructor for "
              + primitiveKey.toString()
              + " available, see https://developers.google.com/tink/faq/registration_errors");
    }
    s9f primitiveConstructor = (s9f) this.constructors.get(primitiveKey);
    return primitiveConstructor.c.create(key);
  }
}
