/*
 * Turns international connection DTOs into list items for a view model built on the shared
 * international base class. The constructor keeps the source and builds sections from its
 * connections, the base's dateTime and an r30. toItem reads the first section's departure and the
 * last section's arrival, formats both class prices and maps the transport of every section.
 * onCleared runs the base cleanup and then clears the source's selection.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionSectionAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionSectionDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InternationalConnectionViewModel2 extends BaseInternationalConnectionViewModel implements ConnectionViewModelContract {

    /**
     * Passes null to select after the base cleanup, so the source no longer holds a selection once
     * this view model is cleared.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        connectionSource.select(null);
    }

    public final InternationalConnectionSource connectionSource;
    public final dn2 sections;

    public InternationalConnectionViewModel2(InternationalConnectionSource connectionSource, LocalDateTime dateTime) {
        super(connectionSource, dateTime);
        this.connectionSource = connectionSource;

        // this.dateTime is read here, so it relies on the base constructor, which has already run
        // through super.
        this.sections = new dn2(connectionSource.connections, this.dateTime, new r30(3, null, 10), 1);
    }

    @Override
    public final ConnectionItem toItem(InternationalConnectionDto dto) {
        // Needs at least one section: firstSection and last give the two ends of the trip, so a
        // connection with a single section takes both ends from that section.
        InternationalConnectionSectionAnchorDto departureAnchor = dto.firstSection().departure;
        List<InternationalConnectionSectionDto> sections = dto.sections;
        InternationalConnectionSectionAnchorDto arrivalAnchor = ((InternationalConnectionSectionDto) kotlin.collections.CollectionsKt.last(sections)).arrival;
        String connectionId = dto.id;
        String departurePlaceName = departureAnchor.station.name;
        String arrivalPlaceName = arrivalAnchor.station.name;

        LocalDateTime departureTime = departureAnchor.dateTime.toLocalDateTime();
        LocalDateTime arrivalTime = arrivalAnchor.dateTime.toLocalDateTime();
        // Only the date parts are compared; a 23:10 departure that arrives at 01:05 the next day
        // sets differentDays to true.
        boolean differentDays = !Intrinsics.areEqual(departureAnchor.dateTime.date, arrivalAnchor.dateTime.date);
        String duration = dto.duration.text;
        PriceDto firstClassPrice = dto.offer.firstClassPrice;
        String secondClassPriceString = null;
        PriceBigDecimal firstClassAmount;
        String firstClassPriceString;
        // Each price string is null when the price or its amount is missing; the two classes are
        // handled separately, so either one can be present alone.
        if (firstClassPrice != null && (firstClassAmount = firstClassPrice.getAmount()) != null) {
            firstClassPriceString = MoneyFormatter.format(firstClassAmount);
        } else {
            firstClassPriceString = null;
        }
        PriceDto secondClassPrice = dto.offer.secondClassPrice;
        if (secondClassPrice != null) {
            PriceBigDecimal secondClassAmount = secondClassPrice.getAmount();
            if (secondClassAmount != null) {
                secondClassPriceString = MoneyFormatter.format(secondClassAmount);
            }
        }
        // Sized to the number of sections, with one designation per section kept in section order.
        ArrayList transportDesignations = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sections, 10));
        Iterator iterator = sections.iterator();
        while (iterator.hasNext()) {
            transportDesignations.add(InternationalTransportDesignationDto.from(((InternationalConnectionSectionDto) iterator.next()).transport));
        }
        // Both boolean flags after the duration are always false for items built here.
        return new InternationalConnectionItem(connectionId, departurePlaceName, arrivalPlaceName, departureTime, arrivalTime, departureAnchor.dateTime.time, arrivalAnchor.dateTime.time, differentDays, duration, false, false, firstClassPriceString, secondClassPriceString, dto.notices(), dto.attributes(), transportDesignations, dto.messages);
    }

}
