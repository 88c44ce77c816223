/*
 * Holds the inputs of a connection detail screen and derives from them, at construction, a page
 * name and a TrackingScreen with tracking attributes. buildInformationScreen makes a second
 * TrackingScreen from the same fields under a fixed page name. equals, hashCode and toString cover
 * only the five constructor arguments; the other fields are derived from those arguments, so they
 * need no separate comparison.
 */
package com.cyletec;

import kotlin.collections.builders.MapBuilder;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionDetailScreenData {
    public final TrackingScreen trackingScreen;

    public final DidComeFrom didComeFrom;

    public final boolean isAlternativeConnection;

    public final boolean isConnectionSaved;

    public final String transportationMeans;

    public final DetailItemType item;

    public final String pageName;

    public final boolean connectionSaved;

    public ConnectionDetailScreenData(DidComeFrom didComeFrom, boolean isAlternativeConnection, boolean isConnectionSaved, String transportationMeans, DetailItemType item) {
        this.didComeFrom = didComeFrom;
        this.isAlternativeConnection = isAlternativeConnection;
        this.isConnectionSaved = isConnectionSaved;
        // connectionSaved is a second copy of isConnectionSaved and always holds the same value.
        this.connectionSaved = isConnectionSaved;
        this.transportationMeans = transportationMeans;
        this.item = item;
        // The detail page name is replaced by the alternative label only when
        // isAlternativeConnection is true.
        String pageName = "Verbindungsdetail";
        if (isAlternativeConnection) {
            pageName = "Alternative Verbindung";
        }
        this.pageName = pageName;
        MapBuilder attributes = new MapBuilder();
        // A null transportationMeans leaves the key out of the map instead of storing null; item
        // has no such guard, so it must not be null.
        if (transportationMeans != null) {
            attributes.put("transportation_means", transportationMeans);
        }
        attributes.put("page_chapter2", item.getAtiName());
        // The screen is built once here and kept in a field, so later changes elsewhere do not
        // rebuild it.
        this.trackingScreen = new TrackingScreen(pageName, false, attributes.build(), StringUtils.toPair("connection_saved", isConnectionSaved), null, 18);
    }

    /**
     * Builds a new TrackingScreen on each call, using the same attribute rules as the constructor,
     * but always under the information page name whatever isAlternativeConnection is.
     */
    public final TrackingScreen buildInformationScreen() {
        MapBuilder attributes = new MapBuilder();
        String means = this.transportationMeans;
        if (means != null) {
            attributes.put("transportation_means", means);
        }
        attributes.put("page_chapter2", this.item.getAtiName());
        return new TrackingScreen("Information Verbindungsdetail", false, attributes.build(), StringUtils.toPair("connection_saved", this.isConnectionSaved), null, 18);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionDetailScreenData)) {
            return false;
        }
        ConnectionDetailScreenData other = (ConnectionDetailScreenData) obj;
        if (!Intrinsics.areEqual(this.didComeFrom, other.didComeFrom)) {
            return false;
        }
        if (this.isAlternativeConnection != other.isAlternativeConnection) {
            return false;
        }
        if (this.isConnectionSaved != other.isConnectionSaved) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transportationMeans, other.transportationMeans)) {
            return false;
        }
        return this.item == other.item;
    }

    /**
     * Folds the fields in the same order as equals with the multiply-by-31 scheme; a null
     * transportationMeans adds 0, while didComeFrom and item are dereferenced and must be
     * non-null.
     */
    public final int hashCode() {
        int result = CollectionUtils2.hashBoolean(CollectionUtils2.hashBoolean(this.didComeFrom.hashCode() * 31, 31, this.isAlternativeConnection), 31, this.isConnectionSaved);
        String means = this.transportationMeans;
        return this.item.hashCode() + ((result + (means == null ? 0 : means.hashCode())) * 31);
    }

    public final String toString() {
        return "ConnectionDetailScreenData(didComeFrom=" + this.didComeFrom + ", isAlternativeConnection=" + this.isAlternativeConnection + ", isConnectionSaved=" + this.isConnectionSaved + ", transportationMeans=" + this.transportationMeans + ", item=" + this.item + ")";
    }
}
