/*
 * Maps a value with one of three static TransformHost functions, chosen by the kind given at
 * construction. kind 0 casts the input to HostRecord, kind 1 casts it to HostEntry, and any other
 * kind uses the last branch, which also casts to HostEntry. An input of the wrong type fails with
 * a ClassCastException.
 */
package com.cyletec;

public final class SwitchingMapper implements ValueTransform {
    public final int kind;
    public final TransformHost owner;

    public SwitchingMapper(TransformHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // com.cyletec.ValueTransform
    public final Object apply(Object obj) {
        int i = this.kind;
        TransformHost transformHost = this.owner;
        switch (i) {
            case 0:
                return TransformHost.h(transformHost, (HostRecord) obj);
            case 1:
                return TransformHost.e(transformHost, (HostEntry) obj);
            default:
                return TransformHost.m(transformHost, (HostEntry) obj);
        }
    }
}
