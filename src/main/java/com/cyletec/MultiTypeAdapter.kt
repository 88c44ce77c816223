/*
 * One RecyclerView adapter serves many unrelated lists. The constructor that is called fixes kind,
 * the owner listener and the backing items list, and every override then branches on kind. For
 * several kinds, getItemViewType returns the ordinal of the item's type enum, onCreateViewHolder
 * maps it back through that enum's entries to inflate a layout, and onBindViewHolder casts the
 * item and holder to fill the views. Required child views are looked up one id at a time, and the
 * first one missing ends in BindingFailures.fail, which names it. Payload binds give kinds 0, 13,
 * 14 and 18 partial updates, and describeTravelCards builds the traveler row's card summary.
 */
package com.cyletec
import com.cyletec.ClickListener2 as DispatchingClickListener
import com.cyletec.PublicTransportItem as QuickAccessItem
import com.cyletec.TopAnchorStrategy as QuickAccessTopAnchorItem
import com.cyletec.PublicTransportStationsCloseByItem as StopsCloseByItem
import com.cyletec.ListItem2 as DepartureTableListItem
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.FareNetworkTravelCardListItem as FareNetworkTravelCardItem
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem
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

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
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
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.ParkingSectionDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopSectionDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibShopAndServices
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.common.quickaccess.model.ProductModel
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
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
 * Adapter shared by several lists of the app; [kind] selects which list it serves.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selects the list this adapter serves. It is set once by the chosen constructor and read by
     * every override. The constructors use the values 0 to 9 and 12 to 18. onBindViewHolder and
     * onCreateViewHolder send any kind they do not name, 18 among them, to the wallet branch, so
     * an item there must be a WalletItem.
     */
    val kind: Int

    /**
     * The rows in display order. getItemCount, getItemId, getItemViewType and both binds index it
     * by adapter position, so it must not change without the matching notify call. Nothing in this
     * class adds to it or removes from it; it only reads it. Kinds 13 and 15 can hold the caller's
     * own list instead of a new one.
     */
    @JvmField
    val items: ArrayList<Any?>

    /** The Java readers that call the getter (ItemActionListener, SuspendTask2); the others read the field. */
    fun getItems(): ArrayList<Any?> = items

    /**
     * The listener of the chosen kind. It is typed Any because each kind stores a different
     * interface. The binds and onCreateViewHolder cast it back to that kind's type, so a
     * mismatched owner only fails, with ClassCastException, when a row is first created or bound,
     * not at construction.
     */
    var owner: Any?

    /** Kind 3, the EasyRide day history; owner is the day history screen. */
    constructor(owner: EasyRideHistoryListener) : super() {
        // Every constructor follows one pattern: set kind and owner, then create an empty items
        // list or keep the one passed in. Kinds 5, 7, 14 and 15 never call setHasStableIds(true).
        // For them getItemId falls to super's default, and RecyclerView does not match their rows
        // by id. Every other kind depends on the ids getItemId computes.
        kind = 3
        this.owner = owner
        setHasStableIds(true)
        items = ArrayList()
    }

    /**
     * Kind 6, fare network travel cards. Stable ids come from the card's numeric id, or from a
     * string-derived id when there is none, as traced in getItemId.
     */
    constructor(owner: FareNetworkTravelCardListener) : super() {
        kind = 6
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 13, offer selection. The given list is kept as items, not copied, so the caller and the
     * adapter read the same rows. Any change the caller makes must be followed by a notify call on
     * this adapter.
     */
    constructor(items: ArrayList<Any?>, owner: OfferSelectionListener) : super() {
        kind = 13
        this.items = items
        this.owner = owner
        setHasStableIds(true)
    }

    /**
     * Accepts any mutable list for kind 13. An ArrayList passes the cast, since element types are
     * erased at runtime, and is shared as it is. Any other list is copied into a new ArrayList;
     * after that, changes to the caller's list no longer reach the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(items: MutableList<out Any?>, owner: OfferSelectionListener) :
        this(items as? ArrayList<Any?> ?: ArrayList<Any?>(items), owner)

    /**
     * Kind 5, emergency numbers. The owner is the BoundFunctionReference that each number row
     * passes to its DispatchingClickListener. Stable ids are off, and the view types are layout
     * ids rather than enum ordinals.
     */
    constructor(owner: BoundFunctionReference) : super() {
        kind = 5
        this.owner = owner
        items = ArrayList()
    }

    /**
     * Kind 16, travelers. The marker's value is never read. Its Char type only tells this overload
     * apart from the other ItemClickCallback constructors: kind 2 (no marker) and kind 12 (a Byte
     * marker).
     */
    constructor(owner: ItemClickCallback, marker: Char) : super() {
        kind = 16
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 1, commute routes. Each card's tap is sent to this owner's onCommuteRouteClicked with
     * the route that was bound.
     */
    constructor(owner: CommuteRouteClickListener) : super() {
        kind = 1
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 8, international travelcards. The owner is stored, but onCreateViewHolder gives each
     * holder an IndexedCallback built from the adapter itself, not from owner.
     */
    constructor(owner: InternationalTravelcardListener) : super() {
        kind = 8
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 12, number plates. As with kind 16, only the Byte type of the marker matters. The owner
     * receives each plate row's click.
     */
    constructor(owner: ItemClickCallback, marker: Byte) : super() {
        kind = 12
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 15, refund reasons. Like kind 13 it keeps the caller's list rather than a copy, but it
     * does not enable stable ids.
     */
    constructor(items: ArrayList<Any?>, owner: ItemSelectionCallback) : super() {
        kind = 15
        this.items = items
        this.owner = owner
    }

    /**
     * Kind 17, saved trips: the cockpit rows, the last sync status box, the trip cards and the
     * empty-state explanations.
     */
    constructor(owner: SavedTripsListener) : super() {
        kind = 17
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 0, commute restrictions. The owner becomes the ItemSelectionCallback of every
     * restrictable connection holder created in onCreateViewHolder.
     */
    constructor(owner: ItemSelectionCallback) : super() {
        kind = 0
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 2, the commute list. The route card click casts this same owner to ItemActionListener,
     * so the object passed in must implement both interfaces.
     */
    constructor(owner: ItemClickCallback) : super() {
        kind = 2
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 18, the wallet. getItemId returns the position for it, and partial binds react to the
     * CHANGE_EXPANDED and UPDATE_NOTIFICATION payload keys.
     */
    constructor(owner: WalletListener) : super() {
        kind = 18
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 7, a plain text list. The owner is invoked with the position of the tapped row. Stable
     * ids stay off.
     */
    constructor(owner: IndexedCallback) : super() {
        kind = 7
        this.owner = owner
        items = ArrayList()
    }

    /**
     * Kind 9, journeys to choose from. Each row's stable id is the journeyHash of its item.
     */
    constructor(owner: EasyRideJourneyListener) : super() {
        kind = 9
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Kind 14, quick access. Stable ids stay off, and any non-empty payload triggers a full rebind
     * rather than a partial one.
     */
    constructor(owner: QuickAccessListener) : super() {
        kind = 14
        this.owner = owner
        items = ArrayList()
    }

    /**
     * Kind 4, the departure table list: the current location row, the station rows and the sort
     * order button. Ids come from each item's itemId.
     */
    constructor(owner: DepartureTableListener) : super() {
        kind = 4
        this.owner = owner
        items = ArrayList()
        setHasStableIds(true)
    }

    /**
     * Handles partial updates. An empty payload list always goes to super, which ends in the full
     * bind of onBindViewHolder(holder, position). With payloads, kinds 0, 13 and 18 look only for
     * specific Bundle keys and do nothing for a payload without them. Kind 14 rebinds fully, and
     * every other kind passes the payloads to super, which also binds fully.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (kind) {
            0 -> {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    for (payload in payloads) {
                        // Every payload must be a Bundle, or the cast throws. Each Bundle that
                        // holds BLOCKED_FLAG_SWITCH_DETECTED rebinds the whole restrictable
                        // connection row. Two such payloads in one call bind the row twice, and
                        // payloads without the key leave it untouched.
                        if ((payload as Bundle).containsKey("BLOCKED_FLAG_SWITCH_DETECTED")) {
                            (holder as RestrictableConnectionViewHolder).bind(items[position] as RestrictableConnectionItem)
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
                        // The holder's item is replaced before updateSelection runs. The selection
                        // state therefore reflects the offer now at this position, not the one
                        // stored at the last full bind.
                        if (bundle.containsKey("CHANGE_SELECTED")) {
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
                        // CHANGE_EXPANDED only changes the section's expansion, read from the
                        // item's isExpanded. The continue means a Bundle holding both keys never
                        // also runs the notification rebind.
                        if (bundle.containsKey("CHANGE_EXPANDED")) {
                            (holder as CollapsibleSectionViewHolder).setExpanded((items[position] as WalletItem).isExpanded())
                            continue
                        }
                        // UPDATE_NOTIFICATION rebinds the whole OEVG section. The holder and item
                        // casts throw if the row at this position is another wallet section.
                        if (bundle.containsKey("UPDATE_NOTIFICATION")) {
                            (holder as OevgViewHolder).bind(items[position] as OevgItem)
                        }
                    }
                }
            }
            14 -> {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    // Any payload at all leads to the full bind for kind 14, since bindQuickAccess
                    // has no partial path. The payload contents are never read.
                    onBindViewHolder(holder, position)
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Binds one quick access row (kind 14). The top anchor has nothing to bind. Each branch
     * returns once it is done, so only one item class is handled per call. The rows' taps go to
     * the holder's QuickAccessListener.
     */
    private fun bindQuickAccess(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item of kind 14 must be a QuickAccessItem, or the cast throws before any branch
        // runs. The holder casts below rely on onCreateViewHolder having picked the holder from
        // the ordinal of this same item's type.
        val item = items[position] as QuickAccessItem
        if (item !is QuickAccessTopAnchorItem) {
            val isStopsSection = item is StopsCloseByItem
            // This text follows the label when no stop or facility is selected.
            var placeholder = "-"
            // Stops close by. The holder was created as a StopsCloseByViewHolder because of this
            // item's type. The parking branch below builds the same close-by layout with another
            // holder class.
            if (isStopsSection) {
                val stopsHolder = holder as StopsCloseByViewHolder
                val stopsItem = item as StopsCloseByItem
                val section: StopSectionDto = stopsItem.quickAccessResponse.stops
                val selectedStop: QuickAccessStopDto? = stopsItem.selectedStation
                val isLoading = stopsItem.isLoading
                val enabled = !isLoading
                val binding = stopsHolder.binding
                val optionsList = binding.fourth as LinearLayout
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, here and throughout the
                // adapter. The option list shows only while a stop is selected.
                optionsList.visibility = if (selectedStop != null) 0 else 8
                // Cleared on every bind, because a recycled holder still holds the option rows of
                // its previous item. Without this, entries would pile up on each rebind.
                optionsList.removeAllViews()
                if (selectedStop != null) {
                    // One entry per option of the selected stop, using the route ticket icon when
                    // the option has none. Each entry's tag is the option's index, and all entries
                    // are disabled while the section loads.
                    selectedStop.options.forEachIndexed { index, option ->
                        val iconLib = option.icon ?: IconLibShopAndServices.TICKET_ROUTE_SMALL
                        val optionView = inflateQuickAccessEntry(stopsHolder.inflater, optionsList, iconLib.iconRes, option.name)
                        optionView.tag = index
                        optionView.isEnabled = enabled
                        // The click captures selectedStop and option at bind time, so the listener
                        // receives the values of this bind even if the item is replaced later.
                        optionView.setOnClickListener { stopsHolder.listener.onStopOptionClicked(selectedStop, option) }
                    }
                }
                val departingText = binding.first as TextView
                // Builds "<label>: <name>" with only the name in bold. StyleSpan(1) is
                // Typeface.BOLD, and flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                val builder = SpannableStringBuilder()
                builder.append(binding.root.context.getString(Strings.label_departingat))
                builder.append(": ")
                val span = StyleSpan(1)
                val start = builder.length
                // Example: with no stop selected the text reads "<label>: -"; with stop X selected
                // it reads "<label>: X". Only the part after ": " is bold.
                if (selectedStop != null) {
                    placeholder = selectedStop.name
                }
                builder.append(placeholder)
                builder.setSpan(span, start, builder.length, 17)
                departingText.text = SpannedString(builder)
                // The departing text is enabled only when a stop is selected and nothing is
                // loading. The option entries, by contrast, depend on loading alone.
                departingText.isEnabled = !isLoading && selectedStop != null
                val changeIcon: View = binding.second as ImageView
                val stops = section.items
                val status = section.emptyStopsReason
                // The change button needs at least two stops to choose from; 0 or 1 stop hides it.
                // Its click passes the whole stop list as it was at bind time.
                changeIcon.visibility = if (stops.size > 1) 0 else 8
                changeIcon.isEnabled = enabled
                changeIcon.setOnClickListener { stopsHolder.listener.onChangeStopClicked(stops) }
                val statusBox = binding.fifth as StatusBoxView
                // The status box shows exactly when the section has an emptyStopsReason. When
                // there is none, the box is hidden and setStatus is not called.
                statusBox.visibility = if (status != null) 0 else 8
                if (status != null) {
                    statusBox.setStatus(status.toStatusMessageModel(), null)
                }
                (binding.third as GradientProgressBar).visibility = if (isLoading) 0 else 8
                // This return ends the bind for stop rows. The parking, title, day pass and error
                // checks below are never reached for them.
                return
            }
            // Parking close by follows the stops branch, but for facilities. It uses the same
            // close-by layout, the parking ticket icon as the fallback, and the parking callbacks
            // of the listener.
            if (item is ParkingCloseByItem) {
                val parkingHolder = holder as ParkingCloseByViewHolder
                val section: ParkingSectionDto = item.quickAccessResponse.parkings
                val selectedFacility: QuickAccessParkingFacilityDto? = item.selectedFacility
                val isLoading = item.isLoading
                val enabled = !isLoading
                val binding = parkingHolder.binding
                val optionsList = binding.fourth as LinearLayout
                optionsList.visibility = if (selectedFacility != null) 0 else 8
                optionsList.removeAllViews()
                if (selectedFacility != null) {
                    // As in the stops branch, the entries are rebuilt from scratch, tagged with
                    // the option index and disabled while loading. A click passes the facility and
                    // option captured at bind time.
                    selectedFacility.options.forEachIndexed { index, option ->
                        val iconLib = option.icon ?: IconLibShopAndServices.TICKET_PARKING_SMALL
                        val optionView = inflateQuickAccessEntry(parkingHolder.inflater, optionsList, iconLib.iconRes, option.name)
                        optionView.tag = index
                        optionView.isEnabled = enabled
                        optionView.setOnClickListener { parkingHolder.listener.onParkingOptionClicked(selectedFacility, option) }
                    }
                }
                val statusBox = binding.fifth as StatusBoxView
                // The status box is set before the label text here, while the stops branch sets it
                // after. The visible result is the same: it shows only when emptyParkingsReason is
                // set.
                statusBox.visibility = if (section.emptyParkingsReason != null) 0 else 8
                val status = section.emptyParkingsReason
                if (status != null) {
                    statusBox.setStatus(status.toStatusMessageModel(), null)
                }
                val facilityText = binding.first as TextView
                val builder = SpannableStringBuilder()
                val context = binding.root.context
                // The label is the generic parking place label, followed by the selected
                // facility's name.
                builder.append(context.getString(Strings.rokas_subcategory_parking_place))
                builder.append(": ")
                val span = StyleSpan(1)
                val start = builder.length
                if (selectedFacility != null) {
                    placeholder = selectedFacility.name
                }
                builder.append(placeholder)
                builder.setSpan(span, start, builder.length, 17)
                facilityText.text = SpannedString(builder)
                // Enabled only with a selected facility and no loading. With no facility the bold
                // part is the "-" placeholder.
                facilityText.isEnabled = !isLoading && selectedFacility != null
                val changeIcon: View = binding.second as ImageView
                // At least two facilities are needed for the change button. Its click hands over
                // section.items as they were at bind time.
                changeIcon.visibility = if (section.items.size > 1) 0 else 8
                changeIcon.isEnabled = enabled
                changeIcon.setOnClickListener { parkingHolder.listener.onChangeParkingClicked(section.items) }
                (binding.third as GradientProgressBar).visibility = if (isLoading) 0 else 8
                return
            }
            // A title row only takes the item's title text. It has no listener and no loading
            // state.
            if (item is QuickAccessTitleItem) {
                val titleHolder = holder as QuickAccessTitleViewHolder
                titleHolder.binding.title.text = item.title
                return
            }
            // Day passes. The counter shows how many products the state holds, and the product
            // list gets one entry per ProductModel.
            if (item is DayPassesItem) {
                val passesHolder = holder as DayPassesViewHolder
                val state = item.dayPasses
                // No data counts as zero products: the counter reads "0" and the list stays
                // empty.
                val products = state.dataOrNull() as List<*>?
                val binding = passesHolder.binding
                // The progress bar is shown only while the products are loading.
                (binding.fourth as GradientProgressBar).visibility = if (state.isLoading()) 0 else 8
                (binding.second as CircleTextView).setText((products?.size ?: 0).toString())
                // The inflater is taken from the counter view's context. The list is emptied first
                // so that a rebind does not double the entries.
                val productsList: ViewGroup = binding.third as LinearLayout
                val inflater = LayoutInflater.from(binding.first.context)
                productsList.removeAllViews()
                if (products != null) {
                    // filterIsInstance skips any element that is not a ProductModel. The counter,
                    // which uses the raw list's size, can therefore be larger than the number of
                    // entries shown.
                    for (model in products.filterIsInstance<ProductModel>()) {
                        val rowRoot = inflateQuickAccessEntry(inflater, productsList, model.iconResId, model.title)
                        // Each listed product id gets a fixed view id so that the entry can be
                        // found by that id. Any other id gets -1, which is View.NO_ID, so the
                        // entry has no id.
                        val viewId = when (model.id) {
                            7 -> ItemViewIds.shop_product_day_pass_children
                            1872 -> ItemViewIds.shop_product_day_bike_pass
                            2361 -> ItemViewIds.shop_product_day_pass_half_fare
                            40147 -> ItemViewIds.shop_product_day_pass_for_friends
                            40271 -> ItemViewIds.shop_product_4_day_pass_half_fare
                            40375 -> ItemViewIds.shop_product_day_pass_tandem_youth
                            40376 -> ItemViewIds.shop_product_day_pass_friends_youth
                            50456 -> ItemViewIds.shop_product_day_class_upgrade
                            54557 -> ItemViewIds.shop_product_day_pass_dogs
                            80040 -> ItemViewIds.shop_product_saver_day_pass
                            else -> -1
                        }
                        rowRoot.id = viewId
                        // The click captures model, so the listener receives the product this
                        // entry was built from.
                        rowRoot.setOnClickListener { passesHolder.listener.onDayPassClicked(model) }
                    }
                }
            } else if (item is CloseByErrorItem) {
                val errorHolder = holder as CloseByErrorViewHolder
                val binding = errorHolder.binding
                // For every code other than the one checked below, toUiError converts the
                // exception for the ErrorView, whose retry action calls onCloseByRetry on the
                // holder's listener.
                val error = item.userFacingException
                // This single error code (no location) replaces the error container with a status
                // box whose action asks for the location permission. Every other code shows the
                // error view with a retry action and hides the status box.
                if (error.clientErrorCode == "VXA-7009") {
                    (binding.second as RoundConstraintLayout).visibility = 8
                    val statusBox = binding.fourth as StatusBoxView
                    statusBox.visibility = 0
                    statusBox.setOnClickListener { errorHolder.listener.onLocationPermissionClicked() }
                    // The return skips the error view setup. Only visibility and the click are set
                    // on the status box; its content comes from the layout.
                    return
                }
                (binding.fourth as StatusBoxView).visibility = 8
                (binding.second as RoundConstraintLayout).visibility = 0
                (binding.third as ErrorView).showError(error.toUiError()) { errorHolder.listener.onCloseByRetry() }
            }
        }
    }

    /**
     * Adds one entry row (icon and title) of a quick access section to [parent] and returns it.
     */
    /** A journey's ISO check-in/out time as hour and minute (what JourneyDto.buildSummary shows). */
    private fun formatJourneyTime(context: Context, isoTime: String): String =
        DateTimeUtils.formatDateTimeLocalized(DateTimeUtils.parseIsoDateTime(isoTime), DatePattern.PATTERN_HOUR_MINUTE, context)

    /** The views of one wallet payment-method or voucher row (item_wallet_swipable_payment_method). */
    private class PaymentMethodRow(
        val swipeLayout: SwipableLayout,
        val swipeIcon: View,
        val foreground: ConstraintLayout,
        val icon: ImageView,
        val statusContainer: LinearLayout,
        val title: TextView,
        val subtitle: TextView,
    )

    /** Inflates a wallet row into the section's list (PaymentMethodRowBinding.inflateInto stands nowhere). */
    private fun inflatePaymentMethodRow(inflater: LayoutInflater, parent: ViewGroup): PaymentMethodRow {
        // Inflated without attaching (false), so the row joins parent only after every required
        // child has been found.
        val view = inflater.inflate(ItemLayouts.item_wallet_swipable_payment_method, parent, false)
        // id always holds the view being looked up. When a lookup misses, the failure message
        // after the block names exactly that view.
        var id = ItemViewIds.background
        // run with the bind label: a missing view returns from the block, not from the function,
        // and control falls through to the failure call. When all views are found, the return
        // inside leaves the whole function with the row.
        run bind@{
            val background = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = ItemViewIds.foreground
            val foreground = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = ItemViewIds.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = ItemViewIds.statusboxes
            val statusBoxes = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = ItemViewIds.subTitle
            val subtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = ItemViewIds.title
            val title = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            parent.addView(view)
            // The root must be a SwipableLayout. The background view becomes swipeIcon, which the
            // payment method bind shows or hides as the delete icon.
            return PaymentMethodRow(view as SwipableLayout, background, foreground, icon, statusBoxes, title, subtitle)
        }
        // fail cannot return normally, since the function must return a row and nothing follows
        // this call. A layout that lacks any required child therefore stops the bind with an error
        // naming that resource.
        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Used by the stops, parking and day pass sections. It inflates one icon-and-title entry,
     * fills it, adds it to parent and returns its root, so that callers can then set the tag, id,
     * enabled state and click listener.
     */
    private fun inflateQuickAccessEntry(inflater: LayoutInflater, parent: ViewGroup, iconRes: Int, title: String): View {
        val view = inflater.inflate(ItemLayouts.item_quick_access_entry, parent, false)
        var id = ItemViewIds.icon
        run bind@{
            val icon = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
            id = ItemViewIds.title
            val titleText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
            icon.setImageResource(iconRes)
            titleText.text = title
            parent.addView(view)
            return view
        }
        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Counts the rows of every kind directly from items. Empty lists give 0, and no bind runs.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Returns the stable id of each kind. Only kinds 8 and 3 fall through to the sum at the end;
     * every other named kind returns from its own branch. Unnamed kinds (5, 7, 14, 15) get super's
     * default, which is RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        var id = 0L
        // high and low are assigned only by kinds 8 and 3. The compiler accepts leaving them unset
        // elsewhere because every other branch returns first.
        val high: Long
        val low: Long
        when (kind) {
            0 -> return (items[position] as CommuteRestrictionItem).id
            4 -> return (items[position] as DepartureTableListItem).itemId
            1 -> {
                // A route without an id throws, since it cannot get a stable id. Otherwise the
                // id's hashCode is widened to Long.
                val routeId = (items[position] as CommutingRouteDto).id
                if (routeId != null) {
                    id = routeId.hashCode().toLong()
                } else {
                    throw IllegalArgumentException("Required value was null.")
                }
                return id
            }
            // The commute list item's own itemId, hashed and widened to Long. Routes and the
            // settings row are told apart by whatever itemId each one carries.
            2 -> return (items[position] as CommuteListItem).itemId.hashCode().toLong()
            6 -> {
                val model = (items[position] as FareNetworkTravelCardItem).fareNetworkTravelCardModel
                // A numeric card id is used directly as the stable id. Only cards without one take
                // the string-derived fallback.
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
                // The card id's hash is added to the country code's hash shifted left 32 bits.
                // Example: an id hashing to 5 and a code hashing to 2 give 2 shl 32 = 8589934592,
                // plus 5 = 8589934597.
                high = (items[position] as InternationalTravelcardModel).id.hashCode().toLong()
                low = (items[position] as InternationalTravelcardModel).countryCode.hashCode().toLong() shl 32
            }
            // Journey rows use the journeyHash their item carries, with no further mixing.
            9 -> return (items[position] as JourneyItem).journeyHash
            3 -> {
                val historyItem = items[position] as EasyRideHistoryItem
                // The type ordinal goes into bit 48 and up, and the item's index is added to it.
                high = historyItem.spec.ordinal.toLong() shl 48
                // Example: ordinal 2 and index 3 give 2 shl 48 = 562949953421312, plus 3 =
                // 562949953421315. Indices stay clear of the ordinal's bits while they are below
                // 2^48.
                low = historyItem.index.toLong()
            }
            12 -> {
                // A plate without an id throws. Otherwise its string id goes through
                // StringHelpers.stableId.
                val plateId = (items[position] as NumberPlateItem).model.id
                if (plateId != null) {
                    id = StringHelpers.stableId(plateId)
                } else {
                    throw IllegalArgumentException("Required value was null.")
                }
                return id
            }
            // Offers are identified by their offerId string, passed through
            // StringHelpers.stableId, so the same offer keeps its id across list updates.
            13 -> return StringHelpers.stableId((items[position] as OfferSelectionItem).offerSelection.offerId)
            16 -> return (items[position] as SingleTravelerListItem).id
            // Saved trip rows use the hash of their itemId, widened to Long.
            17 -> return (items[position] as SavedTripsItem).itemId.hashCode().toLong()
            // Wallet rows use their position as the id, so a section keeps its id only while it
            // stays at the same index.
            18 -> return position.toLong()
            else -> return super.getItemId(position)
        }
        // Reached only from kinds 8 and 3.
        return high + low
    }

    /**
     * For kinds 0, 2, 3, 4, 14, 17 and 18 the view type is the ordinal of the item's type enum,
     * and onCreateViewHolder turns it back with entries[viewType]; both must use the same enum.
     * Kinds not named here get super's 0, which their onCreateViewHolder branch never reads.
     */
    override fun getItemViewType(position: Int): Int = when (kind) {
        0 -> (items[position] as CommuteRestrictionItem).type().ordinal
        2 -> (items[position] as CommuteListItem).type().ordinal
        3 -> (items[position] as EasyRideHistoryItem).spec.ordinal
        4 -> (items[position] as DepartureTableListItem).spec.ordinal
        14 -> (items[position] as QuickAccessItem).type().ordinal
        // Emergency numbers: the header row and the number rows, by their layouts.
        5 -> if (items[position] is EmergencyNumberHeader) ItemLayouts.item_emergency_number_title else ItemLayouts.item_emergency_number
        17 -> (items[position] as SavedTripsItem).type().ordinal
        18 -> (items[position] as WalletItem).type().ordinal
        else -> super.getItemViewType(position)
    }

    /**
     * No kind adds anything when the adapter is attached; the when has only its default branch.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (kind) {
            else -> super.onAttachedToRecyclerView(recyclerView)
        }
    }

    /**
     * Full bind for one row. Each kind casts the item at position, and the holder, to the types
     * its onCreateViewHolder branch created, so an item of the wrong class throws
     * ClassCastException. Views are set on every bind because recycled holders keep the state of
     * their previous row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            3 -> {
                val historyItem = items[position] as EasyRideHistoryItem
                // The spec decides the holder type here, just as it decided the view type in
                // getItemViewType, so the casts below match onCreateViewHolder.
                when (historyItem.spec) {
                    EasyRideHistoryItemType.PAST_TRIP -> {
                        val pastTripHolder = holder as PastTripViewHolder
                        val pastTrip = historyItem as PastTripItem
                        val binding = pastTripHolder.binding
                        val journey = pastTrip.journey
                        val main: View = binding.main
                        val root: View = binding.root
                        // This version's JourneyDto holds its times as text: the trip summary
                        // (times and class) is the row's description.
                        main.contentDescription = journey.route + ", " + journey.buildSummary(root.context)
                        val rootContext = root.context
                        val listPosition = pastTrip.position
                        // The background follows the row's place in its group: ONLY rounds all
                        // corners, TOP and BOTTOM round one end, and MIDDLE rounds none. The when
                        // is used as a value, so every ListPosition needs a branch.
                        val backgroundRes = when (listPosition) {
                            ListPosition.ONLY -> EasyRideBackgrounds.background_white_or_charcoal_ripple_round
                            ListPosition.TOP -> EasyRideBackgrounds.background_white_or_charcoal_ripple_round_top
                            ListPosition.BOTTOM -> EasyRideBackgrounds.background_white_or_charcoal_ripple_round_bottom
                            ListPosition.MIDDLE -> EasyRideBackgrounds.background_white_or_charcoal_ripple
                        }
                        main.background = androidx.core.content.ContextCompat.getDrawable(rootContext, backgroundRes)
                        // The divider below the row is visible (0) only for TOP and MIDDLE rows.
                        // ONLY and BOTTOM rows hide it (8).
                        binding.bottomDivider.visibility =
                            if (listPosition != ListPosition.TOP && listPosition != ListPosition.MIDDLE) 8 else 0
                        binding.departure.text = journey.departureStationName
                        binding.destination.text = journey.arrivalStationName
                        binding.checkInCheckOut.text = journey.buildSummary(rootContext)
                        // The bike and dog counters come from the journey. Price and currency are
                        // hidden on every trip row, whatever the journey holds.
                        binding.bikes.setPositiveCountOrHide(journey.bikeCount)
                        binding.dogs.setPositiveCountOrHide(journey.dogCount)
                        binding.price.visibility = 8
                        binding.currency.visibility = 8
                    }
                    EasyRideHistoryItemType.HEADER -> {
                        val headerHolder = holder as DayHeaderViewHolder
                        val header = historyItem as DayHeaderItem
                        val binding = headerHolder.binding
                        // The header text is the item's string resource, resolved with the row's
                        // context.
                        binding.secondView.text = binding.root.context.getString(header.titleRes)
                    }
                    EasyRideHistoryItemType.SUMMARY -> {
                        val summaryHolder = holder as InvoiceViewHolder
                        val summaryItem = historyItem as InvoiceItem
                        val binding = summaryHolder.binding
                        val invoice = summaryItem.invoice.summary
                        val currencyText = binding.firstPart as TextView
                        val currency = invoice.currency
                        val status = invoice.paymentStatus
                        // The currency text is given to setTextOrHide as it is, and may be null.
                        TextViewExtensions.setTextOrHide(currencyText, currency)
                        val priceText = binding.fourthPart as TextView
                        val total = invoice.totalAmount
                        // orZero lets a missing total still be formatted, but the price view is
                        // hidden whenever the total is null. Example: total null gives a formatted
                        // zero that is set but GONE.
                        priceText.text = MoneyFormatter.format(MoneyFormatter.orZero(total))
                        priceText.visibility = if (total != null) 0 else 8
                        // Only PAYMENT_PENDING gets its primaryTitle as the pending text. Every
                        // other status passes null to setTextOrHide instead of a title.
                        val pendingTitle = if (status == PaymentStatus.PAYMENT_PENDING) {
                            (binding.root as RoundConstraintLayout).context.getString(status.primaryTitle)
                        } else {
                            null
                        }
                        TextViewExtensions.setTextOrHide(binding.fifthPart as TextView, pendingTitle)
                        val temporary = PaymentStatus.TEMPORARY
                        val detailsGroup = binding.thirdPart as Group
                        // The details group and its click are set for every status except
                        // TEMPORARY. ClickHandler3 receives the holder and the summary item, so
                        // the tap refers to this day's invoice.
                        if (status != temporary) {
                            detailsGroup.visibility = 0
                            (binding.secondPart as TextView).setOnClickListener(ClickHandler3(10, summaryHolder, summaryItem))
                        } else {
                            detailsGroup.visibility = 8
                        }
                    }
                    EasyRideHistoryItemType.REPORT_PROBLEM -> {
                        val reportHolder = holder as ReportProblemViewHolder
                        val reportItem = historyItem as ReportProblemItem
                        // The report button is the only thing bound. Its click goes through
                        // ClickHandler3 with the holder and the report item.
                        reportHolder.binding.firstView.setOnClickListener(ClickHandler3(1, reportHolder, reportItem))
                    }
                    // The day, pending-payment, loading and error rows have nothing to bind.
                    else -> Unit
                }
            }
            0 -> {
                val restrictionItem = items[position] as CommuteRestrictionItem
                // The when is a statement over the restriction type. A type not named here binds
                // nothing.
                when (restrictionItem.type()) {
                    CommuteRestrictionItemType.RESTRICTABLE_CONNECTION -> {
                        (holder as RestrictableConnectionViewHolder).bind(restrictionItem as RestrictableConnectionItem)
                    }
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
                // The click at the end captures this listener together with the route, so the tap
                // reports the route that was bound to this card.
                val listener = owner as CommuteRouteClickListener
                val binding = routeHolder.binding
                val context = (binding.root as RoundConstraintLayout).context
                val titleView = binding.second as ConnectionTitleLineView
                titleView.text = route.getDepartureDestinationLabel(context, null)
                val subtitle = binding.first as TextView
                subtitle.text = route.formatDaysOfWeek(context)
                val card: View = binding.root as RoundConstraintLayout
                card.setOnClickListener { listener.onCommuteRouteClicked(route) }
                val cardContext = card.context
                titleView.contentDescription = route.getAccessibilityLabel(cardContext)
                // Example: a route that is not paused speaks only "<days>"; a paused one speaks
                // "<days><muted label>", with no separator. context and cardContext come from the
                // same root view.
                val description = route.formatDaysOfWeek(cardContext)
                var suffix = ""
                if (route.paused) {
                    suffix = cardContext.getString(ProfileStrings.commute_list_notifications_muted_accessibility_label)
                }
                subtitle.contentDescription = description + suffix
            }
            2 -> {
                // The item is cast twice, once for the type and once for the route item. Both
                // casts read the same position.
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
                        // The disabled bell shows only when the route is paused and commute
                        // disruption pushes are enabled. In every other case it is hidden, but the
                        // image is set either way.
                        bellIcon.visibility = if (muted && routeItem.isCommuteDisruptionPushEnabled) 0 else 8
                        bellIcon.setImageResource(Icons.ic_bell_disabled_small)
                        subtitle.text = route.formatDaysOfWeek(context)
                        val range = route.infobox
                        // now is read once per bind. The infobox does not appear or vanish when
                        // its window opens or closes until the row is bound again.
                        val now = ZonedDateTime.now()
                        if (range != null) {
                            val message = range.title
                            // The infobox shows only when now lies strictly between showFrom and
                            // showUntil; it displays the range's title. At exactly showFrom or
                            // showUntil it is hidden.
                            if (now.isAfter(range.showFrom) && now.isBefore(range.showUntil)) {
                                // Inside the window, a range without a title still hides the box.
                                // Example: showFrom 08:00, showUntil 18:00 with a title shows the
                                // box at 12:00 and hides it at 19:00.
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
                        // The spoken title puts the options title string before the route's
                        // accessibility label, joined by a space.
                        titleView.contentDescription = cardContext.getString(Strings.commuting_detail_options_title) + " " +
                            route.getAccessibilityLabel(cardContext)
                        val description = route.formatDaysOfWeek(cardContext)
                        var suffix = ""
                        if (muted) {
                            suffix = cardContext.getString(ProfileStrings.commute_list_notifications_muted_accessibility_label)
                        }
                        subtitle.contentDescription = description + suffix
                        // The card opens the route's detail (the commute list's listener, as the
                        // commute push opens it).
                        card.setOnClickListener { (listener as ItemActionListener).openCommuteRoute(routeItem.id) }
                    }
                    // The notification settings row carries no data from the item. Its holder got
                    // its callback in onCreateViewHolder.
                    CommuteListItemType.NOTIFICATION_SETTINGS -> Unit
                }
            }
            5 -> {
                val emergencyHolder = holder as EmergencyNumberViewHolder
                val listItem = items[position] as EmergencyListItem
                val context = holder.itemView.context
                // The holder class tells the header from a number row. That class was chosen by
                // the layout id that served as the view type.
                if (emergencyHolder is EmergencyNumberTitleViewHolder) {
                    val titleItem = listItem as EmergencyNumberHeader
                    emergencyHolder.binding.title.text = context.getString(titleItem.titleRes)
                } else if (emergencyHolder is EmergencyNumberRowViewHolder) {
                    val numberItem = listItem as EmergencyNumberItem
                    val listener = owner as BoundFunctionReference
                    val binding = emergencyHolder.binding
                    binding.title.text = context.getString(numberItem.labelRes)
                    binding.subtitle.text = context.getString(numberItem.numberRes)
                    // The owner and the number item go into DispatchingClickListener, so the tap
                    // is routed with the number bound here.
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
                val root: View = binding.root
                val context = root.context
                // Where the card is valid: its zones (none described gives no text).
                val validity = model.describeZones(context).ifEmpty { null }
                val typeText = root.context.getString(model.travelClass.stringRes)
                // Example: the class text "<class>" and the zones "<zones>" give "<class>,
                // <zones>", since joinToString defaults to ", ". With no zones, ifEmpty turns ""
                // into null, listOfNotNull drops it, and only the class remains.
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
                // The click captures the position argument of this bind. The background below uses
                // the holder's bindingAdapterPosition instead.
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
                    // The details text fills the card type and the identification into one string
                    // resource. A blank identification hides the line instead.
                    details.text = details.context.getString(ProfileStrings.international_travelcard_details, model.type, model.identification)
                } else {
                    details.visibility = 8
                }
            }
            9 -> {
                val journeyHolder = holder as EasyRideJourneyViewHolder
                // The rows JourneySelectionDialogFragment submits: JourneyItem over the easyride JourneyDto.
                val journeyItem = items[position] as JourneyItem
                val isLast = journeyItem.isLastInSegment
                val binding = journeyHolder.binding
                val context = binding.root.context
                val journey = journeyItem.journeyDto
                val title = binding.primaryText
                title.text = journey.route
                // Check-in and check-out arrive as ISO date-time texts. formatJourneyTime parses
                // each one and keeps only the localized hour and minute, so the date part is
                // dropped.
                val departureTime = journey.checkinTime
                val departure = formatJourneyTime(context, departureTime)
                val arrival = formatJourneyTime(context, journey.checkoutTime)
                val travelClass = context.getString(journey.travelClass.stringRes)
                val root: View = binding.root
                val rootContext = root.context
                // The spoken title fills departure station, departure time, arrival station,
                // arrival time and class into one template, in that argument order.
                title.contentDescription = rootContext.getString(
                    EasyRideStrings.accessibility_label_trip_summary,
                    journey.departureStationName,
                    departure,
                    journey.arrivalStationName,
                    arrival,
                    travelClass,
                )
                binding.secondaryText.text = journey.buildSummary(context)
                val isFirst = journeyItem.isFirstInSegment
                // A row that is both first and last in its segment is fully rounded; a first row
                // rounds the top, a last row the bottom, and rows in between stay square. Example
                // with 3 journeys in one segment: top, middle, bottom.
                root.background = if (isFirst && isLast) {
                    getRequiredDrawable(EasyRideBackgrounds.background_white_or_charcoal_ripple_round, context)
                } else if (isFirst) {
                    getRequiredDrawable(EasyRideBackgrounds.background_white_or_charcoal_ripple_round_top, context)
                } else if (isLast) {
                    getRequiredDrawable(EasyRideBackgrounds.background_white_or_charcoal_ripple_round_bottom, context)
                } else {
                    getRequiredDrawable(EasyRideBackgrounds.background_white_or_charcoal_ripple, context)
                }
                // The click carries the journey DTO rather than the list item, together with the
                // holder.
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
                // The description view is hidden unless the description has text, so a blank
                // description leaves no empty line.
                descriptionText.visibility = if (StringHelpers.hasText(description)) 0 else 8
                // Taps on the foreground row go to the owner through DispatchingClickListener with
                // the plate item.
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
                (binding.second as TextView).text = price.displayValue()
                TextViewExtensions.setTextOrHide(binding.first as TextView, PriceModel.formatDisplay(price, 3))
                // updateSelection runs after item is set, the same order the CHANGE_SELECTED
                // payload path uses.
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
                // The click carries the holder and the reason. The root's tag records the position
                // at the time of this bind.
                root.setOnClickListener(DispatchingClickListener(29, reasonHolder, reason))
                root.tag = position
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
                // The traveler list's rows (TravelerListViewModel builds them).
                val traveler = items[position] as SingleTravelerListItem
                val listener = owner as ItemClickCallback
                val binding = travelerHolder.binding
                val context = (binding.root as RoundFrameLayout).context
                val travelCards = traveler.traveler.swissPassTravelCards
                // The fare network and international cards are unwrapped to their models before
                // describeTravelCards builds the one-line summary.
                val fareNetworkCards = traveler.fareNetworkTravelCards.map { it.fareNetworkTravelCardModel }
                val travelCardType = traveler.travelCardType
                // The travel card summary (TravelerTexts.describeTravelCards(context, travelCards, TravelCardDefaults.DEFAULT, fareNetworkCards, travelCardType, false, null); TravelerTexts and TravelCardDefaults stand in no version): read as the like summary AppUtils3.buildTravelCardSummary (out of the set) reads it outside EasyRide.
                val row = binding.first as TitleRowBinding
                row.title.text = traveler.name
                // subtitle is nullable on this row binding. Without a subtitle view the summary is
                // not set, and the call is skipped.
                row.subtitle?.text = describeTravelCards(context, travelCardType, fareNetworkCards, traveler.internationalTravelcards.map { it.internationalTravelcardModel })
                // RoutedClickListener(29, ..) -> ClickHandler3 kind 29 (any kind outside 0..28 is its default branch: ItemActionListener + traveler list item -> the traveler's TravelerDetailFragment).
                row.root.setOnClickListener(ClickHandler3(29, listener, traveler))
            }
            17 -> {
                val tripsItem = items[position] as SavedTripsItem
                when (tripsItem.type()) {
                    SavedTripsItemType.COCKPIT -> {
                        // The cast to the cockpit item (its class is lost) always failed here: no
                        // cockpit item with a state is produced in any version.
                        throw ClassCastException("${tripsItem.javaClass.name} is no cockpit item")
                    }
                    // These rows take no data from the item. Everything they show was set up in
                    // onCreateViewHolder, including the not-loaded texts of the after-migration
                    // row.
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
                        // With no last sync time the status box shows the sync error message.
                        // Otherwise it shows the instant formatted by DateTimeUtils.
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
                        // The spoken label is "<from label> <departure> <to label> <destination>",
                        // built from two string resources and joined with spaces.
                        titleView.contentDescription = StringBuilder()
                            .append(context.resources.getString(Strings.accessibility_label_verbindungfrom) + " " + departure)
                            .append(" ")
                            .append(context.resources.getString(Strings.accessibility_label_verbindungto) + " " + destination)
                        val isActive = trip.isActive
                        // Bold only for an active trip that is guaranteed. A trip that is not
                        // guaranteed uses the regular style even when it is active.
                        if (isActive && !notGuaranteed) {
                            titleView.applyTextStyle(TripTextStyles.SbbTextView_Bold_Medium)
                        } else {
                            titleView.applyTextStyle(TripTextStyles.SbbTextView_Medium)
                        }
                        // The subtitle checks in order: not guaranteed, then active, then ended,
                        // then the planned date. A trip that is both active and not guaranteed
                        // shows the not-guaranteed text and the exclamation icon.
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
                                // A date equal to today's local date reads as the today label. Any
                                // other date is formatted as short weekday, day, month and year,
                                // then combined with the trip time. A trip without a date gets no
                                // subtitle.
                                val dateText = if (date == java.time.LocalDate.now()) {
                                    context.getString(Strings.label_datetimepicker_today)
                                } else {
                                    DateTimeUtils.format(date, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context)
                                }
                                subtitle.text = context.getString(Strings.saved_trip_list_subtitle, dateText, trip.time)
                            } else {
                                subtitle.text = null
                            }
                            statusIcon.visibility = 8
                        }
                        (liveBadge.root as RoundConstraintLayout).visibility = if (isLive) 0 else 8
                        // The live badge is shown and animated only for live trips.
                        // The live badge animation (LiveBadge.animate(liveBadge.child)) left out: LiveBadge stands in no version.
                        // The card opens the saved trip (the list's listener).
                        (binding.root as RoundFrameLayout).setOnClickListener { listener.onTripClicked(trip.itemId) }
                    }
                }
            }
            4 -> {
                val listItem = items[position] as DepartureTableListItem
                // The holder class decides the row. The sort order button's SimpleViewHolder
                // matches neither check, so it is not bound here.
                if (holder is CurrentLocationViewHolder) {
                    val locationItem = listItem as CurrentLocationItem
                    val isEditing = locationItem.isEditing
                    val isLast = locationItem.isLast
                    val binding = holder.binding
                    val root: View = binding.root as ConstraintLayout
                    val locationSwitch = binding.first as SbbSwitch
                    val context = root.context
                    val container: View = binding.root as ConstraintLayout
                    val isFirst = locationItem.isFirst
                    // As for the EasyRide rows, the place in the group picks the background. A
                    // middle row, however, gets a flat ColorDrawable of the theme color rather
                    // than a drawable resource.
                    container.background = if (isFirst && isLast) {
                        context.getDrawable(Icons.background_drawable_white_or_charcoal_round)
                    } else if (isFirst) {
                        context.getDrawable(Icons.background_drawable_white_or_charcoal_round_top)
                    } else if (isLast) {
                        context.getDrawable(Icons.background_drawable_white_or_charcoal_round_bottom)
                    } else {
                        ColorDrawable(context.getColor(ThemeColors.white_or_charcoal))
                    }
                    // In edit mode the switch is hidden and the drag handle shown; outside edit
                    // mode it is the other way round.
                    locationSwitch.setChecked(locationItem.isChecked)
                    locationSwitch.setSwitchVisibility(!isEditing)
                    (binding.second as ImageView).visibility = if (isEditing) 0 else 8
                } else if (holder is DepartureTableStationViewHolder) {
                    val stationItem = listItem as DepartureTableStationItem
                    val listener = owner as DepartureTableListener
                    val model = stationItem.departureTableModel
                    val isLast = stationItem.isLastItem
                    val binding = holder.binding
                    val isEditing = stationItem.isReorderModeActive
                    // In reorder mode the card has no click listener and is disabled, so taps
                    // cannot open the station while rows are being moved.
                    if (!isEditing) {
                        (binding.root as RoundFrameLayout).setOnClickListener { listener.onStationClicked(stationItem) }
                        (binding.root as RoundFrameLayout).isEnabled = true
                    } else {
                        (binding.root as RoundFrameLayout).setOnClickListener(null)
                        (binding.root as RoundFrameLayout).isEnabled = false
                    }
                    val isFirst = stationItem.isFirstItem
                    // Corner radii by place: a card that is both first and last rounds all
                    // corners, a first card the top two, a last card the bottom two, and a middle
                    // card none (0).
                    if (isFirst && isLast) {
                        val card = binding.root as RoundFrameLayout
                        card.setCornerRadii(radius = holder.cornerRadius)
                    } else if (isFirst) {
                        val card = binding.root as RoundFrameLayout
                        val radius = holder.cornerRadius
                        card.setCornerRadii(radius = radius, topLeft = radius, topRight = radius)
                    } else if (isLast) {
                        val card = binding.root as RoundFrameLayout
                        val radius = holder.cornerRadius
                        card.setCornerRadii(radius = radius, bottomLeft = radius, bottomRight = radius)
                    } else {
                        val card = binding.root as RoundFrameLayout
                        card.setCornerRadii(radius = 0.0f)
                    }
                    val row = binding.first as QuintBinding
                    val context = (row.root as ConstraintLayout).context
                    val station = model.departureStation
                    if (station != null) {
                        (row.first as TextView).text = context.getString(Strings.departure_board_module_cell_title, station.displayName)
                        val direction = model.directionStation
                        val directionName: String? = direction?.displayName
                        val subtitle = row.fourth as TextView
                        // The subtitle names the direction station when the model has one, and
                        // otherwise shows the all-directions label.
                        subtitle.text = directionName?.let { context.getString(Strings.label_direction, it) }
                            ?: context.getString(Strings.label_all_directions)
                        (row.third as ImageView).visibility = if (!isEditing) 0 else 8
                        (row.second as ImageView).visibility = if (isEditing) 0 else 8
                    } else {
                        // A station row requires a station.
                        throw IllegalArgumentException("Required value was null.")
                    }
                }
            }
            // The quick access bind lives in its own method because the payload path of kind 14
            // also ends in this full bind.
            14 -> bindQuickAccess(holder, position)
            else -> {
                // Everything not named above, kind 18 among them, is treated as a wallet row, so
                // the item must be a WalletItem.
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
                    // testRobotId, when set, replaces the section root's view id. When it is null,
                    // the root keeps the id from the layout.
                    val sectionId: Number? = walletItem.testRobotId
                    if (sectionId != null) {
                        root.id = sectionId.toInt()
                    }
                    titleView.text = title
                    val count = methods.size.toString()
                    binding.counter.text = count
                    // The spoken header fills the title, the count and the payment method label
                    // into one template.
                    root.contentDescription = context.getString(
                        Strings.collapsible_section_header_accessibility,
                        title,
                        count,
                        context.getString(Strings.label_zahlungsmittel),
                    )
                    // An empty section shows the empty view and hides the list. The list is then
                    // rebuilt from scratch on every bind.
                    binding.empty.visibility = if (methods.isEmpty()) 0 else 8
                    list.visibility = if (!methods.isEmpty()) 0 else 8
                    list.removeAllViews()
                    // Each payment method adds one swipable row. methods is cast to standard
                    // payment method DTOs, so any other element type throws when it is read.
                    for (method in methods as List<PaymentMethodDto.StandardPaymentMethodDto>) {
                        val type = method.paymentMethodType
                        val statusMessages = method.statusMessages
                        val row = inflatePaymentMethodRow(inflater, list)
                        val deleteIcon: View = row.swipeIcon
                        val swipeLayout = row.swipeLayout
                        val statusContainer = row.statusContainer
                        val icon = row.icon
                        val foreground: View = row.foreground
                        icon.setImageResource(type.getDrawableResourceId())
                        // Only credit cards give their icon a spoken name; every other type clears
                        // the content description.
                        icon.contentDescription = if (type.isCreditCard) context.getString(type.nameResourceId) else null
                        row.title.text = method.mainLine
                        TextViewExtensions.setTextOrHide(row.subtitle, method.getSummary())
                        statusContainer.visibility = if (!statusMessages.isEmpty()) 0 else 8
                        // Each status message inflates its own status box into the row, attached
                        // at once (true). A tap on a status box is forwarded to the holder's
                        // listener as onStatusBoxClicked.
                        for (message in statusMessages) {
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
                        // Google Pay rows can be neither swiped nor tapped but stay focusable, and
                        // show no delete icon. Every other type is swipable and tappable and shows
                        // the delete icon.
                        if (type == PaymentMethodType.GOOGLE_PAY) {
                            swipeLayout.setSwipable(false)
                            foreground.isClickable = false
                            foreground.isFocusable = true
                            deleteIcon.visibility = 8
                        } else {
                            swipeLayout.setSwipable(true)
                            // Swipe and tap both carry the method and the section item, so the
                            // listener knows which row of which section is meant.
                            swipeLayout.setOnSwipeListener(DispatchingSwipeListener(paymentHolder, method, walletItem, 15))
                            foreground.setOnClickListener(PaymentMethodClickListener(paymentHolder, method, walletItem))
                            deleteIcon.visibility = 0
                        }
                    }
                    binding.addButton.setOnClickListener(PaymentSectionClickListener(paymentHolder, walletItem, 0))
                    // The add button and the header use the same PaymentSectionClickListener class
                    // with the same holder and item, and differ only in the last argument.
                    val headerClickListener = PaymentSectionClickListener(paymentHolder, walletItem, 1)
                    val header: View = root
                    header.setOnClickListener(headerClickListener)
                    // Applies the item's isExpanded to expando, header and title. The
                    // CHANGE_EXPANDED payload path changes the state through setExpanded instead.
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
                    // In the vouchers section the header's click selects this section's id on the
                    // listener, instead of using a section click listener.
                    root.setOnClickListener { voucherHolder.listener.setSelectedId(walletItem.id) }
                    root.contentDescription = context.getString(
                        Strings.collapsible_section_header_accessibility,
                        context.getString(Strings.label_public_transport_vouchers),
                        count,
                        context.getString(Strings.label_voucher),
                    )
                    list.removeAllViews()
                    // Voucher rows reuse the payment method row. Every voucher icon gets a spoken
                    // name, swiping opens the delete confirmation, and tapping opens the details.
                    for (voucher in vouchers as List<PaymentMethodDto.VoucherPaymentMethodDto>) {
                        val type = voucher.paymentMethodType
                        val statusMessages = voucher.statusMessages
                        val row = inflatePaymentMethodRow(inflater, list)
                        val statusContainer = row.statusContainer
                        val icon = row.icon
                        icon.setImageResource(type.getDrawableResourceId())
                        icon.contentDescription = context.getString(type.nameResourceId)
                        row.title.text = voucher.mainLine
                        TextViewExtensions.setTextOrHide(row.subtitle, voucher.getSummary())
                        statusContainer.visibility = if (!statusMessages.isEmpty()) 0 else 8
                        for (message in statusMessages) {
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
                        row.swipeLayout.setOnSwipeListener { voucherHolder.listener.showDeleteConfirmation(voucher, null) }
                        row.foreground.setOnClickListener { voucherHolder.listener.showDetails(voucher, null) }
                    }
                    // The same expansion call as the payment methods section, with the vouchers
                    // header as the clickable view.
                    CollapsibleSectionViewHolder.applyExpansion(walletItem.isExpanded, binding.expando, root, binding.title, false)
                } else if (walletItem is CouponsItem) {
                    // Coupons are bound with a VouchersViewHolder, which is the holder
                    // onCreateViewHolder also builds for the COUPONS type.
                    val couponsHolder = holder as VouchersViewHolder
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
                    for (coupon in coupons as List<CouponResponseDto>) {
                        // Each coupon view is added to the list before its children are looked up.
                        // Payment method rows, by contrast, are added only after every lookup
                        // succeeds.
                        val view = couponsHolder.inflater.inflate(ItemLayouts.item_wallet_coupon, list, false)
                        list.addView(view)
                        var missingId = ItemViewIds.delete
                        // missing stays true until every lookup in the block succeeds. The icon is
                        // only checked for presence and is never used.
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
                            // The subtitle joins the coupon code and its validity text with a
                            // newline, leaving out whichever of the two is null.
                            TextViewExtensions.setTextOrHide(
                                subtitle,
                                listOfNotNull(coupon.code, coupon.formatValidity(couponContext)).joinToString("\n"),
                            )
                            deleteButton.setOnClickListener { couponsHolder.listener.showCouponDeleteConfirmation(coupon) }
                            missing = false
                        }
                        if (missing) {
                            // fail ends the bind, so the header click and the expansion below are
                            // not applied for a coupon row with a missing view.
                            BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                            return
                        }
                    }
                    // The header click selects this section's id on the listener, as in the
                    // vouchers section.
                    header.setOnClickListener { couponsHolder.listener.setSelectedId(walletItem.id) }
                    CollapsibleSectionViewHolder.applyExpansion(walletItem.isExpanded, binding.expando, header, binding.title, false)
                }
            }
        }
    }

    /**
     * Builds the holder for one view type. For the enum-based kinds, entries[viewType] needs an
     * ordinal from getItemViewType; a value out of range throws. Each layout is inflated without
     * attaching, its required children are looked up in order, and the first missing one ends in
     * BindingFailures.fail. Branches that neither return nor fail reach the final throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            3 -> {
                val listener = owner as EasyRideHistoryListener
                val inflater = LayoutInflater.from(parent.context)
                // Only the summary and report problem holders take the day history listener. The
                // past trip and header holders get no listener.
                when (EasyRideHistoryItemType.entries[viewType]) {
                    EasyRideHistoryItemType.PAST_TRIP -> {
                        val view = inflater.inflate(EasyRideLayouts.item_easy_ride_history_past_trip, parent, false)
                        var id = EasyRideViewIds.bottomDivider
                        run bind@{
                            // The lookups follow the ids one by one, each updating id first so
                            // that the failure names the missing view. bottomDivider and the two
                            // disks stay plain Views, and the root must be a LinearLayout.
                            val bottomDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
                            id = EasyRideViewIds.checkincheckout
                            val checkInCheckOut = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.currency
                            val currency = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.departure
                            val departure = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.departureDisk
                            val departureDisk = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
                            id = EasyRideViewIds.destination
                            val destination = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.destinationDisk
                            val destinationDisk = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
                            id = EasyRideViewIds.main
                            val main = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind
                            id = EasyRideViewIds.price
                            val price = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.travelerCountBikes
                            val bikes = ViewBindings.findChildViewById<View>(view, id) as TravelerBarCounterView? ?: return@bind
                            id = EasyRideViewIds.travelerCountDogs
                            val dogs = ViewBindings.findChildViewById<View>(view, id) as TravelerBarCounterView? ?: return@bind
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
                        val headerText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (headerText != null) {
                            val layout = view as FrameLayout
                            val binding = TextRowBinding(layout, headerText, 1)
                            return DayHeaderViewHolder(binding)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    EasyRideHistoryItemType.SUMMARY -> {
                        val view = inflater.inflate(EasyRideLayouts.item_easy_ride_history_summary, parent, false)
                        var id = EasyRideViewIds.currency
                        run bind@{
                            // dayTotal, detailsChevron, divider and spacer are looked up only to
                            // make sure the layout has them; the binding does not keep them.
                            val currency = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.dayTotal
                            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.details
                            val details = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.detailsChevron
                            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@bind
                            id = EasyRideViewIds.detailsGroup
                            val detailsGroup = ViewBindings.findChildViewById<View>(view, id) as Group? ?: return@bind
                            id = EasyRideViewIds.divider
                            ViewBindings.findChildViewById<View>(view, id) as DividerView? ?: return@bind
                            id = EasyRideViewIds.priceTotal
                            val priceTotal = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            id = EasyRideViewIds.spacer
                            ViewBindings.findChildViewById<View>(view, id) as Space? ?: return@bind
                            id = EasyRideViewIds.subline
                            val subline = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
                            val layout = view as RoundConstraintLayout
                            val binding = MultiViewBinding(
                                layout as ViewGroup, currency, details as View, detailsGroup as View,
                                priceTotal as View, subline as View, 4,
                            )
                            return InvoiceViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    EasyRideHistoryItemType.REPORT_PROBLEM -> {
                        val view = inflater.inflate(EasyRideLayouts.item_easy_ride_history_report_problem, parent, false)
                        if (view != null) {
                            // The layout's root is itself the MaterialButton that becomes the
                            // whole report problem row.
                            val button = view as MaterialButton
                            val binding = AddButtonBinding(button)
                            return ReportProblemViewHolder(binding, listener)
                        }
                        BindingFailures.fail("rootView")
                    }
                    // The other row types have no holder here.
                    else -> Unit
                }
            }
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                when (CommuteRestrictionItemType.entries[viewType]) {
                    CommuteRestrictionItemType.RESTRICTABLE_CONNECTION -> {
                        val view = inflater.inflate(Layouts.item_commute_restrictable_connection, parent, false)
                        // The barrier, the space and both guidelines are looked up only to make
                        // sure the layout has them. Their views are not kept in the binding.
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
                            // The owner is passed to each restrictable connection holder as its
                            // ItemSelectionCallback.
                            val callback = owner as ItemSelectionCallback
                            return RestrictableConnectionViewHolder(binding, callback)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    CommuteRestrictionItemType.HEADER -> {
                        val view = inflater.inflate(Layouts.item_commute_restrict_list_header, parent, false)
                        if (view != null) {
                            // The header layout's root is a single TextView, which the binding
                            // wraps.
                            val label = view as TextView
                            val binding = TextBinding(label, 0)
                            return RestrictionHeaderViewHolder(binding)
                        }
                        BindingFailures.fail("rootView")
                    }
                }
            }
            1 -> {
                // Route cards need only their subtitle and title line. The root must be a
                // RoundConstraintLayout.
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
                        // Commute route cards inflate through the same inflateTripItem as saved
                        // trip cards (kind 17 TRIP), which is why both binds read the same
                        // MultiViewBinding fields.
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
                        // The phone icon is only checked for presence; the binding keeps the phone
                        // number and the title.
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
                        throw IllegalArgumentException("Unknown item viewType $viewType")
                    }
                }
            }
            6 -> {
                // The travel card row binding has its own inflate helper. The owner goes to the
                // holder as its listener.
                val binding = TravelCardRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                val listener = owner as FareNetworkTravelCardListener
                return FareNetworkTravelCardViewHolder(binding, listener)
            }
            7 -> {
                // The holder keeps this adapter, which kind 7's bind uses to find the last index
                // for the background.
                val binding = PairBinding.inflateItemList(LayoutInflater.from(parent.context), parent)
                return SimpleTextViewHolder(this, binding)
            }
            8 -> {
                val binding = QuadViewBinding.inflate(LayoutInflater.from(parent.context), parent)
                // Each travelcard holder gets an IndexedCallback built from this adapter, not from
                // owner.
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
                // Number plates look up the foreground first, then its children inside it, then
                // the swipe background in the root. Each failure message uses the resources of the
                // view that was searched.
                var id = ItemViewIds.foreground
                val foreground = ViewBindings.findChildViewById<View>(view, id)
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
                        val swipeBackground = ViewBindings.findChildViewById<View>(view, id)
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
                // The offer row keeps currency, main line, radio button and price, and the owner
                // becomes the holder's OfferSelectionListener.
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
                    // The holder gets this adapter so that kind 15's bind can compare with the
                    // last index.
                    return RefundReasonViewHolder(this, binding, callback)
                }
                BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            16 -> {
                val view = LayoutInflater.from(parent.context).inflate(Layouts.item_traveler, parent, false)
                // Same nesting as the number plate row: the foreground and its three children
                // first, then the swipe background in the root.
                var id = ViewIds.foreground
                val foreground = ViewBindings.findChildViewById<View>(view, id)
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
                        val swipeBackground = ViewBindings.findChildViewById<View>(view, id)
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
                // Every saved trip holder that takes a listener gets the same SavedTripsListener
                // owner.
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
                        val liveBadge = ViewBindings.findChildViewById<View>(view, id)
                        if (liveBadge != null) {
                            // The live badge child is bound through SingleChildBinding.bind and
                            // nested in the row's own binding.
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
                        // The explanation view is the layout's root, so this cast throws if the
                        // root type differs.
                        val explanation = inflater.inflate(ItemLayouts.item_trip_no_journeys, parent, false) as TransparentExplanationView
                        return SimpleViewHolder(explanation)
                    }
                    SavedTripsItemType.NO_JOURNEYS_AFTER_MIGRATION -> {
                        val explanation = inflater.inflate(ItemLayouts.item_trip_no_journeys, parent, false) as TransparentExplanationView
                        // The not-loaded texts are set once here, because the bind for this type
                        // does nothing. The holder keeps them while it is recycled within this
                        // view type.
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
            4 -> {
                val listener = owner as DepartureTableListener
                val inflater = LayoutInflater.from(parent.context)
                when (DepartureTableListItemType.entries[viewType]) {
                    DepartureTableListItemType.DEPARTURE_TABLE_CURRENT_LOCATION -> {
                        val view = inflater.inflate(ItemLayouts.item_departure_table_current_location, parent, false)
                        var id = ItemViewIds.currentLocationSwitch
                        run bind@{
                            val locationSwitch = ViewBindings.findChildViewById(view, id) as SbbSwitch? ?: return@bind
                            id = ItemViewIds.dragHandle
                            val dragHandle = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                            val layout = view as ConstraintLayout
                            val binding = PairBinding(layout, locationSwitch, dragHandle, 3)
                            return CurrentLocationViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    DepartureTableListItemType.DEPARTURE_TABLE_STATION -> {
                        val view = inflater.inflate(ItemLayouts.item_departure_table_station, parent, false)
                        var id = ItemViewIds.foreground
                        val foreground = ViewBindings.findChildViewById<View>(view, id)
                        if (foreground != null) {
                            var innerId = ItemViewIds.dragHandle
                            run bind@{
                                val dragHandle = ViewBindings.findChildViewById(foreground, innerId) as ImageView? ?: return@bind
                                innerId = ItemViewIds.editIcon
                                val editIcon = ViewBindings.findChildViewById(foreground, innerId) as ImageView? ?: return@bind
                                innerId = ItemViewIds.subtitle
                                val subtitle = ViewBindings.findChildViewById(foreground, innerId) as TextView? ?: return@bind
                                innerId = ItemViewIds.textBarrier
                                ViewBindings.findChildViewById(foreground, innerId) as Barrier? ?: return@bind
                                innerId = ItemViewIds.title
                                val title = ViewBindings.findChildViewById(foreground, innerId) as TextView? ?: return@bind
                                val layout = foreground as ConstraintLayout
                                val row = QuintBinding(layout, dragHandle, editIcon, subtitle, title, 2)
                                id = ItemViewIds.swipeBackgroundLeft
                                val swipeBackground = ViewBindings.findChildViewById<View>(view, id)
                                if (swipeBackground != null) {
                                    val swipeText = swipeBackground as TextView
                                    val swipeBinding = TextBinding(swipeText, 1)
                                    val card = view as RoundFrameLayout
                                    val binding = PairBinding(card, row, swipeBinding, 4)
                                    return DepartureTableStationViewHolder(binding, listener)
                                }
                                BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                            }
                            BindingFailures.fail("Missing required view with ID: " + foreground.resources.getResourceName(innerId))
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    DepartureTableListItemType.SORT_ORDER -> {
                        val view = inflater.inflate(ItemLayouts.item_dynamic_module_instances_sort_order, parent, false)
                        if (view != null) {
                            val button: View = view as MaterialButton
                            val sortHolder = SimpleViewHolder(button)
                            // The sort button's click is set at creation, because its bind does
                            // nothing. It calls the listener without any item data.
                            button.setOnClickListener { listener.onSortOrderClicked() }
                            return sortHolder
                        }
                        BindingFailures.fail("rootView")
                    }
                }
            }
            14 -> {
                val listener = owner as QuickAccessListener
                val inflater = LayoutInflater.from(parent.context)
                when (QuickAccessItemType.entries[viewType]) {
                    QuickAccessItemType.TOP_ANCHOR -> {
                        // The top anchor is a bare Space created in code, with no layout inflated.
                        return SimpleViewHolder(Space(parent.context))
                    }
                    QuickAccessItemType.PUBLIC_TRANSPORT_STATIONS_CLOSE_BY -> {
                        // Stops and parking use the same close-by layout and differ only in their
                        // holder class. bindQuickAccess casts to the class that matches the item.
                        val binding = MultiViewBinding.inflateCloseBy(inflater, parent)
                        return StopsCloseByViewHolder(binding, listener)
                    }
                    QuickAccessItemType.PARK_AND_RAIL_CLOSE_BY -> {
                        val binding = MultiViewBinding.inflateCloseBy(inflater, parent)
                        return ParkingCloseByViewHolder(binding, listener)
                    }
                    QuickAccessItemType.TITLE -> {
                        val view = inflater.inflate(ItemLayouts.item_quick_access_title, parent, false)
                        if (view != null) {
                            val title = view as TextView
                            val binding = TitleBinding(title, title, 2)
                            return QuickAccessTitleViewHolder(binding)
                        }
                        BindingFailures.fail("rootView")
                    }
                    QuickAccessItemType.DAY_PASSES -> {
                        val view = inflater.inflate(ItemLayouts.item_quick_access_day_passes, parent, false)
                        var id = ItemViewIds.counter
                        run bind@{
                            // The title view is only checked; the binding keeps the counter, the
                            // product list and the loading bar.
                            val counter = ViewBindings.findChildViewById(view, id) as CircleTextView? ?: return@bind
                            id = ItemViewIds.productsList
                            val productsList = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                            id = ItemViewIds.productsLoadingView
                            val loadingView = ViewBindings.findChildViewById(view, id) as GradientProgressBar? ?: return@bind
                            id = ItemViewIds.title
                            ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                            val layout = view as RoundConstraintLayout
                            val binding = QuadViewBinding(layout, counter, productsList, loadingView, 6)
                            return DayPassesViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    QuickAccessItemType.CLOSE_BY_ERROR -> {
                        val view = inflater.inflate(ItemLayouts.item_quick_access_close_by_error, parent, false)
                        var id = ItemViewIds.errorContainer
                        run bind@{
                            val errorContainer = ViewBindings.findChildViewById(view, id) as RoundConstraintLayout? ?: return@bind
                            id = ItemViewIds.errorView
                            val errorView = ViewBindings.findChildViewById(view, id) as ErrorView? ?: return@bind
                            id = ItemViewIds.statusBox
                            val statusBox = ViewBindings.findChildViewById(view, id) as StatusBoxView? ?: return@bind
                            val layout = view as FrameLayout
                            val binding = QuadViewBinding(layout, errorContainer, errorView, statusBox, 5)
                            return CloseByErrorViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                    QuickAccessItemType.CLOSE_BY_LOADING -> {
                        val view = inflater.inflate(ItemLayouts.item_quick_access_close_by_loading, parent, false)
                        val id = ItemViewIds.fastAccessLoadingIndicator
                        // The loading row only makes sure its indicator exists; the holder keeps
                        // just the root.
                        if ((ViewBindings.findChildViewById(view, id) as SbbLoadingView?) != null) {
                            val layout = view as RoundConstraintLayout
                            return SimpleViewHolder(layout)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                }
            }
            else -> {
                val listener = owner as WalletListener
                val inflater = LayoutInflater.from(parent.context)
                // The wallet view type must be a WalletItemType ordinal. Every wallet holder gets
                // the same WalletListener owner.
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
                            // The description view is only checked. The section binding holds the
                            // add button, counter, empty view, expando, list and title.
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
                            // The OEVG section has no add button and no empty view, so its binding
                            // is smaller than the other sections'.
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
                            // The coupons section has the voucher section's shape (WalletSectionBinding, listener, inflater).
                            return VouchersViewHolder(binding, listener)
                        }
                        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                }
            }
        }
        // Reached when a branch lets control fall out of its when, as kind 3 does for row types
        // that have no holder.
        throw IllegalStateException("No view holder for kind $kind and view type $viewType")
    }

    /**
     * Detaching does nothing extra for any kind.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (kind) {
            else -> super.onDetachedFromRecyclerView(recyclerView)
        }
    }

    /**
     * No kind does anything beyond super when a row enters the window.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (kind) {
            else -> super.onViewAttachedToWindow(holder)
        }
    }
}

/**
 * A traveler's travel cards in one line (AppUtils3.buildTravelCardSummary outside EasyRide, without
 * the SwissPass card's contract state): the national card (the no-card text only when there is no
 * other card), each fare network card with its zones, then the international cards, by name.
 */
internal fun describeTravelCards(
    context: android.content.Context,
    travelCardType: ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType,
    fareNetworkCards: List<ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel>,
    internationalCards: List<ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel>,
): String {
    // The parts are collected in order and joined once at the end.
    val parts = ArrayList<String>()
    when (travelCardType) {
        // GA cards combine the card name with the class label, giving "<GA first> <first class>"
        // or "<GA second> <second class>". Each other national type adds one string.
        ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType.GA_FIRST ->
            parts.add(context.getString(ch.sbb.mobile.android.vnext.R.string.label_ga_first) + " " + context.getString(ch.sbb.mobile.android.vnext.R.string.label_firstclass))
        ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType.GA_SECOND ->
            parts.add(context.getString(ch.sbb.mobile.android.vnext.R.string.label_ga_second) + " " + context.getString(ch.sbb.mobile.android.vnext.R.string.label_secondclass))
        ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType.HALF_FARE -> parts.add(context.getString(ch.sbb.mobile.android.vnext.R.string.accessibility_label_half_fare))
        ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType.JUNIOR -> parts.add(context.getString(ch.sbb.mobile.android.vnext.R.string.national_travelcards_junior))
        ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType.CHILDREN_CO -> parts.add(context.getString(ch.sbb.mobile.android.vnext.R.string.national_travelcards_children_co))
        // NONE adds the no-card text only when the traveler also has no fare network or
        // international card; otherwise the national part adds nothing.
        ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType.NONE ->
            if (fareNetworkCards.isEmpty() && internationalCards.isEmpty()) parts.add(context.getString(ch.sbb.mobile.android.vnext.R.string.profile_traveler_no_abonnement))
    }
    // Fare network cards are sorted by display name, each written as "<name>: <zones>". allZones
    // gives the all-zones text. Otherwise the zones are joined by a slash plus a zero-width space,
    // so long lists can wrap after a slash, and a null zone list gives an empty zone part.
    fareNetworkCards.sortedBy { it.displayName }.forEach { card ->
        val zones = if (card.allZones) context.getString(ch.sbb.mobile.android.vnext.R.string.fare_network_travelcard_all_zones) else card.zones.orEmpty().joinToString("/\u200b")
        parts.add(card.displayName + ": " + zones)
    }
    // International cards follow, sorted by name, one part each.
    internationalCards.sortedBy { it.name }.forEach { parts.add(it.name) }
    // Example: HALF_FARE, card B with zones [10, 11] and card A with all zones give "<half fare>,
    // A: <all zones>, B: 10/11". With NONE and no cards at all, only the no-card text remains.
    return parts.joinToString(", ")
}
