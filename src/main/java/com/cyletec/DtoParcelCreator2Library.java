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
 * One creator shared by many Parcelable classes; the int passed in picks which class is read and
 * which array type newArray returns.
 */
/**
 * Moved as they stand: kinds that no file of the build or of the whole set builds.
 * Out of the build (library half of DtoParcelCreator2).
 */
final class DtoParcelCreator2Library implements Parcelable.Creator {
    public final int type;

    public DtoParcelCreator2Library(int i) {
        this.type = i;
    }

    public final Object createFromParcel(Parcel parcel) {
        // Each case must read fields in exactly the order the matching class writes them; one
        // missing or extra read shifts every later field and corrupts the object.
        int i = this.type;
        // Shared loop counter for every list read below; it starts at 0, so any case with a second
        // list must reset it first.
        int i2 = 0;
        switch (i) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 1:
                parcel.getClass();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                // Read with Java serialization, so the class of the written value must be Instant
                // or the cast fails.
                Instant instant = (Instant) parcel.readSerializable();
                Parcelable.Creator creator3 = RouteDto.CREATOR;
                RouteDto routeDto = (RouteDto) creator3.createFromParcel(parcel);
                // A nullable object is preceded by an int flag: 0 means null and nothing else is
                // read, any other value means the object follows.
                RouteDto routeDto2 = parcel.readInt() == 0 ? null : (RouteDto) creator3.createFromParcel(parcel);
                Parcelable.Creator creator4 = StopDto.CREATOR;
                StopDto stopDto = (StopDto) creator4.createFromParcel(parcel);
                StopDto stopDto2 = (StopDto) creator4.createFromParcel(parcel);
                StopDto stopDto3 = parcel.readInt() == 0 ? null : (StopDto) creator4.createFromParcel(parcel);
                StopDto stopDto4 = parcel.readInt() == 0 ? null : (StopDto) creator4.createFromParcel(parcel);
                StopDto stopDto5 = parcel.readInt() == 0 ? null : (StopDto) creator4.createFromParcel(parcel);
                // A list is written as its size followed by that many entries; for example, size 2
                // then "MONDAY" and "FRIDAY" gives a two-day list.
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                while (i2 != readInt) {
                    // valueOf throws IllegalArgumentException on a name that is not a DayOfWeek
                    // constant, which aborts the whole read.
                    arrayList.add(DayOfWeek.valueOf(parcel.readString()));
                    i2++;
                }
                boolean z2 = parcel.readInt() != 0;
                return new CommutingRouteDto(readString3, readString4, instant, routeDto, routeDto2, stopDto, stopDto2, stopDto3, stopDto4, stopDto5, arrayList, z2, parcel.readInt() == 0 ? null : (InfoboxRangeDto) InfoboxRangeDto.CREATOR.createFromParcel(parcel));
            case 2:
                parcel.getClass();
                int readInt2 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt2);
                while (i2 != readInt2) {
                    // The loop stops only when the counter returned by readInto equals the size
                    // read above.
                    i2 = ParcelLists.readInto(TrainDto.CREATOR, parcel, arrayList2, i2, 1);
                }
                return new CompoundTrainDto(arrayList2, OperationalOrientation.valueOf(parcel.readString()));
            case 4:
                parcel.getClass();
                return new ConfirmationItemDto(TicketTitleLineDto.CREATOR.createFromParcel(parcel), parcel.createStringArrayList());
            case 5:
                parcel.getClass();
                return new ConfirmationSummaryDto(parcel.readString(), parcel.readString());
            case 8:
                parcel.getClass();
                String readString13 = parcel.readString();
                // A nullable Boolean takes two ints: a flag, 0 meaning null, then the value, where
                // nonzero means true; for example, 1 then 0 gives FALSE.
                return new ConnectionReferenceDto(readString13, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString());
            case 9:
                parcel.getClass();
                return new ConnectionSegment(parcel.readInt(), parcel.readString(), (LocalDateTime) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString(), (LocalDateTime) parcel.readSerializable(), parcel.readString(), parcel.readString(), TransportIdentifier.CREATOR.createFromParcel(parcel));
            case 10:
                parcel.getClass();
                return new ContractDto(parcel.readString(), parcel.readString());
            case 11:
                parcel.getClass();
                return new CoordinatesDto(parcel.readDouble(), parcel.readDouble());
            case 12:
                parcel.getClass();
                // Booleans are stored as ints, and any nonzero value reads as true; the two longs
                // sit between the second and third flags.
                return new CordOptions(parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readLong(), parcel.readLong(), parcel.readInt() != 0);
            case 13:
                parcel.getClass();
                return new CostCenterDto(parcel.readString(), parcel.readString());
            case 14:
                parcel.getClass();
                String readString14 = parcel.readString();
                String readString15 = parcel.readString();
                String readString16 = parcel.readString();
                LocalDate localDate2 = (LocalDate) parcel.readSerializable();
                return new CouponResponseDto(readString14, readString15, readString16, localDate2, (LocalDate) parcel.readSerializable());
            case 15:
                parcel.getClass();
                // The payment type is stored as its enum name, followed by a string, two ints and
                // two more strings.
                return new CreditCardInformation(PaymentMethodType.valueOf(parcel.readString()), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString());
            case 16:
                // Reads a single long with no null check on the parcel.
                return DateValidatorPointBackward.before(parcel.readLong());
            case 17:
                return DateValidatorPointForward.from(parcel.readLong());
            case 18:
                // DefaultStyle reads its own fields from the parcel in its constructor.
                return new DefaultStyle(parcel);
            case 19:
                parcel.getClass();
                // A nullable Long is a flag int, then the long only when the flag is nonzero.
                Long valueOf = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                boolean z3 = parcel.readInt() != 0;
                Parcelable.Creator creator5 = Place.CREATOR;
                Place place = (Place) (parcel.readInt() == 0 ? null : creator5.createFromParcel(parcel));
                Place place2 = (Place) (parcel.readInt() == 0 ? null : creator5.createFromParcel(parcel));
                LinkedHashSet linkedHashSet;
                // A nullable set is a flag, then a size and that many enum names; for example, 1,
                // 2, "A", "B". Duplicate names collapse, and insertion order is kept.
                if (parcel.readInt() == 0) {
                    linkedHashSet = null;
                } else {
                    int readInt10 = parcel.readInt();
                    linkedHashSet = new LinkedHashSet(readInt10);
                    while (i2 != readInt10) {
                        linkedHashSet.add(FilterOption.valueOf(parcel.readString()));
                        i2++;
                    }
                }
                return new DepartureTableModel(valueOf, z3, place, place2, linkedHashSet);
            case 20:
                parcel.getClass();
                OriginDto createFromParcel = OriginDto.CREATOR.createFromParcel(parcel);
                int readInt6 = parcel.readInt();
                ArrayList arrayList6 = new ArrayList(readInt6);
                while (i2 != readInt6) {
                    i2 = ParcelLists.readInto(DestinationDto.CREATOR, parcel, arrayList6, i2, 1);
                }
                return new DestinationsByOriginsDto(createFromParcel, arrayList6);
            case 21:
                parcel.getClass();
                PlaceDto createFromParcel2 = PlaceDto.CREATOR.createFromParcel(parcel);
                int readInt7 = parcel.readInt();
                ArrayList arrayList7 = new ArrayList(readInt7);
                while (i2 != readInt7) {
                    i2 = ParcelLists.readInto(DestinationsByOriginsDto.CREATOR, parcel, arrayList7, i2, 1);
                }
                return new DestinationsDto(createFromParcel2, arrayList7);
            case 22:
                parcel.getClass();
                MarketingPermissionCategory valueOf2 = MarketingPermissionCategory.valueOf(parcel.readString());
                return new DifferentiatedMarketingPermissionDto(valueOf2, parcel.readInt() != 0);
            case 23:
                parcel.getClass();
                String readString17 = parcel.readString();
                String readString18 = parcel.readString();
                // The boolean sits third in the parcel but is passed last to the constructor; keep
                // this read in place.
                boolean z6 = parcel.readInt() != 0;
                String readString19 = parcel.readString();
                String readString20 = parcel.readString();
                int readInt11 = parcel.readInt();
                ArrayList arrayList10 = new ArrayList(readInt11);
                while (i2 != readInt11) {
                    i2 = ParcelLists.readInto(DoublePurchaseGroupDto.CREATOR, parcel, arrayList10, i2, 1);
                }
                return new DoublePurchaseBackendErrorDto(readString17, readString18, readString19, readString20, arrayList10, z6);
            case 24:
                parcel.getClass();
                String readString21 = parcel.readString();
                String readString22 = parcel.readString();
                int readInt12 = parcel.readInt();
                ArrayList arrayList11 = new ArrayList(readInt12);
                while (i2 != readInt12) {
                    i2 = ParcelLists.readInto(DoublePurchaseItemDto.CREATOR, parcel, arrayList11, i2, 1);
                }
                return new DoublePurchaseGroupDto(readString21, readString22, arrayList11);
            case 26:
                parcel.getClass();
                return new EmptySelectableTravelerListItem(parcel.readLong());
            default:
                throw new IllegalArgumentException("kind " + i);
        }
    }

    public final Object[] newArray(int i) {
        // Must use the same numbering as createFromParcel, so that each array holds the class that
        // the same type value creates.
        switch (this.type) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 1:
                return new CommutingRouteDto[i];
            case 2:
                return new CompoundTrainDto[i];
            case 4:
                return new ConfirmationItemDto[i];
            case 5:
                return new ConfirmationSummaryDto[i];
            case 8:
                return new ConnectionReferenceDto[i];
            case 9:
                return new ConnectionSegment[i];
            case 10:
                return new ContractDto[i];
            case 11:
                return new CoordinatesDto[i];
            case 12:
                return new CordOptions[i];
            case 13:
                return new CostCenterDto[i];
            case 14:
                return new CouponResponseDto[i];
            case 15:
                return new CreditCardInformation[i];
            case 16:
                return new DateValidatorPointBackward[i];
            case 17:
                return new DateValidatorPointForward[i];
            case 18:
                return new DefaultStyle[i];
            case 19:
                return new DepartureTableModel[i];
            case 20:
                return new DestinationsByOriginsDto[i];
            case 21:
                return new DestinationsDto[i];
            case 22:
                return new DifferentiatedMarketingPermissionDto[i];
            case 23:
                return new DoublePurchaseBackendErrorDto[i];
            case 24:
                return new DoublePurchaseGroupDto[i];
            case 26:
                return new EmptySelectableTravelerListItem[i];
            default:
                throw new IllegalArgumentException("kind " + this.type);
        }
    }
}
