/*
 * Rebuilds objects from an Android Parcel; the final typeIndex fixed at construction picks which
 * type is read in createFromParcel and which array type newArray allocates. Each case reads fields
 * in the exact order they were written. Nested DTOs come through their own CREATOR, lists arrive
 * as an int count followed by that many elements, optional objects as an int flag followed by the
 * object, and booleans as ints. Any index not listed, such as 11 or 26, falls to the default
 * branch, which handles PurchaseConfirmationDto in both methods, so the two switches must stay
 * matched case for case.
 */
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

// Shared Parcelable creator; typeIndex selects which type is read and created.
public final class ParcelableTypeCreator2 implements Parcelable.Creator {
    /**
     * Set once by the constructor and never changed; both switches branch on it, so one instance
     * serves exactly one type.
     */
    public final int typeIndex;

    public ParcelableTypeCreator2(int i) {
        this.typeIndex = i;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Parcel reads are positional: reading one field too many or too few, or in another order,
        // shifts every later read and yields garbage or an exception.
        switch (this.typeIndex) {
            case 4:
                String readString = in.readString();
                int readInt = in.readInt();
                // The list is sent as a count and then the elements; zero gives an empty list, and
                // a negative count makes the ArrayList constructor throw IllegalArgumentException
                // before the loop runs.
                ArrayList arrayList = new ArrayList(readInt);
                for (int i3 = 0; i3 != readInt; i3++) {
                    arrayList.add(PricingModelDto.CREATOR.createFromParcel(in));
                }
                return new ParkRailPriceRateDto(readString, arrayList);
            case 5:
                String readString2 = in.readString();
                ProviderActionLinkDto providerActionLinkDto = null;
                // A presence flag precedes the optional link: 0 means null and nothing more is
                // read, while any other value means the object follows.
                if (in.readInt() != 0) {
                    providerActionLinkDto = ProviderActionLinkDto.CREATOR.createFromParcel(in);
                }
                return new ParkRailReservationDto(readString2, providerActionLinkDto);
            case 6:
                String readString3 = in.readString();
                String readString4 = in.readString();
                String readString5 = in.readString();
                String readString6 = in.readString();
                int readInt2 = in.readInt();
                String readString7 = in.readString();
                String readString8 = in.readString();
                int readInt3 = in.readInt();
                ArrayList arrayList2 = new ArrayList(readInt3);
                for (int i4 = 0; i4 != readInt3; i4++) {
                    arrayList2.add(ParkingFacilityPriceSegmentDto.CREATOR.createFromParcel(in));
                }
                // The cast throws ClassCastException if the stream holds a different Serializable
                // type; a null date passes the cast unchanged.
                LocalDate localDate = (LocalDate) in.readSerializable();
                String readString9 = in.readString();
                // The first status message has no presence flag and is always read, while the two
                // after it are each guarded by an int flag of 0 for null.
                StatusMessageDto statusMessageDto = StatusMessageDto.CREATOR.createFromParcel(in);
                StatusMessageDto createFromParcel = in.readInt() == 0 ? null : StatusMessageDto.CREATOR.createFromParcel(in);
                StatusMessageDto createFromParcel2 = in.readInt() == 0 ? null : StatusMessageDto.CREATOR.createFromParcel(in);
                return new ParkingFacilityDto(readString3, readString4, readString5, readString6, readInt2, readString7, readString8, arrayList2, localDate, readString9, statusMessageDto, createFromParcel, createFromParcel2);
            case 7:
                // The label is read first but passed second to the constructor, so the wire order
                // differs from the argument order.
                String segmentLabel = in.readString();
                PriceBigDecimal segmentPrice = PriceBigDecimal.CREATOR.createFromParcel(in);
                return new ParkingFacilityPriceSegmentDto(segmentPrice, segmentLabel);
            case 8:
                // The float comes before the label on the wire, as writeToParcel writes them.
                float occupancyValue = in.readFloat();
                String occupancyLabel = in.readString();
                return new ParkingOccupancyDataDto(occupancyValue, occupancyLabel);
            case 9:
                String readString10 = in.readString();
                int readInt4 = in.readInt();
                ArrayList arrayList3 = new ArrayList(readInt4);
                for (int i5 = 0; i5 != readInt4; i5++) {
                    arrayList3.add(ParkingOccupancyDataDto.CREATOR.createFromParcel(in));
                }
                // The boolean follows the list on the wire; Java evaluates arguments left to
                // right, so this inline readInt still runs after the list loop has finished.
                return new ParkingOccupancyDto(arrayList3, readString10, in.readInt() != 0);
            case 10:
                String readString11 = in.readString();
                String readString12 = in.readString();
                // The serializable amount and the trailing int are read inline, which relies on
                // left-to-right argument evaluation to keep the wire order: string, string,
                // BigDecimal, then boolean.
                return new PaymentMethodAuthorizationDto(readString11, readString12, (BigDecimal) in.readSerializable(), in.readInt() != 0);
            case 12:
                int readInt5 = in.readInt();
                ArrayList arrayList4 = new ArrayList(readInt5);
                for (int i6 = 0; i6 != readInt5; i6++) {
                    // Each element is an enum constant name; an unknown name makes valueOf throw
                    // IllegalArgumentException, and a null string throws NullPointerException.
                    arrayList4.add(PaymentMethodType.valueOf(in.readString()));
                }
                return new PaymentMethodRegistrationInfoDto(arrayList4);
            case 13:
                boolean z = in.readInt() != 0;
                // Seven ints are read in constructor order: boolean, boolean, int, int, boolean,
                // boolean, boolean; for example, 1,0,3,5,1,0,1 gives (true, false, 3, 5, true,
                // false, true).
                return new PearlOptions(z, in.readInt() != 0, in.readInt(), in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
            case 24:
                boolean z2 = in.readInt() != 0;
                // Wire layout is boolean as int, BigDecimal as Serializable, then another boolean
                // as int.
                BigDecimal priceAmount = (BigDecimal) in.readSerializable();
                return new PriceTag(z2, priceAmount, in.readInt() != 0);
            case 25:
                // The three strings are read left to right in constructor parameter order.
                return new PricingModelDto(in.readString(), in.readString(), in.readString());
            case 27:
                return new ProviderActionLinkDto(in.readString(), in.readString());
            // Reached for every typeIndex not matched above; it reads three strings, a summary
            // with no presence flag, then two counted lists.
            default:
                String readString25 = in.readString();
                String readString26 = in.readString();
                String readString27 = in.readString();
                ConfirmationSummaryDto createFromParcel6 = ConfirmationSummaryDto.CREATOR.createFromParcel(in);
                int readInt7 = in.readInt();
                ArrayList arrayList9 = new ArrayList(readInt7);
                for (int i8 = 0; i8 != readInt7; i8++) {
                    arrayList9.add(ConfirmationItemDto.CREATOR.createFromParcel(in));
                }
                // The notification list is counted separately from the item list, so each of the
                // two counts covers only its own elements.
                int readInt8 = in.readInt();
                ArrayList arrayList10 = new ArrayList(readInt8);
                for (int i9 = 0; i9 != readInt8; i9++) {
                    arrayList10.add(NotificationWithTitleDto.CREATOR.createFromParcel(in));
                }
                return new PurchaseConfirmationDto(readString25, readString26, readString27, createFromParcel6, arrayList9, arrayList10);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.typeIndex) {
            case 4:
                return new ParkRailPriceRateDto[i];
            case 5:
                return new ParkRailReservationDto[i];
            case 6:
                return new ParkingFacilityDto[i];
            case 7:
                return new ParkingFacilityPriceSegmentDto[i];
            case 8:
                return new ParkingOccupancyDataDto[i];
            case 9:
                return new ParkingOccupancyDto[i];
            case 10:
                return new PaymentMethodAuthorizationDto[i];
            case 12:
                return new PaymentMethodRegistrationInfoDto[i];
            case 13:
                return new PearlOptions[i];
            case 24:
                return new PriceTag[i];
            case 25:
                return new PricingModelDto[i];
            case 27:
                return new ProviderActionLinkDto[i];
            // Must stay paired with the default branch of createFromParcel, since both handle
            // every index that is not listed.
            default:
                return new PurchaseConfirmationDto[i];
        }
    }
}
