package com.cyletec

import android.content.Context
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
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The B2B purchase-data sheet: its invoice-office row opens the contract's offices, and the office picked there reaches the sheet's view model. */
@RunWith(RobolectricTestRunner::class)
class B2bInvoiceOfficePickTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pickedInvoiceOfficeReachesTheViewModel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val context: Context = activity
        // The purchase process the sheet shares, made in the activity's store as the ticket offers make it.
        ViewModelProvider(
            activity.viewModelStore,
            LoggedInPurchaseProcessViewModel.Factory(
                ApiClient.serviceLocator.get(context), AccountTicketRepository.FACTORY.get(context), TravelerDatabase(context),
                TicketRepository(context, "OevgBalances"), TicketConfigRepository(1, context), PaymentRequest.SERVICE_KEY.get(context),
                Cache.SERVICE_KEY.get(context), Analytics.defaultConfig.get(context), Tracker.DEFAULT_CONFIG.get(context), activity
            )
        ).get("${ScopedViewModelLazy.KEY_PREFIX}.SCOPED:${LoggedInPurchaseProcessViewModel::class.java.canonicalName}", LoggedInPurchaseProcessViewModel::class.java)

        val sheet = B2BPaymentSelectionDialog()
        activity.supportFragmentManager.beginTransaction().add(sheet, B2BPaymentSelectionDialog.TAG).commitNow()
        idle()
        // The contract as the sheet's loader stores it: two offices, the second with two cost centers.
        val head = InvoiceOfficeDto("1", "Head office", listOf(CostCenterDto("c1", "Board")), InvoiceOfficeDto.PaymentType.BANK_CARD, null)
        val branch = InvoiceOfficeDto("2", "Branch Bern", listOf(CostCenterDto("c2", "Sales"), CostCenterDto("c3", "IT")), InvoiceOfficeDto.PaymentType.BANK_CARD, null)
        sheet.getViewModel().contractDetailFlow.value = ContractDetailDto("K-1", "Contract", listOf(head, branch), null)
        idle()

        val officeRow = sheet.binding!!.invoiceOfficeDropDownPicker
        officeRow.findViewById<View>(R.id.foregroundView).performClick()
        idle()
        val picker = activity.supportFragmentManager.findFragmentByTag(ListDialog.CLASS_NAME) as ListDialog
        val rows = picker.requireView().findViewById<ViewGroup>(R.id.listItemContainer)
        assertEquals(2, rows.childCount)
        val branchRow = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { row -> row.findAllText().contains("Branch Bern") }
        branchRow.performClick()
        idle()

        // The view model takes the office and its first cost center; the rows show them.
        assertSame(branch, sheet.getViewModel().invoiceOfficeState.value)
        assertEquals("Sales", (sheet.getViewModel().costCenterFlow.value as CostCenterDto).name)
        assertEquals("Branch Bern", officeRow.text)
        assertEquals("Sales", sheet.binding!!.costCenterDropDownPicker.text)
    }

    private fun View.findAllText(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAllText() }
        else -> emptyList()
    }
}
