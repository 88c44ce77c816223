/*
 * A dialog for picking a time range, whose title, start time, end time, request key and tracking
 * screen all come from its arguments. onViewCreated loads both times into holders, sets up the
 * picker and the bold subtitle, and keeps the holders and subtitle current on each change. The
 * done button gets a dispatcher built from this fragment and both holders. Each dismissal sends
 * resultArguments to the parent fragment manager under the request key.
 */
package com.cyletec

import com.cyletec.DateTimeUtils as DateFormatUtils
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.picker.SbbTimeRangePicker
import com.google.android.material.button.MaterialButton
import java.time.Duration
import java.time.LocalTime

import androidx.viewbinding.ViewBindings
internal class TimeRangePickerDialogFragment : BaseDialogFragment2<DialogTimeRangePickerBinding>() {

    /**
     * By default this carries only RESULT_KEY_DISMISS set to true; whatever it holds when
     * onDismiss runs is what the requester receives.
     */
    var resultArguments: Bundle = Bundle().apply { putBoolean("RESULT_KEY_DISMISS", true) }

    override fun getContentLayoutId(): Int =
        LayoutIds3.dialog_time_range_picker

    override fun getTitle(): String =
        getString(requireArguments().getInt("ARG_TITLE_RES"))

    override fun isFullWidth(): Boolean =
        false

    override fun createViewBinding(view: View): DialogTimeRangePickerBinding {
        // The three children are looked up in order, and missingId always holds the id being
        // looked up, so the exception names the first view that was not found.
        var missingId = ResourceIds.explanationText
        val explanationText = ViewBindings.findChildViewById(view, missingId) as TextView?
        if (explanationText != null) {
            missingId = ResourceIds.timeRangePicker
            val timeRangePicker = ViewBindings.findChildViewById(view, missingId) as SbbTimeRangePicker?
            if (timeRangePicker != null) {
                missingId = ResourceIds.timeRangePickerDone
                val timeRangePickerDone = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
                if (timeRangePickerDone != null) {
                    return DialogTimeRangePickerBinding(
                            view as ConstraintLayout,
                            explanationText,
                            timeRangePicker,
                            timeRangePickerDone,
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun showTimeSubtitle(startTime: LocalTime, endTime: LocalTime) {
        // Needs the view binding, so calling this before the view exists throws on the non-null
        // assertion.
        val subtitle = viewBinding!!.explanationText

        // Both times are formatted as hour and minute and wrapped in bold tags, so they appear
        // bold once the HTML is parsed.
        val subtitleText: String? = getString(
                StringResourceIds2.commuting_edit_timepicker_subtitle,
                "<b>${DateFormatUtils.format(startTime, DatePattern.PATTERN_HOUR_MINUTE)}</b>",
                "<b>${DateFormatUtils.format(endTime, DatePattern.PATTERN_HOUR_MINUTE)}</b>"
        )
        subtitle.text = if (subtitleText != null) Html.fromHtml(subtitleText, 0, null, null) else null

        // Lets links inside the parsed text respond to taps.
        subtitle.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // A missing request key falls back to the empty string, and the result is still sent under
        // it.
        val id = requireArguments().getString("ARG_REQUEST_KEY", "")
        parentFragmentManager.setFragmentResult(id, resultArguments)
    }

    override fun onResume() {
        super.onResume()
        val tracker = Tracker.DEFAULT_CONFIG.getInstance(requireContext())
        // The tracking screen argument is required; without it, every resume throws.
        val screen = requireNotNull(
                requireArguments().getParcelableCompat("ARG_TRACKING_SCREEN", TrackingScreen::class.java)
        )
        tracker.trackScreenTransition(screen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sdkInt = Build.VERSION.SDK_INT

        // The times are kept in holders, so the change listener and the click dispatcher share and
        // update the same values.
        val startTime = AnimationStateHolder<LocalTime>()
        val startArguments = requireArguments()
        // From API 33, the typed getSerializable is used; older versions use the untyped call with
        // a cast. A missing start time throws.
        startTime.value = requireNotNull(
                if (sdkInt >= 33) {
                    startArguments.getSerializable("ARG_START_TIME", LocalTime::class.java)
                } else {
                    startArguments.getSerializable("ARG_START_TIME") as LocalTime?
                }
        )

        val endTime = AnimationStateHolder<LocalTime>()
        val endArguments = requireArguments()
        // The end time is read the same way and is required as well.
        endTime.value = requireNotNull(
                if (sdkInt >= 33) {
                    endArguments.getSerializable("ARG_END_TIME", LocalTime::class.java)
                } else {
                    endArguments.getSerializable("ARG_END_TIME") as LocalTime?
                }
        )

        showTimeSubtitle(startTime.value, endTime.value)

        val binding = viewBinding!!
        val picker = binding.timeRangePicker
        picker.startTime = startTime.value
        // If the end is earlier than the start, the range wraps past midnight; for example, 22:00 to
        // 06:00 gives 8 hours.
        picker.duration = Duration.between(startTime.value, endTime.value).let { if (it.isNegative) it.plusDays(1) else it }
        picker.syncPickers()
        // Each change is kept for the done button and shown in the subtitle.
        picker.setOnTimeRangeChangedListener { start, end ->
            startTime.value = start
            endTime.value = end
            showTimeSubtitle(start, end)
        }

        // The dispatcher receives the holders rather than their current values, so it can read the
        // range as it was last changed.
        binding.timeRangePickerDone.setOnClickListener(
                ClickDispatcher3(this, startTime, endTime, 8)
        )
    }

    companion object {

        val TAG: String = TimeRangePickerDialogFragment::class.java.canonicalName

    }

}
