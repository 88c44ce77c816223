/*
 * Ed25519 key parameters identified only by their variant: equality, hashing and text all come
 * from the variant, and hasPrehash is true for every variant except NONE.
 */
package com.cyletec;

import java.util.Objects;

public final class Ed25519Parameters extends KeyParameters {
	public final Ed25519Variant variant;

	public Ed25519Parameters(Ed25519Variant variant) {
		this.variant = variant;
	}

	@Override
	public final boolean hasPrehash() {
		return this.variant != Ed25519Variant.NONE;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		return (obj instanceof Ed25519Parameters) && ((Ed25519Parameters) obj).variant == this.variant;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		return Objects.hash(Ed25519Parameters.class, this.variant);
	}

	@Override // java.lang.Object
	public final String toString() {
		String label = this.variant.label;
		// The capacity is the label length plus 30: 29 characters for the prefix and 1 for the
		// closing parenthesis.
		StringBuilder sb = new StringBuilder(label.length() + 30);
		return TextUtils2.appendThree(sb, "Ed25519 Parameters (variant: ", label, ")");
	}
}
