package ch.sbb.mobile.android.vnext.main.plan.ticketing

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection
import com.cyletec.BookOffer
import com.cyletec.ConfigValue
import com.cyletec.CouponResult
import com.cyletec.DefaultOfferConfig
import com.cyletec.OfferConfig
import com.cyletec.PreSelectedCoupon
import com.cyletec.SelectionDetails
import com.cyletec.TicketGroup
import com.cyletec.TicketGroupItem
import com.cyletec.TicketOptionGroup
import java.util.ArrayList

/**
 * Members of TicketOffersViewModel and TicketOfferViewModel that nothing in the tree calls, moved
 * out of them as they stand: the abstract offer-booking, coupon-preselection, offer-config,
 * coupon-result, selection-details and group-item hooks and the national overrides. They are
 * written against another version of the offer API (BookOffer, PreSelectedCoupon, OfferConfig,
 * DefaultOfferConfig, ConfigValue, CouponResult, SelectionDetails, TicketOptionGroup stand nowhere,
 * and ReservationGroupDto has no selectionID or followOnIndicator), so this file stays out of the
 * build.
 */
internal abstract class TicketOffersViewModelLibrary {
    // TicketOffersViewModel

    abstract fun selectOffer(ticketSelection: TicketSelection): BookOffer?

    abstract fun selectCoupons(ticketGroup: TicketGroup): PreSelectedCoupon

    abstract fun getOfferConfig(): OfferConfig

    protected open fun createCouponResult(codes: ArrayList<*>): CouponResult? = null

    abstract fun getSelectionDetails(selection: TicketSelection): SelectionDetails

    abstract fun createGroupItem(group: TicketOptionGroup): TicketGroupItem

    // TicketOfferViewModel

    private val offerConfig: OfferConfig = DefaultOfferConfig(ConfigValue(2), 7)

    override fun selectOffer(ticketSelection: TicketSelection): BookOffer? =
        catalogueState.value.let { catalogue ->
            catalogueFiltered.value?.let {
                findReservationGroup(catalogue, it, ticketSelection)
            }
        }?.let {
            // Throws if the matched group has no selectionID.
            BookOffer(it.title, it.reservationTypes ?: emptyList(), requireNotNull(it.selectionID), it.followOnIndicator)
        }

    override fun selectCoupons(ticketGroup: TicketGroup) = PreSelectedCoupon(
        ticketGroup,
        selectorInd = false,
        nextCouponPreselected = nextCouponPreselected.value,
        14,
    )

    override fun getOfferConfig(): OfferConfig = offerConfig
}
