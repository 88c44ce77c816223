/*
 * Builds the selection screen state for saved methods alongside other methods, using the items
 * provided by the payment view model and falling back to the base class when none are returned. A
 * clear action is attached that drops the saved selection, selects the first visible method and
 * asks the transaction view model to update card visibility.
 */
package ch.datatrans.payment

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * Where the saved methods as well as other methods can be displayed and selected.
 */
internal class SavedMethodSelectionFragment : BaseSelectionFragment() {

    override fun buildSelectionItems(): MethodSelectionState? {
        val paymentViewModel = paymentViewModelProvider.value
        // A null result from provideSelectionItems defers entirely to the base implementation,
        // which also skips the clear action.
        val selectionItems = paymentViewModel.provideSelectionItems(
                requireContext(),
                paymentViewModelProvider.value.transaction.registeredCards
        ) ?: return super.buildSelectionItems()
        val visibleMethods = transactionViewModelProvider.value.currentTransaction().visibleMethods
        // the selection can't be cleared if half fare plus is the only method
        val clearAction: (() -> Unit)? =
            if (visibleMethods.size == 1 && visibleMethods[0] == PaymentMethodType.HALF_FARE_PLUS) {
                null
            } else {
                { clearSavedMethodSelection() }
            }
        val methodSelectionState = MethodSelectionState(selectionItems)
        methodSelectionState.clearAction = clearAction
        return methodSelectionState
    }

    override fun isBackEnabled(): Boolean = true

    override fun getTitleRes(): Int = R.string.datatrans_sdk_saved_method_selection_title

    /**
     * Requires visibleMethods to be non-empty, since first() throws NoSuchElementException on an
     * empty list. Preselection is turned off so the newly chosen first method is not treated as
     * preselected.
     */
    private fun clearSavedMethodSelection() {
        val transaction = paymentViewModelProvider.value.transaction
        transaction.visibleSavedMethod = null
        transaction.isPreselectionActive = false
        transaction.selectedMethodType = transaction.visibleMethods.first()
        transactionViewModelProvider.value.requestCardVisibility(transaction)
    }
}
