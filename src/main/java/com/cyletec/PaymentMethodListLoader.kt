package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.UserRoleDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the wallet list items from the loaded payment methods, marking the item whose id matches
 * selectedPaymentMethodId as selected.
 */
class PaymentMethodListLoader(
    private val viewModel: PaymentMethodsViewModel,
    private val paymentMethods: PaymentMethodsDto,
    private val selectedPaymentMethodId: Long?,
    private val hasWallets: Boolean,
    private val specialTargets: List<Any?>
) : suspend (CoroutineScope) -> Any?, FunctionBase<Any?> {

    /**
     * The form PaymentMethodsCollector hands to withCoroutineContext; its continuation is always null
     * and is not kept.
     */
    constructor(
        viewModel: PaymentMethodsViewModel,
        paymentMethods: PaymentMethodsDto,
        selectedPaymentMethodId: Long?,
        hasWallets: Boolean,
        specialTargets: List<*>?,
        completion: Continuation<*>?,
    ) : this(viewModel, paymentMethods, selectedPaymentMethodId, hasWallets, specialTargets.orEmpty())

    override val arity: Int
        get() = 2

    override suspend fun invoke(scope: CoroutineScope): Any? = load()

    /**
     * Item order is fixed: the OeV item (only when travelers exist), private methods, one item per
     * user role, vouchers, coupons. With no selection, no items are added. Only
     * selectedItemId is set: to the OeV id when travelers exist, otherwise to the private-methods
     * id.
     */
    suspend fun load(): List<Any> = buildList {
        // Read through Lazy (its public field of the same name holds the unset marker until then).
        val context: Context = (viewModel.resourceProvider as Lazy<*>).value as Context
        val googlePayAvailable = hasGooglePay(context)
        val hasUserRoles = paymentMethods.roles.isNotEmpty()
        var itemId: Long
        var isSelected: Boolean

        val traveler: TravelerModel = viewModel.settings.getTraveler()
        // The OeV row lists the travelers' Half-Fare Plus travel cards.
        val travelers = traveler.getHalfFarePlusCards()
        if (travelers.isNotEmpty()) {
            itemId = WalletOevgItem.TYPE_ORDINAL
            if (selectedPaymentMethodId == null) {
                // Nothing selected yet: the first item becomes the selection
                viewModel.selectedState.value = itemId
                // Ends the whole list here, so no further items and no second selection overwrite
                // this one.
                return@buildList
            }
            // -1 means nothing is selected, so no item matches even if its id were -1.
            isSelected = selectedPaymentMethodId != -1L && itemId == selectedPaymentMethodId
            val travelerPaymentMethods = paymentMethods.halfFarePlusPaymentMethods
            // The stored Half-Fare Plus balances of those cards, keyed by contract and position (the
            // OeV row looks them up by OevgPacketId); the balances table as the payment method
            // selection reads it.
            val balanceStore = TicketRepository(context, "OevgBalances")
            val travelerDetails = travelers.mapNotNull { card ->
                val contractId = card.contractId ?: return@mapNotNull null
                balanceStore.getHalfFarePlusBalance(contractId)?.let {
                    OevgPacketId(contractId, card.halfFarePlusContractPositionId) to it
                }
            }.toMap()
            add(WalletOevgItem(travelerPaymentMethods, travelers, travelerDetails, hasWallets, isSelected, itemId))
        }

        itemId = WalletPaymentMethodsItem.PAYMENT_METHODS_ID
        if (selectedPaymentMethodId == null) {
            viewModel.selectedState.value = itemId
        } else {
            isSelected = selectedPaymentMethodId != -1L && itemId == selectedPaymentMethodId
            val privateMethods = buildList<PaymentMethodDto> {
                addAll(paymentMethods.b2cPaymentMethods)
                // Google Pay is appended after the user's own private methods, and only when the
                // device supports it.
                if (googlePayAvailable) {
                    val label = context.getString(R.string.label_google_pay)
                    add(
                        PaymentMethodDto.StandardPaymentMethodDto(
                            "Google Pay",
                            label,
                            "",
                            emptyList(),
                            PaymentMethodType.GOOGLE_PAY,
                            null,
                            false
                        )
                    )
                }
            }
            // With business roles present, the title separates private methods from the role items
            // that follow.
            val title = context.getString(
                if (hasUserRoles) R.string.private_payment_methods else R.string.label_zahlungsmittel
            )
            add(WalletPaymentMethodsItem(privateMethods, title, null, R.drawable.wallet_payment_type_private, isSelected, itemId))

            // One entry per business role; only the first two roles get an icon
            paymentMethods.roles.forEachIndexed { index, role: UserRoleDto ->
                // Role items follow the fixed wallet types, one id per role in list order.
                itemId = WalletItemType.values().size.toLong() + index
                isSelected = itemId == selectedPaymentMethodId
                val iconRes = when (index) {
                    0 -> R.drawable.wallet_payment_type_b2b_0
                    1 -> R.drawable.wallet_payment_type_b2b_1
                    else -> null
                }
                add(WalletPaymentMethodsItem(role.b2bPaymentMethods, role.organizationName, role.roleId, iconRes, isSelected, itemId))
            }

            // The vouchers section (this version's WalletItemType.VOUCHERS) lists the voucher methods.
            itemId = WalletItemType.VOUCHERS.ordinal.toLong()
            isSelected = itemId == selectedPaymentMethodId
            add(VouchersItem(itemId, paymentMethods.voucherPaymentMethods, isSelected))

            // The coupons section (WalletItemType.COUPONS, CampaignRow) lists the special targets.
            itemId = CampaignRow.COUPONS_TYPE
            isSelected = itemId == selectedPaymentMethodId
            add(CampaignRow(itemId, specialTargets, isSelected))
        }
    }
}
