/*
 * Holds the state of a screen where the user picks one payment method and registers it. Setting
 * the registration info turns the allowed acquirer identifiers into clickable list items,
 * published through methodsLiveData. Item clicks and valid credit card input update
 * selectedPaymentMethod, and each update republishes canSubmit. registerPaymentMethod sends the
 * selection to the service on an IO thread, passes the confirmation to a registrar and reports
 * Loading, then the outcome, through paymentRegistrationOutcome. The active subscription is
 * stored, so a later call or onCleared disposes it.
 */
package ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ch.datatrans.payment.PaymentMethodType
import ch.datatrans.payment.PaymentMethodType.AMEX
import ch.datatrans.payment.PaymentMethodType.BYJUNO
import ch.datatrans.payment.PaymentMethodType.DINERS
import ch.datatrans.payment.PaymentMethodType.MASTERCARD
import ch.datatrans.payment.PaymentMethodType.MYONE
import ch.datatrans.payment.PaymentMethodType.PFCARD
import ch.datatrans.payment.PaymentMethodType.REKA
import ch.datatrans.payment.PaymentMethodType.TWINT
import ch.datatrans.payment.PaymentMethodType.VISA
import ch.sbb.mobile.android.repository.ticketing.model.PaymentMethodRegistrationModel
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.PaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.MutableLiveValue
import ch.sbb.mobile.android.vnext.common.OutcomeResult
import ch.sbb.mobile.android.vnext.common.tracking.TouchGuestPurchase
import ch.sbb.mobile.android.vnext.common.tracking.TouchNavigationTracker
import ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.model.CreditCardModel
import ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.model.PaymentMethodConfirmModel
import ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.model.PaymentMethodModel
import icons.PaymentMethodIcons
import paymentlist.PaymentMethodItem
import paymentlist.PaymentMethodItem.PaymentMethodKind.CREDIT_CARD
import purchase.PaymentRegistrationService
import registration.PaymentMethodRegistrar
import rxutil.Disposables
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AddPaymentMethodViewModel : ViewModel() {
    var paymentMethodRegistrationInfo: PaymentMethodRegistrationModel? = null
        set(value) {
            field = value
            // A null info or null allowedAcquirer leaves the current list as it is. Unknown
            // identifiers are dropped by mapNotNull. VISA, MASTERCARD, AMEX, DINERS and MYONE each
            // build their own credit card item, so the second toSet merges them only if
            // PaymentMethodItem equality treats them as equal.
            value?.allowedAcquirer?.let { allowed ->
                allowedPaymentMethods = allowed.mapNotNull { PaymentMethodType.getPaymentMethodTypeByIdentifier(it) }
                        .toSet().mapNotNull { mapViewHolderItemFrom(it) }.toSet()

                // Replacing the list does not clear selectedPaymentMethod, so an earlier choice
                // survives a new list.
                _methodsLiveData.value = allowedPaymentMethods
            }
        }

    var roleId: String? = null

    var selectedPaymentMethod: PaymentMethodModel? = null
        /**
         * Only item clicks and card validation can change the selection, and each assignment keeps
         * canSubmit in step with it.
         */
        private set(value) {
            field = value
            _canSubmit.value = value != null
        }

    /**
     * This is the list before any registration info arrives. It is not published until a click or
     * filterPaymentMethodForGuestPurchase, because methodsLiveData starts empty.
     */
    private var allowedPaymentMethods: Set<PaymentMethodItem> = listOf(TWINT, VISA, BYJUNO, PFCARD, REKA).mapNotNull { mapViewHolderItemFrom(it) }.toSet()

    private val _methodsLiveData = MutableLiveValue<Set<PaymentMethodItem>>(emptySet())
    val methodsLiveData: LiveData<Set<PaymentMethodItem>> = _methodsLiveData

    private val _paymentRegistrationOutcome = MutableLiveValue<OutcomeResult<PaymentMethodConfirmModel>>(OutcomeResult.Empty)
    val paymentRegistrationOutcome: LiveData<OutcomeResult<PaymentMethodConfirmModel>> = _paymentRegistrationOutcome

    /**
     * selectedPaymentMethod is still null here, so submitting starts disabled. Its setter writes
     * _canSubmit, which is only safe once this field has been initialised.
     */
    private val _canSubmit = MutableLiveValue(selectedPaymentMethod != null)
    val canSubmit: LiveData<Boolean> = _canSubmit

    /**
     * Returns null for types without an item, which is why every caller uses mapNotNull.
     */
    private fun mapViewHolderItemFrom(paymentMethodType: PaymentMethodType): PaymentMethodItem? =
            when (paymentMethodType) {
                REKA -> PaymentMethodItem(
                        iconRes = PaymentMethodIcons.reka,
                        viewHolderClickCallback = this::onItemSelected,
                        paymentMethodType = REKA
                )
                PFCARD -> PaymentMethodItem(
                        iconRes = PaymentMethodIcons.pfcard,
                        viewHolderClickCallback = this::onItemSelected,
                        paymentMethodType = PFCARD,
                        trackingPage = TouchGuestPurchase.paymentPostFinance
                )
                BYJUNO -> PaymentMethodItem(
                        iconRes = PaymentMethodIcons.byjuno,
                        viewHolderClickCallback = this::onItemSelected,
                        paymentMethodType = BYJUNO
                )
                // The card item has no paymentMethodType. Its selection comes only from
                // providePaymentMethodModel once the entered card data is valid.
                VISA, MASTERCARD, AMEX, DINERS, MYONE ->
                    PaymentMethodItem(
                            iconRes = PaymentMethodIcons.creditCard,
                            viewHolderClickCallback = this::onItemSelected,
                            paymentMethodType = null,
                            paymentMethodKind = CREDIT_CARD,
                            providePaymentMethodModel = this::onValidCreditCard,
                            trackingPage = TouchGuestPurchase.paymentCreditCard
                    )
                TWINT -> PaymentMethodItem(
                        iconRes = PaymentMethodIcons.twint,
                        viewHolderClickCallback = this::onItemSelected,
                        paymentMethodType = TWINT
                )
                else -> null
            }

    /**
     * selectedIndex is a position in the set's iteration order. The clicked item toggles and all
     * others are deselected. For example, with [TWINT, card, PFCARD], clicking 0 selects TWINT
     * (PaymentMethodModel(TWINT, null)), and clicking 0 again clears it to null. Clicking the card
     * item also yields null until onValidCreditCard supplies a model.
     */
    private fun onItemSelected(selectedIndex: Int) {
        allowedPaymentMethods.forEachIndexed { index, item ->
            if (selectedIndex == index) {
                item.selected = !item.selected
                selectedPaymentMethod = item.takeIf { it.selected }
                        ?.paymentMethodType
                        ?.let { PaymentMethodModel(it, null) }
            } else {
                item.selected = false
            }
            // Tracking fires for every item that has a trackingPage on each click, not just for
            // the clicked item.
            item.trackingPage?.let {
                TouchNavigationTracker.track(it)
            }
        }

        // Republishes the same set so observers pick up the changed selected flags.
        _methodsLiveData.value = allowedPaymentMethods
    }

    /**
     * A null model means the card input is not valid, which clears the selection and disables
     * submit.
     */
    private fun onValidCreditCard(creditCardModel: CreditCardModel?) {
        selectedPaymentMethod = creditCardModel?.let {
            PaymentMethodModel(it.paymentMethodType, it)
        }
    }

    /**
     * Removes BYJUNO and REKA and reassigns tracking pages on the remaining items. Setting
     * paymentMethodRegistrationInfo afterwards rebuilds the list and undoes this filter.
     */
    fun filterPaymentMethodForGuestPurchase() {
        allowedPaymentMethods = allowedPaymentMethods.filter {
            it.paymentMethodType != BYJUNO && it.paymentMethodType != REKA
        }.toSet().also { filteredSet ->
            filteredSet.forEach {
                it.trackingPage = when {
                    it.paymentMethodType == TWINT -> TouchGuestPurchase.paymentTwint
                    it.paymentMethodType == PFCARD -> TouchGuestPurchase.paymentPostFinance
                    it.paymentMethodKind == CREDIT_CARD -> TouchGuestPurchase.paymentCreditCard
                    else -> null
                }
            }
        }
        _methodsLiveData.value = allowedPaymentMethods
    }

    /**
     * Holds only the latest registration call.
     */
    private var initSubscription: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        Disposables.dispose(initSubscription)
    }

    /**
     * The request carries only the type's identifier. Without a selection, no call is made.
     */
    fun registerPaymentMethod(context: Context) {
        selectedPaymentMethod?.let { paymentMethodModel ->
            PaymentRegistrationService(context).let { service ->
                val paymentMethodRequest = PaymentMethodRequestDto(paymentMethodModel.paymentMethodType.identifier)
                _paymentRegistrationOutcome.value = OutcomeResult.Loading

                // Disposing the previous call first keeps at most one registration in flight.
                Disposables.dispose(initSubscription)
                initSubscription = service.register(paymentMethodRequest, roleId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ paymentMethodConfirm ->
                            PaymentMethodRegistrar(context).register(paymentMethodModel, paymentMethodConfirm) { outcomeResult ->
                                _paymentRegistrationOutcome.postValue(outcomeResult)
                            }
                        }) { error -> _paymentRegistrationOutcome.value = OutcomeResult.Failure(error) }
            }
        } ?: run {
            // The message includes the current selection, which is null on this path.
            _paymentRegistrationOutcome.value = OutcomeResult.Failure(IllegalStateException("Selected payment method is $selectedPaymentMethod"))
        }
    }
}
