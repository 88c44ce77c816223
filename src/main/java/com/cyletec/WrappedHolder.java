/*
 * Message builder subclass that only passes the given ProtoMessageBase to MessageBuilder2 and adds
 * no behaviour of its own.
 */
package com.cyletec;

public final class WrappedHolder extends MessageBuilder2 {

  public WrappedHolder(ProtoMessageBase proto) {
    super(proto);
  }
}
