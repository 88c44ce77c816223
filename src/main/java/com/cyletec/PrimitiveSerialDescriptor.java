/*
 * Serial descriptor for a primitive type, identified by a serial name and a primitive kind. It has
 * no elements: getElementCount returns 0, and every element query throws an IllegalStateException
 * that names the descriptor. Equality and the hash code use both name and kind.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveSerialDescriptor implements TypeDescriptor3 {
  public final String serialName;
  public final PrimitiveKind kind;

  public PrimitiveSerialDescriptor(String str, PrimitiveKind primitiveKind) {
    // A null kind fails at once with a NullPointerException; the name is not checked here.
    primitiveKind.getClass();
    this.serialName = str;
    this.kind = primitiveKind;
  }

  @Override
  public final String getName() {
    return this.serialName;
  }

  public final void throwNoElements() {
    throw new IllegalStateException(
        StringUtils.appendAndBuild(
            new StringBuilder("Primitive descriptor "),
            this.serialName,
            " does not have elements"));
  }

  @Override
  public final int getElementIndex(String str) {
    // A null name throws a NullPointerException before the no-elements error.
    str.getClass();
    throwNoElements();
    // Never reached, because throwNoElements always throws; it lets the method end without a
    // return value.
    throw null;
  }

  @Override
  public final int getElementCount() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof PrimitiveSerialDescriptor) {
      PrimitiveSerialDescriptor primitiveSerialDescriptor = (PrimitiveSerialDescriptor) obj;
      String str = primitiveSerialDescriptor.serialName;
      if (this.serialName.equals(str)
          && Intrinsics.areEqual(this.kind, primitiveSerialDescriptor.kind)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final String getElementName(int i) {
    throwNoElements();
    throw null;
  }

  @Override
  public final List getElementAnnotations(int i) {
    throwNoElements();
    throw null;
  }

  @Override
  public final TypeKind getKind() {
    return this.kind;
  }

  public final int hashCode() {
    // Example: a kind hash of 2 and a name hash of 5 give 2 × 31 + 5 = 67.
    return this.kind.hashCode() * 31 + this.serialName.hashCode();
  }

  @Override
  public final TypeDescriptor3 getElementDescriptor(int i) {
    throwNoElements();
    throw null;
  }

  @Override
  public final boolean isElementOptional(int i) {
    throwNoElements();
    throw null;
  }

  public final String toString() {
    return TextUtils2.appendAndClose(
        new StringBuilder("PrimitiveDescriptor("), this.serialName, ')');
  }
}
