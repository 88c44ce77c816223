/*
 * Answers notification and offer-selection events for a TicketOffersSummationFragment. A
 * notification action is performed against the fragment together with an information tracking
 * screen. Selecting offers filters the view model's current offer list down to the selected ids,
 * tracks a click under the first selected id, and turns each matching offer into a dialog section.
 * It then shows a sectioned text dialog whose tracking screen name depends on the trip type in the
 * fragment arguments.
 */
package com.cyletec;

import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialog;
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialogFactory;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferInformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TicketInfoPresenter implements NotificationActionListener {
    public final TicketOffersSummationFragment host;

    public TicketInfoPresenter(TicketOffersSummationFragment ticketOffersSummationFragment) {
        this.host = ticketOffersSummationFragment;
    }

    @Override
    public final void onActionClicked(NotificationAction notificationAction) {
        TicketOffersSummationFragment ticketOffersSummationFragment = this.host;
        notificationAction.perform(ticketOffersSummationFragment, new TrackingScreen("Information Billettdetails", true, null, null, null, 28));
    }

    @Override
    public final void onOffersSelected(List list) {
        TicketOffersSummationFragment ticketOffersSummationFragment = this.host;
        ArrayList arrayList = new ArrayList();
        // The loop runs over the offers, so their order is kept. An id listed twice doesn't
        // duplicate an offer, and an id with no matching offer is dropped.
        for (Object obj : (Iterable) ticketOffersSummationFragment.getViewModel().offerInformation.state.getValue()) {
            if (list.contains(((TicketOfferInformation) obj).getId())) {
                arrayList.add(obj);
            }
        }
        // Nothing is tracked or shown unless at least one offer matched. The tracked click then
        // uses the first id in list, which need not be one that matched.
        if (!arrayList.isEmpty()) {
            Tracker.getInstance(ticketOffersSummationFragment.requireContext()).trackClick(new TrackingClick((String) CollectionsKt.first(list), new TrackingScreen("Billettdetails", false, null, null, null, 30), null, null, null, 60));
            Collection<TicketOfferInformation> collection = arrayList;
            ArrayList arrayList2 = new ArrayList(collection.size());
            for (TicketOfferInformation ticketOfferInformation : collection) {
                arrayList2.add(new SectionedTextDialog.Section(ticketOfferInformation.getTitle(), ticketOfferInformation.getSubtitle(), ticketOfferInformation.getExternalLink()));
            }
            Bundle requireArguments = ticketOffersSummationFragment.requireArguments();
            TrackingScreen trackingScreen = null;
            // API 33 added the typed getSerializable overload, so the branch picks by SDK level.
            // Both forms give null when ARG_TRIP_TYPE is absent.
            TicketTripType ticketTripType = (Build.VERSION.SDK_INT >= 33
                    ? requireArguments.getSerializable("ARG_TRIP_TYPE", TicketTripType.class)
                    : (TicketTripType) requireArguments.getSerializable("ARG_TRIP_TYPE"));
            String str2 = SectionedTextDialog.Companion.getCLASS_NAME();
            // A missing trip type gets the generic screen name; the outward and the return trip get
            // the Hinfahrt and Rückfahrt names.
            if (ticketTripType != null) {
                // Any non-null trip type other than OUTWARDS gets the return-trip name.
                if (ticketTripType == TicketTripType.OUTWARDS) {
                    trackingScreen = new TrackingScreen("Hinfahrt Billettinformationen", true, null, null, null, 28);
                } else {
                    trackingScreen = new TrackingScreen("R\u00fcckfahrt Billettinformationen", true, null, null, null, 28);
                }
            } else {
                trackingScreen = new TrackingScreen("Billettinformationen", true, null, null, null, 28);
            }
            // Sections follow the filtered order, each built from the offer's title, subtitle and
            // external link, and the dialog's class name goes to showDialog along with it.
            FragmentUtils.showDialog(ticketOffersSummationFragment, SectionedTextDialogFactory.newSectionedTextDialog(ResultCodes.ticket_offer_summation_info_sheet_title, trackingScreen, arrayList2), str2);
        }
    }
}
