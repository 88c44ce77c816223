package com.cyletec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory
import ch.sbb.mobile.android.vnext.common.dto.B2BPurchaseDto
import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto
import ch.sbb.mobile.android.vnext.common.dto.CostCenterDto
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Base of the B2B purchase-data sheet, written from its callers: the sheet that collects the
 * invoice office, cost center and payment method of a B2B contract. B2BPaymentSelectionDialog
 * supplies the purchase data of the current selection and what a submitted set of data does;
 * the invoice-office picker and the payment options answer under REQUEST_CODE and REQUEST_KEY,
 * the cost-center picker under REQUEST_CODE_COST_CENTER (ResultListener10 takes all three).
 * Its submit button (enabled while the contract is not loading, as the other binding
 * of this sheet, DetailsBindingContinuation kind 4, sets it) shows the total price that the offers
 * screen hands in as ARG_TOTAL_PRICE and hands the chosen office, cost center and payment method
 * to submitPurchaseData.
 */
open class InvoiceFragment : BaseBottomSheetDialogFragment<ActionHost>() {

    companion object {
        @JvmField
        val TAG: String = InvoiceFragment::class.java.canonicalName

        const val REQUEST_CODE = "InvoiceFragment.REQUEST_CODE"

        const val REQUEST_KEY = "InvoiceFragment.REQUEST_KEY"

        const val REQUEST_CODE_COST_CENTER = "InvoiceFragment.REQUEST_CODE_COST_CENTER"
    }

    // The contract and its selections (B2bSelectViewModel: backend client, preferences, saved state)
    private val selectViewModel: B2bSelectViewModel by viewModels {
        val context = requireContext()
        object : AbstractSavedStateViewModelFactory(this@InvoiceFragment, null) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return B2bSelectViewModel(ApiClient.serviceLocator.get(context), Cache.PROVIDER.get(context) as Cache, handle) as T
            }
        }
    }

    fun getViewModel(): B2bSelectViewModel = selectViewModel

    /** The purchase data of the selected payment method, null while it has none. */
    open val paymentFlow: Flow<SelectedPaymentMethod.B2B.PurchaseData?> = flowOf(null)

    /** Role and contract of the selected B2B payment method, whose contract the sheet loads (applyB2BData). */
    open val extraB2BData: Flow<B2BDataDto?> = flowOf(null)

    /** Called with the data entered on the sheet; the base has no purchase process to hand it to. */
    open fun submitPurchaseData(purchaseData: SelectedPaymentMethod.B2B.PurchaseData) {
    }

    override fun getLayoutId(): Int = R.layout.dialog_b2b_select_payment

    override fun bindView(view: View): ActionHost = ActionHost.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerResultListener(REQUEST_CODE, ResultListener10(this, 0))
        registerResultListener(REQUEST_CODE_COST_CENTER, ResultListener10(this, 1))
        registerResultListener(REQUEST_KEY, ResultListener10(this, 2))
        val host = binding!!
        val viewModel = getViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            // The rows open the pickers of the loaded contract.
            viewModel.contractDetailState.collect {
                val contract = it as ContractDetailDto? ?: return@collect
                host.invoiceOfficeDropDownPicker.setOnClickListener(ContractActionClickListener(host, contract, this@InvoiceFragment, 0))
                host.paymentMethodDropDownPicker.setOnClickListener(ContractActionClickListener(host, contract, this@InvoiceFragment, 1))
            }
        }
        host.costCenterDropDownPicker.setOnClickListener {
            // The cost centers of the chosen office, by name, as the invoice-office picker lists its offices.
            val office = viewModel.invoiceOfficeState.value as InvoiceOfficeDto? ?: return@setOnClickListener
            val options = office.costCenters.map { ListDialog.ListDialogOption(0, null, it.name) }
            FragmentUtils.addFragment(this, ListDialogFactory.newListDialog(Text(R.string.b2b_cost_postion, null), options, REQUEST_CODE_COST_CENTER, null, null), ListDialog.CLASS_NAME)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.invoiceOfficeState.collect { host.invoiceOfficeDropDownPicker.text = (it as InvoiceOfficeDto?)?.name }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.costCenterFlow.collect { host.costCenterDropDownPicker.text = (it as CostCenterDto?)?.name }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentMethodState.collect { host.paymentMethodDropDownPicker.text = (it as PaymentMethodDto.StandardPaymentMethodDto?)?.mainLine }
        }
        val price = arguments?.getParcelableCompat("ARG_TOTAL_PRICE", PriceModel::class.java)
        host.submitButton.text = getString(R.string.label_b2b_buyticketwithprice, price?.formatWithCurrency())
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { host.submitButton.isEnabled = it !is ViewState.Loading }
        }
        host.submitButton.setOnClickListener {
            val office = viewModel.invoiceOfficeState.value as InvoiceOfficeDto? ?: return@setOnClickListener
            val costCenter = viewModel.costCenterFlow.value as CostCenterDto?
            submitPurchaseData(SelectedPaymentMethod.B2B.PurchaseData(B2BPurchaseDto(office.identifier, costCenter?.costCenterId), viewModel.paymentMethodState.value as PaymentMethodDto?))
        }
        if (savedInstanceState == null) {
            viewLifecycleOwner.lifecycleScope.launch { applyB2BData() }
        }
    }
}
