/*
 * Immutable list item for one commuting route, pairing the route data with whether disruption
 * pushes are enabled for it. Its item id is the same string as its id and its type is always
 * COMMUTE_ROUTE, so value equality rests only on the three constructor arguments.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import kotlin.jvm.internal.Intrinsics;

public final class CommutingRouteItem implements ListItem3 {
    public final CommutingRouteDto commutingRouteDto;
    public final String id;
    public final boolean isCommuteDisruptionPushEnabled;
    public final String itemId;
    public final CommuteListItemType type;

    public CommutingRouteItem(String str, CommutingRouteDto commutingRouteDto, boolean z) {
        this.id = str;
        this.commutingRouteDto = commutingRouteDto;
        this.isCommuteDisruptionPushEnabled = z;
        // itemId is not a separate input; it always equals id, which is why equals and hashCode
        // leave it out.
        this.itemId = str;
        this.type = CommuteListItemType.COMMUTE_ROUTE;
    }

    @Override // com.cyletec.ListItem3
    public final CommuteListItemType getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares id null-safely, the route by its own equals, and the push flag; type is
        // constant and itemId repeats id, so neither is checked.
        return (obj instanceof CommutingRouteItem) && Intrinsics.areEqual(this.id, ((CommutingRouteItem) obj).id) && this.commutingRouteDto.equals(((CommutingRouteItem) obj).commutingRouteDto) && this.isCommuteDisruptionPushEnabled == ((CommutingRouteItem) obj).isCommuteDisruptionPushEnabled;
    }

    @Override // com.cyletec.ListItem
    public final String getItemId() {
        return this.itemId;
    }

    public int hashCode() {
        // Built as ((id hash * 31 + route hash) * 31) + flag hash, which covers the same three
        // fields that equals compares.
        return Boolean.hashCode(this.isCommuteDisruptionPushEnabled) + ((this.commutingRouteDto.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CommutingRouteItem(id=");
        sb.append(this.id);
        sb.append(", commutingRouteDto=");
        sb.append(this.commutingRouteDto);
        sb.append(", isCommuteDisruptionPushEnabled=");
        sb.append(this.isCommuteDisruptionPushEnabled);
        sb.append(')');
        return sb.toString();
    }
}
