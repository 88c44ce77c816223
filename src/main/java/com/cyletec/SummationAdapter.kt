/*
 * Feeds a RecyclerView in one of two modes fixed at construction. In attachment mode (mode 0),
 * each position of items is an Attachment row with a title, an optional label read from content,
 * and a remove button that reports its position to an (Int) -> Unit callback. In summation mode
 * (mode 1), content holds the rows and replaceItems refills it. Each row's SummationItemType
 * ordinal is its view type: onCreateViewHolder maps it back to a traveler, park-and-rail or
 * summary layout, and onBindViewHolder fills that layout from the same row. Traveler rows expand
 * each ticket into its own view and turn selected places into per-wagon rows through
 * toWagonPlaceItems. Their warnings become status boxes whose clicks reach the
 * NotificationActionListener.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.ErrorReporter2 as Fail
import com.cyletec.Strings as TextFormatterHelper
import com.cyletec.BoundFunctionReference as StatusBoxClickAction
import com.cyletec.ErrorReporter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.attachment.Attachment
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTravelerDetailsModel
import ch.sbb.mobile.android.vnext.common.views.ReservationWagonInformationView
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import java.io.Serializable
import java.math.BigDecimal

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.string as StringIds
/**
 * Every override switches on mode first, so a holder created by one mode's branch is only ever
 * bound by the same mode's branch.
 */
class SummationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed by the constructor: 1 for the listener-with-items constructor, 0 for the
     * attachment one (its listener takes the position of the attachment to remove). Any value other than 0 is handled as mode 1.
     */
    val mode: Int
    /**
     * In mode 0 this is the attachment list, read by position for both count and binding; it
     * starts empty and changes only when it is assigned. In mode 1 it is not counted, but it is
     * handed to each traveler holder at creation as the collection that ticket place ids are
     * checked against.
     */
    var items: List<Any?>
    /**
     * Typed as Any because it holds a NotificationActionListener in mode 1 and an (Int) -> Unit in
     * mode 0. Each use casts it to the current mode's type, so a mismatch fails at the cast with a
     * ClassCastException.
     */
    val listener: Any
    /**
     * In mode 1 this is the mutable ArrayList of rows, each read as a ValueHolder6 whose value is
     * a SummationItemType; count, view type and binding all use it. In mode 0 it is read as an
     * optional String for every attachment's label; the attachment constructor leaves it null.
     */
    var content: Serializable? = null

    /**
     * Summation mode: content starts as an empty ArrayList, so no rows show until replaceItems
     * fills it. The items argument is kept for the traveler holders and is not shown as rows.
     */
    constructor(items: List<Any?>, listener: NotificationActionListener) {
        mode = 1
        this.items = items
        this.listener = listener

        this.content = ArrayList<Any?>()
        // With stable ids off, RecyclerView cannot pair old and new rows across
        // notifyDataSetChanged and rebinds every visible row.
        setHasStableIds(false)
    }

    /**
     * Attachment mode: items starts empty and content stays null, so the count is 0 until items is
     * assigned. The callback receives the position of the row whose remove button was pressed.
     */
    constructor(listener: (Int) -> Unit) {
        mode = 0
        this.listener = listener
        this.items = listOf()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<Any?>) {
        // Requires mode 1, since only that constructor puts a list in content. The caller's rows
        // are copied into the adapter's own list rather than kept, so later changes to the
        // argument do not reach the adapter.
        val oldItems = (content as MutableList<Any?>)
        oldItems.clear()
        oldItems.addAll(items)
        // A whole-list refresh: every row is rebound, and holders are created anew where a
        // position's view type changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Mode 0 counts items; any other mode counts the rows in content, so the list passed to
        // the summation constructor never affects the count.
        when (mode) {
            0 -> return items.size
            else -> return (content as MutableList<Any?>).size
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (mode) {
            1 -> {
                // The row type's enum ordinal is the view type. onCreateViewHolder reverses it
                // with SummationItemType.entries[viewType], so a row whose type has ordinal n is
                // created from entries[n].
                return (content as MutableList<ValueHolder6>).get(position).value.ordinal
            }

            else -> return super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Never assigned. It only fills the returns that follow ErrorReporter2.fail, and reading
        // an unset lateinit throws UninitializedPropertyAccessException, so no holder comes back
        // from a failed lookup.
        lateinit var vbItemUnused: RecyclerView.ViewHolder
        when (mode) {
            0 -> {
                val view: View = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds4.item_refund_attachment, parent, false
                )
                // missingId always holds the id of the lookup about to be checked. When one fails,
                // the message names the first missing view in this order: title, label, remove
                // button.
                var missingId = ViewIds.attachmentTitle
                val attachmentTitle = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (attachmentTitle != null) {
                    missingId = ViewIds.label
                    val label = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (label != null) {
                        missingId = ViewIds.removeAttachment
                        val removeAttachment = ViewBindings.findChildViewById(view, missingId) as ImageButton?
                        if (removeAttachment != null) {
                            // The layout root must be a ConstraintLayout; the binding keeps it
                            // together with the three children found above.
                            val rootView: ConstraintLayout = view as ConstraintLayout
                            val rjBinding = RefundAttachmentBinding(
                                rootView, attachmentTitle, label, removeAttachment
                            )
                            return AttachmentViewHolder(rjBinding)
                        }
                    }
                }
                // Reached only when a required child is absent. getResourceName turns the recorded
                // id into its full resource name for the message.
                val msg: String = "Missing required view with ID: " +
                        view.getResources().getResourceName(missingId)
                ErrorReporter2.fail(msg)
                return vbItemUnused
            }

            else -> {
                val layoutInflater = StringUtils.inflaterOf(parent)

                // The inverse of getItemViewType; a viewType outside the enum's range throws
                // IndexOutOfBoundsException here.
                val summationItemType: SummationItemType =
                    SummationItemType.entries.get(viewType)

                when (summationItemType) {
                    SummationItemType.TRAVELER ->{
                        val view = layoutInflater.inflate(LayoutIds4.item_ticket_summation_traveler,parent,false)

                        // Uses the same first-missing-id pattern as the attachment layout, checked
                        // in this order: cards, info button, name, ticket items, warnings.
                        var missingId = ViewIds.travelerCards
                        val travelerCards = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if(travelerCards!= null){
                            missingId = ViewIds.travelerInfoButton
                            val travelerInfoButton = ViewBindings.findChildViewById(view, missingId) as ImageView?
                            if(travelerInfoButton!= null){
                                missingId = ViewIds.travelerName
                                val travelerName = ViewBindings.findChildViewById(view, missingId) as TextView?
                                if(travelerName!= null){
                                    missingId = ViewIds.travelerTicketItems
                                    val travelerTicketItems = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                                    if(travelerTicketItems!= null){
                                        missingId = ViewIds.travelerWarnings
                                        val travelerWarnings = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                                        if(travelerWarnings!= null){
                                            val rootView:ConstraintLayout = view as ConstraintLayout

                                            // The binding keeps the five views in lookup order,
                                            // and binding reads them by position: first is the
                                            // cards text, second the info button, third the name,
                                            // fourth the ticket container and fifth the warnings
                                            // container. The holder also gets the adapter's items
                                            // and the listener cast to NotificationActionListener,
                                            // which only the mode 1 constructor supplies.
                                            return PaymentItemViewHolder(OnboardingBinding(rootView,travelerCards,travelerInfoButton,travelerName,travelerTicketItems,travelerWarnings,10),items,listener as NotificationActionListener)
                                        }
                                    }
                                }
                            }
                        }

                        ErrorReporter2.fail("Missing required view with ID: " + view.getResources().getResourceName(missingId))
                        return vbItemUnused
                    }

                    SummationItemType.PARKANDRAIL ->{
                        val view = layoutInflater.inflate(LayoutIds4.item_ticket_summation_parkandrail,parent,false)

                        // Lookups run license plate, currency, price, type, and the binding keeps
                        // that order as first to fourth; the PARKANDRAIL bind relies on this
                        // order.
                        var missingId = ViewIds.licensePlate
                        val licensePlate = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if(licensePlate!= null){
                            missingId = ViewIds.ticketCurrency
                            val ticketCurrency = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if(ticketCurrency!= null){
                                missingId = ViewIds.ticketPrice
                                val ticketPrice = ViewBindings.findChildViewById(view, missingId) as TextView?
                                if(ticketPrice!= null){
                                    missingId = ViewIds.ticketType
                                    val ticketType = ViewBindings.findChildViewById(view, missingId) as TextView?
                                    if(ticketType!= null){
                                        val rootView: ConstraintLayout = view as ConstraintLayout

                                        return ViewBindingHolder(BuyButtonViews(rootView,licensePlate,ticketCurrency,ticketPrice,ticketType,5))
                                    }
                                }
                            }
                        }

                        ErrorReporter2.fail("Missing required view with ID: " + view.getResources().getResourceName(missingId))

                        return vbItemUnused
                    }

                    SummationItemType.SUMMARY ->{
                        val view = layoutInflater.inflate(LayoutIds4.item_ticket_summation_summary,parent,false)

                        // summaryTotalLabel is only checked for existence and is not kept, since
                        // binding never touches it. The binding stores discount container, total
                        // currency and total value as first, second and third.
                        var missingId = ViewIds.summaryDiscountContainer
                        val summaryDiscountContainer = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                        if(summaryDiscountContainer!=null){
                            missingId = ViewIds.summaryTotalCurrency
                            val summaryTotalCurrency = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if(summaryTotalCurrency!=null){
                                missingId = ViewIds.summaryTotalLabel
                                if(ViewBindings.findChildViewById(view, missingId) as TextView? != null){
                                    missingId = ViewIds.summaryTotalValue
                                    val summaryTotalValue = ViewBindings.findChildViewById(view, missingId) as TextView?
                                    if(summaryTotalValue!=null){
                                        // Unlike the other two layouts, this one's root must be a
                                        // FrameLayout.
                                        val root:FrameLayout = view as FrameLayout

                                        return SummaryViewHolder(SectionBinding(root,summaryDiscountContainer,summaryTotalCurrency,summaryTotalValue,9))
                                    }
                                }
                            }
                        }

                        ErrorReporter2.fail("Missing required view with ID: " +
                                view.getResources().getResourceName(missingId)
                        )

                        return vbItemUnused

                    }

                    else -> {
                        // Enum entries other than the three above have no layout here and are
                        // reported as an unmatched branch.
                        Fail.noWhenBranchMatched()
                        return vbItemUnused
                    }

                }

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // The cast holds because mode 0 only creates AttachmentViewHolder instances. items
                // must hold an Attachment at every position.
                val viewHolder = holder as AttachmentViewHolder
                val attachment = items[position] as Attachment

                // Captures the position at bind time. The remove action hands the listener the
                // index the row had when it was last bound.
                @Suppress("UNCHECKED_CAST")
                val removeListener = listener as (Int) -> Unit
                viewHolder.binding.removeAttachment.setOnClickListener { removeListener(position) }

                viewHolder.binding.attachmentTitle.text = attachment.originalFileName
                // In this mode content is one optional label text, so the same value appears on
                // every attachment row.
                val message: String? = content as String?
                TextViewUtils.setTextOrGone(viewHolder.binding.label, message)
            }

            else -> {
                // The row comes from content at the adapter position. Its value selects the branch
                // and must match the view type that created the holder, because each branch casts
                // both the holder and the row to that type's classes.
                val itemBildenUnused = (content as MutableList<ValueHolder6>).get(position)

                val itemType = itemBildenUnused.value

                when (itemType) {
                    SummationItemType.TRAVELER ->{

                        val holder2:PaymentItemViewHolder = holder as PaymentItemViewHolder

                        val mItem:TravelerItem = itemBildenUnused as TravelerItem

                        val layoutInflater: LayoutInflater = holder2.inflater

                        val context: Context = holder2.itemView.getContext()

                        val c = holder2.binding


                        // first is the travelerCards view from onCreateViewHolder; it shows the
                        // traveler's subtitle here, while third, the name view, gets the title.
                        val titleTextView:TextView = c.first as TextView

                        val traveler_card: TicketSummationTravelerDetailsModel = mItem.travelerDetails


                        // The info button is visible only when the traveler has offer information
                        // ids. Its click goes to an OptionCallbackListener built with this holder
                        // and row.
                        val traverlerCardsHoldRequiredData = traveler_card.offerInformationIds
                        val title = traveler_card.subtitle

                        (c.second as ImageView).visibility = if(traverlerCardsHoldRequiredData.isNotEmpty()) View.VISIBLE else View.GONE

                        (c.second as ImageView).setOnClickListener(OptionCallbackListener(20,holder2,mItem))
                        (c.third as TextView).text = traveler_card.title
                        // A blank or missing subtitle hides the view instead of leaving an empty
                        // line; otherwise TextFormatter formats it with the view's context.
                        if(TextFormatterHelper.isNotBlank(title)){
                            titleTextView.text = TextFormatter.format(context, title)
                            titleTextView.visibility = View.VISIBLE;
                        }else{
                            titleTextView.visibility = View.GONE;
                        }

                        (c.fourth as LinearLayout).removeAllViews()

                        // The ticket container is cleared just before this loop, so rebinding a
                        // recycled holder does not stack ticket views. Each ticket gets a freshly
                        // inflated view, added to the container before its children are looked up.
                        for(ticket_card in traveler_card.items){

                            val itemView: View

                            itemView = layoutInflater.inflate(LayoutIds4.item_ticket_summation_ticket,
                                    c.fourth as LinearLayout,
                                    false)

                            (c.fourth as LinearLayout).addView(itemView)

                            // Six children are looked up in order: reservation info, additional
                            // infos, currency, price, title, warning icon. If all are found, the
                            // ticket is filled and continue skips the error path below.
                            var missingId = ViewIds.reservationInfo
                            val reservationInfoContainer = ViewBindings.findChildViewById(itemView, missingId) as LinearLayout?
                            if(reservationInfoContainer != null) {

                                missingId = ViewIds.ticketAdditionalInfos
                                val additionalInfos = ViewBindings.findChildViewById(itemView, missingId) as TextView?
                                if(additionalInfos != null) {

                                    missingId = ViewIds.ticketCurrency
                                    val currency = ViewBindings.findChildViewById(itemView, missingId) as TextView?
                                    if(currency != null) {

                                        missingId = ViewIds.ticketPrice
                                        val price = ViewBindings.findChildViewById(itemView, missingId) as TextView?
                                        if(price != null) {

                                            missingId = ViewIds.ticketTitle
                                            val ticketTitle = ViewBindings.findChildViewById(itemView, missingId) as TextView?
                                            if(ticketTitle != null) {

                                                missingId = ViewIds.warningIcon
                                                val warningIcon = ViewBindings.findChildViewById(itemView, missingId) as ImageView?
                                                if(warningIcon != null) {

                                                    ticketTitle.setText(TextFormatter.format(context, ticket_card.title))

                                                    // useSubtitleLines is the inverse of
                                                    // showValidFromNowSubtitle, so a row showing the
                                                    // valid-from-now subtitle reads
                                                    // validFromNowSubtitleLines. Lines are joined with
                                                    // the platform line separator, so ["A", "B"] becomes
                                                    // two lines; an empty list hides the view.
                                                    val subTitle = if (mItem.useSubtitleLines)
                                                        ticket_card.subtitleLines
                                                    else
                                                        ticket_card.validFromNowSubtitleLines
                                                    additionalInfos.setVisibility(if (subTitle.isNotEmpty()) View.VISIBLE else View.GONE)
                                                    additionalInfos.setText(TextFormatter.format(context, subTitle.joinToString(System.lineSeparator())))

                                                    // The currency view shows displayValue() of the
                                                    // price and the price view shows
                                                    // PriceModel.formatDisplay with 3, the same pairing
                                                    // the park-and-rail row and the summary total use.
                                                    currency.setText(ticket_card.price.displayValue())
                                                    TextViewUtils.setTextOrGone(price, PriceModel.formatDisplay(ticket_card.price, 3))

                                                    warningIcon.setVisibility(if (ticket_card.hasWarning) View.VISIBLE else View.GONE)

                                                    // Cleared first so that a recycled ticket view does
                                                    // not keep wagon rows from an earlier bind.
                                                    reservationInfoContainer.removeAllViews()

                                                    // Copies each selected place with the same fields
                                                    // except the sixth, which is set to null, before
                                                    // grouping by wagon.
                                                    val selectedPlaces: List<SelectedPlace>? =
                                                            ticket_card.selectedPlaces
                                                            ?.map { it ->
                                                        SelectedPlace(
                                                            it.placeId,
                                                            it.placeNumber,
                                                            it.coachNumber,
                                                            it.accommodationType,
                                                            it.deckLevel,
                                                            null,
                                                            it.textInfos
                                                        )
                                                    }

                                                    // Null when the ticket has no selected places and
                                                    // empty when its list is empty; both cases hide the
                                                    // reservation container below.
                                                    val wagonPlaceItems = selectedPlaces.toWagonPlaceItems()

                                                    if (!wagonPlaceItems.isNullOrEmpty()) {

                                                        val places: List<String>? = ticket_card.selectedPlaces?.map { it ->
                                                            it.placeId
                                                        }

                                                        val filteredItemIds: List<String> = places ?: listOf()
                                                        // True only when the holder's items contain at least
                                                        // one of this ticket's place ids; null holder items
                                                        // give null, which the check below treats like
                                                        // false. For example, place ids ["a", "b"] against
                                                        // items ["b"] give true.
                                                        val canBeAutomaticPlaceAllocationRequested = holder2.items?.let { selectedIds ->
                                                            filteredItemIds.any { selectedIds.contains(it) }
                                                        }

                                                        if (canBeAutomaticPlaceAllocationRequested == true) {

                                                            // Automatic allocation inflates a single wagon view
                                                            // built from the first wagon only. Other wagons and
                                                            // all add-on lines are left out.
                                                            val automaticWagonBinding = TravelerBindingAccessor.inflate(layoutInflater, reservationInfoContainer)
                                                            val wagonInfoView = automaticWagonBinding.root as ReservationWagonInformationView
                                                            val automaticPlace = wagonPlaceItems.first().item

                                                            // Every shown wagon row reads the automatic allocation label instead of its value;
                                                            // a row whose value is blank stays hidden.
                                                            val automaticLabel = wagonInfoView.getContext()
                                                                .getString(StringIds.label_automatic_place_allocation)
                                                            val labelIfShown = { value: String? -> if (TextFormatterHelper.isNotBlank(value)) automaticLabel else null }
                                                            wagonInfoView.setWagonInformation(
                                                                WagonPlaceItem(
                                                                    labelIfShown(automaticPlace.wagon),
                                                                    labelIfShown(automaticPlace.window),
                                                                    labelIfShown(automaticPlace.seat),
                                                                    labelIfShown(automaticPlace.bike),
                                                                    labelIfShown(automaticPlace.coach),
                                                                    labelIfShown(automaticPlace.reservation),
                                                                )
                                                            )
                                                            wagonInfoView.setContentDescription(null)
                                                        } else {

                                                            // Manual places: one wagon view per wagon, in
                                                            // toWagonPlaceItems order, each followed by a text
                                                            // row for each of that wagon's add-on lines.
                                                            wagonPlaceItems.forEach { wagon: WagonPlaces ->
                                                                val wagonInfoBinding = TravelerBindingAccessor.inflate(layoutInflater, reservationInfoContainer)
                                                                val wagonInfoView = wagonInfoBinding.root as ReservationWagonInformationView
                                                                wagonInfoView.setWagonInformation(wagon.item)

                                                                wagon.addons.forEach { addon: String ->
                                                                    val textItemBinding = TextItemHolder.inflateWagonAddon(layoutInflater, reservationInfoContainer)
                                                                    textItemBinding.textView.setText(addon)
                                                                }
                                                            }

                                                        }

                                                        reservationInfoContainer.visibility = View.VISIBLE
                                                    } else {
                                                        reservationInfoContainer.visibility = View.GONE
                                                    }

                                                    continue
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            // Reached only when a ticket view lacks a required child. The return
                            // ends the whole bind, so later tickets and the warnings section stay
                            // as they were.
                            ErrorReporter2.fail("Missing required view with ID: " + itemView.getResources().getResourceName(missingId))

                            return


                        }


                        (c.fifth as LinearLayout).removeAllViews()



                        // The warnings container is cleared before this loop, and one status box
                        // is inflated and added per warning. Each box's click is bound to
                        // onStatusBoxClicked of the holder's listener, which receives the
                        // NotificationAction.
                        for (warning_messages in traveler_card.warnings) {

                            val layoutResID: Int = LayoutIds4.layout_ticket_summation_traveler_warning

                            val root:View? = (layoutInflater.inflate(layoutResID, c.fifth as LinearLayout, false))


                            (c.fifth as LinearLayout).addView(root)

                            // A null inflation result is reported and stops the loop, so any
                            // remaining warnings are not shown.
                            if (root == null) {
                                ErrorReporter2.fail("rootView")
                                break
                            }

                            (root as StatusBoxView).bindStatusMessage(
                                warning_messages,
                                 StatusBoxClickAction(
                                    1, holder2.listener,
                                    NotificationActionListener::class.java,
                                    "onStatusBoxClicked",
                                    "onStatusBoxClicked(Lch/sbb/mobile/android/vnext/common/model/NotificationAction;)V",
                                     0, 20
                                ))
                        }


                    }

                    SummationItemType.PARKANDRAIL ->{
                        // Binding order from onCreateViewHolder: first license plate, second
                        // currency, third price, fourth ticket type. The type label is a literal,
                        // not a string resource.
                        val holder2:ViewBindingHolder = holder as ViewBindingHolder

                        val mItem:ParkAndRailItem = itemBildenUnused as ParkAndRailItem

                        val c = holder2.binding

                        (c.first as TextView).text = mItem.licensePlate

                        (c.fourth as TextView).text = "Parking Ticket"

                        (c.second as TextView).text = mItem.price.displayValue()

                        TextViewUtils.setTextOrGone(c.third as TextView,PriceModel.formatDisplay(mItem.price,3))



                    }

                    SummationItemType.SUMMARY ->{
                        // In this binding, first is the discount container, second the total
                        // currency and third the total value.
                        val holder2:SummaryViewHolder = holder as SummaryViewHolder

                        val mItem:TicketSummationSummaryItem = itemBildenUnused as TicketSummationSummaryItem

                        val c = holder2.binding

                        val totalPrice = mItem.summary.totalPrice

                        val discounts = mItem.summary.discounts

                        (c.second as TextView).setText(totalPrice.displayValue())

                        TextViewUtils.setTextOrGone(c.third as TextView,PriceModel.formatDisplay(totalPrice,3))

                        (c.first as LinearLayout).setVisibility(if(discounts.isNotEmpty()) View.VISIBLE else View.GONE)

                        // Cleared so that a recycled holder does not keep earlier discount rows;
                        // the container is already hidden when there are no discounts.
                        c.first.removeAllViews()


                        discounts.forEachIndexed { ordinal, discount ->

                            val discountRows = c.first
                            // One row per discount, inflated with the discount container as its
                            // parent.
                            val binding = OnboardingBinding.inflate(holder2.inflater,discountRows)

                            // Rows after the first get a dp16 top margin. With three discounts,
                            // rows 1 and 2 are spaced from the row above, while row 0 sits at the
                            // top with no added margin.
                            if(0 != ordinal){
                                val row = binding.root as ConstraintLayout
                                val marginLayoutParams = row.layoutParams as ViewGroup.MarginLayoutParams
                                marginLayoutParams.topMargin = holder2.itemView.getContext().getResources().getDimensionPixelSize(DimensionRes.dp16)
                                row.setLayoutParams(marginLayoutParams)
                            }

                            val savings = discount.price

                            val savingsLabel = (binding.fourth as TextView)

                            // The savings label shows only for a PriceAmount below zero: an amount
                            // of -5.00 shows it, while 0 or any other PriceModel kind hides it.
                            // compareTo ignores scale, so -5.00 and -5 compare alike.
                            savingsLabel.setVisibility(if(savings is PriceModel.PriceAmount && savings.amount.compareTo(BigDecimal.ZERO) < 0) View.VISIBLE else View.GONE)

                            (binding.first as TextView).setText(savings.displayValue())
                            // Unlike the ticket and total prices, discount amounts use
                            // formatDisplay with 2.
                            TextViewUtils.setTextOrGone(binding.fifth as TextView,PriceModel.formatDisplay(savings,2))

                            (binding.third as TextView).setText(discount.subtitle)

                            TextViewUtils.setTextOrGone(binding.second as TextView,discount.title)
                        }


                    }

                    else -> {
                        Fail.noWhenBranchMatched()

                    }
                }
            }
        }
    }
}

/**
 * Exposes the ticket's subtitle as the line list shown when a traveler row does not use the
 * valid-from-now variant.
 */
private val ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTicketDetailsModel.subtitleLines: List<String>
    get() = subtitle

/**
 * True when the traveler row does not ask for the valid-from-now subtitle; it chooses which of the
 * ticket's two subtitle lists is shown.
 */
private val TravelerItem.useSubtitleLines: Boolean
    get() = !showValidFromNowSubtitle

/** The places of one wagon as its information view shows them, and the wagon's add-on lines. */
private class WagonPlaces(val item: WagonPlaceItem, val addons: List<String>)

/**
 * The selected places per wagon (coach number), in the order the wagons' first places come: the
 * place numbers of each accommodation joined with ", " into the rows the wagon information view
 * shows (window seats, aisle seats, bike places, berths, beds; COACH places show the wagon only);
 * the places' text infos, once each, are the wagon's add-on lines. Null for a null list.
 */
private fun List<SelectedPlace>?.toWagonPlaceItems(): List<WagonPlaces>? = this?.groupBy { it.coachNumber }?.map { (coachNumber, places) ->
    val numbers = { type: AccommodationIcon ->
        places.filter { it.accommodationType == type }.joinToString(", ") { it.placeNumber }.ifEmpty { null }
    }
    // Example: places (coach 7, WINDOW_SEAT 45), (coach 7, WINDOW_SEAT 47) and (coach 9, BED 3)
    // give wagon 7 with window row "45, 47" and its other rows null, then wagon 9 with only the
    // bed row "3". A type with no places gets null through ifEmpty.
    WagonPlaces(
        WagonPlaceItem(
            coachNumber,
            numbers(AccommodationIcon.WINDOW_SEAT),
            numbers(AccommodationIcon.SEAT),
            numbers(AccommodationIcon.BIKE),
            numbers(AccommodationIcon.BERTH),
            numbers(AccommodationIcon.BED),
        ),
        places.flatMap { it.textInfos.orEmpty() }.distinct(),
    )
}
