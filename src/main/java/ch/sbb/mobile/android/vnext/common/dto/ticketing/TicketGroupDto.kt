/*
 * Holds one ticket group as parsed from JSON and converts it into the TicketGroup model. toModel
 * maps each option's variants into TicketOffer objects, then reorders the options by the matching
 * keys listed across optionGroups. It also builds the option-group sections, the checkbox group
 * and the empty-group message. The router comes from the caller when one is given; otherwise the
 * lazy-loading flag of emptyGroupReason decides it. Null lists become an empty list or a null
 * model.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryItemModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryModel
import com.cyletec.BundleReader
import com.cyletec.CheckboxGroup
import com.cyletec.CheckboxOption
import com.cyletec.CouponItem
import com.squareup.moshi.JsonClass
import com.cyletec.NoneRoute
import com.cyletec.OptionGroupSection
import com.cyletec.OptionInfo
import com.cyletec.SelectedOptionState
import com.cyletec.SingleOptionGroup
import com.cyletec.TicketGroup
import com.cyletec.TicketOffer
import com.cyletec.TicketOption

@JsonClass(generateAdapter = true)
data class TicketGroupDto(
    val id: String,
    val matchingKey: String,
    val title: String,
    val options: List<TicketOptionDto>?,
    val optionGroups: List<TicketOptionGroupDto>?,
    val checkboxOptionGroup: TicketCheckboxOptionsDto?,
    val emptyGroupReason: TicketEmptyGroupReasonDto?
) {

    /**
     * Compares the argument with each option's matchingKey and returns the first match, or null
     * when options is null or no key matches.
     */
    fun optionById(id: String) = options?.find { it.matchingKey == id }

    /**
     * A non-null bundleRoute is used as the group's router unchanged; pass null to let
     * emptyGroupReason choose one.
     */
    fun toModel(bundleRoute: BundleReader?): TicketGroup {
        // Matching keys of all groups joined in group order; null when optionGroups is null, which
        // leaves every sort key null and the input order intact.
        val optionOrder = optionGroups?.flatMap { group -> group.optionMatchingKeys }

        // Options are sorted by their position in optionOrder: keys that are not listed get -1 and
        // move to the front, and sortedBy is stable, so equal keys keep their input order.
        // Example: optionOrder [b, a] with options [a, b, c] gives c, b, a.
        val optionModels: List<TicketOption> = options
            ?.map { optionDto ->
                val offers = optionDto.variants
                    .map { variantDto ->
                        val price = variantDto.price.toPriceModel()
                        val summationModel = variantDto.toSummationModel(true)
                        val summary = variantDto.summary
                        val summarizedItems = summary.items
                            .map { item ->
                                TicketSummationSummaryItemModel(
                                    item.title,
                                    item.accessibilityTitle,
                                    item.subtitleLines,
                                    item.validFromNowSubtitleLines
                                )
                            }
                        // Null when the summary has no status messages; that null is passed on to
                        // the summary model unchanged.
                        val summarizedStatusMessages = summary.statusMessages?.map { it.toStatusMessageModel() }
                        val summarizedSummaryModel = TicketSummationSummaryModel(summarizedItems, summarizedStatusMessages)

                        // A null discount list becomes an empty coupon list, so TicketOffer always
                        // receives a list.
                        val couponItemList = variantDto.discounts
                            ?.map { CouponItem(it.id, it.title, it.subtitle) }
                            .orEmpty()

                        TicketOffer(
                            matchingKey = variantDto.matchingKey,
                            titleLines = variantDto.titleLines,
                            subtitleLines = variantDto.subtitleLines,
                            groupSubtitleLines = variantDto.groupSubtitleLines,
                            price = price,
                            ticketSummationModel = summationModel,
                            ticketSummationSummaryModel = summarizedSummaryModel,
                            couponItemList = couponItemList,
                            isShowDetailsEnabled = summary.enableDetailsDisplay,
                            optionInfo = variantDto.upsellHint?.let { hint ->
                                OptionInfo(
                                    hint.accessibilityLabel,
                                    hint.label,
                                    hint.icon
                                )
                            },
                            requestValidFromNowTicket = variantDto.allowRequestingValidFromNowTicket
                        )
                    }

                // The option counts as a saver when any of its variants is a saver; an option with
                // no variants is not one.
                TicketOption(
                    optionDto.matchingKey,
                    optionDto.title,
                    optionDto.subtitleLines,
                    offers,
                    optionDto.variantSelectionDescription,
                    optionDto.preselected,
                    optionDto.variants.any { it.isSaver },
                    optionDto.fareNetworkEditingOption.toTicketFareNetworkEditingOptionUi()
                )
            }
            // Follows the order of the matching keys listed in the option groups
            ?.sortedBy { optionOrder?.indexOf(it.matchingKey) }
            ?: emptyList()

        // An empty optionGroups list becomes null, the same as when the list is absent.
        val optionGroupModels: List<OptionGroupSection>? = optionGroups
            ?.map { optionGroup ->
                OptionGroupSection(
                    id = optionGroup.id,
                    imageIdentifier = optionGroup.icon,
                    title = optionGroup.title,
                    optionGroupMatchingKeys = optionGroup.optionMatchingKeys,
                    informationId = optionGroup.productInformationId
                )
            }
            ?.takeIf { it.isNotEmpty() }

        // Checkbox definitions and selection states are mapped separately; each
        // SelectedOptionState pairs a matchingKey with its list of states.
        val checkboxOptionGroupModel: CheckboxGroup? = checkboxOptionGroup
            ?.let { checkboxGroup ->
                CheckboxGroup(
                    checkboxOptions = checkboxGroup.checkboxes.map { checkboxOptionDto ->
                        CheckboxOption(
                            subtitleLines = checkboxOptionDto.subtitleLines,
                            title = checkboxOptionDto.title,
                            mandatory = checkboxOptionDto.mandatory
                        )
                    },
                    optionStates = checkboxGroup.selectionStateMappings
                        .map { selectionStateMapping ->
                            SelectedOptionState(
                                selectionStateMapping.matchingKey,
                                selectionStateMapping.states
                            )
                        }
                )
            }

        // Only the status message of the empty-group reason reaches the model; its lazy-loading
        // flag is used for the router below.
        val statusMessageModel = emptyGroupReason?.statusMessage?.toStatusMessageModel()

        // Example: with bundleRoute null and lazyLoadingRequired true the result is
        // SingleOptionGroup; with false, or with no emptyGroupReason, it is NoneRoute.INSTANCE.
        val bundleRouter = bundleRoute ?: if (emptyGroupReason?.lazyLoadingRequired == true) {
            SingleOptionGroup
        } else {
            NoneRoute.INSTANCE
        }
        return TicketGroup(
            id = id,
            matchingKey = matchingKey,
            title = title,
            options = optionModels,
            optionGroups = optionGroupModels,
            checkboxOptionGroup = checkboxOptionGroupModel,
            emptyGroupReason = statusMessageModel,
            router = bundleRouter
        )
    }
}
