package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingImpression;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute;
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.TransportInfo;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto;
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoV4Dto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTicketUpsellHintDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDiscountDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferFareNetworkDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryTravelerDetailsItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariationTravelerDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariationTravelerDetailsWarningDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.UserDefinedTravelCardDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TrainComponentDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TrainDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TrainElementDto;
import ch.sbb.mobile.android.vnext.common.model.CarType;
import ch.sbb.mobile.android.vnext.common.model.Occupancy;
import ch.sbb.mobile.android.vnext.common.model.PassengerClass;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationPriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryDiscountModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryItemModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTicketDetailsModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTravelerDetailsModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.traveldate.TravelDateRanged;

import com.google.firebase.Timestamp;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.maplibre.android.geometry.VisibleRegion;
import org.maplibre.android.util.TileServerOptions;

/**
 * The kinds of TypedParcelCreator that no file of the set or the build builds (0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 19, 23, 24, 26, 27, 28), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class TypedParcelCreatorLibrary implements Parcelable.Creator {
    public final int kind;

    TypedParcelCreatorLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                // Dereferencing the parcel throws NullPointerException on null before anything is
                // read. The other cases begin the same way.
                parcel.getClass();
                int size = parcel.readInt();
                // new ArrayList(size) throws IllegalArgumentException on a negative size. A size
                // of 0 skips the loop and yields an empty, non-null list.
                ArrayList travelers = new ArrayList(size);
                // each call reads one element into the list and returns the next index
                for (int i = 0; i != size; i = ParcelListReader.readParcelableInto(TicketSummationTravelerDetailsModel.CREATOR, parcel, travelers, i, 1)) {
                }
                String travellerOverview = parcel.readString();
                // The price has no presence flag here, so it is always present and read directly
                // through its CREATOR.
                TicketSummationPriceModel price = TicketSummationPriceModel.CREATOR.createFromParcel(parcel);
                return new TicketSummationModel(travelers, travellerOverview, price);
            }
            case 1: {
                parcel.getClass();
                // readParcelable resolves the written class through this class loader and yields
                // whatever object was written, cast to PriceModel.
                PriceModel priceTotal = (PriceModel) parcel.readParcelable(TicketSummationPriceModel.class.getClassLoader());
                int size = parcel.readInt();
                ArrayList discounts = new ArrayList(size);
                for (int i = 0; i != size; i = ParcelListReader.readParcelableInto(TicketSummationSummaryDiscountModel.CREATOR, parcel, discounts, i, 1)) {
                }
                return new TicketSummationPriceModel(priceTotal, discounts);
            }
            case 2: {
                parcel.getClass();
                PriceModel price = (PriceModel) parcel.readParcelable(TicketSummationSummaryDiscountModel.class.getClassLoader());
                String title = parcel.readString();
                String accessibilityDescription = parcel.readString();
                return new TicketSummationSummaryDiscountModel(price, title, accessibilityDescription);
            }
            case 3: {
                parcel.getClass();
                String title = parcel.readString();
                String titleA11y = parcel.readString();
                ArrayList content = parcel.createStringArrayList();
                ArrayList contentA11y = parcel.createStringArrayList();
                return new TicketSummationSummaryItemModel(title, titleA11y, content, contentA11y);
            }
            case 4: {
                parcel.getClass();
                int size = parcel.readInt();
                ArrayList summaryItems = new ArrayList(size);
                for (int i = 0; i != size; i = ParcelListReader.readParcelableInto(TicketSummationSummaryItemModel.CREATOR, parcel, summaryItems, i, 1)) {
                }
                ArrayList statusMessages = null;
                // statusMessages is nullable: a 0 flag leaves it null, and otherwise a size and
                // elements follow. In case 6 the list has no flag and is always non-null.
                if (parcel.readInt() != 0) {
                    int size2 = parcel.readInt();
                    statusMessages = new ArrayList(size2);
                    for (int i2 = 0; i2 != size2; i2 = ParcelListReader.readParcelableInto(StatusMessageModel.CREATOR, parcel, statusMessages, i2, 1)) {
                    }
                }
                return new TicketSummationSummaryModel(summaryItems, statusMessages);
            }
            case 5: {
                parcel.getClass();
                String title = parcel.readString();
                ArrayList routeFacts = parcel.createStringArrayList();
                ArrayList routeFactsA11y = parcel.createStringArrayList();
                PriceModel price = (PriceModel) parcel.readParcelable(TicketSummationTicketDetailsModel.class.getClassLoader());
                ArrayList placeSelection = null;
                // placeSelection is nullable with a leading presence flag. hidePrice is read only
                // after the whole optional block.
                if (parcel.readInt() != 0) {
                    int size3 = parcel.readInt();
                    placeSelection = new ArrayList(size3);
                    for (int i3 = 0; i3 != size3; i3 = ParcelListReader.readParcelableInto(PlaceSelectionDto.CREATOR, parcel, placeSelection, i3, 1)) {
                    }
                }
                // Booleans travel as ints: any non-zero value reads as true.
                boolean hidePrice = parcel.readInt() != 0;
                return new TicketSummationTicketDetailsModel(title, routeFacts, routeFactsA11y, price, placeSelection, hidePrice);
            }
            case 6: {
                parcel.getClass();
                String title = parcel.readString();
                String ticketName = parcel.readString();
                ArrayList ticketFacts = parcel.createStringArrayList();
                int size4 = parcel.readInt();
                ArrayList ticketDetailsList = new ArrayList(size4);
                for (int i4 = 0; i4 != size4; i4 = ParcelListReader.readParcelableInto(TicketSummationTicketDetailsModel.CREATOR, parcel, ticketDetailsList, i4, 1)) {
                }
                int size5 = parcel.readInt();
                ArrayList statusMessages2 = new ArrayList(size5);
                for (int i5 = 0; i5 != size5; i5 = ParcelListReader.readParcelableInto(StatusMessageModel.CREATOR, parcel, statusMessages2, i5, 1)) {
                }
                return new TicketSummationTravelerDetailsModel(title, ticketName, ticketFacts, ticketDetailsList, statusMessages2);
            }
            case 7: {
                parcel.getClass();
                String title = parcel.readString();
                String subTitle = parcel.readString();
                // valueOf throws IllegalArgumentException for a name that is not a TicketTripType
                // constant, and NullPointerException for a null string.
                TicketTripType tripType = TicketTripType.valueOf(parcel.readString());
                return new TicketTitleLineDto(title, subTitle, tripType);
            }
            case 9: {
                parcel.getClass();
                String ticketName = parcel.readString();
                String ticketLabel = parcel.readString();
                ArrayList travelerUuids = parcel.createStringArrayList();
                int size7 = parcel.readInt();
                ArrayList travelersDetails = new ArrayList(size7);
                for (int i7 = 0; i7 != size7; i7 = ParcelListReader.readParcelableInto(TicketSummaryTravelerDetailsItemDto.CREATOR, parcel, travelersDetails, i7, 1)) {
                }
                TicketVariationTravelerDetailsWarningDto travelerDetailsWarning = null;
                // The warning is optional: a 0 flag leaves it null. Its content, when present, is
                // read by case 10.
                if (parcel.readInt() != 0) {
                    travelerDetailsWarning = TicketVariationTravelerDetailsWarningDto.CREATOR.createFromParcel(parcel);
                }
                return new TicketVariationTravelerDetailsDto(ticketName, ticketLabel, travelerUuids, travelersDetails, travelerDetailsWarning);
            }
            case 10: {
                parcel.getClass();
                int size8 = parcel.readInt();
                ArrayList messages = new ArrayList(size8);
                for (int i8 = 0; i8 != size8; i8 = ParcelListReader.readParcelableInto(StatusMessageDto.CREATOR, parcel, messages, i8, 1)) {
                }
                ArrayList travelerUuids = parcel.createStringArrayList();
                return new TicketVariationTravelerDetailsWarningDto(messages, travelerUuids);
            }
            case 11: {
                return new TileServerOptions(parcel);
            }
            case 12: {
                parcel.getClass();
                // Java evaluates arguments left to right, so readLong (seconds) runs before
                // readInt (nanoseconds). The same guarantee keeps the other inline reads in cases
                // 19, 20, 24, 25, 28 and 389 in parcel order.
                return new Timestamp(parcel.readLong(), parcel.readInt());
            }
            case 13: {
                parcel.getClass();
                String trackEvent = parcel.readString();
                TrackingScreen trackingScreen = TrackingScreen.CREATOR.createFromParcel(parcel);
                LinkedHashMap map;
                // The three TrackingClick maps are, in order: String to String, String to Integer,
                // String to Boolean. A 0 flag before each map means null, and otherwise a size and
                // that many key/value pairs follow. A repeated key keeps its first insertion
                // position, but the later value replaces the earlier one.
                if (parcel.readInt() == 0) {
                    map = null;
                } else {
                    int size9 = parcel.readInt();
                    map = new LinkedHashMap(size9);
                    for (int i9 = 0; i9 != size9; ++i9) {
                        map.put(parcel.readString(), parcel.readString());
                    }
                }
                LinkedHashMap map2;
                if (parcel.readInt() == 0) {
                    map2 = null;
                } else {
                    int size10 = parcel.readInt();
                    map2 = new LinkedHashMap(size10);
                    for (int i10 = 0; i10 != size10; ++i10) {
                        map2.put(parcel.readString(), parcel.readInt());
                    }
                }
                LinkedHashMap map3 = null;
                if (parcel.readInt() != 0) {
                    int size11 = parcel.readInt();
                    map3 = new LinkedHashMap(size11);
                    for (int i11 = 0; i11 != size11; ++i11) {
                        map3.put(parcel.readString(), parcel.readInt() != 0);
                    }
                }
                // The final readString runs only after all three maps are consumed, so the last
                // constructor argument is the trailing string in the parcel.
                return new TrackingClick(trackEvent, trackingScreen, map, map2, map3, parcel.readString());
            }
            case 14: {
                parcel.getClass();
                String trackEvent = parcel.readString();
                TrackingScreen trackingScreen = TrackingScreen.CREATOR.createFromParcel(parcel);
                String adType = parcel.readString();
                String specTypo = parcel.readString();
                LinkedHashMap map = null;
                // effect is read after specTypo and before the map's presence flag, matching the
                // constructor's argument order.
                String effect = parcel.readString();
                if (parcel.readInt() != 0) {
                    int size12 = parcel.readInt();
                    map = new LinkedHashMap(size12);
                    for (int i12 = 0; i12 != size12; ++i12) {
                        map.put(parcel.readString(), parcel.readString());
                    }
                }
                return new TrackingImpression(trackEvent, trackingScreen, adType, specTypo, effect, map);
            }
            case 15: {
                parcel.getClass();
                String screenName = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                LinkedHashMap map;
                // TrackingScreen orders its maps differently from TrackingClick: String to String,
                // then String to Boolean, then String to Integer. Swapping them would misread the
                // int values as booleans and the reverse.
                if (parcel.readInt() == 0) {
                    map = null;
                } else {
                    int size = parcel.readInt();
                    map = new LinkedHashMap(size);
                    for (int i = 0; i != size; ++i) {
                        map.put(parcel.readString(), parcel.readString());
                    }
                }
                LinkedHashMap map2;
                if (parcel.readInt() == 0) {
                    map2 = null;
                } else {
                    int size2 = parcel.readInt();
                    map2 = new LinkedHashMap(size2);
                    for (int i2 = 0; i2 != size2; ++i2) {
                        map2.put(parcel.readString(), parcel.readInt() != 0);
                    }
                }
                LinkedHashMap map3 = null;
                if (parcel.readInt() != 0) {
                    int size3 = parcel.readInt();
                    map3 = new LinkedHashMap(size3);
                    for (int i3 = 0; i3 != size3; ++i3) {
                        map3.put(parcel.readString(), parcel.readInt());
                    }
                }
                return new TrackingScreen(screenName, flag, map, map2, map3);
            }
            case 19: {
                parcel.getClass();
                // Transport and brand are each preceded by a presence flag. Both flags and names
                // are read before the trailing strings passed positionally to the constructor.
                IconLibTransport transport = (parcel.readInt() == 0) ? null : IconLibTransport.valueOf(parcel.readString());
                IconLibBrands brand = null;
                if (parcel.readInt() != 0) {
                    brand = IconLibBrands.valueOf(parcel.readString());
                }
                return new TransportDesignationDto(transport, brand, parcel.readString(), parcel.readString());
            }
            case 23: {
                parcel.getClass();
                LocalDate date = (LocalDate) parcel.readSerializable();
                LocalDate validFrom = (LocalDate) parcel.readSerializable();
                LocalDate validTo = (LocalDate) parcel.readSerializable();
                return new TravelDateRanged(date, validFrom, validTo);
            }
            case 24: {
                parcel.getClass();
                return new TravelGroupDto(parcel.readInt(), parcel.readInt(), parcel.readInt());
            }
            case 26: {
                parcel.getClass();
                Long uniqueId = null;
                // uniqueId is optional. With a 0 flag it stays null and no long is read.
                if (parcel.readInt() != 0) {
                    uniqueId = parcel.readLong();
                }
                String firstName = parcel.readString();
                String lastName = parcel.readString();
                LocalDate dateOfBirth = (LocalDate) parcel.readSerializable();
                TravelCardType travelCardType = TravelCardType.valueOf(parcel.readString());
                boolean isDefaultTraveler = parcel.readInt() != 0;
                int size16 = parcel.readInt();
                // All three card sets collapse equal entries and keep parcel order. Each size is
                // read right before its own elements, so the three blocks must stay in this order.
                LinkedHashSet fareNetworkTravelCards = new LinkedHashSet(size16);
                for (int i16 = 0; i16 != size16; ++i16) {
                    fareNetworkTravelCards.add(FareNetworkTravelCardModel.CREATOR.createFromParcel(parcel));
                }
                int size17 = parcel.readInt();
                LinkedHashSet swisspassTravelCards = new LinkedHashSet(size17);
                for (int i17 = 0; i17 != size17; ++i17) {
                    swisspassTravelCards.add(SwissPassTravelCardModel.CREATOR.createFromParcel(parcel));
                }
                int size18 = parcel.readInt();
                LinkedHashSet internationalTravelCards = new LinkedHashSet(size18);
                for (int i18 = 0; i18 != size18; ++i18) {
                    internationalTravelCards.add(InternationalTravelcardModel.CREATOR.createFromParcel(parcel));
                }
                return new TravelerModel(uniqueId, firstName, lastName, dateOfBirth, travelCardType, isDefaultTraveler, fareNetworkTravelCards, swisspassTravelCards, internationalTravelCards);
            }
            case 27: {
                parcel.getClass();
                Text title = Text.CREATOR.createFromParcel(parcel);
                Text message = Text.CREATOR.createFromParcel(parcel);
                String filledCapacityLevel2 = parcel.readString();
                boolean isFatal = parcel.readInt() != 0;
                // icon and color each carry a presence flag, then an int value. The two ternaries
                // read the same way despite the inverted test. The AlertStyle name comes last in
                // the parcel.
                Integer icon3 = parcel.readInt() == 0 ? null : parcel.readInt();
                Integer color = parcel.readInt() != 0 ? parcel.readInt() : null;
                return new UiError(title, message, filledCapacityLevel2, isFatal, icon3, color, AlertStyle.valueOf(parcel.readString()));
            }
            case 28: {
                parcel.getClass();
                // Null local used as the value when the fare network flag is 0.
                TicketOfferFareNetworkDto fareNetwork = null;
                // The arguments are read as the SwissPassType name, then an optional TravelClass,
                // then an optional fare network, each optional one behind its own flag.
                return new UserDefinedTravelCardDto(SwissPassType.valueOf(parcel.readString()), (parcel.readInt() == 0) ? null : (TravelClass) TravelClass.CREATOR.createFromParcel(parcel), (parcel.readInt() != 0) ? TicketOfferFareNetworkDto.CREATOR.createFromParcel(parcel) : fareNetwork);
            }
            default:
            	throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: {
                return new TicketSummationModel[size];
            }
            case 1: {
                return new TicketSummationPriceModel[size];
            }
            case 2: {
                return new TicketSummationSummaryDiscountModel[size];
            }
            case 3: {
                return new TicketSummationSummaryItemModel[size];
            }
            case 4: {
                return new TicketSummationSummaryModel[size];
            }
            case 5: {
                return new TicketSummationTicketDetailsModel[size];
            }
            case 6: {
                return new TicketSummationTravelerDetailsModel[size];
            }
            case 7: {
                return new TicketTitleLineDto[size];
            }
            case 9: {
                return new TicketVariationTravelerDetailsDto[size];
            }
            case 10: {
                return new TicketVariationTravelerDetailsWarningDto[size];
            }
            case 11: {
                return new TileServerOptions[size];
            }
            case 12: {
                return new Timestamp[size];
            }
            case 13: {
                return new TrackingClick[size];
            }
            case 14: {
                return new TrackingImpression[size];
            }
            case 15: {
                return new TrackingScreen[size];
            }
            case 19: {
                return new TransportDesignationDto[size];
            }
            case 23: {
                return new TravelDateRanged[size];
            }
            case 24: {
                return new TravelGroupDto[size];
            }
            case 26: {
                return new TravelerModel[size];
            }
            case 27: {
                return new UiError[size];
            }
            case 28: {
                return new UserDefinedTravelCardDto[size];
            }
            default:
            	throw new IllegalArgumentException("kind " + kind);
        }
    }
}
