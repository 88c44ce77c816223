/*
 * Wraps a fare network travel card model as a list item whose equality, hash and text form all
 * come from that one model, so two items are equal exactly when their models are.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import kotlin.jvm.internal.Intrinsics;

public final class FareNetworkTravelCardListItem {
    public final FareNetworkTravelCardModel fareNetworkTravelCardModel;
    
    public FareNetworkTravelCardListItem(FareNetworkTravelCardModel fareNetworkTravelCardModel) {
        // getClass() throws NullPointerException for a null model, so the field is never null and
        // hashCode can call it without a check.
        fareNetworkTravelCardModel.getClass();
        this.fareNetworkTravelCardModel = fareNetworkTravelCardModel;
    }
    
    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof FareNetworkTravelCardListItem)) {
            return false;
        }
        // Intrinsics.areEqual handles nulls and otherwise defers to the model's own equals.
        if(!Intrinsics.areEqual(this.fareNetworkTravelCardModel, ((FareNetworkTravelCardListItem)object).fareNetworkTravelCardModel)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return this.fareNetworkTravelCardModel.hashCode();
    }
    
    @Override
    public final String toString() {
        StringBuilder v0 = new StringBuilder();
        v0.append("FareNetworkTravelcardListItem(fareNetworkTravelCardModel=");
        v0.append(this.fareNetworkTravelCardModel);
        v0.append(")");
        return v0.toString();
    }
}
