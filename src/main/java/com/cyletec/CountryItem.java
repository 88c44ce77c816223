/*
 * A list row for one non-null country code. It uses a hash of the code as its item id and always
 * reports the COUNTRY row type.
 */
package com.cyletec;

import java.util.Objects;

public final class CountryItem implements RowSource {
    public final String countryCode;
    public final long itemId;
    public final ProductScope itemType;

    public CountryItem(String str) {
        this.countryCode = Objects.requireNonNull(str);
        // Equal codes give equal ids, although distinct codes may still share a hash.
        this.itemId = StringHelpers.javaStyleHash(str);
        this.itemType = ProductScope.COUNTRY;
    }

    @Override
    public final ProductScope getRow() {
        return itemType;
    }

    @Override
    public final long getItemId() {
        return itemId;
    }
}
