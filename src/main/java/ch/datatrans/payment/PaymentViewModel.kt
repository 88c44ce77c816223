/*
 * Loads a transaction's payment configuration and reports the outcome to observers through
 * LiveData events. startLoading posts an initial no-methods flag and launches a job in
 * viewModelScope. loadPaymentConfig fetches the configuration, runs availability checks, copies
 * the returned parameters into transaction.config, decides which methods are visible and selected,
 * prunes registered cards, and finally posts resultEvent. The dialog helpers post a dialog state
 * whose callback clears dialogEvent and then posts either completionEvent or errorEvent. Every
 * event is sent with postValue, so these methods can run off the main thread, and the shared
 * TransactionModel is mutated here before observers read it.
 */
package ch.datatrans.payment

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ch.datatrans.payment.exception.InitializationException
import ch.datatrans.payment.exception.ModuleMissingException
import ch.datatrans.payment.exception.TechnicalException
import ch.datatrans.payment.exception.TransactionException

import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class PaymentViewModel(
    application: Application,
    val transaction: TransactionModel,
) : AndroidViewModel(application) {

    /**
     * Holds the dialog to show, or null for none; each dialog callback below posts null before
     * sending its follow-up event, so the dialog is cleared before completion or error is handled.
     */
    val dialogEvent = MutableLiveData<MethodInitializationDialogState?>()
    val errorEvent = SingleEventLiveData<TransactionException>()
    val completionEvent = SingleEventLiveData<Unit>()
    val resultEvent = SingleEventLiveData<TransactionModel>()

    val noMethodsEvent = SingleEventLiveData<Boolean>()

    /**
     * Starts loading the payment configuration.
     */
    fun startLoading() {
        // Posts whether no preselection is configured, before loading starts; loadPaymentConfig
        // may later post true if no method can be determined.
        noMethodsEvent.postValue(transaction.config.preselection == null)
        viewModelScope.launch(block = LoadConfigurationJob(this, null))
    }

    /**
     * The dialog's callback forwards the same exception unchanged to errorEvent through
     * reportModuleMissing.
     */
    fun showModuleMissingError(e: ModuleMissingException) {
        dialogEvent.postValue(MessageDialogState(
                R.string.datatrans_sdk_error_title_generic,
                PaymentMethodHolder(e.paymentMethodType),
        ) { reportModuleMissing(e) })
    }

    fun showError(e: Exception) {
        // Any exception is accepted here; reportError decides later whether it is passed on as is
        // or wrapped.
        dialogEvent.postValue(GenericErrorDialog.create { reportError(e) })
    }

    /**
     * Runs in this order: availability checks first, because unavailableMethods is then used to
     * filter both the visible methods and the registered cards; then config copying; then
     * selection; and resultEvent last, so observers only receive a fully populated transaction.
     */
    suspend fun loadPaymentConfig() {
        val response = Injector.transactionRepository()
                .fetchConfiguration(transaction.mobileToken, transaction.configurationParameter)
        val paymentParams = PaymentParameters(
                response,
                transaction.mobileToken,
                transaction.configurationFlag.value,
        )

        // setup availability check
        val settings = transaction.config
        // Google Pay and Samsung Pay checks exist only when their config is set, while card and
        // Vipps checks are always built; listOfNotNull drops the missing ones.
        val gPCheck = settings.googlePayConfig
                ?.let { GooglePayAvailabilityChecker(getApplication<Application>(), it, settings.testMode) }
                ?.let { PaymentMethodChecks.create(it, paymentParams) }
        val sPCheck = settings.samsungPayConfig
                ?.let { SamsungPayAvailabilityChecker(getApplication<Application>(), it, settings.testMode) }
                ?.let { PaymentMethodChecks.create(it, paymentParams) }
        val cCheck = PaymentMethodChecks.create(
                CardAvailabilityChecker(getApplication<Application>(), settings.testMode),
                paymentParams)
        val vippsCheck = PaymentMethodChecks.create(
                VippsAvailabilityChecker(getApplication<Application>(), settings.testMode),
                paymentParams)
        val allChecks = listOfNotNull(gPCheck, sPCheck, cCheck, vippsCheck)

        // Collects the type of each check whose isAvailable is false; for example, if Google Pay
        // is configured but unavailable, its type ends up here and is hidden from selection and
        // from saved cards.
        val unavailableMethods = allChecks.mapNotNull { check ->
            val type = check.paymentMethodType()
            if (check.isAvailable()) null else type
        }

        // load options from config
        val params = paymentParams.params
        settings.displayOptions = paymentParams.displayOptions.value
        settings.isOptionEnabled = paymentParams.optionEnabled.value
        settings.isSecondaryOptionEnabled = paymentParams.secondaryOptionEnabled.value
        // The language is only overwritten when the parameter is present, unlike the easy* fields
        // below, which become null when absent.
        params.optStringOrNull("language")?.let { settings.language = it }
        settings.easyDescription = params.optStringOrNull("easyDescription")
        settings.easyPaymentInfo = params.optStringOrNull("easyPaymentInfo")
        settings.easyTitle = params.optStringOrNull("easyTitle")
        settings.paysafecardMerchantClientId = params.optStringOrNull("paysafecardMerchantClientId")
        settings.uppCustomer = CustomerInfo(
                params.optAddress("uppCustomer"),
                params.optStringOrNull("uppCustomerBirthDate")?.let { BirthDate(it) },
                params.optStringOrNull("uppCustomerCellPhone"),
                params.optStringOrNull("uppCustomerCompanyRegisterNumber"),
                params.optStringOrNull("uppCustomerEmail"),
                params.optStringOrNull("uppCustomerFax"),
                params.optStringOrNull("uppCustomerGender"),
                params.optStringOrNull("uppCustomerId"),
                params.optStringOrNull("uppCustomerIpAddress"),
                params.optStringOrNull("uppCustomerLanguage"),
                params.optStringOrNull("uppCustomerMobile"),
                params.optStringOrNull("uppCustomerPhone"),
                params.optStringOrNull("uppCustomerType"),
        )
        // intrum options are only created if at least one intrum parameter is present
        settings.intrumCustomer = if (IntrumParameter.values().any { params.has(it.key) }) {
            IntrumOptions(
                    params.optStringOrNull("sub_pmethod"),
                    params.optBooleanOrNull("intrumCustomerEmailConfirmed"),
                    params.optStringOrNull("intrumCustomerInfo1"),
                    params.optStringOrNull("intrumCustomerInfo2"),
                    params.optStringOrNull("intrumDeliveryMethod"),
                    params.optStringOrNull("intrumDeviceFingerprintId"),
                    params.optBooleanOrNull("intrumPaperInvoice"),
                    params.optIntOrNull("intrumRepaymentType"),
                    params.optStringOrNull("intrumRiskOwner"),
                    params.optStringOrNull("intrumSiteID"),
                    params.optStringOrNull("intrumVerifiedDocument1Type"),
                    params.optStringOrNull("intrumVerifiedDocument1Number"),
                    params.optStringOrNull("intrumVerifiedDocument1Issuer"),
                    buildList {
                        // Reads intrumCustomData_1_ through intrumCustomData_10_ and drops absent
                        // keys; for example, if only _2_ and _5_ are set, the list has two
                        // entries, and if none are set it becomes null.
                        for (index in 1..10) {
                            add(params.optStringOrNull("intrumCustomData_" + index + "_"))
                        }
                    }.filterNotNull().ifEmpty { null },
                    params.optIntOrNull("intrumFirstRateAmount"),
            )
        } else {
            null
        }
        // Credentials need both card and zip; if either is missing the field is null.
        settings.swisspassCredentials = params.optStringOrNull("swisspassCard")?.let { card ->
            params.optStringOrNull("swisspassZip")?.let { zip -> SwissPassCredentials(card, zip) }
        }
        settings.paycardPayment = params.optStringOrNull("cardno")?.let { CardNumber(it) }
        settings.metaParams = params.toFlatParams()

        // articles are numbered from 1 until the first one without any value
        val articles = buildList {
            // A gap stops the scan: with articles 1, 2 and 4 present, only two are read. An
            // article with just one field set still counts and is added with the other fields
            // null.
            var index = 1
            while (true) {
                val prefix = "uppArticle_" + index + "_"
                val priceGross = params.optIntOrNull(prefix + "PriceGross")
                val price = params.optIntOrNull(prefix + "Price")
                val priceWithoutVat = params.optIntOrNull(prefix + "PriceWithoutVat")
                val quantity = params.optIntOrNull(prefix + "Quantity")
                val id = params.optStringOrNull(prefix + "Id")
                val description = params.optStringOrNull(prefix + "Description")
                val name = params.optStringOrNull(prefix + "Name")
                val tax = params.optStringOrNull(prefix + "Tax")
                val taxAmount = params.optStringOrNull(prefix + "TaxAmount")
                val type = params.optStringOrNull(prefix + "Type")
                if (priceGross == null && price == null && priceWithoutVat == null && quantity == null &&
                        type == null && id == null && description == null && name == null &&
                        tax == null && taxAmount == null) {
                    break
                }
                add(Article(priceGross, price, priceWithoutVat, quantity, type, id, description, name, tax,
                        taxAmount))
                index++
            }
        }
        val shippingAddress = params.optAddress("uppShipping")
        val taxAmount = params.optStringOrNull("uppTaxAmount")
        val discountAmount = params.optStringOrNull("uppDiscountAmount")
        val shippingAmount = params.optStringOrNull("uppShippingAmount")
        // Discount or shipping amount alone does not create shipping details; at least articles, a
        // shipping address or a tax amount must be present.
        settings.shippingDetails = if (articles.isNotEmpty() || shippingAddress != null || taxAmount != null) {
            ShippingDetails(articles, shippingAddress, taxAmount, discountAmount, shippingAmount)
        } else {
            null
        }
        settings.vippsInfo = VippsInfo(
                params.optStringOrNull("vippsPaymentText"),
                params.optStringOrNull("uppCustomerMobile"),
        )
        // When there are no simulation parameters, the simulation flag defaults to false, as does
        // the step-up flag when absent.
        val simulationParams = paymentParams.simulationParams
        settings.postfinanceOptions = PostFinanceOptions(
                params.optBooleanOrNull("postfinancePayStepUp") ?: false,
                simulationParams?.optBooleanOrNull("simulation") ?: false,
        )

        // set selection mode
        if (paymentParams.isImmediatePaymentPreselected.value) {
            // In the immediate-payment branch, easy payment data is copied first, and then either
            // the single immediate type or the full valid list becomes visible.
            transaction.easyPaymentInfo = paymentParams.easyPaymentInfo.value
            transaction.uppPayments = paymentParams.uppPayments.value
            transaction.isMerchantClientEnabled = paymentParams.isMerchantClientEnabled.value
            val paymentMethod = transaction.immediatePaymentType

            if (paymentMethod != null) {
                // save the preselected payment type
                transaction.setSelectedMethod(paymentMethod)
                transaction.setVisibleMethods(listOf(paymentMethod.type))

                transaction.isPreselectionActive = true
            } else {
                // copy the valid methods for this transaction to provide full selection
                val validMethods = paymentParams.availablePaymentMethods.value
                        .filter { !unavailableMethods.contains(it) }

                // In the full-selection branch, only unavailable methods are removed; alias
                // support is not required here.
                transaction.setVisibleMethods(validMethods)
                transaction.setSelectedMethod(paymentParams.savedPaymentMethod.value)

                // a saved payment method is a valid preselection
                transaction.isPreselectionActive = paymentParams.savedPaymentMethod.value != null
            }
        } else {
            // In the alias-creation branch, the visible list keeps only methods that support
            // aliases and are available; no method is selected here.
            transaction.doCreateAlias = paymentParams.doSave.value

            // valid methods for this transaction excluding unavailable and not aliasSupport methods
            val validMethods = paymentParams.availablePaymentMethods.value
                    .filter { it.hasAliasSupport() && !unavailableMethods.contains(it) }

            transaction.setVisibleMethods(validMethods)
        }

        // remove saved methods whose payment method is not available
        transaction.registeredCards = transaction.registeredCards.filter {
            !unavailableMethods.contains(it.type)
        }

        val selectedMethod = transaction.selectedMethod
        val visibleSavedMethod = transaction.visibleSavedMethod

        // At this point true is posted only when neither a selected nor a saved method exists;
        // resultEvent is still posted afterwards in that case.
        if (selectedMethod == null && visibleSavedMethod == null) {
            // couldn't determine a payment option
            noMethodsEvent.postValue(true)
        }

        resultEvent.postValue(transaction)
    }

    /**
     * The dialog receives this view model through ConnectionRetryAction, and its second callback
     * clears the dialog and posts completion.
     */
    fun showConnectionRetryError() {
        dialogEvent.postValue(
                KindedSupplier(
                        R.string.datatrans_sdk_error_title_generic,
                        R.string.datatrans_sdk_error_message_connection_retry,
                        ConnectionRetryAction(this),
                ) { finishSuccessfully() }
        )
    }

    /**
     * Same shape as the connection dialog, but completing through dismissDialogAndComplete.
     */
    fun showNoSecureConnectionError() {
        dialogEvent.postValue(
                KindedSupplier(
                        R.string.datatrans_sdk_error_title_generic,
                        R.string.datatrans_sdk_error_message_no_secure_connection,
                        NoSecureConnectionAction(this),
                ) { dismissDialogAndComplete() }
        )
    }

    /**
     * Clears the dialog before posting completion, so the dialog is gone by the time observers
     * react to completionEvent.
     */
    private fun finishSuccessfully() {
        dialogEvent.postValue(null)
        completionEvent.postValue(Unit)
    }

    private fun dismissDialogAndComplete() {
        dialogEvent.postValue(null)
        completionEvent.postValue(Unit)
    }

    /**
     * Clears the dialog, then reports the missing module as the error.
     */
    private fun reportModuleMissing(e: ModuleMissingException) {
        dialogEvent.postValue(null)
        errorEvent.postValue(e)
    }

    /**
     * InitializationException passes through unchanged; any other exception is wrapped in
     * TechnicalException, keeping its message and the original as cause.
     */
    private fun reportError(e: Exception) {
        dialogEvent.postValue(null)
        errorEvent.postValue(
                if (e is InitializationException) {
                    e
                } else {
                    TechnicalException(e.message, e)
                }
        )
    }
}
