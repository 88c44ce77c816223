/*
 * Serializable value describing a function reference by receiver, owner class, name, signature and
 * arity, with equality and a hash built from the same fields; toString is left to Describer.
 */
package com.cyletec;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public class FunctionRef implements ArityFunction, Serializable {
    /**
     * isTopLevel is always false from this constructor; with the shift, a flags argument of 5 is
     * stored as 2.
     */
    public FunctionRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.isTopLevel = false;
      this.arity = arity;
      // The lowest flag bit is not kept.
      this.flags = flags >> 1;
    }

    @Override
    public final String toString() {
      return Describer.INSTANCE.describe(this);
    }

    @Override
    public final int hashCode() {
      // A null receiver contributes 0; the other fields are folded in with multiplier 31, and 1231
      // or 1237 stand for isTopLevel as in Boolean.hashCode.
      int result = (receiver != null ? receiver.hashCode() : 0) * 31;
      return ((Utils.hashString(Utils.hashString((owner.hashCode() + result) * 31, 31, name), 31, signature) + (isTopLevel ? 1231 : 1237)) * 31 + arity) * 31 + flags;
    }

    @Override
    public final boolean equals(Object other) {
      if (this ==other) {
        return true;
      }
      if (other instanceof FunctionRef) {
        FunctionRef that = (FunctionRef)other;
        // receiver is compared null-safely, but owner, name and signature are dereferenced, so
        // they must be non-null.
        return isTopLevel==that.isTopLevel&&arity==that.arity&&flags==that.flags&&Intrinsics.areEqual(receiver, that.receiver)&&owner.equals(that.owner)&&name.equals(that.name)&&signature.equals(that.signature);
      }
      return false;
    }

    @Override
    public final int getArity() {
      return arity;
    }
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public final int arity;
    public final int flags;
}
