package com.cyletec;

/**
 * A {@link LiteralByteSequence} that views {@code length} bytes of its byte array,
 * starting at {@code offset}.
 */
public final class OffsetByteSequence extends LiteralByteSequence {
	public final int offset;
	public final int length;

	public OffsetByteSequence(byte[] bytes, int offset, int length) {
		super(bytes);

		// Rejects ranges extending past the array before any field is set.
		LiteralByteSequence.checkRange(offset, offset + length, bytes.length);

		this.offset = offset;
		this.length = length;
	}

	@Override
	public byte byteAt(int index) {
		// Test < 0 using bitwise-OR so that both bounds are checked at once.
		if ((index | (length - (index + 1))) < 0) {
			// For length 5, index 5 gives 5 | -1, which is negative. Index 4 gives 4 | 0, which
			// passes.
			if (index < 0) {
				throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
			} else {
				throw new ArrayIndexOutOfBoundsException(
								"Index > length: " + index + ", " + length);
			}
		}
		return bytes[offset + index];
	}

	@Override
	public byte internalByteAt(int index) {
		// No bounds check; callers must keep index within 0 to length minus 1.
		return bytes[offset + index];
	}

	@Override
	public void copyTo(int index, byte[] target) {
		// Copies the first index bytes of this view into the start of target.
		System.arraycopy(bytes, offset, target, 0, index);
	}

	@Override
	public int size() {
		return length;
	}

	@Override
	public int getOffset() {
		return offset;
	}
}
