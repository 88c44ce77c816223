/*
 * Rebuilds one of several ticketing, train-composition, transport or map-region objects from an
 * Android Parcel, picking the type from an integer code fixed at construction. A single creator
 * class serves many Parcelable types: createFromParcel reads fields in the exact order the
 * matching writer wrote them, and newArray returns a typed array for the same code. Optional
 * values are read as an int presence flag followed by the value, and booleans as ints. Both
 * switches must list the same codes, or array and element types will disagree.
 */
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
 * Implements the raw Creator interface, so callers receive Object and must cast to the type chosen
 * by kind.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the produced type; codes 8, 16, 17, 18, 20, 21, 22 and 25 are mapped, and every
     * other value falls through to VisibleRegion.
     */
    public final int kind;

    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case consumes bytes strictly in write order; reading one field too many or too few
        // shifts every later read and corrupts the result.
        switch (kind) {
            case 8: {
                // Calling getClass dereferences parcel, so a null parcel fails here with
                // NullPointerException before any read.
                parcel.getClass();
                String variantKey = parcel.readString();
                ArrayList routeFacts = parcel.createStringArrayList();
                ArrayList routeFactsA11y = parcel.createStringArrayList();
                ArrayList travelerUuids = parcel.createStringArrayList();
                PriceDto price = (PriceDto) parcel.readParcelable(TicketVariantDto.class.getClassLoader());
                TicketSummaryDto summary = TicketSummaryDto.CREATOR.createFromParcel(parcel);
                TicketDetailsDto details = TicketDetailsDto.CREATOR.createFromParcel(parcel);
                ArrayList payment = null;
                if (parcel.readInt() != 0) {
                    int size6 = parcel.readInt();
                    payment = new ArrayList(size6);
                    // The loop stops only when the value returned by readParcelableInto equals
                    // size6, so that helper's return value drives the index. A leading flag of 0
                    // leaves payment null, while flag 1 followed by size 0 gives an empty list, so
                    // null and empty stay distinct.
                    for (int i6 = 0; i6 != size6; i6 = ParcelListReader.readParcelableInto(TicketDiscountDto.CREATOR, parcel, payment, i6, 1)) {
                    }
                }
                // Any nonzero int reads as true, so 1 and, for example, 7 both give true.
                boolean isNonPreferred = parcel.readInt() != 0;
                String fare = parcel.readString();
                // This local shadows the field kind only inside this block; the switch has already
                // chosen the branch, so the shadowing does not change which case runs.
                String kind = parcel.readString();
                boolean saver = parcel.readInt() != 0;
                // The upsell hint is optional: a 0 flag skips reading it entirely and leaves null.
                InternationalTicketUpsellHintDto internationalHint = null;
                if (parcel.readInt() != 0) {
                    internationalHint = InternationalTicketUpsellHintDto.CREATOR.createFromParcel(parcel);
                }
                boolean isBookable = parcel.readInt() != 0;
                return new TicketVariantDto(variantKey, routeFacts, routeFactsA11y, travelerUuids, price, summary, details, payment, isNonPreferred, fare, kind, saver, internationalHint, isBookable);
            }
            case 16: {
                parcel.getClass();
                String icon = parcel.readString();
                // Unlike the flagged enums below, occupancy has no presence flag, so the writer
                // must always write a constant name; a missing or unknown name makes valueOf
                // throw.
                Occupancy occupancy = Occupancy.valueOf(parcel.readString());
                String description = parcel.readString();
                boolean isDefect = parcel.readInt() != 0;
                boolean isTransportable = parcel.readInt() != 0;
                // The train element is optional and read only when its flag is nonzero.
                TrainElementDto trainElement = (parcel.readInt() != 0) ? TrainElementDto.CREATOR.createFromParcel(parcel) : null;
                return new TrainComponentDto(icon, occupancy, description, isDefect, isTransportable, trainElement);
            }
            case 17: {
                parcel.getClass();
                String direction = parcel.readString();
                int size13 = parcel.readInt();
                ArrayList components = new ArrayList(size13);
                // Components are written as a count followed by that many entries with no null
                // flag, so the list is never null; a count of 0 gives an empty list.
                for (int i13 = 0; i13 != size13; i13 = ParcelListReader.readParcelableInto(TrainComponentDto.CREATOR, parcel, components, i13, 1)) {
                }
                return new TrainDto(direction, components);
            }
            case 18: {
                parcel.getClass();
                // Enums are stored by constant name, so renaming a constant breaks parcels written
                // before the rename.
                CarType carType = (parcel.readInt() == 0) ? null : CarType.valueOf(parcel.readString());
                PassengerClass passengerClass = (parcel.readInt() == 0) ? null : PassengerClass.valueOf(parcel.readString());
                int size14 = parcel.readInt();
                ArrayList serviceAttributes = new ArrayList(size14);
                // Each attribute carries its own null flag, so the list can hold null entries; for
                // a count of 3 with flags 1, 0, 1, it holds attribute, null, attribute.
                for (int i14 = 0; i14 != size14; ++i14) {
                    serviceAttributes.add((parcel.readInt() == 0) ? null : IconLibAttribute.valueOf(parcel.readString()));
                }
                return new TrainElementDto(carType, passengerClass, serviceAttributes);
            }
            case 20: {
                parcel.getClass();
                IconLibTransport transport = (parcel.readInt() == 0) ? null : IconLibTransport.valueOf(parcel.readString());
                IconLibBrands brand = null;
                if (parcel.readInt() != 0) {
                    brand = IconLibBrands.valueOf(parcel.readString());
                }
                // Java evaluates arguments left to right, so the four readString calls fill the
                // last four constructor parameters in the order they were written.
                return new TransportIdentifier(transport, brand, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 21: {
                parcel.getClass();
                TransportIdentifier identifier = TransportIdentifier.CREATOR.createFromParcel(parcel);
                String filledCapacityLevel = parcel.readString();
                int size15 = parcel.readInt();
                // A LinkedHashSet keeps write order but merges entries that compare equal, so
                // writing 3 attributes with two equal ones yields a set of size 2.
                LinkedHashSet serviceAttributes = new LinkedHashSet(size15);
                for (int i15 = 0; i15 != size15; ++i15) {
                    serviceAttributes.add(ServiceAttribute.CREATOR.createFromParcel(parcel));
                }
                TransportInfo info = new TransportInfo(identifier, filledCapacityLevel, serviceAttributes);
                return info;
            }
            case 22: {
                parcel.getClass();
                // The whole object is a single constant name, so this case returns a shared enum
                // constant rather than a new instance.
                return TravelClass.valueOf(parcel.readString());
            }
            case 25: {
                parcel.getClass();
                // The nested ticket info is read with TravelerDto's class loader and cast; a
                // parcelable of any other type fails here with ClassCastException.
                return new TravelerDto(parcel.readString(), (TicketInfoV4Dto) parcel.readParcelable(TravelerDto.class.getClassLoader()));
            }
            // Every unmapped code, including mistyped ones, lands here and is read as a map
            // visible region, so a wrong kind surfaces as a corrupt read rather than an error.
            default: {
                parcel.getClass();
                return VisibleRegion.CREATOR.createFromParcel(parcel);
            }
        }
    }

    /**
     * Returns an array typed to match createFromParcel for the same kind, which Parcel uses when
     * reading typed arrays of these objects.
     */
    @Override
    public final Object[] newArray(int size) {
        // Keep these codes in step with createFromParcel; a code added there but not here would
        // produce VisibleRegion arrays for the new type.
        switch (kind) {
            case 8: {
                return new TicketVariantDto[size];
            }
            case 16: {
                return new TrainComponentDto[size];
            }
            case 17: {
                return new TrainDto[size];
            }
            case 18: {
                return new TrainElementDto[size];
            }
            case 20: {
                return new TransportIdentifier[size];
            }
            case 21: {
                return new TransportInfo[size];
            }
            case 22: {
                return new TravelClass[size];
            }
            case 25: {
                return new TravelerDto[size];
            }
            // Mirrors the default in createFromParcel, so unknown codes consistently map to
            // VisibleRegion in both methods.
            default: {
                return new VisibleRegion[size];
            }
        }
    }
}
