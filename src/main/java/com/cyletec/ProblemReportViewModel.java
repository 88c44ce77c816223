/*
 * Holds the form state for reporting a journey problem. The chosen journey, reason, description
 * and station are restored from a saved bundle; the contact email comes from preferences. Each
 * lives in a state flow. A combined flow turns these values into a single flag for whether the
 * form is complete enough to send. restartReportJob cancels any running send and launches
 * JourneyProblemLoader on the IO dispatcher. Two static helpers build the request for a general
 * problem or a forgotten check-out and call the backend service. Selecting a place from the
 * inherited list writes the selected station.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.core.os.BundleCompat;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.ProblemReason;
import ch.sbb.mobile.android.vnext.common.dto.easyride.ReportProblemDto;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.CheckoutForgottenReportDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.CheckoutStationDto;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

public final class ProblemReportViewModel extends ListPlacesViewModel {

    public final EasyRideApi repository;
    public final List initialJourneys;
    public Job pendingJob;
    public final StateFlow stateHolder;
    public final MutableStateFlow journey;
    public final MutableStateFlow problemReason;
    public final MutableStateFlow description;
    public final StateFlow emailState;
    public final CollectorAdapter problemReasonAdapter;
    public final MutableStateFlow selectedStation;
    public final StateFlow selectedStationState;
    public final MutableStateFlow reportResult;
    public final StateFlow reportResultState;
    public final StateHolder5 loading;
    public final Flow loadingStatus;

    public ProblemReportViewModel(SavedStateHandle savedStateHandle, FeatureSettings locationProvider, TicketRepository ticketRepository, ApiClient backendServiceClient, Cache appPreferences, EasyRideApi easyRideApi, StatisticsUploader statisticsUploader, ArrayList arrayList) {
        super(savedStateHandle, locationProvider, ticketRepository, backendServiceClient);
        // The getClass calls are null checks: a null argument throws NullPointerException here,
        // before any state is built.
        locationProvider.getClass();
        ticketRepository.getClass();
        backendServiceClient.getClass();
        appPreferences.getClass();
        SharedPreferences sharedPreferences = appPreferences.prefs;
        easyRideApi.getClass();
        statisticsUploader.getClass();
        arrayList.getClass();
        this.repository = easyRideApi;
        this.initialJourneys = arrayList;
        // Reads back the bundle stored under the key the provider registered below writes to. When
        // none exists, the empty bundle makes every lookup return null.
        Bundle bundle = (Bundle) savedStateHandle.get("SAVED_STATE_PROVIDER");
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        bundle.getClass();
        this.journey = StateFlowKt.MutableStateFlow((Parcelable) BundleCompat.getParcelable(bundle, "KEY_JOURNEY", JourneyDto.class));
        // Initial email is correspondenceEmail if stored, else email, else null. It is replaced
        // with a non-null value at the end of the constructor.
        String string = sharedPreferences.getString("correspondenceEmail", null);
        MutableStateFlow email = StateFlowKt.MutableStateFlow(string == null ? sharedPreferences.getString("email", null) : string);
        this.emailState = FlowKt.asStateFlow(email);
        // The typed getSerializable overload exists only from API 33; older versions use the
        // untyped one with a cast.
        this.problemReason = StateFlowKt.MutableStateFlow(Build.VERSION.SDK_INT >= 33
                ? bundle.getSerializable("KEY_PROBLEM_REASON", ProblemReason.class)
                : (ProblemReason) bundle.getSerializable("KEY_PROBLEM_REASON"));
        String string2 = bundle.getString("KEY_PROBLEM_DESCRIPTION");
        // A missing description becomes the empty string, so the text flow never holds null.
        this.description = StateFlowKt.MutableStateFlow(string2 == null ? "" : string2);
        this.selectedStation = StateFlowKt.MutableStateFlow((Parcelable) BundleCompat.getParcelable(bundle, "KEY_SELECTED_STATION", Place.class));
        this.selectedStationState = FlowKt.asStateFlow(this.selectedStation);
        this.problemReasonAdapter = new CollectorAdapter(this.problemReason, 3);
        // The flag is recomputed whenever any of the five inputs changes and starts as false.
        // Example: a non-empty email, reason CHECKOUT_FORGOTTEN, a journey and no station give
        // false until a station is selected.
        this.stateHolder = kotlinx.coroutines.flow.FlowKt.stateIn(kotlinx.coroutines.flow.FlowKt.combine(this.emailState, this.problemReason, this.journey, this.description, this.selectedStationState, (kotlin.jvm.functions.Function6) (emailValue, reasonValue, journeyValue, descriptionValue, stationValue, continuation) ->
                // What JourneyProblemLoader requires to send: a journey, an email and a reason, and
                // for a forgotten check-out the station (the description may stay empty).
                Boolean.valueOf(emailValue != null && !"".equals(emailValue) && reasonValue != null && journeyValue != null
                        && (reasonValue != ProblemReason.CHECKOUT_FORGOTTEN || stationValue != null))), ViewModelKt.getViewModelScope(this), new SharingPolicy(5000L, Long.MAX_VALUE), Boolean.FALSE);
        // Null until a result is posted; readable through reportResultState and writable through
        // getViewState.
        this.reportResult = StateFlowKt.MutableStateFlow(null);
        this.reportResultState = FlowKt.asStateFlow(this.reportResult);
        this.loading = new StateHolder5(false);
        // receiveAsFlow consumes the channel, so each value sent to it reaches only one collector.
        this.loadingStatus = FlowKt.receiveAsFlow(this.loading.state);
        // Registered under the same key read above, so whatever the saver produces is what the
        // next instance restores.
        savedStateHandle.setSavedStateProvider("SAVED_STATE_PROVIDER", new StateBundleSaver(this, 13));
        // Repeats the email lookup but falls back to the empty string. Example: neither key stored
        // gives "", which the completeness flag treats like a missing email.
        String string3 = sharedPreferences.getString("correspondenceEmail", null);
        if (string3 == null && (string3 = sharedPreferences.getString("email", null)) == null) {
            string3 = "";
        }
        email.setValue(string3);
        // Exactly one candidate journey is preselected, overriding any restored journey. Zero or
        // several candidates leave the restored value, or null.
        if (arrayList.size() == 1) {
            this.journey.setValue(CollectionsKt.single(arrayList));
        }
    }

    /**
     * Sends the report through the backend service and discards its response. A suspended call
     * passes COROUTINE_SUSPENDED up so the caller resumes later; any immediate result becomes
     * Unit.
     */
    public static final Object reportProblem(ProblemReportViewModel viewModel, String journeyId, String email, ProblemReason reason, String description, Continuation continuation) {
        viewModel.repository.getClass();
        ReportProblemDto dto = new ReportProblemDto(journeyId, email, reason, description);
        Object result = ApiClient.Companion.getServiceFactory().service(ch.sbb.mobile.android.vnext.featureeasyride.service.EasyRideMobileBackendService.class).reportProblem(dto, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * A place without an external id (its station id) is logged and null is returned; nothing is sent.
     */
    public static final Object reportCheckoutForgotten(ProblemReportViewModel viewModel, String journeyId, String email, Place place, Continuation continuation) {
        viewModel.repository.getClass();
        String stationId = place.externalId;
        if (stationId != null) {
            String name = place.displayName;
            // The request identifies the station by its external id plus display name.
            CheckoutStationDto stationDto = new CheckoutStationDto(stationId, name);
            CheckoutForgottenReportDto dto = new CheckoutForgottenReportDto(journeyId, email, stationDto);
            // Same suspension handling as reportProblem.
            Object result = ApiClient.Companion.getServiceFactory().service(ch.sbb.mobile.android.vnext.featureeasyride.service.EasyRideMobileBackendService.class).reportProblemCheckoutForgotten(dto, continuation);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Unit unit = Unit.INSTANCE;
            if (result != suspended) {
                result = unit;
            }
            if (result == suspended) {
                return result;
            }
            return unit;
        }
        Logger2.error("Required value was null.");
        return null;
    }

    @Override
    public final boolean isSubmitEnabled() {
        // Always false, whatever the form holds; completeness is published through stateHolder
        // instead.
        return false;
    }

    @Override
    public final boolean onPlaceSelected(Place place, int index) {
        // The index is ignored and the method always returns true.
        this.selectedStation.setValue(place);
        return true;
    }

    public final void restartReportJob() {
        Job job = this.pendingJob;
        // Cancellation is only requested, so the old job may still be finishing when the new one
        // starts; only the new job is kept in pendingJob.
        if (job != null) {
            job.cancel(null);
        }
        this.pendingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new JourneyProblemLoader(this, null));
    }

    public final MutableStateFlow getProblemReasonState() {
        return problemReason;
    }

    public final MutableStateFlow getJourneyState() {
        return journey;
    }

    public final StateFlow getStationState() {
        return selectedStationState;
    }

    public final MutableStateFlow getProblemDescriptionText() {
        return description;
    }

    public final MutableStateFlow<ViewState> getViewState() {
        return reportResult;
    }

    /**
     * Same flow as getProblemReasonState; a write through either is seen by both.
     */
    public final MutableStateFlow<ProblemReason> getReason() {
        return problemReason;
    }

    /**
     * Same flow as getProblemDescriptionText.
     */
    public final MutableStateFlow<String> getNote() {
        return description;
    }
}
