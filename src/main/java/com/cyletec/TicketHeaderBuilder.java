/*
 * Builds the ticket options header from seven inputs. When the flag input is exactly TRUE, the
 * title, travel class and subtitle come from the catalogue, the selected class and the selected
 * variant. Otherwise the title and class are cleared and the subtitle comes from the existing
 * header. invoke stores the inputs in the L$ fields of a fresh instance and runs invokeSuspend at
 * once. invokeSuspend rebuilds a Connection or Other header from them and returns any other header
 * kind as it is.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOptionsHeaderData;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function8;

public final class TicketHeaderBuilder extends SuspendLambda implements Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Inputs in the order invoke receives them. invoke writes them, and invokeSuspend reads them
     * only at its start.
     */
    public TicketOptionsHeaderData L$0;
    public TicketCatalogueFilteredDto L$1;
    public TicketSelection L$2;
    public TicketVariantDto L$3;
    public Boolean L$4;
    public SplitPosition L$5;
    public TicketTripTypeUi L$6;

    /**
     * Arity 8: seven inputs plus the continuation.
     */
    public TicketHeaderBuilder(Continuation continuation) {
        super(8, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TicketOptionsHeaderData ticketOptionsHeaderData = this.L$0;
        TicketCatalogueFilteredDto ticketCatalogueFilteredDto = this.L$1;
        TicketSelection ticketSelection = this.L$2;
        TicketVariantDto ticketVariantDto = this.L$3;
        Boolean bool = this.L$4;
        SplitPosition selectedTravelClass = this.L$5;
        TicketTripTypeUi journeyQuery = this.L$6;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = null;
        TicketGroupDto ticketGroupDto;
        // The title is the catalogue group matching the selection's group key, and only when the
        // flag is TRUE; a null flag counts as false. When the flag is true and a catalogue is
        // present, the selection must be non-null.
        String title = (!Intrinsics.areEqual(bool, Boolean.TRUE) || ticketCatalogueFilteredDto == null || (ticketGroupDto = ticketCatalogueFilteredDto.findGroup(ticketSelection.getGroupKey())) == null) ? null : ticketGroupDto.getTitle();
        // The travel class is mapped from the selected class under the same flag, and is null
        // otherwise.
        SplitPosition ticketTravelClassUiFromTravelClass = Intrinsics.areEqual(bool, Boolean.TRUE) ? TravelClassMapper.toTravelClass(selectedTravelClass).toTicketTravelClassUi() : null;
        // With the flag true, the subtitle comes from the variant's details, and is null if either
        // is missing. Otherwise it comes from the existing header. For example, flag false and a
        // header subtitle X keep X, while title and class become null.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            TicketDetailsDto ticketDetails;
            if (ticketVariantDto != null && (ticketDetails = ticketVariantDto.getTicketDetails()) != null) {
                str = ticketDetails.getSubtitle();
            }
        } else if (ticketOptionsHeaderData != null) {
            str = ticketOptionsHeaderData.getSubtitle();
        }
        // A Connection keeps its departure and destination and takes its trip type from
        // journeyQuery.
        if (ticketOptionsHeaderData instanceof TicketOptionsHeaderData.Connection) {
            TicketOptionsHeaderData.Connection connection = (TicketOptionsHeaderData.Connection) ticketOptionsHeaderData;
            return new TicketOptionsHeaderData.Connection(connection.getDeparture(), connection.getDestination(), journeyQuery, title, ticketTravelClassUiFromTravelClass, str);
        }
        // Any other kind, null included, is returned without the new title, class or subtitle.
        if (!(ticketOptionsHeaderData instanceof TicketOptionsHeaderData.Other)) {
            return ticketOptionsHeaderData;
        }
        // Other keeps its two lines and its icon. The trip type input is not used for it.
        TicketOptionsHeaderData.Other other = (TicketOptionsHeaderData.Other) ticketOptionsHeaderData;
        return new TicketOptionsHeaderData.Other(other.getMainLine(), other.getSubLine(), other.getIconRes(), title, ticketTravelClassUiFromTravelClass, str);
    }

    /**
     * The last parameter, despite its name, is the continuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object serializable) {
        TicketOptionsHeaderData ticketOptionsHeaderData = (TicketOptionsHeaderData) obj;
        TicketCatalogueFilteredDto ticketCatalogueFilteredDto = (TicketCatalogueFilteredDto) obj2;
        TicketSelection ticketSelection = (TicketSelection) obj3;
        TicketVariantDto ticketVariantDto = (TicketVariantDto) obj4;
        Boolean bool = (Boolean) obj5;
        SplitPosition ticketTravelClassUi = (SplitPosition) obj6;
        TicketTripTypeUi journeyQuery = (TicketTripTypeUi) obj7;
        // A fresh instance per call keeps the inputs of separate calls apart.
        TicketHeaderBuilder ticketHeaderBuilder = new TicketHeaderBuilder((Continuation) serializable);
        ticketHeaderBuilder.L$0 = ticketOptionsHeaderData;
        ticketHeaderBuilder.L$1 = ticketCatalogueFilteredDto;
        ticketHeaderBuilder.L$2 = ticketSelection;
        ticketHeaderBuilder.L$3 = ticketVariantDto;
        ticketHeaderBuilder.L$4 = bool;
        ticketHeaderBuilder.L$5 = ticketTravelClassUi;
        ticketHeaderBuilder.L$6 = journeyQuery;
        // invokeSuspend returns the header directly, so the built header is the result of invoke.
        return ticketHeaderBuilder.invokeSuspend(Unit.INSTANCE);
    }
}
