package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.PriceTag;
import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto;
import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.PlaceDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto;
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityPriceSegmentDto;
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ConfirmationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ConfirmationSummaryDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceFeature;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceFeatureDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailPriceRateDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailReservationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDataDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PricingModelDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderActionLinkDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PtRideLegHeaderDto;
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon;
import ch.sbb.mobile.android.vnext.common.model.LatLng;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;
import ch.sbb.mobile.android.vnext.common.utils.PoiCategoryFilter;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.maplibre.android.annotations.Polygon;
import org.maplibre.android.annotations.PolygonOptions;
import org.maplibre.android.annotations.Polyline;
import org.maplibre.android.annotations.PolylineOptions;
import org.maplibre.android.geometry.ProjectedMeters;

/**
 * The library half of ParcelableTypeCreator2 (its indexes 0 and 1, material's parcelable sparse arrays, 2
 * and 18, media-compat volume info and playback state, 20, 21 and 26, MapLibre polygon and polyline options
 * and projected meters), moved out of it as it stands; nothing in the app builds these indexes, so this
 * file stays out of the build.
 */
final class ParcelableTypeCreator2Library implements Parcelable.Creator {
    public final int typeIndex;

    ParcelableTypeCreator2Library(int i) {
        this.typeIndex = i;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.typeIndex) {
            case 0:
                // The count is written first and sizes both arrays; a negative count makes the
                // array allocation throw.
                int size = in.readInt();
                SparseBooleanArray sparseBooleanArray = new ParcelableSparseBooleanArray(size);
                int[] iArr = new int[size];
                boolean[] zArr = new boolean[size];
                // Keys come as one whole array, then values as another; readIntArray and
                // readBooleanArray throw if the written length differs from size.
                in.readIntArray(iArr);
                in.readBooleanArray(zArr);
                for (int i = 0; i < size; i++) {
                    sparseBooleanArray.put(iArr[i], zArr[i]);
                }
                return sparseBooleanArray;
            case 1:
                int size2 = in.readInt();
                SparseIntArray sparseIntArray = new ParcelableSparseIntArray(size2);
                int[] iArr2 = new int[size2];
                int[] iArr3 = new int[size2];
                in.readIntArray(iArr2);
                in.readIntArray(iArr3);
                for (int i2 = 0; i2 < size2; i2++) {
                    sparseIntArray.put(iArr2[i2], iArr3[i2]);
                }
                return sparseIntArray;
            case 2:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // The read order is a, c, d, e, b, not declaration order; it must match the
                // writer.
                parcelableVolumeInfo.a = in.readInt();
                parcelableVolumeInfo.c = in.readInt();
                parcelableVolumeInfo.d = in.readInt();
                parcelableVolumeInfo.e = in.readInt();
                parcelableVolumeInfo.b = in.readInt();
                return parcelableVolumeInfo;
            case 18:
                // This type reads its own fields through its Parcel constructor.
                return new PlaybackStateCompat(in);
            case 20:
                PolygonOptions polygonOptions = new PolygonOptions();
                polygonOptions.a = new Polygon();
                ArrayList arrayList5 = new ArrayList();
                // Each element of this first list is cast to the MapLibre LatLng.
                in.readList(arrayList5, org.maplibre.android.geometry.LatLng.class.getClassLoader());
                Iterator it = arrayList5.iterator();
                while (it.hasNext()) {
                    polygonOptions.a.a((org.maplibre.android.geometry.LatLng) it.next());
                }
                ArrayList arrayList6 = new ArrayList();
                // Each element of the second list is itself a List and is passed on whole.
                in.readList(arrayList6, org.maplibre.android.geometry.LatLng.class.getClassLoader());
                Iterator it2 = arrayList6.iterator();
                while (it2.hasNext()) {
                    polygonOptions.a.f((List) it2.next());
                }
                // After the two lists come one float and then two ints, in that order.
                polygonOptions.a.d(in.readFloat());
                polygonOptions.a.j(in.readInt());
                polygonOptions.a.k(in.readInt());
                return polygonOptions;
            case 21:
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.a = new Polyline();
                ArrayList arrayList7 = new ArrayList();
                // A single list here, followed by float, int, float.
                in.readList(arrayList7, org.maplibre.android.geometry.LatLng.class.getClassLoader());
                Iterator it3 = arrayList7.iterator();
                while (it3.hasNext()) {
                    polylineOptions.a.a((org.maplibre.android.geometry.LatLng) it3.next());
                }
                polylineOptions.a.d(in.readFloat());
                polylineOptions.a.h(in.readInt());
                polylineOptions.a.i(in.readFloat());
                return polylineOptions;
            case 26:
                ProjectedMeters projectedMeters = new ProjectedMeters();
                // Two doubles read in field order, a then b.
                projectedMeters.a = in.readDouble();
                projectedMeters.b = in.readDouble();
                return projectedMeters;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.typeIndex) {
            case 0:
                return new ParcelableSparseBooleanArray[i];
            case 1:
                return new ParcelableSparseIntArray[i];
            case 2:
                return new ParcelableVolumeInfo[i];
            case 18:
                return new PlaybackStateCompat[i];
            case 20:
                return new PolygonOptions[i];
            case 21:
                return new PolylineOptions[i];
            case 26:
                return new ProjectedMeters[i];
            default:
                throw new IllegalArgumentException();
        }
    }
}
