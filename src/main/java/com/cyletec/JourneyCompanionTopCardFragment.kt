/*
 * Builds the view binding for the journey-companion top card and fills in its arrival transport
 * row with data from the parent route screen. createBinding looks up every child view by ID before
 * it builds anything and fails on the first one that is missing. onViewCreated reads this
 * fragment's trip-leg ID from its arguments. Then, while the view lifecycle is at least STARTED,
 * it collects the parent view model's map of legs and hands the matching leg to showTransportInfo.
 * The lazy viewModel casts requireParentFragment() to RouteFragment, so on first access it throws
 * if the fragment is not hosted there.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionTransportInfoDto
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import ch.sbb.mobile.android.vnext.R.id as ViewIds

class JourneyCompanionTopCardFragment :
    BaseBindingFragment<JourneyCompanionTopCardBinding>(LayoutIds3.fragment_journey_companion_top_card) {

    // The route map's view model (viewModelWithParent and ConnectionDetailActivity stand in no version: the host is RouteFragment).
    val viewModel by lazy { (requireParentFragment() as RouteFragment).viewModel }

    /**
     * Each lookup first stores its ID in id, and a null result leaves the run block through
     * return@run. The throw below therefore names the first view that was not found. For example,
     * if topCardTime is absent, id still holds ViewIds.topCardTime and the message gives that
     * resource name.
     */
    override fun createBinding(view: View): JourneyCompanionTopCardBinding {
        var id = ViewIds.journeyCompanionHimContainer
        run {
            val journeyCompanionHimContainer = ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@run
            id = ViewIds.topCardArrivalDelay
            val topCardArrivalDelay = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardArrivalSection
            val topCardArrivalSection = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = ViewIds.topCardArrivalTime
            val topCardArrivalTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardArrivalTimeLabel
            val topCardArrivalTimeLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardArrivalTrack
            val topCardArrivalTrack = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardArrivalTrackChange
            val topCardArrivalTrackChange = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardArrivalTrackLabel
            val topCardArrivalTrackLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardArrivalTransportDirection
            val topCardArrivalTransportDirection = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardArrivalTransportIdentifier
            val topCardArrivalTransportIdentifier =
                ViewBindings.findChildViewById<TransportIdentifierView>(view, id) ?: return@run
            id = ViewIds.topCardArrivalTransportLayout
            val topCardArrivalTransportLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = ViewIds.topCardBackground
            val topCardBackground = ViewBindings.findChildViewById<RoundFrameLayout>(view, id) ?: return@run
            id = ViewIds.topCardBarrier
            // The barrier, lower section, walk container and walk end space are only checked for
            // presence and are not passed to the binding, yet a missing one still fails creation.
            ViewBindings.findChildViewById<Barrier>(view, id) ?: return@run
            id = ViewIds.topCardContainer
            val topCardContainer = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id) ?: return@run
            id = ViewIds.topCardDivider
            val topCardDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = ViewIds.topCardLead
            val topCardLead = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardLowerSection
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = ViewIds.topCardPlaceName
            val topCardPlaceName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardSubtitle
            val topCardSubtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardTime
            val topCardTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardTimeDelay
            val topCardTimeDelay = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardTimeLabel
            val topCardTimeLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardTrack
            val topCardTrack = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardTrackChange
            val topCardTrackChange = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardTrackLabel
            val topCardTrackLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardTransportDirection
            val topCardTransportDirection = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.topCardTransportIdentifier
            val topCardTransportIdentifier =
                ViewBindings.findChildViewById<TransportIdentifierView>(view, id) ?: return@run
            id = ViewIds.topCardTransportLayout
            val topCardTransportLayout = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = ViewIds.topCardUpperSection
            val topCardUpperSection = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = ViewIds.topCardWalkContainer
            ViewBindings.findChildViewById<RoundFrameLayout>(view, id) ?: return@run
            id = ViewIds.topCardWalkGroup
            val topCardWalkGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = ViewIds.topCardWalkIcon
            val topCardWalkIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = ViewIds.topCardWalkSpaceEnd
            ViewBindings.findChildViewById<Space>(view, id) ?: return@run
            id = ViewIds.topCardWalkTime
            val topCardWalkTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root view is cast to RoundConstraintLayout, so a layout with any other root type
            // throws ClassCastException here rather than the NullPointerException below.
            return JourneyCompanionTopCardBinding(
                view as RoundConstraintLayout,
                journeyCompanionHimContainer, topCardArrivalDelay, topCardArrivalSection, topCardArrivalTime,
                topCardArrivalTimeLabel, topCardArrivalTrack, topCardArrivalTrackChange, topCardArrivalTrackLabel,
                topCardArrivalTransportDirection, topCardArrivalTransportIdentifier, topCardArrivalTransportLayout,
                topCardBackground, topCardContainer, topCardDivider, topCardLead, topCardPlaceName,
                topCardSubtitle, topCardTime, topCardTimeDelay, topCardTimeLabel, topCardTrack,
                topCardTrackChange, topCardTrackLabel, topCardTransportDirection, topCardTransportIdentifier,
                topCardTransportLayout, topCardUpperSection, topCardWalkGroup, topCardWalkIcon,
                topCardWalkTime
            )
        }
        // Reached only when a return@run fired, because a successful pass returns from inside the
        // run block.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Shows the arrival transport row for one leg: the identifier is always bound, and the
     * direction line appears only when the leg has a direction.
     */
    fun showTransportInfo(journey: JourneyCompanionTransportInfoDto) {
        val binding = binding
        val directionView = binding.topCardArrivalTransportDirection
        // The layout is made visible even when the direction is missing, so the identifier always
        // shows once data arrives.
        binding.topCardArrivalTransportLayout.visibility = View.VISIBLE
        // Both optional arguments are null and bindIdentifier gets false, so the identifier is
        // built from the designation alone.
        val identifier = journey.transportDesignation.toTransportIdentifier(null, null)
        binding.topCardArrivalTransportIdentifier.bindIdentifier(identifier, false)
        val direction = journey.direction
        // Both null and "" count as having no direction and lead to the direction view being
        // hidden below.
        if (!direction.isNullOrEmpty()) {
            // setTextWithIcon stands in no version: the text is set plain.
            TextViewUtils.setTextOrGone(directionView, getString(StringResourceIds2.label_direction, direction))
            // The return keeps the GONE step below from hiding the text that was just set.
            return
        }
        // Hidden rather than emptied, so the row takes no space when the leg has no direction.
        directionView.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so a fragment created without this
        // argument looks up leg 0.
        val tripLegId = requireArguments().getInt("ARG_TRIP_LEG_ID")
        // The flow reference is taken once, which also triggers the lazy viewModel lookup here on
        // the main thread.
        val tripLegsByPlace = viewModel.tripLegsByPlace
        // The view lifecycle scope cancels this coroutine when the view is destroyed, so
        // collection never outlives the binding it writes to.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Collection stops when the view drops below STARTED and restarts from scratch on the
            // next start, so the card is filled again after returning to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The legs map supplies the data (the map location and remaining time, which only
                // re-rendered it, stand in no version). A missing leg ID leaves the card unchanged.
                tripLegsByPlace.collect { tripLegs ->
                    tripLegs[tripLegId]?.let { showTransportInfo(it) }
                }
            }
        }

        // This moves the container up by its own height, for example translationY -120 for a
        // height of 120 px. The height is read once at this point, so a later change in height
        // does not move it again.
        binding.journeyCompanionHimContainer.translationY = -binding.journeyCompanionHimContainer.height.toFloat()

        // The walk group's collector (mbFlDistanceToBoundaryChanged) left out: nothing in any version emits it.

        binding.topCardBackground.addOnLayoutChangeListener(ButtonLayoutListener(this, tripLegId, 0))
    }

    /**
     * The TAG is the fully qualified class name, com.cyletec.JourneyCompanionTopCardFragment. The
     * !! holds because a named top-level class always has a canonical name.
     */
    companion object {
        @JvmField
        val TAG = JourneyCompanionTopCardFragment::class.java.canonicalName!!
    }
}
