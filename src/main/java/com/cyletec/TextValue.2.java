package com.cyletec;

/**
 * Wraps a string; equality, hash code and string form are those of the string.
 */
public final class TextValue implements ValueKey {
	public final String value;

	/**
	 * equals and hashCode need a non-null value, and the constructor does not check it.
	 */
	public TextValue(final String value) {
		this.value = value;
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof TextValue)) {
			return false;
		}

		return this.value.equals(((TextValue) o).value);
	}

	@Override
	public int hashCode() {
		return this.value.hashCode();
	}

	@Override
	public String toString() {
		return this.value;
	}
}
