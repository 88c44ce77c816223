/*
 * Immutable header row for a reservation list, holding a reservation type, title, subtitle, price
 * and test robot id, and always reporting the HEADER item type. withPrice builds a copy that
 * differs only in price. equals, hashCode and toString all cover the same five fields and leave
 * out itemType, which never varies between instances.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem2 implements ReservationItem2 {
    public final ReservationType type;
    public final String title;
    public final String subtitle;
    public final PriceModel price;
    public final int testRobotId;
    public final ReservationItemType itemType;

    public HeaderItem2(ReservationType type, String title, String subtitle, PriceModel price, int testRobotId) {
        super();
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.testRobotId = testRobotId;
        this.itemType = ReservationItemType.HEADER;
    }

    /**
     * Copies every field but the price from item into a new row, so updating the price leaves the
     * original untouched; item must be non-null because its fields are read directly.
     */
    public static HeaderItem2 withPrice(HeaderItem2 item, PriceModel price) {
        ReservationType type = item.type;
        String title = item.title;
        String subtitle = item.subtitle;
        int testRobotId = item.testRobotId;
        return new HeaderItem2(type, title, subtitle, price, testRobotId);
    }

    @Override
    public final ReservationItemType getItemType() {
        return this.itemType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem2)) {
            return false;
        }
        HeaderItem2 item = (HeaderItem2) other;
        // The type is compared by reference with !=, while the other object fields go through
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        if (this.type != item.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, item.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, item.price)) {
            return false;
        }
        return this.testRobotId == item.testRobotId;
    }

    @Override
    public final int hashCode() {
        ReservationType type = this.type;
        // Folds the fields in the same order equals checks them, multiplying by 31 between steps;
        // a null type, subtitle or price contributes 0, and the title is folded in by
        // Utils.combineStringHash.
        int hash = Utils.combineStringHash((type == null ? 0 : type.hashCode()) * 31, 31, this.title);
        String subtitle = this.subtitle;
        int withSubtitle = (hash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        PriceModel price = this.price;
        int withPrice = (withSubtitle + (price != null ? price.hashCode() : 0)) * 31;
        // The last field, testRobotId, is added without a further multiply, closing the fold.
        return Integer.hashCode(this.testRobotId) + withPrice;
    }

    @Override
    public final String toString() {
        // The printed label reads HeaderItem, followed by each field as name=value.
        return StringUtils.appendInt(new StringBuilder("HeaderItem(type=").append(type).append(", title=").append(title).append(", subtitle=")
                .append(subtitle).append(", price=").append(price).append(", testRobotId="), testRobotId, ")");
    }
}
