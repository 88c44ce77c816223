/*
 * Stores a traveler's identity, travel card type and two sets of card entities as plain fields,
 * and turns them into a TravelerModel, parsing the birth date and resolving the card type name
 * along the way. The conversion tolerates a bad date but gives up on an unknown card type. equals,
 * hashCode and toString all cover the same eight fields, so equal entities get equal hash codes.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TravelerEntity {
    public final Long id;
    public final String familyName;
    public final String firstName;
    public final String dateOfBirth;
    public final String travelCardType;
    public final boolean isLoggedIn;
    public final Set fareNetworkTravelCards;
    public final Set swissPassTravelCards;

    public TravelerEntity(Long id, String familyName, String firstName, String dateOfBirth, String travelCardType, boolean isLoggedIn, Set fareNetworkTravelCards, Set swissPassTravelCards) {
        this.id = id;
        this.familyName = familyName;
        this.firstName = firstName;
        this.dateOfBirth = dateOfBirth;
        this.travelCardType = travelCardType;
        this.isLoggedIn = isLoggedIn;
        this.fareNetworkTravelCards = fareNetworkTravelCards;
        this.swissPassTravelCards = swissPassTravelCards;
    }

    /**
     * Returns null after logging an error when travelCardType names no TravelCardType constant; a
     * date that fails to parse only leaves the birth date null.
     */
    public final TravelerModel toTravelerModel() {
        Object parsed;
        String str = this.dateOfBirth;
        try {
            DateTimeUtils dateFormatter = DateTimeUtils.INSTANCE;
            // Any Throwable from parsing is captured as a FailureResult, which is then mapped to
            // null, so a malformed date cannot abort the conversion.
            parsed = DateTimeUtils.parseDate(str, DatePattern.PATTERN_DAY_MONTH_YEAR);
        } catch (Throwable th) {
            parsed = new FailureResult(th);
        }
        if (parsed instanceof FailureResult) {
            parsed = null;
        }
        LocalDate birthDate = (LocalDate) parsed;
        TravelCardType[] types = TravelCardType.values();
        TravelCardType matchedType;
        int i = 0;
        // Linear scan of TravelCardType.values() comparing constant names while ignoring case, so
        // a stored "abc" would match a constant named ABC. The first match wins, and a null
        // travelCardType matches nothing.
        while (true) {
            if (i >= types.length) {
                matchedType = null;
                break;
            }
            TravelCardType travelCardType = types[i];
            if (StringsKt.equals(travelCardType.name(), this.travelCardType, true)) {
                matchedType = travelCardType;
                break;
            }
            i++;
        }
        if (matchedType == null) {
            Log2.error(Utils.concat5("No match found for '", this.travelCardType, "' in ", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TravelCardType.class).getQualifiedName(), ", no fallback provided"));
            return null;
        }
        Set set = this.fareNetworkTravelCards;
        // Each fare network entity is cast to FareNetworkCard and converted, and toSet then drops
        // converted models that compare equal. Both card sets must be non-null, since they are
        // iterated here and hashed in hashCode.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(set, 10));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(((FareNetworkCard) it.next()).toFareNetworkModel());
        }
        Set fareNetworkModels = CollectionsKt.toSet(arrayList);
        Set set2 = this.swissPassTravelCards;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(set2, 10));
        Iterator it2 = set2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((SwissPassTravelCardEntity) it2.next()).toSwissPassModel());
        }
        // The international cards take their default, the empty set (the $default mask 256 of the call).
        return new TravelerModel(this.id, this.familyName, this.firstName, birthDate, matchedType, this.isLoggedIn, fareNetworkModels, CollectionsKt.toSet(arrayList2), kotlin.collections.SetsKt.emptySet());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelerEntity)) {
            return false;
        }
        // Sets are compared with Set.equals, so the same cards held in a different iteration order
        // still count as equal.
        TravelerEntity travelerEntity = (TravelerEntity) obj;
        // dateOfBirth is compared null-safely, like the other fields.
        return Intrinsics.areEqual(this.id, travelerEntity.id) && Intrinsics.areEqual(this.familyName, travelerEntity.familyName) && Intrinsics.areEqual(this.firstName, travelerEntity.firstName) && Intrinsics.areEqual(this.dateOfBirth, travelerEntity.dateOfBirth) && Intrinsics.areEqual(this.travelCardType, travelerEntity.travelCardType) && this.isLoggedIn == travelerEntity.isLoggedIn && Intrinsics.areEqual(this.fareNetworkTravelCards, travelerEntity.fareNetworkTravelCards) && Intrinsics.areEqual(this.swissPassTravelCards, travelerEntity.swissPassTravelCards);
    }

    @Override
    public final int hashCode() {
        Long l = this.id;
        // Folds id (0 when null), the four strings and isLoggedIn with multiplier 31 through the
        // Utils helpers, then adds the fare set's hash, multiplies by 31 and adds the swiss pass
        // set's hash.
        return this.swissPassTravelCards.hashCode() + ((this.fareNetworkTravelCards.hashCode() + Utils.combineBoolHash(Utils.combineStringHash(Utils.combineStringHash(Utils.combineStringHash(Utils.combineStringHash((l == null ? 0 : l.hashCode()) * 31, 31, this.familyName), 31, this.firstName), 31, this.dateOfBirth), 31, this.travelCardType), 31, this.isLoggedIn)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TravelerEntity(id=");
        sb.append(this.id);
        sb.append(", familyName=");
        sb.append(this.familyName);
        sb.append(", firstName=");
        // Each field label is passed to the helper just ahead of the value it introduces.
        StringUtils.appendAll(sb, this.firstName, ", dateOfBirth=", this.dateOfBirth, ", travelCardType=");
        PrimitiveHelpers.appendWithBoolean(sb, this.travelCardType, ", isLoggedIn=", this.isLoggedIn, ", fareNetworkTravelCards=");
        sb.append(this.fareNetworkTravelCards);
        sb.append(", swissPassTravelCards=");
        sb.append(this.swissPassTravelCards);
        sb.append(")");
        return sb.toString();
    }
}
