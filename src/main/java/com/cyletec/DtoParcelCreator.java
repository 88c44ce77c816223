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
 * One creator serves many unrelated Parcelable types, and typeId picks the branch in both
 * createFromParcel and newArray.
 */
public final class DtoParcelCreator implements Parcelable.Creator {

    // Selects which of the Parcelable types this creator builds.
    public final int typeId;

    /**
     * There is no range check, so any int is accepted, and values outside 0 to 28 select the
     * default branch in both methods.
     */
    public DtoParcelCreator(int i) {
        this.typeId = i;
    }

    /**
     * Each branch reads fields in exactly the order the matching writer wrote them. The parcel
     * holds no field names, so one read too many or too few shifts every later field and usually
     * ends in a wrong value or an exception.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        int i = this.typeId;
        // These locals start as null and are set only when a presence flag is non-zero, so the
        // constructor gets null for an absent optional value. Each case assigns any of them at
        // most once, so sharing them across cases is harmless.
        IconLibAttribute icon = null;
        PaymentMethodType paymentType = null;
        TravelCardType travelCardType = null;
        Boolean boolResult = null;
        Integer number = null;
        ArrayList arrayList = null;
        switch (i) {
            case 0:
                // A required enum is stored by name with no flag. A null string makes valueOf
                // throw NullPointerException, and an unknown name makes it throw
                // IllegalArgumentException.
                ServiceAttributeType valueOf = ServiceAttributeType.valueOf(source.readString());
                // An optional enum starts with an int flag, where 0 means null, and only a
                // non-zero flag is followed by the enum's name. valueOf throws
                // IllegalArgumentException for a name this build does not know.
                if (source.readInt() != 0) {
                    icon = IconLibAttribute.valueOf(source.readString());
                }
                // Java evaluates arguments left to right, so this inline readString runs after the
                // optional icon and is the last value of the record.
                return new ServiceAttributeDto(valueOf, icon, source.readString());
            case 1:
                SingleDateSelector singleDateSelector = new SingleDateSelector();
                // readValue reads a type tag before the value, so a null selection comes back as
                // null without a separate flag.
                singleDateSelector.setSelection((Long) source.readValue(Long.class.getClassLoader()));
                return singleDateSelector;
            case 2:
                long readLong = source.readLong();
                String readString = source.readString();
                int readInt = source.readInt();
                // The initial capacity is the written count. LinkedHashSet keeps the written order
                // but drops an item equal to one already added, so the set can end up smaller than
                // readInt.
                LinkedHashSet linkedHashSet = new LinkedHashSet(readInt);
                int i2 = 0;
                while (i2 != readInt) {
                    // readParcelable reads the class name and resolves it with this class loader.
                    // A written null comes back as null and is added to the set like any other
                    // item.
                    linkedHashSet.add(source.readParcelable(SingleTravelerListItem.class.getClassLoader()));
                    i2++;
                }
                int readInt2 = source.readInt();
                LinkedHashSet linkedHashSet2 = new LinkedHashSet(readInt2);
                int i3 = 0;
                while (i3 != readInt2) {
                    linkedHashSet2.add(source.readParcelable(SingleTravelerListItem.class.getClassLoader()));
                    i3++;
                }
                TravelCardType valueOf2 = TravelCardType.valueOf(source.readString());
                TravelerModel travelerModel = (TravelerModel) source.readParcelable(SingleTravelerListItem.class.getClassLoader());
                // The final int becomes a boolean that is true for any non-zero value. It is read
                // last because it is the last argument.
                return new SingleTravelerListItem(readLong, readString, linkedHashSet, linkedHashSet2, valueOf2, travelerModel, source.readInt() != 0);
            case 3:
                String readString2 = source.readString();
                String readString3 = source.readString();
                NotificationSeverity valueOf3 = NotificationSeverity.valueOf(source.readString());
                return new StatusMessageDto(readString2, readString3, valueOf3, (NotificationActionDto) source.readParcelable(StatusMessageDto.class.getClassLoader()));
            case 4:
                // All four reads happen inline in argument order, so the constructor's parameter
                // order must equal the write order.
                return new StatusMessageModel(source.readString(), source.readString(), BannerStyle.valueOf(source.readString()), (NotificationAction) source.readParcelable(StatusMessageModel.class.getClassLoader()));
            case 5:
                return new StopDto(source.readString(), source.readString(), PlaceType.valueOf(source.readString()));
            case 6:
                String readString4 = source.readString();
                SwissPassType valueOf4 = SwissPassType.valueOf(source.readString());
                ArrayList<String> stringList = source.createStringArrayList();
                String readString5 = source.readString();
                // Contract state and family each have their own presence flag, so either can be
                // absent on its own.
                TravelCardContractState contractState = source.readInt() == 0 ? null : TravelCardContractState.valueOf(source.readString());
                TravelCardContractFamily contractFamily = source.readInt() == 0 ? null : TravelCardContractFamily.valueOf(source.readString());
                String readString29 = source.readString();
                String readString30 = source.readString();
                String readString31 = source.readString();
                ArrayList<String> stringList2 = source.createStringArrayList();
                // A nullable Boolean takes two ints: a presence flag, then the value. Null is
                // written as [0], true as [1, 1] and false as [1, 0].
                Boolean boolResult2 = source.readInt() == 0 ? null : Boolean.valueOf(source.readInt() != 0);
                // This nested object is read through its CREATOR with no class name before it,
                // unlike readParcelable, which reads a class name first. The writer must therefore
                // have put the bare object after the flag.
                FareNetworkDto fareNetworkDto = source.readInt() == 0 ? null : FareNetworkDto.CREATOR.createFromParcel(source);
                TravelClass travelClass = source.readInt() == 0 ? null : TravelClass.CREATOR.createFromParcel(source);
                String readString32 = source.readString();
                String readString33 = source.readString();
                String readString34 = source.readString();
                String readString35 = source.readString();
                boolean flag = source.readInt() != 0;
                EasyRideDisplayMode displayMode = EasyRideDisplayMode.valueOf(source.readString());
                int readInt3 = source.readInt();
                ArrayList statusMessages = new ArrayList(readInt3);
                // The loop tests only for j equal to the count, so it ends only when the value
                // assigned from ParcelLists.addFromParcel reaches readInt3 exactly. A count of 0
                // leaves the list empty, and a negative count already makes new ArrayList throw
                // IllegalArgumentException.
                for (int j = 0; j != readInt3; j = ParcelLists.addFromParcel(StatusMessageDto.CREATOR, source, statusMessages, j, 1)) {
                }
                return new SwissPassTravelCardDto(readString4, valueOf4, stringList, readString5, contractState, contractFamily, readString29, readString30, readString31, stringList2, boolResult2, fareNetworkDto, travelClass, readString32, readString33, readString34, readString35, flag, displayMode, statusMessages);
            case 7:
                // A nullable Long is stored as an int flag, with the long following only when the
                // flag is non-zero.
                Long longValue = source.readInt() == 0 ? null : Long.valueOf(source.readLong());
                String readString36 = source.readString();
                SwissPassType valueOf5 = SwissPassType.valueOf(source.readString());
                ArrayList<String> stringList3 = source.createStringArrayList();
                String readString37 = source.readString();
                TravelCardContractState contractState2 = source.readInt() == 0 ? null : TravelCardContractState.valueOf(source.readString());
                TravelCardContractFamily contractFamily2 = source.readInt() == 0 ? null : TravelCardContractFamily.valueOf(source.readString());
                String readString38 = source.readString();
                String readString39 = source.readString();
                String readString40 = source.readString();
                Boolean boolResult3 = source.readInt() == 0 ? null : Boolean.valueOf(source.readInt() != 0);
                // The nested model is read through its CREATOR after a presence flag, so no class
                // name precedes it.
                FareNetworkTravelCardModel fareNetworkTravelCard = source.readInt() == 0 ? null : FareNetworkTravelCardModel.CREATOR.createFromParcel(source);
                if (source.readInt() != 0) {
                    travelCardType = TravelCardType.valueOf(source.readString());
                }
                String readString41 = source.readString();
                String readString42 = source.readString();
                String readString43 = source.readString();
                String readString44 = source.readString();
                boolean flag2 = source.readInt() != 0;
                EasyRideDisplayMode displayMode2 = EasyRideDisplayMode.valueOf(source.readString());
                int readInt4 = source.readInt();
                ArrayList statusMessages2 = new ArrayList(readInt4);
                for (int j = 0; j != readInt4; j = ParcelLists.addFromParcel(StatusMessageDto.CREATOR, source, statusMessages2, j, 1)) {
                }
                return new SwissPassTravelCardModel(longValue, readString36, valueOf5, stringList3, readString37, contractState2, contractFamily2, readString38, readString39, readString40, boolResult3, fareNetworkTravelCard, travelCardType, readString41, readString42, readString43, readString44, flag2, displayMode2, statusMessages2);
            case 8:
                String readString6 = source.readString();
                String readString7 = source.readString();
                Boolean isAccepted = source.readInt() == 0 ? null : Boolean.valueOf(source.readInt() != 0);
                if (source.readInt() != 0) {
                    boolResult = source.readInt() != 0;
                }
                return new TermsAndConditionsDto(readString6, readString7, isAccepted, boolResult);
            case 9:
                String readString45 = source.readString();
                if (source.readInt() != 0) {
                    number = source.readInt();
                }
                return new Text(readString45, number, source.createStringArrayList());
            case 10:
                int readInt5 = source.readInt();
                ArrayList travelerDetails = new ArrayList(readInt5);
                for (int j = 0; j != readInt5; j = ParcelLists.addFromParcel(TicketVariationTravelerDetailsDto.CREATOR, source, travelerDetails, j, 1)) {
                }
                String readString46 = source.readString();
                // This TravelClass has no presence flag, unlike the other TravelClass reads here,
                // so the writer must always write one for this type.
                TravelClass travelClass2 = TravelClass.CREATOR.createFromParcel(source);
                // An optional list is stored as a presence flag, then a count, then the items. A 0
                // flag leaves arrayList null, which differs from an empty list written as flag 1
                // and count 0.
                if (source.readInt() != 0) {
                    int readInt6 = source.readInt();
                    arrayList = new ArrayList(readInt6);
                    for (int j = 0; j != readInt6; j = ParcelLists.addFromParcel(TicketDiscountDto.CREATOR, source, arrayList, j, 1)) {
                    }
                }
                return new TicketDetailsDto(travelerDetails, readString46, travelClass2, arrayList);
            case 11:
                return new TicketDiscountDto(source.readString(), (PriceDto) source.readParcelable(TicketDiscountDto.class.getClassLoader()), source.readString(), source.readString());
            case 12:
                TicketTitleLineDto createFromParcel = source.readInt() == 0 ? null : TicketTitleLineDto.CREATOR.createFromParcel(source);
                String readString8 = source.readString();
                String readString9 = source.readString();
                String readString10 = source.readString();
                if (source.readInt() != 0) {
                    boolResult = source.readInt() != 0;
                }
                return new TicketDisplayInfoDto(createFromParcel, readString8, readString9, readString10, boolResult);
            case 13:
                return new TicketDto(source.readString(), source.readString(), PriceBigDecimal.CREATOR.createFromParcel(source), source.readString());
            case 14:
                String readString11 = source.readString();
                String readString12 = source.readString();
                String readString13 = source.readString();
                String readString14 = source.readString();
                String readString15 = source.readString();
                String readString16 = source.readString();
                RefundState valueOf6 = RefundState.valueOf(source.readString());
                boolean z = source.readInt() != 0;
                TicketType valueOf7 = TicketType.valueOf(source.readString());
                String readString17 = source.readString();
                TravelClass createFromParcel2 = source.readInt() == 0 ? null : TravelClass.CREATOR.createFromParcel(source);
                String readString18 = source.readString();
                if (source.readInt() != 0) {
                    paymentType = PaymentMethodType.valueOf(source.readString());
                }
                // The type is fully qualified because TicketDto already names the easyride type
                // imported above, which case 13 builds. The two trailing nested objects are read
                // in argument order, display info first.
                return new ch.sbb.mobile.android.vnext.common.dto.TicketDto(readString11, readString12, readString13, readString14, readString15, readString16, valueOf6, z, valueOf7, readString17, createFromParcel2, readString18, paymentType, TicketDisplayInfoDto.CREATOR.createFromParcel(source), TicketRepresentationsDto.CREATOR.createFromParcel(source));
            case 15:
                String readString19 = source.readString();
                ArrayList<String> createStringArrayList = source.createStringArrayList();
                String readString47 = source.readString();
                String readString48 = source.readString();
                String readString49 = source.readString();
                TicketDisplayInfoDto displayInfo = TicketDisplayInfoDto.CREATOR.createFromParcel(source);
                TravelGroupDto travelGroup = TravelGroupDto.CREATOR.createFromParcel(source);
                int readInt7 = source.readInt();
                ArrayList notifications = new ArrayList(readInt7);
                for (int j = 0; j != readInt7; j = ParcelLists.addFromParcel(NotificationDto.CREATOR, source, notifications, j, 1)) {
                }
                int readInt8 = source.readInt();
                ArrayList reservationItems = new ArrayList(readInt8);
                for (int j = 0; j != readInt8; j = ParcelLists.addFromParcel(TicketReservationItemDto.CREATOR, source, reservationItems, j, 1)) {
                }
                return new TicketGroupInfoDto(readString19, createStringArrayList, readString47, readString48, readString49, displayInfo, travelGroup, notifications, reservationItems, source.readInt() != 0);
            case 16:
                int readInt9 = source.readInt();
                ArrayList tickets = new ArrayList(readInt9);
                for (int j = 0; j != readInt9; j = ParcelLists.addFromParcel(TicketDto.CREATOR, source, tickets, j, 1)) {
                }
                int readInt10 = source.readInt();
                ArrayList seasonTickets = new ArrayList(readInt10);
                for (int j = 0; j != readInt10; j = ParcelLists.addFromParcel(SeasonTicketDto.CREATOR, source, seasonTickets, j, 1)) {
                }
                // The TravelCardType name comes after both lists in the parcel.
                return new TicketInfoDto(tickets, seasonTickets, TravelCardType.valueOf(source.readString()));
            case 17:
                int readInt11 = source.readInt();
                ArrayList tickets2 = new ArrayList(readInt11);
                for (int j = 0; j != readInt11; j = ParcelLists.addFromParcel(TicketDto.CREATOR, source, tickets2, j, 1)) {
                }
                int readInt12 = source.readInt();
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
                // readString21 is read before the list but passed after it. The reads must keep
                // the parcel's order even though the constructor takes another.
                return new TicketOfferFareNetworkDto(readString20, createStringArrayList2, readString21, source.readInt() != 0);
            case 19:
                String readString22 = source.readString();
                String readString23 = source.readString();
                String readString24 = source.readString();
                ExternalLink externalLink = source.readInt() != 0 ? ExternalLink.CREATOR.createFromParcel(source) : null;
                return new TicketOfferInformation(readString22, readString23, readString24, externalLink);
            case 20:
                SwissPassType valueOf8 = SwissPassType.valueOf(source.readString());
                TravelCardContractState contractState3 = source.readInt() == 0 ? null : TravelCardContractState.valueOf(source.readString());
                TicketOfferFareNetworkDto ticketOfferFareNetworkDto = source.readInt() == 0 ? null : TicketOfferFareNetworkDto.CREATOR.createFromParcel(source);
                TravelClass travelClass3 = source.readInt() != 0 ? TravelClass.CREATOR.createFromParcel(source) : null;
                return new TicketOfferSwissPassTravelCardDto(valueOf8, contractState3, ticketOfferFareNetworkDto, travelClass3, source.readString(), source.readString(), source.readString(), source.readString());
            case 21:
                int readInt14 = source.readInt();
                ArrayList travelers = new ArrayList(readInt14);
                for (int j = 0; j != readInt14; j = ParcelLists.addFromParcel(TicketOfferTravelerDto.CREATOR, source, travelers, j, 1)) {
                }
                int readInt15 = source.readInt();
                int readInt16 = source.readInt();
                // The travelers list comes first in the parcel and the two ints after it, while
                // the constructor takes the ints first.
                return new TicketOfferTravelGroupDto(readInt15, readInt16, travelers);
            case 22:
                String readString25 = source.readString();
                String readString26 = source.readString();
                // readSerializable restores the LocalDate through Java serialization. A written
                // null comes back as null, and the cast passes it through.
                LocalDate birthDate = (LocalDate) source.readSerializable();
                int readInt17 = source.readInt();
                ArrayList m = new ArrayList(readInt17);
                for (int j = 0; j != readInt17; j = ParcelLists.addFromParcel(TicketOfferSwissPassTravelCardDto.CREATOR, source, m, j, 1)) {
                }
                int readInt18 = source.readInt();
                ArrayList m2 = new ArrayList(readInt18);
                for (int j = 0; j != readInt18; j = ParcelLists.addFromParcel(UserDefinedTravelCardDto.CREATOR, source, m2, j, 1)) {
                }
                // The third list is optional and uses a flag, while the two lists before it always
                // carry a count.
                if (source.readInt() != 0) {
                    int readInt19 = source.readInt();
                    arrayList = new ArrayList(readInt19);
                    for (int j = 0; j != readInt19; j = ParcelLists.addFromParcel(InternationalUserDefinedTravelCardDto.CREATOR, source, arrayList, j, 1)) {
                    }
                }
                return new TicketOfferTravelerDto(readString25, readString26, birthDate, m, m2, arrayList, source.readString(), source.readString());
            case 23:
                TravelerModel mainTraveler = TravelerModel.CREATOR.createFromParcel(source);
                int readInt20 = source.readInt();
                ArrayList otherTravelers = new ArrayList(readInt20);
                for (int j = 0; j != readInt20; j = ParcelLists.addFromParcel(TravelerModel.CREATOR, source, otherTravelers, j, 1)) {
                }
                return new TicketOfferTravelers(mainTraveler, otherTravelers);
            case 24:
                ScreenTicketRepresentationDto createFromParcel3 = source.readInt() == 0 ? null : ScreenTicketRepresentationDto.CREATOR.createFromParcel(source);
                ExternalTicketRepresentationDto createFromParcel4 = source.readInt() == 0 ? null : ExternalTicketRepresentationDto.CREATOR.createFromParcel(source);
                NativeTicketRepresentationDto createFromParcel5 = source.readInt() != 0 ? NativeTicketRepresentationDto.CREATOR.createFromParcel(source) : null;
                return new TicketRepresentationsDto(createFromParcel3, createFromParcel4, createFromParcel5);
            case 25:
                TicketTitleLineDto titleLine = TicketTitleLineDto.CREATOR.createFromParcel(source);
                TransportDesignationDto transportDesignation = TransportDesignationDto.CREATOR.createFromParcel(source);
                int readInt21 = source.readInt();
                ArrayList accommodations = new ArrayList(readInt21);
                for (int j = 0; j != readInt21; j = ParcelLists.addFromParcel(AccommodationItemDto.CREATOR, source, accommodations, j, 1)) {
                }
                return new TicketReservationItemDto(titleLine, transportDesignation, accommodations);
            case 26:
                return new TicketSelection(source.readString(), source.readString(), source.readString());
            case 27:
                int readInt22 = source.readInt();
                ArrayList m3 = new ArrayList(readInt22);
                for (int j = 0; j != readInt22; j = ParcelLists.addFromParcel(TicketSummaryItemDto.CREATOR, source, m3, j, 1)) {
                }
                if (source.readInt() != 0) {
                    int readInt23 = source.readInt();
                    arrayList = new ArrayList(readInt23);
                    for (int j = 0; j != readInt23; j = ParcelLists.addFromParcel(StatusMessageDto.CREATOR, source, arrayList, j, 1)) {
                    }
                }
                // The closing boolean follows the optional status list whether or not that list
                // was present.
                return new TicketSummaryDto(m3, arrayList, source.readInt() != 0);
            case 28:
                return new TicketSummaryItemDto(source.readString(), source.readString(), source.createStringArrayList(), source.createStringArrayList());
            // Any typeId other than 0 to 28 ends up here, so an unexpected id is read as a
            // TicketSummaryTravelerDetailsItemDto instead of failing.
            default:
                String readString27 = source.readString();
                String readString28 = source.readString();
                ArrayList<String> createStringArrayList3 = source.createStringArrayList();
                ArrayList<String> createStringArrayList4 = source.createStringArrayList();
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

    /**
     * This must map each typeId to the same type as createFromParcel, including the default
     * branch, so the arrays it returns can hold what createFromParcel builds.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.typeId) {
            case 0:
                return new ServiceAttributeDto[size];
            case 1:
                return new SingleDateSelector[size];
            case 2:
                return new SingleTravelerListItem[size];
            case 3:
                return new StatusMessageDto[size];
            case 4:
                return new StatusMessageModel[size];
            case 5:
                return new StopDto[size];
            case 6:
                return new SwissPassTravelCardDto[size];
            case 7:
                return new SwissPassTravelCardModel[size];
            case 8:
                return new TermsAndConditionsDto[size];
            case 9:
                return new Text[size];
            case 10:
                return new TicketDetailsDto[size];
            case 11:
                return new TicketDiscountDto[size];
            case 12:
                return new TicketDisplayInfoDto[size];
            case 13:
                return new TicketDto[size];
            case 14:
                // This is the same fully qualified TicketDto as in case 14 of createFromParcel,
                // not the imported easyride one.
                return new ch.sbb.mobile.android.vnext.common.dto.TicketDto[size];
            case 15:
                return new TicketGroupInfoDto[size];
            case 16:
                return new TicketInfoDto[size];
            case 17:
                return new TicketInfoV4Dto[size];
            case 18:
                return new TicketOfferFareNetworkDto[size];
            case 19:
                return new TicketOfferInformation[size];
            case 20:
                return new TicketOfferSwissPassTravelCardDto[size];
            case 21:
                return new TicketOfferTravelGroupDto[size];
            case 22:
                return new TicketOfferTravelerDto[size];
            case 23:
                return new TicketOfferTravelers[size];
            case 24:
                return new TicketRepresentationsDto[size];
            case 25:
                return new TicketReservationItemDto[size];
            case 26:
                return new TicketSelection[size];
            case 27:
                return new TicketSummaryDto[size];
            case 28:
                return new TicketSummaryItemDto[size];
            default:
                return new TicketSummaryTravelerDetailsItemDto[size];
        }
    }
}
