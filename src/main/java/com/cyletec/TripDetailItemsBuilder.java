/*
 * Combines a trip, its price info (which may be null), the my-ride price info and a connectivity
 * state (which may be null) into ConnectionDetailItems. The result holds header data, the
 * scheduled arrival, a price tag, a purchase flow and a sorted list of detail rows. invoke copies
 * the four inputs onto a fresh instance and runs invokeSuspend directly; that body has no
 * suspension point, so the result comes back in the same call. Rows are appended in input order
 * (info boxes, realtime info, rows for each leg, then the legend), and ItemOrderComparator decides
 * the final order. The view model's statusMessage and firstLegMessage are read anew on each build.
 */
package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.PriceTag;
import ch.sbb.mobile.android.vnext.common.dto.NotificationActionDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRidePriceInformationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.AccessLegPointDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionTextDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.DurationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HeaderAccessibilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.LegendDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailListDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryArrivalAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDepartureAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.collections.CollectionsKt;

public final class TripDetailItemsBuilder extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    /**
     * These four input fields are set by invoke on the new instance before invokeSuspend reads
     * them.
     */
    public TripDto trip;

    public TripPriceInfoDto priceInfo;

    public MyRidePriceInformationDto myRidePriceInfo;

    public ConnectivityState connectivityState;

    public final ConnectionDetailViewModel viewModel;

    public final Context context;

    public TripDetailItemsBuilder(ConnectionDetailViewModel connectionDetailViewModel, Context context, Continuation continuation) {
        super(5, continuation);
        this.viewModel = connectionDetailViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object serializable) {
        TripDto tripDto = (TripDto) obj;
        TripPriceInfoDto tripPriceInfoDto = (TripPriceInfoDto) obj2;
        MyRidePriceInformationDto myRidePriceInformationDto = (MyRidePriceInformationDto) obj3;
        ConnectivityState state = (ConnectivityState) obj4;
        Continuation continuation = (Continuation) serializable;
        // A new instance for each call keeps the inputs of different emissions from sharing
        // fields.
        TripDetailItemsBuilder tripDetailItemsBuilder = new TripDetailItemsBuilder(this.viewModel, this.context, continuation);
        tripDetailItemsBuilder.trip = tripDto;
        tripDetailItemsBuilder.priceInfo = tripPriceInfoDto;
        tripDetailItemsBuilder.myRidePriceInfo = myRidePriceInformationDto;
        tripDetailItemsBuilder.connectivityState = state;
        return tripDetailItemsBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TripDto tripDto = this.trip;
        TripPriceInfoDto tripPriceInfoDto = this.priceInfo;
        MyRidePriceInformationDto myRidePriceInformationDto = this.myRidePriceInfo;
        ConnectivityState connectivityState = this.connectivityState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value it resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        // The trip, its summary, departure and arrival are dereferenced without checks, so they
        // must be present. Only duration may be null, which gives a null duration text.
        TripSummaryDto summary = tripDto.summary;
        String title = summary.title;
        TripSummaryArrivalAnchorDto arrival = summary.arrival;
        TripSummaryDepartureAnchorDto departure = summary.departure;
        String subtitle = summary.subtitle;
        DurationDto durationDto = summary.duration;
        String durationText = durationDto != null ? durationDto.text : null;
        String departureStation = departure.stationName;
        String arrivalStation = arrival.stationName;
        String departureTrack = departure.track;
        LocalDateTime departureScheduled = departure.scheduledTime;
        LocalDateTime arrivalScheduled = arrival.scheduledTime;
        LocalDateTime departureExpected = departure.expectedTime;
        LocalDateTime arrivalExpected = arrival.expectedTime;
        ArrayList timestamps = tripDto.getTimestamps();
        TripRealTimeInfo realTimeInfo = tripDto.getRealTimeInfo();
        HeaderAccessibilityDto headerAccessibilityDto = tripDto.header.accessibility;
        String departureAccessibility = departure.accessibilityText;
        String arrivalAccessibility = arrival.accessibilityText;
        TripDetailHeaderData headerData = new TripDetailHeaderData(title, subtitle, durationText, departureStation, arrivalStation, departureTrack, departureScheduled, arrivalScheduled, departureExpected, arrivalExpected, timestamps, realTimeInfo, headerAccessibilityDto, departureAccessibility, arrivalAccessibility);
        TripSummaryArrivalAnchorDto summaryArrival = summary.arrival;
        StatusMessageDto statusMessageDto = summary.statusMessage;
        // The summary's scheduled arrival is passed to ConnectionDetailItems on its own, besides
        // the header.
        LocalDateTime localDateTime = summaryArrival.scheduledTime;
        PriceTag priceTag;
        // Without price info, both the price tag and the purchase flow are null. The tag is always
        // built with false as its third argument.
        if (tripPriceInfoDto != null) {
            boolean fromPrice = tripPriceInfoDto.fromPrice;
            BigDecimal price = tripPriceInfoDto.price;
            priceTag = new PriceTag(fromPrice, price, false);
        } else {
            priceTag = null;
        }
        PurchaseFlowDto purchaseFlow;
        if (tripPriceInfoDto != null) {
            purchaseFlow = tripPriceInfoDto.purchaseFlow;
        } else {
            purchaseFlow = null;
        }
        ConnectionDetailViewModel connectionDetailViewModel = this.viewModel;
        StatusMessageDto viewModelStatus = connectionDetailViewModel.statusMessage;
        String firstLegMessage = connectionDetailViewModel.firstLegMessage;
        TripDetailListDto detail = tripDto.detail;
        Context context = this.context;
        // Rows are collected here and turned into a plain list only at the end, right before
        // sorting.
        ListBuilder items = CollectionsKt.createListBuilder();
        HintDto hint = summary.hint;
        // Each info box uses the status object's hashCode as its id, so equal statuses from the
        // summary and the view model get the same id.
        if (statusMessageDto != null) {
            int hashCode = statusMessageDto.hashCode();
            String str8 = statusMessageDto.title;
            String str9 = statusMessageDto.message;
            StatusBoxType statusBoxType = statusMessageDto.type.toStatusBoxType();
            NotificationActionDto notificationActionDto = statusMessageDto.action;
            NotificationAction notificationAction = notificationActionDto != null ? notificationActionDto.toNotificationActionModel() : null;
            StatusMessageModel statusMessageModel = new StatusMessageModel(str8, str9, statusBoxType, notificationAction);
            items.add(new InfoBoxItem(hashCode, statusMessageModel));
        }
        if (viewModelStatus != null) {
            int hashCode2 = viewModelStatus.hashCode();
            String str10 = viewModelStatus.title;
            String str11 = viewModelStatus.message;
            StatusBoxType statusBoxType2 = viewModelStatus.type.toStatusBoxType();
            NotificationActionDto notificationActionDto2 = viewModelStatus.action;
            NotificationAction notificationAction2 = notificationActionDto2 != null ? notificationActionDto2.toNotificationActionModel() : null;
            StatusMessageModel statusMessageModel2 = new StatusMessageModel(str10, str11, statusBoxType2, notificationAction2);
            items.add(new InfoBoxItem(hashCode2, statusMessageModel2));
        }
        // A DepartureTimeState gives its formatted time, or an empty message when the time is
        // null. NoValueState gives the offline header string. Any other state goes to
        // Assertions.unreachable, and if that returns, the whole build returns null.
        if (connectivityState != null) {
            int hashCode3 = connectivityState.hashCode();
            String message;
            if (connectivityState instanceof DepartureTimeState) {
                Instant instant = ((DepartureTimeState) connectivityState).time;
                if (instant != null) {
                    message = DateTimeUtils.format(instant, context, true);
                } else {
                    message = "";
                }
            } else {
                if (!connectivityState.equals(NoValueState.INSTANCE)) {
                    Assertions.unreachable();
                    return null;
                }
                message = context.getString(StringResourceIds2.companion_error_offline_header);
            }
            StatusBoxType information = StatusBoxType.INFORMATION;
            StatusMessageModel statusMessageModel3 = new StatusMessageModel(null, message, information, null);
            items.add(new InfoBoxItem(hashCode3, statusMessageModel3));
        }
        // getRealTimeInfo is called again and dereferenced directly; a row is added only when its
        // text is non-null.
        TripRealTimeInfo platformInfo = tripDto.getRealTimeInfo();
        String str12 = platformInfo.text;
        if (str12 != null) {
            RealtimeType realtimeType = platformInfo.type;
            items.add(new RealtimeInfoItem(realtimeType, str12));
        }
        List legs = detail.legs;
        LegendDto legend = detail.legend;
        // Ride legs are collected alone so that a leg's position is relative to the other ride
        // legs, not to the whole leg list. For legs [access, ride A, change, ride B], A is FIRST
        // and B is LAST, and a lone ride leg is SINGLE.
        ArrayList arrayList = new ArrayList<>();
        for (Object leg : legs) {
            if (leg instanceof TripLegDto.PtRideLeg) {
                arrayList.add(leg);
            }
        }
        // The same legend data is shared by every ride section.
        LegendData legendData = legend.toLegend(false);
        Iterator iterator = legs.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int i2 = i + 1;
            // The counter goes negative only after wrapping past Integer.MAX_VALUE, which is
            // reported as an index overflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Legs that are neither ride, change nor access legs add no row.
            TripLegDto tripLegDto = (TripLegDto) next;
            if (tripLegDto instanceof TripLegDto.PtRideLeg) {
                // indexOf uses equals, so two equal ride legs both get the first one's position.
                int indexOf = arrayList.indexOf(tripLegDto);
                StopPosition position = arrayList.size() == 1 ? StopPosition.SINGLE
                        : indexOf == 0 ? StopPosition.FIRST : indexOf == arrayList.size() - 1 ? StopPosition.LAST : StopPosition.MIDDLE;
                TripLegDto.PtRideLeg ptRideLeg = (TripLegDto.PtRideLeg) tripLegDto;
                TripSection tripSection = ptRideLeg.toTripSection(legendData);
                TransportDesignationDto firstTransportDesignation = ptRideLeg.getFirstTransportDesignation();
                TransportIdentifier identifier = firstTransportDesignation != null
                        ? firstTransportDesignation.toTransportIdentifier(ptRideLeg.getMarketingName(), ptRideLeg.getDirection()) : null;
                // Adapter ids come from the leg's overall index, and the rows after it take
                // consecutive ids. With adapterId 100, two action texts get 101 and 102, and the
                // details row gets 103.
                int adapterId = ptRideLeg.toAdapterId(i);
                // Only a ride leg at overall index 0 carries firstLegMessage; a ride leg after a
                // leading access leg gets none.
                String legMessage = i == 0 ? firstLegMessage : null;
                TripLegItem tripLegItem = new TripLegItem(adapterId, i, tripSection, identifier, position, legMessage, myRidePriceInformationDto);
                List actionTexts = tripSection.actionTexts;
                items.add(tripLegItem);
                SectionDetails details = tripSection.details;
                ArrayList entries;
                if (details != null) {
                    entries = details.entries;
                } else {
                    entries = null;
                }
                // Action texts follow the leg item with consecutive adapter ids.
                Iterator actionIterator = actionTexts.iterator();
                int offset = 1;
                int actionIndex = 0;
                while (actionIterator.hasNext()) {
                    Object action = actionIterator.next();
                    int nextActionIndex = actionIndex + 1;
                    if (actionIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ActionTextDto actionTextDto = (ActionTextDto) action;
                    int itemId = adapterId + offset;
                    boolean isLast;
                    // The last action text is marked as the section's final row only when no
                    // detail entries follow it.
                    if ((entries == null || entries.isEmpty()) && actionIndex == actionTexts.size() - 1) {
                        isLast = true;
                    } else {
                        isLast = false;
                    }
                    items.add(new ActionTextItem(itemId, actionTextDto, isLast));
                    offset++;
                    actionIndex = nextActionIndex;
                }
                // The details row is added only for entries that are non-null and non-empty, and
                // it takes the id after the last action text.
                if (CollectionChecks.isNotNullOrEmpty(entries)) {
                    items.add(new SectionDetailsItem(adapterId + offset, entries));
                }
            } else if (tripLegDto instanceof TripLegDto.ChangeLeg) {
                TripLegDto.ChangeLeg changeLeg = (TripLegDto.ChangeLeg) tripLegDto;
                int adapterId = changeLeg.toAdapterId(i);
                TransferData transferData = changeLeg.toTripDetailTransferData();
                String rokasLegIdentifier = changeLeg.getRokasLegIdentifier();
                // Each transfer row is told whether the summary has a hint.
                items.add(new TransferItem(adapterId, transferData, rokasLegIdentifier, hint != null));
            } else if (tripLegDto instanceof TripLegDto.AccessLeg) {
                TripLegDto.AccessLeg accessLeg = (TripLegDto.AccessLeg) tripLegDto;
                int adapterId = accessLeg.toAdapterId(i);
                TransferData transferData = accessLeg.toTripDetailTransferData();
                String rokasLegIdentifier = accessLeg.getRokasLegIdentifier();
                TransferItem transferItem = new TransferItem(adapterId, transferData, rokasLegIdentifier, hint != null);
                // Only access legs at the first or last index produce rows. The first adds the
                // start station before its transfer, and the last adds its transfer and then the
                // end station. Access legs in between add nothing, and a trip whose only leg is an
                // access leg gets just the start station and its transfer.
                if (i == 0) {
                    AccessLegPointDto accessLegPointDto = accessLeg.getFrom();
                    String stationName = accessLegPointDto != null ? accessLegPointDto.name : null;
                    // Station rows use fixed ids rather than ids derived from the leg, so they
                    // keep the same id across rebuilds.
                    items.add(new StationItem(-2147483647, stationName));
                    items.add(transferItem);
                } else if (i == legs.size() - 1) {
                    items.add(transferItem);
                    AccessLegPointDto accessLegPointDto2 = accessLeg.getTo();
                    String stationName = accessLegPointDto2 != null ? accessLegPointDto2.name : null;
                    items.add(new StationItem(2147483646, stationName));
                }
            }
            i = i2;
        }
        // The legend is converted again for the footer row, which is always added, even when there
        // are no legs.
        LegendData footerLegend = legend.toLegend(false);
        items.add(new LegendItem(footerLegend));
        ArrayList sortedItems = ListSorting.sortedWith(CollectionsKt.build(items), ItemOrderComparator.INSTANCE);
        // The last flag reports whether the summary itself had a status message; the view model's
        // status does not count.
        return new ConnectionDetailItems(headerData, localDateTime, priceTag, purchaseFlow, sortedItems, statusMessageDto != null);
    }
}
