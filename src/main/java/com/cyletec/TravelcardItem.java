package com.cyletec;

import java.util.Objects;

import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;

/**
 * Written from its callers (TravelerSelectionFragment builds the rows, FragmentHolder kind 0 binds
 * them): a travelcard row of the international travelcard list, under its country header; isFirst
 * and isLast shape the row's corners.
 */
public final class TravelcardItem implements RowSource {
    public final InternationalTravelcardModel travelcard;
    public final boolean isFirst;
    public final boolean isLast;
    public final long itemId;

    public TravelcardItem(InternationalTravelcardModel travelcard, boolean isFirst, boolean isLast) {
        this.travelcard = Objects.requireNonNull(travelcard);
        this.isFirst = isFirst;
        this.isLast = isLast;
        // Derived from the card's country and type, as CountryItem derives its id from the code,
        // so a card keeps its id across list updates.
        this.itemId = StringHelpers.javaStyleHash(travelcard.getCountryCode() + travelcard.getType());
    }

    @Override
    public final ProductScope getRow() {
        return ProductScope.TRAVELCARD;
    }

    @Override
    public final long getItemId() {
        return itemId;
    }
}
