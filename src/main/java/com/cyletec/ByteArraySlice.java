/*
 * A byte sequence that is a window onto a shared byte array, selected by offset and length. Reads,
 * copies, hashing, buffer and coded-input views shift positions by offset. Substrings become new
 * windows on the same array. Equality compares arrays directly when the other side is
 * array-backed, and otherwise delegates.
 */
package com.cyletec;

import java.nio.ByteBuffer;

public final class ByteArraySlice extends AbstractByteSequence {
	public final byte[] bytes;
	public final int offset;
	public final int length;

	public ByteArraySlice(byte[] bytes, int offset, int length) {
		// The window is passed to checkRange with an exclusive end and the array length before any
		// field is stored.
		int end = offset + length;
		ByteSequence.checkRange(offset, end, bytes.length);
		this.bytes = bytes;
		this.offset = offset;
		this.length = length;
	}

	@Override
	public byte byteAt(int index) {
		// The index is relative to the window, so position 2 of a slice with offset 5 reads
		// bytes[7].
		return bytes[offset + index];
	}

	@Override
	public int size() {
		return length;
	}

	@Override
	public ByteSequence substringView(int beginIndex, int endIndex) {
		// The checked range length. An empty range gives the shared EMPTY sequence instead of a
		// zero-length slice.
		int rangeLength = ByteSequence.checkRange(beginIndex, endIndex, length);
		if (rangeLength == 0) {
			return ByteSequence.EMPTY;
		} else {
			// The start is absolute in the array, so offset 4 and beginIndex 2 give start 6 on the
			// same array.
			int start = offset + beginIndex;
			return new ByteArraySlice(bytes, start, rangeLength);
		}
	}

	@Override
	public ByteSequence substring(int beginIndex, int endIndex) {
		// Behaves the same as substringView: the result is also a window over the same array.
		int rangeLength = ByteSequence.checkRange(beginIndex, endIndex, length);
		if (rangeLength == 0) {
			return ByteSequence.EMPTY;
		} else {
			int start = offset + beginIndex;
			return new ByteArraySlice(bytes, start, rangeLength);
		}
	}

	@Override
	public void copyTo(int sourceOffset, int destOffset, byte[] destination, int length) {
		System.arraycopy(bytes, offset + sourceOffset, destination, destOffset, length);
	}

	@Override
	public ByteBuffer asReadOnlyByteBuffer() {
		return ByteBuffer.wrap(bytes, offset, length).asReadOnlyBuffer();
	}

	@Override
	public void writeTo(Output output) {
		output.write(this.offset, this.bytes, this.length);
	}

	@Override
	public boolean equalsOther(ByteSequence other) {
		// Only array-backed types are compared here. Any other type gets the comparison through
		// its own equalsOther, with this as the argument.
		if (!(other instanceof ConcatByteSequence) && !(other instanceof ByteArraySlice)) {
			return other.equalsOther(this);
		}
		return rangeEquals(other, 0, length);
	}

	@Override
	public boolean rangeEquals(ByteSequence other, int offset, int length) {
		// offset and length address other; this side is always read from its own start.
		if (length <= other.size()) {
			int end = offset + length;
			// A length can fit while offset plus length still runs past the end: offset 3, length
			// 4 and size 5 give end 7 > 5, which is reported and returns false.
			if (end > other.size()) {
				Logger2.report(
						"Ran off end of other: " + offset + ", " + length + ", " + other.size());
				return false;
			}
			// For a ConcatByteSequence, offset indexes its bytes field directly. For a slice, that
			// slice's own offset is added.
			if (other instanceof ConcatByteSequence) {
				return ByteSequence.arrayRangeEquals(bytes, this.offset, offset,
								((ConcatByteSequence) other).bytes, length
				);
			} else if (other instanceof ByteArraySlice) {
				ByteArraySlice otherArray = (ByteArraySlice) other;
				return ByteSequence.arrayRangeEquals(bytes, this.offset,
								offset + otherArray.offset, otherArray.bytes, length
				);
			}
			// Other sequence types are compared by taking both ranges as substrings and calling
			// equals.
			return other.substring(offset, end).equals(this.substring(0, length)
			);
		} else {
			// first argument is a capacity hint for the error message
			int digits = String.valueOf(length).length();
			// The hint is 18 plus the digit counts of both lengths. For example, length 100 and
			// this.length 20 give 3 + 18 + 2 = 23.
			RangeErrors.lengthTooLarge(
					digits + 18 + String.valueOf(this.length).length(), length, this.length);
			return false;
		}
	}

	@Override
	public int partialHash(int result, int start, int end) {
		return ByteHashing.partialHash(result, offset + start, bytes, end);
	}

	@Override
	public CodedInput toCodedInput() {
		return CodedInput.newInstance(offset, bytes, length);
	}
}
