package com.cyletec

import androidx.lifecycle.SavedStateHandle
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebookedJourney
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationGroup
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationLeg
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationList
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutRouteOffer
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTicketGroup
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An international prebooking is bought at once only up to 40 CHF, with complete reservations, quick buy on and a stored payment method. */
@RunWith(RobolectricTestRunner::class)
class QuickCheckoutRuleTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The checkout as PrebookingCheckoutViewModel.Factory builds it for the prebooking step. */
    private fun checkout() = PrebookingCheckoutViewModel(
        TravelerDatabase.getInstance(context), TicketRepository(context, "OevgBalances"),
        AccountTicketRepository.getInstance(context), ApiClient.getInstance(context), Cache.getInstance(context),
        "process-1", emptyList<Any>(), emptyList<Any>(), null, null, SavedStateHandle(),
    )

    private fun price(amount: String) = PriceModel.PriceAmount(PriceBigDecimal(amount), "CHF")

    private fun prebooked(amount: String, legMessage: String? = null) = CheckoutPrebooked(
        price(amount), "prebooking-1",
        CheckoutPrebookedJourney("Zürich HB - Milano Centrale", null, CheckoutRouteOffer("offer-1", "Zürich HB - Milano Centrale", emptyList(), price(amount), null), null, null),
        CheckoutReservationGroup("group-1", null, CheckoutReservationList("out", arrayListOf(CheckoutReservationLeg("leg-1", null, legMessage))), null),
        CheckoutTicketGroup("tickets-1", emptyList()),
        null,
    )

    @Test
    fun quickCheckoutNeedsLowPriceCompleteReservationsQuickBuyAndStoredMethod() {
        val cache = Cache.getInstance(context)
        val viewModel = checkout()
        assertFalse("no payment method stored yet", viewModel.isEligibleForQuickCheckout(prebooked("25.00")))

        cache.setDefaultPaymentMethodFor(ProductType.INTERNATIONAL, PaymentMethodInfo.B2C("card-1", PaymentMethodType.VISA))
        cache.setQuickBuyEnabled(false)
        assertFalse("quick buy off", viewModel.isEligibleForQuickCheckout(prebooked("25.00")))

        cache.setQuickBuyEnabled(true)
        assertTrue(viewModel.isEligibleForQuickCheckout(prebooked("25.00")))
        assertTrue("40 is still allowed", viewModel.isEligibleForQuickCheckout(prebooked("40.00")))
        assertFalse("above 40", viewModel.isEligibleForQuickCheckout(prebooked("40.01")))
        assertFalse("a reservation leg with a message", viewModel.isEligibleForQuickCheckout(prebooked("25.00", "No seat available")))
    }
}
