/*
 * Backs a form that creates or edits one number plate. The constructor seeds plate and country
 * state flows from the edited model, or empty strings for a new plate, and builds a normalized set
 * of plates already in use. submit validates both fields and publishes their errors; only when
 * both pass does it set a loading state and launch the save task. delete launches the delete task
 * for an existing plate. The tasks report back through unlimited channels that screens collect as
 * plateSaved, saveErrors and plateDeleted.
 */
package com.cyletec;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;

public final class NumberPlateEditViewModel extends ViewModel {
    // The plate's character set (its error is number_plate_character_set_validation_error): the
    // upper-cased letters and digits that remain once the spaces are gone. The tree holds the
    // pattern empty, which no plate matched.
    public static final Regex PLATE_REGEX = new Regex("[\\p{Lu}\\p{Digit}]+");
    /**
     * Limit for the plate after spaces are removed and for the country as entered, untrimmed: 256
     * characters pass, 257 fail.
     */
    private static final int VALIDATION_TEXT_MAX_LENGTH = 256;
    public final NumberPlateModel numberPlate;
    public final TicketRepository repository;
    public final ApiClient dispatchers;
    public final Cache navigator;
    public final String initialPlateNumber;
    public final String initialCountry;
    public final Set existingNumbers;
    public final MutableStateFlow plateNumberState;
    public final MutableStateFlow countryState;
    public final MutableStateFlow plateNumberError;
    public final StateFlow plateNumberErrorFlow;
    public final MutableStateFlow textLengthError;
    public final StateFlow textLengthErrorFlow;
    public final MutableStateFlow viewState;
    public final StateFlow viewStateFlow;
    public final MutableFlag loadingState;
    public final ReadOnlyFlag loadingFlow;
    public final TextFieldCallback onPlateChange;
    public final TextFieldCallback onCountryChange;
    /** The save task sends the plate once stored (then the view state is Success again). */
    public final Channel plateSavedEvents = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
    /**
     * receiveAsFlow hands each event to only one collector, and unlimited capacity means send
     * never suspends, so events wait until they are collected.
     */
    public final Flow plateSaved = FlowKt.receiveAsFlow(plateSavedEvents);
    /** The save task sends the error it failed with. */
    public final Channel saveErrorEvents = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
    public final Flow saveErrors = FlowKt.receiveAsFlow(saveErrorEvents);
    /** The delete task sends the deleted plate's id (its failures go to saveErrors). */
    public final Channel plateDeletedEvents = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
    public final Flow plateDeleted = FlowKt.receiveAsFlow(plateDeletedEvents);

    public NumberPlateEditViewModel(NumberPlateModel numberPlate, List existingNumbers, TicketRepository repository,
            ApiClient dispatchers, Cache navigator) {
        super();
        this.numberPlate = numberPlate;
        this.repository = repository;
        this.dispatchers = dispatchers;
        this.navigator = navigator;
        String plateNumber;
        if (numberPlate != null) {
            plateNumber = numberPlate.getNumberPlate();
        } else {
            plateNumber = null;
        }
        String empty = "";
        initialPlateNumber = plateNumber == null ? "" : plateNumber;
        String description;
        if (numberPlate != null) {
            description = numberPlate.getDescription();
        } else {
            description = null;
        }
        // The model's description carries the country text; submit writes it back there.
        initialCountry = description != null ? description : empty;
        ArrayList normalized = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(existingNumbers, 10));
        Iterator iterator = existingNumbers.iterator();
        while (iterator.hasNext()) {
            // Trimmed and upper-cased with Locale.ROOT so the set matches validatePlate's input
            // case-insensitively; e.g. " zh123 " becomes "ZH123".
            String number = StringsKt.trim((String) iterator.next()).toString().toUpperCase(Locale.ROOT);
            normalized.add(number);
        }
        this.existingNumbers = CollectionsKt.toSet(normalized);
        plateNumberState = StateFlowKt.MutableStateFlow(initialPlateNumber);
        countryState = StateFlowKt.MutableStateFlow(initialCountry);
        plateNumberError = StateFlowKt.MutableStateFlow(null);
        plateNumberErrorFlow = FlowKt.asStateFlow(plateNumberError);
        textLengthError = StateFlowKt.MutableStateFlow(null);
        textLengthErrorFlow = FlowKt.asStateFlow(textLengthError);
        viewState = StateFlowKt.MutableStateFlow(ViewState.Success.INSTANCE);
        viewStateFlow = FlowKt.asStateFlow(viewState);
        loadingState = new MutableFlag(false);
        loadingFlow = new ReadOnlyFlag(loadingState.channel);
        // saveEnabled / saveEnabledFlow (plate and country combined by PlateInputCombiner kinds 0/1,
        // which stand nowhere) are left out: no screen reads them; the plate form enables its
        // buttons from viewState.
        onPlateChange = new TextFieldCallback(this, 0);
        onCountryChange = new TextFieldCallback(this, 1);
    }

    public final void submit() {
        String plate = (String) plateNumberState.getValue();
        String country = (String) countryState.getValue();
        Integer plateError = validatePlate(plate);
        Integer lengthError;
        if (country.length() > VALIDATION_TEXT_MAX_LENGTH) {
            lengthError = StringResources.text_too_long_validation_error;
        } else {
            lengthError = null;
        }
        // Both errors are written on every submit, so null clears an error left by an earlier
        // attempt.
        plateNumberError.setValue(plateError);
        textLengthError.setValue(lengthError);
        NumberPlateModel newPlateNumber;
        if (plateError == null && lengthError == null) {
            NumberPlateModel numberPlate = this.numberPlate;
            // The edited plate keeps its id; a new plate gets null.
            String id = numberPlate != null ? numberPlate.getId() : null;
            // The stored form drops all spaces and is upper-cased, e.g. "  zh 123 " becomes
            // "ZH123". A blank country is stored as a null description.
            String number = StringsKt.replace(StringsKt.trim(plate).toString(), " ", "", false).toUpperCase(Locale.ROOT);
            String trimmedCountry = StringsKt.trim(country).toString();
            String description = StringsKt.isBlank(trimmedCountry) ? null : trimmedCountry;
            newPlateNumber = new NumberPlateModel(id, number, description);
        } else {
            newPlateNumber = null;
        }
        if (newPlateNumber == null) {
            return;
        }
        // Loading is set before the launch so the form reflects the pending save immediately.
        ViewState.Loading loading = new ViewState.Loading(false);
        MutableStateFlow state = viewState;
        state.setValue(loading);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Launched in viewModelScope on the IO dispatcher, so the save is cancelled when the view
        // model is cleared.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveNumberPlateTask(this, newPlateNumber, null));
    }

    /** Deletes the edited plate (the form's delete confirmation); a new plate has nothing to delete. */
    public final void delete() {
        String id = numberPlate != null ? numberPlate.getId() : null;
        if (id == null) {
            return;
        }
        // Same loading-then-launch order as submit; no validation is needed to delete.
        viewState.setValue(new ViewState.Loading(false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new NumberPlateDeleteTask(this, id));
    }

    /**
     * Returns a string resource id for the first failed check, or null when the plate is valid.
     * Checks run in order: empty, too long, character set, already used. E.g. "ab-12" becomes
     * "AB-12" and gets the character-set error, while "ab 12" becomes "AB12" and passes unless
     * AB12 is in use.
     */
    public final Integer validatePlate(String plateNumber) {
        // Only spaces are removed; a tab or other whitespace stays and fails the character-set
        // check.
        String number = StringsKt.replace(plateNumber, " ", "", false).toUpperCase(Locale.ROOT);
        if (number.length() == 0) {
            return StringResources.error_validation_empty;
        }
        if (number.length() > VALIDATION_TEXT_MAX_LENGTH) {
            return StringResources.text_too_long_validation_error;
        }
        // Regex.matches needs the whole string to match, so a single hyphen or dot anywhere fails
        // it.
        if (!PLATE_REGEX.matches(number)) {
            return StringResources.number_plate_character_set_validation_error;
        }
        if (existingNumbers.contains(number)) {
            return StringResources.number_plate_existing_number_validation_error;
        }
        return null;
    }
}
