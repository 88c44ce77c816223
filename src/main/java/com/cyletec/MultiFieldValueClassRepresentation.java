/*
 * Holds named underlying properties for a multi-field value class and rejects lists in which two
 * entries share a name.
 */
package com.cyletec;

import java.util.ArrayList;

public final class MultiFieldValueClassRepresentation extends OpaqueBase {
  public final ArrayList underlyingPropertyNamesToTypes;

  public MultiFieldValueClassRepresentation(ArrayList underlyingPropertyNamesToTypes) {
    super();
    this.underlyingPropertyNamesToTypes = underlyingPropertyNamesToTypes;
    // A map built from the list comes out smaller than the list when keys collide, which is the
    // duplicate-name case rejected here.
    if (MapUtils.toMap(underlyingPropertyNamesToTypes).size() != underlyingPropertyNamesToTypes.size()) {
      Errors.illegalArgument("Some properties have the same names");
      throw null;
    }
  }

  @Override
  public String toString() {
    return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + underlyingPropertyNamesToTypes + ")";
  }
}
