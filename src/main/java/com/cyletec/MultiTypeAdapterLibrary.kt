package com.cyletec
import com.cyletec.ClickListener2 as DispatchingClickListener
import com.cyletec.PublicTransportItem as QuickAccessItem
import com.cyletec.TopAnchorStrategy as QuickAccessTopAnchorItem
import com.cyletec.PublicTransportStationsCloseByItem as StopsCloseByItem
import com.cyletec.LegendLocatable as LegendItem
import com.cyletec.ItemDescriptor as EasyRideHistoryItem
import com.cyletec.ListItem2 as DepartureTableListItem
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
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import com.cyletec.TextViewUtils as TextViewExtensions
import com.cyletec.ErrorReporter2 as BindingFailures
import ch.sbb.mobile.android.vnext.R.drawable as Backgrounds
import ch.sbb.mobile.android.vnext.R.color as Colors
import ch.sbb.mobile.android.vnext.R.layout as CommuteLayouts
import ch.sbb.mobile.android.vnext.R.id as CommuteViewIds
import ch.sbb.mobile.android.vnext.R.drawable as EasyRideBackgrounds
import ch.sbb.mobile.android.vnext.R.layout as EasyRideLayouts
import ch.sbb.mobile.android.vnext.R.string as EasyRideStrings
import ch.sbb.mobile.android.vnext.R.id as EasyRideViewIds
import ch.sbb.mobile.android.vnext.R.font as Fonts
import ch.sbb.mobile.android.vnext.R.drawable as Icons
import ch.sbb.mobile.android.vnext.R.layout as ItemLayouts
import ch.sbb.mobile.android.vnext.R.id as ItemViewIds
import ch.sbb.mobile.android.vnext.R.layout as Layouts
import ch.sbb.mobile.android.vnext.R.string as ProfileStrings
import ch.sbb.mobile.android.vnext.R.string as Strings
import ch.sbb.mobile.android.vnext.R.style as TextStyles
import ch.sbb.mobile.android.vnext.R.color as ThemeColors
import ch.sbb.mobile.android.vnext.R.style as TripTextStyles

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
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
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.ParkingSectionDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityOptionDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopOptionDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopSectionDto
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibShopAndServices
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.common.quickaccess.model.ProductModel
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.LegendView
import ch.sbb.mobile.android.vnext.common.views.OccupancyView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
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
 * The kinds of MultiTypeAdapter that no file in the tree builds (10 journey information, 11 log
 * entries), with their constructors and the bind helpers only they use, moved out of it as they
 * stand (kind 3, the EasyRide day history, went back with EasyRideDayHistoryFragment, its
 * report-problem row with EasyRideReportFragment); nothing constructs them, so this file stays out of the build. (Kinds 4, the departure
 * table, and 14, quick access, went back into MultiTypeAdapter once their screens built them.)
 */
class MultiTypeAdapterLibrary : RecyclerView.Adapter<RecyclerView.ViewHolder> {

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

    /**
     * Kind 11 takes no listener and has no stable ids. owner is filled in by
     * onAttachedToRecyclerView.
     */
    constructor() : super() {
        kind = 11
        owner = null
        items = ArrayList()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(items: MutableList<out Any?>, owner: OfferSelectionListener) :
        this(items as? ArrayList<Any?> ?: ArrayList<Any?>(items), owner)

    /**
     * The Byte value is never read. It only tells this overload apart from the plain
     * ItemSelectionCallback constructor, and selects kind 10 instead of 0.
     */
    constructor(owner: ItemSelectionCallback, marker: Byte) : super() {
        kind = 10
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
        }
    }

    /**
     * Binds one row of the journey information list (kind 10). The holder class picks the branch,
     * and the item must be the matching JourneyInformationItem subclass or the cast fails. owner
     * is cast to ItemSelectionCallback before the branch, so it must have that type even for rows
     * that never use it.
     */
    private fun bindJourneyInformation(holder: RecyclerView.ViewHolder, position: Int) {
        val callback = owner as ItemSelectionCallback
        val item = items[position] as JourneyInformationItem
        if (holder is PhysicalStopViewHolder) {
            val stopItem = item as PhysicalStopItem
            val binding = holder.binding
            val stop = stopItem.stop
            val realtimeInfo = stop.realtimeInfo
            val departureDelay = realtimeInfo.departureDelay
            val arrivalDelay = realtimeInfo.arrivalDelay
            val platform = stop.platform
            val arrivalTime = stop.arrivalTime
            val stopState = stop.state
            val isFirstStop = stopItem.isFirstStop
            val isLastStop = stopItem.isLastStop
            // A delay counts as missing when it is null or empty, so an empty string hides the
            // delay view just as null does.
            val arrivalDelayMissing = arrivalDelay == null || arrivalDelay.length == 0
            val departureDelayMissing = departureDelay == null || departureDelay.length == 0
            val arrivalTimeText = binding.arrivalTimeText
            val occupancy = binding.occupancy as OccupancyView
            val accessibilityIcon = binding.accessibilityIcon as ImageView
            val realtimeText = binding.realtimeText as TextView
            val serviceAttributeText = binding.serviceAttributeText as TextView
            val accessibilityText = binding.accessibilityText
            val departureDelayText = binding.departureDelayText as TextView
            val departureTimeText = binding.departureTimeText as TextView
            val arrivalDelayText = binding.arrivalDelayText
            val platformText = binding.platformText as TextView
            val stationNameText = binding.stationNameText as TextView
            val root: View = binding.root as ConstraintLayout
            val plannedArrivalTime = stop.plannedArrivalTime
            arrivalTimeText.text = holder.formatTime(arrivalTime, plannedArrivalTime)
            departureTimeText.text = holder.formatTime(stop.departureTime, stop.plannedDepartureTime)
            arrivalDelayText.text = arrivalDelay
            departureDelayText.text = departureDelay
            departureDelayText.visibility = if (!departureDelayMissing) 0 else 8
            // Arrival time and arrival delay are hidden at the first and the last stop. The last
            // stop shows its arrival in the departure column instead.
            arrivalTimeText.visibility = if (!isFirstStop && !isLastStop) 0 else 8
            arrivalDelayText.visibility = if (!isFirstStop && !isLastStop && !arrivalDelayMissing) 0 else 8
            // At the last stop the departure column shows the arrival time, and the arrival delay
            // when there is one. When the arrival delay is missing, the departure delay set above
            // stays as it was.
            if (isLastStop) {
                departureTimeText.text = holder.formatTime(arrivalTime, plannedArrivalTime)
                if (!arrivalDelayMissing) {
                    departureDelayText.text = arrivalDelay
                    departureDelayText.visibility = 0
                }
            }
            stationNameText.text = stop.name
            platformText.text = platform
            platformText.visibility = if (platform != null) 0 else 8
            TextViewExtensions.setTextOrHide(serviceAttributeText, stop.serviceAttributes.joinToString("\n"))
            // Boarding and alighting stops get the bold font and all other stops the light one.
            // setTextAppearance runs before the typeface is set because it applies the style's own
            // font, which the typeface call then replaces.
            if (!stopItem.isBoardingStop && !stopItem.isAlightingStop) {
                stationNameText.setTextAppearance(TextStyles.SbbTextView_Medium)
                stationNameText.typeface = stationNameText.resources.getFont(Fonts.sbbweb_light)
                platformText.setTextAppearance(TextStyles.SbbTextView_Medium)
                platformText.typeface = platformText.resources.getFont(Fonts.sbbweb_light)
            } else {
                stationNameText.setTextAppearance(TextStyles.SbbTextView_Medium)
                stationNameText.typeface = stationNameText.resources.getFont(Fonts.sbbweb_bold)
                platformText.setTextAppearance(TextStyles.SbbTextView_Medium)
                platformText.typeface = platformText.resources.getFont(Fonts.sbbweb_bold)
            }
            occupancy.setOccupancy(OccupancyInfo(stop.firstClassOccupancy, stop.secondClassOccupancy))
            val inSection = StopState.IN_SECTION
            // Occupancy is shown only for stops inside the traveled section.
            occupancy.visibility = if (stopState == inSection) 0 else 8
            val accessibility = stop.accessibility
            accessibilityText.text = accessibility?.text
            // hasFilter is also true when accessibility is null, since null differs from
            // NO_FILTER. In that case the text and the icon stay hidden through their own null
            // checks on text and filter.
            val hasFilter = (accessibility?.filter) != AccessibilityFilter.NO_FILTER
            accessibilityText.visibility = if ((accessibility?.text) != null && hasFilter) 0 else 8
            if (accessibility != null) {
                val filter = accessibility.filter
                if (filter != null) {
                    val iconId: Number? = filter.iconId
                    if (iconId != null) {
                        accessibilityIcon.setImageResource(iconId.toInt())
                    }
                }
            }
            accessibilityIcon.visibility = if ((accessibility?.filter) != null && hasFilter) 0 else 8
            val context = root.context
            // Every text of the stop first takes the state's default color. For IN_SECTION stops
            // the two delays and the realtime text then switch to red, while times, name,
            // platform, service attributes and accessibility keep the default.
            var textColor = stopState.getDefaultTextColor(context)
            arrivalTimeText.setTextColor(textColor)
            departureTimeText.setTextColor(textColor)
            stationNameText.setTextColor(textColor)
            platformText.setTextColor(textColor)
            serviceAttributeText.setTextColor(textColor)
            accessibilityText.setTextColor(textColor)
            accessibilityIcon.imageTintList = ColorStateList.valueOf(textColor)
            if (stopState == inSection) {
                textColor = root.context.getColor(Colors.red_or_red_mode_dark)
            }
            arrivalDelayText.setTextColor(textColor)
            departureDelayText.setTextColor(textColor)
            realtimeText.setTextColor(textColor)
            val realtimeIcon = binding.realtimeIcon as ImageView
            val stationContext = root.context
            stationNameText.setTextColor(stopState.getDefaultTextColor(stationContext))
            val platformChanged = realtimeInfo.isPlatformChanged
            val occupancyView: View = occupancy
            if (platformChanged) {
                // A changed platform is shown in red whatever the stop state.
                platformText.setTextColor(root.context.getColor(Colors.red))
            } else {
                val platformContext = root.context
                platformText.setTextColor(stopState.getDefaultTextColor(platformContext))
            }
            // This overrides the visibility set from platform != null above. The final visibility
            // of the platform depends only on platformHidden.
            platformText.visibility = if (realtimeInfo.platformHidden.value as Boolean) 8 else 0
            val realtimeType = realtimeInfo.realtimeType
            if (realtimeType != null) {
                // Stops inside the section get the full realtime icon; all others get the disabled
                // variant.
                realtimeIcon.setImageResource(if (stopState != inSection) realtimeType.disabledIconRes else realtimeType.iconRes)
                realtimeIcon.visibility = 0
            } else {
                realtimeIcon.visibility = 8
            }
            TextViewExtensions.setTextOrHide(realtimeText, realtimeInfo.realtimeText)
            val contentDescription = stop.contentDescription
            // With a content description the row is read as one accessibility node. The root is
            // marked important (1 = IMPORTANT_FOR_ACCESSIBILITY_YES), and each child is hidden
            // together with its descendants (4 = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS),
            // so the screen reader announces only the combined text.
            if (contentDescription != null) {
                root.contentDescription = contentDescription
                root.importantForAccessibility = 1
                departureTimeText.importantForAccessibility = 4
                departureDelayText.importantForAccessibility = 4
                arrivalTimeText.importantForAccessibility = 4
                arrivalDelayText.importantForAccessibility = 4
                platformText.importantForAccessibility = 4
                stationNameText.importantForAccessibility = 4
                realtimeText.importantForAccessibility = 4
                serviceAttributeText.importantForAccessibility = 4
                accessibilityText.importantForAccessibility = 4
                occupancyView.importantForAccessibility = 4
            } else {
                root.contentDescription = null
                root.importantForAccessibility = 0
                departureTimeText.importantForAccessibility = 0
                departureDelayText.importantForAccessibility = 0
                arrivalTimeText.importantForAccessibility = 0
                arrivalDelayText.importantForAccessibility = 0
                platformText.importantForAccessibility = 0
                stationNameText.importantForAccessibility = 0
                realtimeText.importantForAccessibility = 0
                serviceAttributeText.importantForAccessibility = 0
                accessibilityText.importantForAccessibility = 0
                occupancyView.importantForAccessibility = 0
            }
        } else if (holder is InfoViewHolder) {
            val infoItem = item as InfoItem
            val binding = holder.binding
            val textView = binding.textView
            textView.text = infoItem.text
            val stopState = infoItem.stopState
            val context = textView.context
            textView.setTextColor(stopState.getDefaultTextColor(context))
            binding.root.contentDescription = infoItem.contentDescription
        } else if (holder is NumberChangeViewHolder) {
            val numberChange = item as NumberChangeItem
            val binding = holder.binding
            // The title comes first when it is not null, followed by one text line per entry in
            // lines. For example, title "A" with lines ["B", "C"] gives "A\nB\nC".
            binding.textView.text = (listOfNotNull(numberChange.title) + numberChange.lines).joinToString("\n")
            binding.root.contentDescription = numberChange.accessibilityText
        } else if (holder is RealtimeMessageViewHolder) {
            val messageItem = item as RealtimeMessageItem
            val message = messageItem.message
            val binding = holder.binding
            val summaryText = binding.summaryText
            val root: View = binding.root
            val chevron: View = binding.chevron
            val summary = message.summary
            // Flag 0 is Html.FROM_HTML_MODE_LEGACY. A null summary clears the text, and
            // LinkMovementMethod makes links inside the summary tappable.
            summaryText.text = if (summary != null) Html.fromHtml(summary, 0, null, null) else null
            summaryText.movementMethod = LinkMovementMethod.getInstance()
            val iconRes: Int? = message.iconRes()
            val icon = binding.icon
            if (iconRes != null) {
                icon.setImageResource(iconRes)
                icon.visibility = 0
            } else {
                icon.visibility = 8
            }
            // When both title and details exist, the whole row opens the message. Links in the
            // summary are switched off so taps reach the row's listener, and the chevron is shown.
            // The early return skips the non-clickable reset below.
            if (message.title != null && message.details != null) {
                binding.summaryText.movementMethod = null
                chevron.visibility = 0
                root.setOnClickListener(DispatchingClickListener(28, callback, message))
                return
            }
            chevron.visibility = 8
            root.isClickable = false
        } else if (holder is LegendViewHolder) {
            val legend = (item as LegendItem).legendData
            (holder.binding.child as LegendView).setData(legend)
        } else if (holder is TransportHintViewHolder) {
            val hintItem = item as TransportHintItem
            val binding = holder.binding
            val actionText = hintItem.actionText
            if (actionText != null) {
                val title = binding.title
                val root: View = binding.root
                title.text = actionText.text
                // Action text with an empty link shows no icon and is not clickable. A non-empty
                // link shows the icon and passes actionText to the callback on tap.
                val noLink = actionText.link.isEmpty()
                val icon: View = binding.icon
                if (!noLink) {
                    icon.visibility = 0
                    root.setOnClickListener(RoutedClickListener(27, callback, actionText))
                } else {
                    icon.visibility = 8
                    root.setOnClickListener(null)
                    root.isClickable = false
                }
            } else {
                // Without action text the title is blanked and the click handler removed, so a
                // recycled row keeps no stale text or handler.
                val title = binding.title
                val root: View = binding.root
                title.text = ""
                root.setOnClickListener(null)
                root.isClickable = false
            }
            // Only the last hint rounds its bottom corners, by 16dp. Every other hint is reset to
            // square corners, so a recycled view loses any earlier rounding.
            if (hintItem.isLast) {
                val dimension = binding.root.context.resources.getDimension(Dimens.dp16)
                val root = binding.root
                root.setCornerRadii(radius = 0.0f, bottomLeft = dimension, bottomRight = dimension)
                return
            }
            val root = binding.root
            root.setCornerRadii(radius = 0.0f)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids for the kinds that turned on stable ids. An id must be unique within the list and stay
     * the same for an item across updates, or RecyclerView mixes up rows and animations. Kinds
     * without stable ids fall to the base class, which returns RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        when (kind) {
            10 -> return (items[position] as JourneyInformationItem).id
        }
        // Kinds without a case above reach this line and get the base class id.
        return super.getItemId(position)
    }

    /**
     * The view type is the ordinal of the item's type enum. onCreateViewHolder turns it back into
     * the enum with entries[viewType], so both sides agree as long as they use the same enum. Kind
     * 5 uses a layout resource id as the view type instead. Kinds without a case here get the base
     * type 0 and have a single holder class.
     */
    override fun getItemViewType(position: Int): Int = when (kind) {
        10 -> (items[position] as JourneyInformationItem).bounds.ordinal
        else -> super.getItemViewType(position)
    }

    /**
     * Kind 11 keeps the RecyclerView in owner while attached and does not call the base method.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (kind) {
            11 -> owner = recyclerView
        }
    }

    /**
     * Full bind for one row. The branch is chosen by kind, then by the item's type or the holder's
     * class; the else branch serves kind 18, the wallet.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            10 -> bindJourneyInformation(holder, position)
            11 -> {
                val entry = items[position] as LogEntry
                val entryHolder = holder as LogEntryViewHolder
                val binding = entryHolder.binding
                val root: View = binding.root
                val valueText = binding.primaryText
                val context = root.context
                val color = if (isDarkMode(context)) {
                    entry.darkColor
                } else {
                    entry.lightColor
                }
                // A color of 0, fully transparent, means no highlight, so the background is
                // removed rather than painted.
                if (color == 0) {
                    valueText.background = null
                } else {
                    valueText.setBackgroundColor(color)
                }
                // timestamp.value must hold a String, or the cast fails.
                binding.secondaryText.text = entry.timestamp.value as String
                valueText.text = entry.value
            }
        }
    }

    /**
     * Inflates the layout for this kind and view type and wraps its views in a binding. Required
     * children are looked up one at a time. On the first null the run block exits while id still
     * names the missing view, and BindingFailures.fail reports that name. Views that are looked up
     * but not kept, such as barriers, guidelines and spaces, must still exist in the layout. The
     * final throw is reached only for a kind without a case here, or if a fail call returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            10 -> {
                val inflater = LayoutInflater.from(parent.context)
                when (JourneyInformationItemType.entries[viewType]) {
                    JourneyInformationItemType.PHYSICAL_STOP -> {
                        val view = inflater.inflate(Layouts.item_journey_information_physical_stop, parent, false)
                        var id = ViewIds.accessibilityIcon
                        run bind@{
                            val accessibilityIcon = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                            id = ViewIds.accessibilityText
                            val accessibilityText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.arrivalDelayText
                            val arrivalDelayText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.arrivalTimeText
                            val arrivalTimeText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.bottomSpace
                            ViewBindings.findChildViewById(view, id) as Space? ?: return@bind
                            id = ViewIds.bottomSpaceBarrier
                            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@bind
                            id = ViewIds.departureDelayText
                            val departureDelayText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.departureTimeText
                            val departureTimeText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.invisibleTimeText
                            ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.leftSpacer
                            ViewBindings.findChildViewById(view, id) as Space? ?: return@bind
                            id = ViewIds.occupancy
                            val occupancy = ViewBindings.findChildViewById(view, id) as OccupancyView? ?: return@bind
                            id = ViewIds.pearlCoordViewAnchor
                            ViewBindings.findChildViewById(view, id) as Space? ?: return@bind
                            id = ViewIds.pearlCordGuideline
                            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@bind
                            id = ViewIds.platformText
                            val platformText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.realtimeBarrier
                            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@bind
                            id = ViewIds.realtimeIcon
                            val realtimeIcon = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                            id = ViewIds.realtimeText
                            val realtimeText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.rightSpacer
                            ViewBindings.findChildViewById(view, id) as Space? ?: return@bind
                            id = ViewIds.serviceAttributeText
                            val serviceAttributeText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.stationNameText
                            val stationNameText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.topSpace
                            ViewBindings.findChildViewById(view, id) as Space? ?: return@bind
                            val layout = view as ConstraintLayout
                            val binding = PhysicalStopBinding(
                                layout, accessibilityIcon, accessibilityText, arrivalDelayText, arrivalTimeText,
                                departureDelayText, departureTimeText, occupancy, platformText, realtimeIcon,
                                realtimeText, serviceAttributeText, stationNameText,
                            )
                            return PhysicalStopViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    JourneyInformationItemType.REAL_TIME -> {
                        val view = inflater.inflate(Layouts.item_journey_information_real_time, parent, false)
                        var id = ViewIds.realTimeMessageChevron
                        run bind@{
                            val chevron = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                            id = ViewIds.realTimeMessageDivider
                            ViewBindings.findChildViewById(view, id) as DividerView? ?: return@bind
                            id = ViewIds.realTimeMessageIcon
                            val icon = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                            id = ViewIds.realTimeMessageSummary
                            val summary = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as ConstraintLayout
                            val binding = RealtimeMessageBinding(layout, chevron, icon, summary)
                            return RealtimeMessageViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    JourneyInformationItemType.TRANSPORT_HINT -> {
                        val binding = ActionRowBinding.inflate(inflater, parent)
                        return TransportHintViewHolder(binding)
                    }
                    JourneyInformationItemType.LEGEND -> {
                        val binding = SingleChildBinding.inflate(inflater, parent)
                        return LegendViewHolder(binding)
                    }
                    JourneyInformationItemType.INFO -> {
                        val view = inflater.inflate(Layouts.item_journey_information_info, parent, false)
                        var id = ViewIds.infoText
                        run bind@{
                            val infoText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.invisibleTimeText
                            ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as ConstraintLayout
                            val binding = SingleTextBinding(layout, infoText, 0)
                            return InfoViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    JourneyInformationItemType.NUMBER_CHANGE -> {
                        val view = inflater.inflate(Layouts.item_journey_information_number_change, parent, false)
                        var id = ViewIds.invisibleTimeText
                        run bind@{
                            ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            id = ViewIds.numberChangeText
                            val numberChangeText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as ConstraintLayout
                            val binding = SingleTextBinding(layout, numberChangeText, 1)
                            return NumberChangeViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                }
            }
            11 -> {
                val view = LayoutInflater.from(parent.context).inflate(Layouts.item_log_entry, parent, false)
                var id = ViewIds.timestamp
                run bind@{
                    val timestamp = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = ViewIds.value
                    val value = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    val layout = view as LinearLayout
                    val binding = TwoTextBinding(layout, timestamp, value, 1)
                    return LogEntryViewHolder(binding)
                }
                BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
        throw IllegalStateException("No view holder for kind $kind and view type $viewType")
    }

    /**
     * Clears the reference taken on attach, so kind 11 holds no RecyclerView after detach.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (kind) {
            11 -> owner = null
        }
    }

    /**
     * Each time a log row is re-attached, its two texts are switched off and on again. This
     * re-applies the enabled state, and both always end up enabled.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (kind) {
            11 -> {
                if (holder is LogEntryViewHolder) {
                    val binding = holder.binding
                    binding.secondaryText.isEnabled = false
                    binding.secondaryText.isEnabled = true
                    val valueText = binding.primaryText
                    valueText.isEnabled = false
                    valueText.isEnabled = true
                }
            }
        }
    }
}
