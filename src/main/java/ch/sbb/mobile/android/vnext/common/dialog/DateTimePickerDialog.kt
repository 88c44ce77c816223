/*
 * Shows a bottom sheet for picking a date and time, with an optional segmented tab group for the
 * timetable mode, a done button and a status box. onCreate reads the start, minimum and optional
 * maximum date-times, the optional mode and an optional done condition from the fragment arguments
 * into fields. onViewCreated then pushes those fields into the views and attaches the listeners,
 * so onCreate must have run before the view is built. Every dismissal posts resultArgs to the
 * parent fragment manager under the request code taken from the arguments.
 */
package ch.sbb.mobile.android.vnext.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDateTimePicker
import com.cyletec.BaseBottomSheetDialogFragment
import com.cyletec.BundleUtils as BundleReader
import com.cyletec.ClickListenerFactory
import com.cyletec.DateTimePickerBinding
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.PageTransformer
import com.cyletec.SearchTimeMode
import com.cyletec.StringResourceIds3
import com.cyletec.SwitchableListener
import com.cyletec.Tracker
import com.cyletec.ViewIds
import com.cyletec.getParcelableCompat
import com.google.android.material.button.MaterialButton
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import java.time.ZoneOffset

import androidx.viewbinding.ViewBindings
internal class DateTimePickerDialog : BaseBottomSheetDialogFragment<DateTimePickerBinding>() {

    override fun getContentLayoutId() = LayoutIds4.dialog_datetime_picker
    override fun isFullWidth() = false
    /**
     * Without ARG_TITLE_RES in the arguments the title falls back to label_question_traveltime.
     */
    override fun getTitle() = getString(
        requireArguments().getInt(
            "ARG_TITLE_RES",
            StringResourceIds3.label_question_traveltime
        )
    )

    // Initialized in onCreate
    lateinit var localDateTime: LocalDateTime
    lateinit var minLocalDateTime: LocalDateTime
    /**
     * Null means no upper bound, and setMaximumDateTime is then never called.
     */
    var maxDateTime: LocalDateTime? = null

    /**
     * Null hides the timetable tab group entirely.
     */
    var timetableType: SearchTimeMode? = null

    /**
     * Parcelable so it can travel in the arguments under ARG_DONE_CLICK_CONDITION; null when that
     * key is absent.
     */
    var doneClickCondition: DoneClickCondition? = null

    /**
     * The bundle that onDismiss delivers. It starts with RESULT_KEY_DISMISS set to true, and
     * because it is a var it can be changed or replaced before dismissal.
     */
    var resultArgs = Bundle().also {
        it.putBoolean("RESULT_KEY_DISMISS", true)
    }

    /**
     * missingId is reassigned before each lookup, so when a lookup returns null it names the first
     * absent view. That name goes to ErrorReporter2.fail and null is returned. The root cast
     * throws if the layout root is not a ConstraintLayout.
     */
    override fun createViewBinding(view: View): DateTimePickerBinding? {
        var missingId = ViewIds.dateTimePicker
        val dateTimePicker = ViewBindings.findChildViewById(view, missingId) as SbbDateTimePicker?
        if (dateTimePicker != null) {
            missingId = ViewIds.dateTimePickerDone
            val doneButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
            if (doneButton != null) {
                missingId = ViewIds.dateTimePickerDoneStatusBox
                val doneStatusBox = ViewBindings.findChildViewById(view, missingId) as StatusBoxView?
                if (doneStatusBox != null) {
                    missingId = ViewIds.timetableTypeGroup
                    val timetableTypeGroup = ViewBindings.findChildViewById(view, missingId) as SegmentedTabLayout?
                    if (timetableTypeGroup != null) {
                        return DateTimePickerBinding(
                            rootView = view as ConstraintLayout,
                            dateTimePicker = dateTimePicker,
                            doneButton = doneButton,
                            doneStatusBox = doneStatusBox,
                            timetableTypeGroup = timetableTypeGroup
                        )
                    }
                }
            }
        }
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The epoch seconds are read with a UTC offset, so the fields are UTC wall-clock values: 0
        // gives 1970-01-01T00:00. getLong also yields 0 when the key is missing, which gives the
        // same date.
        localDateTime = LocalDateTime.ofEpochSecond(
            /* epochSecond = */args.getLong("ARG_TIMESTAMP"),
            /* nanoOfSecond = */0,
            /* offset = */ZoneOffset.UTC
        )

        minLocalDateTime = LocalDateTime.ofEpochSecond(
            /* epochSecond = */args.getLong("ARG_MIN_TIMESTAMP"),
            /* nanoOfSecond = */0,
            /* offset = */ZoneOffset.UTC
        )

        // The value is read with get rather than getLong, so an absent key gives null instead of
        // 0. The cast throws if the key holds a value that is not a Long.
        maxDateTime = (args.get("ARG_MAX_TIMESTAMP") as Long?)?.let {
            LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC)
        }

        // valueOf throws IllegalArgumentException when the string is not the name of a
        // SearchTimeMode constant.
        timetableType = args.getString("ARG_TIMETABLE_TYPE")
            ?.let { SearchTimeMode.valueOf(it) }

        doneClickCondition = args.getParcelableCompat("ARG_DONE_CLICK_CONDITION", DoneClickCondition::class.java)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (timetableType) {
            null -> viewBinding.timetableTypeGroup.isVisible = false
            else -> {
                // ARRIVE_AT selects tab 1 and every other mode selects tab 0. The tab is selected
                // before the listener is added, so the listener is not registered when this
                // initial selection happens.
                viewBinding
                    .timetableTypeGroup
                    .getTabAt(if (timetableType == SearchTimeMode.ARRIVE_AT) 1 else 0)
                    ?.select()
                viewBinding.timetableTypeGroup.addOnTabSelectedListener(SwitchableListener(this, 0))
            }
        }

        viewBinding.dateTimePicker.run {
            // Both bounds are applied before the start value is set; the maximum is applied only
            // when one exists.
            setMinimumDateTime(minLocalDateTime)
            maxDateTime?.let(::setMaximumDateTime)
            setPreviousDateTime(localDateTime)
            setOnDateTimeChangedListener(PageTransformer(this@DateTimePickerDialog, 22))
        }
        viewBinding.doneButton.setOnClickListener(ClickListenerFactory(this, 26))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is posted after super.onDismiss on every dismissal, whatever caused it, using
        // whatever resultArgs holds at that moment.
        val requestCode = BundleReader.readString("ARG_REQUEST_CODE", requireArguments())
        parentFragmentManager.setFragmentResult(
            /* requestKey = */requestCode,
            /* result = */resultArgs
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog logs the screen again.
        Tracker.DEFAULT_CONFIG
            .get(requireContext())
            .trackScreenTransition(
                TrackingScreen(
                    cat = "Date-Time-Picker",
                    weak = true
                ),
                null
            )
    }

    @Parcelize
    data class DoneClickCondition(
        val type: ConditionType,
        val referenceDateTime: LocalDateTime,
        val statusMessage: StatusMessageModel
    ) : Parcelable {
        enum class ConditionType {
            AFTER, AFTER_OR_EQUAL, BEFORE, BEFORE_OR_EQUAL
        }
    }

    companion object {
        val CLASS_NAME: String = DateTimePickerDialog::class.java.canonicalName
    }
}
