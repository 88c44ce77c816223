/*
 * DataInput adapter that reads multi-byte numbers least significant byte first from a wrapped
 * stream. Each such read fills a shared scratch buffer with readFully and assembles the value with
 * shifts and masks. float and double reuse the int and long paths. Single-byte reads, readLine,
 * readUTF and skipBytes pass straight to DataInputStream.
 */
package com.cyletec;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LittleEndianDataInput implements DataInput {
    /**
     * Scratch space reused by every multi-byte read, so concurrent reads on one instance would
     * overwrite each other's bytes.
     */
    public final byte[] buffer;
    public final DataInputStream input;

    public LittleEndianDataInput(InputStream input) {
        this.input = new DataInputStream(input);
        this.buffer = new byte[8];
    }

    @Override // java.io.DataInput
    public final boolean readBoolean() throws IOException {
        return this.input.readBoolean();
    }

    @Override // java.io.DataInput
    public final byte readByte() throws IOException {
        return this.input.readByte();
    }

    @Override // java.io.DataInput
    public final char readChar() throws IOException {
        // readFully throws EOFException if the stream ends before both bytes arrive, so a partial
        // value is never returned.
        this.input.readFully(this.buffer, 0, 2);
        byte[] bArr = this.buffer;
        // Bytes 0x34 then 0x12 give char 0x1234.
        return (char) (((bArr[1] & 255) << 8) | (bArr[0] & 255));
    }

    @Override // java.io.DataInput
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override // java.io.DataInput
    public final float readFloat() throws IOException {
        // Reusing readInt keeps the float's bit pattern in little-endian order too.
        return Float.intBitsToFloat(readInt());
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer) throws IOException {
        this.input.readFully(buffer, 0, buffer.length);
    }

    @Override // java.io.DataInput
    public final int readInt() throws IOException {
        this.input.readFully(this.buffer, 0, 4);
        byte[] bArr = this.buffer;
        // The top byte is left unmasked because shifting it by 24 discards its sign-extension
        // bits; bytes 01 00 00 80 give 0x80000001, a negative int.
        return (bArr[3] << 24) | ((bArr[2] & 255) << 16) | ((bArr[1] & 255) << 8) | (bArr[0] & 255);
    }

    @Override
    public final String readLine() throws IOException {
        return this.input.readLine();
    }

    @Override // java.io.DataInput
    public final long readLong() throws IOException {
        this.input.readFully(this.buffer, 0, 8);
        byte[] bArr = this.buffer;
        // Same layout widened to long: bytes 01 00 00 00 00 00 00 80 give 0x8000000000000001.
        return ((long) bArr[7] << 56) | ((long) (bArr[6] & 255) << 48) | ((long) (bArr[5] & 255) << 40)
                | ((long) (bArr[4] & 255) << 32) | ((long) (bArr[3] & 255) << 24) | ((long) (bArr[2] & 255) << 16)
                | ((long) (bArr[1] & 255) << 8) | (bArr[0] & 255);
    }

    @Override
    public final short readShort() throws IOException {
        this.input.readFully(this.buffer, 0, 2);
        byte[] bArr = this.buffer;
        // Bytes FF 7F give 0x7FFF, and bytes 00 80 give the short -32768.
        return (short) (((bArr[1] & 255) << 8) | (bArr[0] & 255));
    }

    @Override
    public final String readUTF() throws IOException {
        // Delegated unchanged, so the two-byte length prefix of readUTF stays big-endian, as
        // DataInputStream defines it.
        return this.input.readUTF();
    }

    @Override // java.io.DataInput
    public final int readUnsignedByte() throws IOException {
        return this.input.readUnsignedByte();
    }

    @Override // java.io.DataInput
    public final int readUnsignedShort() throws IOException {
        this.input.readFully(this.buffer, 0, 2);
        byte[] bArr = this.buffer;
        // Masked and not cast, so the result stays within 0..65535; bytes 00 80 give 32768.
        return ((bArr[1] & 255) << 8) | (bArr[0] & 255);
    }

    @Override
    public final int skipBytes(int n) throws IOException {
        return this.input.skipBytes(n);
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.input.readFully(buffer, offset, length);
    }
}
