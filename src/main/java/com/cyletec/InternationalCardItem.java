package com.cyletec;

import java.util.Objects;

/**
 * The tickets list's international travel card row: the card's title, number and holder; written
 * from its caller (TicketingListAdapter), which shows the details line only when there is a card
 * number. The id packs the row kind with the card number's hash, or the title's without one.
 */
public final class InternationalCardItem implements ItemIdentified {
    public final String title;
    public final String cardNumber;
    public final String holderName;
    public final long itemId;
    /** The card's id and type (InternationalTravelcardModel), which the row's delete click hands on. */
    public final Long travelcardId;
    public final String type;

    public InternationalCardItem(String title, String cardNumber, String holderName) {
        this(title, cardNumber, holderName, null, "");
    }

    public InternationalCardItem(String title, String cardNumber, String holderName, Long travelcardId, String type) {
        this.title = title;
        this.cardNumber = cardNumber;
        this.holderName = holderName;
        this.travelcardId = travelcardId;
        this.type = type;
        this.itemId = typeBits() + (cardNumber != null ? cardNumber : title).hashCode();
    }

    @Override
    public final ListItemType getKind() {
        return ListItemType.INTERNATIONAL;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternationalCardItem)) {
            return false;
        }
        InternationalCardItem other = (InternationalCardItem) obj;
        return Objects.equals(this.title, other.title) && Objects.equals(this.cardNumber, other.cardNumber)
                && Objects.equals(this.holderName, other.holderName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.cardNumber, this.holderName);
    }

    @Override
    public final String toString() {
        return "InternationalCardItem(title=" + this.title + ", cardNumber=" + this.cardNumber + ", holderName="
                + this.holderName + ")";
    }
}
