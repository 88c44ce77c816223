/*
 * Shows a bottom-sheet number picker with one entry per day between the range start and end
 * carried in the ARG_DATE argument; the wheel index is the day count from the start. Scrolling
 * rewrites travelDate, and Done replaces resultBundle with that date and dismisses. onDismiss
 * sends whatever resultBundle holds under the ARG_REQUEST_KEY argument, so closing without Done
 * sends only the dismiss flag.
 */
package com.cyletec

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.core.os.bundleOf

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import com.cyletec.Tracker as AtInternetTracker
import ch.sbb.mobile.android.vnext.main.plan.ticketing.traveldate.TravelDateRanged

import com.shawnlin.numberpicker.NumberPicker
import ch.sbb.mobile.android.vnext.common.ui.setAccessibilityFormatter

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Dialog to select a date that gets visualized with a [NumberPicker]
 */
class TravelDatePickerDialog : BaseBottomSheetDialogFragment<DatePickerBinding>() {

	companion object {
		/**
		 * Both keys are prefixed with the canonical class name, and a receiver tells a picked date
		 * from a plain dismissal by which key is present.
		 */
		val dateResultKey = TravelDatePickerDialog::class.java.canonicalName!! + "RESULT_KEY_DATE"
		val dismissResultKey = TravelDatePickerDialog::class.java.canonicalName!! + "RESULT_KEY_DISMISS"
	}

	/** Selected travel date, taken from the arguments */
	lateinit var travelDate: LocalDate
	/** Start date of the selectable dates */
	var minDate: LocalDate? = null
	/** End date of the selectable dates */
	var maxDate: LocalDate? = null
	/** Result (on dismiss without a date: dismiss = true) */
	var resultBundle = bundleOf(dismissResultKey to true)

	override fun createBinding(view: View) = DatePickerBinding.bind(view)

	override fun getContentLayoutId(): Int {
		return R.layout.dialog_traveldate_picker
	}

	override fun getTitle(): String {
		return getString(R.string.ticketoptions_date_selection_title)
	}

	override fun isFullWidth(): Boolean {
		return false
	}

	/**
	 * Without a request key argument nothing is sent.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Return the result
		requireArguments().getString("ARG_REQUEST_KEY")?.let { requestKey ->
			parentFragmentManager.setFragmentResult(requestKey, resultBundle)
		}
	}

	/**
	 * The page is tracked again on every resume, not only on first display.
	 */
	override fun onResume() {
		super.onResume()
		AtInternetTracker.getInstance(requireContext()).trackPage(
			TrackingScreen("Date-Time-Picker", true),
			null,
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Without arguments the picker is left with no values and no listeners.
		val args = arguments ?: return

		// ARG_DATE is required, and a missing or null value throws here.
		val travelDateRanged = requireNotNull(getParcelableCompat(args, "ARG_DATE", TravelDateRanged::class.java))

		travelDate = travelDateRanged.travelDate

		minDate = travelDateRanged.rangeFrom
		maxDate = travelDateRanged.rangeTo

		binding.apply {
			// load custom sbb font
			val sbbwebFont = if (datePicker.isInEditMode) {
				null
			} else {
				datePicker.resources.getFont(R.font.sbbweb)
			}

			// Create list of selectable dates
			val startDate = minDate ?: LocalDate.now()
			// With neither bound given, the range runs from today to ten days later, which makes
			// eleven entries.
			val ending = maxDate ?: startDate.plusDays(10)

			// For a range from the start to the start plus 4 days, diff is 4, giving five labels
			// at indices 0 to 4.
			val diff = (ChronoUnit.DAYS.between(startDate, ending).toInt())
			val dateDisplayedValues = Array(diff + 1) {
				DateTimeUtils.format(startDate.plusDays(it.toLong()), DatePattern.PATTERN_WEEKDAY_LONG_DAY_MONTH_YEAR, datePicker.context)
			}

			// Clamps the incoming travel date into the range: a date 3 days past the end selects
			// the last entry, and one before the start selects the first.
			val position = when {
				startDate.isAfter(travelDate) -> startDate
				ending.isBefore(travelDate) -> ending
				else -> if (travelDate < startDate || travelDate > ending) startDate else travelDate
			}

			datePicker.apply {
				minValue = 0
				maxValue = diff
				displayedValues = dateDisplayedValues
				// The wheel stops at the first and last date instead of wrapping around.
				wrapSelectorWheel = false
				setTypeface(sbbwebFont)
				setSelectedTypeface(sbbwebFont)

				// Formatter so that talkback reads the displayed dates
				val accessibilityFormatter = AccessibilityFormatter(dateDisplayedValues)
				setAccessibilityFormatter(accessibilityFormatter)
				// Index 2 maps back to the start date plus two days, and the new label is
				// announced to accessibility services.
				setOnValueChangedListener { _, _, newVal ->
					travelDate = startDate.plusDays(newVal.toLong())
					announceForAccessibility(accessibilityFormatter.format(newVal))
				}

				val currentDisplayedValue = { dateDisplayedValues[value] }
				val inputText = findViewById<EditText>(R.id.np__numberpicker_input)
				// allow showing values when clicking the middle even if scrolled
				setOnClickListener {
					inputText.setText(currentDisplayedValue())
				}
				value = ChronoUnit.DAYS.between(startDate, position).toInt()
			}

			// Done swaps the dismiss-only bundle for one holding the date, and dismiss then
			// delivers it through onDismiss.
			datePickerDone.setOnClickListener {
				resultBundle = bundleOf(dateResultKey to travelDate)
				dismiss()
			}
		}
	}
}
