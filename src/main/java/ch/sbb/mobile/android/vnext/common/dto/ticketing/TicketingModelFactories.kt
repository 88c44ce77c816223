package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationPriceModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryDiscountModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryItemModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTicketDetailsModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTravelerDetailsModel
import com.cyletec.SelectedOptionState

/**
 * Named-argument forms of model constructors under the parameter names the DTOs of this package
 * use (a Java constructor takes no named arguments; the ticket summation models name theirs
 * otherwise, and take ArrayLists where the DTOs build Lists). Each passes its arguments in the
 * constructor's order.
 */

internal fun SelectedOptionState(optionMatchingKey: String, states: List<Boolean>): SelectedOptionState =
    com.cyletec.SelectedOptionState(optionMatchingKey, states)

internal fun TicketSummationModel(
    travelersDetails: List<TicketSummationTravelerDetailsModel>,
    subtitle: String,
    price: TicketSummationPriceModel,
): TicketSummationModel = ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationModel(travelers = ArrayList(travelersDetails), subtitle = subtitle, summary = price)

internal fun TicketSummationTravelerDetailsModel(
    title: String,
    subtitle: String?,
    inspectionProductLabels: List<String>,
    items: List<TicketSummationTicketDetailsModel>,
    warnings: List<StatusMessageModel>,
): TicketSummationTravelerDetailsModel = ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTravelerDetailsModel(
    title = title, subtitle = subtitle, offerInformationIds = inspectionProductLabels, items = ArrayList(items), warnings = warnings
)

internal fun TicketSummationTicketDetailsModel(
    title: String,
    subtitleLines: List<String>,
    validFromNowSubTitleLines: List<String>,
    price: PriceModel,
    selectedPlaces: List<PlaceSelectionDto>?,
    isUpdated: Boolean,
): TicketSummationTicketDetailsModel = ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTicketDetailsModel(
    title = title, subtitle = subtitleLines, validFromNowSubtitleLines = validFromNowSubTitleLines, price = price,
    selectedPlaces = selectedPlaces, hasWarning = isUpdated
)

internal fun TicketSummationPriceModel(
    totalPrice: PriceModel,
    summaryDiscounts: List<TicketSummationSummaryDiscountModel>,
): TicketSummationPriceModel = ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationPriceModel(totalPrice = totalPrice, discounts = summaryDiscounts)

internal fun TicketSummationSummaryDiscountModel(
    delta: PriceModel,
    title: String,
    subtitle: String?,
): TicketSummationSummaryDiscountModel = ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryDiscountModel(price = delta, title = title, subtitle = subtitle)

internal fun TicketSummationSummaryModel(
    items: List<TicketSummationSummaryItemModel>,
    statusMessages: List<StatusMessageModel>?,
): TicketSummationSummaryModel =
    ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryModel(ArrayList(items), statusMessages)
