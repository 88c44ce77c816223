/*
 * A collapsible card that lists seat reservations for an outward journey and an optional return
 * journey. Its header switches the card between showing only itself and showing the full content.
 * bindGroup fills the labels, then populateLegs rebuilds the leg views in each section and
 * setCutouts shapes the edge between the two sections. updateExpandedState applies the expanded
 * flag by sizing the card to the header or to its content and rotating the header icon; it waits
 * until the view is attached and the header has been measured. The expanded flag survives view
 * recreation through SavedState.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationCoach
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationGroup
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationLeg
import com.cyletec.Tracker as ATINTTrackingHelper
import com.cyletec.CheckoutReservationLegView
import com.cyletec.CheckoutReservationOverviewBinding
import com.cyletec.ConstraintAnchor
import com.cyletec.ConstraintSide
import com.cyletec.DisplayUtils
import com.cyletec.DottedEdgeTreatment
import com.cyletec.PreDrawOnceListener
import com.cyletec.SideConstraint
import com.cyletec.SynchronizedLazy
import com.cyletec.TextViewUtils
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
/**
 * The binding's header, outward section and return section are stacked inside this rounded layout,
 * and DEFAULT_STATE is passed as the third superclass argument.
 */
class CheckoutReservationOverviewView constructor(
    context: Context,
    attrs: AttributeSet?
) : RoundLinearLayout(context, attrs, DEFAULT_STATE) {

    /**
     * Built on first access through atiTrackingHelper, and that happens only when toggleExpanded
     * opens the card.
     */
    private val atiTrackingHelperLazy = lazy { ATINTTrackingHelper(context) }

    /**
     * Inflated with this view as parent, so the header and both section containers live inside
     * this layout.
     */
    private val binding =
        CheckoutReservationOverviewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The requested state, false meaning collapsed; setExpanded writes it and updateExpandedState
     * turns it into a height and an icon rotation.
     */
    private var expandedState = false
    private val dividerBottomMargin = resources.getDimensionPixelSize(R.dimen.dp16)
    /**
     * Whatever dpToPx returns is truncated by toInt, so a result of 2.625 becomes a 2 px divider.
     */
    private val dividerHeight = DisplayUtils.dpToPx(1, context).toInt()

    init {
        orientation = VERTICAL

        // Layout editor preview only: an expanded card with two outward legs and one return leg of
        // sample data.
        if (isInEditMode) {
            setExpanded(true)
            populateLegs(
                listOf(
                    CheckoutReservationLeg(
                        "Bern → Züri", listOf(
                            CheckoutReservationCoach(
                                "16",
                                "115",
                                "97, 98",
                                "B3",
                                "B42",
                                null,
                                "Familienwagen"
                            ),
                            CheckoutReservationCoach(
                                "16",
                                "116",
                                "97",
                                "B3",
                                "B42",
                                null,
                                "Familienwagen"
                            ),
                        ), "Leider konnten wir im gewünschten Bereich keinen Sitzplatz reservieren"
                    ),
                    CheckoutReservationLeg(
                        "Züri → Berlin", listOf(
                            CheckoutReservationCoach(
                                "16",
                                "115",
                                "97, 98",
                                "B3",
                                "B42",
                                null,
                                "Familienwagen"
                            )
                        ), null
                    )
                ),
                listOf(
                    CheckoutReservationLeg(
                        "Berlin → Bern", listOf(
                            CheckoutReservationCoach(
                                "16",
                                "115",
                                "97, 98",
                                "B3",
                                "B42",
                                null,
                                "Familienwagen"
                            )
                        ), "Leider konnten wir im gewünschten Bereich keinen Sitzplatz reservieren"
                    )
                )
            )
        }

        binding.yourReservationsHeader.setOnClickListener {
            // Toggling goes through the companion so that opening the card is tracked before the
            // state flips.
            toggleExpanded(this@CheckoutReservationOverviewView)
        }
    }

    /**
     * With a return section, the outward section gets a dotted treatment on its bottom edge and
     * the return section gets one on its top edge, both centred. Without one, only the outward
     * path operations are cleared and the return section's are left as they were.
     */
    private fun setCutouts(hasReturn: Boolean) {
        val notchMargin = resources.getDimension(R.dimen.dp2)
        val edgeMargin = resources.getDimension(R.dimen.dp4)
        val offset = resources.getDimension(R.dimen.dp12)
        when (hasReturn) {
            true -> {
                binding.reservationsOutwardsOverview.setPathOperationsAndUpdate(
                    listOf(
                        SideConstraint(ConstraintSide.START, offset, 1f, true),
                        SideConstraint(ConstraintSide.END, offset, 1f, true),
                        DottedEdgeTreatment(
                            ConstraintSide.BOTTOM,
                            edgeMargin,
                            notchMargin,
                            ConstraintAnchor.CENTER
                        )
                    )
                )
                binding.reservationsReturnOverview.setPathOperationsAndUpdate(
                    listOf(
                        SideConstraint(ConstraintSide.START, offset, 0f, null, true),
                        SideConstraint(ConstraintSide.END, offset, 0f, null, true),
                        DottedEdgeTreatment(
                            ConstraintSide.TOP,
                            edgeMargin,
                            notchMargin,
                            ConstraintAnchor.CENTER
                        )
                    )
                )
            }
            false -> {
                binding.reservationsOutwardsOverview.setPathOperationsAndUpdate(emptyList())
            }
        }
    }

    /**
     * outboundList.legs must be non-null, otherwise the !! below throws; the return list and its
     * legs may be null.
     */
    fun bindGroup(checkoutReservationGroup: CheckoutReservationGroup) {
        binding.apply {
            val outwardsReservationList = checkoutReservationGroup.outboundList
            val returnReservationList = checkoutReservationGroup.returnList
            yourReservationLabel.text = checkoutReservationGroup.groupId
            seatReservationNotification.apply {
                text = checkoutReservationGroup.groupLabel
                // The notification is shown only for a non-null, non-blank label, so an empty or
                // whitespace-only label hides it.
                visibility = when (checkoutReservationGroup.groupLabel?.isNotBlank() == true) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }

            populateLegs(outwardsReservationList.legs!!, returnReservationList?.legs)
            // Counts as a return journey only when it has at least one leg, which matches the
            // hasReturn flag that populateLegs sets.
            val hasReturn = returnReservationList != null && !returnReservationList.legs.isNullOrEmpty()
            setCutouts(hasReturn)
            TextViewUtils.setTextOrHide(outwardsReservationLabel, outwardsReservationList.listId)
            TextViewUtils.setTextOrHide(returnReservationLabel, returnReservationList?.listId)
        }
    }

    fun setExpanded(expanded: Boolean) {
        expandedState = expanded
        // Always requests animation, but updateExpandedState does nothing until the view is
        // attached, and onAttachedToWindow then reapplies the state without animation.
        updateExpandedState(true)
    }

    /**
     * Both default to true, so both sections stay visible until populateLegs has run; the local
     * hasReturn in bindGroup shadows this field.
     */
    private var hasOutward = true
    private var hasReturn = true
    fun updateExpandedState(animate: Boolean) {
        if (!isAttachedToWindow) return
        binding.apply {
            val reservationOverviewHeader = yourReservationsHeader
            val returnOverview = reservationsReturnOverview
            val outwardsOverview = reservationsOutwardsOverview
            val headerHeight = reservationOverviewHeader.height
            // A zero height means no layout pass has happened yet, so the collapsed height cannot
            // be known; the retry skips animation.
            if (headerHeight == 0) {
                // Header not measured yet, retry once it has been laid out
                PreDrawOnceListener.installOn(this@CheckoutReservationOverviewView) {
                    updateExpandedState(false)
                }
                return
            }

            (parent as? ViewGroup)?.let {
                // If the parent is not a ViewGroup, nothing below runs, including the height
                // change.
                if (animate) {
                    TransitionManager.beginDelayedTransition(it, AutoTransition())
                }

                // Collapsed state shows only the header
                val layoutParams = layoutParams
                // The collapsed state only clips the card to the header's height, for example 120
                // px for a 120 px header; the sections keep their visibility.
                layoutParams.height =
                    when (expandedState) {
                        true -> LayoutParams.WRAP_CONTENT
                        else -> headerHeight
                    }
                setLayoutParams(layoutParams)

                outwardsOverview.visibility = when (hasOutward) {
                    true -> { View.VISIBLE }
                    false -> { View.GONE }
                }
                // Skips the outward section's two fixed leading children and makes every added leg
                // and divider visible, including any that populateLegs created as GONE.
                outwardsOverview.children.drop(2).forEach {
                    it.visibility = View.VISIBLE
                }

                returnOverview.visibility = when (hasReturn) {
                    true -> { View.VISIBLE }
                    false -> { View.GONE }
                }
                // The return section has a single fixed leading child, so only one is skipped
                // here.
                returnOverview.children.drop(1).forEach {
                    it.visibility = View.VISIBLE
                }

                val rotation = when (expandedState) {
                    // The header icon is turned 180 degrees while expanded and back to 0 when
                    // collapsed.
                    true -> 180f
                    else -> 0f
                }
                expandReservationIcon.run {
                    if (animate) {
                        animate()
                            .setDuration(resources.getInteger(R.integer.duration_fragment_transition).toLong())
                            .rotation(rotation)
                            .start()
                    } else {
                        setRotation(rotation)
                    }
                }
            }
        }
    }

    /**
     * Can be called again with new data: views added earlier are removed first, and each list
     * becomes legs separated by dividers, with no divider after the last leg.
     */
    fun populateLegs(
        outwardsReservationList: List<CheckoutReservationLeg>,
        returnReservationList: List<CheckoutReservationLeg>?
    ) {
        binding.apply {
            val outwardsOverview = reservationsOutwardsOverview
            val returnOverview = reservationsReturnOverview

            // Keep the fixed leading children, drop previously added legs and dividers
            if (outwardsOverview.childCount > 2) {
                // For example, three earlier legs left 2 + 5 children, since each of the two
                // dividers sits between legs; this removes the 5 views starting at index 2.
                outwardsOverview.removeViews(2, outwardsOverview.childCount - 2)
            }

            if (returnOverview.childCount > 1) {
                returnOverview.removeViews(1, returnOverview.childCount - 1)
            }

            // Only checks whether the header has a measured height, not expandedState; before the
            // first layout, legs and sections start GONE until updateExpandedState runs.
            val isExpanded = yourReservationsHeader.height != 0
            hasOutward = outwardsReservationList.isNotEmpty()
            // A null list and an empty list both count as no return journey.
            hasReturn = returnReservationList?.isNotEmpty() == true

            outwardsOverview.visibility =
                when (isExpanded && hasOutward) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }

            outwardsReservationList.forEachIndexed { index, checkoutReservationLeg ->
                val leg = CheckoutReservationLegView(context)
                leg.visibility = if (isExpanded) View.VISIBLE else View.GONE
                outwardsOverview.addView(
                    leg
                )
                // Bound after it is added to the section.
                leg.bindLeg(checkoutReservationLeg)

                if (index != outwardsReservationList.size - 1) {
                    val divider = DividerView(context)
                    divider.visibility = if (isExpanded) View.VISIBLE else View.GONE
                    // Added before its params are edited so the section supplies
                    // LinearLayout.LayoutParams for the cast; assigning them back applies the new
                    // height and bottom margin.
                    outwardsOverview.addView(divider)
                    (divider.layoutParams as LinearLayout.LayoutParams).apply {
                        height = dividerHeight
                        setMargins(0, 0, 0, dividerBottomMargin)
                    }.also {
                        divider.layoutParams = it
                    }
                }
            }

            returnOverview.visibility =
                when (isExpanded && hasReturn) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }

            // Same steps as for the outward legs; nothing is added when the list is null.
            returnReservationList?.forEachIndexed { index, checkoutReservationLeg ->
                val leg = CheckoutReservationLegView(context)
                leg.visibility = if (isExpanded) View.VISIBLE else View.GONE
                returnOverview.addView(
                    leg
                )
                leg.bindLeg(checkoutReservationLeg)

                if (index != returnReservationList.size - 1) {
                    val divider = DividerView(context)
                    divider.visibility = if (isExpanded) View.VISIBLE else View.GONE
                    returnOverview.addView(divider)
                    (divider.layoutParams as LinearLayout.LayoutParams).apply {
                        height = dividerHeight
                        setMargins(0, 0, 0, dividerBottomMargin)
                    }.also {
                        divider.layoutParams = it
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the current or restored state once attached, without animation, because earlier
        // calls return early.
        updateExpandedState(false)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // The super state is unwrapped before the expanded flag is applied.
            super.onRestoreInstanceState(state.superState)
            setExpanded(state.expanded)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass returns null, no SavedState is created and the expanded flag is not
        // kept.
        return super.onSaveInstanceState()?.let {
            SavedState(it).also {
                it.expanded = expandedState
            }
        }
    }

    /**
     * Carries the expanded flag next to the superclass state; it is written as an int because the
     * parcel stores it that way.
     */
    class SavedState : AbsSavedState {
        var expanded: Boolean = false

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            // Reads the flag after the super fields, the same order writeToParcel uses; any
            // non-zero value means expanded.
            expanded = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (expanded) 1 else 0)
        }

        constructor(superState: Parcelable) : super(superState)

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState =
                        SavedState(source, loader)

                    override fun createFromParcel(source: Parcel): SavedState =
                        SavedState(source, null)

                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }

    private val atiTrackingHelper: ATINTTrackingHelper
        get() = atiTrackingHelperLazy.value

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Sends a tracking click only when going from collapsed to expanded, before flipping the
         * state; collapsing is not tracked.
         */
        @JvmStatic
        fun toggleExpanded(view: CheckoutReservationOverviewView) {
            if (!view.expandedState) {
                view.atiTrackingHelper.trackClick(
                    TrackingClick("Aufklappen Reservierungen", TrackingScreen("Kauf bestätigen"))
                )
            }
            view.setExpanded(!view.expandedState)
        }
    }
}
