/*
 * Rebuilds ticketing, traveler and status-message objects from an Android Parcel, using one shared
 * Parcel.Creator whose typeId picks the type to build. For each type, createFromParcel reads the
 * fields in a fixed order, so each branch must match the order in which that type was written. A
 * nullable value is preceded by an int flag where zero means null, and a list is preceded by an
 * int count. newArray returns a typed array for the same id. Any id not listed in either switch
 * falls through to the TicketSummaryTravelerDetailsItemDto branch.
 */
package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ExternalTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkDto;
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.NotificationActionDto;
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto;
import ch.sbb.mobile.android.vnext.common.dto.ScreenTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.SwissPassTravelCardDto;
import ch.sbb.mobile.android.vnext.common.dto.TermsAndConditionsDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketOfferSwissPassTravelCardDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketRepresentationsDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto;
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.ExistingTicketDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoV4Dto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalUserDefinedTravelCardDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ServiceAttributeDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ServiceAttributeType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDiscountDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferFareNetworkDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketReservationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryTravelerDetailsItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariationTravelerDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.UserDefinedTravelCardDto;
import ch.sbb.mobile.android.vnext.common.model.ExternalLink;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import ch.sbb.mobile.android.vnext.common.model.RefundState;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.TicketType;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferInformation;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;
import ch.sbb.mobile.android.vnext.common.model.traveler.EasyRideDisplayMode;
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractFamily;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem;

import com.google.android.material.datepicker.SingleDateSelector;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * One instance serves one type, so each Parcelable using it needs its own instance built with the
 * matching id; the class holds no state besides that id.
 */
public final class DtoParcelCreator implements Parcelable.Creator {

    // Selects which of the Parcelable types this creator builds.
    public final int typeId;

    /**
     * Any int is accepted without checks; an id with no case, such as 0, makes this creator build
     * TicketSummaryTravelerDetailsItemDto.
     */
    public DtoParcelCreator(int i) {
        this.typeId = i;
    }

    /**
     * Consumes values from the parcel's current position onward, so a read that does not match the
     * writer shifts every later value and usually fails in an enum lookup or a cast.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        int i = this.typeId;
        // These locals start as null so that a branch whose presence flag reads zero passes null
        // to its constructor without an else arm.
        IconLibAttribute icon = null;
        PaymentMethodType paymentType = null;
        TravelCardType travelCardType = null;
        Boolean boolResult = null;
        Integer number = null;
        ArrayList arrayList = null;
        switch (i) {
            case 3:
                String readString2 = source.readString();
                String readString3 = source.readString();
                NotificationSeverity valueOf3 = NotificationSeverity.valueOf(source.readString());
                // Enum valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException for a null string, so the severity text must be a constant
                // name exactly as written.
                return new StatusMessageDto(readString2, readString3, valueOf3, (NotificationActionDto) source.readParcelable(StatusMessageDto.class.getClassLoader()));
            case 4:
                // Java evaluates arguments left to right, so these inline reads run in parameter
                // order: title, text, style name, then the parcelable action.
                return new StatusMessageModel(source.readString(), source.readString(), BannerStyle.valueOf(source.readString()), (NotificationAction) source.readParcelable(StatusMessageModel.class.getClassLoader()));
            case 9:
                // For a Text, a flag of 1 followed by 5 yields number 5, while a flag of 0 leaves
                // number null and the next value is read as the string list.
                String readString45 = source.readString();
                if (source.readInt() != 0) {
                    number = source.readInt();
                }
                return new Text(readString45, number, source.createStringArrayList());
            case 12:
                // The title line follows its own flag, unlike the two nested creators in case 14,
                // which are called with no flag and so never yield null there.
                TicketTitleLineDto createFromParcel = source.readInt() == 0 ? null : TicketTitleLineDto.CREATOR.createFromParcel(source);
                String readString8 = source.readString();
                String readString9 = source.readString();
                String readString10 = source.readString();
                // The Boolean costs two ints when present: a flag of 1 and then the value, where
                // any non-zero int means true; a flag of 0 gives null.
                if (source.readInt() != 0) {
                    boolResult = source.readInt() != 0;
                }
                return new TicketDisplayInfoDto(createFromParcel, readString8, readString9, readString10, boolResult);
            case 14:
                String readString11 = source.readString();
                String readString12 = source.readString();
                String readString13 = source.readString();
                String readString14 = source.readString();
                String readString15 = source.readString();
                String readString16 = source.readString();
                RefundState valueOf6 = RefundState.valueOf(source.readString());
                // This boolean has no presence flag; zero is false and any other int is true.
                boolean z = source.readInt() != 0;
                TicketType valueOf7 = TicketType.valueOf(source.readString());
                String readString17 = source.readString();
                TravelClass createFromParcel2 = source.readInt() == 0 ? null : TravelClass.CREATOR.createFromParcel(source);
                String readString18 = source.readString();
                if (source.readInt() != 0) {
                    paymentType = PaymentMethodType.valueOf(source.readString());
                }
                // The fully qualified name is needed because the imported TicketDto is the
                // easyride one used in cases 16 and 17.
                return new ch.sbb.mobile.android.vnext.common.dto.TicketDto(readString11, readString12, readString13, readString14, readString15, readString16, valueOf6, z, valueOf7, readString17, createFromParcel2, readString18, paymentType, TicketDisplayInfoDto.CREATOR.createFromParcel(source), TicketRepresentationsDto.CREATOR.createFromParcel(source));
            case 16:
                int readInt9 = source.readInt();
                ArrayList tickets = new ArrayList(readInt9);
                // The loop has no body: each ParcelLists.addFromParcel call, given the TicketDto
                // creator and this list, returns the next value of j, and the loop stops once j
                // equals the count read just before it.
                for (int j = 0; j != readInt9; j = ParcelLists.addFromParcel(TicketDto.CREATOR, source, tickets, j, 1)) {
                }
                int readInt10 = source.readInt();
                ArrayList seasonTickets = new ArrayList(readInt10);
                for (int j = 0; j != readInt10; j = ParcelLists.addFromParcel(SeasonTicketDto.CREATOR, source, seasonTickets, j, 1)) {
                }
                // The card type string comes last, after both lists, and goes through valueOf, so
                // a null or unknown name throws here.
                return new TicketInfoDto(tickets, seasonTickets, TravelCardType.valueOf(source.readString()));
            case 17:
                int readInt11 = source.readInt();
                ArrayList tickets2 = new ArrayList(readInt11);
                for (int j = 0; j != readInt11; j = ParcelLists.addFromParcel(TicketDto.CREATOR, source, tickets2, j, 1)) {
                }
                int readInt12 = source.readInt();
                // Two separate ExistingTicketDto lists follow one after another, each with its own
                // count; their order decides which constructor argument each one fills.
                ArrayList existingTickets = new ArrayList(readInt12);
                for (int j = 0; j != readInt12; j = ParcelLists.addFromParcel(ExistingTicketDto.CREATOR, source, existingTickets, j, 1)) {
                }
                int readInt13 = source.readInt();
                ArrayList existingTickets2 = new ArrayList(readInt13);
                for (int j = 0; j != readInt13; j = ParcelLists.addFromParcel(ExistingTicketDto.CREATOR, source, existingTickets2, j, 1)) {
                }
                return new TicketInfoV4Dto(tickets2, existingTickets, existingTickets2);
            case 18:
                String readString20 = source.readString();
                String readString21 = source.readString();
                ArrayList<String> createStringArrayList2 = source.createStringArrayList();
                // The strings are read into locals first because the constructor takes the string
                // list between them, while the stream holds both strings before the list.
                return new TicketOfferFareNetworkDto(readString20, createStringArrayList2, readString21, source.readInt() != 0);
            case 20:
                SwissPassType valueOf8 = SwissPassType.valueOf(source.readString());
                // A null contract state is a single zero int; when present, the flag is followed
                // by the enum name.
                TravelCardContractState contractState3 = source.readInt() == 0 ? null : TravelCardContractState.valueOf(source.readString());
                TicketOfferFareNetworkDto ticketOfferFareNetworkDto = source.readInt() == 0 ? null : TicketOfferFareNetworkDto.CREATOR.createFromParcel(source);
                // The test is written the other way round from the lines above, but the rule is
                // the same: zero means null.
                TravelClass travelClass3 = source.readInt() != 0 ? TravelClass.CREATOR.createFromParcel(source) : null;
                return new TicketOfferSwissPassTravelCardDto(valueOf8, contractState3, ticketOfferFareNetworkDto, travelClass3, source.readString(), source.readString(), source.readString(), source.readString());
            case 21:
                int readInt14 = source.readInt();
                ArrayList travelers = new ArrayList(readInt14);
                for (int j = 0; j != readInt14; j = ParcelLists.addFromParcel(TicketOfferTravelerDto.CREATOR, source, travelers, j, 1)) {
                }
                int readInt15 = source.readInt();
                // The travelers list comes first in the stream but is the last constructor
                // argument, and the two ints follow it in the order they are passed.
                int readInt16 = source.readInt();
                return new TicketOfferTravelGroupDto(readInt15, readInt16, travelers);
            case 22:
                String readString25 = source.readString();
                String readString26 = source.readString();
                // The date is read as a Java-serialized object and cast; a value of another type
                // fails here with ClassCastException.
                LocalDate birthDate = (LocalDate) source.readSerializable();
                int readInt17 = source.readInt();
                ArrayList m = new ArrayList(readInt17);
                for (int j = 0; j != readInt17; j = ParcelLists.addFromParcel(TicketOfferSwissPassTravelCardDto.CREATOR, source, m, j, 1)) {
                }
                int readInt18 = source.readInt();
                ArrayList m2 = new ArrayList(readInt18);
                for (int j = 0; j != readInt18; j = ParcelLists.addFromParcel(UserDefinedTravelCardDto.CREATOR, source, m2, j, 1)) {
                }
                // Only the third card list is nullable, so it has a flag before its count; the two
                // lists above always have a count.
                if (source.readInt() != 0) {
                    int readInt19 = source.readInt();
                    arrayList = new ArrayList(readInt19);
                    for (int j = 0; j != readInt19; j = ParcelLists.addFromParcel(InternationalUserDefinedTravelCardDto.CREATOR, source, arrayList, j, 1)) {
                    }
                }
                // The two trailing strings are read after all three lists, left to right as
                // arguments.
                return new TicketOfferTravelerDto(readString25, readString26, birthDate, m, m2, arrayList, source.readString(), source.readString());
            case 23:
                // The main traveler has no flag and is always built, so a writer must not write it
                // as null.
                TravelerModel mainTraveler = TravelerModel.CREATOR.createFromParcel(source);
                int readInt20 = source.readInt();
                ArrayList otherTravelers = new ArrayList(readInt20);
                for (int j = 0; j != readInt20; j = ParcelLists.addFromParcel(TravelerModel.CREATOR, source, otherTravelers, j, 1)) {
                }
                return new TicketOfferTravelers(mainTraveler, otherTravelers);
            default:
                // Any typeId without a case lands here, so a new type needs a case in both this
                // switch and the one in newArray.
                String readString27 = source.readString();
                String readString28 = source.readString();
                ArrayList<String> createStringArrayList3 = source.createStringArrayList();
                ArrayList<String> createStringArrayList4 = source.createStringArrayList();
                // This is read through the generic parcelable path with this class's loader, so
                // the stream carries its own marker for null.
                PriceDto priceDto = (PriceDto) source.readParcelable(TicketSummaryTravelerDetailsItemDto.class.getClassLoader());
                if (source.readInt() != 0) {
                    int readInt24 = source.readInt();
                    arrayList = new ArrayList(readInt24);
                    for (int j = 0; j != readInt24; j = ParcelLists.addFromParcel(PlaceSelectionDto.CREATOR, source, arrayList, j, 1)) {
                    }
                }
                return new TicketSummaryTravelerDetailsItemDto(readString27, readString28, createStringArrayList3, createStringArrayList4, priceDto, arrayList);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each case returns an array of the class that createFromParcel builds for the same id, so
        // Parcel can fill it with those results; the default matches the default above.
        switch (this.typeId) {
            case 3:
                return new StatusMessageDto[size];
            case 4:
                return new StatusMessageModel[size];
            case 9:
                return new Text[size];
            case 12:
                return new TicketDisplayInfoDto[size];
            case 14:
                return new ch.sbb.mobile.android.vnext.common.dto.TicketDto[size];
            case 16:
                return new TicketInfoDto[size];
            case 17:
                return new TicketInfoV4Dto[size];
            case 18:
                return new TicketOfferFareNetworkDto[size];
            case 20:
                return new TicketOfferSwissPassTravelCardDto[size];
            case 21:
                return new TicketOfferTravelGroupDto[size];
            case 22:
                return new TicketOfferTravelerDto[size];
            case 23:
                return new TicketOfferTravelers[size];
            default:
                return new TicketSummaryTravelerDetailsItemDto[size];
        }
    }
}
