/*
 * Pairs an integer type with a byte array payload, both stored as given.
 */
package com.cyletec;

public final class Chunk {
    public final int type;
    public final byte[] payload;

    public Chunk(int i, byte[] bArr) {
        this.type = i;
        this.payload = bArr;
    }
}
