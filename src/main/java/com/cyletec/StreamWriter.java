/*
 * Builder over a ProtoMessageBase whose two writers call copyOnWrite before storing an int or a
 * long on the held MessageWriter instance.
 */
package com.cyletec;

public final class StreamWriter extends MessageBuilder2 {
  public final void writeInt(int i) {
    copyOnWrite();
    ((MessageWriter) this.instance).setIntValue(
            i);
  }

  public final void writeLong(long j) {
    copyOnWrite();
    ((MessageWriter) this.instance).setLongValue(
            j);
  }

  public StreamWriter(ProtoMessageBase message) {
    super(message);
  }
}
