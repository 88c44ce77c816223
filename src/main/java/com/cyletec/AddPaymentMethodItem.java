package com.cyletec;

/**
 * The button row of the payment method list (a view id and a string resource), written from its callers.
 */
public final class AddPaymentMethodItem implements TypedIdentifiable {

	public final long id;
	public final int viewId;
	public final int textRes;
	public final ItemKind type;

	public AddPaymentMethodItem(int viewId, int textRes) {
		this.viewId = viewId;
		this.textRes = textRes;
		this.type = ItemKind.BUTTON;
		this.id = getTypedId() + viewId;
	}

	public final int getViewId() {
		return this.viewId;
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
		if (!(obj instanceof AddPaymentMethodItem)) {
			return false;
		}
		AddPaymentMethodItem other = (AddPaymentMethodItem) obj;
		return this.viewId == other.viewId && this.textRes == other.textRes;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.viewId) * 31 + Integer.hashCode(this.textRes);
	}

	@Override
	public final String toString() {
		return "AddPaymentMethodItem(viewId=" + this.viewId + ", textRes=" + this.textRes + ")";
	}
}
