package com.cyletec;

/**
 * A header row of the payment method list, showing one string resource.
 */
public final class PaymentMethodHeaderItem implements TypedIdentifiable {

	public final long id;
	public final int textRes;
	public final ItemKind type;

	public PaymentMethodHeaderItem(int textRes) {
		this.textRes = textRes;
		this.type = ItemKind.HEADER;
		this.id = getTypedId() + textRes;
	}

	public final int getTextRes() {
		return this.textRes;
	}

	@Override
	public final ItemKind getKind() {
		return this.type;
	}

	@Override
	public final long getId() {
		return this.id;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PaymentMethodHeaderItem)) {
			return false;
		}
		return this.textRes == ((PaymentMethodHeaderItem) obj).textRes;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.textRes);
	}

	@Override
	public final String toString() {
		return "PaymentMethodHeaderItem(textRes=" + this.textRes + ")";
	}
}
