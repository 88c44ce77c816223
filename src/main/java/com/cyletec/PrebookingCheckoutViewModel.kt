package com.cyletec

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.InternationalCommerceService
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationGuestRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookingAccommodationPreferenceDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ReservationData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The checkout of the international prebooking step (PrebookingFragment), written from its caller
 * and its base class: InternationalCheckoutViewModel's four steps against the international
 * commerce service, as CheckoutAuthorizationStep takes them against the national one. Its data is
 * the step-by-step flow's purchase view model, as InternationalReservationFragment leaves it.
 */
class PrebookingCheckoutViewModel(
    travelerDatabase: TravelerDatabase,
    ticketRepository: TicketRepository,
    accountTicketRepository: AccountTicketRepository,
    apiClient: ApiClient,
    cache: Cache,
    purchaseSessionId: String,
    reservations: List<*>,
    selectedOffers: List<*>,
    productId: String?,
    private val guestEmail: String?,
    savedStateHandle: SavedStateHandle,
) : InternationalCheckoutViewModel(
    travelerDatabase, ticketRepository, accountTicketRepository, apiClient, cache, purchaseSessionId,
    reservations, selectedOffers, productId, ProductType.INTERNATIONAL, savedStateHandle,
) {

    private val service: InternationalCommerceService
        get() = ApiClientFactory.create<InternationalCommerceService>(ApiClient.serviceFactory)

    /** Prebooks the selected offers with the seat and area preference of each reservation. */
    override suspend fun prebook(): Any? = withContext(Dispatchers.IO) {
        try {
            _prebookedState.value = DepartureTableLoading.INSTANCE
            val accommodations = reservationGroups.filterIsInstance<ReservationData>()
                .map { InternationalPrebookingAccommodationPreferenceDto(it.reservationItemToken, it.areaType, it.seatType) }
            val purchaseTokens = sessionKey.filterIsInstance<TicketVariantDto>().mapNotNull { it.purchaseToken }
            // isInternational is the logged-in flag (Cache.isLoggedIn); a guest prebooks with the email.
            val response = if (isInternational) {
                service.postInternationalPurchasePrebook(
                    InternationalPrebookingRequestDto.LoggedIn(processId, purchaseTokens, accommodations, selectedPaymentMethod?.b2BData)
                )
            } else {
                service.postInternationalPurchasePrebookForGuest(
                    InternationalPrebookingRequestDto.Guest(processId, purchaseTokens, accommodations, requireNotNull(guestEmail))
                )
            }
            val prebooked = TicketUtils.toCheckoutPrebooked(response)
            _prebookedState.value = CachedOutcome(prebooked)
            val duplicateTickets = response.modalNotification?.let { loadDuplicateTickets(it, null) }
            // Guests and purchases with duplicates always stop at Prebooked.
            if (isInternational && duplicateTickets == null && isEligibleForQuickCheckout(prebooked)) {
                updatePurchaseState(PurchaseState.Confirmed)
            } else {
                updatePurchaseState(PurchaseState.Prebooked(duplicateTickets))
            }
        } catch (exception: Exception) {
            handleError(exception, true)
        }
        Unit
    }

    /** Initializes the guest's payment with the payment type chosen in ConfirmedAsGuest. */
    override suspend fun confirmGuestPurchase(): Any? = withContext(Dispatchers.IO) {
        val guestState = purchaseState.requireState(PurchaseState.ConfirmedAsGuest::class)
        try {
            val paymentType = requireNotNull(selectedGuestPaymentType)
            val prebooked = requireNotNull(prebookedState.value.dataOrNull()) as CheckoutPrebooked
            val authorization = service.postInternationalPurchaseInitializePaymentForGuest(
                InternationalPaymentAuthorizationGuestRequestDto(prebooked.token, processId, requestValidFromNow, paymentType)
            )
            updatePurchaseState(PurchaseState.Authorized(guestState.creditCard, authorization, paymentType == PaymentMethodType.GOOGLE_PAY))
        } catch (exception: Exception) {
            handleError(exception, false)
        }
        Unit
    }

    /** Initializes the logged-in user's payment with the selected payment method. */
    override suspend fun confirmPurchase(): Any? = withContext(Dispatchers.IO) {
        purchaseState.requireState(PurchaseState.VerifiedPaymentMethod::class)
        try {
            val selected = selectedPaymentMethod ?: throw IllegalStateException("missing payment method")
            val paymentMethod: PaymentMethodDto? = when (selected) {
                is SelectedPaymentMethod.B2C -> selected.paymentMethod
                is SelectedPaymentMethod.B2B -> selected.purchaseData?.paymentMethodDto
            }
            // Google Pay sends its type and no identifier; other methods the identifier and no type.
            val isGooglePay = paymentMethod?.paymentMethodType == PaymentMethodType.GOOGLE_PAY
            val prebooked = requireNotNull(prebookedState.value.data) as CheckoutPrebooked
            val authorization = service.postInternationalPurchaseInitializePayment(
                InternationalPaymentAuthorizationRequestDto(
                    prebooked.token, processId, if (isGooglePay) null else paymentMethod?.identifier, requestValidFromNow,
                    selected.b2BData, if (isGooglePay) paymentMethod?.paymentMethodType else null, enforce3DSecure,
                )
            )
            updatePurchaseState(PurchaseState.Authorized(null, authorization, isGooglePay))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            handleError(exception, false)
        }
        Unit
    }

    /** Charges, books and prints the purchase once the payment is done. */
    override suspend fun processAuthorization(authorization: PaymentMethodAuthorizationDto, transactionId: String?): Any? =
        withContext(Dispatchers.IO) {
            try {
                val response = if (isInternational) {
                    val selected = selectedPaymentMethod
                    val b2bPurchase = (selected as? SelectedPaymentMethod.B2B)?.purchaseData?.b2bPurchaseDto
                    service.postInternationalPurchaseChargeBookAndPrint(
                        TicketPurchaseDto(processId, authorization.bookingToken, transactionId, b2bPurchase, selected?.b2BData), true, true,
                    )
                } else {
                    service.postInternationalPurchaseChargeBookAndPrintForGuest(
                        TicketPurchaseDto(processId, authorization.bookingToken, transactionId), true, true,
                    )
                }
                updatePurchaseState(PurchaseState.FinalizePurchase(response))
            } catch (exception: Exception) {
                handleError(exception, false)
            }
            Unit
        }

    /** Builds the checkout over the purchase view model of the fragment's flow. */
    class Factory(private val fragment: CheckoutPaymentFragment<*>) : AbstractViewModelFactory(fragment, null) {
        override fun createViewModel(savedStateHandle: SavedStateHandle): ViewModel {
            val context = fragment.requireContext()
            val host = fragment.getTicketingViewModel()
            return PrebookingCheckoutViewModel(
                TravelerDatabase.getInstance(context), TicketRepository(context, "OevgBalances"),
                AccountTicketRepository.getInstance(context), ApiClient.getInstance(context), Cache.getInstance(context),
                host.purchaseSessionId, host.reservationData, host.getSelectedTicketOffers(), host.gpid,
                host.getGuestProfile()?.email, savedStateHandle,
            )
        }
    }
}

/** The international checkout of a checkout step, scoped to the step (PrebookingCheckoutViewModel.Factory). */
inline fun <reified VM : ViewModel> CheckoutPaymentFragment<*>.internationalViewModels(): Lazy<VM> =
    viewModels { PrebookingCheckoutViewModel.Factory(this) }
