/*
 * Immutable wallet list entry of type OEVG holding contracts, travel cards, a balances map, a
 * loading flag, an expanded flag and an id. equals, hashCode and toString all cover those six
 * values; type is left out, as it is OEVG for every instance.
 */
package com.cyletec;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class WalletOevgItem implements WalletItem {
    /**
     * Static copy of the OEVG ordinal as a long, computed once at class load.
     */
    public static final long TYPE_ORDINAL = WalletItemType.OEVG.ordinal();

    public final List contracts;

    public final Map balances;
    public final boolean loading;

    public final List oevgTravelCards;
    public final long id;
    public final boolean isExpanded;

    public final WalletItemType type;

    public WalletOevgItem(List list, List list2, Map map, boolean z, boolean z2, long j) {
        // Null lists or map are rejected with NullPointerException; the collections are stored as
        // given, so later changes to them show through this item.
        list.getClass();
        list2.getClass();
        map.getClass();
        this.contracts = list;
        this.oevgTravelCards = list2;
        this.balances = map;
        this.loading = z;
        this.isExpanded = z2;
        this.id = j;
        this.type = WalletItemType.OEVG;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public boolean isExpanded() {
        return this.isExpanded;
    }

    @Override
    public WalletItemType getType() {
        return this.type;
    }

    public String toString() {
        List list = this.contracts;
        List list2 = this.oevgTravelCards;
        Map map = this.balances;
        boolean z = this.loading;
        // The id and expanded flag are read through their getters, which here just return the
        // fields.
        boolean zIsExpanded = isExpanded();
        long id = getId();
        StringBuilder sb = new StringBuilder("WalletOevgItem(contracts=");
        sb.append(list);
        sb.append(", oevgTravelCards=");
        sb.append(list2);
        sb.append(", balances=");
        sb.append(map);
        sb.append(", loading=");
        sb.append(z);
        sb.append(", isExpanded=");
        sb.append(zIsExpanded);
        sb.append(", id=");
        sb.append(id);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Combines contracts, travel cards, balances, loading and isExpanded with multiplier 31,
        // then adds Long.hashCode(id) last.
        int listHash = Utils.combineListHash(this.contracts.hashCode() * 31, 31, this.oevgTravelCards);
        Map map = this.balances;
        return Long.hashCode(getId()) + Utils.combineBoolHash(Utils.combineBoolHash((map.hashCode() + listHash) * 31, 31, this.loading), 31, isExpanded());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletOevgItem)) {
            return false;
        }
        WalletOevgItem walletOevgItem = (WalletOevgItem) other;
        // Lists and map compare by content through Intrinsics.areEqual, the flags and id by value.
        if (Intrinsics.areEqual(this.contracts, walletOevgItem.contracts) && Intrinsics.areEqual(this.oevgTravelCards, walletOevgItem.oevgTravelCards) && Intrinsics.areEqual(this.balances, walletOevgItem.balances) && this.loading == walletOevgItem.loading && isExpanded() == walletOevgItem.isExpanded() && getId() == walletOevgItem.getId()) {
            return true;
        }
        return false;
    }
}
