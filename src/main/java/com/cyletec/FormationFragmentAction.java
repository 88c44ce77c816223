/*
 * One Function0 serves five actions for a train formation fragment, selected by kind. Kind 0
 * tracks a swipe click while no tracking is pending, kind 1 resolves a Tracker for the fragment's
 * context, and kind 2 reads the show-header argument. Kind 3 builds a LoaderFactory from context
 * services and arguments, and any other kind reloads the view model. Kinds 0 and 4+ return Unit;
 * the others return the value they produced.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FormationFragmentAction implements Function0 {
    public final int kind;
    public final TrainFormationFragment fragment;

    public FormationFragmentAction(TrainFormationFragment trainFormationFragment, int kind) {
        this.kind = kind;
        this.fragment = trainFormationFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TrainFormationFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        String headerKey = TrainFormationFragment.KEY_HEADER_INFO;
        switch (kind) {
            case 0:
            // The flag is set before tracking, so repeated swipes log only once while it stays
            // true.
            if (!fragment.trackingPending) {
                fragment.trackingPending = true;
                Tracker tracker = (Tracker)fragment.trackerLazy.getValue();
                tracker.trackClick(new TrackingClick("Swipe Zugformation", new TrackingScreen("Zugformation", false, null, null, null, 30), null, null, null, 60));
            }

            return unit;
            case 1:
            headerKey = TrainFormationFragment.KEY_HEADER_INFO;
            ServiceKey trackerKey = Tracker.DEFAULT_CONFIG;
            Context trackerContext = fragment.requireContext();
            trackerContext.getClass();
            // Returns the Tracker rather than Unit, so callers of this kind get a Tracker back.
            return (Tracker)trackerKey.getInstance(trackerContext);
            case 2:
            headerKey = TrainFormationFragment.KEY_HEADER_INFO;
            // requireArguments throws when the fragment has no arguments. A missing
            // ARG_SHOW_HEADER key reads as false.
            return fragment.requireArguments().getBoolean("ARG_SHOW_HEADER");
            case 3:
            headerKey = TrainFormationFragment.KEY_HEADER_INFO;
            Context context = fragment.requireContext();
            context.getClass();
            TicketConfigRepository travelDataStore = new TicketConfigRepository(1, context);
            ApiClient backendServiceClient = (ApiClient)ApiClient.serviceLocator.get(context);
            // A missing ARG_TRIP_APP_ID passes null on. The formation path is read through
            // BundleUtils.readString instead.
            String tripAppId = fragment.requireArguments().getString("ARG_TRIP_APP_ID");
            Bundle arguments = fragment.requireArguments();
            arguments.getClass();
            String formationPath = BundleUtils.readString("ARG_FORMATION_PATH", arguments);
            return new LoaderFactory(fragment, travelDataStore, backendServiceClient, tripAppId, formationPath);

            default:
            headerKey = TrainFormationFragment.KEY_HEADER_INFO;
            // Reloads with both flags false.
            fragment.getViewModel().reload(false, false);
            return unit;
        }


    }
}
