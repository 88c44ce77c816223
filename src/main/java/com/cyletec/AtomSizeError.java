/*
 * Value object with two forms selected by kind. The three-argument constructor sets kind 0, and
 * toString then reports the type name, size and minimum header size. The no-argument constructor
 * sets kind 1, which falls back to Object's toString.
 */
package com.cyletec;

public final class AtomSizeError implements Fragmentable {
    public final int kind;
    public int type;
    public long size;
    public int minHeaderSize;

    public AtomSizeError() {
        this.kind = 1;
    }

    public AtomSizeError(int type, long size, int minHeaderSize) {
        this.kind = 0;
        this.type = type;
        this.size = size;
        this.minHeaderSize = minHeaderSize;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "AtomSizeTooSmall{type=" + MathUtil.typeName(this.type) + ", size=" + this.size + ", minHeaderSize=" + this.minHeaderSize + "}";
            default:
                return super.toString();
        }
    }
}
