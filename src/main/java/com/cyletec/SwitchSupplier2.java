/*
 * Supplies, on invoke, what the overview fragment needs for one of two jobs chosen by index. Index
 * 1 navigates up and returns Unit. Any other index looks up services through the fragment's
 * context and builds a TimedTask. That task also gets the fragment, new repository and history
 * objects, the arrival time of the current connection, and the lazily created tracker. The context
 * comes from requireContext, so the fragment must be attached when invoke runs.
 */
package com.cyletec;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchSupplier2 implements Function0 {
    /**
     * Chooses what invoke does: 1 means navigate up, and any other value builds a TimedTask.
     */
    public final int index;
    public final TimetableInternationalConnectionOverviewFragment owner;

    public SwitchSupplier2(TimetableInternationalConnectionOverviewFragment timetableInternationalConnectionOverviewFragment, int i) {
        this.index = i;
        this.owner = timetableInternationalConnectionOverviewFragment;
    }

    @Override
    public final Object invoke() {
        Fragment parentFragment;
        Activity2 activity2;
        switch (this.index) {
            case 1:
                TimetableInternationalConnectionOverviewFragment timetableInternationalConnectionOverviewFragment2 = this.owner;
                timetableInternationalConnectionOverviewFragment2.getNavigator().navigateUp();
                return Unit.INSTANCE;
            default:
                TimetableInternationalConnectionOverviewFragment timetableInternationalConnectionOverviewFragment6 = this.owner;
                Context context2 = timetableInternationalConnectionOverviewFragment6.requireContext();
                // getClass throws NullPointerException here if the context is null, before any
                // lookup.
                context2.getClass();
                // The API client, dispatcher provider, statistics uploader and context-bound
                // service each come from a context-keyed locator.
                ApiClient backendServiceClient = (ApiClient) ApiClient.serviceLocator.get(context2);
                DispatcherProvider dispatcherProvider = (DispatcherProvider) DispatcherProvider.KEY.get(context2);
                StatisticsUploader statisticsUploader = (StatisticsUploader) StatisticsUploader.backendHolder.get(context2);
                ContextBoundService contextBoundService = (ContextBoundService) ContextBoundService.KEY.get(context2);
                TicketConfigRepository travelDataStore = new TicketConfigRepository(1, context2);
                // Search history is opened under the name "SearchHistory", so this task shares it
                // with other users of that name.
                SearchHistoryProvider searchHistoryProvider = new SearchHistoryProvider(context2, "SearchHistory");
                MultiFunctionHandler handler = FeatureSettings.lock;
                FeatureSettings instance = handler.getInstance(context2);
                AuthService authService = (AuthService) AuthService.KEY.get(context2);
                Value resource = new Value(10, context2);
                // Reads the connection state's current value; when it is null, the task receives a
                // null arrival time.
                ConnectionData dataOrNull = (ConnectionData) timetableInternationalConnectionOverviewFragment6.getViewModel().connectionState.flow.getValue();
                Tracker tracker2 = (Tracker) timetableInternationalConnectionOverviewFragment6.trackerLazy.getValue();
                return new TimedTask(timetableInternationalConnectionOverviewFragment6, backendServiceClient, dispatcherProvider, statisticsUploader, contextBoundService, travelDataStore, searchHistoryProvider, instance, authService, resource,
                        dataOrNull != null ? dataOrNull.arrivalDateTime : null,
                        tracker2);
        }
    }
}
