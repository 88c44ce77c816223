/*
 * Binds one collapsible wallet section of half-fare-plus travel cards: a header with a card count,
 * and one inflated row per card with title, balance and subtitle text, status boxes, a loading bar
 * and a click action. The holder is built from either the payment methods section binding or a
 * tile binding. In the tile case there is no section binding, and the root takes the OEVG
 * section's ID. bind rebuilds every row from the item each time and ends by applying the item's
 * expanded state, while setExpanded applies only a state; row, status box and header clicks all go
 * to the shared listener.
 */
package com.cyletec
import com.cyletec.StatusBoxViewHolder as StatusBoxBinding
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel
import java.time.LocalDate
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.rounded.CircleTextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout

import androidx.viewbinding.ViewBindings
/**
 * section is null exactly when the tile constructor was used; the remaining views are the ones
 * both layouts provide.
 */
class PaymentMethodsViewHolder private constructor(
    private val section: WalletSectionBinding?,
    private val root: RoundConstraintLayout,
    // The section views bind(WalletOevgItem) and setExpanded read: the payment methods section's or
    // the OEVG section's (item_wallet_oevg, a TileBinding: content, counter, items, title).
    private val expando: LinearLayout,
    private val counter: CircleTextView,
    private val cardList: LinearLayout,
    private val title: TextView,
    val listener: PaymentMethodActions,
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(root), PaymentMethodBinder {
    constructor(binding: WalletSectionBinding, listener: PaymentMethodActions) :
        this(binding, binding.root, binding.expando, binding.counter, binding.list, binding.title, listener)

    /**
     * The tile's views are cast to the shared types, so a tile whose views have other types fails
     * here with a ClassCastException.
     */
    constructor(binding: TileBinding, listener: PaymentMethodActions) : this(
        null, binding.rootView as RoundConstraintLayout, binding.contentLayout as LinearLayout,
        binding.counterView as CircleTextView, binding.itemsLayout as LinearLayout, binding.titleView as TextView, listener,
    )

    /** The payment methods section's binding (its rows and buttons); the OEVG section has none. */
    val binding: WalletSectionBinding get() = checkNotNull(section)

    /**
     * Created once from the root's context and reused for every row and status box.
     */
    val inflater: LayoutInflater = LayoutInflater.from(root.context)

    init {
        if (section == null) root.id = ResourceIds.wallet_payment_type_oevg
    }

    /**
     * Applies only the expanded state; the last argument is true here and false when bind applies
     * the state.
     */
    override fun setExpanded(expanded: Boolean) {
        PaymentMethodBinder.updateExpandedState(
            expanded,
            expando,
            root,
            title,
            true
        )
    }

    fun bind(item: WalletOevgItem) {
        val context = root.context

        // The list is cast without a check. The counter shows its full size, including cards later
        // skipped for lacking a contractId: 3 cards with one missing contractId give "3" and two
        // rows.
        @Suppress("UNCHECKED_CAST")
        val travelerCards = item.oevgTravelCards as List<SwissPassTravelCardModel>
        val cardCount = travelerCards.size
        val countTxt = cardCount.toString()

        counter.text = countTxt

        // The header's spoken text is formatted from the label, the count and the section title,
        // in that order.
        root.contentDescription = context.getString(
            ResultCodes.collapsible_section_header_accessibility,
            context.getString(ResultCodes.halffare_plus_accessibility_label),
            countTxt,
            context.getString(ResultCodes.half_fare_plus_payment_methods_section_title)
        )

        val linearLayout = cardList
        // Rows are rebuilt from scratch, so rebinding a recycled holder never leaves old rows
        // beside new ones.
        linearLayout.removeAllViews()

        val iterator = travelerCards.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val contractId = next.contractId ?: continue
            val packetId = OevgPacketId(contractId, next.halfFarePlusContractPositionId)
            // Balances are keyed by contract and position together; a card with no entry gets a
            // null balance and shows only its own lines.
            val balanceDto = item.balances[packetId] as HalfFarePlusBalanceDto?

            val inflate = inflater.inflate(
                LayoutRes.item_wallet_oevg_payment_method,
                linearLayout,
                false
            )
            // The row is inflated without attaching, so it gets layout params made for the list,
            // and is then added by hand before its children are looked up.
            linearLayout.addView(inflate)

            // A missing child view is reported and bind returns at once: later cards get no rows,
            // and the header click and expanded state are not applied.
            var id = ResourceIds.chevron
            val expandChevronView = ViewBindings.findChildViewById<ImageView>(inflate, id)
            if (expandChevronView == null) {
                ErrorReporter2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
                return
            }

            id = ResourceIds.icon
            val iconView = ViewBindings.findChildViewById<ImageView>(inflate, id)
            if (iconView == null) {
                ErrorReporter2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
                return
            }

            id = ResourceIds.itemLoading
            val loadingBar = ViewBindings.findChildViewById<GradientProgressBar>(inflate, id)
            if (loadingBar == null) {
                ErrorReporter2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
                return
            }

            id = ResourceIds.statusboxes
            val statusBoxContainer = ViewBindings.findChildViewById<LinearLayout>(inflate, id)
            if (statusBoxContainer == null) {
                ErrorReporter2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
                return
            }

            id = ResourceIds.subTitle
            val subTitleView = ViewBindings.findChildViewById<TextView>(inflate, id)
            if (subTitleView == null) {
                ErrorReporter2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
                return
            }

            id = ResourceIds.title
            val titleView = ViewBindings.findChildViewById<TextView>(inflate, id)
            if (titleView == null) {
                ErrorReporter2.fail("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
                return
            }

            val roundConstraintLayout = inflate as RoundConstraintLayout

            iconView.setImageResource(PaymentMethodType.HALF_FARE_PLUS.getDrawableResourceId())
            titleView.text = next.name

            // Balance and subtitle lines joined line by line, as the standing PaymentMethodAdapter
            // joins them for the same card.
            val subtitle = listOfNotNull(
                balanceDto?.mainLine,
                next.subtitleLines?.joinToString("\n")
            ).joinToString("\n")

            // The subtitle joins the balance line and the card's lines with newlines. A main line
            // X and card lines a and b give X, a and b on three lines; without a balance it is a
            // and b, and with neither it is empty.
            TextViewUtils.applyText(
                subTitleView,
                TextFormatter.format(roundConstraintLayout.context, subtitle)
            )

            // The spoken text keeps the same balance line but uses the accessibility subtitle
            // instead of the visible card lines.
            subTitleView.contentDescription = listOfNotNull(
                balanceDto?.mainLine,
                next.accessibilitySubtitle
            ).joinToString("\n")

            roundConstraintLayout.tag = contractId

            val list = mutableListOf<StatusMessageModel>()
            // A null oevgActivated counts as not activated (as in PaymentMethodAdapter).
            val isActivated = next.oevgActivated == true

            // Cards not yet activated show only the activation hint. The card's and the balance's
            // own status messages appear only for an activated card.
            if (!isActivated) {
                val info = context.getString(
                    ResultCodes.halffare_plus_activation_hint
                )
                list.add(
                    StatusMessageModel(
                        null,
                        info,
                        BannerStyle.INFORMATION,
                        null
                    )
                )
            } else {
                // Card messages come first and the balance's messages after them, so the boxes
                // keep that order.
                for (statusMsg in next.statusMessages) {
                    list.add(statusMsg.toStatusMessageModel())
                }

                if (balanceDto != null) {
                    val messages = balanceDto.statusMessages
                    if (messages != null) {
                        for (msg in messages) {
                            list.add(msg.toStatusMessageModel())
                        }
                    }
                }
            }

            val isEmpty = list.isEmpty()
            // The container is hidden when there are no messages, so a card without messages
            // leaves no empty box area.
            statusBoxContainer.visibility = if (!isEmpty) View.VISIBLE else View.GONE

            for (statusModel in list) {
                // Each box is attached to the row's freshly inflated container and passes its
                // clicks to the listener.
                StatusBoxBinding.inflate(inflater, statusBoxContainer, true)
                    .statusBox.bind(statusModel, listener::onStatusBoxClicked)
            }

            // Every row shows the same loading state, taken from the item rather than from the
            // card.
            loadingBar.visibility = if (item.loading) View.VISIBLE else View.GONE

            // The payment method that shares this card's contractId, if any. Only the first match is
            // needed.
            var matchingPaymentMethod: PaymentMethodDto.HalfFarePlusPaymentMethodDto? = null

            // Linear search over the item's contracts that stops at the first equal contractId;
            // this list is also cast without a check.
            val fareIterator = (item.contracts as List<PaymentMethodDto.HalfFarePlusPaymentMethodDto>).iterator()
            while (fareIterator.hasNext()) {
                val fareDto = fareIterator.next()
                if (fareDto.contractId == contractId) {
                    matchingPaymentMethod = fareDto
                    break
                }
            }

            // A card that is already a payment method opens that method's details (as the other
            // wallet rows); any other card opens its activation sheet.
            val paymentMethod = matchingPaymentMethod
            // The lambda captures the val copy, fixed at bind time. validFrom is parsed as an ISO
            // local date, and a value that fails to parse gives a null date instead of an
            // exception.
            roundConstraintLayout.setOnClickListener {
                if (paymentMethod != null) {
                    listener.showDetails(paymentMethod, null)
                } else {
                    listener.showOevgActivation(
                        OevgActivationModel(
                            next.name,
                            contractId,
                            next.validFrom?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                        )
                    )
                }
            }
        }

        // The section header expands or collapses the section (the wallet's selected item).
        root.setOnClickListener { listener.setSelectedId(item.id) }

        // Applied last, once all rows exist; unlike setExpanded, the last argument is false here.
        PaymentMethodBinder.updateExpandedState(
            item.isExpanded,
            expando,
            root,
            title,
            false
        )
    }
}
