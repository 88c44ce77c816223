package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;
import android.support.v4.os.ResultReceiver;

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute;
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto;
import ch.sbb.mobile.android.vnext.common.dto.MarketingPermissionDto;
import ch.sbb.mobile.android.vnext.common.dto.PartialRefundInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundEsavDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundItemDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundItemSubjectDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundItemSubjectType;
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto;
import ch.sbb.mobile.android.vnext.common.dto.ScreenTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.TermsAndConditionsDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.BlockedTripDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationSubtitleDisplayMode;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto;
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon;
import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon;
import ch.sbb.mobile.android.vnext.common.model.Occupancy;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfoCustomer;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessageLink;
import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationPreferences;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroup;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroupGroupedSegment;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationLegSubtitle;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ReservationData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SelectableTravelerListItem;

import com.google.android.material.datepicker.RangeDateSelector;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The kinds of SwitchingParcelCreator that no file of the set or the build builds (4, 5, 7, 8, 19, 20, 21, 22, 24, 26, 27, 28), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchingParcelCreatorLibrary implements Parcelable.Creator {

    /**
     * Fixed at construction and chosen per registered type; the same number must pick matching
     * cases in createFromParcel and newArray, or arrays and instances would disagree in type.
     */
    public final int kind;

    /**
     * Any value outside 0 to 28 falls through to the ServiceAttribute branch in both methods, so
     * it is never rejected.
     */
    SwitchingParcelCreatorLibrary(int i) {
        this.kind = i;
    }

    /**
     * Parcel reads are positional: each case must read fields in exactly the order and widths they
     * were written, since one extra or missing read shifts every later field.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Declared once for the whole switch and reused by several cases; only one case runs per
        // call, so the defaults of null and false hold on entry to each case.
        PartialRefundInfoDto partialRefundInfoDto;
        ArrayList groupedSegments;
        LocationType2 locationType = null;
        ArrayList updatedPermissions = null;
        LinkedHashSet placeSet = null;
        RealtimeType realtimeType = null;
        boolean flag = false;
        switch (this.kind) {
            case 4:
                parcel.getClass();
                // A zero presence int yields null and consumes nothing more for this field.
                PurchaseConfirmationDto purchaseConfirmationDto = parcel.readInt() == 0 ? null : (PurchaseConfirmationDto) PurchaseConfirmationDto.CREATOR.createFromParcel(parcel);
                int ticketCount = parcel.readInt();
                ArrayList tickets = new ArrayList(ticketCount);
                int ticketIndex = 0;
                while (ticketIndex != ticketCount) {
                    ticketIndex = PrimitiveHelpers.readParcelableInto(TicketDto.CREATOR, parcel, tickets, ticketIndex, 1);
                }
                int groupInfoCount = parcel.readInt();
                ArrayList ticketGroupInfos = new ArrayList(groupInfoCount);
                int groupInfoIndex = 0;
                while (groupInfoIndex != groupInfoCount) {
                    groupInfoIndex = PrimitiveHelpers.readParcelableInto(TicketGroupInfoDto.CREATOR, parcel, ticketGroupInfos, groupInfoIndex, 1);
                }
                // The two string lists come last and are read in argument order; a list written as
                // null reads back as null.
                return new PurchaseResponseDto(purchaseConfirmationDto, tickets, ticketGroupInfos, parcel.createStringArrayList(), parcel.createStringArrayList());
            case 5:
                parcel.getClass();
                String purchaseResultText = parcel.readString();
                if (parcel.readInt() != 0) {
                    // Stays false unless a nonzero int is read, so any nonzero value means true.
                    flag = true;
                }
                return new PurchaseResultData(purchaseResultText, flag);
            case 7:
                // This branch has no null check on the parcel; only two boxed values are read from
                // the stream.
                RangeDateSelector rangeDateSelector = new RangeDateSelector();
                rangeDateSelector.b = null;
                rangeDateSelector.c = null;
                rangeDateSelector.d = null;
                rangeDateSelector.e = null;
                // readValue carries its own type tag, so these values may come back null.
                rangeDateSelector.b = (Long) parcel.readValue(Long.class.getClassLoader());
                rangeDateSelector.c = (Long) parcel.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            case 8:
                // Reads an int then a float with no presence flags; swapping them would misread
                // both.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 19:
                parcel.getClass();
                String itemFirstText = parcel.readString();
                String itemSecondText = parcel.readString();
                ReservationLegSubtitle legSubtitle = parcel.readInt() == 0 ? null : ReservationLegSubtitle.CREATOR.createFromParcel(parcel);
                boolean firstItemFlag = parcel.readInt() != 0;
                boolean secondItemFlag = parcel.readInt() != 0;
                StatusMessageModel firstStatusMessage = parcel.readInt() == 0 ? null : StatusMessageModel.CREATOR.createFromParcel(parcel);
                StatusMessageModel secondStatusMessage = parcel.readInt() == 0 ? null : StatusMessageModel.CREATOR.createFromParcel(parcel);
                boolean thirdItemFlag = parcel.readInt() != 0;
                boolean fourthItemFlag = parcel.readInt() != 0;
                boolean fifthItemFlag = parcel.readInt() != 0;
                boolean sixthItemFlag = parcel.readInt() != 0;
                int itemNumber = parcel.readInt();
                TravelClass travelClass = TravelClass.CREATOR.createFromParcel(parcel);
                InternationalTicketAccommodationPreferences accommodationPreferences = parcel.readInt() == 0 ? null : InternationalTicketAccommodationPreferences.CREATOR.createFromParcel(parcel);
                String itemThirdText = parcel.readString();
                PriceModel itemPriceModel = (PriceModel) parcel.readParcelable(ReservationItem.class.getClassLoader());
                ReservationType itemReservationType = ReservationType.valueOf(parcel.readString());
                // Reuses the shared placeSet, which is null on entry, so an absent flag passes
                // null.
                if (parcel.readInt() != 0) {
                    int selectedPlaceCount = parcel.readInt();
                    placeSet = new LinkedHashSet(selectedPlaceCount);
                    int selectedPlaceIndex = 0;
                    while (selectedPlaceIndex != selectedPlaceCount) {
                        placeSet.add(SelectedPlace.CREATOR.createFromParcel(parcel));
                        selectedPlaceIndex++;
                    }
                }
                // Nineteen arguments in stream order; the last string is read only after the
                // selected places.
                return new ReservationItem(itemFirstText, itemSecondText, legSubtitle, firstItemFlag, secondItemFlag, firstStatusMessage, secondStatusMessage, thirdItemFlag, fourthItemFlag, fifthItemFlag, sixthItemFlag, itemNumber, travelClass, accommodationPreferences, itemThirdText, itemPriceModel, itemReservationType, placeSet, parcel.readString());
            case 20:
                parcel.getClass();
                return new ReservationLegSubtitle(ReservationSubtitleDisplayMode.valueOf(parcel.readString()), parcel.readString(), Occupancy.valueOf(parcel.readString()), parcel.readString());
            case 21:
                // The ResultReceiver constructor consumes its own fields from the parcel.
                return new ResultReceiver(parcel);
            case 22:
                parcel.getClass();
                String routeFirstText = parcel.readString();
                String routeSecondText = parcel.readString();
                int blockedTripCount = parcel.readInt();
                ArrayList blockedTrips = new ArrayList(blockedTripCount);
                int blockedTripIndex = 0;
                while (blockedTripIndex != blockedTripCount) {
                    blockedTripIndex = PrimitiveHelpers.readParcelableInto(BlockedTripDto.CREATOR, parcel, blockedTrips, blockedTripIndex, 1);
                }
                return new RouteDto(routeFirstText, routeSecondText, blockedTrips);
            case 24:
                parcel.getClass();
                return new ScreenTicketRepresentationDto(parcel.readString(), parcel.readString());
            case 26:
                parcel.getClass();
                int seasonTicketNumber = parcel.readInt();
                String seasonFirstText = parcel.readString();
                String seasonSecondText = parcel.readString();
                ArrayList integerValues = null;
                if (parcel.readInt() != 0) {
                    int integerCount = parcel.readInt();
                    ArrayList readIntegers = new ArrayList(integerCount);
                    for (int integerIndex = 0; integerIndex != integerCount; integerIndex++) {
                        readIntegers.add(Integer.valueOf(parcel.readInt()));
                    }
                    integerValues = readIntegers;
                }
                // A nullable Boolean takes two ints: 0 gives null, 1 then 0 gives FALSE, and 1
                // then 1 gives TRUE.
                return new SeasonTicketDto(seasonTicketNumber, seasonFirstText, seasonSecondText, integerValues, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
            case 27:
                parcel.getClass();
                long travelerItemId = parcel.readLong();
                String travelerText = parcel.readString();
                boolean travelerFlag = parcel.readInt() != 0;
                int firstSetCount = parcel.readInt();
                // Both sets have counts but no presence flag, so they are never null, and
                // duplicates collapse as in any set.
                LinkedHashSet firstTravelerSet = new LinkedHashSet(firstSetCount);
                int firstSetIndex = 0;
                while (firstSetIndex != firstSetCount) {
                    firstTravelerSet.add(parcel.readParcelable(SelectableTravelerListItem.class.getClassLoader()));
                    firstSetIndex++;
                }
                int secondSetCount = parcel.readInt();
                LinkedHashSet secondTravelerSet = new LinkedHashSet(secondSetCount);
                int secondSetIndex = 0;
                while (secondSetIndex != secondSetCount) {
                    secondTravelerSet.add(parcel.readParcelable(SelectableTravelerListItem.class.getClassLoader()));
                    secondSetIndex++;
                }
                // The enum, traveler and three booleans follow both sets in this exact order.
                return new SelectableTravelerListItem(travelerItemId, travelerText, travelerFlag, firstTravelerSet, secondTravelerSet, TravelCardType.valueOf(parcel.readString()), (TravelerModel) parcel.readParcelable(SelectableTravelerListItem.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            case 28:
                parcel.getClass();
                String placeFirstText = parcel.readString();
                String placeSecondText = parcel.readString();
                String placeThirdText = parcel.readString();
                AccommodationIcon accommodationIcon = AccommodationIcon.valueOf(parcel.readString());
                // Only the location enum is optional; the accommodation icon before it is
                // required.
                if (parcel.readInt() != 0) {
                    locationType = LocationType2.valueOf(parcel.readString());
                }
                return new SelectedPlace(placeFirstText, placeSecondText, placeThirdText, accommodationIcon, locationType, (PriceModel) parcel.readParcelable(SelectedPlace.class.getClassLoader()), parcel.createStringArrayList());
            // Handles kind 29 and every other unlisted value.
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /**
     * The element type must match what createFromParcel builds for the same kind; a negative size
     * throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 4:
                return new PurchaseResponseDto[i];
            case 5:
                return new PurchaseResultData[i];
            case 7:
                return new RangeDateSelector[i];
            case 8:
                return new RatingCompat[i];
            case 19:
                return new ReservationItem[i];
            case 20:
                return new ReservationLegSubtitle[i];
            case 21:
                return new ResultReceiver[i];
            case 22:
                return new RouteDto[i];
            case 24:
                return new ScreenTicketRepresentationDto[i];
            case 26:
                return new SeasonTicketDto[i];
            case 27:
                return new SelectableTravelerListItem[i];
            case 28:
                return new SelectedPlace[i];
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
