/*
 * Immutable wallet list row that holds one campaign's coupons, its expanded flag and an id, and is
 * always typed COUPONS. Equality and hashing use the coupons, the flag and the id, so two rows
 * with equal contents compare equal.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignRow implements WalletItem {

    /**
     * The COUPONS enum ordinal, widened to long.
     */
    public static final long COUPONS_TYPE = WalletItemType.COUPONS.ordinal();
    public final long id;
    public final boolean expanded;
    public final List coupons;
    public final WalletItemType type = WalletItemType.COUPONS;

    public CampaignRow(long id, List coupons, boolean expanded) {
        // getClass() throws NullPointerException on a null list, so construction fails fast.
        coupons.getClass();
        this.coupons = coupons;
        this.expanded = expanded;
        this.id = id;
    }

    @Override
    public final WalletItemType getType() {
        return this.type;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CampaignRow)) {
            return false;
        } else {
            CampaignRow otherCoupons = (CampaignRow) other;
            if (!Intrinsics.areEqual(this.coupons, otherCoupons.coupons)) {
                return false;
            } else if (this.expanded != otherCoupons.expanded) {
                return false;
            } else {
                return this.id == otherCoupons.id;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal rows always get equal hash
        // codes.
        int result = this.coupons.hashCode();
        result *= 31;
        result = Utils.combineBoolHash(result, 31, this.expanded);
        result += Long.hashCode(this.id);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("WalletCouponsItem(coupons=");
        result.append(this.coupons);
        result.append(", isExpanded=");
        result.append(this.expanded);
        result.append(", id=");
        return StringBuilders.finish(this.id, ")", result);
    }
}
