/*
 * Immutable value object describing one ticket: identifiers, validity strings, refund and type
 * state, traveler details, payment method and display text. The constructor rejects nulls for its
 * required fields and stores every argument. equals, hashCode and toString each walk all 21 fields
 * in declaration order and treat the optional fields as nullable. Because the constructor and all
 * three methods list the fields explicitly, adding or removing a field means updating each of them
 * in the same order, or equality and hashing could drift apart.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.RefundState;
import ch.sbb.mobile.android.vnext.common.model.TicketType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import kotlin.jvm.internal.Intrinsics;

public final class TicketEntity {
    public final String ticketId;
    public final String orderItemId;
    public final String dossierId;
    public final String validFrom;
    public final String validUntil;
    public final String infoLine;
    public final RefundState refundState;
    /**
     * A primitive, so unlike displayInfoConnectionBound it can never be null; it is hashed through
     * Utils.hashWithBoolean.
     */
    public final boolean b2b;
    public final TicketType ticketType;
    public final String traveler;
    public final TravelClass travelClass;
    public final String discountCard;
    public final PaymentMethodType usedPaymentMethodType;
    public final String swissPassOrGuestId;
    public final String displayInfoTicketType;
    public final String displayInfoAdditionalInfo;
    public final String displayInfoTitlelineFirstSegment;
    public final String displayInfoTitlelineLastSegment;
    public final TicketTripType displayInfoTitlelineDirection;
    public final String displayInfoAlternativeTitleLine;
    /**
     * A boxed Boolean, so it has three states: true, false and null. equals compares it with
     * null-safe areEqual, and hashCode maps null to 0.
     */
    public final Boolean displayInfoConnectionBound;

    public TicketEntity(String ticketId, String orderItemId, String dossierId, String validFrom, String validUntil, String infoLine, RefundState refundState, boolean b2b, TicketType ticketType, String traveler, TravelClass travelClass, String discountCard, PaymentMethodType usedPaymentMethodType, String swissPassOrGuestId, String displayInfoTicketType, String displayInfoAdditionalInfo, String displayInfoTitlelineFirstSegment, String displayInfoTitlelineLastSegment, TicketTripType displayInfoTitlelineDirection, String displayInfoAlternativeTitleLine, Boolean displayInfoConnectionBound) {
        TextUtils2.requireNonNullAll(ticketId, orderItemId, dossierId, validFrom, validUntil);
        // getClass() throws NullPointerException for a null argument, so infoLine, refundState,
        // ticketType and displayInfoTicketType are required. traveler, travelClass, discountCard,
        // usedPaymentMethodType, swissPassOrGuestId, the other display fields and
        // displayInfoConnectionBound may be null.
        infoLine.getClass();
        refundState.getClass();
        ticketType.getClass();
        displayInfoTicketType.getClass();
        this.ticketId = ticketId;
        this.orderItemId = orderItemId;
        this.dossierId = dossierId;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.infoLine = infoLine;
        this.refundState = refundState;
        this.b2b = b2b;
        this.ticketType = ticketType;
        this.traveler = traveler;
        this.travelClass = travelClass;
        this.discountCard = discountCard;
        this.usedPaymentMethodType = usedPaymentMethodType;
        this.swissPassOrGuestId = swissPassOrGuestId;
        this.displayInfoTicketType = displayInfoTicketType;
        this.displayInfoAdditionalInfo = displayInfoAdditionalInfo;
        this.displayInfoTitlelineFirstSegment = displayInfoTitlelineFirstSegment;
        this.displayInfoTitlelineLastSegment = displayInfoTitlelineLastSegment;
        this.displayInfoTitlelineDirection = displayInfoTitlelineDirection;
        this.displayInfoAlternativeTitleLine = displayInfoAlternativeTitleLine;
        this.displayInfoConnectionBound = displayInfoConnectionBound;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an object is always equal to itself without comparing any fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof TicketEntity)) {
            return false;
        }
        TicketEntity ticketEntity = (TicketEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so String
        // fields compare by content.
        if (!Intrinsics.areEqual(ticketId, ticketEntity.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderItemId, ticketEntity.orderItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(dossierId, ticketEntity.dossierId)) {
            return false;
        }
        if (!Intrinsics.areEqual(validFrom, ticketEntity.validFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(validUntil, ticketEntity.validUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(infoLine, ticketEntity.infoLine)) {
            return false;
        }
        // refundState, ticketType, travelClass, usedPaymentMethodType and
        // displayInfoTitlelineDirection are compared by reference with !=, not with equals, so two
        // distinct instances with the same content count as different.
        if (refundState != ticketEntity.refundState) {
            return false;
        }
        if (b2b != ticketEntity.b2b) {
            return false;
        }
        if (ticketType != ticketEntity.ticketType) {
            return false;
        }
        if (!Intrinsics.areEqual(traveler, ticketEntity.traveler)) {
            return false;
        }
        if (travelClass != ticketEntity.travelClass) {
            return false;
        }
        if (!Intrinsics.areEqual(discountCard, ticketEntity.discountCard)) {
            return false;
        }
        if (usedPaymentMethodType != ticketEntity.usedPaymentMethodType) {
            return false;
        }
        if (!Intrinsics.areEqual(swissPassOrGuestId, ticketEntity.swissPassOrGuestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayInfoTicketType, ticketEntity.displayInfoTicketType)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayInfoAdditionalInfo, ticketEntity.displayInfoAdditionalInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayInfoTitlelineFirstSegment, ticketEntity.displayInfoTitlelineFirstSegment)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayInfoTitlelineLastSegment, ticketEntity.displayInfoTitlelineLastSegment)) {
            return false;
        }
        if (displayInfoTitlelineDirection != ticketEntity.displayInfoTitlelineDirection) {
            return false;
        }
        if (!Intrinsics.areEqual(displayInfoAlternativeTitleLine, ticketEntity.displayInfoAlternativeTitleLine)) {
            return false;
        }
        // Reached only when the 20 fields above all matched; the last field decides the result
        // directly.
        return Intrinsics.areEqual(displayInfoConnectionBound, ticketEntity.displayInfoConnectionBound);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order affects the result. ticketId.hashCode() is called directly and throws if
        // ticketId is null.
        int idsHash = Utils.hashWithString(Utils.hashWithString(Utils.hashWithString(Utils.hashWithString(Utils.hashWithString(ticketId.hashCode() * 31, 31, orderItemId), 31, dossierId), 31, validFrom), 31, validUntil), 31, infoLine);
        // refundState and, below, ticketType are dereferenced without a null check; this holds
        // because the constructor rejects null for both.
        int b2bHash = Utils.hashWithBoolean((this.refundState.hashCode() + idsHash) * 31, 31, this.b2b);
        int ticketTypeHash = (this.ticketType.hashCode() + b2bHash) * 31;
        String traveler = this.traveler;
        // Nullable fields contribute 0 when null; for example, a null traveler gives travelerHash
        // = ticketTypeHash * 31.
        int travelerHash = (ticketTypeHash + (traveler == null ? 0 : traveler.hashCode())) * 31;
        TravelClass travelClass = this.travelClass;
        int travelClassHash = (travelerHash + (travelClass == null ? 0 : travelClass.hashCode())) * 31;
        String discountCard = this.discountCard;
        int discountCardHash = (travelClassHash + (discountCard == null ? 0 : discountCard.hashCode())) * 31;
        PaymentMethodType paymentMethodType = this.usedPaymentMethodType;
        int paymentMethodHash = (discountCardHash + (paymentMethodType == null ? 0 : paymentMethodType.hashCode())) * 31;
        String swissPassOrGuestId = this.swissPassOrGuestId;
        // swissPassOrGuestId is added null-safely, and displayInfoTicketType then goes through
        // Utils.hashWithString like the required strings at the top.
        int displayTicketTypeHash = Utils.hashWithString((paymentMethodHash + (swissPassOrGuestId == null ? 0 : swissPassOrGuestId.hashCode())) * 31, 31, this.displayInfoTicketType);
        String additionalInfo = this.displayInfoAdditionalInfo;
        int additionalInfoHash = (displayTicketTypeHash + (additionalInfo == null ? 0 : additionalInfo.hashCode())) * 31;
        String firstSegment = this.displayInfoTitlelineFirstSegment;
        int firstSegmentHash = (additionalInfoHash + (firstSegment == null ? 0 : firstSegment.hashCode())) * 31;
        String lastSegment = this.displayInfoTitlelineLastSegment;
        int lastSegmentHash = (firstSegmentHash + (lastSegment == null ? 0 : lastSegment.hashCode())) * 31;
        TicketTripType ticketTripType = this.displayInfoTitlelineDirection;
        int directionHash = (lastSegmentHash + (ticketTripType == null ? 0 : ticketTripType.hashCode())) * 31;
        String alternativeTitleLine = this.displayInfoAlternativeTitleLine;
        int alternativeTitleLineHash = (directionHash + (alternativeTitleLine == null ? 0 : alternativeTitleLine.hashCode())) * 31;
        Boolean connectionBound = this.displayInfoConnectionBound;
        // There is no final multiply: the last field's hash is added as is. Boolean.TRUE adds
        // 1231, Boolean.FALSE adds 1237, and null adds 0 to alternativeTitleLineHash.
        return alternativeTitleLineHash + (connectionBound != null ? connectionBound.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Each helper call receives value and label strings in alternation, and every call ends
        // with the label of the field whose value opens the next call, so labels and values stay
        // paired across calls.
        StringBuilder builder = Utils.startBuilder("TicketEntity(ticketId=", this.ticketId, ", orderItemId=", this.orderItemId, ", dossierId=");
        StringUtils.appendFields(builder, this.dossierId, ", validFrom=", this.validFrom, ", validUntil=");
        StringUtils.appendFields(builder, this.validUntil, ", infoLine=", this.infoLine, ", refundState=");
        // StringBuilder.append(Object) writes "null" for a null field, so optional fields print as
        // null rather than being left out.
        builder.append(this.refundState);
        builder.append(", b2b=");
        builder.append(this.b2b);
        builder.append(", ticketType=");
        builder.append(this.ticketType);
        builder.append(", traveler=");
        builder.append(this.traveler);
        builder.append(", travelClass=");
        builder.append(this.travelClass);
        builder.append(", discountCard=");
        builder.append(this.discountCard);
        builder.append(", usedPaymentMethodType=");
        builder.append(this.usedPaymentMethodType);
        builder.append(", swissPassOrGuestId=");
        builder.append(this.swissPassOrGuestId);
        builder.append(", displayInfoTicketType=");
        StringUtils.appendFields(builder, this.displayInfoTicketType, ", displayInfoAdditionalInfo=", this.displayInfoAdditionalInfo, ", displayInfoTitlelineFirstSegment=");
        StringUtils.appendFields(builder, this.displayInfoTitlelineFirstSegment, ", displayInfoTitlelineLastSegment=", this.displayInfoTitlelineLastSegment, ", displayInfoTitlelineDirection=");
        builder.append(this.displayInfoTitlelineDirection);
        builder.append(", displayInfoAlternativeTitleLine=");
        builder.append(this.displayInfoAlternativeTitleLine);
        builder.append(", displayInfoConnectionBound=");
        builder.append(this.displayInfoConnectionBound);
        // This closing parenthesis matches the "TicketEntity(" prefix passed to
        // Utils.startBuilder.
        builder.append(")");
        return builder.toString();
    }
}
