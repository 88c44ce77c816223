/*
 * Shows a collapsible card of seat reservations for the outward journey and an optional return
 * journey. bindGroup fills the labels, then rebuilds both lists through populateReservations,
 * which adds one leg view per leg with dividers between them, then joins the two sections with
 * matching cutouts when a return exists. Every assignment to expanded runs updateLayout. When
 * collapsed, updateLayout clamps the view's height to the header's height; when expanded, it lets
 * the content wrap. It also rotates the expand icon and waits until the header has been measured.
 * The expanded state is kept across recreation through SavedState, and onAttachedToWindow
 * reapplies the layout without animation.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import androidx.transition.TransitionManager
import androidx.transition.d_2
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.IpvTimetableCheckoutReservationsExpandClick
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutReservationCoach
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutReservationGroup
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutReservationLeg
import cutout.Cutout
import cutout.EdgeCutout
import cutout.SideCutout
import databinding.CheckoutReservationOverviewBinding
import extensions.setTextOrGone
import extensions.toBoolean
import extensions.toInt
import com.cyletec.toPixels
import com.cyletec.Tracker as AtInternetTracker

class CheckoutReservationOverviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RoundLinearLayout(context, attrs) {

    private val binding = CheckoutReservationOverviewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set by populateReservations and read by updateLayout to show or hide each section, so they
     * always describe the last populated data.
     */
    private var hasOutward = true
    private var hasReturn = true
    /**
     * Every write, including edit-mode preview and state restore, triggers an animated
     * updateLayout. That call does nothing while the view is detached.
     */
    var expanded = false
        set(value) {
            field = value
            updateLayout(true)
        }
    /**
     * Lazy, so the tracker instance is fetched only on the first expand click.
     */
    private val atiTrackingHelper by lazy { createAtiTrackingHelper(context) }

    private val dividerBottomMargin = resources.getDimensionPixelSize(2131165342)
    /**
     * Divider thickness: one unit passed through toPixels and truncated to whole pixels.
     */
    private val dividerHeight = 1.toPixels(context).toInt()

    init {
        orientation = VERTICAL
        // In the layout editor the view is not attached, so setting expanded only stores the flag,
        // and the sample legs are added for preview.
        if (isInEditMode) {
            expanded = true
            populateReservations(
                listOf(
                    IpvCheckoutReservationLeg(
                        title = "Bern → Züri",
                        reservationItems = listOf(
                            IpvCheckoutReservationCoach(
                                area = "16",
                                coachNumber = "115",
                                windowSeatNumbers = "97, 98",
                                bicycleSeatNumbers = null,
                                category = "Familienwagen",
                            ),
                            IpvCheckoutReservationCoach(
                                area = "16",
                                coachNumber = "116",
                                windowSeatNumbers = "97",
                                bicycleSeatNumbers = null,
                                category = "Familienwagen",
                            ),
                        ),
                        seatRequirementsNotMetLabel = "Leider konnten wir im gewünschten Bereich keinen Sitzplatz reservieren",
                    ),
                    IpvCheckoutReservationLeg(
                        title = "Züri → Berlin",
                        reservationItems = listOf(
                            IpvCheckoutReservationCoach(
                                area = "16",
                                coachNumber = "115",
                                windowSeatNumbers = "97, 98",
                                bicycleSeatNumbers = null,
                                category = "Familienwagen",
                            ),
                        ),
                        seatRequirementsNotMetLabel = null,
                    ),
                ),
                listOf(
                    IpvCheckoutReservationLeg(
                        title = "Berlin → Bern",
                        reservationItems = listOf(
                            IpvCheckoutReservationCoach(
                                area = "16",
                                coachNumber = "115",
                                windowSeatNumbers = "97, 98",
                                bicycleSeatNumbers = null,
                                category = "Familienwagen",
                            ),
                        ),
                        seatRequirementsNotMetLabel = "Leider konnten wir im gewünschten Bereich keinen Sitzplatz reservieren",
                    ),
                ),
            )
        }

        // Tracking fires only when opening, before the flag flips. Collapsing is not tracked.
        binding.expandHeader.setOnClickListener {
            if (!expanded) {
                atiTrackingHelper.track(IpvTimetableCheckoutReservationsExpandClick.instance)
            }
            expanded = !expanded
        }
    }

    private fun createAtiTrackingHelper(context: Context): AtInternetTracker {
        return AtInternetTracker.getInstance(context)
    }

    private fun updateLayout(animated: Boolean) {
        // Detached views skip all work; onAttachedToWindow calls this again once the view is
        // attached.
        if (!isAttachedToWindow) return
        val headerHeight = binding.expandHeader.height
        // A header height of 0 means no layout pass has run yet, and a collapsed height of 0 would
        // hide the card completely. So the method retries just before the next draw, without
        // animation.
        if (headerHeight == 0) {
            // Wait until laid out
            doOnPreDraw {
                updateLayout(false)
            }
            return
        }
        // The transition is begun on the parent, so without a ViewGroup parent no state is applied
        // at all.
        val parent = parent as? ViewGroup ?: return
        if (animated) {
            // Begun before the layout params and visibility change, so those changes are captured
            // and animated.
            TransitionManager.beginDelayedTransition(parent, d_2())
        }
        layoutParams = layoutParams.apply {
            // When collapsed, content below the header is cut off. For example, a 56px header
            // makes the whole card 56px tall.
            height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else headerHeight
        }
        binding.reservationsOutwardsOverview.let { linearLayout ->
            linearLayout.isVisible = hasOutward
            // The first two children are the fixed ones that populateReservations keeps. The leg
            // views and dividers after them may have been added hidden before the header was
            // measured, and are revealed here.
            linearLayout.children.drop(2).forEach { it.isVisible = true }
        }
        binding.reservationsReturnOverview.let { linearLayout ->
            linearLayout.isVisible = hasReturn
            // Same as above, but this container keeps only one fixed child.
            linearLayout.children.drop(1).forEach { it.isVisible = true }
        }
        // A half-turn when expanded flips the icon. 0° restores it.
        val targetRotation = if (expanded) 180f else 0f
        if (animated) {
            binding.expandIcon.animate()
                .setDuration(resources.getInteger(R.integer.anim_default).toLong())
                .rotation(targetRotation)
                .start()
        } else {
            binding.expandIcon.rotation = targetRotation
        }
    }

    fun bindGroup(data: IpvCheckoutReservationGroup) {
        with(binding) {
            title.text = data.yourReservationsLabel
            seatReservationNotification.setTextOrGone(data.seatRequirementsNotMetLabelGeneric)
            // The icon follows the same null check that setTextOrGone applies to the generic
            // label, so icon and text appear together.
            seatReservationNotificationIcon.isVisible = data.seatRequirementsNotMetLabelGeneric != null

            populateReservations(
                outwardReservations = data.outwardReservations.reservationItems,
                returnReservations = data.returnReservations?.reservationItems,
            )
            // A return is counted only when it exists and has items. A return leg list that is
            // present but empty gets no joining cutouts, matching hasReturn in
            // populateReservations.
            setCutouts(hasReturn = data.returnReservations != null && data.returnReservations.reservationItems.isNotEmpty())

            outwardsReservationLabel.setTextOrGone(data.outwardReservations.title)
            returnReservationLabel.setTextOrGone(data.returnReservations?.title)
        }
    }

    /**
     * Clears views added by earlier calls before adding new ones, so rebinding does not stack
     * duplicate legs. The outward container keeps its first two children and the return container
     * keeps its first one.
     */
    private fun populateReservations(
        outwardReservations: List<IpvCheckoutReservationLeg>,
        returnReservations: List<IpvCheckoutReservationLeg>?,
    ) {
        with(binding) {
            reservationsOutwardsOverview.apply {
                if (childCount > 2) {
                    removeViews(2, childCount - 2)
                }
            }
            reservationsReturnOverview.apply {
                if (childCount > 1) {
                    removeViews(1, childCount - 1)
                }
            }

            // Before the first layout pass the header height is 0, so the new views are added
            // hidden and later revealed by updateLayout.
            val isVisible = expandHeader.height != 0
            hasOutward = outwardReservations.isNotEmpty()
            // A null or empty return list both count as no return section.
            hasReturn = returnReservations?.isNotEmpty() == true

            reservationsOutwardsOverview.apply {
                this.isVisible = hasOutward && isVisible
                outwardReservations.forEachIndexed { index, reservationLeg ->
                    CheckoutReservationLegView(context).apply {
                        this.isVisible = isVisible
                        reservationsOutwardsOverview.addView(this)
                        bindLeg(reservationLeg)
                    }

                    // Add divider except for last reservationLeg
                    if (index != outwardReservations.lastIndex) {
                        DividerView(context).apply {
                            this.isVisible = isVisible
                            reservationsOutwardsOverview.addView(this)
                            // The params are read after addView, once the container has assigned
                            // them. The cast only succeeds if the container produces LinearLayout
                            // params, and otherwise it throws.
                            val lp = layoutParams as LinearLayout.LayoutParams
                            lp.height = dividerHeight
                            lp.setMargins(0, 0, 0, dividerBottomMargin)
                            layoutParams = lp
                        }
                    }
                }
            }

            reservationsReturnOverview.apply {
                this.isVisible = hasReturn && isVisible
                returnReservations?.forEachIndexed { index, reservationLeg ->
                    CheckoutReservationLegView(context).apply {
                        this.isVisible = isVisible
                        reservationsReturnOverview.addView(this)
                        bindLeg(reservationLeg)
                    }

                    // Add divider except for last reservationLeg
                    if (index != returnReservations.lastIndex) {
                        DividerView(context).apply {
                            this.isVisible = isVisible
                            reservationsReturnOverview.addView(this)

                            val lp = layoutParams as LinearLayout.LayoutParams
                            lp.height = dividerHeight
                            lp.setMargins(0, 0, 0, dividerBottomMargin)
                            layoutParams = lp
                        }
                    }
                }
            }
        }
    }

    /**
     * With a return section, the two sections get mirrored cutouts. The outward section has its
     * edge cutout at the bottom and the return section has it at the top, both centred, with the
     * side cutouts using 1.0f and 0f respectively. Without a return section, only the outward
     * section's cutouts are cleared.
     */
    private fun setCutouts(hasReturn: Boolean) {
        val space = resources.getDimension(2131165343)
        val cutoutRadius = resources.getDimension(2131165349)
        val cutoutHeight = resources.getDimension(2131165341)

        if (hasReturn) {
            binding.reservationsOutwardsOverview.setCutouts(
                listOf(
                    SideCutout(Cutout.Side.START, cutoutHeight, 1.0f, true),
                    SideCutout(Cutout.Side.END, cutoutHeight, 1.0f, true),
                    EdgeCutout(Cutout.Side.BOTTOM, cutoutRadius, space, EdgeCutout.Alignment.CENTER, true),
                ),
            )

            binding.reservationsReturnOverview.setCutouts(
                listOf(
                    SideCutout(Cutout.Side.START, cutoutHeight, 0f, true),
                    SideCutout(Cutout.Side.END, cutoutHeight, 0f, true),
                    EdgeCutout(Cutout.Side.TOP, cutoutRadius, space, EdgeCutout.Alignment.CENTER, true),
                ),
            )
        } else {
            binding.reservationsOutwardsOverview.setCutouts(emptyList())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplied without animation because expanded or the data may have changed while the view
        // was detached.
        updateLayout(false)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // The parent state is restored first. Then the assignment runs updateLayout, which is
            // skipped if the view is not attached yet. States of other types pass through
            // unchanged.
            expanded = state.expanded
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the parent yields no state, nothing is saved and the expanded flag is lost.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            expanded = this@CheckoutReservationOverviewView.expanded
        }
    }

    /**
     * Extends the parent's saved state with the expanded flag, written to the parcel as an int.
     */
    private class SavedState : AbsSavedState {
        var expanded = false

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // Read after the parent's fields, in the same order that writeToParcel writes them.
            expanded = source.readInt().toBoolean()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(expanded.toInt())
        }

        companion object {
            /**
             * Exposed as a static field so the platform can find it by reflection. Being a
             * ClassLoaderCreator lets it pass a class loader through to the parent state.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                    SavedState(source, loader)

                override fun createFromParcel(source: Parcel) = SavedState(source, null)

                // Returns an array filled with nulls, as the Parcelable.Creator contract expects.
                override fun newArray(size: Int) = Array<SavedState?>(size) { null }
            }
        }
    }
}
