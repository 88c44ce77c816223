/*
 * Immutable list item that presents a travel card as a payment method, with an optional payment
 * method, balance and disabling notification plus selection and start and end flags. The
 * constructor rejects a card whose OEVG activation flag disagrees with whether a payment method
 * was given. The id adds the contract id's hash to a type-based base id. equals and hashCode cover
 * every constructor argument but leave out kind and id, which are fixed or derived from the travel
 * card.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.model.NotificationModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import kotlin.jvm.internal.Intrinsics;

public final class SwissPassPaymentMethodItem implements TypedIdentifiable, SelectableItem {
    public final NotificationModel disablingNotification;
    public final String title;
    public final boolean endElement;
    public final long id;
    public final SwissPassTravelCardModel travelCard;
    public final PaymentMethodDto.HalfFarePlusPaymentMethodDto paymentMethodDto;
    public final HalfFarePlusBalanceDto balance;
    public final boolean selected;
    public final boolean startElement;
    public final ItemKind type;

    public SwissPassPaymentMethodItem(String str, SwissPassTravelCardModel swissPassTravelCardModel, PaymentMethodDto.HalfFarePlusPaymentMethodDto halfFarePlusPaymentMethodDto, HalfFarePlusBalanceDto halfFarePlusBalanceDto, NotificationModel notificationModel, boolean z, boolean z2, boolean z3) {
        // title and travel card must be non-null, and getClass() throws NullPointerException for
        // either; payment method, balance and notification may be null.
        str.getClass();
        swissPassTravelCardModel.getClass();
        this.title = str;
        this.travelCard = swissPassTravelCardModel;
        this.paymentMethodDto = halfFarePlusPaymentMethodDto;
        this.balance = halfFarePlusBalanceDto;
        this.disablingNotification = notificationModel;
        this.selected = z;
        this.startElement = z2;
        this.endElement = z3;
        // Assigned before computeBaseId runs, so getTypedId already sees the OEVG kind if it reads
        // getKind.
        this.type = ItemKind.OEVG;
        long computeBaseId = computeBaseId();
        String str2 = swissPassTravelCardModel.getContractId();
        // A null contract id adds 0. For example, a base id of 1000 and a contract id whose
        // hashCode is -5 give an id of 995.
        this.id = computeBaseId + (str2 != null ? str2.hashCode() : 0);
        Boolean bool = swissPassTravelCardModel.getOevgActivated();
        // A null activation flag counts as false. Construction succeeds only when activated goes
        // with a non-null payment method, or not activated with a null one; either mismatch logs
        // the message and the constructor does not complete.
        if ((bool != null ? bool.booleanValue() : false) != (halfFarePlusPaymentMethodDto != null)) {
            Logger2.error("PaymentMethodDto must be set if Oevg is activated");
            throw null;
        }
    }

    @Override
    public final ItemKind getKind() {
        return this.type;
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
        if (!(obj instanceof SwissPassPaymentMethodItem)) {
            return false;
        }
        SwissPassPaymentMethodItem swissPassPaymentMethodItem = (SwissPassPaymentMethodItem) obj;
        if (!Intrinsics.areEqual(this.title, swissPassPaymentMethodItem.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.travelCard, swissPassPaymentMethodItem.travelCard)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.paymentMethodDto, swissPassPaymentMethodItem.paymentMethodDto)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.balance, swissPassPaymentMethodItem.balance)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.disablingNotification, swissPassPaymentMethodItem.disablingNotification)) {
            return false;
        }

        if (this.selected != swissPassPaymentMethodItem.selected) {
            return false;
        }
        if (this.startElement != swissPassPaymentMethodItem.startElement) {
            return false;
        }
        // The three flags are compared last, after the five object fields.
        return this.endElement == swissPassPaymentMethodItem.endElement;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Follows the usual multiply-by-31 chain over title, travel card, payment method, balance
        // and notification, using 0 for each null optional field. combineBoolHash then folds in
        // selected and startElement, and the hash of endElement is added last.
        int combineBoolHash = Utils.combineBoolHash(Utils.combineBoolHash(((((((this.travelCard.hashCode() + (this.title.hashCode() * 31)) * 31) + (this.paymentMethodDto == null ? 0 : this.paymentMethodDto.hashCode())) * 31 + (this.balance == null ? 0 : this.balance.hashCode())) * 31) + (this.disablingNotification != null ? this.disablingNotification.hashCode() : 0)) * 31, 31, this.selected), 31, this.startElement);
        return Boolean.hashCode(this.endElement) + combineBoolHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaymentMethodSelectionOevgItem(title=");
        sb.append(this.title);
        sb.append(", travelCard=");
        sb.append(this.travelCard);
        sb.append(", paymentMethodDto=");
        sb.append(this.paymentMethodDto);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(", disablingNotification=");
        sb.append(this.disablingNotification);
        sb.append(", isSelected=");
        sb.append(this.selected);
        sb.append(", startElement=");
        sb.append(this.startElement);
        sb.append(", endElement=");
        sb.append(this.endElement);
        sb.append(")");
        return sb.toString();
    }

    private long computeBaseId() {
        // Supplies the base of the id from TypedIdentifiable.
        return getTypedId();
    }
}
