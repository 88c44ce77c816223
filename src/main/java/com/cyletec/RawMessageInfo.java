package com.cyletec;

/**
 * Message info read from an encoded string and its objects. The leading characters of the string hold the flags,
 * 13 bits per character as long as the character is at or above U+D800.
 */
public final class RawMessageInfo {
	public final int flags;
	public final MessagePrototype info;
	public final String encoded;
	public final Object[] objects;

	public RawMessageInfo(final MessagePrototype info, String encoded, final Object[] objects) {
		this.info = info;
		this.encoded = encoded;
		this.objects = objects;

		// encoded must be non-empty. For example, the chars U+E005 then U+0002 give 5 | (2 << 13)
		// = 16389.
		final char first = encoded.charAt(0);
		if (first < 0xD800) {
			this.flags = first;
		} else {
			int bits = first & 0x1fff;
			int shift = 13;
			int index = 1;
			char chars;
			// Each char at or above U+D800 adds its low 13 bits. The first char below that ends
			// the run and supplies the top bits unmasked.
			while ((chars = encoded.charAt(index++)) >= 0xD800) {
				bits |= (chars & 0x1fff) << shift;
				shift += 13;
			}

			this.flags = bits | (chars << shift);
		}
	}

	/**
	 * Returns the syntax code given by the flags.
	 * 
	 * @return 1 if flag bit 0 is set, else 3 if flag bit 2 is set, else 2.
	 */
	public int getSyntax() {
		return (flags & 1) != 0 ? 1 : (flags & 4) == 4 ? 3 : 2;
	}
}
