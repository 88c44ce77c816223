/*
 * Builds the rows of a payment method picker and tracks which method is chosen, keeping that
 * choice across process recreation. The selection lives in a MutableStateFlow seeded from a Bundle
 * in SavedStateHandle, and a saved state provider registered in init writes it back.
 * paymentMethodsFlow combines a refresh counter with the selection, so a change to either loads
 * payment methods from ApiClient again and rebuilds the rows through buildItems, with isLoading
 * set around the work. At start, init also loads the methods on the IO dispatcher and lets
 * selectPaymentMethod fill an empty selection with the stored default for the current ProductType.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection

import com.cyletec.getTraveler
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.model.NotificationModel
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel
import com.cyletec.AddPaymentMethodItem
import com.cyletec.ApiClient
import com.cyletec.Cache as AppPreferences2
import com.cyletec.BannerStyle
import com.cyletec.PaymentMethodB2BItem
import com.cyletec.PaymentMethodHeaderItem
import com.cyletec.PaymentMethodSelectionItem
import com.cyletec.PaymentPreferences
import com.cyletec.ProductType
import ch.sbb.mobile.android.vnext.R.string as ResourceIds
import ch.sbb.mobile.android.vnext.R.string as ResultCodes
import com.cyletec.SwissPassPaymentMethodItem
import com.cyletec.TicketRepository
import com.cyletec.TravelerDatabase
import com.cyletec.UserRepository
import com.cyletec.ViewIds
import com.cyletec.getParcelableCompat
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel

/**
 * rideMode drives most choices here: which lists are filtered and how, whether Google Pay and
 * business rows appear, which banner is shown, and which stored default is read.
 */
class PaymentMethodSelectionViewModel(
    private val apiClient: ApiClient,
    private val travelerRepository: TravelerDatabase,
    private val halfFarePlusRepository: TicketRepository,
    val paymentMethodInfoProvider: AppPreferences2,
    val travelCardInfoProvider: PaymentPreferences,
    val contractInfoProvider: UserRepository,
    val rideMode: ProductType,
    context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * Prefixing with the canonical class name keeps this provider key from clashing with other
         * keys in the same SavedStateHandle.
         */
        val SAVED_STATE_PROVIDER_KEY =
            PaymentMethodSelectionViewModel::class.java.canonicalName + ".SAVED_STATE_PROVIDER"
    }

    var allowedPaymentMethods: AllowedPaymentMethodsPerRole? = null

    /**
     * Incrementing this emits a new value, which makes paymentMethodsFlow load the methods again
     * and rebuild the rows with the current selection.
     */
    val refreshTrigger: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Reads back the Bundle that the provider from init wrote, so a selection survives process
     * recreation; it is null on first start.
     */
    val selectedPaymentMethod: MutableStateFlow<SelectedPaymentMethod?> = MutableStateFlow(
        (savedStateHandle.get<Bundle>(SAVED_STATE_PROVIDER_KEY))?.getParcelableCompat(
            "KEY_SELECTED_PAYMENT_METHOD",
            SelectedPaymentMethod::class.java
        )
    )

    val selectedPaymentMethodState = selectedPaymentMethod.asStateFlow()

    /** True while the payment methods are fetched and the rows built (the dialog shows its loading view). */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each emission calls getPaymentMethods afresh; the finally block clears isLoading even when
     * loading or building throws, and the exception still reaches the collector.
     */
    val paymentMethodsFlow
        = combine(
            refreshTrigger,
            selectedPaymentMethod
        ) { _, selected ->
            isLoading.value = true
            try {
                buildItems(apiClient.getPaymentMethods(), selected)
            } finally {
                isLoading.value = false
            }
        }

    /**
     * One instance is shared by the row list and the selection, so the equality checks in
     * buildItems find Google Pay as selected.
     */
    private val googlePayMethod = PaymentMethodDto.StandardPaymentMethodDto(
        "Google Pay",
        context.getString(ResultCodes.label_google_pay),
        "",
        emptyList(),
        PaymentMethodType.GOOGLE_PAY,
        null,
        false
    )

    init {
        // The lambda runs only when state is saved, so it stores whatever selection is current at
        // that moment.
        savedStateHandle.setSavedStateProvider(SAVED_STATE_PROVIDER_KEY) {
            Bundle().apply {
                putParcelable("KEY_SELECTED_PAYMENT_METHOD", selectedPaymentMethod.value)
            }
        }

        refreshTrigger.value++

        viewModelScope.launch(Dispatchers.IO) {
            // Passing false keeps a selection restored from saved state rather than replacing it
            // with the stored default.
            selectPaymentMethod(apiClient.getPaymentMethods(), false)
        }
    }

    private suspend fun buildItems(
        paymentMethods: PaymentMethodsDto,
        selectedPaymentMethod: SelectedPaymentMethod?
    ): List<Any> {
        // Nullable contract ids sort first, and distinctBy keeps the first card per id; cards with
        // ids B, A, A, null become null, A, B, and the null one is later skipped.
        val swissPasses = travelerRepository.getTraveler()
            .swissPassTravelCards
            .sortedWith(compareBy<SwissPassTravelCardModel> { it.contractId })
            .distinctBy { swissPass -> swissPass.contractId }

        val halfFarePlusPaymentMethods = paymentMethods.halfFarePlusPaymentMethods

        // MY_RIDE uses only the b2c list, other modes the list that includes vouchers; only
        // EASY_RIDE and MY_RIDE then drop unsupported types.
        val filteredPaymentMethods = (
            if (rideMode == ProductType.MY_RIDE) paymentMethods.b2cPaymentMethods
            else paymentMethods.b2cAndVoucherPaymentMethods
        ).filter {
            when (rideMode) {
                ProductType.EASY_RIDE -> it.paymentMethodType.isSupportedByEasyRide
                ProductType.MY_RIDE -> it.paymentMethodType.isSupportedByMyRide
                else -> true
            }
        }

        val payments = filteredPaymentMethods + buildList<PaymentMethodDto> {
            if (rideMode.googlePaySupport) {
                add(googlePayMethod)
            }
        }

        val hasSwissPasses = swissPasses.isNotEmpty()
        val hasPaymentMethods = payments.isNotEmpty()
        // Business rows need both a role with something to offer and a ride mode that supports
        // B2B.
        val hasBusinessAccounts = paymentMethods.roles.any { role ->
            role.b2bPaymentMethods.isNotEmpty() || role.contracts.isNotEmpty()
        } && rideMode.b2bSupport

        // With nothing to show, the list is empty and even the add button row is left out.
        if (!hasSwissPasses && !hasPaymentMethods && !hasBusinessAccounts) {
            return emptyList()
        }

        return buildList {
            if (hasSwissPasses) {
                if (hasBusinessAccounts) {
                    // The plural header only appears when a business section follows, to set the
                    // personal group apart from it.
                    add(PaymentMethodHeaderItem(ResourceIds.bottom_sheet_choose_payment_plural))
                }

                // Collected separately so that isEmpty marks the first row actually added, even
                // when earlier cards were skipped.
                val swissPassItems = ArrayList<SwissPassPaymentMethodItem>()
                swissPasses.forEachIndexed { index, swissPass ->
                    val identifier = swissPass.contractId
                    // Travel cards without an identifier get no entry
                    if (identifier != null) {
                        val halfFarePlusPaymentMethod =
                            halfFarePlusPaymentMethods.firstOrNull { it.contractId == identifier }
                        val title = halfFarePlusPaymentMethod?.mainLine ?: swissPass.name
                        // Each card's balance is fetched one after another on the IO dispatcher,
                        // so rows wait for all balances.
                        val balance = withContext(Dispatchers.IO) {
                            halfFarePlusRepository.getHalfFarePlusBalance(identifier)
                        }
                        // Ride modes flagged blockedOevg get an information banner; Park and Rail
                        // has its own warning text.
                        val notification = if (rideMode.blockedOevg) {
                            NotificationModel(
                                null,
                                Text(
                                    if (rideMode == ProductType.PARKANDRAIL) {
                                        ResourceIds.half_fare_plus_park_and_rail_warning
                                    } else {
                                        ResourceIds.half_fare_plus_europe_warning
                                    },
                                    null
                                ),
                                null,
                                BannerStyle.INFORMATION
                            )
                        } else {
                            null
                        }
                        // A card counts as selected only when it has a matching Half Fare Plus
                        // method. The last flag spans cards and payments together: with 2 cards
                        // and 0 payments, index 1 equals 2 + 0 - 1, so the second card ends the
                        // group; with 1 payment, 1 never equals 2, so the payment row ends it.
                        swissPassItems.add(
                            SwissPassPaymentMethodItem(
                                title,
                                swissPass,
                                halfFarePlusPaymentMethod,
                                balance,
                                notification,
                                halfFarePlusPaymentMethod != null &&
                                    SelectedPaymentMethod.B2C(halfFarePlusPaymentMethod) == selectedPaymentMethod,
                                swissPassItems.isEmpty(),
                                index == swissPasses.size + payments.size - 1
                            )
                        )
                    }
                }
                addAll(swissPassItems)
            }

            if (hasPaymentMethods) {
                if (hasBusinessAccounts && !hasSwissPasses) {
                    add(PaymentMethodHeaderItem(ResourceIds.bottom_sheet_choose_payment_plural))
                }

                // The first payment opens the group only if no card row came before it; the last
                // payment always closes it.
                payments.forEachIndexed { index, payment ->
                    add(
                        PaymentMethodSelectionItem(
                            payment,
                            SelectedPaymentMethod.B2C(payment) == selectedPaymentMethod,
                            index == 0 && none { it is SwissPassPaymentMethodItem },
                            index == payments.size - 1
                        )
                    )
                }
            }

            if (hasBusinessAccounts) {
                add(PaymentMethodHeaderItem(ResourceIds.bottom_sheet_chose_b2b_plural))

                // Roles without contracts give no rows. First and last flags run across all
                // contracts of all roles: for roles with 2 and 1 contracts, (0,0) is first and
                // (1,0) is last.
                val rolesWithContracts = paymentMethods.roles.filter { it.contracts.isNotEmpty() }
                rolesWithContracts.forEachIndexed { roleIndex, role ->
                    addAll(
                        role.contracts.mapIndexed { contractIndex, contract ->
                            PaymentMethodB2BItem(
                                role,
                                contract.contractId,
                                "${role.organizationName} (${contract.name})",
                                SelectedPaymentMethod.B2B(role, contract.contractId, null) == selectedPaymentMethod,
                                roleIndex == 0 && contractIndex == 0,
                                roleIndex == rolesWithContracts.size - 1 && contractIndex == role.contracts.lastIndex
                            )
                        }
                    )
                }
            }

            // The add button is always the final row of a non-empty list.
            add(AddPaymentMethodItem(ViewIds.addPaymentMethod, ResourceIds.label_payment_method_add_button))
        }
    }

    fun selectPaymentMethod(paymentMethods: PaymentMethodsDto, forceUpdate: Boolean) {
        // The branch is chosen by declaration position in ProductType, so reordering its constants
        // changes which stored default is read; a position past 5 throws.
        val paymentMethodInfo = when (rideMode.ordinal) {
            0 -> paymentMethodInfoProvider.getDefaultPaymentMethod()
            1 -> paymentMethodInfoProvider.getDefaultIpvPaymentMethod()
            2 -> paymentMethodInfoProvider.getDefaultExplorePaymentMethod()
            3 -> travelCardInfoProvider.getPaymentMethod()
            4 -> contractInfoProvider.getPaymentMethod()
            5 -> paymentMethodInfoProvider.getDefaultParkAndRailPaymentMethod()
            else -> throw NoWhenBranchMatchedException()
        }

        // If a payment method is already selected and we're not forcing an update, keep the current one
        if (selectedPaymentMethod.value != null && !forceUpdate) return

        // Assigning a value different from the current one makes paymentMethodsFlow rebuild the
        // rows; an equal value is not emitted again.
        selectedPaymentMethod.value = when {
            // This branch must come before the general B2C one, because Google Pay is matched to
            // the locally built method, not searched for in the loaded lists.
            paymentMethodInfo is PaymentMethodInfo.B2C && paymentMethodInfo.type == PaymentMethodType.GOOGLE_PAY -> {
                SelectedPaymentMethod.B2C(googlePayMethod)
            }
            paymentMethodInfo is PaymentMethodInfo.B2C -> {
                // A match needs both identifier and type to equal the stored info; no match gives
                // null, so a forced update clears the selection.
                paymentMethods.allPaymentMethods.firstOrNull { method ->
                    paymentMethodInfo == PaymentMethodInfo.B2C(
                        method.identifier,
                        method.paymentMethodType
                    )
                }?.let { SelectedPaymentMethod.B2C(it) }
            }
            paymentMethodInfo is PaymentMethodInfo.B2B -> {
                // Every role and contract pair is flattened and compared by roleId and contractId;
                // a role with contracts c1 and c2 yields two candidates.
                paymentMethods.roles.flatMap { role ->
                    role.contracts.map { contract -> role to contract.contractId }
                }.firstOrNull { (role, contractId) ->
                    paymentMethodInfo == PaymentMethodInfo.B2B(
                        role.roleId,
                        contractId
                    )
                }?.let { SelectedPaymentMethod.B2B(it.first, it.second, null) }
            }
            // Any other kind of PaymentMethodInfo throws, while no stored default leaves the
            // selection null.
            paymentMethodInfo != null -> throw NoWhenBranchMatchedException()
            else -> null
        }
    }

}
