/*
 * An immutable holder for one station's departure table: a station name, an optional direction and
 * a list of departures. equals, hashCode and toString are all based on these three values.
 */
package com.cyletec;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DepartureTableData {
    public final String stationName;
    public final String direction;
    public final ArrayList departures;

    public DepartureTableData(String stationName, String direction, ArrayList departures) {
        // Throws NullPointerException at construction when stationName is null. direction and
        // departures are not checked here.
        stationName.getClass();
        this.stationName = stationName;
        this.direction = direction;
        this.departures = departures;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DepartureTableData) {
            DepartureTableData departureTableData = (DepartureTableData) obj;
            // direction may be null on either side and matches only another null. departures must
            // be non-null, otherwise this comparison throws.
            return Intrinsics.areEqual(this.stationName, departureTableData.stationName) && Intrinsics.areEqual(this.direction, departureTableData.direction) && this.departures.equals(departureTableData.departures);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.stationName.hashCode() * 31;
        String str = this.direction;
        // Combines the fields with the usual multiplier of 31, and a null direction counts as 0.
        // For example, this gives (stationHash*31 + 0)*31 + departuresHash.
        return this.departures.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Utils.builderOf("DepartureTableData(stationName=", this.stationName, ", direction=", this.direction, ", departures=");
        return builder.append(this.departures).append(")").toString();
    }
}
