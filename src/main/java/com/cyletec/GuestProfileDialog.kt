/*
 * Shows a bottom-sheet form that collects a guest's email and terms agreement, and also first
 * name, last name and birth date when the view model's isAboAsGuestRequirePersonalData is set. The
 * view model is built from the dialog's arguments and a saved state handle. Each input is bound
 * both ways: edits flow into the view model, and its flows drive the text, the errors, the
 * checkbox and whether continue is enabled. The birth date comes from a separate picker whose
 * result returns through the listener registered in onCreate.
 */
package com.cyletec

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import androidx.core.view.isGone
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest.GuestProfile

import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import com.cyletec.collectWhenStarted as collectWith
import com.cyletec.BirthDatePickerDialogFragment as BirthdatePickerDialog

class GuestProfileDialog : BaseBottomSheetDialogFragment<GuestProfileBinding>() {
	companion object {
		@JvmField
		val className = GuestProfileDialog::class.java.canonicalName!!
		/**
		 * The key is prefixed with this dialog's class name. The picker opened below gets this same
		 * key, so the listener and the picker must keep sharing it.
		 */
		val requestKeyBirthdatePicker = "${className}REQUEST_KEY_BIRTHDATE_PICKER"

		/**
		 * The guest form answering under requestKey (ARG_REQUEST_CODE, which the continue button
		 * reads), in the international mode (names and birth date asked too) or not, starting from
		 * guestProfile.
		 */
		@JvmStatic
		fun newInstance(requestKey: String, international: Boolean, guestProfile: GuestProfile): GuestProfileDialog =
			GuestProfileDialog().apply {
				arguments = Bundle().apply {
					putString("ARG_REQUEST_CODE", requestKey)
					putBoolean(ARG_INTERNATIONAL, international)
					putParcelable(ARG_GUEST_PROFILE, guestProfile)
				}
			}

		private const val ARG_INTERNATIONAL = "ARG_INTERNATIONAL"
		private const val ARG_GUEST_PROFILE = "ARG_GUEST_PROFILE"
	}

	/** The form starts from the profile and mode in the arguments; a recreated one from its saved state. */
	val viewModel: InternationalGuestFormState by viewModels {
		viewModelFactory {
			initializer {
				val arguments = requireArguments()
				// API 33 and later use the typed getParcelable; earlier versions use the
				// deprecated untyped call and a cast.
				val profile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					arguments.getParcelable(ARG_GUEST_PROFILE, GuestProfile::class.java)
				} else {
					@Suppress("DEPRECATION")
					arguments.getParcelable(ARG_GUEST_PROFILE) as GuestProfile?
				}
				// Without a profile argument every field starts null, and a missing mode flag
				// reads as false.
				InternationalGuestFormState(
					arguments.getBoolean(ARG_INTERNATIONAL),
					profile?.firstName,
					profile?.lastName,
					profile?.birthDate,
					profile?.email,
					createSavedStateHandle(),
				)
			}
		}
	}

	override fun createBinding(view: View) = GuestProfileBinding.bind(view)
	override fun getContentLayoutId() = R.layout.dialog_stepbystep_guest_profile
	override fun getTitle() = getString(R.string.label_login_guest)
	override fun isFullWidth() = true
	override fun getScrollView() = binding.contentScrollView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered once per fragment instance in onCreate, so it is in place before the picker
		// can answer and is not added again when the view is recreated.
		setFragmentResultListener(requestKeyBirthdatePicker) { _, data ->
			val dateKey = BirthdatePickerDialog.dateResultKey
			// A result carries either the date key or the dismiss key; a bundle with neither is
			// ignored.
			if (data.containsKey(dateKey)) {
				// A date key whose value is null fails here with an IllegalArgumentException.
				val date = requireNotNull(
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						data.getSerializable(dateKey, LocalDate::class.java)
					} else {
						data.getSerializable(dateKey) as LocalDate?
					},
				)
				// Writing the flow triggers the birthdate collector in onViewCreated, which
				// formats the date into the text field.
				viewModel.birthdate.value = date
				// Focus moves to the email field through a post delayed by 50 ms rather than
				// immediately.
				binding.emailTextInput.postDelayed({ binding.emailTextInput.requestFocus() }, 50L)
			} else if (data.containsKey(BirthdatePickerDialog.dismissResultKey)) {
				// the picker was closed without a date, so the typed text is checked again
				viewModel.onBirthdateTextChanged(binding.birthdateTextInput.text.toString())
			}
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		super.onCreateDialog(savedInstanceState).apply {
			// The keyboard stays hidden when the sheet opens, and when it does appear the window
			// pans instead of resizing.
			this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.apply {
			if (viewModel.isAboAsGuestRequirePersonalData) {
				guestInformationText.isGone = true
				// Each text field shows its value and error flows, and every edit is handed to the
				// matching field function of the view model.
				firstNameTextInput.bindState(viewModel.firstName as MutableStateFlow<String>, viewModel.firstNameError as MutableStateFlow<Int>) { viewModel.firstNameField.invoke(it) }
				lastNameTextInput.bindState(viewModel.lastName as MutableStateFlow<String>, viewModel.lastNameError as MutableStateFlow<Int>) { viewModel.lastNameField.invoke(it) }

				// Pressing Done on the keyboard in the last name field acts as a tap on the
				// continue button.
				lastNameTextInput.editText.setOnEditorActionListener { _, actionId, _ ->
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						continueButton.performClick()
						return@setOnEditorActionListener true
					}

					return@setOnEditorActionListener false
				}

				// Outside production builds, a long press on the first name fills both name fields
				// with sample values.
				if (!(requireContext().applicationContext as SbbApplication).isProduction()) {
					firstNameTextInput.editText.setOnLongClickListener {
						binding.firstNameTextInput.editText.setText("John")
						binding.lastNameTextInput.editText.setText("Doe")
						return@setOnLongClickListener true
					}
				}

				// Holds the latest emitted birth date so the picker opens on it; it stays null
				// until the first emission.
				var selectedBirthdate: LocalDate? = null
				viewLifecycleOwner.collectWith(viewModel.birthdate, null) { date ->
					selectedBirthdate = date
					birthdateTextInput.editText.setText(
						date?.let { DateTimeUtils.format(it, DatePattern.PATTERN_WEEKDAY_LONG_DAY_MONTH_YEAR, requireContext()) },
					)
				}

				// Focus is cleared before the picker opens. The picker is shown in
				// parentFragmentManager with requestKeyBirthdatePicker, the same manager and key
				// that the listener in onCreate uses.
				birthdateTextInput.setOnClickListener {
					birthdateTextInput.clearFocus()
					BirthdatePickerDialog.newInstance(selectedBirthdate, requestKeyBirthdatePicker)
						.show(parentFragmentManager, BirthdatePickerDialog.className)
				}

				// This also fires when the collector above sets formatted text, so a picked date
				// goes through onBirthdateTextChanged as well.
				birthdateTextInput.editText.doAfterTextChanged {
					viewModel.onBirthdateTextChanged(it.toString())
				}

				viewLifecycleOwner.collectWith(viewModel.birthdateError, null) {
					birthdateTextInput.error = it
				}
			} else {
				// Without personal data only the email and the terms remain, and the name and
				// birth date flows are not bound.
				firstNameTextInput.isGone = true
				lastNameTextInput.isGone = true
				birthdateTextInput.isGone = true
				if (!(requireContext().applicationContext as SbbApplication).isProduction()) {
					emailTextInput.editText.setOnLongClickListener {
						binding.emailTextInput.editText.setText("test@example.com")
						return@setOnLongClickListener true
					}
				}
			}

			emailTextInput.bindState(viewModel.email as MutableStateFlow<String>, viewModel.emailError as MutableStateFlow<Int>) { viewModel.emailField.invoke(it) }

			agbCheckbox.checkedChangeListeners.add { isChecked: Boolean ->
				viewModel.updateIsAgreedWithTerms(isChecked)
			}
			// The checkbox and isAgreedWithTermsCallback mirror each other. Assigning isChecked
			// notifies the listener above only when the checked state actually changes, so an
			// echoed value does not loop.
			viewLifecycleOwner.collectWith(viewModel.isAgreedWithTermsCallback, null) {
				agbCheckbox.isChecked = it
			}

			// The terms button and the continue button both dispatch through
			// DialogActionClickListener and differ only in the index passed.
			agbButton.setOnClickListener(DialogActionClickListener(this@GuestProfileDialog, 0))

			viewLifecycleOwner.collectWith(viewModel.isContinueEnabled, null) {
				continueButton.isEnabled = it
			}

			continueButton.setOnClickListener(DialogActionClickListener(this@GuestProfileDialog, 1))
		}
	}
}
