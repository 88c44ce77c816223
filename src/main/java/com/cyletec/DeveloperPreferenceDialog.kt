/*
 * Binds a dialog view to whichever developer preference it edits, then writes the edited value
 * back when the dialog closes with a positive result. bindDialogView picks a branch by the
 * preference's runtime type. It either fills an autocomplete dropdown, sets a date or time picker
 * from the stored value, or wires two reset buttons. The autocomplete and picker branches keep
 * their view in a lateinit binding field. onDialogClosed reads that field back for the same type,
 * so it relies on bindDialogView having run first for that preference. Dates travel as epoch
 * milliseconds and times as minutes since midnight.
 */
package com.cyletec

import com.cyletec.DropdownDismissListener as DialogDismissListener
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import ch.sbb.mobile.android.vnext.developersettings.AutoCompleteEditTextPreference
import ch.sbb.mobile.android.vnext.developersettings.DatePickerPreference
import ch.sbb.mobile.android.vnext.developersettings.ResetAppOnboardingPreference
import ch.sbb.mobile.android.vnext.developersettings.ResetTF2OnboardingPreference
import ch.sbb.mobile.android.vnext.developersettings.TimePickerPreference
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import androidx.viewbinding.ViewBindings
class DeveloperPreferenceDialog : BasePreferenceDialog() {
    /**
     * Each binding is assigned only in its matching bindDialogView branch; reading one that was
     * never assigned throws UninitializedPropertyAccessException.
     */
    lateinit var autoCompleteEditTextBinding: TravelerBindingAccessor
    lateinit var datepickerBinding: TravelerBindingAccessor
    lateinit var timepickerBinding: TravelerBindingAccessor

    @JvmField
    var allowEmptyValue: Boolean = false

    override fun bindDialogView(view: View) {
        super.bindDialogView(view)

        val context = view.context
        // Fetched once and handed to both app-onboarding reset click listeners.
        val appOnboarding = Analytics.getInstance(context)

        when (requirePreference()) {
            is AutoCompleteEditTextPreference -> {
                val autoCompleteEditText = requirePreference() as AutoCompleteEditTextPreference
                val entryValues = autoCompleteEditText.entryValues ?: emptyList()
                val text = autoCompleteEditText.text
                // The current text is offered first unless it is blank or already an entry.
                // Example: text "abc" with entries ["x","y"] gives ["abc","x","y"], while text "x"
                // gives just ["x","y"].
                val suggestions = buildList {
                    if (!text.isNullOrBlank() && text !in entryValues) {
                        add(text)
                    }
                    addAll(entryValues)
                }
                val adapter = ArrayAdapter(
                    context,
                    android.R.layout.simple_dropdown_item_1line,
                    suggestions,
                )
                val autoCompleteTextView = view as AutoCompleteTextView
                val binding = TravelerBindingAccessor(autoCompleteTextView, 6)
                autoCompleteTextView.setAdapter(adapter)
                // The current value is shown as a hint rather than as text, so the field starts
                // empty and typing replaces it.
                autoCompleteTextView.setHint(text)
                // Posted so the dropdown opens after this binding pass instead of during it.
                autoCompleteTextView.post { autoCompleteTextView.showDropDown() }
                autoCompleteTextView.setOnDismissListener(DialogDismissListener(this, 1))
                autoCompleteEditTextBinding = binding
            }

            is DatePickerPreference -> {
                val datePicker = requirePreference() as DatePickerPreference
                // The stored millis are split into year, zero-based month and day in the default
                // time zone.
                val date = Date(datePicker.timeMillis)
                val cal = Calendar.getInstance()
                cal.time = date
                val pickerView = view as DatePicker
                val binding = TravelerBindingAccessor(pickerView, 7)
                // No change listener is attached; the picked date is read only in onDialogClosed.
                pickerView.init(
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH),
                    null,
                )
                datepickerBinding = binding
            }

            is TimePickerPreference -> {
                val timePicker = requirePreference() as TimePickerPreference
                val totalTime = timePicker.timeOfDay
                // timeOfDay holds minutes since midnight, so 605 becomes hour 10, minute 5.
                val hours = totalTime / 60
                val minutes = totalTime % 60
                val pickerView = view as TimePicker
                val binding = TravelerBindingAccessor(pickerView, 8)
                // In 24-hour mode, hour takes the full 0 to 23 range that the division produces.
                pickerView.setIs24HourView(true)
                pickerView.hour = hours
                pickerView.minute = minutes
                timepickerBinding = binding
            }

            is ResetAppOnboardingPreference -> {
                // missingId always names the lookup that failed, so the error reports the first
                // absent button.
                var missingId = R.id.resetToFirstInstall
                val resetButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
                if (resetButton != null) {
                    missingId = R.id.resetToUpdate
                    val resetUpdateButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
                    if (resetUpdateButton != null) {
                        view as LinearLayout
                        resetButton.setOnClickListener(ResetOnboardingClickListener(appOnboarding, this, 0))
                        resetUpdateButton.setOnClickListener(ResetOnboardingClickListener(appOnboarding, this, 1))
                        // This returns from bindDialogView and is reached only when both buttons
                        // exist.
                        return
                    }
                }
                // Reached when either button is absent; the message carries the resource name of
                // that id.
                Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            is ResetTF2OnboardingPreference -> {
                // The cast assumes the holder yields an AppPreferences; both reset listeners share
                // this instance.
                val tf2connector = AppPreferences.holder.get(requireContext()) as AppPreferences
                var missingId = R.id.resetToUpdate
                val resetButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
                if (resetButton != null) {
                    missingId = R.id.resetToUpdate2
                    val completeResetButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
                    if (completeResetButton != null) {
                        view as LinearLayout
                        // Each button gets its own listener instance, and the two differ only in
                        // the last argument.
                        resetButton.setOnClickListener(ViadiDialogClickListener(tf2connector, this, 0))
                        completeResetButton.setOnClickListener(ViadiDialogClickListener(tf2connector, this, 1))
                        return
                    }
                }
                Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // A negative or cancelled close writes nothing.
        if (!positiveResult) {
            return
        }

        when (requirePreference()) {
            is AutoCompleteEditTextPreference -> {
                val autoCompleteEditTextPreference = requirePreference() as AutoCompleteEditTextPreference

                val autoCompleteTextView = autoCompleteEditTextBinding.root as AutoCompleteTextView
                // Trimming makes whitespace-only input count as empty.
                val updatedText = autoCompleteTextView.text.toString().trim()

                val hasUpdatedText =
                    updatedText.isNotEmpty()
                    || allowEmptyValue
                if (!hasUpdatedText) {
                    return
                }

                autoCompleteEditTextPreference
                    .setValue(updatedText)
            }

            is DatePickerPreference -> {
                val pref = requirePreference() as DatePickerPreference
                val prefKey = pref.key

                val datepicker = datepickerBinding
                val datePicker = datepicker.root as DatePicker

                // Builds midnight of the picked day in the default time zone, so the stored millis
                // depend on that zone.
                val calendar =
                    GregorianCalendar(
                        datePicker.year,
                        datePicker.month,
                        datePicker.dayOfMonth,
                    )
                val timeMillis = calendar.timeInMillis
                pref.timeMillis = timeMillis

                if (pref.shouldPersist()) {
                    // Bitwise inversion always yields a value different from timeMillis (0 becomes
                    // -1), so a missing key reads as changed and forces a write.
                    val oldValue = timeMillis.inv()
                    val persistedValue = if (pref.shouldPersist()) {
                        pref.preferenceManager.sharedPreferences!!.getLong(prefKey, oldValue)
                    } else {
                        oldValue
                    }
                    // Writes only when the stored long differs from the new one.
                    if (timeMillis != persistedValue) {
                        val editor = pref.preferenceManager.sharedPreferences!!.edit()
                        editor.putLong(prefKey, timeMillis)
                        pref.tryCommit(editor)
                    }
                }

                // The display is refreshed first, then the listener is told. Its Boolean result is
                // ignored, so it cannot veto a value already stored.
                pref.notifyChanged()
                pref.onPreferenceChangeListener
                    ?.onPreferenceChange(
                        pref,
                        timeMillis,
                    )
            }

            is TimePickerPreference -> {
                val pref = requirePreference() as TimePickerPreference

                val timepicker = timepickerBinding
                val timePicker = timepicker.root as TimePicker
                // This is the inverse of the binding step: 10:05 becomes 605.
                val newTimeOfDay = timePicker.hour * 60 + timePicker.minute

                pref.timeOfDay = newTimeOfDay
                // Unlike the date branch, this performs no compare; persistInt receives every
                // confirmed value.
                pref.persistInt(newTimeOfDay)

                pref.notifyChanged()
                pref.onPreferenceChangeListener
                    ?.onPreferenceChange(
                        pref,
                        newTimeOfDay,
                    )
            }
        }
    }

    /**
     * Resolved on first read, so that read must happen while the dialog is attached to a context.
     */
    val lazyContext by lazy { requireContext() }

    companion object {
        /**
         * Computed once when the companion initialises; the non-null assertion holds for a named
         * top-level class.
         */
        @JvmField
        val CANONICAL_NAME: String = DeveloperPreferenceDialog::class.java.canonicalName!!
    }
}
