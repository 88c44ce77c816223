/*
 * Shows a bottom-sheet date picker for a birth date and reports back to the parent fragment
 * manager when it is dismissed. newInstance packs the start date and a request key into the
 * arguments. onViewCreated reads the date, seeds the picker and keeps birthDate in step with the
 * picker. It dereferences the binding with !!, so createViewBinding must already have produced
 * one. On dismissal, resultBundle is posted under the request key, so the parent receives whatever
 * the bundle holds at that moment.
 */
package com.cyletec

import com.cyletec.ClickListenerFactory as ClickDispatcher
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDatePicker
import com.google.android.material.button.MaterialButton
import android.content.DialogInterface
import java.time.LocalDate

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
internal class BirthDatePickerDialogFragment : BaseBottomSheetDialogFragment<DatePickerDialogBinding>() {
    /**
     * Starts with only the dismiss flag set to true, so a dismissal with nothing else added
     * reports just that flag.
     */
    var resultBundle: Bundle = Bundle().apply { putBoolean(RESULT_KEY_DISMISS, true) }
    /**
     * Set from the arguments in onViewCreated and then replaced by every picker change; reading it
     * before onViewCreated throws.
     */
    lateinit var birthDate: LocalDate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val date: LocalDate?
        val requireArguments: Bundle = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and later offer the typed getSerializable overload; older versions need the
            // untyped call plus a cast.
            date = requireArguments.getSerializable("ARG_DATE", LocalDate::class.java)
        } else {
            val serializable2 = requireArguments.getSerializable("ARG_DATE") as LocalDate?
            date = serializable2
        }
        // A missing date, including a null passed to newInstance, ends in the
        // IllegalArgumentException below rather than in a default date.
        if (date != null) {
            birthDate = date
            val viewBinding2: DatePickerDialogBinding = viewBinding!!
            var previousDateTime: LocalDate = birthDate
            viewBinding2.datePicker.setPreviousDateTime(previousDateTime)
            viewBinding2.datePicker.setOnDateChangedListener(object : SbbDatePicker.OnDateChangedListener {
                override fun onDateChanged(date: LocalDate) {
                    birthDate = date
                }
            })
            viewBinding2.doneButton.setOnClickListener(ClickDispatcher(this, 7))
            return
        }
        throw IllegalArgumentException("Required value was null.")
    }

    override fun getContentLayoutId(): Int
        = LayoutIds4.dialog_birthdate_picker

    override fun getTitle(): String
        {
            return getString(StringResourceIds3.label_dateofbirth)
        }

    override fun isFullWidth(): Boolean
        {
            return false
        }

    override fun createViewBinding(contentView: View): DatePickerDialogBinding? {
        // id always holds the ID of the view being looked up, so a failed lookup is reported under
        // that view's name; for example, a found picker with no done button reports the resource
        // name of datePickerDone.
        var id: Int = ViewIds.datePicker
        val datePicker: SbbDatePicker? = ViewBindings.findChildViewById<SbbDatePicker>(contentView, id)
        if (datePicker != null) {
            id = ViewIds.datePickerDone
            val doneButton: MaterialButton? = ViewBindings.findChildViewById<MaterialButton>(contentView, id)
            if (doneButton != null) {
                return DatePickerDialogBinding(contentView as LinearLayout, datePicker, doneButton)
            }
        }
        ErrorReporter2.report("Missing required view with ID: ".plus(contentView.getResources().getResourceName(id)))
        return null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a request key nothing is posted, so the parent gets no result even though the
        // dialog closed.
        val requestKey: String? = requireArguments().getString("ARG_REQUEST_KEY")
        if (requestKey != null) {
            val fragmentManager: FragmentManager = getParentFragmentManager()
            fragmentManager.setFragmentResult(requestKey, resultBundle)
            return
        }
    }

    override fun onResume() {
        super.onResume()
        val tracker: Tracker = Tracker.getInstance(requireContext()) as Tracker
        tracker.trackScreenTransition(TrackingScreen("Date-Time-Picker", true), null)
    }

    companion object {
        @JvmField
        val keyPrefix: String = BirthDatePickerDialogFragment::class.java.getCanonicalName()!!

        @JvmField
        val RESULT_KEY_DATE: String = keyPrefix + "RESULT_KEY_DATE"

        @JvmField
        val RESULT_KEY_DISMISS: String = keyPrefix + "RESULT_KEY_DISMISS"

        @JvmField
        val className: String = BirthDatePickerDialogFragment::class.java.getName()

        @JvmField
        val dateResultKey: String = RESULT_KEY_DATE

        @JvmField
        val dismissResultKey: String = RESULT_KEY_DISMISS

        @JvmStatic
        fun newInstance(date: LocalDate?, requestKey: String): BirthDatePickerDialogFragment {
            val fragment = BirthDatePickerDialogFragment()
            val arguments = Bundle()
            arguments.putSerializable("ARG_DATE", date)
            arguments.putString("ARG_REQUEST_KEY", requestKey)
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
