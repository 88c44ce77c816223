/*
 * Runs as a four-argument suspend lambda in one of two modes, fixed at construction. Mode 0
 * animates a DragState from its current offset towards a target. Mode 1 fills the journey
 * companion top card of one leg from a trip, the current time and a data state of compound train
 * responses. invoke makes a fresh instance for each call, copies the constructor values into it,
 * puts the first three arguments in the three untyped slot fields and runs invokeSuspend, which
 * reads them back by casting to the types its mode expects. legId doubles as the resume label in
 * mode 0, so each instance only ever uses the field one way.
 */
package com.cyletec

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardStateDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView

import java.time.Duration
import java.time.LocalDateTime
import java.util.Objects
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine lambda shared by two call sites: [variant] 0 animates a drag state towards its target,
 * [variant] 1 binds the journey companion top card of one leg.
 */
class JourneyCardUpdater : SuspendLambda, FourArgFunction {

    /**
     * Mode 0 constructor. Arity 4 counts the three invoke arguments plus the continuation, and
     * legId starts at 0, the label for a first run.
     */
    constructor(dragState: DragState, completion: CoroutineContinuation?) : super(4, completion) {
        variant = 0
        vm = dragState
    }

    /**
     * Mode 1 constructor. legId is the index into both the trip's legs and its detail map's cards,
     * so the two lists are read by the same position.
     */
    constructor(
        legId: Int,
        cont: CoroutineContinuation?,
        vm: JourneyCompanionTopCardFragment,
    ) : super(4, cont) {
        variant = 1
        this.legId = legId
        this.vm = vm
    }

    /**
     * Dispatches on variant. Each branch reads its inputs from the slot fields, which invoke fills
     * before calling here.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        when (variant) {
            0 -> {
                // These are captured into locals before the fields are cleared below. On a resume
                // with label 1 they are already null, but that path does not use them.
                val scope = tripState as DragScope?
                val anchors = timeState as DragAnchors?
                val target = plannedJourneyState
                val suspended = COROUTINE_SUSPENDED
                // In this variant legId holds the coroutine's resume label
                val label = legId
                // Label 0 is the first run and label 1 is a resume after animateToTarget
                // suspended. Any other value means resume came without invoke.
                if (label != 0) {
                    if (label != 1) {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resume path: rethrows a failure the animation delivered, otherwise finishes
                    // with Unit.
                    checkResultFailure(result)
                } else {
                    checkResultFailure(result)
                    // The offset is read when the run starts, so the animation begins from
                    // wherever the drag currently is.
                    val dragState = vm as DragState
                    val offset = dragState.offsetState.floatValue()
                    // Clears the slots so the suspended coroutine keeps no references to scope,
                    // anchors or target. Label 1 is set before the call so that a later resume
                    // lands in the branch above.
                    tripState = null
                    timeState = null
                    plannedJourneyState = null
                    legId = 1
                    // Passing this as the continuation means animateToTarget resumes this lambda
                    // with label 1 if it suspends. A non-suspended return finishes right away with
                    // Unit.
                    if (animateToTarget(dragState, offset, scope, anchors, target, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            else -> {
                // Mode 1 never suspends: it checks the incoming result once and does all binding
                // synchronously.
                val fragment = vm as JourneyCompanionTopCardFragment
                val trip = tripState as TripDto
                val now = timeState as LocalDateTime
                val compoundTrainResponses = plannedJourneyState as DataState
                checkResultFailure(result)
                val legs = trip.legPlan.legs
                val legId = this.legId
                // Both lookups use the same index. When either gives null, nothing is bound and
                // the else branch at the end records the mismatch.
                val leg = itemAtOrNull(legId, legs) as TripLegDto?
                val detailMap = trip.detailMap
                val card = itemAtOrNull(legId, detailMap.cards) as JourneyCompanionCardDto?

                if (leg != null && card != null) {
                    // Compound train data is optional. With no data map, or no entry under the
                    // leg's rokasLegIdentifier, compoundTrainResponse stays null, and only the
                    // pt-ride platform row depends on it.
                    val map = compoundTrainResponses.data() as Map<*, *>?
                    val compoundTrainResponse =
                        if (map != null) map[leg.rokasLegIdentifier] as CompoundTrainResponseDto? else null
                    val dateTimeUtils = DateTimeUtils.INSTANCE
                    // The local time is read as Zurich time, so the card state, the past/future
                    // checks and the remaining duration are all computed in that zone.
                    val zonedDateTime = now.atZone(DateTimeUtils.ZURICH_ZONE)
                    val binding = fragment.binding as FragmentJourneyCompanionTopCardBinding

                    // The card picks which of its states applies at this moment. Each branch below
                    // sets the title, the main key figure and the group visibilities again,
                    // because the same binding is reused as the state changes.
                    val journeyCardState = card.getCurrentState(zonedDateTime)
                    when (journeyCardState) {
                        is JourneyCompanionCardStateDto.JourneyCompanionAccessCardStateDto -> {
                            // Access cards give the main key figure no click action.
                            binding.keyFigureMain.isClickable = false
                            // Title
                            binding.textViewCardTitle.text =
                                markdownToSpanned(fragment.requireContext(), journeyCardState.titleMarkdown)
                            // Status bar
                            binding.textViewStatus.text = journeyCardState.placeName
                            binding.textViewStatus.isVisible = true
                            binding.groupNextLeg.isVisible = false
                            // Next leg
                            journeyCardState.nextLegTransportInfo?.let { transportInfo ->
                                fragment.updateNextLeg(transportInfo)
                            } ?: run {
                                // updateNextLeg fills the platform and next-leg frame. Without
                                // transport info the frame is hidden instead.
                                binding.frameLayoutPlatformAndNextLeg.isVisible = false
                            }
                            // Platform
                            binding.textViewPlatform.isVisible = false
                            // Changing KeyFigure
                            binding.cardKeyFigureChanging.isVisible = false
                            // Main KeyFigure
                            binding.textViewMainTime.text = journeyCardState.anchor.time
                            binding.textViewMainLabel.text = journeyCardState.anchor.label
                            val delay = journeyCardState.anchor.delay
                            // The delay label only appears with a delay. A non-empty delay shows
                            // delayLabel, while a null or empty delay leaves the label blank.
                            binding.textViewMainDelayLabel.text =
                                if (!delay.isNullOrEmpty()) journeyCardState.anchor.delayLabel else ""
                            binding.textViewMainDelay.text = journeyCardState.anchor.delay
                            binding.textViewMainPlatform.setTextAndUpdateVisibility(journeyCardState.anchor.platform)
                            binding.textViewMainNote.setTextAndUpdateVisibility(journeyCardState.anchor.note)
                            // Change KeyFigures
                            binding.groupChangeKeyFigures.isVisible = false
                        }

                        is JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto -> {
                            binding.keyFigureMain.isClickable = false
                            // Title
                            binding.textViewCardTitle.text =
                                markdownToSpanned(fragment.requireContext(), journeyCardState.titleMarkdown)
                            // Status bar
                            binding.textViewStatus.isVisible = false
                            // Next leg
                            binding.frameLayoutPlatformAndNextLeg.isVisible = false
                            // Platform
                            binding.textViewPlatform.isVisible = false
                            // Changing KeyFigure
                            binding.cardKeyFigureChanging.isVisible = true
                            // A change card uses both key figures: the arriving leg goes into the
                            // changing card and the departing leg into the main figure below.
                            binding.textViewChangeTime.text = journeyCardState.arrival.time
                            binding.textViewChangeLabel.text = journeyCardState.arrival.label
                            val arrivalDelay = journeyCardState.arrival.delay
                            // Same rule as the main figure: the delay label stays blank when the
                            // arrival has no delay.
                            binding.textViewChangeDelayLabel.text =
                                if (!arrivalDelay.isNullOrEmpty()) journeyCardState.arrival.delayLabel else ""
                            binding.textViewChangeDelay.text = journeyCardState.arrival.delay
                            binding.textViewChangePlatform.setTextAndUpdateVisibility(journeyCardState.arrival.platform)
                            binding.textViewChangeNote.setTextAndUpdateVisibility(journeyCardState.arrival.note)
                            // Main KeyFigure
                            binding.textViewMainTime.text = journeyCardState.departure.time
                            binding.textViewMainLabel.text = journeyCardState.departure.label
                            val departureDelay = journeyCardState.departure.delay
                            binding.textViewMainDelayLabel.text =
                                if (!departureDelay.isNullOrEmpty()) journeyCardState.departure.delayLabel else ""
                            binding.textViewMainDelay.text = journeyCardState.departure.delay
                            binding.textViewMainPlatform.setTextAndUpdateVisibility(journeyCardState.departure.platform)
                            binding.textViewMainNote.setTextAndUpdateVisibility(journeyCardState.departure.note)
                            // Next transport after the change
                            val nextLegTransportInfo = journeyCardState.nextLegTransportInfo
                            // Here the next transport is shown inside groupNextLeg rather than
                            // through updateNextLeg. Without transport info the group is hidden.
                            if (nextLegTransportInfo != null) {
                                val textViewDirection = binding.textViewNextLegDirection
                                binding.groupNextLeg.isVisible = true
                                val identifier = nextLegTransportInfo.transport.toTransportIdentifier(null, null)
                                binding.transportViewNextLeg.bindTransport(identifier, false)
                                val direction = nextLegTransportInfo.direction
                                // The direction line is formatted through label_direction with the
                                // direction as its argument. It is hidden when the direction is
                                // null or empty.
                                if (!direction.isNullOrEmpty()) {
                                    textViewDirection.setTextAndUpdateVisibility(
                                        fragment.getString(StringIds.label_direction, direction),
                                    )
                                } else {
                                    textViewDirection.isVisible = false
                                }
                            } else {
                                binding.groupNextLeg.isVisible = false
                            }
                            // Change KeyFigures
                            binding.groupChangeKeyFigures.isVisible = true
                            // The access mode icon and footpath duration fill the change key
                            // figures. The duration view is hidden when the duration is null.
                            binding.imageViewAccessMode.setImageResource(journeyCardState.accessMode.icon)
                            binding.textViewFootpathDuration.text = journeyCardState.footpathDuration
                            binding.textViewFootpathDuration.isVisible = journeyCardState.footpathDuration != null
                        }

                        is JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto -> {
                            // Click listener on main KeyFigure
                            val mapsLink =
                                (leg as? TripLegDto.PtRideLeg)?.itineraryPath
                            // Only a pt-ride leg with an itinerary path gets a click listener on
                            // the main key figure, built from the path, the card, the current time
                            // and the leg. Every other leg leaves the figure unclickable.
                            if (mapsLink != null) {
                                binding.keyFigureMain.setOnClickListener(
                                    LegClickListener(fragment, mapsLink, card, zonedDateTime, leg),
                                )
                            } else {
                                binding.keyFigureMain.isClickable = false
                            }

                            // Title
                            val arrivalTime = journeyCardState.arrivalTime
                            // The remaining time runs from now to arrivalTime: now 10:00 and
                            // arrival 10:45 give a 45-minute Duration, formatted by DateTimeUtils.
                            // Without an arrival time the placeholder is replaced by an empty
                            // string.
                            val remainingTravelTime = if (arrivalTime != null) {
                                DateTimeUtils.formatDuration(
                                    dateTimeUtils,
                                    Duration.between(zonedDateTime.toLocalDateTime(), arrivalTime),
                                )
                            } else {
                                ""
                            }
                            // The placeholder is replaced in the raw markdown before conversion,
                            // so the duration ends up inside the styled title.
                            binding.textViewCardTitle.text = markdownToSpanned(
                                fragment.requireContext(),
                                replaceText(
                                    journeyCardState.titleMarkdown,
                                    "{REMAINING_TRAVEL_TIME}",
                                    remainingTravelTime,
                                    false,
                                ),
                            )
                            // Status bar
                            binding.textViewStatus.setTextAndUpdateVisibility(journeyCardState.arrivalPlace)
                            // The platform row shows only for a pt-ride card in its arrival phase
                            // that has compound train data. Every other case passes null.
                            val ptRideCard = card as? JourneyCompanionCardDto.JourneyCompanionPtRideCardDto
                            binding.textViewPlatform.setTextAndUpdateVisibility(
                                if (ptRideCard != null && ptRideCard.isArrival(zonedDateTime) && compoundTrainResponse != null) {
                                    compoundTrainResponse.platform
                                } else {
                                    null
                                },
                            )
                            // Changing KeyFigure
                            binding.cardKeyFigureChanging.isVisible = false
                            // Next leg
                            if (card.isInFuture(zonedDateTime)) {
                                // For a card still in the future, the upcoming ride's transport
                                // fills the next-leg frame. Once the ride has started, the frame
                                // is hidden.
                                fragment.updateNextLeg(
                                    (card as JourneyCompanionCardDto.JourneyCompanionPtRideCardDto).transportInfo,
                                )
                            } else {
                                binding.frameLayoutPlatformAndNextLeg.isVisible = false
                            }
                            // Main KeyFigure
                            binding.textViewMainTime.text = journeyCardState.anchor.time
                            binding.textViewMainLabel.text = journeyCardState.anchor.label
                            val delay = journeyCardState.anchor.delay
                            binding.textViewMainDelayLabel.text =
                                if (!delay.isNullOrEmpty()) journeyCardState.anchor.delayLabel else ""
                            binding.textViewMainDelay.text = journeyCardState.anchor.delay
                            binding.textViewMainPlatform.setTextAndUpdateVisibility(journeyCardState.anchor.platform)
                            binding.textViewMainNote.setTextAndUpdateVisibility(journeyCardState.anchor.note)
                            // Change KeyFigures
                            binding.groupChangeKeyFigures.isVisible = false
                            // groupNextLeg is only filled in the change state, so it is hidden
                            // here.
                            binding.groupNextLeg.isVisible = false
                        }

                        else -> {
                            // Any other state type is an error and returns null without binding
                            // further.
                            throwNoWhenBranchMatched()
                            return null
                        }
                    }

                    // Update top card real-time messages
                    val isPast = card.isPast(zonedDateTime)
                    // Old messages are removed first so that repeated binds of the same card do
                    // not stack views. Past cards end up with no messages.
                    binding.layoutRealTimeMessages.removeAllViews()
                    if (!isPast) {
                        // Each rtActionInfo gets a new view, and its open-link action is built
                        // from the same converted message that supplies the text.
                        for (rtActionInfo in card.rtActionInfos) {
                            val realTimeMessageView =
                                RealTimeMessageDetailsView(Objects.requireNonNull(fragment.requireContext()))
                            val realTimeMessage = rtActionInfo.toRealTimeMessage()
                            val openLinkAction = RealTimeMessageAction(2, fragment, realTimeMessage)
                            val detailsBinding = realTimeMessageView.realTimeMessageDetailsLayoutBinding
                            val textViewRealTimeMessage = detailsBinding.textViewRealTimeMessage as TextView
                            val iconLinkArrow: View = detailsBinding.iconLinkArrow as ImageView
                            val detailsRoot: View = detailsBinding.root as RealTimeMessageDetailsView

                            textViewRealTimeMessage.text = realTimeMessage.text
                            val icon = realTimeMessage.iconResId()
                            val iconRealTimeMessage: AppCompatImageView =
                                detailsBinding.iconRealTimeMessage as RoundImageView
                            // Without an icon resource the drawable is set to null, so no icon
                            // shows.
                            if (icon != null) {
                                iconRealTimeMessage.setImageResource(icon)
                            } else {
                                iconRealTimeMessage.setImageDrawable(null)
                            }

                            // Add link
                            if (hasText(realTimeMessage.linkTitle) && hasText(realTimeMessage.linkUrl)) {
                                (detailsBinding.textViewRealTimeMessage as TextView).movementMethod = null
                                // With both a link title and a URL present, the whole row runs
                                // openLinkAction and the arrow is shown. The text view's movement
                                // method is cleared just before.
                                iconLinkArrow.isVisible = true
                                detailsRoot.setOnClickListener(ActionClickListener(openLinkAction, 13))
                            } else {
                                // Without a complete link the row gets no listener and is made not
                                // clickable.
                                iconLinkArrow.isVisible = false
                                detailsRoot.setOnClickListener(null)
                                detailsRoot.isClickable = false
                            }
                            binding.layoutRealTimeMessages.addView(realTimeMessageView)
                        }
                    }

                    // Handle visibility of whole top card
                    binding.contentLayout.alpha = if (isPast) {
                        // Past cards are dimmed to 60% opacity. Current and future cards are fully
                        // opaque.
                        0.6f
                    } else {
                        1f
                    }

                    // Store the measured card height in the view model
                    val root = binding.root
                    // Measuring needs the real width, so it only runs once the root has been laid
                    // out and no new layout is pending. Otherwise a TopCardHeightListener for this
                    // legId is added to the root's layout changes.
                    if (root.isLaidOut && !root.isLayoutRequested) {
                        val measureSpecWidth =
                            View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.EXACTLY)
                        // An exact width with an unspecified height yields the full content
                        // height, e.g. a root 1080 px wide might measure 420 px tall.
                        val measureSpecHeight =
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        binding.root.measure(measureSpecWidth, measureSpecHeight)
                        val viewModel = fragment.viewModel()
                        val measuredHeight = binding.root.measuredHeight
                        val topCardHeights = viewModel.topCardHeights
                        // Copy-and-swap update: each try copies the current map, sets this leg's
                        // height and retries if another writer replaced the map in between. For
                        // example, {0=380} becomes {0=380, 1=420} for legId 1 with a height of
                        // 420.
                        do {
                            val current = topCardHeights.value
                            val heights = toMutableMapCopy(current)
                            heights[legId] = measuredHeight
                        } while (!topCardHeights.compareAndSet(current, heights))
                    } else {
                        root.addOnLayoutChangeListener(TopCardHeightListener(fragment, legId, 0))
                    }
                } else {
                    // No leg or card at this index: the trip id, the index and both list sizes are
                    // reported, and the card views stay as they were.
                    val crashReporter = CrashReporter.getInstance()
                    crashReporter.recordException(
                        IllegalStateException(
                            "${JourneyCompanionTopCardFragment.TAG}: tripId: ${trip.header.tripId}: " +
                                "No leg or card found for legId $legId. leg: $leg, card: $card, legs: ${trip.legPlan.legs.size}, cards: ${detailMap.cards.size}",
                        ),
                    )
                }

                return unit
            }
        }
    }

    /**
     * Builds a new instance for every call instead of reusing this one, so separate runs keep
     * their own slots and labels.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val unit = Unit
        when (variant) {
            0 -> {
                val lambda = JourneyCardUpdater(vm as DragState, p4 as CoroutineContinuation)
                lambda.tripState = p1 as DragScope
                lambda.timeState = p2 as DragAnchors
                lambda.plannedJourneyState = p3
                // Mode 0 returns invokeSuspend's result, which may be COROUTINE_SUSPENDED for the
                // caller to wait on.
                return lambda.invokeSuspend(unit)
            }

            else -> {
                val lambda = JourneyCardUpdater(
                    legId,
                    p4 as CoroutineContinuation,
                    vm as JourneyCompanionTopCardFragment,
                )
                lambda.tripState = p1 as TripDto
                lambda.timeState = p2 as LocalDateTime
                lambda.plannedJourneyState = p3 as DataState
                // Mode 1 finishes inside invokeSuspend, so its result is discarded and Unit is
                // returned.
                lambda.invokeSuspend(unit)
                return unit
            }
        }
    }

    /**
     * Untyped slot: holds a DragScope in mode 0 and a TripDto in mode 1.
     */
    @JvmField
    var tripState: Any? = null

    /**
     * Holds the DragAnchors in mode 0 and the current LocalDateTime in mode 1.
     */
    @JvmField
    var timeState: Any? = null

    /**
     * Holds the animation target in mode 0 and the compound train DataState in mode 1.
     */
    @JvmField
    var plannedJourneyState: Any? = null

    /**
     * Set by the constructor and never changed; it picks the branch in both invoke and
     * invokeSuspend.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the leg and card index in mode 1 and the resume label in mode 0.
     */
    @JvmField
    var legId: Int = 0

    /**
     * Holds the DragState in mode 0 and the JourneyCompanionTopCardFragment in mode 1. It is
     * passed on to every new instance that invoke creates.
     */
    @JvmField
    val vm: Any
}
