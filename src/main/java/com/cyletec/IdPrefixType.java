/*
 * Six id prefixes, each with a threshold. ITEM and TRANSPORT_CHAIN_ITEM set 10 directly; the other
 * four use the default-argument constructor, which gives 4.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum IdPrefixType {
    ITEM("item_", 10),
    /**
     * Mask 2 has the flag bit set, so the 0 passed here is discarded and the threshold becomes 4.
     */
    OEVG("oevg_", 0, 2, null),
    B2B("b2b_", 0, 2, null),
    B2C("b2c_", 0, 2, null),
    VOUCHER("voucher_", 0, 2, null),
    TRANSPORT_CHAIN_ITEM("transport_chain_item", 10);

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String idName;
    private final int threshold;

    IdPrefixType(String str, int i) {
        this.idName = str;
        this.threshold = i;
    }

    // Default-argument form: the threshold falls back to 4 when the mask has the 2 flag set.
    IdPrefixType(String str, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i2 & 2) != 0 ? 4 : i);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getIdName() {
        return this.idName;
    }

    public final int getThreshold() {
        return this.threshold;
    }
}
