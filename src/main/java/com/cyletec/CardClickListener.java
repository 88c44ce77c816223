/*
 * Handles a click in one of two ways, fixed at construction by mode. Mode 0 opens additional
 * connection details over the parent fragment of a JourneyCompanionTopCardFragment. When screen
 * data is loaded, it also tracks the click with a label picked from the card's display status at a
 * given time. Mode 1 adds or removes a purpose id in the adapter's selected list, following
 * holder.d_2's checked state, and republishes that list to the fragment the adapter holds. The
 * four Object fields carry mode-specific values that onClick casts back to their types.
 */
package com.cyletec;

import android.graphics.Color;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class CardClickListener implements View.OnClickListener {
    /**
     * 0 comes from the journey card constructor and 1 from the adapter constructor; onClick treats
     * any value other than 0 as the adapter case.
     */
    public final int mode;
    /**
     * Target, data, time and extra are stored as Object so one class serves both modes. Each
     * constructor fixes their concrete types, and onClick casts them back by mode.
     */
    public final Object target;
    public final String text;
    public final Object data;
    public final Object time;
    public final Object extra;

    /**
     * Adapter mode: text and time are color strings passed to Color.parseColor on every click, and
     * extra is the purpose id to add or remove.
     */
    public CardClickListener(com.lansano.otpublishers.headless.UI.adapter.t target, com.lansano.otpublishers.headless.UI.adapter.s data, String text, String time, String extra) {
        this.mode = 1;
        this.target = target;
        this.data = data;
        this.text = text;
        this.time = time;
        this.extra = extra;
    }

    /**
     * Journey card mode: time is the moment at which the card's display status is evaluated. Extra
     * must be a TripLegDto.PtRideLeg, because onClick casts it to read the arrival stop point.
     */
    public CardClickListener(JourneyCompanionTopCardFragment target, String text, JourneyCompanionCardDto data, ZonedDateTime time, TripLegDto extra) {
        this.mode = 0;
        this.target = target;
        this.text = text;
        this.data = data;
        this.time = time;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        String trackingComponentVariant;

        int mode = this.mode;
        Object extra = this.extra;
        Object time = this.time;
        String text = this.text;
        Object data = this.data;
        Object target = this.target;
        switch (mode) {
            case 0:
                JourneyCompanionTopCardFragment vm = (JourneyCompanionTopCardFragment) target;
                JourneyCompanionCardDto dto = (JourneyCompanionCardDto) data;
                ZonedDateTime now = (ZonedDateTime) time;
                TripLegDto leg = (TripLegDto) extra;
                String tag = JourneyCompanionTopCardFragment.TAG;
                // Navigation runs first and unconditionally, so the details screen opens even when
                // no screen data has arrived and tracking is skipped.
                BaseBindingFragment.replaceInParentFragment((BaseBindingFragment) vm.requireParentFragment(), ConnectionDetailsNavigation.newAdditionalDetailsFragment(((ConnectionDetailViewModel) vm.getViewModel()).connection, text), ConnectionAdditionalDetailsFragment.TAG, null, 24);
                ConnectionDetailScreenData connectionData = (ConnectionDetailScreenData) ((ConnectionDetailViewModel) vm.getViewModel()).screenData.flow.getValue();
                // Without screen data there is no tracking screen or saved flag to report, so the
                // click is not tracked.
                if (connectionData != null) {
                    Tracker tracker = (Tracker) vm.activityViewModel.getValue();
                    JourneyCompanionCardDisplayStatus status = dto.getJourneyCompanionCardDisplayStatus(now);
                    String stopPointNumber = ((TripLegDto.PtRideLeg) leg).getArrivalStopPoint().id;
                    // The getClass calls throw NullPointerException if the status or the arrival
                    // stop point id is null, before anything is tracked.
                    status.getClass();
                    stopPointNumber.getClass();
                    // Each of the three statuses maps to its own label, which becomes the first
                    // TrackingClick argument.
                    switch (status) {
                        case CURRENT:
                            trackingComponentVariant = "Haltestelle vor der Ankunft";
                            break;
                        case FUTURE:
                            trackingComponentVariant = "Haltestelle vor der Abfahrt";
                            break;
                        case PAST:
                            trackingComponentVariant = "Haltestelle nach der Ankunft";
                            break;
                        default:
                            // Any other status ends the click without tracking, after calling
                            // ErrorReporter2.noWhenBranchMatched.
                            ErrorReporter2.noWhenBranchMatched();
                            return;
                    }
                    TrackingScreen trackingScreen = connectionData.trackingScreen;
                    // Only component_detail varies per click, carrying the arrival stop point id;
                    // the other four properties are fixed.
                    Map componentProperties = MapsKt.mapOf(new Pair("component_name", "fact card"), new Pair("component_location", "drawer"), new Pair("component_position", "1"), new Pair("component_variant", "ohne Beacon"), new Pair("component_detail", stopPointNumber));
                    Map savedProperties = StringUtils.singletonMap("connection_saved", connectionData.isConnectionSaved);
                    tracker.trackClick(new TrackingClick(trackingComponentVariant, trackingScreen, componentProperties, null, savedProperties, 40));
                    return;
                }
                return;
            // Any mode other than 0 lands here.
            default:
                com.lansano.otpublishers.headless.UI.adapter.t adapter = (com.lansano.otpublishers.headless.UI.adapter.t) target;
                com.lansano.otpublishers.headless.UI.adapter.s holder = (com.lansano.otpublishers.headless.UI.adapter.s) data;
                String secondColor = (String) time;
                String purposeId = (String) extra;
                com.lansano.otpublishers.headless.UI.fragment.d0 fragment = (com.lansano.otpublishers.headless.UI.fragment.d0) adapter.i;
                // The checked state is read before j.t is called with the two parsed colors, and
                // the branch below follows that earlier reading.
                boolean isChecked = holder.d_2.isChecked();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which ends the click before the selection changes.
                com.lansano.otpublishers.headless.UI.Helper.j.t(holder.d_2, Color.parseColor(text), Color.parseColor(secondColor));
                // The adapter's list is changed in place, and fragment.y gets an unmodifiable view
                // of it, so the fragment sees later changes to the same list.
                ArrayList selectedIds = (ArrayList) adapter.g_2;
                if (isChecked) {
                    // An id already present is not added again, so each id appears at most once;
                    // fragment.y is then left as it was.
                    if (!selectedIds.contains(purposeId)) {
                        selectedIds.add(purposeId);
                        fragment.getClass();
                        fragment.y = Collections.unmodifiableList(selectedIds);
                        com.lansano.otpublishers.headless.Internal.Helper.g.y("onClick add:", 4, purposeId, "OTPurposeListAdapter");
                        return;
                    }
                    return;
                }
                // This removes the first matching id, and remove is false when the id was absent.
                // That result is logged, and fragment.y is refreshed either way.
                boolean remove = selectedIds.remove(purposeId);
                fragment.getClass();
                fragment.y = Collections.unmodifiableList(selectedIds);
                OTLogger.c(4, "OTPurposeListAdapter", "onClick remove:" + purposeId + ", status : " + remove);
                return;
        }
    }
}
