/*
 * Storage model of a saved trip: toContentValues writes its fields under database column names,
 * toTrip converts it to a SavedTrip, and equals, hashCode and toString cover the same ten
 * constructor fields. flag is outside all of them. appId and tripId are checked for null, and
 * localUserId must also be non-null because equals and toTrip call methods on it; the other
 * strings may be null.
 */
package com.cyletec;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SavedTripEntity {
    /**
     * Mutable and not part of equality, hashing, persistence or toString.
     */
    public boolean flag;
    public final String appId;
    public final boolean alternativeSelected;
    public final String localUserId;
    /**
     * deleted and needsRefresh are mutable and part of hashCode, so changing them on an entity
     * held in a hash set changes its hash.
     */
    public boolean deleted;
    public final String lastModifiedTimestamp;
    public final String myJourneyId;
    public final String orderItemIds;
    public boolean needsRefresh;
    public final String subscriptionId;
    public final String tripId;


    public SavedTripEntity(String appId, String tripId, String subscriptionId, String orderItemIds, String lastModifiedTimestamp, boolean needsRefresh, boolean deleted, String swissPassOrGuestId, String myJourneyId, boolean alternativeSelected) {
        // A null key throws NullPointerException before any field is set.
        appId.getClass();
        tripId.getClass();
        this.appId = appId;
        this.tripId = tripId;
        this.subscriptionId = subscriptionId;
        this.orderItemIds = orderItemIds;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.needsRefresh = needsRefresh;
        this.deleted = deleted;
        // Filled from the swissPassOrGuestId parameter; toString prints it under that name.
        this.localUserId = swissPassOrGuestId;
        this.myJourneyId = myJourneyId;
        this.alternativeSelected = alternativeSelected;
    }

    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("app_id", this.appId);
        values.put("trip_id", this.tripId);
        values.put("subscription_id", this.subscriptionId);
        values.put("order_item_ids", this.orderItemIds);
        values.put("last_modified_timestamp", this.lastModifiedTimestamp);
        // Booleans are stored as the integers 1 or 0, the usual SQLite representation.
        values.put("deleted", Integer.valueOf(this.deleted ? 1 : 0));
        values.put("local_user_id", this.localUserId);
        values.put("needs_refresh", Integer.valueOf(this.needsRefresh ? 1 : 0));
        // Nullable strings are put even when null, which stores a NULL column value.
        values.put("my_journey_id", this.myJourneyId);
        values.put("alternative_selected", Integer.valueOf(this.alternativeSelected ? 1 : 0));
        return values;
    }

    public final SavedTrip toTrip() {
        Set<String> itemIds = null;
        String ids = this.orderItemIds;
        if (ids != null) {
            // Splits on commas and drops empty parts: "a,,b," gives the set {a, b}; a null column
            // gives a null set, while an empty string gives an empty set.
            Iterable parts = StringsKt.split(ids, new char[]{','}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object element : parts) {
                if (((String) element).length() != 0) {
                    arrayList.add(element);
                }
            }
            itemIds = CollectionsKt.toSet(arrayList);
        }
        // The eighth argument is true only when localUserId equals a fixed literal; a null
        // localUserId throws here.
        return new SavedTrip(this.appId, this.tripId, this.subscriptionId, itemIds, this.lastModifiedTimestamp, this.deleted, this.myJourneyId, this.localUserId.equals("1337"), this.needsRefresh, this.alternativeSelected);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SavedTripEntity) {
            SavedTripEntity entity = (SavedTripEntity) other;
            // Intrinsics.areEqual treats two nulls as equal for the nullable strings; localUserId
            // uses equals directly, so it must be non-null.
            return Intrinsics.areEqual(this.appId, entity.appId) && Intrinsics.areEqual(this.tripId, entity.tripId) && Intrinsics.areEqual(this.subscriptionId, entity.subscriptionId) && Intrinsics.areEqual(this.orderItemIds, entity.orderItemIds) && Intrinsics.areEqual(this.lastModifiedTimestamp, entity.lastModifiedTimestamp) && this.needsRefresh == entity.needsRefresh && this.deleted == entity.deleted && this.localUserId.equals(entity.localUserId) && Intrinsics.areEqual(this.myJourneyId, entity.myJourneyId) && this.alternativeSelected == entity.alternativeSelected;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields in the same order as equals with multiplier 31, null strings
        // adding 0; flag is left out of both, so equal entities get equal hashes.
        int hash = Utils.combineStringHash(this.appId.hashCode() * 31, 31, this.tripId);
        String subscription = this.subscriptionId;
        int hashCode = (hash + (subscription == null ? 0 : subscription.hashCode())) * 31;
        String orderIds = this.orderItemIds;
        int hashCode2 = (hashCode + (orderIds == null ? 0 : orderIds.hashCode())) * 31;
        String modified = this.lastModifiedTimestamp;
        int hashCode3 = Utils.combineStringHash(Utils.combineBoolHash(Utils.combineBoolHash((hashCode2 + (modified == null ? 0 : modified.hashCode())) * 31, 31, this.needsRefresh), 31, this.deleted), 31, this.localUserId);
        String journeyId = this.myJourneyId;
        return Boolean.hashCode(this.alternativeSelected) + ((hashCode3 + (journeyId != null ? journeyId.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String trip = this.tripId;
        boolean refresh = this.needsRefresh;
        boolean removed = this.deleted;
        // Fields are appended in constructor order, each after its label.
        StringBuilder sb = Utils.buildFive("SavedTripEntity(appId=", this.appId, ", tripId=", trip, ", subscriptionId=");
        BuilderUtils.appendFour(sb, this.subscriptionId, ", orderItemIds=", this.orderItemIds, ", lastModifiedTimestamp=");
        ParcelListReader.appendWithBoolean(sb, this.lastModifiedTimestamp, ", needsRefresh=", refresh, ", deleted=");
        sb.append(removed);
        sb.append(", swissPassOrGuestId=");
        sb.append(this.localUserId);
        sb.append(", myJourneyId=");
        sb.append(this.myJourneyId);
        sb.append(", alternativeSelected=");
        sb.append(this.alternativeSelected);
        sb.append(")");
        return sb.toString();
    }
}
