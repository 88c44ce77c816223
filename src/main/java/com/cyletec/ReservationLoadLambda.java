/*
 * Builds the reservation detail for a TicketOffersViewModel from a filtered ticket catalogue and a
 * ticket selection. invoke creates a new instance per call that holds the two arguments in
 * destination and input and shares the owner in inputPlaceId, then runs invokeSuspend at once.
 * invokeSuspend asks the view model's companion for the matching reservation group in the owner's
 * current catalogue and maps that DTO tree into models: group details, their reservation items
 * with subtitles, accommodation preferences and selected places, and leg-group segments. Only kind
 * 0 is implemented; any other kind throws IllegalArgumentException in both methods.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalAccommodationOfferDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalAreaDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalBerthDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalSeatSelectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.LegGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationDurationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationGroupDetailDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationItemSubtitleDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationSubtitleDisplayMode;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.DurationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripHeaderDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryArrivalAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDepartureAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto;
import ch.sbb.mobile.android.vnext.common.model.AccessMode;
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon;
import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.Occupancy;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationAreaPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationBerthPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationPreferences;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationSeatPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroup;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroupGroupedSegment;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationLegSubtitle;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each instance is either a template carrying an owner and a kind, or a per-call copy that also
 * holds that call's arguments.
 */
public final class ReservationLoadLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the first invoke argument, the TicketCatalogueFilteredDto for kind 0.
     */
    public Object destination;
    /**
     * Holds the second invoke argument, the TicketSelection for kind 0.
     */
    public Object input;
    // Selects which of the combined lambda bodies runs
    public final int kind;
    // Object the lambda was created for (view model or fragment, depending on kind)
    public final Object inputPlaceId;

    /**
     * The arity is always 3, which matches the three parameters of invoke, the last being the
     * continuation.
     */
    public ReservationLoadLambda(Object owner, Continuation completion, int kind) {
        super(3, completion);
        this.kind = kind;
        this.inputPlaceId = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object owner = this.inputPlaceId;
        switch (kind) {
            case 0:
                {
                    TicketCatalogueFilteredDto filtered = (TicketCatalogueFilteredDto) first;
                    TicketSelection selection = (TicketSelection) second;
                    Continuation completion = (Continuation) third;
                    ReservationLoadLambda lambda = new ReservationLoadLambda((TicketOffersViewModel) owner, completion, 0);
                    lambda.destination = filtered;
                    lambda.input = selection;
                    return lambda.invokeSuspend(unit);
                }
            // Only kind 0 exists, so any other kind is rejected with its value in the message.
            default:
            	throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        String durationText = null;
        Object value = null;
        Object owner = this.inputPlaceId;
        switch (kind) {
            case 0:
                {
                    TicketCatalogueFilteredDto filtered = (TicketCatalogueFilteredDto) this.destination;
                    TicketSelection selection = (TicketSelection) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // A null filtered catalogue skips all work and returns null.
                    if (filtered != null) {
                        // The lookup uses the catalogue's value at the time of this call together
                        // with the filter and selection; if no group matches, the method returns
                        // null.
                        ReservationGroupDto groupDto = TicketOffersViewModel.Companion.findReservationGroup(
                                ((TicketOffersViewModel) owner).getCatalogue().getValue(),
                                filtered, selection);
                        if (groupDto != null) {
                            TravelClass travelClass = filtered.getTravelClass();
                            String title = groupDto.getTitle();
                            Iterable details = groupDto.getGroupDetails();
                            // Sizes each list from its source when that source is a collection,
                            // otherwise from 10, so no resizing is needed during the loop.
                            int capacity = CollectionsKt.collectionSizeOrDefault(details, 10);
                            ArrayList groups = new ArrayList<>(capacity);
                            for (ReservationGroupDetailDto detailDto : (Iterable<ReservationGroupDetailDto>) details) {
                                // The group id is the same for every detail; it prefixes the
                                // leg-group ids of items and segments below.
                                String groupId = groupDto.getId();
                                ReservationType type = detailDto.getReservationType();
                                // A detail without a reservation type counts as SEAT, and that
                                // type is given to both its items and the group.
                                if (type == null) {
                                    type = ReservationType.SEAT;
                                }
                                String detailTitle = detailDto.getTitle();
                                PriceDto price = detailDto.getPrice();
                                // A missing price maps to a null price model; the same pattern
                                // applies to the item surcharge below.
                                PriceModel priceModel = price != null ? price.toPriceModel() : null;
                                Iterable itemDtos = detailDto.getItems();
                                int itemCapacity = CollectionsKt.collectionSizeOrDefault(itemDtos, 10);
                                ArrayList items = new ArrayList<>(itemCapacity);
                                for (ReservationItemDto itemDto : (Iterable<ReservationItemDto>) itemDtos) {
                                    String itemId = itemDto.getReservationItemToken();
                                    // toString is called on the title line directly, so every item
                                    // must have one or a NullPointerException is thrown.
                                    String segment = itemDto.getTitleLine().toString();
                                    ReservationItemSubtitleDto subtitleDto = itemDto.getSubtitleLine();
                                    ReservationLegSubtitle subtitle;
                                    // A subtitle model exists only when the item has a subtitle
                                    // line; its duration label may still be null when the item has
                                    // no duration.
                                    if (subtitleDto != null) {
                                        ReservationDurationDto duration = itemDto.getDuration();
                                        String durationLabel = duration != null ? duration.getDisplayLabel() : null;
                                        ReservationSubtitleDisplayMode displayMode = subtitleDto.getDisplayMode();
                                        String subtitleText = subtitleDto.getReservationHint();
                                        Occupancy occupancy = subtitleDto.getOccupancy();
                                        subtitle = new ReservationLegSubtitle(displayMode, subtitleText, occupancy,
                                                durationLabel);
                                    } else {
                                        subtitle = null;
                                    }
                                    boolean isSelected = itemDto.getSelected();
                                    boolean isEnabled = itemDto.getEnabled();
                                    StatusMessageDto infoDto = itemDto.getUnselectedStatusMessage();
                                    // Both status messages are optional and turn into null models
                                    // when absent.
                                    StatusMessageModel infoMessage = infoDto != null ? infoDto.toModel() : null;
                                    StatusMessageDto placePickerDto = itemDto.getNoPlaceSelectedStatusMessage();
                                    StatusMessageModel placePickerInfo = placePickerDto != null ? placePickerDto.toModel() : null;
                                    // These flags go into ReservationItem by position, so the
                                    // order of arguments in that call decides where each getter's
                                    // value ends up, whatever the local names say.
                                    boolean hasPlacePicker = itemDto.getHasFakeDoorForGraphicalReservation();
                                    boolean hasGraphicalPicker = itemDto.getHasFakeDoorForDiningAtSeat();
                                    boolean isIncluded = itemDto.getGraphicalReservation();
                                    boolean isInternational = itemDto.getSubjectToFee();
                                    int travelerCount = itemDto.getNumberOfMandatoryReservations();
                                    InternationalAccommodationOfferDto offer = itemDto.getAccommodation();
                                    InternationalTicketAccommodationPreferences preferences;
                                    // Preferences exist only for items with an accommodation
                                    // offer; within them, each of the area, berth and seat lists
                                    // is null when the offer has none, otherwise it holds one
                                    // entry per DTO.
                                    if (offer != null) {
                                        Iterable areaDtos = offer.getAreaPreferences();
                                        ArrayList areas;
                                        if (areaDtos != null) {
                                            int areaCapacity = CollectionsKt.collectionSizeOrDefault(areaDtos, 10);
                                            areas = new ArrayList<>(areaCapacity);
                                            for (InternationalAreaDto areaDto : (Iterable<InternationalAreaDto>) areaDtos) {
                                                String areaId = areaDto.getTitle();
                                                AreaType areaType = areaDto.getType();
                                                // Each area preference pairs the DTO's title with
                                                // its type; berths and seats follow the same shape.
                                                areas.add(new InternationalTicketAccommodationAreaPreference(areaId, areaType));
                                            }
                                        } else {
                                            areas = null;
                                        }
                                        Iterable berthDtos = offer.getBerthPreferences();
                                        ArrayList berths;
                                        if (berthDtos != null) {
                                            int berthCapacity = CollectionsKt.collectionSizeOrDefault(berthDtos, 10);
                                            berths = new ArrayList<>(berthCapacity);
                                            for (InternationalBerthDto berthDto : (Iterable<InternationalBerthDto>) berthDtos) {
                                                String berthId = berthDto.getTitle();
                                                BerthType berthType = berthDto.getType();
                                                berths.add(new InternationalTicketAccommodationBerthPreference(berthId, berthType));
                                            }
                                        } else {
                                            berths = null;
                                        }
                                        Iterable seatDtos = offer.getSeatPreferences();
                                        ArrayList seats;
                                        if (seatDtos != null) {
                                            int seatCapacity = CollectionsKt.collectionSizeOrDefault(seatDtos, 10);
                                            seats = new ArrayList<>(seatCapacity);
                                            for (InternationalSeatSelectionDto seatDto
                                                    : (Iterable<InternationalSeatSelectionDto>) seatDtos) {
                                                String seatId = seatDto.getTitle();
                                                SeatType seatType = seatDto.getType();
                                                seats.add(new InternationalTicketAccommodationSeatPreference(seatId, seatType));
                                            }
                                        } else {
                                            seats = null;
                                        }
                                        preferences = new InternationalTicketAccommodationPreferences(areas, berths,
                                                seats);
                                    } else {
                                        preferences = null;
                                    }
                                    // The detail-sheet subtitle is passed on as the item's offerId
                                    // argument.
                                    String offerId = itemDto.getDetailSheetSubtitle();
                                    PriceDto surcharge = itemDto.getPrice();
                                    PriceModel surchargeModel = surcharge != null ? surcharge.toPriceModel() : null;
                                    Iterable placeSelections = itemDto.getSelectedPlaces();
                                    Set selectedPlaces;
                                    if (placeSelections != null) {
                                        int placeCapacity = CollectionsKt.collectionSizeOrDefault(placeSelections, 10);
                                        ArrayList places = new ArrayList<>(placeCapacity);
                                        // Each place keeps its id, numbers, accommodation type,
                                        // deck level and text infos from the DTO.
                                        for (PlaceSelectionDto placeDto : (Iterable<PlaceSelectionDto>) placeSelections) {
                                            // The DTO carries no fee; the selected place's fee stays null.
                                            places.add(new SelectedPlace(placeDto.getPlaceId(), placeDto.getPlaceNumber(),
                                                    placeDto.getCoachNumber(), placeDto.getAccommodationType(), placeDto.getDeckLevel(), null,
                                                    placeDto.getTextInfos()));
                                        }
                                        // Converting to a set keeps the first-seen order and drops
                                        // any place equal to an earlier one.
                                        selectedPlaces = CollectionsKt.toSet(places);
                                    } else {
                                        selectedPlaces = null;
                                    }
                                    String legGroupId = itemDto.getLegGroupId();
                                    // Example: group id g1 and leg group L2 give g1/L2; an item
                                    // without a leg group gets null rather than a partial id.
                                    String fullLegGroupId = legGroupId != null ? StringUtils.concat(groupId, "/", legGroupId) : null;
                                    // One item model per item DTO, carrying the travel class taken
                                    // from the filtered catalogue and the detail's reservation
                                    // type.
                                    items.add(new ReservationItem(itemId, segment, subtitle, isSelected, isEnabled,
                                            infoMessage, placePickerInfo, hasPlacePicker, hasGraphicalPicker, isIncluded,
                                            isInternational, travelerCount, travelClass, preferences, offerId,
                                            surchargeModel, type, selectedPlaces, fullLegGroupId));
                                }
                                Iterable legGroups = detailDto.getLegGroups();
                                ArrayList segments;
                                // Segments stay null when the detail has no leg groups, which the
                                // group model receives as is.
                                if (legGroups != null) {
                                    int segmentCapacity = CollectionsKt.collectionSizeOrDefault(legGroups, 10);
                                    segments = new ArrayList<>(segmentCapacity);
                                    for (LegGroupDto legGroupDto : (Iterable<LegGroupDto>) legGroups) {
                                        String legGroupId = legGroupDto.getId();
                                        // Built in the same group/leg format as the item ids
                                        // above, so an item's leg-group id can be matched against
                                        // a segment id.
                                        String segmentId = groupId + "/" + legGroupId;
                                        boolean allLegsMandatory = legGroupDto.getAllLegsSelectionMandatory();
                                        // The leg group's price is converted without a null check,
                                        // so every leg group must carry a price.
                                        PriceModel segmentPrice = legGroupDto.getPrice().toPriceModel();
                                        segments.add(new ReservationGroupGroupedSegment(segmentId, allLegsMandatory,
                                                segmentPrice));
                                    }
                                } else {
                                    segments = null;
                                }
                                String description = detailDto.getSubtitle();
                                // One group model per detail, in the order the details come from
                                // the DTO.
                                groups.add(new ReservationGroup(type, detailTitle, priceModel, items, segments,
                                        description));
                            }
                            StatusMessageDto statusMessage = groupDto.getNoneSelectedStatusMessage();
                            // A missing anySelectionRequired flag is treated as false.
                            Boolean preselected = groupDto.getAnySelectionRequired();
                            boolean preselectedValue = preselected != null ? preselected.booleanValue() : false;
                            // The status message DTO is passed to the detail unchanged, unlike the
                            // item messages, which are mapped to models.
                            return new ReservationDetail(title, groups, statusMessage, preselectedValue);
                        }
                    }
                    // Reached when the filtered catalogue is null or no reservation group matches.
                    return null;
                }
            default:
            	// Same rejection as in invoke for any kind other than 0.
            	throw new IllegalArgumentException("kind " + kind);
        }
    }
}
