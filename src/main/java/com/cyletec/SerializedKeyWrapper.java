/*
 * A message builder that only forwards the given proto message to MessageBuilder2.
 */
package com.cyletec;

public final class SerializedKeyWrapper extends MessageBuilder2 {
    public SerializedKeyWrapper(ProtoMessageBase2 protoMessageBase) {
        super(protoMessageBase);
    }
}
