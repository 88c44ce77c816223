/*
 * Loads one contract's detail for an account and picks an invoice office from it, reporting
 * progress through the view model's view-state flow. The state goes to Loading, then to Success
 * once the detail is stored and the office is passed to onInvoiceOfficeChanged. Any exception
 * along the way sets Error instead. The office is either the first one listed or the one whose
 * name matches the current selection.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.common.state.ViewState

class ContractInvoiceOfficeLoader(
    private val viewModel: B2bSelectViewModel,
    private val accountId: String,
    private val contractId: String,
    private val selectFirst: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: B2bSelectViewModel, accountId: String, contractId: String, selectFirst: Boolean, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, accountId, contractId, selectFirst)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        val stateFlow = viewModel.viewStateFlow
        stateFlow.value = ViewState.Loading(false)
        try {
            val detail = ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
                .getUserRolesContracts(accountId, contractId, true)
            val contractDetail = viewModel.contractDetailFlow
            contractDetail.value = detail
            // A null or empty office list gives null in both branches, and that null is still
            // passed on as the new office.
            val invoiceOffice: InvoiceOfficeDto? = if (selectFirst) {
                detail.invoiceOffices?.firstOrNull()
            } else {
                val invoiceOfficeState = viewModel.invoiceOfficeState
                detail.invoiceOffices
                    ?.firstOrNull { office -> office.name == (invoiceOfficeState.value as InvoiceOfficeDto?)?.name }
            }
            viewModel.onInvoiceOfficeChanged(invoiceOffice)
            stateFlow.value = ViewState.Success
        } catch (e: Exception) {
            stateFlow.value = ViewState.Error(ErrorFactory.fromThrowable(e))
        }
    }
}
