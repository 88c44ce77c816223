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
/**
 * Moved as they stand: kinds that no file of the build or of the whole set builds.
 * Out of the build (library half of DtoParcelCreator).
 */
final class DtoParcelCreatorLibrary implements Parcelable.Creator {
    public final int typeId;

    public DtoParcelCreatorLibrary(int typeId) {
        this.typeId = typeId;
    }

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
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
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
            case 13:
                return new TicketDto(source.readString(), source.readString(), PriceBigDecimal.CREATOR.createFromParcel(source), source.readString());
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
            case 19:
                String readString22 = source.readString();
                String readString23 = source.readString();
                String readString24 = source.readString();
                ExternalLink externalLink = source.readInt() != 0 ? ExternalLink.CREATOR.createFromParcel(source) : null;
                return new TicketOfferInformation(readString22, readString23, readString24, externalLink);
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
                throw new IllegalArgumentException("kind " + i);
        }
    }

    public final Object[] newArray(int size) {
        switch (this.typeId) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 0:
                return new ServiceAttributeDto[size];
            case 1:
                return new SingleDateSelector[size];
            case 2:
                return new SingleTravelerListItem[size];
            case 5:
                return new StopDto[size];
            case 6:
                return new SwissPassTravelCardDto[size];
            case 7:
                return new SwissPassTravelCardModel[size];
            case 8:
                return new TermsAndConditionsDto[size];
            case 10:
                return new TicketDetailsDto[size];
            case 11:
                return new TicketDiscountDto[size];
            case 13:
                return new TicketDto[size];
            case 15:
                return new TicketGroupInfoDto[size];
            case 19:
                return new TicketOfferInformation[size];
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
                throw new IllegalArgumentException("kind " + this.typeId);
        }
    }
}
