/*
 * An immutable list item for a B2B payment contract. It holds a user role, a contract id, a main
 * text line and flags for selected, start element and end element. Its kind is always
 * PAYMENT_CONTRACT, and its id is derived from the typed id and the contract id. equals, hashCode
 * and toString cover the six constructor values, but not the kind or the id.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.UserRoleDto;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodB2BItem implements TypedIdentifiable, SelectableItem {
    public final String contractId;
    public final boolean endElement;
    public final ItemKind itemType;
    public final String mainLine;
    public final boolean selected;
    public final boolean startElement;
    public final UserRoleDto userRole;
    public final long id;

    public PaymentMethodB2BItem(UserRoleDto userRoleDto, String contractId, String mainLine, boolean selected, boolean startElement, boolean endElement) {
        // contractId must be non-null: a null throws NullPointerException here, before its hash
        // feeds the id.
        contractId.getClass();
        this.userRole = userRoleDto;
        this.contractId = contractId;
        this.mainLine = mainLine;
        this.selected = selected;
        this.startElement = startElement;
        this.endElement = endElement;
        this.itemType = ItemKind.PAYMENT_CONTRACT;
        // Two items whose contract ids are equal get equal ids whenever getTypedId() returns the
        // same value for both, even if their selection or position flags differ.
        this.id = getTypedId() + contractId.hashCode();
    }

    @Override
    public final ItemKind getKind() {
        return this.itemType;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final boolean isEndElement() {
        return this.endElement;
    }

    @Override
    public final boolean isStartElement() {
        return this.startElement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PaymentMethodB2BItem) {
            PaymentMethodB2BItem paymentMethodB2BItem = (PaymentMethodB2BItem) obj;
            // Compares all six constructor values; contractId uses a null-tolerant comparison and
            // the rest use equals or ==.
            return this.userRole.equals(paymentMethodB2BItem.userRole) && Intrinsics.areEqual(this.contractId, paymentMethodB2BItem.contractId) && this.mainLine.equals(paymentMethodB2BItem.mainLine) && this.selected == paymentMethodB2BItem.selected && this.startElement == paymentMethodB2BItem.startElement && this.endElement == paymentMethodB2BItem.endElement;
        }
        return false;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Combines the same six values that equals compares, with a multiplier of 31 at each step,
        // so equal items always hash alike.
        return Boolean.hashCode(this.endElement) + Utils.combineBoolHash(Utils.combineBoolHash(Utils.combineStringHash(Utils.combineStringHash(this.userRole.hashCode() * 31, 31, this.contractId), 31, this.mainLine), 31, this.selected), 31, this.startElement);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentMethodSelectionB2BItem(userRoleDto=");
        sb.append(this.userRole);
        sb.append(", contractId=");
        sb.append(this.contractId);
        sb.append(", mainLine=");
        ParcelListReader.appendWithBoolean(sb, this.mainLine, ", isSelected=", this.selected, ", startElement=");
        sb.append(this.startElement);
        sb.append(", endElement=");
        sb.append(this.endElement);
        sb.append(")");
        return sb.toString();
    }
}
