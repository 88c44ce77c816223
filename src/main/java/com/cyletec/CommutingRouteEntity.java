/*
 * Holds one stored commuting route as flat columns and turns it into the nested CommutingRouteDto.
 * The constructor rejects null for the destination, the outward time window, the outward blocked
 * trips and the weekday list. toCommutingRouteDto groups the flat columns into route, stop and
 * infobox objects, and drops any optional group unless every part of it is set. equals, hashCode
 * and toString take in every field in declaration order, so two entities with the same column
 * values are interchangeable.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxRangeDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto;
import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommutingRouteEntity {
	public final String entityId;
	public final String fromId;
	public final String fromDisplayName;
	public final String fromType;
	public final String toId;
	public final String toDisplayName;
	public final String toType;
	/**
	 * Optional intermediate stops in slots 0 to 2; a slot becomes a StopDto only when its id,
	 * display name and type are all non-null.
	 */
	public final String via0Id;
	public final String via0DisplayName;
	public final String via0Type;
	public final String via1Id;
	public final String via1DisplayName;
	public final String via1Type;
	public final String via2Id;
	public final String via2DisplayName;
	public final String via2Type;
	/**
	 * The outward window bounds are kept as strings and handed to RouteDto unparsed.
	 */
	public final String outwardsEarliest;
	public final String outwardsLatest;
	public final List outwardsBlockedTrips;
	/**
	 * The backward fields may all be null; a backward route exists only when both its earliest and
	 * latest values are set.
	 */
	public final String backwardsEarliest;
	public final String backwardsLatest;
	public final List backwardsBlockedTrips;
	public final List daysOfWeek;
	public final boolean paused;
	/**
	 * Epoch milliseconds, read with Instant.ofEpochMilli.
	 */
	public final long creationTimestamp;
	public final String infoTitle;
	public final InfoboxIcon infoIcon;
	/**
	 * infoFrom and infoUntil are epoch seconds, read with Instant.ofEpochSecond, unlike
	 * creationTimestamp.
	 */
	public final Long infoFrom;
	public final Long infoUntil;
	public final String version;

	public CommutingRouteEntity(String id, String fromId, String fromDisplayName, String fromType, String toId, String toDisplayName, String toType, String via0Id, String via0DisplayName, String via0Type, String via1Id, String via1DisplayName, String via1Type, String via2Id, String via2DisplayName, String via2Type, String outwardsEarliest, String outwardsLatest, List outwardsBlockedTrips, String backwardsEarliest, String backwardsLatest, List backwardsBlockedTrips, List daysOfWeek, boolean paused, long creationTimestamp, String infoTitle, InfoboxIcon infoIcon, Long infoFrom, Long infoUntil, String version) {
		TextUtils2.requireNonNullAll(id, fromId, fromDisplayName, fromType, toId);
		// getClass() throws NullPointerException on null, so each of these arguments is mandatory;
		// the via, backward, info and version arguments are not checked and may be null.
		toDisplayName.getClass();
		toType.getClass();
		outwardsEarliest.getClass();
		outwardsLatest.getClass();
		outwardsBlockedTrips.getClass();
		daysOfWeek.getClass();
		this.entityId = id;
		this.fromId = fromId;
		this.fromDisplayName = fromDisplayName;
		this.fromType = fromType;
		this.toId = toId;
		this.toDisplayName = toDisplayName;
		this.toType = toType;
		this.via0Id = via0Id;
		this.via0DisplayName = via0DisplayName;
		this.via0Type = via0Type;
		this.via1Id = via1Id;
		this.via1DisplayName = via1DisplayName;
		this.via1Type = via1Type;
		this.via2Id = via2Id;
		this.via2DisplayName = via2DisplayName;
		this.via2Type = via2Type;
		this.outwardsEarliest = outwardsEarliest;
		this.outwardsLatest = outwardsLatest;
		this.outwardsBlockedTrips = outwardsBlockedTrips;
		this.backwardsEarliest = backwardsEarliest;
		this.backwardsLatest = backwardsLatest;
		this.backwardsBlockedTrips = backwardsBlockedTrips;
		this.daysOfWeek = daysOfWeek;
		this.paused = paused;
		this.creationTimestamp = creationTimestamp;
		this.infoTitle = infoTitle;
		this.infoIcon = infoIcon;
		this.infoFrom = infoFrom;
		this.infoUntil = infoUntil;
		this.version = version;
	}

	public final CommutingRouteDto toCommutingRouteDto() {
		String outwardsLatest = this.outwardsLatest;
		List outwardsBlockedTrips = this.outwardsBlockedTrips;
		String outwardsEarliest = this.outwardsEarliest;
		// The outward route is always built, because its three inputs were null-checked in the
		// constructor.
		RouteDto routeDto = new RouteDto(outwardsEarliest, outwardsLatest, outwardsBlockedTrips);
		RouteDto backwards = null;
		String backwardsEarliest = this.backwardsEarliest;
		if(backwardsEarliest != null) {
			String backwardsLatest = this.backwardsLatest;
			if(backwardsLatest != null) {
				List backwardsBlockedTrips = this.backwardsBlockedTrips;
				// A stored backward window with no blocked-trip list still yields a route, with
				// Kotlin's EmptyList standing in so RouteDto gets a non-null list.
				if(backwardsBlockedTrips == null) {
					backwardsBlockedTrips = kotlin.collections.EmptyList.INSTANCE;
				}
				RouteDto routeDto2 = new RouteDto(backwardsEarliest, backwardsLatest, backwardsBlockedTrips);
				backwards = routeDto2;
			}
		}
		PlaceType.Companion companion = PlaceType.Companion;
		companion.getClass();
		// Place types are stored as short strings and resolved back to PlaceType through
		// PlaceTypeLookup.
		PlaceType placeType = PlaceTypeLookup.fromShortName(this.fromType);
		String fromId = this.fromId;
		String fromDisplayName = this.fromDisplayName;
		StopDto stopDto = new StopDto(fromId, fromDisplayName, placeType);
		placeType = PlaceTypeLookup.fromShortName(this.toType);
		String toId = this.toId;
		String toDisplayName = this.toDisplayName;
		StopDto stopDto2 = new StopDto(toId, toDisplayName, placeType);
		// A partly filled via slot is dropped without error; for example, a via0Id and
		// via0DisplayName with a null via0Type leave stopDto3 null.
		StopDto stopDto3 = null;
		String via0Id = this.via0Id;
		if(via0Id != null) {
			String via0DisplayName = this.via0DisplayName;
			if(via0DisplayName != null) {
				String via0Type = this.via0Type;
				if(via0Type != null) {
					placeType = PlaceTypeLookup.fromShortName(via0Type);
					StopDto stopDto4 = new StopDto(via0Id, via0DisplayName, placeType);
					stopDto3 = stopDto4;
				}
			}
		}
		StopDto stopDto5 = null;
		String via1Id = this.via1Id;
		if(via1Id != null) {
			String via1DisplayName = this.via1DisplayName;
			if(via1DisplayName != null) {
				String via1Type = this.via1Type;
				if(via1Type != null) {
					placeType = PlaceTypeLookup.fromShortName(via1Type);
					StopDto stopDto6 = new StopDto(via1Id, via1DisplayName, placeType);
					stopDto5 = stopDto6;
				}
			}
		}
		StopDto stopDto7 = null;
		String via2Id = this.via2Id;
		if(via2Id != null) {
			String via2DisplayName = this.via2DisplayName;
			if(via2DisplayName != null) {
				String via2Type = this.via2Type;
				if(via2Type != null) {
					placeType = PlaceTypeLookup.fromShortName(via2Type);
					StopDto stopDto8 = new StopDto(via2Id, via2DisplayName, placeType);
					stopDto7 = stopDto8;
				}
			}
		}
		Instant creationInstant = Instant.ofEpochMilli(this.creationTimestamp);
		// The infobox appears only when title, icon, start and end are all non-null; if any one is
		// missing, the DTO gets null.
		InfoboxRangeDto infoboxRangeDto = null;
		String infoTitle = this.infoTitle;
		if(infoTitle != null) {
			InfoboxIcon infoIcon = this.infoIcon;
			if(infoIcon != null) {
				Long infoFrom = this.infoFrom;
				if(infoFrom != null) {
					Long infoUntil = this.infoUntil;
					if(infoUntil != null) {
						// Both bounds are placed in DateTimeUtils.ZURICH_ZONE; for example,
						// infoFrom 0 becomes the zoned time for 1970-01-01T00:00Z in that zone.
						Instant instant = Instant.ofEpochSecond(infoFrom.longValue());
						ZoneId zurichZone = DateTimeUtils.ZURICH_ZONE;
						ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant(instant, zurichZone);
						Instant utc = Instant.ofEpochSecond(infoUntil.longValue());
						ZonedDateTime zonedDateTime2 = ZonedDateTime.ofInstant(utc, zurichZone);
						InfoboxRangeDto infoboxRangeDto2 = new InfoboxRangeDto(infoTitle, infoIcon, zonedDateTime, zonedDateTime2);
						infoboxRangeDto = infoboxRangeDto2;
					}
				}
			}
		}
		String entityId = this.entityId;
		String version = this.version;
		// The via stops are passed in slot order 0, 1, 2, and a null stands for each empty slot.
		CommutingRouteDto commutingRouteDto = new CommutingRouteDto(entityId, version, creationInstant, routeDto, backwards, stopDto, stopDto2, stopDto3, stopDto5, stopDto7, this.daysOfWeek, this.paused, infoboxRangeDto);
		return commutingRouteDto;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof CommutingRouteEntity)) {
			return false;
		}
		CommutingRouteEntity commutingRouteEntity = (CommutingRouteEntity)other;
		if(!Intrinsics.areEqual(this.entityId, commutingRouteEntity.entityId)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.fromId, commutingRouteEntity.fromId)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.fromDisplayName, commutingRouteEntity.fromDisplayName)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.fromType, commutingRouteEntity.fromType)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.toId, commutingRouteEntity.toId)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.toDisplayName, commutingRouteEntity.toDisplayName)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.toType, commutingRouteEntity.toType)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.via0Id, commutingRouteEntity.via0Id)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.via0DisplayName, commutingRouteEntity.via0DisplayName)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.via0Type, commutingRouteEntity.via0Type)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.via1Id, commutingRouteEntity.via1Id)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.via1DisplayName, commutingRouteEntity.via1DisplayName)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.via1Type, commutingRouteEntity.via1Type)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.via2Id, commutingRouteEntity.via2Id)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.via2DisplayName, commutingRouteEntity.via2DisplayName)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.via2Type, commutingRouteEntity.via2Type)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.outwardsEarliest, commutingRouteEntity.outwardsEarliest)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.outwardsLatest, commutingRouteEntity.outwardsLatest)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.outwardsBlockedTrips, commutingRouteEntity.outwardsBlockedTrips)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.backwardsEarliest, commutingRouteEntity.backwardsEarliest)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.backwardsLatest, commutingRouteEntity.backwardsLatest)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.backwardsBlockedTrips, commutingRouteEntity.backwardsBlockedTrips)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.daysOfWeek, commutingRouteEntity.daysOfWeek)) {
			return false;
		}
		// Primitives are compared with != directly; infoIcon is also compared by reference rather
		// than through areEqual.
		if(this.paused != commutingRouteEntity.paused) {
			return false;
		}
		if(this.creationTimestamp != commutingRouteEntity.creationTimestamp) {
			return false;
		}
		if(!Intrinsics.areEqual(this.infoTitle, commutingRouteEntity.infoTitle)) {
			return false;
		}
		if(this.infoIcon != commutingRouteEntity.infoIcon) {
			return false;
		}
		if(!Intrinsics.areEqual(this.infoFrom, commutingRouteEntity.infoFrom)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.infoUntil, commutingRouteEntity.infoUntil)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.version, commutingRouteEntity.version)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Each step multiplies the running value by 31 and adds the next field's hash. Nullable
		// fields add 0 when null, so with result 2 and via0Id null the next value is (2 + 0) * 31
		// = 62. int overflow wraps silently.
		int result = Utils.hashString(Utils.hashString(Utils.hashString(Utils.hashString(Utils.hashString(Utils.hashString(this.entityId.hashCode() * 31, 31, this.fromId), 31, this.fromDisplayName), 31, this.fromType), 31, this.toId), 31, this.toDisplayName), 31, this.toType);
		result = (result + (this.via0Id == null ? 0 : this.via0Id.hashCode())) * 31;
		result = (result + (this.via0DisplayName == null ? 0 : this.via0DisplayName.hashCode())) * 31;
		result = (result + (this.via0Type == null ? 0 : this.via0Type.hashCode())) * 31;
		result = (result + (this.via1Id == null ? 0 : this.via1Id.hashCode())) * 31;
		result = (result + (this.via1DisplayName == null ? 0 : this.via1DisplayName.hashCode())) * 31;
		result = (result + (this.via1Type == null ? 0 : this.via1Type.hashCode())) * 31;
		result = (result + (this.via2Id == null ? 0 : this.via2Id.hashCode())) * 31;
		result = (result + (this.via2DisplayName == null ? 0 : this.via2DisplayName.hashCode())) * 31;
		// The non-null outward strings and blocked-trip list are folded in by the Utils helpers
		// rather than with null checks.
		result = Utils.combineListHash(Utils.hashString(Utils.hashString((result + (this.via2Type == null ? 0 : this.via2Type.hashCode())) * 31, 31, this.outwardsEarliest), 31, this.outwardsLatest), 31, this.outwardsBlockedTrips);
		result = (result + (this.backwardsEarliest == null ? 0 : this.backwardsEarliest.hashCode())) * 31;
		result = (result + (this.backwardsLatest == null ? 0 : this.backwardsLatest.hashCode())) * 31;
		result = TextUtils2.hashLong(Utils.combineBooleanHash(Utils.combineListHash((result + (this.backwardsBlockedTrips == null ? 0 : this.backwardsBlockedTrips.hashCode())) * 31, 31, this.daysOfWeek), 31, this.paused), this.creationTimestamp, 31);
		result = (result + (this.infoTitle == null ? 0 : this.infoTitle.hashCode())) * 31;
		result = (result + (this.infoIcon == null ? 0 : this.infoIcon.hashCode())) * 31;
		result = (result + (this.infoFrom == null ? 0 : this.infoFrom.hashCode())) * 31;
		result = (result + (this.infoUntil == null ? 0 : this.infoUntil.hashCode())) * 31;
		// The last field is added without a final multiplication by 31.
		return result + (this.version != null ? this.version.hashCode() : 0);
	}

	@Override
	public final String toString() {
		// Each helper call appends a value and then the label of the next field, so each label
		// argument already names the field that follows.
		StringBuilder stringBuilder = Utils.buildFive("CommutingRouteEntity(id=", this.entityId, ", fromId=", this.fromId, ", fromDisplayName=");
		StringBuilderUtils.appendValues(stringBuilder, this.fromDisplayName, ", fromType=", this.fromType, ", toId=");
		StringBuilderUtils.appendValues(stringBuilder, this.toId, ", toDisplayName=", this.toDisplayName, ", toType=");
		StringBuilderUtils.appendValues(stringBuilder, this.toType, ", via0Id=", this.via0Id, ", via0DisplayName=");
		StringBuilderUtils.appendValues(stringBuilder, this.via0DisplayName, ", via0Type=", this.via0Type, ", via1Id=");
		StringBuilderUtils.appendValues(stringBuilder, this.via1Id, ", via1DisplayName=", this.via1DisplayName, ", via1Type=");
		StringBuilderUtils.appendValues(stringBuilder, this.via1Type, ", via2Id=", this.via2Id, ", via2DisplayName=");
		StringBuilderUtils.appendValues(stringBuilder, this.via2DisplayName, ", via2Type=", this.via2Type, ", outwardsEarliest=");
		StringBuilderUtils.appendValues(stringBuilder, this.outwardsEarliest, ", outwardsLatest=", this.outwardsLatest, ", outwardsBlockedTrips=");
		// The list is appended directly, so its own toString decides how the blocked trips appear.
		stringBuilder.append(this.outwardsBlockedTrips);
		stringBuilder.append(", backwardsEarliest=");
		stringBuilder.append(this.backwardsEarliest);
		stringBuilder.append(", backwardsLatest=");
		StringBuilderUtils.appendValues(stringBuilder, this.backwardsLatest, ", backwardsBlockedTrips=", this.backwardsBlockedTrips, ", daysOfWeek=");
		return stringBuilder.append(this.daysOfWeek).append(", paused=").append(this.paused).append(", creationTimestamp=").append(this.creationTimestamp)
				.append(", infoTitle=").append(this.infoTitle).append(", infoIcon=").append(this.infoIcon).append(", infoFrom=").append(this.infoFrom)
				.append(", infoUntil=").append(this.infoUntil).append(", version=").append(this.version).append(")").toString();
	}
}
