/*
 * List row for one payment method, carrying selection and first/last position flags. Equality and
 * hashing use the DTO plus the three flags. The id, kind and lazy voucher check are derived once
 * in the constructor.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;

public final class PaymentMethodSelectionItem implements SelectionItem, TypedIdentifiable {

	public final SynchronizedLazy elementsFlow;
	public final boolean endElement;
	public final long id;
	public final PaymentMethodDto paymentMethodDto;
	public final boolean selected;
	public final boolean startElement;
	public final ItemKind type;

	public PaymentMethodSelectionItem(PaymentMethodDto paymentMethodDto, boolean selected, boolean startElement, boolean endElement) {
		this.paymentMethodDto = paymentMethodDto;
		this.selected = selected;
		this.startElement = startElement;
		this.endElement = endElement;
		// Evaluated on first use, giving whether the DTO is a VoucherPaymentMethodDto. It reads
		// the final field, which is already set by then.
		this.elementsFlow = new SynchronizedLazy(() -> this.paymentMethodDto instanceof PaymentMethodDto.VoucherPaymentMethodDto);
		this.type = ItemKind.PAYMENT_METHOD;
		// Typed id plus the identifier's hash, added as a long; for example, typed id 1000 and
		// hash 42 give 1042. A null DTO or identifier throws here.
		this.id = getTypedId() + paymentMethodDto.getIdentifier().hashCode();
	}

	@Override
	public final ItemKind getKind() {
		return this.type;
	}

	@Override
	public final boolean getSelected() {
		return this.selected;
	}

	@Override
	public final boolean getEndElement() {
		return this.endElement;
	}

	@Override
	public final boolean getStartElement() {
		return this.startElement;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PaymentMethodSelectionItem)) {
			return false;
		}
		PaymentMethodSelectionItem paymentMethodSelectionItem = (PaymentMethodSelectionItem) obj;
		// Compares exactly the four values that hashCode mixes, so equal items hash alike; the
		// derived fields are left out.
		return this.paymentMethodDto.equals(paymentMethodSelectionItem.paymentMethodDto) && this.selected == paymentMethodSelectionItem.selected && this.startElement == paymentMethodSelectionItem.startElement && this.endElement == paymentMethodSelectionItem.endElement;
	}

	@Override
	public final long getId() {
		return this.id;
	}

	@Override
	public final int hashCode() {
		int result = Utils.combineBooleanHash(Utils.combineBooleanHash(this.paymentMethodDto.hashCode() * 31, 31, this.selected), 31, this.startElement);
		return Boolean.hashCode(this.endElement) + result;
	}

	@Override
	public final String toString() {
		return "PaymentMethodSelectionItem(paymentMethodDto=" + this.paymentMethodDto + ", isSelected=" + this.selected + ", startElement=" + this.startElement + ", endElement=" + this.endElement + ")";
	}
}
