/*
 * Shows a rounded, vertical card with a header and one child view per traveler, which is either
 * clipped to the header's height or wraps all content. setTicketGroup fills the label and rebuilds
 * the traveler views, while setExpanded and header taps change the flag and call
 * updateLayoutHeight, which sizes the layout and turns the arrow. The flag survives recreation
 * through SavedState. Because updateLayoutHeight does nothing before attachment,
 * onAttachedToWindow applies the flag again once the view is attached.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.customview.view.AbsSavedState
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.IpvTimetableCheckoutTicketsExpandClick
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutLegDetails
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutTicketDetails
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutTicketGroup
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutTravelerDetails
import databinding.CheckoutTicketsOverviewBinding
import extensions.toBoolean
import extensions.toInt
import com.cyletec.Tracker as AtInternetTracker

/**
 * Checkout overview of the tickets
 */
class CheckoutTicketsOverviewView(context: Context, attrs: AttributeSet?) :
    RoundLinearLayout(context, attrs) {

    /**
     * Whether the card wraps all traveler views (true) or is clipped to the header height (false);
     * only setExpanded writes it.
     */
    private var expanded: Boolean = false

    private val binding = CheckoutTicketsOverviewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The tracker is created lazily, so it is built only on the first tap that expands the card.
     */
    private val atiHelperLazy = lazy { createAtiTrackingHelper(context) }
    private val atiTrackingHelper by atiHelperLazy

    init {
        orientation = LinearLayout.VERTICAL

        // Preview data for the layout editor
        if (isInEditMode) {
            setExpanded(true)
            setTicketGroup(
                IpvCheckoutTicketGroup(
                    yourTicketsLabel = "Ihre Billete",
                    travelerDetails = listOf(
                        IpvCheckoutTravelerDetails(
                            "Olaf Scholz",
                            "GA",
                            IpvCheckoutTicketDetails(
                                "Hinfahrt",
                                listOf(
                                    IpvCheckoutLegDetails(
                                        "SupersparpreisEuropa",
                                        listOf("Berlin - Brüssel")
                                    )
                                )
                            ),
                            IpvCheckoutTicketDetails(
                                "Rückfahrt",
                                listOf(
                                    IpvCheckoutLegDetails(
                                        "SupersparpreisEuropa",
                                        listOf("Brüssel - Berlin")
                                    )
                                )
                            )
                        ),
                        IpvCheckoutTravelerDetails(
                            "Käptn Scholz",
                            "GA",
                            IpvCheckoutTicketDetails(
                                "Hinfahrt",
                                listOf(
                                    IpvCheckoutLegDetails(
                                        "SupersparpreisEuropa",
                                        listOf("Berlin - Brüssel")
                                    )
                                )
                            ),
                            IpvCheckoutTicketDetails(
                                "Rückfahrt",
                                listOf(
                                    IpvCheckoutLegDetails(
                                        "SupersparpreisEuropa",
                                        listOf("Brüssel - Berlin")
                                    )
                                )
                            )
                        )
                    )
                )
            )
        }

        binding.header.setOnClickListener(this::onExpandClick)
    }

    private fun createAtiTrackingHelper(context: Context) = AtInternetTracker.create(context)

    /**
     * Collapsed sets this view's height to the header's measured height, and expanded sets
     * WRAP_CONTENT; the arrow goes to 180 or 0 degrees. With animate, the parent runs an
     * AutoTransition so the size change moves smoothly, and the arrow rotates over the
     * plan_ticket_expand_duration integer; otherwise the arrow jumps to its angle.
     */
    private fun updateLayoutHeight(animate: Boolean) {
        // Before attachment nothing is applied; onAttachedToWindow calls this again without
        // animation, so a flag set earlier still takes effect.
        if (!isAttachedToWindow) return
        val height = binding.header.height
        if (height == 0) {
            // Header not measured yet, retry before the next draw
            OneShotPreDrawListener.add(this) { updateLayoutHeight(false) }
            return
        }

        val parent = parent
        // Only a ViewGroup parent can host the transition; with any other parent nothing changes.
        if (parent is ViewGroup) {
            if (animate) TransitionManager.beginDelayedTransition(parent, AutoTransition())

            val nextHeight = height
            updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else nextHeight
            }
            // Collapsing works through the height alone, so every child stays visible and is
            // clipped; for example a 56 px header with three traveler views shows only those 56
            // px.
            children.forEach { it.visibility = VISIBLE }
            val target = if (expanded) 180f else 0f
            if (animate) {
                binding.arrow.animate()
                    .setDuration(resources.getInteger(R.integer.plan_ticket_expand_duration).toLong())
                    .rotation(target)
                    .start()
            } else
                binding.arrow.rotation = target
        }
    }

    /**
     * Tracking happens only on the collapsed-to-expanded change; the flag is then flipped with
     * animation.
     */
    private fun onExpandClick(clicked: View) {
        if (!expanded)
        // We only track the event if it is just expanded, so we ignore tracking
        // if it is being collapsed
            atiTrackingHelper.track(IpvTimetableCheckoutTicketsExpandClick)
        setExpanded(!expanded)
    }

    /**
     * Callers can repeat this, because the old traveler views are removed before the new ones are
     * added.
     */
    fun setTicketGroup(data: IpvCheckoutTicketGroup) {
        binding.label.text = data.yourTicketsLabel

        // Keep the header, replace all traveler views after it
        val removeFrom = 1
        val childCount = childCount
        if (childCount > removeFrom)
            // Removes every child after index 0; for example five children remove indices 1 to 4,
            // and a lone header removes nothing.
            removeViews(removeFrom, childCount - removeFrom)

        val expanded = binding.header.height != 0
        data.travelerDetails.forEach { travelerDetails ->
            TravelerDetailsView(context).also { tr ->
                tr.visibility = if (expanded) VISIBLE else GONE
                addView(tr)
                tr.bind(travelerDetails)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateLayoutHeight(false)
    }

    /**
     * Only a SavedState carries the flag; any other state goes to the superclass unchanged and
     * leaves the flag as it is.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            setExpanded(state.expanded)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()
        // If the superclass saves nothing, null is returned and the flag is not kept.
        return state?.let {
            SavedState(it).apply {
                expanded = this@CheckoutTicketsOverviewView.expanded
            }
        }
    }


    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        updateLayoutHeight(true)
    }

    /**
     * Adds the expanded flag to the superclass state as one int written after the superclass data;
     * the parcel constructor reads it back in that same order.
     */
    private class SavedState : AbsSavedState {

        var expanded: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            expanded = source.readInt().toBoolean()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(expanded.toInt())
        }

        @Suppress("unused")
        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState = SavedState(source, null)

            override fun createFromParcel(
                source: Parcel,
                loader: ClassLoader
            ): SavedState = SavedState(source, loader)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

}
