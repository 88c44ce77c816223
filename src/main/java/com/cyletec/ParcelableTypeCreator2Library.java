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
 * Moved here as they stand: the kinds 3, 11, 14, 15, 16, 17, 19, 22, 23, 28 (no file of the set or the build builds them).
 */
final class ParcelableTypeCreator2Library implements Parcelable.Creator {
    public final int typeIndex;

    ParcelableTypeCreator2Library(int i) {
        this.typeIndex = i;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.typeIndex) {
            case 3:
                // Both date-times travel as Serializable, so the cast fails if the writer stored
                // another type.
                LocalDateTime localDateTime = (LocalDateTime) in.readSerializable();
                LocalDateTime localDateTime2 = (LocalDateTime) in.readSerializable();
                // Java evaluates arguments left to right, so these inline reads happen in the
                // constructor's parameter order. The enum travels by name; an unknown or null name
                // makes valueOf throw. The final int is a boolean, where nonzero means true.
                return new ParkAndRailOfferViewModel.TimeRangePricingUiState(localDateTime, localDateTime2, in.readString(), (PriceBigDecimal) in.readParcelable(ParkAndRailOfferViewModel.TimeRangePricingUiState.class.getClassLoader()), LayoutSizeMode.valueOf(in.readString()), in.readInt() != 0);
            case 11:
                String readString13 = in.readString();
                String readString14 = in.readString();
                String readString15 = in.readString();
                return new PaymentMethodInitDto(readString13, readString14, readString15);
            case 14:
                // The icon has a presence flag, where zero means null and no name follows; the
                // type name has no flag and must not be null.
                return new Place(in.readString(), in.readString(), PlaceType.valueOf(in.readString()), (LatLng) in.readParcelable(Place.class.getClassLoader()), in.readInt() == 0 ? null : IconLibPlaces.valueOf(in.readString()));
            case 15:
                String readString16 = in.readString();
                String readString17 = in.readString();
                PlaceType valueOf = PlaceType.valueOf(in.readString());
                CoordinatesDto createFromParcel3 = CoordinatesDto.CREATOR.createFromParcel(in);
                return new PlaceDto(readString16, readString17, valueOf, createFromParcel3, in.readInt() == 0 ? null : IconLibPlaces.valueOf(in.readString()));
            case 16:
                return new PlaceFeatureDto(in.readInt() == 0 ? null : PlaceFeature.valueOf(in.readString()), in.readString());
            case 17:
                // The location type is flagged the same way and is read before the trailing string
                // list.
                return new PlaceSelectionDto(in.readString(), in.readString(), in.readString(), AccommodationIcon.valueOf(in.readString()), in.readInt() != 0 ? LocationType2.valueOf(in.readString()) : null, in.createStringArrayList());
            case 19:
                // Stored as the constant name, so renaming a constant breaks reading older
                // parcels.
                return PoiCategoryFilter.valueOf(in.readString());
            case 22:
                String readString18 = in.readString();
                String readString19 = in.readString();
                ArrayList createStringArrayList = in.createStringArrayList();
                String readString20 = in.readString();
                String readString21 = in.readString();
                // Read with this class's loader, so the stored class must be visible to it.
                PriceDto priceDto = (PriceDto) in.readParcelable(PrebookParkingResponseDto.class.getClassLoader());
                StatusMessageDto createFromParcel4 = in.readInt() != 0 ? (StatusMessageDto) StatusMessageDto.CREATOR.createFromParcel(in) : null;
                return new PrebookParkingResponseDto(readString18, readString19, createStringArrayList, readString20, readString21, priceDto, createFromParcel4);
            case 23:
                // The amount travels as a string and is handed back to the constructor unchanged.
                return new PriceBigDecimal(in.readString());
            case 28:
                String readString22 = in.readString();
                String readString23 = in.readString();
                TransportDesignationDto createFromParcel5 = TransportDesignationDto.CREATOR.createFromParcel(in);
                int readInt6 = in.readInt();
                ArrayList arrayList8 = new ArrayList(readInt6);
                for (int i7 = 0; i7 != readInt6; i7++) {
                    // Each element carries its own null flag, so the list may hold null entries.
                    arrayList8.add(in.readInt() == 0 ? null : IconLibAttribute.valueOf(in.readString()));
                }
                String readString24 = in.readString();
                return new PtRideLegHeaderDto(readString22, readString23, createFromParcel5, arrayList8, readString24);
            // Index 29 and every unlisted index land here: three strings, one summary, then two
            // counted lists.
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
            case 3:
                return new ParkAndRailOfferViewModel.TimeRangePricingUiState[i];
            case 11:
                return new PaymentMethodInitDto[i];
            case 14:
                return new Place[i];
            case 15:
                return new PlaceDto[i];
            case 16:
                return new PlaceFeatureDto[i];
            case 17:
                return new PlaceSelectionDto[i];
            case 19:
                return new PoiCategoryFilter[i];
            case 22:
                return new PrebookParkingResponseDto[i];
            case 23:
                return new PriceBigDecimal[i];
            case 28:
                return new PtRideLegHeaderDto[i];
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
