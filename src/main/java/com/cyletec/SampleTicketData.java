/*
 * Builds a NativeTicketRepresentationDto filled with literal sample values; each call returns a
 * new instance with the same content.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDetailItemDto;
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationTypeInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport;
import ch.sbb.mobile.android.vnext.common.model.ticketing.NativeTicketBadge;
import kotlin.collections.CollectionsKt;

public abstract class SampleTicketData {
    public static final NativeTicketRepresentationDto createSampleTicket() {
        // In order it passes a title, a holder name, a price from PriceBigDecimal("4050") with an
        // empty string beside it, two info lines, one detail row labelled Ticket-ID with an empty
        // value, the class 2. Klasse, the SAVER badge, two route lines, an empty string, the
        // string Halbtax, the literal qr code, four IC train designations (one numbered 533, three
        // numbered 1304) and three accommodation items. The first accommodation holds coach 3 and
        // window seat 42; the second and third each hold coach 3 and window seats 43, 45 and 62.
        // All lists are built with CollectionsKt.listOf.
        NativeTicketRepresentationDto nativeTicketRepresentationDto = new NativeTicketRepresentationDto("Streckenbillet", "Anna Beispiel", new PriceDto.PriceAmountDto(new PriceBigDecimal("4050"), ""), CollectionsKt.listOf(new String[]{"Zonen 120, 121", "Halbtax-Abo: Ja"}), new NativeTicketRepresentationDetailsDto(CollectionsKt.listOf(new NativeTicketRepresentationDetailItemDto("Ticket-ID", ""))), "2. Klasse", NativeTicketBadge.SAVER, CollectionsKt.listOf(new String[]{"via Bern \u2219 Olten \u2219 Z\u00fcrich", "Sch\u00f6ne Strecke!"}), "", "Halbtax", "qr code", CollectionsKt.listOf(new TransportDesignationDto[]{new TransportDesignationDto(IconLibTransport.TRAIN_RIGHT, IconLibBrands.IC, "", "533"), new TransportDesignationDto(IconLibTransport.TRAIN_RIGHT, IconLibBrands.IC, "", "1304"), new TransportDesignationDto(IconLibTransport.TRAIN_RIGHT, IconLibBrands.IC, "", "1304"), new TransportDesignationDto(IconLibTransport.TRAIN_RIGHT, IconLibBrands.IC, "", "1304")}), CollectionsKt.listOf(new AccommodationItemDto[]{new AccommodationItemDto(CollectionsKt.listOf(new AccommodationTypeInfoDto[]{new AccommodationTypeInfoDto(AccommodationIcon.COACH, "3"), new AccommodationTypeInfoDto(AccommodationIcon.WINDOW_SEAT, "42")}), "Wagen 3, Fensterplatz 42"), new AccommodationItemDto(CollectionsKt.listOf(new AccommodationTypeInfoDto[]{new AccommodationTypeInfoDto(AccommodationIcon.COACH, "3"), new AccommodationTypeInfoDto(AccommodationIcon.WINDOW_SEAT, "43"), new AccommodationTypeInfoDto(AccommodationIcon.WINDOW_SEAT, "45"), new AccommodationTypeInfoDto(AccommodationIcon.WINDOW_SEAT, "62")}), "Wagen 3, Fensterplatz 42"), new AccommodationItemDto(CollectionsKt.listOf(new AccommodationTypeInfoDto[]{new AccommodationTypeInfoDto(AccommodationIcon.COACH, "3"), new AccommodationTypeInfoDto(AccommodationIcon.WINDOW_SEAT, "43"), new AccommodationTypeInfoDto(AccommodationIcon.WINDOW_SEAT, "45"), new AccommodationTypeInfoDto(AccommodationIcon.WINDOW_SEAT, "62")}), "Wagen 3, Fensterplatz 42")}));
        return nativeTicketRepresentationDto;
    }
}
