/*
 * Wraps a signature string as a value whose equality, hash and text form all come from that
 * string.
 */
package com.cyletec;

public final class MemberSignature {
  public final String signature;

  public MemberSignature(String signature) {
    this.signature = signature;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MemberSignature)) {
      return false;
    }
    MemberSignature a = (MemberSignature) obj;
    // Compares string content. A null signature raises a NullPointerException here and in
    // hashCode.
    return this.signature.equals(a.signature);
  }

  @Override
  public final int hashCode() {
    return this.signature.hashCode();
  }

  @Override
  public final String toString() {
    return TextUtils2.appendStringChar(new StringBuilder("MemberSignature(signature="), signature, ')');
  }
}
