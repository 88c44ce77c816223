/*
 * Binds one ticket group card in a RecyclerView list: its header, price, coupons, status banner,
 * option rows or checkbox add-ons, offer summary, reservation footer and rating row. bind first
 * stores the group, the selected option and the selected offer in the holder's fields. bindOption
 * and the click listeners then read those fields. An unselected card shows only the group's own
 * price. A selected card also fills the details, body and footer areas. Header and checkbox rows
 * in detailsLayout are collected from their view tags before that layout is cleared, while
 * coupons, summary items and status boxes are inflated anew on each bind.
 */
package com.cyletec

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import com.google.android.material.button.MaterialButton
import java.math.BigDecimal
import java.util.LinkedList

/**
 * Holds one card view and the state of whatever item was bound to it last; the same instance is
 * rebound as the list scrolls.
 */
class TicketOptionGroupViewHolder(
    val binding: TicketViewBinding,
    fragment: TicketOffersFragment
) : RecyclerView.ViewHolder(binding.rootLayout) {
    /**
     * Set at the start of every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var group: TicketGroup
    /**
     * Option whose key matches the selection's optionKey, or null when nothing is selected or no
     * option has that key; bindOption compares each row against it.
     */
    var selectedOption: TicketOption? = null
    /**
     * Offer resolved from the selection by the group; its price is the base for every price
     * difference shown in option and checkbox rows.
     */
    var selectedOffer: TicketOffer? = null
    /**
     * Only computed when details are hidden; true disables extraLayout and hides the chevron.
     */
    var noTravelers: Boolean = false
    var showDetails: Boolean = true
    val viewModel: TicketOffersViewModel = fragment

    /**
     * Listeners are attached once per holder and get the holder itself rather than bound data, so
     * bind does not have to re-register them.
     */
    init {
        binding.rootLayout.setOnClickListener(OptionClickListener(this, 1))
        binding.extraLayout.setOnClickListener(OptionClickListener(this, 2))
        binding.primaryButton.setOnClickListener(OptionClickListener(this, 3))
        binding.secondaryButton.setOnClickListener(OptionClickListener(this, 4))
        binding.closeButton.setOnClickListener(OptionClickListener(this, 5))
        binding.ratingLayout.setOnClickListener(OptionClickListener(this, 0))
    }

    /**
     * Works top to bottom. It resolves the selection, styles the header, rebuilds coupons and the
     * caption, then the status and buttons. After that it recycles or inflates the detail rows,
     * fills the footer, and finally sets the selected or unselected price area.
     */
    fun bind(item: TicketGroupItem) {
        val summary = item.reservationSummary
        val alwaysShowMainline = item.alwaysShowMainline
        // Clears any running animation and resets the header height to wrap content (-2), so a
        // reused card measures to its content. If the header has no layout params, the whole bind
        // stops here after the report.
        binding.headerLayout.clearAnimation()
        val paramsAny = binding.headerLayout.layoutParams
        paramsAny ?: return ErrorReporter2.report("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        paramsAny.height = -2
        binding.headerLayout.layoutParams = paramsAny
        val selection = item.ticketSelection
        val context = itemView.context
        val ticketGroup = item.ticketGroup
        group = ticketGroup
        val optionKey = selection?.optionKey
        // For example, with optionKey "b" and options keyed "a" and "b", the second option is
        // taken; without a selection optionKey is null and no option matches.
        selectedOption = ticketGroup.options.firstOrNull { it.key == optionKey }
        val offerFound = group.findOffer(selection)
        selectedOffer = offerFound
        showDetails = offerFound?.hasDetails == true
        // When details are hidden, the card counts as having no travelers if the offer, its
        // travelers, their first detail or that detail's offerInformationIds is missing, or if the
        // list is empty. The expression `?.isEmpty() != false` is true for both null and empty.
        noTravelers = if (!showDetails) {
            val travelerDetails = offerFound?.travelers?.details?.firstOrNull()
            val offerInfoIds = travelerDetails?.offerInformationIds
            offerInfoIds?.isEmpty() != false
        } else {
            false
        }
        val isSelected = selection != null
        binding.hintView.text = group.title
        // Any selection, even one without an offer, switches all four header texts to bold;
        // otherwise they are light.
        val fontRes = if (isSelected) FontResources.sbbweb_bold else FontResources.sbbweb_light
        binding.hintView.typeface = context.resources.getFont(fontRes)
        binding.subtitleView.typeface = context.resources.getFont(fontRes)
        binding.titleView.typeface = context.resources.getFont(fontRes)
        binding.detailsTitle.typeface = context.resources.getFont(fontRes)
        binding.radioButton.isChecked = isSelected
        val stateLabel = if (isSelected) StringResourceIds3.accessibility_label_selected_yes else StringResourceIds3.accessibility_label_selected_no
        // The description appends a selected or not-selected label to the title, so screen readers
        // announce the state the radio button shows.
        binding.hintView.setContentDescription("${binding.hintView.text} ${context.getString(stateLabel)}")
        val editType = selectedOption?.editType
        // Visibility codes are View.VISIBLE (0) and View.GONE (8). The button appears only for
        // CREATE or EDIT, and it is disabled only for ANNONYMOUS.
        binding.secondaryButton.visibility = if (editType == EditOption.CREATE || editType == EditOption.EDIT) 0 else 8
        binding.secondaryButton.setEnabled(editType !== EditOption.ANNONYMOUS)
        binding.secondaryButton.setText(
            if (editType === EditOption.EDIT) StringResourceIds3.verbundabo_edit_label else StringResourceIds3.label_travel_add_my_passes_title
        )
        val coupons = selectedOffer?.coupons
        binding.actionsLayout.visibility = if (coupons != null && coupons.isNotEmpty()) 0 else 8
        // Coupon views are rebuilt from scratch on each bind, so removing the old ones first
        // prevents duplicates on a reused card.
        binding.actionsLayout.removeAllViews()
        val vm = viewModel as TicketOffersFragment
        if (coupons != null) {
            // forEachIndexed is inline, so a missing child view makes the return leave bind
            // entirely, and the remaining coupons and sections stay unbound.
            coupons.forEachIndexed { index, coupon ->
                val view = LayoutInflater.from(context).inflate(LayoutIds4.view_coupon, binding.actionsLayout, false)
                binding.actionsLayout.addView(view)
                val removeIcon = ViewBindings.findChildViewById<ImageView>(view, ViewIds.removeButton)
                    ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.removeButton)}")
                val couponSubtitleView = ViewBindings.findChildViewById<TextView>(view, ViewIds.subTitle)
                    ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.subTitle)}")
                val couponTitleView = ViewBindings.findChildViewById<TextView>(view, ViewIds.title)
                    ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.title)}")
                val couponLayout = view as RoundConstraintLayout
                // Only coupons after the first get the dp4 top margin, so the first sits flush and
                // the rest are spaced apart.
                if (index != 0) {
                    val layoutParamsAny = couponLayout.layoutParams
                    layoutParamsAny ?: return ErrorReporter2.report("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                    val marginLayoutParams = layoutParamsAny as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = context.resources.getDimensionPixelSize(DimenResources2.dp4)
                    couponLayout.layoutParams = marginLayoutParams
                }
                couponTitleView.text = coupon.title
                TextViewUtils.setTextOrHide(couponSubtitleView, coupon.subtitle)
                couponLayout.setOnClickListener(ClickHandler3(15, this, coupon))
                // Coupons whose id is in removableCouponIds show the remove icon and get the
                // ripple background; all others get a plain background with the icon gone.
                if (vm.viewModel.removableCouponIds.contains(coupon.id)) {
                    removeIcon.visibility = 0
                    couponLayout.setBackgroundResource(IconResources.background_milk_or_carbon_ripple)
                } else {
                    removeIcon.visibility = 8
                    couponLayout.setBackgroundResource(ColorResources2.milk_or_carbon)
                }
            }
        }
        binding.titleView.setText(StringResourceIds3.label_chf)
        val selectedDescription = selectedOffer?.descriptions?.joinToString("\n")
        // Counts offers across all options. For example, options with 1 and 2 offers give 3, and a
        // total of 2 or more allows the caption for a selected card.
        val offerCount = group.options.flatMap { it.offers }.size
        binding.captionView.visibility = if (alwaysShowMainline || (isSelected && (StringHelpers.isNotBlank(selectedDescription) || offerCount >= 2))) 0 else 8
        // The caption is picked in priority order: the selected offer's own descriptions, then
        // those of the group's default selection when the mainline is always shown, then the
        // generic select-variant message.
        when {
            !selectedDescription.isNullOrEmpty() -> {
                binding.captionView.text = selectedDescription
            }
            alwaysShowMainline -> {
                val defaultSelection = group.defaultSelection()
                binding.captionView.text = group.findOffer(defaultSelection)?.descriptions?.joinToString("\n")
            }
            offerCount >= 2 -> {
                binding.captionView.setText(StringResourceIds3.ticket_option_selected_variant_select_message)
            }
        }
        // The spinner shows only while a selected card's group is a SingleOptionGroup.
        binding.progressBar.visibility = if (isSelected && (group.groupType is SingleOptionGroup)) 0 else 8
        val statusMessage = group.statusMessage
        val errorGroup = group.groupType as? ErrorOptionGroup
        // The banner is hidden when the card is unselected. For a selected card, an error group
        // wins with an ERROR banner. Otherwise a status message shows as INFORMATION, and with
        // neither the banner is hidden.
        if (!isSelected) {
            binding.statusBox.visibility = 8
        } else if (errorGroup == null) {
            if (statusMessage != null) {
                binding.statusBox.bindStatusMessage(statusMessage, viewModel::onStatusBoxClicked)
                binding.statusBox.setType(BannerStyle.INFORMATION)
                binding.statusBox.visibility = 0
            } else {
                binding.statusBox.visibility = 8
            }
        } else {
            binding.statusBox.setText(errorGroup.error.getErrorMessage(context))
            binding.statusBox.setType(BannerStyle.ERROR)
            binding.statusBox.visibility = 0
        }
        // Shown only for a selected error group whose error sets showRetry.
        binding.closeButton.visibility = if (isSelected && errorGroup != null && errorGroup.error.showRetry) 0 else 8
        // The primary button is for a selected group with exactly one option that has two or more
        // offers to pick between.
        val singleOption = isSelected && group.options.size == 1 && group.options[0].offers.size >= 2
        binding.primaryButton.visibility = if (singleOption) 0 else 8
        binding.primaryButton.text = binding.rootLayout.context.getString(
            if (selectedOffer == null) StringResourceIds3.label_choose else StringResourceIds3.label_change
        )
        // Details are expanded only for a selected card that has two or more options, non-empty
        // sections, or an enabled checkbox group. A single option with none of these keeps them
        // collapsed.
        val hasSections = if (!isSelected) {
            false
        } else if (group.options.size >= 2) {
            true
        } else {
            val sections = group.sections
            if (sections != null && !sections.isEmpty()) true else {
                val cbGroup = group.checkboxGroup
                cbGroup != null && cbGroup.isEnabled.value
            }
        }
        binding.detailsLayout.visibility = if (hasSections) 0 else 8
        binding.divider.visibility = if (hasSections) 0 else 8
        // Rows of the previous bind are reused through the holder kept in their tag
        val headerViewHolders = LinkedList<OptionGroupHeaderViewHolder>()
        // Each pass over the children filters by tag type, so every list gets only the holders of
        // its own row kind, in layout order; poll later takes them from the front.
        binding.detailsLayout.children.mapNotNull { it.tag as? OptionGroupHeaderViewHolder }.toCollection(headerViewHolders)
        val optionViewHolders = LinkedList<TicketOptionViewHolder>()
        binding.detailsLayout.children.mapNotNull { it.tag as? TicketOptionViewHolder }.toCollection(optionViewHolders)
        val checkboxViewHolders = LinkedList<CheckboxOptionViewHolder>()
        binding.detailsLayout.children.mapNotNull { it.tag as? CheckboxOptionViewHolder }.toCollection(checkboxViewHolders)
        // Rows are detached here and re-added in the new order below. Holders left in the lists
        // after binding are simply dropped.
        binding.detailsLayout.removeAllViews()
        val summaryData = selectedOffer?.summary
        val offerGroupVisible = isSelected && summaryData != null
        binding.secondaryGroup.visibility = if (offerGroupVisible) 0 else 8
        // extraLayout opens the offer details, so it is disabled when there are no travelers.
        binding.extraLayout.setEnabled(!noTravelers)
        binding.bodyLayout.removeAllViews()
        binding.bottomLayout.removeAllViews()
        binding.chevronIcon.visibility = if (offerGroupVisible && !noTravelers) 0 else 8
        // The chevron points right when details can be opened, and shows an info icon otherwise.
        binding.chevronIcon.setImageResource(if (showDetails) IconResources.ic_chevron_right else IconResources.ic_info)
        val reservationPresent = isSelected && summary != null
        // The reservation footer needs both a selected card and a reservation summary on the item.
        binding.footerGroup.visibility = if (reservationPresent) 0 else 8
        if (reservationPresent) {
            val reservationData = summary ?: return Logger2.log("Required value was null.")
            val reservationTypes = reservationData.types
            binding.footerText.text = reservationData.description
            // Each icon is shown only if its type appears in the summary. Types other than BIKE,
            // SEAT and TOURIST get no icon.
            binding.leadingIcon.visibility = if (reservationTypes.contains(ReservationType.BIKE)) 0 else 8
            binding.footerIcon.visibility = if (reservationTypes.contains(ReservationType.SEAT)) 0 else 8
            binding.radioIcon.visibility = if (reservationTypes.contains(ReservationType.TOURIST)) 0 else 8
            // Icons are prepended, so walking the list backwards keeps its order
            for (type in reservationTypes.reversed()) {
                val iconView = when (type) {
                    ReservationType.BIKE -> binding.leadingIcon
                    ReservationType.SEAT -> binding.footerIcon
                    ReservationType.TOURIST -> binding.radioIcon
                    else -> null
                }
                if (iconView != null) {
                    // A view can have only one parent, so addView would throw
                    // IllegalStateException unless the icon is detached first. For example, types
                    // [SEAT, BIKE] put BIKE at index 0 and then SEAT at 0, giving SEAT, BIKE at
                    // the front.
                    removeFromParent(iconView)
                    binding.footerLayout.addView(iconView, 0)
                }
            }
            binding.footerLayout.setOnClickListener(ClickHandler3(18, this, reservationData))
            // A pen icon marks a changeable reservation; otherwise a plus icon is shown.
            binding.trailingIcon.setImageResource(if (reservationData.isChangeable) IconResources.ic_pen else IconResources.ic_circle_plus)
        }
        // The spacer fills the bottom only when neither the offer summary group nor the
        // reservation footer is visible.
        binding.spacer.visibility = if (!offerGroupVisible && !reservationPresent) 0 else 8
        if (isSelected) {
            val hasOffer = selectedOffer != null
            binding.titleView.visibility = if (hasOffer) 0 else 8
            binding.detailsTitle.visibility = if (hasOffer) 0 else 8
            // In the selected state the subtitle is always hidden, and the price rows come from
            // the selected offer rather than from the group.
            binding.subtitleView.visibility = 8
            if (hasOffer) {
                val offer = selectedOffer ?: return Logger2.log("Required value was null.")
                binding.titleView.text = offer.price.getDisplayValue()
                TextViewUtils.setTextOrHide(binding.detailsTitle, PriceModel.formatDisplay(offer.price, 3))
            }
            val layoutInflater = LayoutInflater.from(context)
            // An enabled checkbox group replaces option rows entirely; sections and options are
            // only bound when there is none.
            val activeCheckboxGroup = group.checkboxGroup?.takeIf { it.isEnabled.value }
            if (activeCheckboxGroup != null) {
                val checkboxes = activeCheckboxGroup.checkboxes
                val selectionStates = activeCheckboxGroup.selectionStates
                // Flags come from the selection state whose matchingKey equals the selected
                // optionKey. If none matches, every checkbox reads as unchecked and no price
                // difference can be computed.
                val matchingFlags = selectionStates.firstOrNull { it.matchingKey == selection?.optionKey }?.flags
                checkboxes.forEachIndexed { index, checkbox ->
                    val holder = checkboxViewHolders.poll() ?: run {
                        val holderView = layoutInflater.inflate(LayoutIds4.item_ticket_group_option_checkbox, binding.detailsLayout, false)
                        val cb = ViewBindings.findChildViewById<SbbCheckbox>(holderView, ViewIds.checkbox)
                            ?: return ErrorReporter2.report("Missing required view with ID: ${holderView.resources.getResourceName(ViewIds.checkbox)}")
                        val cur = ViewBindings.findChildViewById<TextView>(holderView, ViewIds.currency)
                            ?: return ErrorReporter2.report("Missing required view with ID: ${holderView.resources.getResourceName(ViewIds.currency)}")
                        val pr = ViewBindings.findChildViewById<TextView>(holderView, ViewIds.price)
                            ?: return ErrorReporter2.report("Missing required view with ID: ${holderView.resources.getResourceName(ViewIds.price)}")
                        val pg = ViewBindings.findChildViewById<Group>(holderView, ViewIds.priceGroup)
                            ?: return ErrorReporter2.report("Missing required view with ID: ${holderView.resources.getResourceName(ViewIds.priceGroup)}")
                        val st = ViewBindings.findChildViewById<TextView>(holderView, ViewIds.subTitle)
                            ?: return ErrorReporter2.report("Missing required view with ID: ${holderView.resources.getResourceName(ViewIds.subTitle)}")
                        val t = ViewBindings.findChildViewById<TextView>(holderView, ViewIds.title)
                            ?: return ErrorReporter2.report("Missing required view with ID: ${holderView.resources.getResourceName(ViewIds.title)}")
                        CheckboxOptionViewHolder(holderView as ConstraintLayout, cb, cur, pr, pg, st, t)
                    }
                    val cbView = holder.checkbox
                    val priceGroupView = holder.priceGroup
                    val holderRoot = holder.rootView
                    val isChecked = matchingFlags?.getOrNull(index) ?: false
                    holder.title.text = checkbox.title
                    TextViewUtils.setTextOrHide(holder.subtitle, checkbox.subtitleLines.joinToString("\n"))
                    if (isChecked) {
                        priceGroupView.visibility = 8
                    } else {
                        // Shows what ticking this box would cost. For example, flags
                        // [true,false,false] at index 1 become [true,true,false]. The state with
                        // equal flags names the target option, whose default or first offer is
                        // priced against the selected offer. For instance, 31.50 against 25.00
                        // shows "+" and 6.50.
                        val newFlags = matchingFlags?.mapIndexed { idx, v -> v || (idx == index) }
                        val newSelectedOffer = selectionStates.firstOrNull { it.flags == newFlags }?.matchingKey
                        val newSelectedOption = group.options.firstOrNull { it.key == newSelectedOffer }
                        val newOffer = newSelectedOption?.let { it.getOffer(it.defaultOfferKey) ?: it.offers[0] }
                        val selectedAmount = selectedOffer?.price?.getAmount()
                        val diffLabel = if (newOffer != null && selectedAmount != null) newOffer.price.getAmount().subtract(selectedAmount) else null
                        val sign = if (diffLabel != null) (if (diffLabel.compareTo(BigDecimal.ZERO) >= 0) "+" else "−") else null
                        holder.currency.text = "$sign ${context.getString(StringResourceIds3.label_chf)}"
                        holder.price.text = if (diffLabel != null) MoneyFormatter.format(diffLabel.abs()) else null
                        // With no target offer or no selected price there is no difference, so the
                        // whole price group is hidden.
                        priceGroupView.visibility = if (diffLabel == null) 8 else 0
                    }
                    cbView.isChecked = isChecked
                    // Mandatory checkboxes cannot be toggled. The row listener is cleared
                    // explicitly, because a reused row may still carry the listener of an earlier
                    // optional checkbox.
                    cbView.isEnabled = !checkbox.mandatory
                    if (checkbox.mandatory) {
                        holderRoot.setOnClickListener(null)
                    } else {
                        holderRoot.setOnClickListener(TicketSelectionClickListener(matchingFlags, activeCheckboxGroup, this, isChecked, checkbox, index))
                    }
                    // Storing the holder in the tag lets the next bind find and reuse this row.
                    holderRoot.tag = holder
                    binding.detailsLayout.addView(holderRoot)
                }
            } else {
                val sectionsRegular = group.sections
                if (sectionsRegular != null) {
                    sectionsRegular.forEach { section ->
                        val optionsInSection = ArrayList<TicketOption>()
                        // Options are taken in the section's key order. Keys with no matching
                        // option are skipped, and a section left with no options adds no header.
                        for (optKey in section.optionKeys) {
                            val matchedOption = group.options.firstOrNull { it.key == optKey }
                            matchedOption?.let { optionsInSection.add(it) }
                        }
                        if (optionsInSection.isNotEmpty()) {
                            val headerHolder = headerViewHolders.poll() ?: run {
                                val headerView = layoutInflater.inflate(LayoutIds4.item_ticket_option_group_header, binding.detailsLayout, false)
                                val headerIcon = ViewBindings.findChildViewById<ImageView>(headerView, ViewIds.icon)
                                    ?: return ErrorReporter2.report("Missing required view with ID: ${headerView.resources.getResourceName(ViewIds.icon)}")
                                val headerInfo = ViewBindings.findChildViewById<ImageView>(headerView, ViewIds.info)
                                    ?: return ErrorReporter2.report("Missing required view with ID: ${headerView.resources.getResourceName(ViewIds.info)}")
                                val headerTitle = ViewBindings.findChildViewById<TextView>(headerView, ViewIds.title)
                                    ?: return ErrorReporter2.report("Missing required view with ID: ${headerView.resources.getResourceName(ViewIds.title)}")
                                OptionGroupHeaderViewHolder(headerView as ConstraintLayout, headerIcon, headerInfo, headerTitle)
                            }
                            val headerRoot = headerHolder.rootView
                            // A section without an icon passes resource 0, which clears any image
                            // left on a reused header.
                            headerHolder.icon.setImageResource(section.icon?.icon ?: 0)
                            headerHolder.title.text = section.title
                            if (section.info != null) {
                                headerHolder.info.visibility = 0
                                // Only sections with info get a click handler. The else branch
                                // clears it so a reused header does not keep an old one.
                                headerRoot.setOnClickListener(ClickHandler3(17, this, section))
                            } else {
                                headerHolder.info.visibility = 8
                                headerRoot.setOnClickListener(null)
                            }
                            headerRoot.tag = headerHolder
                            binding.detailsLayout.addView(headerRoot)
                            for (opt in optionsInSection) {
                                bindOption(binding, optionViewHolders, opt, item.defaultOfferOfOption, layoutInflater, context)
                            }
                        }
                    }
                } else {
                    // Without sections, every option is bound in the group's own order with no
                    // headers.
                    for (opt in group.options) {
                        bindOption(binding, optionViewHolders, opt, item.defaultOfferOfOption, layoutInflater, context)
                    }
                }
            }
            if (summaryData != null) {
                // Summary rows are inflated fresh into bodyLayout, which was emptied earlier in
                // this bind.
                summaryData.items.forEach { summaryItem ->
                    val offerView = layoutInflater.inflate(LayoutIds4.item_ticket_group_option_offer, binding.bodyLayout, false)
                    binding.bodyLayout.addView(offerView)
                    val additionalInfosView = ViewBindings.findChildViewById<TextView>(offerView, ViewIds.additionalInfos)
                        ?: return ErrorReporter2.report("Missing required view with ID: ${offerView.resources.getResourceName(ViewIds.additionalInfos)}")
                    val offerTitleView = ViewBindings.findChildViewById<TextView>(offerView, ViewIds.title)
                        ?: return ErrorReporter2.report("Missing required view with ID: ${offerView.resources.getResourceName(ViewIds.title)}")
                    offerTitleView.text = TextFormatter.format(context, summaryItem.title)
                    // The item decides whether the valid-from-now subtitles or the regular ones
                    // are shown; blank text hides the info view.
                    val infoList = if (item.showValidFromNowSubtitle) summaryItem.validFromNowSubtitle else summaryItem.subtitle
                    val infoText = infoList.joinToString("\n")
                    additionalInfosView.text = TextFormatter.format(context, infoText)
                    additionalInfosView.visibility = if (StringHelpers.isNotBlank(infoText)) 0 else 8
                }
                val messages = summaryData.statusMessages
                if (messages != null) {
                    messages.forEach { message ->
                        StatusBoxViewHolder.inflate(layoutInflater, binding.bottomLayout, true).statusBox.bindStatusMessage(message, viewModel::onStatusBoxClicked)
                    }
                }
                // Checked after adding messages, so the bottom area is hidden when the summary has
                // no status messages.
                binding.bottomLayout.visibility = if (binding.bottomLayout.childCount == 0) 8 else 0
            }
            binding.detailsIcon.visibility = if (selectedOption?.isRecommended == true) 0 else 8
            val ratingInfo = selectedOffer?.info
            binding.ratingLayout.visibility = if (ratingInfo != null) 0 else 8
            if (ratingInfo != null) {
                // A 1dp elevation lifts the card only while the rating row is visible; every other
                // path resets it to 0.
                binding.cardLayout.setElevation(DisplayUtils.dpToPx(1, context))
                val iconRes = ratingInfo.icon.iconRes
                // A rating without an icon passes 0, which leaves the footnote with no leading
                // drawable.
                binding.footnoteView.setCompoundDrawablesWithIntrinsicBounds(iconRes ?: 0, 0, 0, 0)
                binding.footnoteView.text = ratingInfo.label
                binding.footnoteView.setContentDescription(ratingInfo.accessibilityLabel)
            } else {
                binding.cardLayout.setElevation(0.0f)
            }
        } else {
            // Unselected cards show the group's own price. The subtitle needs a price section, a
            // group that is not fixed, and a PriceAmount price.
            val hasPriceSection = group.hasPriceSection
            val isFixed = group.isFixed
            val showSubtitle = hasPriceSection && !isFixed
            binding.subtitleView.visibility = if (showSubtitle) 0 else 8
            binding.detailsIcon.visibility = if (group.showDetailsIcon) 0 else 8
            binding.titleView.visibility = if (hasPriceSection) 0 else 8
            binding.detailsTitle.visibility = if (hasPriceSection) 0 else 8
            if (hasPriceSection) {
                group.price?.let { priceModel ->
                    binding.subtitleView.visibility = if (showSubtitle && priceModel is PriceModel.PriceAmount) 0 else 8
                    binding.titleView.text = priceModel.getDisplayValue()
                    TextViewUtils.setTextOrHide(binding.detailsTitle, PriceModel.formatDisplay(priceModel, 3))
                } ?: run {
                    binding.subtitleView.visibility = 8
                    binding.detailsTitle.visibility = 8
                    binding.titleView.visibility = 8
                }
            }
            binding.ratingLayout.visibility = 8
            binding.cardLayout.setElevation(0.0f)
        }
    }

    /**
     * Binds one option row into detailsLayout, using the selectedOption and selectedOffer that
     * bind stored beforehand.
     */
    fun bindOption(
        binding: TicketViewBinding,
        recycledViewHolders: LinkedList<TicketOptionViewHolder>,
        option: TicketOption,
        defaultOfferOfOption: Map<String, String>,
        layoutInflater: LayoutInflater,
        context: Context
    ) {
        // A reused row's old checked-change listener is removed first. Otherwise setting isChecked
        // below could fire it for the option the row showed before.
        val holder = recycledViewHolders.poll()?.also { it.radioButton.setOnCheckedChangeListener(null) } ?: run {
            val view = layoutInflater.inflate(LayoutIds4.item_ticket_group_option, binding.detailsLayout, false)
            val chooseButton = ViewBindings.findChildViewById<MaterialButton>(view, ViewIds.chooseOffers)
                ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.chooseOffers)}")
            val currencyView = ViewBindings.findChildViewById<TextView>(view, ViewIds.currency)
                ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.currency)}")
            val priceView = ViewBindings.findChildViewById<TextView>(view, ViewIds.price)
                ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.price)}")
            val priceGroupView = ViewBindings.findChildViewById<Group>(view, ViewIds.priceGroup)
                ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.priceGroup)}")
            val radioButton = ViewBindings.findChildViewById<RadioButton>(view, ViewIds.radioButton)
                ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.radioButton)}")
            val subtitle = ViewBindings.findChildViewById<TextView>(view, ViewIds.subTitle)
                ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.subTitle)}")
            val title = ViewBindings.findChildViewById<TextView>(view, ViewIds.title)
                ?: return ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(ViewIds.title)}")
            TicketOptionViewHolder(
                view as ConstraintLayout,
                chooseButton,
                currencyView,
                priceView,
                priceGroupView,
                radioButton,
                subtitle,
                title
            )
        }
        val radioButton = holder.radioButton
        val holderRoot = holder.rootView
        val chooseButton = holder.chooseButton
        val isSelectedOption = option.key == selectedOption?.key
        radioButton.isChecked = isSelectedOption
        // The offer shown for this option is chosen in order: the key recorded in
        // defaultOfferOfOption, then the option's defaultOfferKey, then its first offer.
        val selectedOfferKey = defaultOfferOfOption[option.key]
        val resolvedOffer = option.getOffer(selectedOfferKey) ?: run {
            option.getOffer(option.defaultOfferKey) ?: option.offers[0]
        }
        val selectedAmount = selectedOffer?.price?.getAmount()
        // For example, a selected price of 25.00 and a resolved price of 20.00 give -5.00, shown
        // as the minus sign with 5.00. With no selected offer there is no difference.
        val priceDiff = if (selectedAmount != null) resolvedOffer.price.getAmount().subtract(selectedAmount) else null
        val signPrefix = if (priceDiff != null) (if (priceDiff.compareTo(BigDecimal.ZERO) >= 0) "+" else "−") else null
        holder.title.text = option.title
        TextViewUtils.setTextOrHide(holder.subtitle, option.subtitles.joinToString("\n"))
        holder.currency.text = "$signPrefix ${context.getString(StringResourceIds3.label_chf)}"
        holder.price.text = if (priceDiff != null) MoneyFormatter.format(priceDiff.abs()) else null
        // The difference is hidden on the selected option's own row and whenever no difference
        // exists.
        holder.priceGroup.visibility = if (isSelectedOption || priceDiff == null) 8 else 0
        // The choose button appears only on the selected option and only when it offers two or
        // more variants.
        chooseButton.visibility = if (!isSelectedOption || option.offers.size < 2) 8 else 0
        chooseButton.text = binding.rootLayout.context.getString(
            if (selectedOffer == null) StringResourceIds3.label_choose else StringResourceIds3.label_change
        )
        chooseButton.setOnClickListener(ClickHandler3(16, this, option))
        holderRoot.setOnClickListener(OptionViewClickListener(holder, 15))
        // The new listener is attached only after isChecked has been set, so binding does not
        // itself trigger a selection.
        radioButton.setOnCheckedChangeListener(TicketSelectionListener2(this, option))
        holderRoot.tag = binding
        binding.detailsLayout.addView(holderRoot)
    }
}
