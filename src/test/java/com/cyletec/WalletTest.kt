package com.cyletec

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The wallet of a logged-in user lists the payment methods of the user service; adding one (TWINT)
 * registers it there, is declined by the payment stand-in, and once the payment stand-in authorizes
 * the next transaction (the test's own call) is confirmed and listed; the card's row opens its manage
 * sheet, whose saved description the user service keeps and the row shows, and whose delete asks
 * each time and removes the card once confirmed.
 */
// Laid out with native graphics, as on a device: the account's Half-Fare PLUS section opens first, the
// payment methods' section stands below it.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @get:Rule
    val backend = StandInBackend()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun logOut() {
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(app), app) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The add button of the payment methods' section, the section of the user's card: collapsed (the
     * account's Half-Fare PLUS section opens first), it opens by a tap on its title.
     */
    private fun addButton(start: AppStart, wallet: () -> View): View {
        fun card(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == "Visa" }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { card(view.getChildAt(it)) }
            else -> null
        }
        fun section() = card(wallet())?.let { visa -> generateSequence(visa.parent as View) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.addButton) != null } }
        start.idleUntil("the user's card") { section() != null }
        val add = section()!!.findViewById<View>(R.id.addButton)
        if (!add.isShown) start.tap(generateSequence(add.parent as View) { it.parent as? View }.first { it.hasOnClickListeners() }.findViewById<View>(R.id.title))
        // The sections open and close animated: the add button is touched once the list rests.
        val list = wallet().findViewById<RecyclerView>(R.id.walletSectionList)
        start.idleUntil("the payment methods' add button") {
            section()?.findViewById<View>(R.id.addButton)?.isShown == true && !list.isLayoutSuppressed && !list.isLayoutRequested && list.itemAnimator?.isRunning != true
        }
        return section()!!.findViewById(R.id.addButton)
    }

    /** The app started and logged in, on the Profile tab's wallet. */
    private fun loggedInWallet(): AppStart {
        SwissPassBrowser.install()
        val start = AppStart()
        SwissPassBrowser.loginFromTickets(start)
        start.tap(R.id.tabProfile)
        start.tap(R.id.wallet, start.screen<ProfileFragment>().requireView())
        return start
    }

    /** The Visa row, its section opened. */
    private fun visaRow(start: AppStart, wallet: () -> View): View {
        addButton(start, wallet)
        fun visa(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == "Visa" }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { visa(view.getChildAt(it)) }
            else -> null
        }
        return generateSequence(visa(wallet())) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    /** The Visa row's manage sheet, opened by a touch on the row. */
    private fun visaSheet(start: AppStart, wallet: () -> View): View {
        start.tap(visaRow(start, wallet))
        return start.screen<ManagePaymentMethodDialog>().requireView()
    }

    @Test
    fun theWalletListsTheUsersMethodsAndAddsOneOnceThePaymentIsAuthorized() {
        val start = loggedInWallet()
        val wallet = { start.screen<WalletFragment>().requireView() }
        // Add a payment method: TWINT, declined by the payment stand-in.
        start.tap(addButton(start, wallet))
        start.tap(R.id.twint, start.screen<PaymentMethodAddFragment>().requireView())
        val declined = start.screen<ErrorDialogFragment>()
        assertTrue(start.fragments().any { it is PaymentMethodAddFragment })
        start.back(declined)

        // The payment stand-in authorizes the next transaction: the method is confirmed and listed.
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-wallet-1", "Authorized"))
        start.tap(R.id.twint, start.screen<PaymentMethodAddFragment>().requireView())
        val shownWallet = { start.fragments().filterIsInstance<WalletFragment>().lastOrNull { it.isResumed }?.view }
        start.idleUntil("the added method") { shownWallet()?.let { texts(it).contains("TWINT") } == true }
        assertTrue(texts(wallet()).contains("Visa"))
        assertFalse(start.fragments().any { it is ErrorDialogFragment })
    }

    @Test
    fun theCreditCardRowOpensTheCardFormUnderTheAddScreensHeader() {
        val start = loggedInWallet()
        val wallet = { start.screen<WalletFragment>().requireView() }
        start.tap(addButton(start, wallet))

        // The add screen stands under its header; its credit card row opens the card form beside it.
        start.tap(R.id.creditcard, start.screen<PaymentMethodAddFragment>().requireView())
        start.screen<AddCreditCardFragment>()
        assertTrue(start.fragments().any { it is PaymentMethodAddCreditCardFragment && it.isResumed })
    }

    @Test
    fun theCardsRowSavesADescriptionThatItOpensWithAgain() {
        val start = loggedInWallet()
        val wallet = { start.screen<WalletFragment>().requireView() }
        // The Visa row (its section opened) opens the manage sheet: a description added and saved.
        val sheet = visaSheet(start, wallet)
        start.tap(start.settled(sheet.findViewById(R.id.addCustomText)))
        sheet.findViewById<SbbTextInputLayout>(R.id.customTextInput).editText.setText("Business card")
        start.tap(start.settled(sheet.findViewById(R.id.saveButton)))

        // The user service answers the wallet's reload with it, and the row shows it and opens with it.
        start.idleUntil("the reloaded description") {
            (wallet().findViewById<RecyclerView>(R.id.walletSectionList).adapter as MultiTypeAdapter).items.any { row ->
                (row as? WalletPaymentMethodsItem)?.paymentMethods?.any { (it as PaymentMethodDto).customDescription == "Business card" } == true
            }
        }
        start.idleUntil("the row's description") { texts(wallet()).any { "Business card" in it } }
        val again = visaSheet(start, wallet).findViewById<SbbTextInputLayout>(R.id.customTextInput)
        start.idleUntil("the sheet's description") { again.isShown && again.editText.text.toString() == "Business card" }
    }

    @Test
    fun aCancelledDeleteAsksAgainAndAConfirmedOneRemovesTheCard() {
        val start = loggedInWallet()
        val wallet = { start.screen<WalletFragment>().requireView() }
        val sheet = visaSheet(start, wallet)
        // Delete asks each time: cancelled, then confirmed, the card leaves the user service and the wallet.
        fun delete(answer: Int) {
            start.tap(start.settled(sheet.findViewById(R.id.removePaymentMethodButton)))
            val confirmation = start.screen<ConfirmationDialog>().requireDialog() as AlertDialog
            start.idleUntil("the confirmation's buttons") { confirmation.getButton(answer).width > 0 }
            start.tap(confirmation.getButton(answer))
        }
        delete(DialogInterface.BUTTON_NEGATIVE)
        delete(DialogInterface.BUTTON_POSITIVE)
        start.idleUntil("the wallet without the card") { start.fragments().none { it is ManagePaymentMethodDialog } && "Visa" !in texts(wallet()) }
    }
}
