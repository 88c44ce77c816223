/*
 * Updates the journey companion screen to show a trip and a selected leg. bind first fits the leg
 * pager adapter to the trip's leg count and moves the pager to the selected leg. When animate is
 * set, it then rebuilds the transport chain with one TransportChainItemView per companion card,
 * styles each item as a ride or a transfer, and links the items with ConstraintLayout constraints.
 * Last, it marks the selected item, moves the selection indicator under it (either directly or
 * through a transition), and can scroll to that leg. selectedPosition and pendingScroll are state
 * shared with other code, and fragment.binding must stay non-null for the whole call.
 */
package com.cyletec

import android.content.res.ColorStateList
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto

import java.time.LocalDateTime

class JourneyChainBinder(
    val adapter: LegPagerAdapter,
    val fragment: JourneyCompanionFragment,
    val selectedPosition: ValueHolder,
    val pendingScroll: FlagHolder,
) {
    suspend fun bind(trip: TripDto, animate: Boolean, selectedLegIndex: Int, scrollToSelection: Boolean) {
        val numberOfLegs = trip.route.legs.size
        // The adapter is only reset when the leg count changes, so a rebind with the same number
        // of legs keeps the existing pages.
        if (adapter.legCount != numberOfLegs) {
            adapter.legCount = numberOfLegs
            adapter.notifyDataSetChanged()
        }
        // The !! throws if the fragment's view binding is already gone, so bind must only run
        // while the view exists.
        val viewBinding = fragment.binding!!
        val companionViewPager = viewBinding.companionViewPager
        if (companionViewPager.currentItem != selectedLegIndex) {
            selectedPosition.value = selectedLegIndex
            // Without a pending scroll the pager scrolls smoothly; with one it jumps to the page,
            // drops the page transformer and posts the pi runnable. The flag is cleared only when
            // the page actually changes.
            companionViewPager.setCurrentItem(selectedLegIndex, !pendingScroll.value)
            if (pendingScroll.value) {
                companionViewPager.setPageTransformer(null)
                companionViewPager.post(pi(8, viewBinding, fragment))
            }
            pendingScroll.value = false
        }
        if (animate) {
            // Rebuild the transport chain from the companion cards
            val cards = trip.companion.cards
            val chainBinding = fragment.binding!!
            val transportChain = chainBinding.transportChain
            // The matching items are copied into a list before any are removed, so the chain is
            // not changed while the filter still walks it.
            for (oldItem in lu(transportChain, 8).filterIsInstance<TransportChainItemView>().toList()) {
                ViewExtensions.removeFromParent(oldItem)
            }
            val items = cards.mapIndexed { index, card ->
                val item = TransportChainItemView(fragment.requireContext())
                // The clock value is cast to LocalDateTime for each card, and a value of another
                // type throws ClassCastException.
                val transitionStartTime = fragment.requireViewModel().clock.time.value as LocalDateTime
                item.card = card
                item.legIndex = index
                // The first item gets 16dp of start padding and every later item 24dp, so cards 0,
                // 1 and 2 get 16, 24 and 24dp.
                val startPadding =
                    if (index == 0) {
                        DimensionUtils.dpToPx(16, item.context)
                    } else {
                        DimensionUtils.dpToPx(24, item.context)
                    }
                val itemBinding = item.binding
                val container = itemBinding.container
                val lineBackground = itemBinding.lineBackground
                val transferIcon = itemBinding.transferIcon
                val productIcon = itemBinding.productIcon
                val transportIcon = itemBinding.transportIcon
                container.setPadding(
                    startPadding.toInt(),
                    container.paddingTop,
                    container.paddingRight,
                    container.paddingBottom,
                )
                item.id = ViewIdGenerator.generate(item.context, index, ViewIdType.TRANSPORT_CHAIN_ITEM, m6(25))
                when (card) {
                    is JourneyCompanionCardDto.JourneyCompanionPtRideCardDto -> {
                        item.isTransfer = false
                        transferIcon.visibility = View.GONE
                        val identifier = card.transportInfo.transport.toIdentifier(null, null)
                        val iconLibTransport = identifier.iconLibTransport
                        val transportName = iconLibTransport?.name
                        // An app-specific icon with the same name takes precedence over the icon library
                        val customIcon = CustomTransportIcon.values().firstOrNull { it.name.equals(transportName, false) }
                        val iconRes = customIcon?.iconRes ?: iconLibTransport?.iconRes
                        val iconColor = item.context.getColor(identifier.iconColor)
                        lineBackground.setBackgroundColor(item.context.getColor(identifier.lineColor))
                        container.setBackgroundColor(item.context.getColor(identifier.theme.backgroundColor))
                        if (iconRes == null) {
                            productIcon.visibility = View.GONE
                        } else {
                            productIcon.visibility = View.VISIBLE
                            productIcon.setImageResource(iconRes)
                            productIcon.imageTintList = ColorStateList.valueOf(iconColor)
                        }
                        transportIcon.bind(identifier, false, true)
                        val tint = identifier.transportTint?.let { item.context.getColor(it) }
                        val labelColor = item.context.getColor(identifier.labelColor)
                        // Without a transport tint the tint list is cleared, so the icon keeps its
                        // own colours.
                        transportIcon.imageTintList = if (tint != null) ColorStateList.valueOf(tint) else null
                        transportIcon.setLabelColor(labelColor)
                    }
                    is JourneyCompanionCardDto.JourneyCompanionAccessCardDto,
                    is JourneyCompanionCardDto.JourneyCompanionChangeCardDto -> {
                        // Access and change cards share one look: the transfer icon shows, the
                        // transport icon is hidden, and both the line and the container use the
                        // sky colour.
                        item.isTransfer = true
                        transferIcon.visibility = View.VISIBLE
                        transportIcon.visibility = View.GONE
                        lineBackground.setBackgroundColor(item.context.getColor(R.color.sky))
                        container.setBackgroundColor(item.context.getColor(R.color.sky))
                    }
                }
                item.updateTime(transitionStartTime)
                // Items start out unselected; the selection loop after the rebuild marks the
                // chosen one.
                item.isSelected = false
                item
            }
            // Items are added in reverse, so the first leg is the last child added. By default
            // later children draw on top, so each earlier item covers the overlapped start of the
            // next one.
            for (item in items.reversed()) {
                item.setOnClickListener(t7(11, fragment, item))
                transportChain.addView(item)
            }
            val firstItem = items.getOrNull(0)
            if (firstItem != null) {
                val firstParams = firstItem.layoutParams as ConstraintLayout.LayoutParams
                // 0 is ConstraintLayout's parent id, so the first item is anchored to the chain's
                // start with an 8dp margin, and the indicator is placed below it.
                firstParams.startToStart = 0
                firstParams.marginStart = fragment.resources.getDimensionPixelSize(R.dimen.dp8)
                firstItem.layoutParams = firstParams
                val indicator = chainBinding.selectionIndicator
                val indicatorParams = indicator.layoutParams as ConstraintLayout.LayoutParams
                indicatorParams.topToBottom = firstItem.id
                indicator.layoutParams = indicatorParams
            }
            // Each item overlaps the end of the previous one
            items.zipWithNext { previous, next ->
                val params = next.layoutParams as ConstraintLayout.LayoutParams
                params.startToEnd = previous.id
                // A margin of -15dp pulls each item 15dp back over the end of the item before it.
                params.marginStart = DimensionUtils.dpToPx(-15, fragment.requireContext()).toInt()
                next.layoutParams = params
            }
        }
        // The chain is read again here so that selection works both after a rebuild and when
        // animate was false.
        val chainItems = lu(fragment.binding!!.transportChain, 8).filterIsInstance<TransportChainItemView>()
        val selectedItem = chainItems.firstOrNull { it.legIndex == selectedLegIndex }
        if (fragment.skipAnimation) {
            fragment.showSelection(selectedItem)
        } else {
            // Two 100ms transitions run as one composite, and only the primary one carries the end
            // listener. They begin on the chain before the loop below changes the selection and
            // the indicator constraints.
            val transition = CompositeTransition()
            val primaryTransition: ViewTransition = PrimaryTransition()
            primaryTransition.durationMillis = 100L
            val onTransitionEnd = a5c(14, fragment, selectedItem)
            primaryTransition.addListener(xq3(onTransitionEnd, 1))
            transition.add(primaryTransition)
            val secondaryTransition: ViewTransition = SecondaryTransition()
            secondaryTransition.durationMillis = 100L
            transition.add(secondaryTransition)
            TransitionRunner.begin(fragment.binding!!.transportChain, transition)
        }
        for (item in chainItems) {
            // If no item has the selected leg index, every item ends up unselected and the
            // indicator stays where it was.
            item.isSelected = item.legIndex == selectedLegIndex
            if (item.isSelected) {
                val indicator = fragment.binding!!.selectionIndicator
                val params = indicator.layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = item.id
                params.endToEnd = item.id
                indicator.layoutParams = params
            }
        }
        if (scrollToSelection) {
            fragment.scrollToLeg(trip, selectedLegIndex, true, false)
        }
    }
}
