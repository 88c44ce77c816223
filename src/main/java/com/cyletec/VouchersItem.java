package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The wallet's vouchers section (WalletItemType.VOUCHERS), the sibling of CampaignRow (COUPONS):
 * the voucher payment methods it lists and whether the section is expanded.
 */
public final class VouchersItem implements WalletItem {
    public final long id;
    public final List vouchers;
    public final boolean expanded;

    /** vouchers must be non-null, which getClass() enforces. */
    public VouchersItem(long id, List vouchers, boolean expanded) {
        vouchers.getClass();
        this.id = id;
        this.vouchers = vouchers;
        this.expanded = expanded;
    }

    @Override
    public final WalletItemType getType() {
        return WalletItemType.VOUCHERS;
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
        }
        if (!(other instanceof VouchersItem)) {
            return false;
        }
        VouchersItem otherVouchers = (VouchersItem) other;
        return this.id == otherVouchers.id && this.expanded == otherVouchers.expanded
                && Intrinsics.areEqual(this.vouchers, otherVouchers.vouchers);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id) * 31 + this.vouchers.hashCode();
        return Utils.combineBoolHash(result, 31, this.expanded);
    }

    @Override
    public final String toString() {
        return "VouchersItem(id=" + this.id + ", vouchers=" + this.vouchers + ", isExpanded=" + this.expanded + ")";
    }
}
