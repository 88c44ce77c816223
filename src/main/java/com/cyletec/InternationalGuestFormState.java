/*
 * Form state for a guest's first and last name, birth date and email, plus terms acceptance, each
 * held in a MutableStateFlow with a matching error flow and a StringFieldUpdater where one
 * applies. Starting values come from the bundle stored under SAVED_STATE_INTERNATIONAL_GUEST, or
 * from the constructor arguments when that bundle has none. A StateBundleSaver registered under
 * the same key saves them. isValid merges the flows into a StateFlow in the view model scope that
 * starts at false. In international mode every field counts; otherwise only the email, its error
 * and the terms flag do.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import android.os.Build;
import android.os.Bundle;

import java.time.LocalDate;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class InternationalGuestFormState extends ViewModel {
    public final boolean international;
    public final MutableStateFlow firstName;
    public final MutableStateFlow firstNameError;
    public final StringFieldUpdater firstNameField;
    public final MutableStateFlow lastName;
    public final MutableStateFlow lastNameError;
    public final StringFieldUpdater lastNameField;
    public final MutableStateFlow birthDate;
    public final MutableStateFlow birthDateError;
    public final StringFieldUpdater birthDateField;
    public final LocalDate defaultBirthDate;
    public final MutableStateFlow email;
    public final MutableStateFlow emailError;
    public final StringFieldUpdater emailField;
    public final MutableStateFlow termsAccepted;
    public final StateFlow isValid;

    public InternationalGuestFormState(boolean international, String initialFirstName, String initialLastName, LocalDate initialBirthDate, String initialEmail, SavedStateHandle savedStateHandle) {
        this.international = international;
        // Each value is restored from the saved bundle first, else taken from the initial arguments.
        Bundle firstNameBundle = (Bundle) savedStateHandle.get("SAVED_STATE_INTERNATIONAL_GUEST");
        String savedFirstName = firstNameBundle != null ? firstNameBundle.getString("KEY_FIRST_NAME") : null;
        if (savedFirstName == null) {
            // A null initial name still leaves a non-null String in the flow.
            savedFirstName = initialFirstName != null ? initialFirstName : "";
        }
        this.firstName = StateFlowKt.MutableStateFlow(savedFirstName);
        this.firstNameError = StateFlowKt.MutableStateFlow(null);
        this.firstNameField = new StringFieldUpdater(this, 0);
        Bundle lastNameBundle = (Bundle) savedStateHandle.get("SAVED_STATE_INTERNATIONAL_GUEST");
        String savedLastName = lastNameBundle != null ? lastNameBundle.getString("KEY_LAST_NAME") : null;
        if (savedLastName == null) {
            savedLastName = initialLastName != null ? initialLastName : "";
        }
        this.lastName = StateFlowKt.MutableStateFlow(savedLastName);
        this.lastNameError = StateFlowKt.MutableStateFlow(null);
        this.lastNameField = new StringFieldUpdater(this, 1);
        Bundle birthDateBundle = (Bundle) savedStateHandle.get("SAVED_STATE_INTERNATIONAL_GUEST");
        // Unlike the text fields, the birth date keeps initialBirthDate both when there is no
        // bundle and when the bundle holds no date, so the flow may start as null.
        if (birthDateBundle != null) {
            LocalDate savedBirthDate;
            // The typed getSerializable overload exists only from API 33; older versions use the
            // untyped call and cast the result.
            if (Build.VERSION.SDK_INT >= 33) {
                savedBirthDate = birthDateBundle.getSerializable("KEY_BIRTHDATE", LocalDate.class);
            } else {
                savedBirthDate = (LocalDate) birthDateBundle.getSerializable("KEY_BIRTHDATE");
            }
            if (savedBirthDate == null) {
                savedBirthDate = initialBirthDate;
            }
            initialBirthDate = savedBirthDate;
        }
        this.birthDate = StateFlowKt.MutableStateFlow(initialBirthDate);
        this.birthDateError = StateFlowKt.MutableStateFlow(null);
        this.birthDateField = new StringFieldUpdater(this, 2);
        // Keeps today's month and day but sets the year to 1983; withYear moves a leap day to the
        // last valid day of February.
        this.defaultBirthDate = LocalDate.now().withYear(1983);
        Bundle emailBundle = (Bundle) savedStateHandle.get("SAVED_STATE_INTERNATIONAL_GUEST");
        String savedEmail = "";
        String storedEmail = emailBundle != null ? emailBundle.getString("KEY_EMAIL") : null;
        if (storedEmail != null) {
            savedEmail = storedEmail;
        } else if (initialEmail != null) {
            savedEmail = initialEmail;
        }
        this.email = StateFlowKt.MutableStateFlow(savedEmail);
        this.emailError = StateFlowKt.MutableStateFlow(null);
        this.emailField = new StringFieldUpdater(this, 3);
        Bundle termsBundle = (Bundle) savedStateHandle.get("SAVED_STATE_INTERNATIONAL_GUEST");
        // With a bundle, the saved flag wins; without one, the result of StringHelpers.isNotBlank
        // on the initial email sets the starting value.
        this.termsAccepted = StateFlowKt.MutableStateFlow(termsBundle != null
                ? termsBundle.getBoolean("KEY_ACCEPTED_AGB")
                : StringHelpers.isNotBlank(initialEmail));
        Flow validity;
        if (international) {
            Flow[] errorFlows = {this.firstNameError, this.lastNameError, this.birthDateError, this.emailError};
            // The four error flows, the three text flows, the birth date and the terms flag all
            // feed the international validity check.
            CombinedFlow combinedErrors = new CombinedFlow(errorFlows, 2);
            Flow[] textFlows = {this.firstName, this.lastName, this.email};
            Flow[] allFlows = {combinedErrors, new CombinedFlow(textFlows, 3), new CollectorAdapter(this.birthDate, 6), this.termsAccepted};
            validity = new CombinedFlow(allFlows, 4);
        } else {
            // The non-international check combines only email, emailError and termsAccepted; names
            // and birth date play no part in isContinueEnabled here.
            validity = FlowKt.combine(this.email, this.emailError, this.termsAccepted, new ValidationCoroutine(4, null, 0));
        }
        // Collectors see false until the combined flow first emits a value.
        this.isValid = FlowKt.stateIn(validity, ViewModelKt.getViewModelScope(this), SharingPolicy.DEFAULT, Boolean.FALSE);
        // Registered under the same key that the constructor reads, so a later restore finds what
        // this saver writes.
        savedStateHandle.setSavedStateProvider("SAVED_STATE_INTERNATIONAL_GUEST", new StateBundleSaver(this, 19));
    }

    /**
     * Returns the international flag, the same switch that picks which validity check is used.
     */
    public final boolean isAboAsGuestRequirePersonalData() {
        return international;
    }

    public final MutableStateFlow<LocalDate> getBirthdate() {
        return birthDate;
    }

    public final MutableStateFlow<String> getBirthdateError() {
        return birthDateError;
    }

    /**
     * Text goes to the birth-date updater rather than straight into the birthDate flow.
     */
    public final void onBirthdateTextChanged(String text) {
        birthDateField.invoke(text);
    }

    public final MutableStateFlow<Boolean> getIsAgreedWithTermsCallback() {
        return termsAccepted;
    }

    public final void updateIsAgreedWithTerms(boolean accepted) {
        termsAccepted.setValue(accepted);
    }

    public final StateFlow<Boolean> getIsContinueEnabled() {
        return isValid;
    }
}
