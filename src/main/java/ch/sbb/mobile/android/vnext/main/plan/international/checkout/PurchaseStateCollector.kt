/*
 * Maps each checkout purchase state to one Boolean for a downstream collector. The Boolean is true
 * when the state is Confirmed or ConfirmedAsGuest and is not PurchaseCompleted. A state counts as
 * Confirmed or ConfirmedAsGuest by exact class or by the model's stateClassMatcher.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout

import kotlinx.coroutines.flow.FlowCollector

class PurchaseStateCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: IpvCheckoutViewModel
) : FlowCollector<IpvCheckoutViewModel.PurchaseState> {
    override suspend fun emit(value: IpvCheckoutViewModel.PurchaseState) {
        // The exact class comparison comes first; because || short-circuits, the matcher is only
        // asked when the classes differ.
        val isConfirmed =
            value.javaClass == IpvCheckoutViewModel.PurchaseState.Confirmed::class.java ||
                    model.stateClassMatcher.matches(IpvCheckoutViewModel.PurchaseState.Confirmed::class, value::class)
        // the guest check only runs when the state is not confirmed
        val isConfirmedOrGuest = isConfirmed ||
                value.javaClass == IpvCheckoutViewModel.PurchaseState.ConfirmedAsGuest::class.java ||
                model.stateClassMatcher.matches(IpvCheckoutViewModel.PurchaseState.ConfirmedAsGuest::class, value::class)
        // Despite its name, this is true when the state is not a PurchaseCompleted.
        val purchaseCompleted = !(value is IpvCheckoutViewModel.PurchaseState.PurchaseCompleted)
        // A Confirmed state that is not PurchaseCompleted emits true; states accepted by neither
        // check emit false.
        collector.emit(isConfirmedOrGuest && purchaseCompleted)

    }


}
