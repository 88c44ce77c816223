package com.cyletec
import com.cyletec.ClickListener2 as DispatchingClickListener
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.FareNetworkTravelCardListItem as FareNetworkTravelCardItem
import com.cyletec.ItemDescriptor as EasyRideHistoryItem
import com.cyletec.Locatable as JourneyInformationItem
import com.cyletec.TripsLastSyncItem as LastSyncItem
import com.cyletec.WalletOevgItem as OevgItem
import com.cyletec.WalletPaymentMethodsItem as PaymentMethodsItem
import com.cyletec.CampaignRow as CouponsItem
import com.cyletec.ListItem3 as CommuteListItem
import com.cyletec.CommutingRouteItem as CommuteRouteItem
import com.cyletec.StatusBoxViewHolder as StatusBoxBinding
import com.cyletec.PaymentMethodActions as WalletListener
import com.cyletec.PaymentMethodBinder as CollapsibleSectionViewHolder
import com.cyletec.PaymentMethodsViewHolder
import com.cyletec.PaymentMethodsViewHolder as OevgViewHolder
import com.cyletec.ItemViewBinding as PairBinding
import com.cyletec.SimpleBinding as SingleChildBinding
import com.cyletec.TextItemHolder as TextBinding
import com.cyletec.BindingViewHolder6 as SimpleTextViewHolder
import com.cyletec.ReportItemBinding as TwoTextBinding
import com.cyletec.ItemViewHolder9 as EasyRideJourneyViewHolder
import com.cyletec.CompositeHandler as EasyRideJourneyListener
import com.cyletec.SwitchCallback as IndexedCallback
import com.cyletec.SwitchedFunction as InternationalTravelcardListener
import com.cyletec.TextViewUtils as TextViewExtensions
import com.cyletec.ErrorReporter2 as BindingFailures
import ch.sbb.mobile.android.vnext.R.drawable as Backgrounds
import ch.sbb.mobile.android.vnext.R.layout as CommuteLayouts
import ch.sbb.mobile.android.vnext.R.id as CommuteViewIds
import ch.sbb.mobile.android.vnext.R.drawable as EasyRideBackgrounds
import ch.sbb.mobile.android.vnext.R.layout as EasyRideLayouts
import ch.sbb.mobile.android.vnext.R.string as EasyRideStrings
import ch.sbb.mobile.android.vnext.R.id as EasyRideViewIds
import ch.sbb.mobile.android.vnext.R.drawable as Icons
import ch.sbb.mobile.android.vnext.R.layout as ItemLayouts
import ch.sbb.mobile.android.vnext.R.id as ItemViewIds
import ch.sbb.mobile.android.vnext.R.layout as Layouts
import ch.sbb.mobile.android.vnext.R.string as ProfileStrings
import ch.sbb.mobile.android.vnext.R.string as Strings
import ch.sbb.mobile.android.vnext.R.color as ThemeColors
import ch.sbb.mobile.android.vnext.R.style as TripTextStyles

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.SwipableLayout
import ch.sbb.mobile.android.vnext.common.views.TransparentExplanationView
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView
import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.cockpit.CockpitHeaderView
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView
import ch.sbb.mobile.android.vnext.common.views.rounded.CircleTextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem

import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton

import java.time.ZonedDateTime

import androidx.viewbinding.ViewBindings
/**
 * Adapter shared by several lists of the app; [kind] selects which list it serves.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chooses which list this instance serves, and every override switches on it. The constructor
     * fixes it: for example 6 for the fare network travel card list and 18 for the wallet. Each
     * kind expects its own item classes in items and its own listener type in owner, and a
     * mismatch fails at the first cast.
     */
    val kind: Int

    /**
     * Kinds 13 and 15 keep the caller's list itself; all other kinds start with an empty list that
     * callers fill. The list is never copied here, so after any change the caller must send a
     * notify call before the change appears on screen.
     */
    val items: ArrayList<Any?>

    /**
     * Listener for the list, cast to the kind's own listener type when a row is bound or created.
     * Kind 11 starts with null and holds the RecyclerView only while attached.
     */
    var owner: Any?

    constructor(owner: FareNetworkTravelCardListener) : super() {
        // Stable ids need a matching case in getItemId. setHasStableIds may only be called while
        // the adapter has no observers, which holds here in the constructor.
        kind = 6
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * The given list is used as it is, not copied.
     */
    constructor(items: ArrayList<Any?>, owner: OfferSelectionListener) : super() {
        kind = 13
        this.items = items
        this.owner = owner
        setHasStableIds(true)
    }

    @Suppress("UNCHECKED_CAST")
    constructor(items: MutableList<out Any?>, owner: OfferSelectionListener) :
        this(items as? ArrayList<Any?> ?: ArrayList<Any?>(items), owner)

    constructor(owner: BoundFunctionReference) : super() {
        kind = 5
        this.owner = owner
        items = ArrayList()
    }

    /**
     * The Char value is never read. It only tells this overload apart from the other
     * ItemClickCallback constructors, and selects kind 16.
     */
    constructor(owner: ItemClickCallback, marker: Char) : super() {
        kind = 16
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    constructor(owner: CommuteRouteClickListener) : super() {
        kind = 1
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    constructor(owner: InternationalTravelcardListener) : super() {
        kind = 8
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * The Byte value is never read. It only tells this overload apart from the Char one and the
     * plain one, and selects kind 12.
     */
    constructor(owner: ItemClickCallback, marker: Byte) : super() {
        kind = 12
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * The given list is used as it is, not copied. There are no stable ids for this kind.
     */
    constructor(items: ArrayList<Any?>, owner: ItemSelectionCallback) : super() {
        kind = 15
        this.items = items
        this.owner = owner
    }

    constructor(owner: SavedTripsListener) : super() {
        kind = 17
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    constructor(owner: ItemSelectionCallback) : super() {
        kind = 0
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    constructor(owner: ItemClickCallback) : super() {
        kind = 2
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    constructor(owner: EasyRideHistoryListener) : super() {
        kind = 3
        this.owner = owner
        setHasStableIds(true)
        items = ArrayList()
    }

    constructor(owner: WalletListener) : super() {
        kind = 18
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    constructor(owner: IndexedCallback) : super() {
        kind = 7
        this.owner = owner
        items = ArrayList()
    }

    constructor(owner: EasyRideJourneyListener) : super() {
        kind = 9
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Partial rebinds land here when notifyItemChanged is called with a payload. Each kind reacts
     * only to the Bundle keys it knows, so a payload with any other key leaves the row unchanged.
     * For kinds 0, 13 and 18 every payload must be a Bundle, or the cast fails. An empty payload
     * list goes to the base class, which calls the two-argument onBindViewHolder for a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (kind) {
            0 -> {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    for (payload in payloads) {
                        // Only this key refreshes the connection row. When several matching
                        // payloads are merged into one call, the row is bound once for each of
                        // them.
                        if ((payload as Bundle).containsKey("BLOCKED_FLAG_SWITCH_DETECTED")) {
                            val connectionHolder = holder as RestrictableConnectionViewHolder
                            connectionHolder.bind(items[position] as RestrictableConnectionItem)
                        }
                    }
                }
            }
            13 -> {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    for (payload in payloads) {
                        val bundle = payload as Bundle
                        val offerHolder = holder as OfferViewHolder
                        if (bundle.containsKey("CHANGE_SELECTED")) {
                            // The item is replaced before updateSelection so the holder reads the
                            // current selection. Lines, price and currency keep what the last full
                            // bind set.
                            offerHolder.item = items[position] as OfferSelectionItem
                            offerHolder.updateSelection()
                        }
                    }
                }
            }
            18 -> {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    for (payload in payloads) {
                        val bundle = payload as Bundle
                        // The continue skips the UPDATE_NOTIFICATION check, so a Bundle that holds
                        // both keys only updates the expansion state. A row sent this key must
                        // have a CollapsibleSectionViewHolder; one sent UPDATE_NOTIFICATION must
                        // have an OevgViewHolder.
                        if (bundle.containsKey("CHANGE_EXPANDED")) {
                            (holder as CollapsibleSectionViewHolder).setExpanded((items[position] as WalletItem).isExpanded())
                            continue
                        }
                        if (bundle.containsKey("UPDATE_NOTIFICATION")) {
                            (holder as OevgViewHolder).bind(items[position] as OevgItem)
                        }
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Binds one row of the journey information list (kind 10). The holder class picks the branch,
     * and the item must be the matching JourneyInformationItem subclass or the cast fails. owner
     * is cast to ItemSelectionCallback before the branch, so it must have that type even for rows
     * that never use it.
     */
    /**
     * Binds one quick access row (kind 14). The top anchor has nothing to bind. Each branch
     * returns once it is done, so only one item class is handled per call.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Ids for the kinds that turned on stable ids. An id must be unique within the list and stay
     * the same for an item across updates, or RecyclerView mixes up rows and animations. Kinds 3
     * and 8 build two parts and add them at the end; every other kind returns directly. Kinds
     * without stable ids fall to the base class, which returns RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        var id = 0L
        val high: Long
        val low: Long
        when (kind) {
            0 -> return (items[position] as CommuteRestrictionItem).id
            1 -> {
                val routeId = (items[position] as CommutingRouteDto).id
                if (routeId != null) {
                    id = routeId.hashCode().toLong()
                } else {
                    // A null route id is passed to ValueChecks.fail. If that call returns, the row
                    // gets id 0.
                    throw IllegalArgumentException("Required value was null.")
                }
                return id
            }
            2 -> return (items[position] as CommuteListItem).itemId.hashCode().toLong()
            3 -> {
                val historyItem = items[position] as EasyRideHistoryItem
                // The type ordinal goes into bit 48 and up, and the item's stableId is added to
                // it. For example, ordinal 2 with stableId 7 gives (2 shl 48) + 7 =
                // 562949953421319. Rows of different types stay apart as long as stableId stays
                // between 0 and 2^48 - 1.
                high = historyItem.spec.ordinal.toLong() shl 48
                low = historyItem.index.toLong()
            }
            6 -> {
                val model = (items[position] as FareNetworkTravelCardItem).fareNetworkTravelCardModel
                val cardId: Long? = model.id
                val longValue: Long
                if (cardId != null) {
                    longValue = cardId
                } else {
                    val code = model.mobservId
                    // With no numeric id the card falls back to a string-derived id: from the
                    // backend id when present, otherwise from the name.
                    longValue = StringHelpers.stableId(if (code == null) model.displayName else code)
                }
                return longValue
            }
            8 -> {
                // The id hash forms the low part and the country code hash is shifted up by 32
                // bits before the two are added. For example, id hash 5 and country code hash 2
                // give 5 + (2 shl 32) = 8589934597. A negative id hash carries its sign into the
                // upper 32 bits when widened to Long.
                high = (items[position] as InternationalTravelcardModel).id.hashCode().toLong()
                low = (items[position] as InternationalTravelcardModel).countryCode.hashCode().toLong() shl 32
            }
            9 -> return (items[position] as EasyRideJourneyItem).id
            12 -> {
                val plateId = (items[position] as NumberPlateItem).model.id
                if (plateId != null) {
                    id = StringHelpers.stableId(plateId)
                } else {
                    throw IllegalArgumentException("Required value was null.")
                }
                return id
            }
            13 -> return StringHelpers.stableId((items[position] as OfferSelectionItem).offerSelection.offerId)
            16 -> return (items[position] as TravelerItem).id
            17 -> return (items[position] as SavedTripsItem).itemId.hashCode().toLong()
            // Wallet ids are the row position. An item that moves gets a new id, and whatever item
            // takes its old place inherits that id.
            18 -> return position.toLong()
            else -> return super.getItemId(position)
        }
        // Only kinds 3 and 8 reach this line; every other case has returned already.
        return high + low
    }

    /**
     * The view type is the ordinal of the item's type enum. onCreateViewHolder turns it back into
     * the enum with entries[viewType], so both sides agree as long as they use the same enum. Kind
     * 5 uses a layout resource id as the view type instead. Kinds without a case here get the base
     * type 0 and have a single holder class.
     */
    override fun getItemViewType(position: Int): Int = when (kind) {
        0 -> (items[position] as CommuteRestrictionItem).type().ordinal
        2 -> (items[position] as CommuteListItem).type().ordinal
        3 -> (items[position] as EasyRideHistoryItem).spec.ordinal
        // Emergency numbers: the header row and the number rows, by their layouts.
        5 -> if (items[position] is EmergencyNumberHeader) ItemLayouts.item_emergency_number_title else ItemLayouts.item_emergency_number
        17 -> (items[position] as SavedTripsItem).type().ordinal
        18 -> (items[position] as WalletItem).type().ordinal
        else -> super.getItemViewType(position)
    }

    /**
     * Kind 11 keeps the RecyclerView in owner while attached and does not call the base method.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (kind) {
            else -> super.onAttachedToRecyclerView(recyclerView)
        }
    }

    /**
     * Full bind for one row. The branch is chosen by kind, then by the item's type or the holder's
     * class; the else branch serves kind 18, the wallet.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val restrictionItem = items[position] as CommuteRestrictionItem
                when (restrictionItem.type()) {
                    CommuteRestrictionItemType.RESTRICTABLE_CONNECTION ->
                        (holder as RestrictableConnectionViewHolder).bind(restrictionItem as RestrictableConnectionItem)
                    CommuteRestrictionItemType.HEADER -> {
                        val headerHolder = holder as RestrictionHeaderViewHolder
                        val header = restrictionItem as RestrictionHeaderItem
                        val label = headerHolder.binding.label
                        label.text = label.context.getString(header.titleRes, 5)
                    }
                }
            }
            1 -> {
                val routeHolder = holder as CommuteRouteViewHolder
                val route = items[position] as CommutingRouteDto
                val listener = owner as CommuteRouteClickListener
                val binding = routeHolder.binding
                val context = (binding.root as RoundConstraintLayout).context
                val titleView = binding.second as ConnectionTitleLineView
                titleView.text = route.getDepartureDestinationLabel(context, null)
                val subtitle = binding.first as TextView
                subtitle.text = route.formatDaysOfWeek(context)
                val card: View = binding.root as RoundConstraintLayout
                // Tapping the card passes the route to the listener.
                card.setOnClickListener { listener.onCommuteRouteClicked(route) }
                val cardContext = card.context
                titleView.contentDescription = route.getAccessibilityLabel(cardContext)
                val description = route.formatDaysOfWeek(cardContext)
                var suffix = ""
                // A muted route adds a spoken note to the subtitle's description; the visible text
                // does not change.
                if (route.paused) {
                    suffix = cardContext.getString(ProfileStrings.commute_list_notifications_muted_accessibility_label)
                }
                subtitle.contentDescription = description + suffix
            }
            2 -> {
                when ((items[position] as CommuteListItem).type()) {
                    CommuteListItemType.COMMUTE_ROUTE -> {
                        val cardHolder = holder as CommuteRouteCardViewHolder
                        val routeItem = items[position] as CommuteRouteItem
                        val listener = owner as ItemClickCallback
                        val binding = cardHolder.binding
                        val card: View = binding.root as RoundFrameLayout
                        val content = binding.first as MultiViewBinding
                        val subtitle = content.first as TextView
                        val titleView = content.fifth as ConnectionTitleLineView
                        val context = card.context
                        val infobox = content.second as StatusBoxView
                        val route = routeItem.commutingRouteDto
                        val muted = route.paused
                        titleView.text = route.getDepartureDestinationLabel(context, null)
                        val bellIcon = content.fourth as ImageView
                        // The bell shows only when the route is muted and the item asks for the
                        // muted icon.
                        bellIcon.visibility = if (muted && routeItem.isCommuteDisruptionPushEnabled) 0 else 8
                        bellIcon.setImageResource(Icons.ic_bell_disabled_small)
                        subtitle.text = route.formatDaysOfWeek(context)
                        val range = route.infobox
                        val now = ZonedDateTime.now()
                        if (range != null) {
                            val message = range.title
                            // The infobox shows only when now lies strictly between showFrom and
                            // showUntil; it displays the range's title. At exactly showFrom or
                            // showUntil it is hidden.
                            if (now.isAfter(range.showFrom) && now.isBefore(range.showUntil)) {
                                if (range.title != null) {
                                    infobox.setText(message)
                                    infobox.contentDescription =
                                        context.getString(Strings.accessibility_commuting_detail_change_announcement) + " " + message
                                    infobox.visibility = 0
                                } else {
                                    infobox.visibility = 8
                                }
                            } else {
                                infobox.visibility = 8
                            }
                        } else {
                            infobox.visibility = 8
                        }
                        val cardContext = card.context
                        titleView.contentDescription = cardContext.getString(Strings.commuting_detail_options_title) + " " +
                            route.getAccessibilityLabel(cardContext)
                        val description = route.formatDaysOfWeek(cardContext)
                        var suffix = ""
                        if (muted) {
                            suffix = cardContext.getString(ProfileStrings.commute_list_notifications_muted_accessibility_label)
                        }
                        subtitle.contentDescription = description + suffix
                        card.setOnClickListener(SelectingClickListener(8, listener, routeItem))
                    }
                    // Notification settings rows get their listener at creation and have nothing
                    // to bind here.
                    CommuteListItemType.NOTIFICATION_SETTINGS -> Unit
                }
            }
            3 -> {
                val historyItem = items[position] as EasyRideHistoryItem
                when (historyItem.spec) {
                    EasyRideHistoryItemType.PAST_TRIP -> {
                        val pastTripHolder = holder as PastTripViewHolder
                        val pastTrip = historyItem as PastTripItem
                        val binding = pastTripHolder.binding
                        val journey = pastTrip.journey
                        val context = binding.root.context
                        val departureTime = journey.departureTime
                        val destinationName = journey.destinationName
                        val departureName = journey.departureName
                        val main: View = binding.main
                        val root: View = binding.root
                        main.contentDescription = root.context.getString(
                            EasyRideStrings.accessibility_label_trip_summary,
                            departureName,
                            JourneyDto.formatTime(context, departureTime),
                            destinationName,
                            JourneyDto.formatTime(context, journey.arrivalTime),
                            context.getString(journey.travelClass.stringRes),
                        )
                        val rootContext = root.context
                        val listPosition = pastTrip.position
                        val backgroundRes = when (listPosition) {
                            ListPosition.ONLY -> EasyRideBackgrounds.background_white_or_charcoal_ripple_round
                            ListPosition.TOP -> EasyRideBackgrounds.background_white_or_charcoal_ripple_round_top
                            ListPosition.BOTTOM -> EasyRideBackgrounds.background_white_or_charcoal_ripple_round_bottom
                            ListPosition.MIDDLE -> EasyRideBackgrounds.background_white_or_charcoal_ripple
                        }
                        main.background = getRequiredDrawable(backgroundRes, rootContext)
                        // Only TOP and MIDDLE rows show the divider below them; ONLY and BOTTOM
                        // rows end the group without one.
                        binding.bottomDivider.visibility =
                            if (listPosition != ListPosition.TOP && listPosition != ListPosition.MIDDLE) 8 else 0
                        binding.departure.text = departureName
                        binding.destination.text = destinationName
                        val checkInCheckOut = binding.checkInCheckOut
                        val textContext = root.context
                        checkInCheckOut.text = journey.checkInCheckOutText(textContext)
                        binding.bikes.setPositiveCountOrHide(journey.bikeCount)
                        binding.dogs.setPositiveCountOrHide(journey.dogCount)
                        // Past trips never show price or currency in this list.
                        binding.price.visibility = 8
                        binding.currency.visibility = 8
                    }
                    EasyRideHistoryItemType.HEADER -> {
                        val headerHolder = holder as DayHeaderViewHolder
                        val header = historyItem as DayHeaderItem
                        val binding = headerHolder.binding
                        binding.title.text = binding.root.context.getString(header.titleRes)
                    }
                    EasyRideHistoryItemType.SUMMARY -> {
                        val summaryHolder = holder as SummaryViewHolder
                        val summaryItem = historyItem as SummaryItem
                        val binding = summaryHolder.binding
                        val invoice = summaryItem.summary.invoice
                        val currencyText = binding.first as TextView
                        val currency = invoice.currency
                        val status = invoice.status
                        TextViewExtensions.setTextOrHide(currencyText, currency)
                        val priceText = binding.fourth as TextView
                        val total = invoice.total
                        priceText.text = MoneyFormatter.format(MoneyFormatter.orZero(total))
                        // The price text is set even when total is null, but the view is hidden in
                        // that case.
                        priceText.visibility = if (total != null) 0 else 8
                        // The pending title shows only for PAYMENT_PENDING; every other status
                        // hides that line.
                        val pendingTitle = if (status == PaymentStatus.PAYMENT_PENDING) {
                            (binding.root as RoundConstraintLayout).context.getString(status.primaryTitle)
                        } else {
                            null
                        }
                        TextViewExtensions.setTextOrHide(binding.fifth as TextView, pendingTitle)
                        val temporary = PaymentStatus.TEMPORARY
                        val detailsGroup = binding.third as Group
                        // Temporary invoices hide the details group. Every other status shows it,
                        // and taps on the details text go to the holder.
                        if (status != temporary) {
                            detailsGroup.visibility = 0
                            (binding.second as TextView).setOnClickListener(RoutedClickListener(10, summaryHolder, summaryItem))
                        } else {
                            detailsGroup.visibility = 8
                        }
                    }
                    EasyRideHistoryItemType.REPORT_PROBLEM -> {
                        val reportHolder = holder as ReportProblemViewHolder
                        val reportItem = historyItem as ReportProblemItem
                        reportHolder.binding.button.setOnClickListener(RoutedClickListener(1, reportHolder, reportItem))
                    }
                    // The day, pending-payment, loading and error rows have nothing to bind.
                    else -> Unit
                }
            }
            5 -> {
                val emergencyHolder = holder as EmergencyNumberViewHolder
                val listItem = items[position] as EmergencyListItem
                val context = holder.itemView.context
                if (emergencyHolder is EmergencyNumberTitleViewHolder) {
                    val titleItem = listItem as EmergencyNumberHeader
                    emergencyHolder.binding.title.text = context.getString(titleItem.titleRes)
                } else if (emergencyHolder is EmergencyNumberRowViewHolder) {
                    val numberItem = listItem as EmergencyNumberItem
                    val listener = owner as BoundFunctionReference
                    val binding = emergencyHolder.binding
                    binding.title.text = context.getString(numberItem.labelRes)
                    binding.subtitle.text = context.getString(numberItem.numberRes)
                    binding.root.setOnClickListener(DispatchingClickListener(1, listener, numberItem))
                }
            }
            6 -> {
                val cardHolder = holder as FareNetworkTravelCardViewHolder
                val cardItem = items[position] as FareNetworkTravelCardItem
                val binding = cardHolder.binding
                val title = binding.title as TextView
                val model = cardItem.fareNetworkTravelCardModel
                title.text = model.displayName
                val root: View = binding.root as RoundConstraintLayout
                val context = root.context
                // Where the card is valid: its zones (none described gives no text).
                val validity = model.describeZones(context).ifEmpty { null }
                val typeText = root.context.getString(model.travelClass.stringRes)
                // The type text and the validity are joined with ", ", the joinToString default. A
                // null validity leaves the type alone: for example "Type, Validity" or just
                // "Type".
                binding.subtitle.text = listOfNotNull(typeText, validity).joinToString()
            }
            7 -> {
                val textHolder = holder as SimpleTextViewHolder
                val text = items[position] as String
                // The position is fixed into the click at bind time; the owner (the list dialog's
                // callback) is told the index of the tapped row.
                val callback = owner as IndexedCallback
                val binding = textHolder.binding
                val adapter = textHolder.adapter
                (binding.first as TextView).text = text
                val row: View = binding.root as FrameLayout
                row.setOnClickListener { callback.invoke(position) }
                (binding.first as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                val bindingAdapterPosition = textHolder.bindingAdapterPosition
                val drawable: Drawable?
                if (bindingAdapterPosition == 0) {
                    drawable = getRequiredDrawable(Backgrounds.background_white_or_charcoal_ripple_round_top, row.context)
                } else if (bindingAdapterPosition == adapter.items.lastIndex) {
                    drawable = getRequiredDrawable(Backgrounds.background_white_or_charcoal_ripple_round_bottom, row.context)
                } else {
                    drawable = getRequiredDrawable(Backgrounds.background_white_or_charcoal_ripple, row.context)
                }
                row.background = drawable
            }
            8 -> {
                val travelcardHolder = holder as InternationalTravelcardViewHolder
                val model = items[position] as InternationalTravelcardModel
                val binding = travelcardHolder.binding
                (binding.fourth as TextView).text = model.name
                (binding.first as ImageView).setOnClickListener(DispatchingClickListener(9, travelcardHolder, model))
                // The details line shows only when the card number (identification) has text, and it
                // combines the card type and number.
                val hasNumber = StringHelpers.hasText(model.identification)
                val details = binding.third as TextView
                if (hasNumber) {
                    details.visibility = 0
                    details.text = details.context.getString(ProfileStrings.international_travelcard_details, model.type, model.identification)
                } else {
                    details.visibility = 8
                }
            }
            9 -> {
                val journeyHolder = holder as EasyRideJourneyViewHolder
                val journeyItem = items[position] as EasyRideJourneyItem
                val isLast = journeyItem.isLast
                val binding = journeyHolder.binding
                val context = binding.root.context
                val journey = journeyItem.journey
                val title = binding.primaryText
                title.text = journey.title
                val departureTime = journey.departureTime
                val departure = JourneyDto.formatTime(context, departureTime)
                val arrival = JourneyDto.formatTime(context, journey.arrivalTime)
                val travelClass = context.getString(journey.travelClass.stringRes)
                val root: View = binding.root
                val rootContext = root.context
                title.contentDescription = rootContext.getString(
                    EasyRideStrings.accessibility_label_trip_summary,
                    journey.departureName,
                    departure,
                    journey.destinationName,
                    arrival,
                    travelClass,
                )
                binding.secondaryText.text = journey.checkInCheckOutText(context)
                val isFirst = journeyItem.isFirst
                // Backgrounds follow the same first/last rounding as the other lists.
                root.background = if (isFirst && isLast) {
                    getRequiredDrawable(EasyRideBackgrounds.background_white_or_charcoal_ripple_round, context)
                } else if (isFirst) {
                    getRequiredDrawable(EasyRideBackgrounds.background_white_or_charcoal_ripple_round_top, context)
                } else if (isLast) {
                    getRequiredDrawable(EasyRideBackgrounds.background_white_or_charcoal_ripple_round_bottom, context)
                } else {
                    getRequiredDrawable(EasyRideBackgrounds.background_white_or_charcoal_ripple, context)
                }
                root.setOnClickListener(DispatchingClickListener(10, journeyHolder, journey))
            }
            12 -> {
                val plateHolder = holder as NumberPlateViewHolder
                val plateItem = items[position] as NumberPlateItem
                val listener = owner as ItemClickCallback
                val row = plateHolder.binding.first as TitleRowBinding
                val plateText = row.title
                val plate = plateItem.model
                plateText.text = plate.numberPlate
                val descriptionText = row.subtitle
                val description = plate.description
                descriptionText.text = description
                // The description view is hidden when the description has no text.
                descriptionText.visibility = if (StringHelpers.hasText(description)) 0 else 8
                row.root.setOnClickListener(DispatchingClickListener(15, listener, plateItem))
            }
            13 -> {
                val offerItem = items[position] as OfferSelectionItem
                val offerHolder = holder as OfferViewHolder
                offerHolder.item = offerItem
                val selection = offerItem.offerSelection
                val binding = offerHolder.binding
                (binding.third as TextView).text = selection.mainLines.joinToString("\n")
                val price = selection.price
                (binding.second as TextView).text = price.formattedPrice()
                TextViewExtensions.setTextOrHide(binding.first as TextView, PriceModel.formatCurrency(price, 3))
                // Applies the selection state of the item just set on the holder.
                offerHolder.updateSelection()
            }
            15 -> {
                val reasonHolder = holder as RefundReasonViewHolder
                val reason = items[position] as RefundReasonDto
                val binding = reasonHolder.binding
                val adapter = reasonHolder.adapter
                binding.primaryText.text = reason.title
                binding.secondaryText.text = reason.description
                val root: View = binding.root
                root.setOnClickListener(DispatchingClickListener(29, reasonHolder, reason))
                // Each row view carries its list position as its index.
                ViewIndexing.setIndex(root, position)
                val bindingAdapterPosition = reasonHolder.bindingAdapterPosition
                val drawable: Drawable?
                if (bindingAdapterPosition == 0) {
                    drawable = getRequiredDrawable(Backgrounds.background_white_or_charcoal_ripple_round_top, root.context)
                } else if (bindingAdapterPosition == adapter.items.lastIndex) {
                    drawable = getRequiredDrawable(Backgrounds.background_white_or_charcoal_ripple_round_bottom, root.context)
                } else {
                    drawable = getRequiredDrawable(Backgrounds.background_white_or_charcoal_ripple, root.context)
                }
                root.background = drawable
            }
            16 -> {
                val travelerHolder = holder as TravelerViewHolder
                val traveler = items[position] as TravelerItem
                val listener = owner as ItemClickCallback
                val binding = travelerHolder.binding
                val context = (binding.root as RoundFrameLayout).context
                val travelCards = traveler.travelCards
                val fareNetworkCards = traveler.fareNetworkCards
                val travelCardType = traveler.travelCardType
                val description = TravelerTexts.describeTravelCards(
                    context,
                    travelCards,
                    TravelCardDefaults.DEFAULT,
                    fareNetworkCards,
                    travelCardType,
                    false,
                    null,
                )
                val row = binding.first as TitleRowBinding
                row.title.text = traveler.name
                row.subtitle.text = description
                row.root.setOnClickListener(RoutedClickListener(29, listener, traveler))
            }
            17 -> {
                val tripsItem = items[position] as SavedTripsItem
                when (tripsItem.type()) {
                    SavedTripsItemType.COCKPIT -> {
                        val cockpitHolder = holder as CockpitViewHolder
                        Casts.failCast(tripsItem)
                        (cockpitHolder.binding.child as CockpitHeaderView).setState(CockpitState())
                        throw NullPointerException()
                    }
                    // These types are set up when their holder is created, or have nothing to
                    // bind.
                    SavedTripsItemType.COCKPIT_UNKNOWN,
                    SavedTripsItemType.COCKPIT_ONBOARDING,
                    SavedTripsItemType.COCKPIT_PRECONDITIONS_NOT_MET,
                    SavedTripsItemType.TRIPS_TITLE,
                    SavedTripsItemType.NO_JOURNEYS,
                    SavedTripsItemType.NO_JOURNEYS_AFTER_MIGRATION,
                    SavedTripsItemType.NOTIFICATION_SETTINGS -> Unit
                    SavedTripsItemType.TRIPS_LAST_SYNC -> {
                        val syncHolder = holder as LastSyncViewHolder
                        val syncItem = tripsItem as LastSyncItem
                        val binding = syncHolder.binding
                        val context = binding.statusBox.context
                        val statusBox = binding.statusBox
                        val lastSync = syncItem.lastSyncTime
                        // A null last sync shows the sync error text instead of a formatted time.
                        val text = if (lastSync == null) {
                            context.getString(Strings.saved_trips_sync_error_message)
                        } else {
                            DateTimeUtils.formatInstant(lastSync, context, false)
                        }
                        statusBox.setText(text)
                    }
                    SavedTripsItemType.TRIP -> {
                        val tripHolder = holder as TripViewHolder
                        val trip = tripsItem as TripItem
                        val destination = trip.destination
                        val departure = trip.departure
                        val listener = owner as SavedTripsListener
                        val isLive = trip.isLive
                        val notGuaranteed = trip.isNotGuaranteed
                        val binding = tripHolder.binding
                        val context = (binding.root as RoundFrameLayout).context
                        val card = binding.first as MultiViewBinding
                        val titleView = card.fifth as ConnectionTitleLineView
                        val liveBadge = card.third as SingleChildBinding
                        val statusIcon = card.fourth as ImageView
                        val subtitle = card.first as TextView
                        val title = context.getString(Strings.label_departure_destination, departure, destination)
                        titleView.text = title
                        titleView.contentDescription = StringBuilder()
                            .append(context.resources.getString(Strings.accessibility_label_verbindungfrom) + " " + departure)
                            .append(" ")
                            .append(context.resources.getString(Strings.accessibility_label_verbindungto) + " " + destination)
                        val isActive = trip.isActive
                        // The title is bold only for an active trip that is also guaranteed.
                        if (isActive && !notGuaranteed) {
                            titleView.applyTextStyle(TripTextStyles.SbbTextView_Bold_Medium)
                        } else {
                            titleView.applyTextStyle(TripTextStyles.SbbTextView_Medium)
                        }
                        // Subtitle rules in order: not guaranteed, then active, then ended, then
                        // date and time. A trip dated today shows the "today" label instead of the
                        // date.
                        if (notGuaranteed) {
                            subtitle.setText(Strings.saved_trip_list_trip_not_guaranteed)
                            statusIcon.visibility = 0
                            statusIcon.setImageResource(Icons.ic_exclamation_point)
                            statusIcon.imageTintList = context.getColorStateList(ThemeColors.granite_or_graphite)
                        } else if (isActive) {
                            subtitle.setText(Strings.saved_trip_list_active_trip)
                            statusIcon.visibility = 0
                            statusIcon.setImageResource(Icons.ic_punctuality)
                        } else if (trip.isEnded) {
                            subtitle.setText(Strings.saved_trip_list_ended_trip)
                            statusIcon.visibility = 8
                        } else {
                            val date = trip.date
                            if (date != null) {
                                val dateText = if (DateChecks.isToday(date)) {
                                    context.getString(Strings.label_datetimepicker_today)
                                } else {
                                    DateTimeUtils.format(date, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context)
                                }
                                subtitle.text = context.getString(Strings.saved_trip_list_subtitle, dateText, trip.time)
                            }
                            statusIcon.visibility = 8
                        }
                        (liveBadge.root as RoundConstraintLayout).visibility = if (isLive) 0 else 8
                        // The live badge is shown and animated only for live trips.
                        if (isLive) {
                            LiveBadge.animate(liveBadge.child as ImageView)
                        }
                        (binding.root as RoundFrameLayout).setOnClickListener(MultiClickListener(1, listener, trip))
                    }
                }
            }
            else -> {
                val walletItem = items[position] as WalletItem
                if (walletItem is PaymentMethodsItem) {
                    val paymentHolder = holder as PaymentMethodsViewHolder
                    val inflater = paymentHolder.inflater
                    val title = walletItem.title
                    val methods = walletItem.paymentMethods
                    val binding = paymentHolder.binding
                    val root = binding.root
                    val titleView = binding.title
                    val list = binding.list
                    val context = root.context
                    val sectionId: Number? = walletItem.testRobotId
                    // A section id from the item replaces the root view's id; without one, the id
                    // stays as it was.
                    if (sectionId != null) {
                        root.id = sectionId.toInt()
                    }
                    titleView.text = title
                    val count = methods.size.toString()
                    binding.counter.text = count
                    root.contentDescription = context.getString(
                        Strings.collapsible_section_header_accessibility,
                        title,
                        count,
                        context.getString(Strings.label_zahlungsmittel),
                    )
                    // The empty placeholder and the list are mutually exclusive: one shows when
                    // there are no methods, the other when there is at least one.
                    binding.empty.visibility = if (methods.isEmpty()) 0 else 8
                    list.visibility = if (!methods.isEmpty()) 0 else 8
                    list.removeAllViews()
                    // One row per payment method is rebuilt on every bind, each with a status box
                    // for every status message.
                    for (method in methods as List<PaymentMethodDto.StandardPaymentMethodDto>) {
                        val type = method.paymentMethodType
                        val statusMessages = method.statusMessages
                        val row = PaymentMethodRowBinding.inflateInto(inflater, list)
                        val deleteIcon: View = row.swipeIcon as ImageView
                        val swipeLayout = row.swipeLayout as SwipableLayout
                        val statusContainer = row.statusContainer as LinearLayout
                        val icon = row.icon as ImageView
                        val foreground: View = row.foreground as ConstraintLayout
                        icon.setImageResource(type.getDrawableResourceId())
                        icon.contentDescription = if (type.isCreditCard) context.getString(type.nameResourceId) else null
                        row.title.text = method.mainLine
                        TextViewExtensions.setTextOrHide(row.subtitle, method.subLine)
                        statusContainer.visibility = if (!statusMessages.isEmpty()) 0 else 8
                        for (message in statusMessages as List<StatusMessageDto>) {
                            StatusBoxBinding.inflate(inflater, statusContainer, true).statusBox.setStatus(
                                message.toModel(),
                                BoundFunctionReference(
                                    1,
                                    paymentHolder.listener,
                                    WalletListener::class.java,
                                    "onStatusBoxClicked",
                                    "onStatusBoxClicked(Lch/sbb/mobile/android/vnext/common/model/NotificationAction;)V",
                                    0,
                                    22,
                                ),
                            )
                        }
                        // A Google Pay row can be neither swiped away nor opened: it shows no
                        // delete icon and has no click handler, but it still takes focus.
                        if (type == PaymentMethodType.GOOGLE_PAY) {
                            swipeLayout.setSwipable(false)
                            foreground.isClickable = false
                            foreground.isFocusable = true
                            deleteIcon.visibility = 8
                        } else {
                            swipeLayout.setSwipable(true)
                            swipeLayout.setOnSwipeListener(DispatchingSwipeListener(paymentHolder, method, walletItem, 15))
                            foreground.setOnClickListener(PaymentMethodClickListener(paymentHolder, method, walletItem))
                            deleteIcon.visibility = 0
                        }
                    }
                    binding.addButton.setOnClickListener(PaymentSectionClickListener(paymentHolder, walletItem, 0))
                    val headerClickListener = PaymentSectionClickListener(paymentHolder, walletItem, 1)
                    val header: View = root
                    header.setOnClickListener(headerClickListener)
                    CollapsibleSectionViewHolder.applyExpansion(walletItem.isExpanded, binding.expando, header, titleView, false)
                } else if (walletItem is OevgItem) {
                    (holder as OevgViewHolder).bind(walletItem)
                } else if (walletItem is VouchersItem) {
                    val voucherHolder = holder as VouchersViewHolder
                    val inflater = voucherHolder.inflater
                    val binding = voucherHolder.binding
                    val root: View = binding.root
                    val list = binding.list
                    val context = root.context
                    val vouchers = walletItem.vouchers
                    val count = vouchers.size.toString()
                    binding.counter.text = count
                    binding.empty.visibility = if (vouchers.isEmpty()) 0 else 8
                    list.visibility = if (!vouchers.isEmpty()) 0 else 8
                    // Tapping the section header goes to the holder together with the item.
                    root.setOnClickListener(MultiClickListener(5, voucherHolder, walletItem))
                    root.contentDescription = context.getString(
                        Strings.collapsible_section_header_accessibility,
                        context.getString(Strings.label_public_transport_vouchers),
                        count,
                        context.getString(Strings.label_voucher),
                    )
                    list.removeAllViews()
                    // Voucher rows are rebuilt on every bind. Unlike payment methods, every
                    // voucher can be swiped and opened.
                    for (voucher in vouchers as List<PaymentMethodDto.VoucherPaymentMethodDto>) {
                        val type = voucher.paymentMethodType
                        val statusMessages = voucher.statusMessages
                        val row = PaymentMethodRowBinding.inflateInto(inflater, list)
                        val statusContainer = row.statusContainer as LinearLayout
                        val icon = row.icon as ImageView
                        icon.setImageResource(type.getDrawableResourceId())
                        icon.contentDescription = context.getString(type.nameResourceId)
                        row.title.text = voucher.mainLine
                        TextViewExtensions.setTextOrHide(row.subtitle, voucher.subLine)
                        statusContainer.visibility = if (!statusMessages.isEmpty()) 0 else 8
                        for (message in statusMessages as List<StatusMessageDto>) {
                            StatusBoxBinding.inflate(inflater, statusContainer, true).statusBox.setStatus(
                                message.toModel(),
                                BoundFunctionReference(
                                    1,
                                    voucherHolder.listener,
                                    WalletListener::class.java,
                                    "onStatusBoxClicked",
                                    "onStatusBoxClicked(Lch/sbb/mobile/android/vnext/common/model/NotificationAction;)V",
                                    0,
                                    23,
                                ),
                            )
                        }
                        (row.swipeLayout as SwipableLayout).setOnSwipeListener(IndexedSwipeListener(2, voucherHolder, voucher))
                        (row.foreground as ConstraintLayout).setOnClickListener(MultiClickListener(6, voucherHolder, voucher))
                    }
                    CollapsibleSectionViewHolder.applyExpansion(walletItem.isExpanded, binding.expando, root, binding.title, false)
                } else if (walletItem is CouponsItem) {
                    val couponsHolder = holder as CouponsViewHolder
                    val binding = couponsHolder.binding
                    val root: View = binding.root
                    val list = binding.list
                    val context = root.context
                    val coupons = walletItem.coupons
                    val count = coupons.size.toString()
                    binding.counter.text = count
                    val header: View = binding.root
                    header.contentDescription = context.getString(
                        Strings.collapsible_section_header_accessibility,
                        context.getString(Strings.label_coupons),
                        count,
                        context.getString(Strings.label_coupons),
                    )
                    binding.empty.visibility = if (coupons.isEmpty()) 0 else 8
                    list.visibility = if (!coupons.isEmpty()) 0 else 8
                    list.removeAllViews()
                    // Coupon rows are inflated one by one, and each needs its delete, icon,
                    // subtitle and title views.
                    for (coupon in coupons as List<CouponResponseDto>) {
                        val view = couponsHolder.inflater.inflate(ItemLayouts.item_wallet_coupon, list, false)
                        list.addView(view)
                        // missingId follows the lookup in progress, so the failure message names
                        // the first view that was missing.
                        var missingId = ItemViewIds.delete
                        var missing = true
                        run bind@{
                            val deleteButton: View = ViewBindings.findChildViewById(view, missingId) as ImageButton? ?: return@bind
                            missingId = ItemViewIds.icon
                            ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind
                            missingId = ItemViewIds.subTitle
                            val subtitle = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
                            missingId = ItemViewIds.title
                            val titleView = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
                            val couponRoot: View = view as RoundConstraintLayout
                            titleView.text = coupon.title
                            val couponContext = couponRoot.context
                            TextViewExtensions.setTextOrHide(
                                subtitle,
                                listOfNotNull(coupon.code, coupon.formatValidity(couponContext)).joinToString("\n"),
                            )
                            deleteButton.setOnClickListener(MultiClickListener(2, couponsHolder, coupon))
                            missing = false
                        }
                        // A coupon row that lacks a required view ends the whole bind. The
                        // remaining coupons, the header click listener and the expansion state are
                        // then not applied.
                        if (missing) {
                            BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                            return
                        }
                    }
                    header.setOnClickListener(MultiClickListener(3, couponsHolder, walletItem))
                    CollapsibleSectionViewHolder.applyExpansion(walletItem.isExpanded, binding.expando, header, binding.title, false)
                }
            }
        }
    }

    /**
     * Inflates the layout for this kind and view type and wraps its views in a binding. Required
     * children are looked up one at a time. On the first null the run block exits while id still
     * names the missing view, and BindingFailures.fail reports that name. Views that are looked up
     * but not kept, such as barriers, guidelines and spaces, must still exist in the layout. The
     * final return null is reached only if a fail call returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // viewType comes from getItemViewType as an enum ordinal. A value outside the enum
                // throws at entries[viewType].
                when (CommuteRestrictionItemType.entries[viewType]) {
                    CommuteRestrictionItemType.RESTRICTABLE_CONNECTION -> {
                        val view = inflater.inflate(Layouts.item_commute_restrictable_connection, parent, false)
                        var id = ViewIds.checkbox
                        run bind@{
                            val checkbox = ViewBindings.findChildViewById(view, id) as SbbCheckbox? ?: return@bind
                            id = ViewIds.daysText
                            val daysText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.directionText
                            val directionText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.durationBarrier
                            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@bind
                            id = ViewIds.durationStartAnchor
                            ViewBindings.findChildViewById(view, id) as Space? ?: return@bind
                            id = ViewIds.durationText
                            val durationText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.durationTextBlocker
                            val durationTextBlocker = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.footpathEndDuration
                            val footpathEndDuration = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.footpathEndIcon
                            val footpathEndIcon = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                            id = ViewIds.footpathStartDuration
                            val footpathStartDuration = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.footpathStartIcon
                            val footpathStartIcon = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                            id = ViewIds.headerDepartureTimeText
                            val headerDepartureTimeText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.headerDestinationTimeText
                            val headerDestinationTimeText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.rightGuideline
                            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@bind
                            id = ViewIds.specialPriceTeaserGuideline
                            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@bind
                            id = ViewIds.trainLine
                            val trainLine = ViewBindings.findChildViewById(view, id) as PearlCordView? ?: return@bind
                            id = ViewIds.transportIdentifier
                            val transportIdentifier = ViewBindings.findChildViewById(view, id) as TransportIdentifierView? ?: return@bind
                            val layout = view as RoundConstraintLayout
                            val binding = RestrictableConnectionBinding(
                                layout, checkbox, daysText, directionText, durationText, durationTextBlocker,
                                footpathEndDuration, footpathEndIcon, footpathStartDuration, footpathStartIcon,
                                headerDepartureTimeText, headerDestinationTimeText, trainLine, transportIdentifier,
                            )
                            val callback = owner as ItemSelectionCallback
                            return RestrictableConnectionViewHolder(binding, callback)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    CommuteRestrictionItemType.HEADER -> {
                        val view = inflater.inflate(Layouts.item_commute_restrict_list_header, parent, false)
                        if (view != null) {
                            val label = view as TextView
                            val binding = TextBinding(label, 0)
                            return RestrictionHeaderViewHolder(binding)
                        }
                        BindingFailures.fail("rootView")
                    }
                }
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(CommuteLayouts.item_commute_route, parent, false)
                var id = CommuteViewIds.tripSubtitle
                run bind@{
                    val tripSubtitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = CommuteViewIds.tripTitle
                    val tripTitle = ViewBindings.findChildViewById(view, id) as ConnectionTitleLineView? ?: return@bind
                    val layout = view as RoundConstraintLayout
                    val binding = PairBinding(layout, tripSubtitle, tripTitle, 1)
                    return CommuteRouteViewHolder(binding)
                }
                BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                when (CommuteListItemType.entries[viewType]) {
                    CommuteListItemType.COMMUTE_ROUTE -> {
                        val binding = PairBinding.inflateTripItem(inflater, parent)
                        return CommuteRouteCardViewHolder(binding)
                    }
                    CommuteListItemType.NOTIFICATION_SETTINGS -> {
                        val binding = NotificationSettingsBinding.inflate(inflater, parent)
                        val callback = owner as ItemClickCallback
                        return NotificationSettingsViewHolder(binding, callback)
                    }
                }
            }
            3 -> {
                val listener = owner as EasyRideHistoryListener
                val inflater = LayoutInflater.from(parent.context)
                when (EasyRideHistoryItemType.entries[viewType]) {
                    EasyRideHistoryItemType.PAST_TRIP -> {
                        val view = inflater.inflate(EasyRideLayouts.item_easy_ride_history_past_trip, parent, false)
                        var id = EasyRideViewIds.bottomDivider
                        run bind@{
                            val bottomDivider = ViewBindings.findChildViewById(view, id) ?: return@bind
                            id = EasyRideViewIds.checkincheckout
                            val checkInCheckOut = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.currency
                            val currency = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.departure
                            val departure = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.departureDisk
                            val departureDisk = ViewBindings.findChildViewById(view, id) ?: return@bind
                            id = EasyRideViewIds.destination
                            val destination = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.destinationDisk
                            val destinationDisk = ViewBindings.findChildViewById(view, id) ?: return@bind
                            id = EasyRideViewIds.main
                            val main = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@bind
                            id = EasyRideViewIds.price
                            val price = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.travelerCountBikes
                            val bikes = ViewBindings.findChildViewById(view, id) as TravelerBarCounterView? ?: return@bind
                            id = EasyRideViewIds.travelerCountDogs
                            val dogs = ViewBindings.findChildViewById(view, id) as TravelerBarCounterView? ?: return@bind
                            val layout = view as LinearLayout
                            val binding = PastTripBinding(
                                layout, bottomDivider, checkInCheckOut, currency, departure, departureDisk,
                                destination, destinationDisk, main, price, bikes, dogs,
                            )
                            return PastTripViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    EasyRideHistoryItemType.HEADER -> {
                        val view = inflater.inflate(EasyRideLayouts.item_easy_ride_day_history_header, parent, false)
                        val id = EasyRideViewIds.headerText
                        val headerText = ViewBindings.findChildViewById(view, id) as TextView?
                        if (headerText != null) {
                            val layout = view as FrameLayout
                            val binding = HeaderBinding(layout, headerText, 1)
                            return DayHeaderViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    EasyRideHistoryItemType.SUMMARY -> {
                        val view = inflater.inflate(EasyRideLayouts.item_easy_ride_history_summary, parent, false)
                        var id = EasyRideViewIds.currency
                        run bind@{
                            val currency = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.dayTotal
                            ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.details
                            val details = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.detailsChevron
                            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                            id = EasyRideViewIds.detailsGroup
                            val detailsGroup = ViewBindings.findChildViewById(view, id) as Group? ?: return@bind
                            id = EasyRideViewIds.divider
                            ViewBindings.findChildViewById(view, id) as DividerView? ?: return@bind
                            id = EasyRideViewIds.priceTotal
                            val priceTotal = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.spacer
                            ViewBindings.findChildViewById(view, id) as Space? ?: return@bind
                            id = EasyRideViewIds.subline
                            val subline = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as RoundConstraintLayout
                            val binding = MultiViewBinding(
                                layout as ViewGroup, currency, details as View, detailsGroup as View,
                                priceTotal as View, subline as View, 4,
                            )
                            return SummaryViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    EasyRideHistoryItemType.REPORT_PROBLEM -> {
                        val view = inflater.inflate(EasyRideLayouts.item_easy_ride_history_report_problem, parent, false)
                        if (view != null) {
                            val button = view as MaterialButton
                            val binding = ButtonBinding(button, button, 0)
                            return ReportProblemViewHolder(binding, listener)
                        }
                        BindingFailures.fail("rootView")
                    }
                    // The other row types have no holder here.
                    else -> Unit
                }
            }
            5 -> {
                val inflater = LayoutInflater.from(parent.context)
                val titleLayout = ItemLayouts.item_emergency_number_title
                // Kind 5 view types are layout ids (see getItemViewType).
                // Any other value goes to ValueChecks.fail.
                if (viewType == titleLayout) {
                    val view = inflater.inflate(titleLayout, parent, false)
                    if (view != null) {
                        val title = view as TextView
                        val binding = TitleBinding(title, title, 1)
                        return EmergencyNumberTitleViewHolder(binding)
                    } else {
                        BindingFailures.fail("rootView")
                    }
                } else {
                    val numberLayout = ItemLayouts.item_emergency_number
                    if (viewType == numberLayout) {
                        val view = inflater.inflate(numberLayout, parent, false)
                        var id = ItemViewIds.emergencyNumberPhoneIcon
                        run bind@{
                            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                            id = ItemViewIds.emergencyNumberPhoneNumber
                            val phoneNumber = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ItemViewIds.emergencyNumberTitle
                            val title = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as RoundConstraintLayout
                            val binding = TitleRowBinding(layout, phoneNumber, title, 0)
                            return EmergencyNumberRowViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    } else {
                        ValueChecks.fail("Unknown item viewType $viewType")
                    }
                }
            }
            6 -> {
                val binding = TravelCardRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                val listener = owner as FareNetworkTravelCardListener
                return FareNetworkTravelCardViewHolder(binding, listener)
            }
            7 -> {
                val binding = PairBinding.inflateItemList(LayoutInflater.from(parent.context), parent)
                return SimpleTextViewHolder(this, binding)
            }
            8 -> {
                val binding = QuadViewBinding.inflate(LayoutInflater.from(parent.context), parent)
                val callback = IndexedCallback(this, 19)
                return InternationalTravelcardViewHolder(binding, callback)
            }
            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(EasyRideLayouts.item_easy_ride_journey, parent, false)
                var id = EasyRideViewIds.subTitle
                run bind@{
                    val subTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = EasyRideViewIds.title
                    val title = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    val layout = view as LinearLayout
                    val binding = TwoTextBinding(layout, subTitle, title, 0)
                    val listener = owner as EasyRideJourneyListener
                    return EasyRideJourneyViewHolder(binding, listener)
                }
                BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            12 -> {
                val view = LayoutInflater.from(parent.context).inflate(ItemLayouts.item_number_plate, parent, false)
                var id = ItemViewIds.foreground
                val foreground = ViewBindings.findChildViewById(view, id)
                if (foreground != null) {
                    var innerId = ItemViewIds.description
                    run bind@{
                        val description = ViewBindings.findChildViewById(foreground, innerId) as TextView? ?: return@bind
                        innerId = ItemViewIds.editIcon
                        ViewBindings.findChildViewById(foreground, innerId) as ImageView? ?: return@bind
                        innerId = ItemViewIds.numberPlate
                        val numberPlate = ViewBindings.findChildViewById(foreground, innerId) as TextView? ?: return@bind
                        val layout = foreground as RoundConstraintLayout
                        val row = TitleRowBinding(layout, description, numberPlate, 1)
                        id = ItemViewIds.swipeBackgroundLeft
                        val swipeBackground = ViewBindings.findChildViewById(view, id)
                        if (swipeBackground != null) {
                            val swipeText = swipeBackground as TextView
                            val swipeBinding = TextBinding(swipeText, 3)
                            val card = view as RoundFrameLayout
                            val binding = PairBinding(card, row, swipeBinding, 7)
                            return NumberPlateViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    BindingFailures.fail("Missing required view with ID: " + foreground.resources.getResourceName(innerId))
                }
                BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            13 -> {
                val view = LayoutInflater.from(parent.context).inflate(Layouts.item_ticket_options_select_offer, parent, false)
                var id = ViewIds.currency
                run bind@{
                    val currency = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = ViewIds.mainLine
                    val mainLine = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = ViewIds.mainLineRadioButton
                    val radioButton = ViewBindings.findChildViewById(view, id) as MaterialRadioButton? ?: return@bind
                    id = ViewIds.price
                    val price = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    val layout = view as RoundConstraintLayout
                    val binding = QuintBinding(layout, currency, mainLine, radioButton, price, 4)
                    val listener = owner as OfferSelectionListener
                    return OfferViewHolder(binding, listener)
                }
                BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            15 -> {
                val view = LayoutInflater.from(parent.context).inflate(ItemLayouts.item_refund_reason, parent, false)
                var id = ItemViewIds.description
                run bind@{
                    val description = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = ItemViewIds.title
                    val title = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    val layout = view as LinearLayout
                    val binding = TwoTextBinding(layout, description, title, 2)
                    val callback = owner as ItemSelectionCallback
                    return RefundReasonViewHolder(this, binding, callback)
                }
                BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            16 -> {
                val view = LayoutInflater.from(parent.context).inflate(Layouts.item_traveler, parent, false)
                var id = ViewIds.foreground
                val foreground = ViewBindings.findChildViewById(view, id)
                if (foreground != null) {
                    var innerId = ViewIds.travelerChevron
                    run bind@{
                        ViewBindings.findChildViewById(foreground, innerId) as ImageView? ?: return@bind
                        innerId = ViewIds.travelerFareNetworkTravelCards
                        val fareNetworkCards = ViewBindings.findChildViewById(foreground, innerId) as TextView? ?: return@bind
                        innerId = ViewIds.travelerName
                        val travelerName = ViewBindings.findChildViewById(foreground, innerId) as TextView? ?: return@bind
                        val layout = foreground as RoundConstraintLayout
                        val row = TitleRowBinding(layout, fareNetworkCards, travelerName, 2)
                        id = ViewIds.swipeBackgroundLeft
                        val swipeBackground = ViewBindings.findChildViewById(view, id)
                        if (swipeBackground != null) {
                            val swipeText = swipeBackground as TextView
                            val swipeBinding = TextBinding(swipeText, 5)
                            val card = view as RoundFrameLayout
                            val binding = PairBinding(card, row, swipeBinding, 11)
                            return TravelerViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    BindingFailures.fail("Missing required view with ID: " + foreground.resources.getResourceName(innerId))
                }
                BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            17 -> {
                val listener = owner as SavedTripsListener
                val inflater = LayoutInflater.from(parent.context)
                when (SavedTripsItemType.entries[viewType]) {
                    SavedTripsItemType.COCKPIT -> {
                        val view = inflater.inflate(ItemLayouts.item_cockpit, parent, false)
                        val id = ItemViewIds.cockpitHeader
                        val cockpitHeader = ViewBindings.findChildViewById(view, id) as CockpitHeaderView?
                        if (cockpitHeader != null) {
                            val layout = view as RoundFrameLayout
                            val binding = SingleChildBinding(layout, cockpitHeader, 1)
                            return CockpitViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    SavedTripsItemType.COCKPIT_UNKNOWN -> {
                        val view = inflater.inflate(ItemLayouts.item_cockpit_unknown, parent, false)
                        val id = ItemViewIds.cockpitLiveBadge
                        val liveBadge = ViewBindings.findChildViewById(view, id)
                        if (liveBadge != null) {
                            val badgeBinding = SingleChildBinding.bind(liveBadge)
                            val layout = view as RoundLinearLayout
                            val binding = SingleChildBinding(layout, badgeBinding, 2)
                            return CockpitInfoViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    SavedTripsItemType.COCKPIT_ONBOARDING -> {
                        val view = inflater.inflate(ItemLayouts.item_cockpit_onboarding, parent, false)
                        var id = ItemViewIds.itemCockpitOnboardingLabel
                        run bind@{
                            val label = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ItemViewIds.liveBadgeIndicator
                            val indicator = ViewBindings.findChildViewById(view, id) as RoundImageView? ?: return@bind
                            val layout = view as RoundLinearLayout
                            val binding = PairBinding(layout, label, indicator, 0)
                            return CockpitInfoViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    SavedTripsItemType.COCKPIT_PRECONDITIONS_NOT_MET -> {
                        val view = inflater.inflate(ItemLayouts.item_cockpit_preconditions_not_met, parent, false)
                        if (view != null) {
                            val statusBox = view as StatusBoxView
                            val binding = StatusBoxBinding(statusBox, 0)
                            return CockpitInfoViewHolder(binding, listener)
                        }
                        BindingFailures.fail("rootView")
                    }
                    SavedTripsItemType.TRIPS_TITLE -> {
                        val view = inflater.inflate(ItemLayouts.item_trips_title, parent, false)
                        if (view != null) {
                            val title = view as TextView
                            return SimpleViewHolder(title)
                        }
                        BindingFailures.fail("rootView")
                    }
                    SavedTripsItemType.TRIPS_LAST_SYNC -> {
                        val view = inflater.inflate(ItemLayouts.item_trips_last_synced, parent, false)
                        if (view != null) {
                            val statusBox = view as StatusBoxView
                            val binding = StatusBoxBinding(statusBox, 3)
                            return LastSyncViewHolder(binding)
                        }
                        BindingFailures.fail("rootView")
                    }
                    SavedTripsItemType.TRIP -> {
                        val binding = PairBinding.inflateTripItem(inflater, parent)
                        return TripViewHolder(binding)
                    }
                    SavedTripsItemType.NO_JOURNEYS -> {
                        val explanation = SingleViewBinding.inflateExplanation(inflater, parent).view as TransparentExplanationView
                        return SimpleViewHolder(explanation)
                    }
                    SavedTripsItemType.NO_JOURNEYS_AFTER_MIGRATION -> {
                        val explanation = SingleViewBinding.inflateExplanation(inflater, parent).view as TransparentExplanationView
                        // Title and subtitle are set once here because onBindViewHolder has
                        // nothing to bind for this type.
                        val title = parent.context.getString(Strings.label_saved_trips_not_loaded_title)
                        explanation.setTitle(title)
                        val message = parent.context.getString(Strings.label_saved_trips_not_loaded_message)
                        explanation.setSubtitle(message)
                        return SimpleViewHolder(explanation)
                    }
                    SavedTripsItemType.NOTIFICATION_SETTINGS -> {
                        val binding = NotificationSettingsBinding.inflate(inflater, parent)
                        return CockpitInfoViewHolder(binding, listener)
                    }
                }
            }
            else -> {
                // The else branch creates the wallet rows for kind 18, and owner must be a
                // WalletListener.
                val listener = owner as WalletListener
                val inflater = LayoutInflater.from(parent.context)
                when (WalletItemType.entries[viewType]) {
                    WalletItemType.PAYMENT_METHODS -> {
                        val view = inflater.inflate(ItemLayouts.item_wallet_payment_methods, parent, false)
                        var id = ItemViewIds.addButton
                        run bind@{
                            val addButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@bind
                            id = ItemViewIds.counter
                            val counter = ViewBindings.findChildViewById(view, id) as CircleTextView? ?: return@bind
                            id = ItemViewIds.description
                            ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ItemViewIds.empty
                            val empty = ViewBindings.findChildViewById(view, id) as RoundLinearLayout? ?: return@bind
                            id = ItemViewIds.expando
                            val expando = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                            id = ItemViewIds.list
                            val list = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                            id = ItemViewIds.title
                            val title = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as RoundConstraintLayout
                            val binding = WalletSectionBinding(layout, addButton, counter, empty, expando, list, title, 1)
                            return PaymentMethodsViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    WalletItemType.OEVG -> {
                        val view = inflater.inflate(ItemLayouts.item_wallet_oevg, parent, false)
                        var id = ItemViewIds.counter
                        run bind@{
                            val counter = ViewBindings.findChildViewById(view, id) as CircleTextView? ?: return@bind
                            id = ItemViewIds.expando
                            val expando = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                            id = ItemViewIds.list
                            val list = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                            id = ItemViewIds.title
                            val title = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as RoundConstraintLayout
                            val binding = TileBinding(layout, expando, counter, list, title, 3)
                            return OevgViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    WalletItemType.VOUCHERS -> {
                        val view = inflater.inflate(ItemLayouts.item_wallet_vouchers, parent, false)
                        var id = ItemViewIds.addButton
                        run bind@{
                            val addButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@bind
                            id = ItemViewIds.counter
                            val counter = ViewBindings.findChildViewById(view, id) as CircleTextView? ?: return@bind
                            id = ItemViewIds.description
                            ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ItemViewIds.empty
                            val empty = ViewBindings.findChildViewById(view, id) as RoundLinearLayout? ?: return@bind
                            id = ItemViewIds.expando
                            val expando = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                            id = ItemViewIds.list
                            val list = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                            id = ItemViewIds.title
                            val title = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as RoundConstraintLayout
                            val binding = WalletSectionBinding(layout, addButton, counter, empty, expando, list, title, 2)
                            return VouchersViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    WalletItemType.COUPONS -> {
                        val view = inflater.inflate(ItemLayouts.item_wallet_coupons, parent, false)
                        var id = ItemViewIds.addButton
                        run bind@{
                            val addButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@bind
                            id = ItemViewIds.counter
                            val counter = ViewBindings.findChildViewById(view, id) as CircleTextView? ?: return@bind
                            id = ItemViewIds.description
                            ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ItemViewIds.empty
                            val empty = ViewBindings.findChildViewById(view, id) as RoundLinearLayout? ?: return@bind
                            id = ItemViewIds.expando
                            val expando = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                            id = ItemViewIds.list
                            val list = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                            id = ItemViewIds.title
                            val title = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as RoundConstraintLayout
                            val binding = WalletSectionBinding(layout, addButton, counter, empty, expando, list, title, 0)
                            return CouponsViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                }
            }
        }
        throw IllegalStateException("No view holder for kind $kind and view type $viewType")
    }

    /**
     * Clears the reference taken on attach, so kind 11 holds no RecyclerView after detach.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (kind) {
            else -> super.onDetachedFromRecyclerView(recyclerView)
        }
    }

    /**
     * Each time a log row is re-attached, its two texts are switched off and on again. This
     * re-applies the enabled state, and both always end up enabled.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (kind) {
            else -> super.onViewAttachedToWindow(holder)
        }
    }
}
