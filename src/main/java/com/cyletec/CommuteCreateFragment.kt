/*
 * Sets up the screen where a commuting route is created: places, weekdays, outward and return time
 * ranges, and an outwards-only switch. createBinding looks up the views of the inflated layout and
 * bundles them. onViewCreated then wires each control both ways: user changes go into
 * CommuteCreateViewModel, and the view model's state flows are collected to redraw the controls.
 * Time ranges travel by fragment result: showTimePicker opens a range dialog under one of the two
 * request keys, and the listeners registered in onCreate write what comes back into the view
 * model. As a ConnectionInput, the fragment reads and merges places through the view model's input
 * state, and the continue button passes a built route to the restriction step.
 */
package com.cyletec

import com.cyletec.collectWhenStarted as collectIn

import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.id as IdRes

import ch.sbb.mobile.android.vnext.R.layout as LayoutRes

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.fragment.app.setFragmentResultListener
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.views.DarkenerView
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.ListenableScrollView
import com.google.android.material.button.MaterialButton
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.flow.update
import androidx.viewbinding.ViewBindings

class CommuteCreateFragment : BaseBindingFragment<CommuteCreateBinding>(
    LayoutRes.fragment_commute_create
), ConnectionInput {

    /**
     * Created lazily on first access through the Factory, which is given this fragment. The view
     * model is scoped to the fragment, not its view, so the flows collected in onViewCreated start
     * again from their last values after the view is recreated.
     */
    val viewModel: CommuteCreateViewModel by viewModels { CommuteCreateViewModel.Factory(this) }

    /**
     * Requests a new layout pass of the dep/dest view. The binding!! means this may only be called
     * while binding is set; otherwise it throws NullPointerException.
     */
    fun relayoutBinding() {
        binding!!.commuteDepDestView.requestLayout()
    }

    /**
     * Reports availability unconditionally; no state is checked.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * Resolves each required child of the inflated layout by ID and wraps the views the binding
     * holds in CommuteCreateBinding. The lookups run in a fixed order and stop at the first miss,
     * so the reported name is the first missing ID in that order.
     */
    override fun createBinding(
        contentView: View
    ): CommuteCreateBinding? {
        val view = contentView
        // A lookup that finds nothing turns the ID back into its resource name for the message and
        // passes it to ErrorReporter2.throwNullPointer. Should that call return, createBinding
        // returns null. The same pattern repeats for every view below.
        val center = ViewBindings.findChildViewById<Guideline>(view, IdRes.center)
         ?: run {
                val missingId = IdRes.center
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val commuteDepDestView = ViewBindings.findChildViewById<DepDestView>(view, IdRes.commuteDepDestView)
         ?: run {
                val missingId = IdRes.commuteDepDestView
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val commuteScrollView = ViewBindings.findChildViewById<ListenableScrollView>(view, IdRes.commuteScrollView)
         ?: run {
                val missingId = IdRes.commuteScrollView
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         // This view is found under the platform ID android.R.id.content rather than an app ID.
         val content = ViewBindings.findChildViewById<ConstraintLayout>(view, android.R.id.content)
         ?: run {
                val missingId = android.R.id.content
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val continueButton = ViewBindings.findChildViewById<MaterialButton>(view, IdRes.continueButton)
         ?: run {
                val missingId = IdRes.continueButton
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val darken = ViewBindings.findChildViewById<DarkenerView>(view, IdRes.darken)
         ?: run {
                val missingId = IdRes.darken
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val dayFriday = ViewBindings.findChildViewById<SbbCheckbox>(view, IdRes.dayFriday)
         ?: run {
                val missingId = IdRes.dayFriday
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val dayMonday = ViewBindings.findChildViewById<SbbCheckbox>(view, IdRes.dayMonday)
         ?: run {
                val missingId = IdRes.dayMonday
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val dayOverviewTitle = ViewBindings.findChildViewById<TextView>(view, IdRes.dayOverviewTitle)
         ?: run {
                val missingId = IdRes.dayOverviewTitle
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val daySaturday = ViewBindings.findChildViewById<SbbCheckbox>(view, IdRes.daySaturday)
         ?: run {
                val missingId = IdRes.daySaturday
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val daySunday = ViewBindings.findChildViewById<SbbCheckbox>(view, IdRes.daySunday)
         ?: run {
                val missingId = IdRes.daySunday
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val dayThursday = ViewBindings.findChildViewById<SbbCheckbox>(view, IdRes.dayThursday)
         ?: run {
                val missingId = IdRes.dayThursday
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val dayTuesday = ViewBindings.findChildViewById<SbbCheckbox>(view, IdRes.dayTuesday)
         ?: run {
                val missingId = IdRes.dayTuesday
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val dayWednesday = ViewBindings.findChildViewById<SbbCheckbox>(view, IdRes.dayWednesday)
         ?: run {
                val missingId = IdRes.dayWednesday
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val outwardsOnlySwitch = ViewBindings.findChildViewById<SbbSwitch>(view, IdRes.outwardsOnlySwitch)
         ?: run {
                val missingId = IdRes.outwardsOnlySwitch
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val timeBackwards = ViewBindings.findChildViewById<SbbTextInputLayout>(view, IdRes.timeBackwards)
         ?: run {
                val missingId = IdRes.timeBackwards
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val timeOutwards = ViewBindings.findChildViewById<SbbTextInputLayout>(view, IdRes.timeOutwards)
         ?: run {
                val missingId = IdRes.timeOutwards
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val toolbar = ViewBindings.findChildViewById<SbbToolbar>(view, IdRes.toolbar)
         ?: run {
                val missingId = IdRes.toolbar
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
         val underlapToolbarSpace = ViewBindings.findChildViewById<Space>(view, IdRes.underlapToolbarSpace)
         ?: run {
                val missingId = IdRes.underlapToolbarSpace
                val resources = view.getResources()
                val missingIdName = resources.getResourceName(missingId)
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " + missingIdName
                )
                return null
            }
        
        
        // The layout root is passed first, cast to ConstraintLayout; that cast throws
        // ClassCastException if the root is of another type.
        return CommuteCreateBinding(
              view as ConstraintLayout
            ,  commuteDepDestView
            ,  commuteScrollView
            ,  continueButton
            ,  dayFriday
            ,  dayMonday
            ,  dayOverviewTitle
            ,  daySaturday
            ,  daySunday
            ,  dayThursday
            ,  dayTuesday
            ,  dayWednesday
            ,  outwardsOnlySwitch
            ,  timeBackwards
            ,  timeOutwards
        )
    }


    /**
     * Returns the value the view model's input state holds at call time; later changes to the
     * state do not alter what was returned.
     */
    override fun getInput(): InputForConnection {
        return viewModel.inputState.value
    }

    /**
     * Merges rather than replaces: each non-null place in connectionInput overwrites the stored
     * one, while a null keeps what was there, and all other fields are copied unchanged. For
     * example, stored departure A and destination B, with incoming departure C and destination
     * null, yield departure C and destination B, so setInput can never clear a place. update
     * reruns the lambda if the state changed in between, so concurrent merges do not overwrite
     * each other.
     */
    override fun setInput(connectionInput: InputForConnection) {
        viewModel.mutableInputState.update { input ->
            input.copy(
                departure = connectionInput.departure ?: input.departure,
                via1 = connectionInput.via1 ?: input.via1,
                via2 = connectionInput.via2 ?: input.via2,
                via3 = connectionInput.via3 ?: input.via3,
                destination = connectionInput.destination ?: input.destination,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so the listener is tied to the fragment rather than to its view
        // and is not added again each time the view is recreated. A result lacking either time key
        // is ignored.
        this.setFragmentResultListener(
            requestKey = requestKeyOutwards
        ) { resultKey, result ->
            if (
                result.containsKey("RESULT_KEY_START_TIME") &&
                result.containsKey("RESULT_KEY_END_TIME")
            ) {
                // The range object is built only after both times have been read, so the state
                // gets a complete pair or is not assigned at all.
                viewModel.outwardsTimeRangeState.value =
                    TimeRangeValue(
                        start = (if (Build.VERSION.SDK_INT >= 33) {
                            result.getSerializable("RESULT_KEY_START_TIME", LocalTime::class.java)
                        } else {
                            result.getSerializable("RESULT_KEY_START_TIME") as LocalTime?
                        }) ?: run {
                            // A null start logs and leaves the listener before the end is read,
                            // and a null end does the same; either way outwardsTimeRangeState
                            // keeps its previous value.
                            Logger5.i("Required value was null.")
                            return@setFragmentResultListener
                        },
                        end = (if (Build.VERSION.SDK_INT >= 33) {
                            result.getSerializable("RESULT_KEY_END_TIME", LocalTime::class.java)
                        } else {
                            result.getSerializable("RESULT_KEY_END_TIME") as LocalTime?
                        }) ?: run {
                            Logger5.i("Required value was null.")
                            return@setFragmentResultListener
                        }
                    )
            }
        }

        // Mirrors the outwards listener for requestKeyBackwards, with the same key checks, version
        // switch and early returns, but writes into backwardsTimeRangeState.
        this.setFragmentResultListener(
            requestKey = requestKeyBackwards
        ) { resultKey, result ->
            if (
                result.containsKey("RESULT_KEY_START_TIME") &&
                result.containsKey("RESULT_KEY_END_TIME")
            ) {
                viewModel.backwardsTimeRangeState.value =
                    TimeRangeValue(
                        start = (if (Build.VERSION.SDK_INT >= 33) {
                            result.getSerializable("RESULT_KEY_START_TIME", LocalTime::class.java)
                        } else {
                            result.getSerializable("RESULT_KEY_START_TIME") as LocalTime?
                        }) ?: run {
                            Logger5.i("Required value was null.")
                            return@setFragmentResultListener
                        },
                        end = (if (Build.VERSION.SDK_INT >= 33) {
                            result.getSerializable("RESULT_KEY_END_TIME", LocalTime::class.java)
                        } else {
                            result.getSerializable("RESULT_KEY_END_TIME") as LocalTime?
                        }) ?: run {
                            Logger5.i("Required value was null.")
                            return@setFragmentResultListener
                        }
                    )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so each return to this screen is reported as a new screen
        // transition.
        Tracker.get(requireContext()).trackScreenTransition(
            TrackingScreen(
                "Pendlerstrecke einrichten"
            ),
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // createBinding must have produced a binding by now; otherwise the !! throws
        // NullPointerException.
        val binding = this.binding!!

        binding.apply {
            val depDest = commuteDepDestView
            // Registers itself to keep the dep/dest view and the scroll view in sync
            DepDestScrollInterlock(
                depDest,
                commuteScrollView,
                resources.getDimensionPixelSize(
                    R.dimen.fancy_tablayout_and_elevated_button_bottom_offset
                )
            )

            // The listener is given this fragment, which is the ConnectionInput that implements
            // getInput and setInput above.
            depDest.inputClickListener = CommuteInputClickListener(this@CommuteCreateFragment)
            // The collector is tied to viewLifecycleOwner rather than to the fragment. Every
            // emission redraws all five slots, so a slot whose place became null is passed null
            // too.
            viewLifecycleOwner.collectIn(
                viewModel.inputState,
                null
            ) { connectionInput ->
                // Each slot shows its place, as the connection overview renders its input.
                depDest.setPlace(connectionInput.departure?.toDepDestModel(), DepDestView.InputSlot.DEPARTURE, false)
                depDest.setPlace(connectionInput.via1?.toDepDestModel(), DepDestView.InputSlot.VIA1, false)
                depDest.setPlace(connectionInput.via2?.toDepDestModel(), DepDestView.InputSlot.VIA2, false)
                depDest.setPlace(connectionInput.via3?.toDepDestModel(), DepDestView.InputSlot.VIA3, false)
                depDest.setPlace(connectionInput.destination?.toDepDestModel(), DepDestView.InputSlot.DESTINATION, false)
            }
        }

        // Listed Monday to Sunday to match DayOfWeek.entries, which starts at MONDAY, so a
        // position in this list is also the weekday's index. For example, index 4 is dayFriday and
        // DayOfWeek.entries[4] is FRIDAY. Reordering the list would attach days to the wrong
        // boxes.
        val checkboxes = listOf(
            binding.dayMonday,
            binding.dayTuesday,
            binding.dayWednesday,
            binding.dayThursday,
            binding.dayFriday,
            binding.daySaturday,
            binding.daySunday,
        )
        // Each box reports its own weekday and new checked state. The view model owns the set of
        // days, and the collector below writes that set back to the boxes.
        checkboxes.forEachIndexed { index, checkbox ->
            checkbox.checkedChangeListeners.add { isChecked ->
                val weekday = DayOfWeek.entries[index]
                viewModel.onDayChecked(weekday, isChecked)
            }
        }

        // Sets each box from membership in the emitted set, so days absent from the set are
        // unchecked, and an empty set clears all seven.
        viewLifecycleOwner.collectIn(
            viewModel.daysState,
            null
        ) { days ->
            checkboxes.forEachIndexed { index, checkbox ->
                val weekday = DayOfWeek.entries[index]
                checkbox.isChecked = weekday in days
            }
        }

        // Either time field opens the range picker for its direction; the picked range comes back
        // through the matching result listener registered in onCreate.
        binding.timeOutwards
            .setOnClickListener { showTimePicker(true) }
        // A null time leaves the field's current text in place rather than clearing it.
        viewLifecycleOwner.collectIn(
            viewModel.outwardsTimeState,
            null
        ) { time -> time?.let { binding.timeOutwards.text = formatTimeRange(it) } }

        binding.timeBackwards
            .setOnClickListener { showTimePicker(false) }
        // As with the outwards field, only a non-null range replaces the text.
        viewLifecycleOwner.collectIn(
            viewModel.backwardsTimeState,
            null
        ) { time -> time?.let { binding.timeBackwards.text = formatTimeRange(it) } }

        binding.apply {
            // An edited route without a return part starts outwards only.
            outwardsOnlySwitch.isChecked = !viewModel.backwardViewState.value
            // The switch gets its starting state before this listener is added, so that assignment
            // cannot call onOutwardToggled. The starting state is read once from
            // backwardViewState.value, not collected.
            outwardsOnlySwitch.checkedChangeListeners.add { _, isChecked, _ ->
                viewModel.onOutwardToggled(isChecked)
            }

            // The two time fields show and hide from their own flows; the switch reaches them only
            // through onOutwardToggled and the view model.
            viewLifecycleOwner.collectIn(
                viewModel.outwardViewState,
                null
            ) { visible ->
                timeOutwards.isVisible = visible
            }

            viewLifecycleOwner.collectIn(
                viewModel.backwardViewState,
                null
            ) { visible ->
                timeBackwards.isVisible = visible
            }

            // The next step restricts the outward trips of the route set up here (ClickListenerFactory
            // kind 20 goes on from there); nothing opens while departure or destination is missing.
            continueButton.setOnClickListener {
                val route = viewModel.buildRouteDto() ?: return@setOnClickListener
                // In the same container as this form, so that the finish pops the steps back to it.
                replaceWithTransitions(
                    ScreenFactory.createCommutingRouteArgs(CommutingRouteDirection.OUTWARDS, route, false),
                    CommuteRestrictFragment.TAG,
                    null
                )
            }
        }
    }

    /**
     * Formats both ends with the hour-minute pattern and fills them into the
     * commuting_edit_time_range string, start as the first argument and end as the second.
     */
    private fun formatTimeRange(
        range: TimeRangeValue
    ): String {
        return getString(
            StringRes.commuting_edit_time_range,
            DateTimeUtils.formatTime(range.start, DatePattern.PATTERN_HOUR_MINUTE),
            DateTimeUtils.formatTime(range.end, DatePattern.PATTERN_HOUR_MINUTE)
        )
    }

    /**
     * Opens the range dialog for one direction. Each end falls back on its own: with no stored
     * outward range the dialog starts at 06:00 to 07:00, and the return at 17:00 to 18:00. The
     * request key chosen here decides which onCreate listener receives the result, so key,
     * defaults and title must stay paired with their direction.
     */
    private fun showTimePicker(
        outwards: Boolean
    ) {
        val fragment = if (outwards) {
            FragmentUtils.newTimeRangeDialog(
                requestKeyOutwards,
                viewModel.outwardsTimeState.value?.start ?: LocalTime.of(6, 0),
                viewModel.outwardsTimeState.value?.end ?: LocalTime.of(7, 0),
                StringRes.commuting_edit_timepicker_outwards_title,
                TrackingScreen(
                    "Abfahrtszeit Hinfahrt",
                    true
                )
            )
        } else {
            FragmentUtils.newTimeRangeDialog(
                requestKeyBackwards,
                viewModel.backwardsTimeState.value?.start ?: LocalTime.of(17, 0),
                viewModel.backwardsTimeState.value?.end ?: LocalTime.of(18, 0),
                StringRes.commuting_edit_timepicker_backwards_title,
                TrackingScreen(
                    "Abfahrtszeit Rückfahrt",
                    true
                )
            )
        }
        FragmentUtils.showDialog(
            this,
            fragment,
            TimeRangePickerDialogFragment.TAG
        )
    }

    /**
     * These request keys are shared between showTimePicker and the onCreate listeners.
     */
    companion object {
        /**
         * A named top-level class always has a canonical name, so the !! cannot fail here.
         */
        val canonicalName = CommuteCreateFragment::class.java.canonicalName!!

        /**
         * The strings are concatenated with no separator, giving
         * "com.cyletec.CommuteCreateFragmentREQUEST_KEY_TIME_RANGE_OUTWARDS".
         */
        val requestKeyOutwards = canonicalName + "REQUEST_KEY_TIME_RANGE_OUTWARDS"
        /**
         * Same prefix with a different suffix, so outward and return results never reach each
         * other's listener.
         */
        val requestKeyBackwards = canonicalName + "REQUEST_KEY_TIME_RANGE_BACKWARDS"
    }

}
