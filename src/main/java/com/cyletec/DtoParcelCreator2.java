/*
 * Rebuilds one of eight parcelable value classes from an Android Parcel, with the class chosen by
 * the integer type given at construction. createFromParcel and newArray switch on that same type,
 * so one instance always yields objects and arrays of a single class. Every type number not listed
 * falls to ExternalLink. Each case reads fields in the exact order they sit in the parcel.
 * Optional values are preceded by an int presence flag, and lists by an int element count.
 */
package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ConnectionReferenceDto;
import ch.sbb.mobile.android.vnext.common.dto.ContractDto;
import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto;
import ch.sbb.mobile.android.vnext.common.dto.CostCenterDto;
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto;
import ch.sbb.mobile.android.vnext.common.dto.DoublePurchaseBackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.PlaceDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxRangeDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.ExistingTicketDto;
import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationDto;
import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationsByOriginsDto;
import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationsDto;
import ch.sbb.mobile.android.vnext.common.dto.explore.OriginDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ConfirmationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ConfirmationSummaryDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DoublePurchaseGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DoublePurchaseItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.LegendDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PtRideLegHeaderDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TrainDto;
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter;
import ch.sbb.mobile.android.vnext.common.model.ConnectionSegment;
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel;
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.common.model.ExternalLink;
import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory;
import ch.sbb.mobile.android.vnext.common.model.OperationalOrientation;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.ConnectionReferenceData;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTicketDetails;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTravelerDetails;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.EmptySelectableTravelerListItem;

import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.maplibre.android.util.DefaultStyle;

/**
 * Serves as the CREATOR for several classes at once, and which one it builds depends only on the
 * type passed to the constructor.
 */
public final class DtoParcelCreator2 implements Parcelable.Creator {
    /**
     * Selector read by both methods: 0, 3, 6, 7, 25, 27 and 28 pick specific classes, and any
     * other value, including negatives, yields ExternalLink.
     */
    public final int type;

    public DtoParcelCreator2(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        // Shared loop index for the list-reading cases; cases that read more than one list reset
        // it to 0 before each later list.
        int i2 = 0;
        switch (i) {
            case 0:
                // Throws NullPointerException when parcel is null, before anything is read.
                parcel.getClass();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // The first ticket details are always present, so they are read with no presence
                // flag.
                Parcelable.Creator creator2 = CheckoutTicketDetails.CREATOR;
                CheckoutTicketDetails checkoutTicketDetails = (CheckoutTicketDetails) creator2.createFromParcel(parcel);
                // Arguments are evaluated left to right, so the flag for the optional second
                // details is read only after the first details; 0 gives null, and any other value
                // reads the object.
                return new CheckoutTravelerDetails(readString, readString2, checkoutTicketDetails, parcel.readInt() == 0 ? null : (CheckoutTicketDetails) creator2.createFromParcel(parcel));
            case 3:
                parcel.getClass();
                CompoundTrainDto compoundTrainDto = parcel.readInt() == 0 ? null : CompoundTrainDto.CREATOR.createFromParcel(parcel);
                // Two optional trains, each preceded by its own flag, then a header, legend and
                // string that are always present; for flags 1 then 0, the first train is read, the
                // second is null, and reading goes straight on to the header.
                return new CompoundTrainResponseDto(compoundTrainDto, parcel.readInt() == 0 ? null : CompoundTrainDto.CREATOR.createFromParcel(parcel), PtRideLegHeaderDto.CREATOR.createFromParcel(parcel), LegendDto.CREATOR.createFromParcel(parcel), parcel.readString());
            case 6:
                parcel.getClass();
                String readString5 = parcel.readString();
                // Date and time values are read as Java-serialized objects and cast to their
                // types, in the same order as the constructor parameters.
                LocalDate localDate = (LocalDate) parcel.readSerializable();
                LocalDateTime localDateTime = (LocalDateTime) parcel.readSerializable();
                LocalDateTime localDateTime2 = (LocalDateTime) parcel.readSerializable();
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                // Each list is a count followed by that many elements; a count of 0 yields an
                // empty list, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                int readInt3 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt3);
                while (i2 != readInt3) {
                    // Elements are resolved through ConnectionData's class loader and added to an
                    // untyped list.
                    arrayList3.add(parcel.readParcelable(ConnectionData.class.getClassLoader()));
                    i2++;
                }
                int readInt4 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt4);
                // Reset so the second list is counted from zero; without it, the loop would start
                // at the first list's size and miss the intended stop value.
                i2 = 0;
                while (i2 != readInt4) {
                    arrayList4.add(parcel.readParcelable(ConnectionData.class.getClassLoader()));
                    i2++;
                }
                int readInt5 = parcel.readInt();
                ArrayList arrayList5 = new ArrayList(readInt5);
                i2 = 0;
                while (i2 != readInt5) {
                    arrayList5.add(parcel.readParcelable(ConnectionData.class.getClassLoader()));
                    i2++;
                }
                // The price is read last, after all three lists, matching its place at the end of
                // the parcel.
                return new ConnectionData(readString5, localDate, localDateTime, localDateTime2, readString6, readString7, readString8, readString9, readString10, readString11, readString12, arrayList3, arrayList4, arrayList5, (PriceModel) parcel.readParcelable(ConnectionData.class.getClassLoader()));
            case 7:
                parcel.getClass();
                // Six strings are read in argument order, so the constructor receives them in the
                // order they were stored.
                return new ConnectionReferenceData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 25:
                parcel.getClass();
                String readString23 = parcel.readString();
                ArrayList<String> stringArrayList = parcel.createStringArrayList();
                // The price is a nested parcelable read without a presence flag; readParcelable
                // itself returns null when null was stored.
                PriceDto priceDto = (PriceDto) parcel.readParcelable(DoublePurchaseItemDto.class.getClassLoader());
                int readInt13 = parcel.readInt();
                ArrayList arrayList12 = new ArrayList(readInt13);
                // The index is advanced by whatever readInto returns rather than by i2++, and the
                // loop ends only when that value equals the count read just before.
                while (i2 != readInt13) {
                    i2 = ParcelLists.readInto(StatusMessageDto.CREATOR, parcel, arrayList12, i2, 1);
                }
                ArrayList<String> stringArrayList2 = parcel.createStringArrayList();
                return new DoublePurchaseItemDto(readString23, stringArrayList, priceDto, arrayList12, stringArrayList2);
            case 27:
                parcel.getClass();
                return new ExistingTicketDto(parcel.readString(), parcel.readString());
            case 28:
                parcel.getClass();
                // Booleans are stored as ints, with 0 meaning false and any other value meaning
                // true.
                boolean z4 = parcel.readInt() != 0;
                boolean z5 = parcel.readInt() != 0;
                int readInt8 = parcel.readInt();
                ArrayList arrayList8 = new ArrayList(readInt8);
                while (i2 != readInt8) {
                    // Each element is stored as one string and converted back through valueOf.
                    arrayList8.add(ConnectionEnum.valueOf(parcel.readString()));
                    i2++;
                }
                // Optional Integer stored as flag then value: ints 1, 5 give 5, while a lone 0
                // gives null and consumes no second int.
                Integer valueOf3 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                int readInt9 = parcel.readInt();
                ArrayList arrayList9 = new ArrayList(readInt9);
                i2 = 0;
                while (i2 != readInt9) {
                    arrayList9.add(TransportFilter.valueOf(parcel.readString()));
                    i2++;
                }
                // The accessibility filter is the last field and is read with no presence flag.
                return new ExtendedSearchConfig(z4, z5, arrayList8, valueOf3, arrayList9, AccessibilityFilter.valueOf(parcel.readString()));
            default:
                // Any unlisted type number, not just one value, lands here and reads two strings
                // into an ExternalLink.
                parcel.getClass();
                return new ExternalLink(parcel.readString(), parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Mirrors the createFromParcel switch so the array class matches the objects built for the
        // same type; the array's elements start as null.
        switch (this.type) {
            case 0:
                return new CheckoutTravelerDetails[i];
            case 3:
                return new CompoundTrainResponseDto[i];
            case 6:
                return new ConnectionData[i];
            case 7:
                return new ConnectionReferenceData[i];
            case 25:
                return new DoublePurchaseItemDto[i];
            case 27:
                return new ExistingTicketDto[i];
            case 28:
                return new ExtendedSearchConfig[i];
            default:
                return new ExternalLink[i];
        }
    }
}
