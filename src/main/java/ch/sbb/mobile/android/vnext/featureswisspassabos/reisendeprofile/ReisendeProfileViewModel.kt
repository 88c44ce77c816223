/*
 * Holds an editable traveller profile for a form and writes field updates into it. It notifies the
 * observer when the subscription type or date of birth changes, and it validates the profile.
 * Updates are silently dropped while the profile is null.
 */
package ch.sbb.mobile.android.vnext.featureswisspassabos.reisendeprofile

import android.text.Editable
import ch.sbb.mobile.android.vnext.ticketing.common.models.AboType
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel
import datetime.currentDateTime
import datetime.parseDate
import inputvalidation.InputValidator

class ReisendeProfileViewModel(reisendeProfile: ReisendeProfileModel?, private val observer: ReisendeProfileObserver) {

    var reisendeProfile: ReisendeProfileModel? = reisendeProfile

    var email:String? = null

    private fun dateOfBirthIsInFuture(dateOfBirthString: String): Boolean {
        val dateOfBirth = dateOfBirthString.parseDate()
        val currentDate = currentDateTime().toLocalDate()
        // True only when today is strictly before the parsed date, so a birth date of today counts
        // as valid.
        return currentDate.isBefore(dateOfBirth)
    }

    fun updateName(name: String?) {
        reisendeProfile?.name = name
    }

    fun updateAboType(type: AboType?) {
        reisendeProfile?.aboType = type
        observer.onAboTypeChanged()
    }

    fun updateFirstName(firstName: String?) {
        reisendeProfile?.firstName = firstName
    }

    interface ReisendeProfileObserver {
        fun onAboTypeChanged()
        fun onDateOfBirthChanged()
    }

    fun updateDateOfBirth(doB: String?) {
        reisendeProfile?.dateOfBirth = doB
        observer.onDateOfBirthChanged()
    }

    fun validate(): Boolean {
        val nonNullProfile = reisendeProfile ?: return false

        val isFirstNameValid = nonNullProfile.firstName?.let { InputValidator.isValid(it) } ?: false
        val isNameValid = nonNullProfile.name?.let { InputValidator.isValid(it) } ?: false
        val isDateOfBirthValid = nonNullProfile.dateOfBirth?.isNotBlank() ?: false
        // Because && short-circuits, the future-date check runs only once the date has been found
        // present and non-blank.
        return isFirstNameValid && isNameValid && isDateOfBirthValid && !dateOfBirthIsInFuture(nonNullProfile.dateOfBirth)
    }

    fun validateAndCorrect(
            text: Editable,
            onCorrected: (CharSequence) -> Unit
    ) {

        // Only correct the input when it does not fully match the pattern
        val matcher = InputValidator.pattern()
                .matcher(text).takeIf { !it.matches() }

        matcher?.let {
            var sequence = ""
            // Each find() resumes after the previous match, so the result is every matching piece
            // joined in order. If nothing matches, onCorrected receives an empty string.
            while (it.find()) {
                sequence += it.group()
            }
            // Only the matching parts of the input are kept
            onCorrected.invoke(sequence)
        }
    }
}
