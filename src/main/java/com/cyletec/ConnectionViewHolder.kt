/*
 * Binds one connection item into a card made of three parts: a connection row, a status panel and
 * a buy-button panel. ExpandableRow exposes them as content, trailing and leading views. bind is
 * the entry point: it fills text, icons and occupancy, then calls bindPrice, which moves the price
 * corner tags with ConstraintSet passes. Finally it hides the row's children from accessibility
 * and gives the row one combined content description. Because holders are recycled, each
 * visibility, width, padding and constraint is written for both outcomes on every bind, so nothing
 * left over from an earlier item survives.
 */
package com.cyletec
import com.cyletec.ConnectionCardRowViews as ConnectionRowViews

import ch.sbb.mobile.android.vnext.R.style as TextStyleResources

import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2

import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout
import ch.sbb.mobile.android.vnext.common.views.OccupancyView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.ServiceAttributeView
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute
import ch.sbb.mobile.android.vnext.uicomponents.views.TrackView
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import androidx.transition.TransitionManager

/**
 * Holds the card views and reports row state to ExpandableRow. isMyRide picks between two price
 * layouts in bindPrice and setPurchaseVisibility. The item view is the card root, cast to
 * RoundFrameLayout, so the card's root must be that type.
 */
class ConnectionViewHolder(
    @JvmField val cards: CardViews,
    private val isMyRide: Boolean,
    private val listener: TravelerSelectionView,
) : RecyclerView.ViewHolder(
    cards.root as RoundFrameLayout,
), ExpandableRow {
    /**
     * Starts true and keeps that value until the first bind. From then on it is true only when the
     * item's ticket state is EXPIRED.
     */
    @JvmField var expired = true
    private val isExpandable = true
    /**
     * Starts true until bind copies item.isHighlighted into it.
     */
    @JvmField var highlighted = true
    /**
     * Used as the content view. bind later sets the background and the merged content description
     * on this same layout.
     */
    private val contentViews: RoundConstraintLayout =
        (cards.connectionRow as ConnectionRowViews).rootLayout as RoundConstraintLayout
    /**
     * The status panel root serves as the trailing view, and the buy-button panel root as the
     * leading view.
     */
    private val trailingView: FrameLayout = (cards.status as StatusViews).root
    private val leadingView: FrameLayout =
        (cards.buyButton as BuyButtonViews).root as FrameLayout
    /**
     * Width read once, at construction, from the inflated layout params, before any bind can
     * change them. bindOccupancy shrinks the width to 1 for unknown occupancy and restores this
     * value when a later item has data.
     */
    private val occupancyWidth: Int =
        ((cards.connectionRow as ConnectionRowViews).occupancy as OccupancyView).layoutParams.width

    override fun getContentView(): View = contentViews

    override fun isExpandable(): Boolean = isExpandable

    override fun isExpired(): Boolean = expired

    override fun getTrailingView(): View = trailingView

    override fun getLeadingView(): View = leadingView

    override fun isDraggable(): Boolean = false

    override fun isHighlighted(): Boolean = highlighted

    /**
     * Order matters at the end: the child views are hidden from accessibility before the row's
     * content description is set, so screen readers announce only that one combined text.
     */
    fun bind(item: ConnectionItem2) {
        val model = item.realtimeInfo
        val collapsedLeadingRes = item.leadingIconRes
        val model2 = item.isHighlighted
        highlighted = model2
        val model3 = item.ticketState
        expired = model3 == TicketState.EXPIRED
        // The listener is set again on each bind, so a click reports the item currently shown, not
        // the one the holder first held.
        itemView.setOnClickListener { listener.onSelected(item) }
        var view =
            ((cards.connectionRow as ConnectionRowViews).rootLayout as RoundConstraintLayout)
        val root = cards.connectionRow.leadingIcon
        // Selected rows get a flat color resource; other rows get a ripple drawable. Both branches
        // run on every bind, so a recycled row loses its old selection look.
        val backgroundRes = if (item.isSelected) {
            ColorResources2.cloud_or_anthracite
        } else {
            DrawableResources3.background_white_or_charcoal_ripple
        }
        view.setBackgroundResource(backgroundRes)
        (cards.connectionRow.departureText as TextView).text =
            buildTitle(item.departurePrefix, item.departureDisplayTime)
        (cards.connectionRow.arrivalText as TextView).text =
            buildTitle(item.arrivalPrefix, item.arrivalDisplayTime)
        cards.connectionRow.titleText.text = item.title
        (cards.connectionRow.subtitleText as TextView).text = item.subtitle
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The icon takes no space when the item
        // has no leading icon resource.
        if (collapsedLeadingRes == null) {
            root.visibility = 8
        } else {
            root.visibility = 0
            root.setImageResource(collapsedLeadingRes)
        }
        // The mapper returns a pair, and its two lists are handed to the pearl cord in order.
        val model4 = PearlCordMapper.mapSections(item.pearlCordSections)
        val list = model4.first
        val list2 = model4.second
        (cards.connectionRow.pearlCord as PearlCordView).setItems(list, list2)
        (cards.connectionRow.track as TrackView).setPlatformInfo(
            item.platform,
            model.isDeparturePlatformChange,
            TextStyleResources.SbbTextView_Medium,
            TextStyleResources.SbbTextView_Bold_Medium_Red,
        )
        // Runs before bindServiceAttributes, which afterwards adjusts the same occupancy view's
        // end padding.
        bindOccupancy(item.occupancy)
        val model5 = item.transportIdentifier
        (cards.connectionRow.transportIdentifier as TransportIdentifierView).bindIdentifier(
            model5,
            false,
        )
        bindPrice(item)
        setLoading(item.isLoading)
        val status = cards.status as StatusViews
        val e = status.savedIcon
        val c = status.notSavedIcon
        val d = status.expiredIcon
        // Exactly one of the three status icons is visible in each branch. NOT_LOADED and
        // NOT_SAVED share the not-saved icon.
        when (model3) {
            TicketState.NOT_LOADED,
            TicketState.NOT_SAVED,
            -> {
                d.visibility = 8
                c.visibility = 0
                e.visibility = 8
            }

            TicketState.SAVED -> {
                d.visibility = 8
                c.visibility = 8
                e.visibility = 0
            }

            TicketState.EXPIRED -> {
                d.visibility = 0
                c.visibility = 8
                e.visibility = 8
            }
        }
        bindServiceAttributes(item.serviceAttributes)
        bindAccessModes(
            item.accessMode,
            item.exitAccessText,
            item.enterAccessText,
        )
        val rtType = model.rtType
        val root2 = (cards.connectionRow.realtimeIcon as ImageView)
        // A null realtime type hides the icon. Otherwise the icon comes from the type's own
        // iconRes.
        if (rtType == null) {
            root2.visibility = 8
        } else {
            root2.visibility = 0
            root2.setImageResource(rtType.iconRes)
        }
        val resources = (cards.root as RoundFrameLayout).resources
        // The value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides each listed
        // view and its children from accessibility services. Their content is announced through
        // the row description set below.
        cards.connectionRow.titleText.importantForAccessibility = 4
        cards.connectionRow.departureText.importantForAccessibility = 4
        cards.connectionRow.arrivalText.importantForAccessibility = 4
        cards.connectionRow.pearlCord.importantForAccessibility = 4
        cards.connectionRow.subtitleText.importantForAccessibility = 4
        cards.connectionRow.track.importantForAccessibility = 4
        cards.connectionRow.exitText.importantForAccessibility = 4
        cards.connectionRow.enterText.importantForAccessibility = 4
        (cards.connectionRow.priceTag as CornerTagBinding).root.importantForAccessibility = 4
        val shouldDraw =
            (cards.connectionRow.superSaverTag as ItemViewBinding).tag as CornerTagLayout
        shouldDraw.importantForAccessibility = 4
        val shouldIntercept =
            (cards.connectionRow.myRidePriceTag as ItemViewBinding).tag as CornerTagLayout
        shouldIntercept.importantForAccessibility = 4
        (cards.connectionRow.occupancy as OccupancyView).importantForAccessibility = 4
        val sb = StringBuilder()
        // Price info is spoken only when a price tag exists, purchase is allowed and the price is
        // non-null. The super saver flag chooses which string wraps the formatted price, and ". "
        // follows so the rest of the sentence reads apart.
        if (item.priceTag != null && item.purchaseAllowed) {
            val price = item.priceTag?.price
            val superSaver = item.priceTag?.superSaver
            if (price != null) {
                val priceText = MoneyFormatter.format(price)
                val it = priceText
                val resource = if (superSaver == true) {
                    resources.getString(
                        StringResourceIds3.accessbility_supersaver_ticket_from,
                        it,
                    )
                } else {
                    resources.getString(StringResourceIds3.accessbility_ticket_from, it)
                }
                sb.append(resource)
                sb.append(". ")
            }
        }
        // The {PRICE_INFO} placeholder is matched case-sensitively. It becomes the price sentence,
        // or is simply removed when no price applies.
        view.contentDescription = item.accessibilityText.replace(
            "{PRICE_INFO}",
            sb.toString(),
            false,
        )
    }

    /**
     * Only the prefix and its trailing space are styled bold extra-small. Flag 17 is
     * SPAN_INCLUSIVE_EXCLUSIVE, so the time appended after the span's end stays in the view's
     * normal style. For example, prefix "Ab" and text "9:41" style only "Ab " (0 to 3). A null
     * prefix means no span.
     */
    fun buildTitle(prefix: String?, text: String?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        if (prefix != null) {
            spannableStringBuilder.append(prefix)
            spannableStringBuilder.append(" ")
            spannableStringBuilder.setSpan(
                TextAppearanceSpan(
                    (cards.root as RoundFrameLayout).context,
                    TextStyleResources.SbbTextView_Bold_XSmall,
                ),
                0,
                spannableStringBuilder.length,
                17,
            )
        }
        spannableStringBuilder.append(text)
        return spannableStringBuilder
    }

    /**
     * Exit and entry each show both their icon and their text only when that side's text is
     * non-null. Both icons use the same AccessMode icon.
     */
    fun bindAccessModes(mode: AccessMode, exitInfo: String?, enterInfo: String?) {
        val enterTxt = (cards.connectionRow as ConnectionRowViews).enterText
        val enterIcon = (cards.connectionRow.enterIcon as ImageView)
        val exitTxt = cards.connectionRow.exitText
        val exitIcon = (cards.connectionRow.exitIcon as ImageView)
        if (exitInfo != null) {
            exitIcon.visibility = 0
            exitIcon.setImageResource(mode.icon)
            exitTxt.visibility = 0
            exitTxt.text = exitInfo
        } else {
            exitIcon.visibility = 8
            exitTxt.visibility = 8
        }
        if (enterInfo != null) {
            enterIcon.visibility = 0
            enterIcon.setImageResource(mode.icon)
            enterTxt.visibility = 0
            enterTxt.text = enterInfo
            return
        }
        enterIcon.visibility = 8
        enterTxt.visibility = 8
    }

    fun bindOccupancy(occupancy: Occupancy2) {
        // The view is hidden only when neither class is known. INVISIBLE (4) keeps it in the
        // ConstraintLayout so views constrained to it still resolve, and width 1 keeps it from
        // taking up space.
        if (!occupancy.firstClass.isKnown && !occupancy.secondClass.isKnown) {
            val root = ((cards.connectionRow as ConnectionRowViews).occupancy as OccupancyView)
            root.visibility = 4
            val layoutParams = root.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = 1
            root.layoutParams = layoutParams
            return
        }
        val root2 = ((cards.connectionRow as ConnectionRowViews).occupancy as OccupancyView)
        root2.visibility = 0
        val layoutParams2 = root2.layoutParams as ViewGroup.LayoutParams
        // Layout params are reassigned only when the width differs, which skips a layout request
        // in the usual case where the width is already right.
        if (layoutParams2.width != occupancyWidth) {
            layoutParams2.width = occupancyWidth
            root2.layoutParams = layoutParams2
        }
        root2.updateOccupancy(occupancy)
    }

    /**
     * Price layout works by moving corner tags. A tag whose start is connected to the container's
     * end sits just outside the card's end edge. A tag whose end is connected to the container's
     * end sits inside the card. Each branch first moves every tag outside and then brings back at
     * most one.
     */
    fun bindPrice(item: ConnectionItem2) {
        val priceTag = item.priceTag
        val purchaseAllowed = item.purchaseAllowed
        val price = item.priceTag?.price
        val superSaverFlag = item.priceTag?.superSaver
        // In my-ride mode only myRidePriceTag can be shown, and the buy button always carries the
        // price-information label.
        if (isMyRide) {
            applyTagConstraints()
            applyLeftConstraints()
            val buyButtonViewsCards = cards.buyButton as BuyButtonViews
            val connectionRowViewsCards = cards.connectionRow as ConnectionRowViews
            ((buyButtonViewsCards.label as TextView).setText(StringResourceIds3.my_ride_price_information_button_text))
            // With no price, or purchase not allowed, the tag's start goes to the container's end,
            // which keeps it off the card.
            if (price == null || !purchaseAllowed) {
                val constraintSetBuilder = ConstraintSet()
                val itemBuyBtnContainer =
                    (connectionRowViewsCards.rootLayout as RoundConstraintLayout)
                constraintSetBuilder.clone(itemBuyBtnContainer)
                val cornerTag =
                    ((connectionRowViewsCards.myRidePriceTag as ItemViewBinding).tag as CornerTagLayout)
                constraintSetBuilder.clear(cornerTag.id, 6)
                constraintSetBuilder.clear(cornerTag.id, 7)
                constraintSetBuilder.connect(
                    connectionRowViewsCards.titleText.id,
                    7,
                    cornerTag.id,
                    6,
                )
                constraintSetBuilder.connect(cornerTag.id, 6, itemBuyBtnContainer.id, 7)

                TransitionManager.beginDelayedTransition(itemBuyBtnContainer, null)
                constraintSetBuilder.applyTo(itemBuyBtnContainer)
                return
            }

            val formattedPrice = MoneyFormatter.format(price)
            (
                (connectionRowViewsCards.myRidePriceTag as ItemViewBinding).label as TextView
                ).text = formattedPrice
            val constraintSetBuilder2 = ConstraintSet()
            val itemBuyBtnContainer =
                (connectionRowViewsCards.rootLayout as RoundConstraintLayout)
            constraintSetBuilder2.clone(itemBuyBtnContainer)
            val cornerTag2 =
                (connectionRowViewsCards.myRidePriceTag.tag as CornerTagLayout)
            constraintSetBuilder2.clear(cornerTag2.id, 6)
            constraintSetBuilder2.clear(cornerTag2.id, 7)
            constraintSetBuilder2.connect(
                connectionRowViewsCards.titleText.id,
                7,
                cornerTag2.id,
                6,
            )
            constraintSetBuilder2.connect(cornerTag2.id, 7, itemBuyBtnContainer.id, 7)

            TransitionManager.beginDelayedTransition(itemBuyBtnContainer, null)
            constraintSetBuilder2.applyTo(itemBuyBtnContainer)
            val view = (connectionRowViewsCards.myRidePriceTag.detail as CornerTagLayout)
            // The !! holds here: price was read through priceTag, so a non-null price implies a
            // non-null priceTag.
            view.visibility =
                if (priceTag!!.showClusterIndicator) View.VISIBLE else View.GONE
            return
        }

        val purchaseFlow = item.purchaseFlow
        // The buy button is shown when nothing blocks purchase and the purchase flow is absent or
        // purchasable. Otherwise the unavailable button replaces it.
        setPurchaseVisibility(item.purchaseBlocker == null && (purchaseFlow == null || purchaseFlow.isPurchasable))
        // Price texts are written only for purchasable prices; in the other cases the tags showing
        // them are moved or their label hidden below.
        if (price != null && purchaseAllowed) {
            val formattedPrice = MoneyFormatter.format(price)
            (
                ((cards.connectionRow as ConnectionRowViews).superSaverTag as ItemViewBinding).detail as TextView
                ).text = formattedPrice
            (
                (cards.connectionRow.priceTag as CornerTagBinding).label
                ).text = formattedPrice
        }
        val resources = (cards.root as RoundFrameLayout).resources
        // Example: a price of 12 with purchase not allowed uses the view-tickets text with the
        // price formatted with the CHF unit. A null price or an allowed purchase uses the plain
        // buy-ticket text.
        val buttonText = if (price == null || purchaseAllowed) {
            resources.getString(StringResourceIds3.label_buyticket)
        } else {
            resources.getString(
                StringResourceIds3.label_viewticketswithprice,
                MoneyFormatter.formatWithUnit("CHF", price),
            )
        }
        val buyButtonViewsCards = cards.buyButton as BuyButtonViews
        val connectionRowViewsCards = cards.connectionRow as ConnectionRowViews
        (buyButtonViewsCards.label as TextView).text = buttonText
        // Both tags are moved off the card first, so each path below starts from the same layout.
        applyTagConstraints()
        applyLeftConstraints()
        val amountTicket = price
        if (amountTicket != null) {
            val superSaver = superSaverFlag == true
            if (superSaver) {
                // The super saver tag stays, but its price label becomes INVISIBLE. The tag's
                // start is tied to the end of priceGuideline instead of the card edge.
                if (!purchaseAllowed) {
                    val constraintSetBuilder = ConstraintSet()
                    val itemBuyBtnContainer =
                        ((connectionRowViewsCards.superSaverTag as ItemViewBinding).label as TextView)
                    itemBuyBtnContainer.visibility = View.INVISIBLE

                    val itemCardSuprasave =
                        (connectionRowViewsCards.rootLayout as RoundConstraintLayout)
                    constraintSetBuilder.clone(itemCardSuprasave)
                    val cornerTag3 =
                        (connectionRowViewsCards.superSaverTag.tag as CornerTagLayout)
                    constraintSetBuilder.clear(cornerTag3.id, 7)
                    constraintSetBuilder.clear(cornerTag3.id, 6)
                    constraintSetBuilder.connect(
                        connectionRowViewsCards.titleText.id,
                        7,
                        cornerTag3.id,
                        6,
                    )
                    constraintSetBuilder.connect(
                        cornerTag3.id,
                        6,
                        (connectionRowViewsCards.priceGuideline as Guideline).id,
                        7,
                    )

                    TransitionManager.beginDelayedTransition(itemCardSuprasave, null)
                    constraintSetBuilder.applyTo(itemCardSuprasave)
                    return
                } else {
                    val constraintSetBuilder2 = ConstraintSet()
                    val itemBuyBtnContainer =
                        ((connectionRowViewsCards.superSaverTag as ItemViewBinding).label as TextView)
                    itemBuyBtnContainer.visibility = View.VISIBLE

                    val itemCardSuprasave =
                        (connectionRowViewsCards.rootLayout as RoundConstraintLayout)
                    constraintSetBuilder2.clone(itemCardSuprasave)
                    val cornerTag4 =
                        (connectionRowViewsCards.superSaverTag.tag as CornerTagLayout)
                    constraintSetBuilder2.clear(cornerTag4.id, 7)
                    constraintSetBuilder2.clear(cornerTag4.id, 6)
                    constraintSetBuilder2.connect(
                        connectionRowViewsCards.titleText.id,
                        7,
                        cornerTag4.id,
                        6,
                    )
                    constraintSetBuilder2.connect(
                        cornerTag4.id,
                        7,
                        itemCardSuprasave.id,
                        7,
                    )

                    TransitionManager.beginDelayedTransition(itemCardSuprasave, null)
                    constraintSetBuilder2.applyTo(itemCardSuprasave)
                    return
                }
            }
            // Reached only for a non-super-saver price. The plain price tag is brought in only
            // when purchase is allowed; otherwise both tags stay off the card.
            if (purchaseAllowed) {
                applyPriceConstraints()
                return
            }
        }
    }

    /**
     * The occupancy view gets end padding of the dp2 dimension only while service attributes are
     * present, and the padding is reset to zero otherwise.
     */
    fun bindServiceAttributes(set: Set<ServiceAttribute>) {
        ((cards.connectionRow as ConnectionRowViews).serviceAttributes as ServiceAttributeView).setServiceAttributes(set)
        val isEmpty = set.isEmpty()
        val root = (cards.connectionRow.occupancy as OccupancyView)
        if (!isEmpty) {
            root.setPadding(
                0,
                0,
                (cards.connectionRow.rootLayout as RoundConstraintLayout).resources.getDimensionPixelSize(
                    DimenResources2.dp2,
                ),
                0,
            )
        } else {
            root.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Moves the plain price tag off the card by tying its start to the container's end. The
     * title's end follows the tag's start, so the title can stretch to the card edge. It is
     * animated with a delayed transition.
     */
    fun applyLeftConstraints() {
        val constraintSetBuilder = ConstraintSet()
        val cardConstraintLayout: ConnectionRowViews =  (cards.connectionRow as ConnectionRowViews)
        val itemBuyBtnContainer =  (cardConstraintLayout.rootLayout as RoundConstraintLayout)

        constraintSetBuilder.clone(itemBuyBtnContainer)
        val root =  (cardConstraintLayout.priceTag as CornerTagBinding).root
        constraintSetBuilder.clear(root.id, 6)
        constraintSetBuilder.clear(root.id, 7)
        constraintSetBuilder.connect(cardConstraintLayout.titleText.id, 7, root.id, 6)
        constraintSetBuilder.connect(root.id, 6, itemBuyBtnContainer.id, 7)

        TransitionManager.beginDelayedTransition(itemBuyBtnContainer, null)
        constraintSetBuilder.applyTo(itemBuyBtnContainer)
    }

    /**
     * Does the same for the super saver tag, but applies the change without starting a transition.
     */
    fun applyTagConstraints() {
        val constraintSetBuilder = ConstraintSet()
        val cardConstraintLayout: ConnectionRowViews = (cards.connectionRow as ConnectionRowViews)
        val itemBuyBtnContainer = (cardConstraintLayout.rootLayout as RoundConstraintLayout)

        constraintSetBuilder.clone(itemBuyBtnContainer)
        val cornerTag =  ((cardConstraintLayout.superSaverTag as ItemViewBinding).tag as CornerTagLayout)
        constraintSetBuilder.clear(cornerTag.id, 6)
        constraintSetBuilder.clear(cornerTag.id, 7)
        constraintSetBuilder.connect(cardConstraintLayout.titleText.id, 7, cornerTag.id, 6)
        constraintSetBuilder.connect(cornerTag.id, 6, itemBuyBtnContainer.id, 7)

        constraintSetBuilder.applyTo(itemBuyBtnContainer)
    }

    /**
     * My-ride rows always show the purchase button whatever the argument. Otherwise true shows the
     * purchase button and false shows the unavailable one, and each path sets both views.
     */
    fun setPurchaseVisibility(isHigherPrice: Boolean) {
        val buyButtonViewsCards = cards.buyButton as BuyButtonViews
        val unavailable = buyButtonViewsCards.unavailableButton as FrameLayout
        val container = buyButtonViewsCards.purchaseButton as FrameLayout
        if (isMyRide) {
            unavailable.visibility = View.GONE
            container.visibility = View.VISIBLE
            return
        }
        if (isHigherPrice) {
            unavailable.visibility = View.GONE
            container.visibility = View.VISIBLE
            return
        }
        unavailable.visibility = View.VISIBLE
        container.visibility = View.GONE
    }

    /**
     * Brings the plain price tag onto the card by tying its end to the container's end. The title
     * ends where the tag starts.
     */
    fun applyPriceConstraints() {
        val constraintSetBuilder = ConstraintSet()
        val itemCardStandard = (cards.connectionRow as ConnectionRowViews)
        val itemBuyBtnContainer = (itemCardStandard.rootLayout as RoundConstraintLayout)
        constraintSetBuilder.clone(itemBuyBtnContainer)
        val root =  (itemCardStandard.priceTag as CornerTagBinding).root
        constraintSetBuilder.clear(root.id, 6)
        constraintSetBuilder.clear(root.id, 7)
        constraintSetBuilder.connect(itemCardStandard.titleText.id, 7, root.id, 6)
        constraintSetBuilder.connect(root.id, 7, itemBuyBtnContainer.id, 7)

        TransitionManager.beginDelayedTransition(itemBuyBtnContainer, null)
        constraintSetBuilder.applyTo(itemBuyBtnContainer)
    }

    /**
     * The loading view and the label swap places, so exactly one of them is visible.
     */
    fun setLoading(isLoading: Boolean) {
        val buyButton =  cards.buyButton as BuyButtonViews
        val sbbLoadingView =  buyButton.loadingView as SbbLoadingView
        sbbLoadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        val label =  buyButton.label as TextView
        label.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
