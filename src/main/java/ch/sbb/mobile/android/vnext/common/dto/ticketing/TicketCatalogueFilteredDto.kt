package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass

/**
 * This class wraps a catalogue with all sections, groups, options and variants for one travel class and trip type.
 */
@JsonClass(generateAdapter = true)
data class TicketCatalogueFilteredDto(
    val travelClass: TravelClass,
    val tripType: TicketTripType,
    val sections: List<TicketSectionDto>,
    val emptyReasonStatusMessage: StatusMessageDto?
) {
    /**
     * Resolves the given selection against the additional groups followed by the groups of all sections:
     *
     * 1. If no group with options or an empty reason matches the group key, the empty selection is returned.
     * 2. If no option of the group matches the option key, only the group is selected.
     * 3. If no variant of the option matches the variant key, the group and the option are selected.
     * 4. Otherwise the given selection is kept.
     */
    fun resolveSelection(selection: TicketSelection, additionalSupplier: ArrayList<TicketGroupDto>): TicketSelection {
        // Groups of all sections, in section order. additionalSupplier groups are searched before
        // these.
        val groupSupplier = ArrayList<TicketGroupDto>()
        sections.forEach {
            groupSupplier.addAll(it.groups)
        }
        // A group counts only with a non-empty option list, an empty-reason status message, or
        // pending lazy loading, and the first match wins. For example, a group with options = []
        // and no empty reason is skipped.
        val group = (additionalSupplier + groupSupplier).firstOrNull { it.matchingKey == selection.groupKey && (it.options?.isNotEmpty() == true || it.emptyGroupReason?.statusMessage != null || it.emptyGroupReason?.lazyLoadingRequired == true) } ?: return TicketSelection.EMPTY
        val groupKey = group.matchingKey ?: return TicketSelection.EMPTY
        val option =
            group.options?.firstOrNull { it.matchingKey == selection.optionKey }
                ?: return TicketSelection(groupKey)
        val optionKey = option.matchingKey ?: return TicketSelection(groupKey)
        // The variant is only checked for existence. When it is found, the original selection is
        // returned unchanged.
        val variant = option.variants.firstOrNull { it.matchingKey == selection.variantKey }
            ?: return TicketSelection(groupKey, optionKey)
        return selection
    }

    /**
     * Iterates and yields result of first get group with key <groupKey> or null
     */
    fun findGroup(groupKey: String?): TicketGroupDto? {
        // Unlike resolveSelection, this ignores additional groups and does not require options. A
        // null groupKey matches a group whose matchingKey is null.
        return sections.flatMap { it.groups }.firstOrNull { it.matchingKey == groupKey }
    }
}
