/*
 * Database-side form of a trip, carrying ids, refresh data, an optional etag and price info, and
 * the summary, header, detail and companion DTOs. toContentValues flattens it into one row and
 * stores the DTOs as JSON text. toTripDto rebuilds the DTO graph. equals, hashCode and toString
 * cover all twelve fields.
 */
package com.cyletec;

import android.content.ContentValues;

import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailListDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailMapDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripHeaderDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripMetaDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto;

import java.time.Instant;
import com.squareup.moshi.Moshi;
import com.squareup.moshi._MoshiKotlinExtensionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Domain model for {@link TripDto} database entities.
 */
public final class TripEntity {

    public final String appId;

    public final String tripId;

    public final long nextRefresh;

    public final String geoRouteId;

    public final Instant lastRefreshed;

    public final String etag;

    public final TripSummaryDto summary;

    public final TripHeaderDto header;

    public final TripDetailListDto detail;

    public final TripDetailMapDto companion;

    public final boolean isTemporary;

    public final TripPriceInfoDto priceInfo;

    public TripEntity(String appId, String tripId, long nextRefresh, String geoRouteId,
            Instant lastRefreshed, String etag, TripSummaryDto summary,
            TripHeaderDto header, TripDetailListDto detail, TripDetailMapDto companion,
            boolean isTemporary, TripPriceInfoDto tripPriceInfoDto) {
        // appId, tripId, lastRefreshed and the four DTOs must be non-null, or getClass throws a
        // NullPointerException here. geoRouteId, etag and priceInfo may be null.
        appId.getClass();
        tripId.getClass();
        lastRefreshed.getClass();
        summary.getClass();
        header.getClass();
        detail.getClass();
        companion.getClass();
        this.appId = appId;
        this.tripId = tripId;
        this.nextRefresh = nextRefresh;
        this.geoRouteId = geoRouteId;
        this.lastRefreshed = lastRefreshed;
        this.etag = etag;
        this.summary = summary;
        this.header = header;
        this.detail = detail;
        this.companion = companion;
        this.isTemporary = isTemporary;
        this.priceInfo = tripPriceInfoDto;
    }

    /**
     * Provides the content values of this entity.
     *
     * @param needKeepExistingPriceInfo whether the 'price_info' column is written as well
     */
    public ContentValues toContentValues(boolean needKeepExistingPriceInfo) {
        // A new Moshi instance with the shared factories and value adapters is built on every
        // call. These adapters decide how decimal, time and price values appear inside the stored
        // JSON.
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(JsonAdapterFactories.standardFactory);
        builder.add(JsonAdapterFactories.enums);
        builder.add(JsonAdapterFactories.polymorphic);
        builder.add(BigDecimalAdapter.INSTANCE);
        builder.add(BigIntegerAdapter.INSTANCE);
        builder.add(InstantAdapter.INSTANCE);
        builder.add(LocalDateAdapter.INSTANCE);
        builder.add(LocalDateTimeAdapter.INSTANCE);
        builder.add(ZonedDateTimeAdapter.INSTANCE);
        Moshi gson = builder.add(PriceBigDecimalAdapter.INSTANCE).build();

        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("trip_id", tripId);
        values.put("next_refresh", nextRefresh);
        // Stored as whole epoch seconds with the fraction dropped, so an instant 1.9 s after the
        // epoch is written as 1.
        values.put("last_refreshed", lastRefreshed.getEpochSecond());
        values.put("geo_route_id", geoRouteId);
        values.put("etag", etag);

        // Each DTO column holds the JSON text from an adapter for that DTO's type. These four
        // fields are non-null, so the text is never the JSON null.
        values.put("summary",
                _MoshiKotlinExtensionsKt.adapter(gson, Reflection.typeOf(TripSummaryDto.class)).toJson(summary));

        values.put("header",
                _MoshiKotlinExtensionsKt.adapter(gson, Reflection.typeOf(TripHeaderDto.class)).toJson(header));

        values.put("detail",
                _MoshiKotlinExtensionsKt.adapter(gson, Reflection.typeOf(TripDetailListDto.class)).toJson(detail));

        values.put("companion",
                _MoshiKotlinExtensionsKt.adapter(gson, Reflection.typeOf(TripDetailMapDto.class)).toJson(companion));

        // The boolean is stored as the integer 1 or 0.
        values.put("is_temporary", isTemporary ? 1 : 0);

        // When the flag is false, price_info is left out of the values, so an update through them
        // keeps the stored column as it is. When it is true, the nullable adapter writes a null
        // priceInfo as the JSON text null.
        if (needKeepExistingPriceInfo) {
            values.put("price_info",
                    _MoshiKotlinExtensionsKt.adapter(gson, Reflection.nullableTypeOf(TripPriceInfoDto.class)).toJson(priceInfo));
        }
        return values;
    }

    public TripDto toTripDto() {
        // appId and isTemporary are not carried into the DTO, and the etag is passed on as the
        // status message.
        TripMetaDto meta = new TripMetaDto(tripId, nextRefresh, geoRouteId);
        TripDto tripDto = new TripDto(meta, summary, header, detail, companion, lastRefreshed);
        tripDto.setPriceInfo(priceInfo);
        tripDto.setStatusMessage(etag);
        return tripDto;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TripEntity)) return false;

        TripEntity other = (TripEntity) o;
        if (!Intrinsics.areEqual(appId, other.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(tripId, other.tripId)) {
            return false;
        }
        // Primitive fields are compared by value and the rest through the null-safe areEqual.
        if (nextRefresh != other.nextRefresh) {
            return false;
        }
        if (!Intrinsics.areEqual(geoRouteId, other.geoRouteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastRefreshed, other.lastRefreshed)) {
            return false;
        }
        if (!Intrinsics.areEqual(etag, other.etag)) {
            return false;
        }
        if (!Intrinsics.areEqual(summary, other.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(header, other.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(detail, other.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(companion, other.companion)) {
            return false;
        }
        if (isTemporary != other.isTemporary) {
            return false;
        }
        if (!Intrinsics.areEqual(priceInfo, other.priceInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals in declaration order; a null geoRouteId, etag or
        // priceInfo adds 0.
        int result = appId.hashCode();
        result = 31 * result + tripId.hashCode();
        result = 31 * result + Long.hashCode(nextRefresh);
        String str = geoRouteId;
        result = 31 * result + (str == null ? 0 : str.hashCode());
        result = 31 * result + lastRefreshed.hashCode();
        String str2 = etag;
        result = 31 * result + (str2 == null ? 0 : str2.hashCode());
        result = 31 * result + summary.hashCode();
        result = 31 * result + header.hashCode();
        result = 31 * result + detail.hashCode();
        result = 31 * result + companion.hashCode();
        result = 31 * result + Boolean.hashCode(isTemporary);
        TripPriceInfoDto tripPriceInfoDto = priceInfo;
        result = 31 * result + (tripPriceInfoDto == null ? 0 : tripPriceInfoDto.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order, labelling priceInfo as tripPriceInfoDto.
        StringBuilder result = new StringBuilder("TripEntity(appId=");
        result.append(appId).append(", tripId=").append(tripId)
                .append(", nextRefresh=").append(nextRefresh)
                .append("").append(geoRouteId).append(", lastRefreshed=").append(lastRefreshed)
                .append(", etag=").append(etag).append(", summary=").append(summary)
                .append(", header=").append(header).append(", detail=").append(detail)
                .append(", companion=").append(companion)
                .append(", isTemporary=").append(isTemporary)
                .append(", tripPriceInfoDto=").append(priceInfo)
                .append(")");
        return result.toString();
    }
}
