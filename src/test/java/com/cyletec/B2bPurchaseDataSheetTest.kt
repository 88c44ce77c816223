package com.cyletec

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto
import ch.sbb.mobile.android.vnext.common.dto.CostCenterDto
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto
import ch.sbb.mobile.android.vnext.common.dto.UserRoleDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The B2B purchase-data sheet: its invoice-office row opens the contract's offices and the office
 * picked there reaches the sheet's view model; opened as the offers screen opens it (with the total
 * price), once its contract has loaded, its submit button hands the chosen invoice office, cost
 * center and payment method to the purchase process, which moves on to the purchase confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class B2bPurchaseDataSheetTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @get:Rule
    val backend = StandInBackend()

    /** The sheet over the app's main screen. */
    private val app by lazy { AppStart() }

    private val activity: FragmentActivity get() = app.activity

    // The contract as the sheet's loader stores it: two offices, the second with two cost centers.
    private val head = InvoiceOfficeDto("1", "Head office", listOf(CostCenterDto("c1", "Board")), InvoiceOfficeDto.PaymentType.BANK_CARD, null)
    private val branch = InvoiceOfficeDto("2", "Branch Bern", listOf(CostCenterDto("c2", "Sales"), CostCenterDto("c3", "IT")), InvoiceOfficeDto.PaymentType.INVOICE, null)

    /** The purchase process the sheet shares, made in the activity's store as the ticket offers make it. */
    private fun purchaseProcess(): LoggedInPurchaseProcessViewModel {
        val context: Context = activity
        return ViewModelProvider(
            activity.viewModelStore,
            LoggedInPurchaseProcessViewModel.Factory(
                ApiClient.serviceLocator.get(context), AccountTicketRepository.FACTORY.get(context), TravelerDatabase(context),
                TicketRepository(context, "OevgBalances"), TicketConfigRepository(1, context), PaymentRequest.SERVICE_KEY.get(context),
                Cache.SERVICE_KEY.get(context), Analytics.defaultConfig.get(context), Tracker.DEFAULT_CONFIG.get(context), activity
            )
        ).get("${ScopedViewModelLazy.KEY_PREFIX}.SCOPED:${LoggedInPurchaseProcessViewModel::class.java.canonicalName}", LoggedInPurchaseProcessViewModel::class.java)
    }

    private fun openSheet(arguments: Bundle? = null): B2BPaymentSelectionDialog {
        val sheet = B2BPaymentSelectionDialog()
        sheet.arguments = arguments
        activity.supportFragmentManager.beginTransaction().add(sheet, B2BPaymentSelectionDialog.TAG).commitNow()
        idle()
        return sheet
    }

    @Test
    fun pickedInvoiceOfficeReachesTheViewModel() {
        purchaseProcess()
        val sheet = openSheet()
        sheet.getViewModel().contractDetailFlow.value = ContractDetailDto("K-1", "Contract", listOf(head, branch), null)
        idle()

        val officeRow = sheet.binding!!.invoiceOfficeDropDownPicker
        app.tap(app.settled(officeRow.findViewById<View>(R.id.foregroundView)))
        val picker = activity.supportFragmentManager.findFragmentByTag(ListDialog.CLASS_NAME) as ListDialog
        val rows = picker.requireView().findViewById<ViewGroup>(R.id.listItemContainer)
        assertEquals(2, rows.childCount)
        val branchRow = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { row -> row.findAllText().contains("Branch Bern") }
        app.tap(app.settled(branchRow))

        // The view model takes the office and its first cost center; the rows show them.
        assertSame(branch, sheet.getViewModel().invoiceOfficeState.value)
        assertEquals("Sales", (sheet.getViewModel().costCenterFlow.value as CostCenterDto).name)
        assertEquals("Branch Bern", officeRow.text)
        assertEquals("Sales", sheet.binding!!.costCenterDropDownPicker.text)
    }

    @Test
    fun submitHandsTheChosenDataToThePurchase() {
        val purchase = purchaseProcess()
        // The sheet as TicketOffersFragment2 shows it, with the offer's total price.
        val sheet = openSheet(Bundle().apply {
            putParcelable("ARG_TOTAL_PRICE", PriceDto.PriceAmountDto(PriceBigDecimal("55.00"), "CHF").toPriceModel())
        })
        val submit = sheet.binding!!.submitButton
        // While the contract loads, the button is off.
        assertFalse(submit.isEnabled)

        // The purchase started with a B2B role's contract selected (set after the sheet opened, so
        // that no contract search goes to the backend here); the process waits for its data.
        val invoiceMethod = PaymentMethodDto.StandardPaymentMethodDto("b2b-1", "Company invoice", null, emptyList(), PaymentMethodType.VISA)
        val role = UserRoleDto("R-1", "Company", listOf(invoiceMethod), emptyList(), PaymentMethodRegistrationInfoDto(emptyList()))
        purchase.purchaseData.ticketVariant = TicketVariantDto(
            "k", emptyList(), emptyList(), emptyList(), PriceDto.PriceAmountDto(PriceBigDecimal("55.00"), "CHF"),
            TicketSummaryDto(emptyList(), null, false), TicketDetailsDto(emptyList(), "", TravelClass.SECOND, null),
            null, false, null, null, true, null, false
        )
        purchase.purchaseData.paymentMethod.value = SelectedPaymentMethod.B2B(role, "K-1", null)
        purchase.updateState(LoggedInPurchaseProcessViewModel.PurchaseState.Started)
        idle()

        // The contract, loaded; the user picks the Bern office.
        val model = sheet.getViewModel()
        model.contractDetailFlow.value = ContractDetailDto("K-1", "Contract", listOf(head, branch), listOf(invoiceMethod))
        model.viewStateFlow.value = ViewState.Success
        model.onInvoiceOfficeChanged(branch)
        idle()
        assertTrue(submit.isEnabled)

        app.tap(app.settled(submit))

        // The purchase holds the sheet's data, and the confirmation is shown.
        val data = (purchase.paymentMethodFlow.value as SelectedPaymentMethod.B2B).purchaseData!!
        assertEquals("2", data.b2bPurchaseDto.invoiceOfficeId)
        assertEquals("c2", data.b2bPurchaseDto.costCenterId)
        assertEquals(invoiceMethod, data.paymentMethodDto)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PurchaseConfirmationFragment3.CLASS_NAME))
    }

    @Test
    fun officeWithoutCostCentersOrMethodsClearsThem() {
        purchaseProcess()
        val sheet = openSheet()
        // An invoice office with no cost centers, of a contract with no B2B payment methods.
        val basel = InvoiceOfficeDto("3", "Branch Basel", emptyList(), InvoiceOfficeDto.PaymentType.INVOICE, null)
        sheet.getViewModel().contractDetailFlow.value = ContractDetailDto("K-1", "Contract", listOf(head, basel), emptyList())
        idle()

        app.tap(app.settled(sheet.binding!!.invoiceOfficeDropDownPicker.findViewById<View>(R.id.foregroundView)))
        val list = (activity.supportFragmentManager.findFragmentByTag(ListDialog.CLASS_NAME) as ListDialog).requireView()
        app.tap(app.settled(list.findViewById<ViewGroup>(R.id.listItemContainer).getChildAt(1)))

        assertSame(basel, sheet.getViewModel().invoiceOfficeState.value)
        assertNull(sheet.getViewModel().costCenterFlow.value)
        assertNull(sheet.getViewModel().paymentMethodFlow.value)
    }

    private fun View.findAllText(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAllText() }
        else -> emptyList()
    }
}
