/*
 * Value holder for a ProtoMessage whose clone delegates to the base class's duplicate.
 */
package com.cyletec;

public final class CloneableWrapper2 extends AbstractValueHolder implements CloneableValue {

  public CloneableWrapper2(ProtoMessage message) {
    super(message);
  }

  @Override
  public final ProtoMessage getKeyParams() {
    return value;
  }

  @Override
  public final Object clone() {
    return duplicate();
  }
}
