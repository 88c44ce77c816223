/*
 * Feeds a RecyclerView with payment-method rows of five kinds: headers, selection rows, SwissPass
 * rows, B2B rows and an add button. submitList replaces the backing list. getItemViewType hands
 * each row's ItemKind ordinal to onCreateViewHolder, which inflates and wraps the matching holder.
 * onBindViewHolder dispatches on the holder's class and casts the item to the class that goes with
 * it, so an item's kind and its class must agree. Each bound row gets a view id from its index
 * within its own group, a selection shown as a radio button or a checkmark, status boxes, and a
 * background rounded by its place in the group.
 */
package com.cyletec
import com.cyletec.AccessibilityUtils.loadDrawable
import com.cyletec.PaymentMethodHeaderItem as HeaderItem
import com.cyletec.AddPaymentMethodItem as ButtonItem
import com.cyletec.StatusBoxViewHolder as StatusBoxItemBinding
import ch.sbb.mobile.android.vnext.R.dimen as DimenR

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.model.NotificationModel
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import com.google.android.material.button.MaterialButton
import java.time.LocalDateTime

import androidx.viewbinding.ViewBindings
import extensions.setTextOrGone
class PaymentMethodAdapter(
    val selectable: Boolean,
    val viewModelHolder: ViewModelHolder2,
) : SwipeCallback() {

    /**
     * The rows in display order. Positions passed to every override index into this list, so it
     * must only change through submitList, which notifies the RecyclerView.
     */
    val items: MutableList<TypedIdentifiable> = mutableListOf()

    init {
        // With stable ids, RecyclerView matches rows by getItemId, so every item's id must be
        // unique within the list and stay the same across submits.
        setHasStableIds(true)
    }

    /**
     * Header rows return the pixel size of DimenR.dp8. Every other kind returns 0.
     */
    override fun getSwipeDirections(position: Int, context: Context): Int {
        return if (items[position].kind == ItemKind.HEADER) {
            context.resources.getDimensionPixelSize(DimenR.dp8)
        } else {
            0
        }
    }

    /**
     * The row at position 0 always returns 0, whatever its kind. Headers and buttons at any other
     * position return the pixel size of DimenR.dp16, and the rest return 0. Example: [header,
     * selection, header, button] gives 0, 0, dp16, dp16.
     */
    override fun getMovementFlags(position: Int, context: Context): Int {
        return if (position == 0) {
            0
        } else if (items[position].kind == ItemKind.HEADER) {
            context.resources.getDimensionPixelSize(DimenR.dp16)
        } else if (items[position].kind === ItemKind.BUTTON) {
            context.resources.getDimensionPixelSize(DimenR.dp16)
        } else {
            0
        }
    }

    /**
     * Replaces all rows; the ids are stable, so RecyclerView keeps the rows whose ids remain.
     */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<TypedIdentifiable>) {
        // The rows are copied into items, so later changes to the caller's list don't reach the
        // adapter until the next submitList.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * The ordinal is turned back into an ItemKind in onCreateViewHolder, so the ItemKind order
     * decides which holder each kind gets.
     */
    override fun getItemViewType(position: Int): Int = items[position].kind.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are recycled, so every branch below resets each view it touches rather than
        // relying on an earlier bind.
        val item = items[position]

        when (holder) {
            is PaymentMethodSelectionViewHolder -> {
                item as PaymentMethodSelectionItem
                // filterIsInstance keeps list order, so the group indices below follow display
                // order.
                val paymentMethodItems = items.filterIsInstance<PaymentMethodSelectionItem>()
                // The view id is the row's index within its own group, and it is recomputed on
                // every bind so it follows the current order. Example: [A voucher, B, C voucher]
                // gives A index 0 and C index 1 under VOUCHER, and B index 0 under B2C. indexOf
                // returns the first equal item. (Whether a row is a voucher is its lazy's value,
                // read through Lazy: the Java field of the same name holds the unset marker
                // until then.)
                val id: Int = if ((item.elementsFlow as Lazy<*>).value as Boolean) {
                    // pos among the voucher items
                    val pos = paymentMethodItems
                        .filter { (it.elementsFlow as Lazy<*>).value as Boolean }
                        .indexOf(item)
                    SingletonHolder.getIdOrDefault(holder.itemView.context, pos, IdPrefixType.VOUCHER) { View.NO_ID }
                } else {
                    // pos among the other items
                    val pos = paymentMethodItems
                        .filter { !((it.elementsFlow as Lazy<*>).value as Boolean) }
                        .indexOf(item)
                    SingletonHolder.getIdOrDefault(holder.itemView.context, pos, IdPrefixType.B2C) { View.NO_ID }
                }

                // The radio-or-checkmark choice reads the holder's own flag, which
                // onCreateViewHolder copies from the adapter's selectable.
                val selectable = holder.selectable
                val endElement = item.endElement
                val binding = holder.container
                // The selection layout's binding keeps these views in its general fields (see
                // PaymentMethodViewHolder.inflateSelection).
                val subtitleView = binding.subtitleView as TextView
                val radioButton = binding.extraView as RadioButton
                val statusBoxes = binding.containerView
                val titleView = binding.titleView as TextView
                // The id is set on every bind because a recycled root may still carry the id of
                // the row it showed before.
                binding.root.id = id
                val root = binding.root
                val context = root.context
                val paymentMethod: PaymentMethodDto = item.paymentMethodDto
                val type: PaymentMethodType = paymentMethod.paymentMethodType
                (binding.iconView as ImageView).setImageResource(type.getDrawableResourceId())
                // The spoken label is the type's name, a colon and the main line. Example: name
                // "Card" with main line "1234" gives "Card: 1234", and "Card: 1234" plus the
                // currently-selected text when the row is selected.
                val label = context.getString(type.nameResourceId) + ": " + paymentMethod.mainLine
                val selected = item.selected
                root.contentDescription = if (selected) {
                    label + " " + context.getString(R.string.accessibility_label_currently_selected)
                } else {
                    label
                }
                titleView.text = paymentMethod.mainLine
                binding.accessoryView.visibility = View.GONE
                // When selectable, the radio button shows the selection. Otherwise the radio
                // button is hidden and a checkmark at the title's end marks the selected row.
                radioButton.visibility = if (selectable) View.VISIBLE else View.GONE
                if (selectable) {
                    radioButton.isChecked = selected
                } else {
                    // In the relative variant the third slot is the end side, so the checkmark
                    // follows the layout direction.
                    titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        if (selected) R.drawable.ic_checkmark else 0,
                        0
                    )
                    // The selected row's title uses the bold font and the others the light one.
                    // The text appearance is reapplied first, so a typeface from a previous bind
                    // doesn't carry over.
                    if (selected) {
                        titleView.setTextAppearance(R.style.SbbTextView_Medium_Disableable)
                        titleView.typeface = titleView.resources.getFont(R.font.sbbweb_bold)
                    } else {
                        titleView.setTextAppearance(R.style.SbbTextView_Medium_Disableable)
                        titleView.typeface = titleView.resources.getFont(R.font.sbbweb_light)
                    }
                }
                // Old boxes are removed before inflating, or a recycled row would keep the status
                // boxes of the row it showed before.
                statusBoxes.removeAllViews()
                statusBoxes.visibility = if (paymentMethod.statusMessages.isNotEmpty()) View.VISIBLE else View.GONE
                for (dto in paymentMethod.statusMessages) {
                    // Inflating with attach set to true adds each box to statusBoxes in message
                    // order.
                    StatusBoxItemBinding.inflate(holder.inflater, statusBoxes, true).statusBox.bind(dto.toModel(), null)
                }
                // An invalid method is disabled and its click listener is removed; the DTO
                // carries no reason of its own (its status messages above tell it), so both
                // states show the sub line.
                if (paymentMethod.isInvalid) {
                    root.setEnabledRecursively(false)
                    subtitleView.setTextOrGone(paymentMethod.subLine)
                    root.setOnClickListener(null)
                } else {
                    root.setEnabledRecursively(true)
                    subtitleView.setTextOrGone(paymentMethod.subLine)
                    root.setOnClickListener { holder.onItemClick(item, binding) }
                }
                val startElement = item.startElement
                // The rounding follows the row's place in its group. A lone row is fully round,
                // the first row is round on top, the last row is round at the bottom, and middle
                // rows are square. Example: a group of three gets top, plain and bottom
                // backgrounds.
                root.background = when {
                    startElement && endElement -> loadDrawable(R.drawable.background_white_or_charcoal_ripple_round, context)
                    startElement -> loadDrawable(R.drawable.background_white_or_charcoal_ripple_round_top, context)
                    endElement -> loadDrawable(R.drawable.background_white_or_charcoal_ripple_round_bottom, context)
                    else -> loadDrawable(R.drawable.background_white_or_charcoal_ripple, context)
                }
            }

            is SwissPassPaymentMethodViewHolder -> {
                item as SwissPassPaymentMethodItem

                val oevgItems: List<SwissPassPaymentMethodItem> =
                    items.filterIsInstance<SwissPassPaymentMethodItem>()
                // Index among all SwissPass rows in display order, used like the selection rows'
                // index but under the OEVG prefix.
                val pos = oevgItems.indexOf(item)
                val id = SingletonHolder.getIdOrDefault(holder.itemView.context, pos, IdPrefixType.OEVG) { View.NO_ID }

                val selectable = holder.selectable
                val endElement = item.endElement
                val notification: NotificationModel? = item.disablingNotification
                val balance: HalfFarePlusBalanceDto? = item.balance
                val travelCard: SwissPassTravelCardModel = item.travelCard
                val binding = holder.container
                val radioButton = binding.extraView as RadioButton
                val subtitleView = binding.subtitleView as TextView
                val statusBoxes = binding.containerView
                binding.root.id = id
                val root = binding.root
                val rootContext = root.context
                val titleView = binding.titleView as TextView
                titleView.text = item.title
                val selected = item.selected
                if (selected) {
                    titleView.setTextAppearance(R.style.SbbTextView_Medium_Disableable)
                    titleView.typeface = titleView.resources.getFont(R.font.sbbweb_bold)
                } else {
                    titleView.setTextAppearance(R.style.SbbTextView_Medium_Disableable)
                    titleView.typeface = titleView.resources.getFont(R.font.sbbweb_light)
                }
                // Validity is checked against the current time on each bind, so the same item can
                // bind differently later.
                val isValid = travelCard.isValidAt(LocalDateTime.now())
                val isActivated = travelCard.oevgActivated
                // isActivated is nullable, and only true counts as activated. An activated, valid
                // card shows just the balance main line, or "" when there is no balance. Otherwise
                // the balance line (only while the card is valid) is joined with the card's
                // subtitle lines. Example: not activated, valid, balance "50.00", lines ["a", "b"]
                // gives "50.00\na\nb".
                val subtitle: String = if (isActivated == true && isValid) {
                    balance?.mainLine ?: ""
                } else {
                    joinNonNull(balance?.mainLine?.takeIf { isValid }, travelCard.subtitleLines?.joinToString("\n"))
                }
                subtitleView.setTextOrGone(TextFormatter.format(root.context, subtitle))
                // The spoken subtitle uses accessibilitySubtitle in place of the visible subtitle
                // lines, but it applies the same validity rule to the balance line.
                subtitleView.contentDescription = joinNonNull(
                    balance?.mainLine?.takeIf { isValid },
                    travelCard.accessibilitySubtitle
                )
                radioButton.visibility = if (selectable) View.VISIBLE else View.GONE
                radioButton.isChecked = selected

                // Only one source of messages applies. A disabling notification alone wins. Next
                // comes the activation hint for a card that isn't activated. Otherwise the
                // messages of the payment method, the travel card and the balance are added, in
                // that order.
                val statusMessages = ArrayList<StatusMessageModel>()
                if (notification != null) {
                    val title = notification.title?.resolve(rootContext)
                    // requireNotNull throws IllegalArgumentException when the message resolves to
                    // null, so a disabling notification must carry a message.
                    val message = requireNotNull(notification.message.resolve(rootContext))
                    statusMessages.add(StatusMessageModel(title, message, notification.type, null))
                } else if (isActivated != true) {
                    val hint = rootContext.getString(R.string.halffare_plus_activation_hint)
                    statusMessages.add(StatusMessageModel(null, hint, BannerStyle.INFORMATION, null))
                } else {
                    item.paymentMethodDto?.statusMessages?.forEach { statusMessages.add(it.toModel()) }
                    for (dto in travelCard.statusMessages) {
                        statusMessages.add(dto.toModel())
                    }
                    balance?.statusMessages?.forEach { statusMessages.add(it.toModel()) }
                }
                statusBoxes.removeAllViews()
                statusBoxes.visibility = if (statusMessages.isNotEmpty()) View.VISIBLE else View.GONE
                for (model in statusMessages) {
                    StatusBoxItemBinding.inflate(holder.inflater, statusBoxes, true).statusBox.bind(model, null)
                }
                // A card that isn't activated shows a chevron. A selected row shows a checkmark
                // only when the radio button is hidden. Any other row shows no end icon (resource
                // 0).
                val endIcon = if (isActivated != true) {
                    R.drawable.ic_chevron_right
                } else if (selected && !selectable) {
                    R.drawable.ic_checkmark
                } else {
                    0
                }
                (binding.iconView as ImageView).setImageResource(endIcon)
                // an activated card that is no longer valid can't be chosen
                val enabled = if (isActivated == true && !travelCard.isValidAt(LocalDateTime.now())) {
                    false
                } else {
                    notification == null
                }
                root.setEnabledRecursively(enabled)
                root.setOnClickListener { holder.onItemClick(item, binding) }
                val startElement = item.startElement
                root.background = when {
                    startElement && endElement -> loadDrawable(R.drawable.background_white_or_charcoal_ripple_round, rootContext)
                    startElement -> loadDrawable(R.drawable.background_white_or_charcoal_ripple_round_top, rootContext)
                    endElement -> loadDrawable(R.drawable.background_white_or_charcoal_ripple_round_bottom, rootContext)
                    else -> loadDrawable(R.drawable.background_white_or_charcoal_ripple, rootContext)
                }
            }

            is FrameViewHolder -> {
                // B2B ids come in two levels: the role's index among the sorted distinct role
                // ids, and the item's index within its role (one row per contract of a role).
                item as PaymentMethodB2BItem
                // A null roleId becomes "", so rows without a role form one group with rows whose
                // role is empty.
                val contractId = item.userRole.roleId.orEmpty()

                val b2bItems: List<PaymentMethodB2BItem> =
                    items.filterIsInstance<PaymentMethodB2BItem>()

                // Item position
                val pos = b2bItems
                    .filter { it.userRole.roleId.orEmpty() == contractId }
                    .indexOf(item)

                // Contract position
                val contractPos: Int = b2bItems
                    .map { it.userRole.roleId.orEmpty() }
                    .distinct()
                    .sorted()
                    .indexOf(contractId)

                val context = holder.itemView.context
                val maxContractSize = 2
                val maxItemSize = 4
                // Ids exist only for the first two roles and the first four rows of each role.
                // Rows beyond that get View.NO_ID.
                val id = if (contractPos < maxContractSize && pos < maxItemSize) {
                    val identifier = IdPrefixType.B2B.idName + contractPos + "_" + pos
                    // getIdentifier returns 0 when no resource has that name, and takeIf maps 0 to
                    // View.NO_ID.
                    val id = context.resources.getIdentifier(identifier, "id", context.packageName)
                        .takeIf { it != 0 } ?: View.NO_ID

                    id
                } else View.NO_ID

                // The radio-or-checkmark choice for B2B rows reads the holder's selected flag.
                val selectable = holder.selected
                val endElement = item.endElement
                val binding = holder.binding
                val radioButton = binding.extraView as RadioButton
                val titleView = binding.titleView as TextView
                binding.root.id = id
                val root = binding.root
                val rootContext = root.context
                val name = item.mainLine
                val label = rootContext.getString(R.string.b2b_finalized_payment_options) + ": " + name
                val selected = item.selected
                root.contentDescription = if (selected) {
                    label + " " + rootContext.getString(R.string.accessibility_label_currently_selected)
                } else {
                    label
                }
                (binding.iconView as ImageView).setImageResource(R.drawable.ic_payment_b2b)
                titleView.text = name
                radioButton.visibility = if (selectable) View.VISIBLE else View.GONE
                if (selectable) {
                    radioButton.isChecked = selected
                } else {
                    titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        if (selected) R.drawable.ic_checkmark else 0,
                        0
                    )
                    if (selected) {
                        titleView.setTextAppearance(R.style.SbbTextView_Medium_Disableable)
                        titleView.typeface = titleView.resources.getFont(R.font.sbbweb_bold)
                    } else {
                        titleView.setTextAppearance(R.style.SbbTextView_Medium_Disableable)
                        titleView.typeface = titleView.resources.getFont(R.font.sbbweb_light)
                    }
                }
                // ClickDispatcher3 kind 4 stores the role and contract as the selection and confirms it.
                root.setOnClickListener(ClickDispatcher3(holder, item, binding, 4))
                val startElement = item.startElement
                root.background = when {
                    startElement && endElement -> loadDrawable(R.drawable.background_white_or_charcoal_ripple_round, rootContext)
                    startElement -> loadDrawable(R.drawable.background_white_or_charcoal_ripple_round_top, rootContext)
                    endElement -> loadDrawable(R.drawable.background_white_or_charcoal_ripple_round_bottom, rootContext)
                    else -> loadDrawable(R.drawable.background_white_or_charcoal_ripple, rootContext)
                }
            }

            is RestrictionHeaderViewHolder -> {
                item as HeaderItem
                // The header only needs its string resource resolved against the row's context.
                holder.binding.textView.text = holder.itemView.context.getString(item.textRes)
            }

            is ItemViewHolder7 -> {
                item as ButtonItem
                val button = holder.binding.root as MaterialButton
                // The button takes its view id from the item rather than from a group index.
                button.id = item.viewId
                button.text = button.context.getString(item.textRes)
            }
        }
    }

    @Suppress("LongMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] throws for a type outside ItemKind, and the when below maps ordinals 0
        // to 4. Any other kind ends in NoWhenBranchMatchedException.
        val kind = ItemKind.entries[viewType]
        return when (kind.ordinal) {
            1 -> {
                val binding = PaymentMethodViewHolder.inflateSelection(inflater, parent)
                PaymentMethodSelectionViewHolder(
                    container = binding,
                    selectable = selectable,
                    viewModelHolder = viewModelHolder,
                )
            }

            2 -> {
                // The SwissPass layout is bound by hand. Each required child is looked up in turn,
                // and missingId always holds the id last looked up, so the exception below names
                // the first missing child. Example: with no R.id.radioButton in the layout, the
                // message names the radioButton resource.
                val view = inflater.inflate(R.layout.item_payment_method_oevg, parent, false)
                var missingId = R.id.chevron
                val chevron = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (chevron != null) {
                    missingId = R.id.icon
                    if ((ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                        missingId = R.id.itemLoading
                        val itemLoading = ViewBindings.findChildViewById(view, missingId) as GradientProgressBar?
                        if (itemLoading != null) {
                            missingId = R.id.radioButton
                            val radioButton = ViewBindings.findChildViewById(view, missingId) as RadioButton?
                            if (radioButton != null) {
                                missingId = R.id.statusboxes
                                val statusBoxes = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                                if (statusBoxes != null) {
                                    missingId = R.id.subTitle
                                    val subTitle = ViewBindings.findChildViewById(view, missingId) as TextView?
                                    if (subTitle != null) {
                                        missingId = R.id.title
                                        val title = ViewBindings.findChildViewById(view, missingId) as TextView?
                                        if (title != null) {
                                            val binding = PaymentMethodViewHolder(
                                                view as ConstraintLayout,
                                                chevron,
                                                itemLoading,
                                                radioButton,
                                                statusBoxes,
                                                subTitle,
                                                title,
                                                1,
                                            )
                                            // The early return skips the throw; reaching the throw
                                            // means one of the lookups above returned null.
                                            return SwissPassPaymentMethodViewHolder(
                                                container = binding,
                                                selectable = selectable,
                                                viewModelHolder = viewModelHolder,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            3 -> {
                // B2B rows reuse the selection layout, so their binding has the same general
                // fields as the selection rows.
                val binding = PaymentMethodViewHolder.inflateSelection(inflater, parent)
                FrameViewHolder(
                    binding,
                    selectable,
                    viewModelHolder,
                )
            }

            0 -> {
                // Headers use their own inflated layout and need no selectable flag or view model.
                val binding = TextItemHolder.inflateHeader(inflater, parent)
                RestrictionHeaderViewHolder(binding)
            }

            4 -> {
                // The button is the row's root; ItemViewHolder7 wires its click to the dialog.
                val binding = AddButtonBinding.inflate(inflater, parent)
                ItemViewHolder7(ItemBinding(binding.root), viewModelHolder)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Joins the parts that are present, one a line; the SwissPass row's subtitle and its spoken form.
 */
private fun joinNonNull(vararg parts: String?): String = parts.filterNotNull().joinToString("\n")
