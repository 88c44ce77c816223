package com.cyletec
import com.cyletec.CombinedFlow as NumberPlateLoader
import com.cyletec.ReadOnlyFlag as StatusHolder
import kotlinx.coroutines.flow.Flow

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideSliderBoxView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.PurchaseStateFilter
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.ConfirmedStateFilter
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel
import ch.ubique.sbb.lib.TouchfahrplanViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The library half of ResumableDispatch (kinds 4, 5 and 9 to 11, kotlinx.coroutines combine over several
 * flows; kind 6, catch; kind 7, retryWhen; kind 8, collection until a condition fails with its abort
 * exception), moved out of it as it stands; and the app kinds that no file of the tree builds (0 to 3,
 * 12 to 17, 19, 20 and the tile-grid else branch). Nothing builds these kinds, so this file stays out
 * of the build.
 */
class ResumableDispatchLibrary(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : Flow<Any?> {
    override suspend fun collect(value: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 4, 5 and 19 build a QuadArray from the source array, while kinds 9 to 11 reuse
            // QuadArray.DEFAULT.
            4 -> {
                val get = target as Array<Flow<Any?>>
                FlowCombine.combine(
                    value,
                    QuadArray(get, 5),
                    GuestCallable(null, argument as Function7<Any?>, 0),
                    get
                )
            }

            5 -> {
                val get = target as Array<Flow<Any?>>
                FlowCombine.combine(
                    value,
                    QuadArray(get, 6),
                    GuestCallable(null, argument as SuspendFunction8<Any?>, 1),
                    get
                )
            }

            6 -> {
                // catchFailure yields the failure or null. A failure goes to handleError and is
                // not rethrown here.
                val b = FlowHelper.catchFailure(target as Flow<Any?>, value) as Throwable?
                if (b != null) {
                    (argument as Function22Wrapper).handleError(value, b)
                }
            }

            7 -> {
                // q counts the retries granted so far. It is passed to shouldRetry before it is
                // incremented.
                var q = 0L
                val th2 = target as NumberPlateLoader
                // If the load fails twice and then succeeds, shouldRetry sees q = 0 and then q =
                // 1, and the third attempt ends the loop.
                var b2 = FlowHelper.catchFailure(th2, value) as Throwable?
                while (b2 != null) {
                    val k =
                        (argument as BackoffDelayCoroutine).shouldRetry(value, b2, q) as Boolean
                    // A refused retry rethrows the latest failure unchanged.
                    if (!k) throw b2
                    q++
                    b2 = FlowHelper.catchFailure(th2, value) as Throwable?
                }
            }

            8 -> {
                val rb = target as FlowCombiner<Any?>
                val n = ContinuationCollector(argument as CollectCondition, value, 6)
                try {
                    rb.collect(n)
                } catch (i: AbortException) {
                    // The check is by identity. Only an abort raised for this collector n ends
                    // collection quietly; an abort owned by another collector is rethrown so it
                    // reaches its own handler.
                    if (i.owner !== n) throw i
                    // After a quiet abort, the coroutine context is checked through
                    // JobFactory.checkActive before returning.
                    JobFactory.checkActive(coroutineContext)
                }
            }

            9 -> {
                val get2 = target as Array<Flow<Any?>>
                FlowCombine.combine(
                    value,
                    QuadArray.DEFAULT,
                    Function22Wrapper(null, argument as Function4<Any?>, 3),
                    get2
                )
            }

            10 -> {
                val get3 = target as Array<Flow<Any?>>
                FlowCombine.combine(
                    value,
                    QuadArray.DEFAULT,
                    Function22Wrapper(null, argument as Function5<Any?>, 4),
                    get3
                )
            }

            11 -> {
                val get4 = target as Array<Flow<Any?>>
                FlowCombine.combine(
                    value,
                    QuadArray.DEFAULT,
                    Function22Wrapper(null, argument as Function6<Any?>, 5),
                    get4
                )
            }
            0 -> (target as PurchaseProcess).collect(
                ContinuationCollector(
                    0,
                    value,
                    argument as InternationalCheckoutViewModel
                )
            )

            1 -> (target as Flow<Any?>).collect(
                ContinuationCollector(
                    1,
                    value,
                    argument as TicketTripType
                )
            )

            2 -> (target as Flow<Any?>).collect(
                ContinuationCollector(
                    2,
                    value,
                    argument as ConnectionDetailViewModel
                )
            )

            3 -> (target as Flow<Any?>).collect(
                ContinuationCollector(
                    4,
                    value,
                    argument as EasyRideSliderBoxView
                )
            )

            12 -> (target as Flow<Any?>).collect(
                ContinuationCollector(
                    9,
                    value,
                    argument as GraphicalPlaceSelectionDialog
                )
            )

            // Kinds 13 and 16 collect into named state filters instead of a ContinuationCollector.
            13 -> (target as PurchaseProcess).collect(
                ConfirmedStateFilter(
                    value,
                    argument as LoggedInPurchaseProcessViewModel
                )
            )

            14 -> (target as FlowHolder).source.collect(
                ContinuationCollector(
                    11,
                    value,
                    argument as LoggedInPurchaseProcessViewModel
                )
            )

            15 -> (target as Flow<Any?>).collect(
                ContinuationCollector(
                    12,
                    value,
                    argument as Array<String>
                )
            )

            16 -> (target as PurchaseProcess).collect(
                PurchaseStateFilter(
                    value,
                    argument as ParkAndRailLoggedInPurchaseProcessViewModel
                )
            )

            17 -> (target as FlowHolder).source.collect(
                ContinuationCollector(
                    13,
                    value,
                    argument as ParkAndRailLoggedInPurchaseProcessViewModel
                )
            )

            19 -> {
                val get5 = target as Array<Flow<Any?>>
                FlowCombine.combine(
                    value,
                    QuadArray(get5, 14),
                    Function22Wrapper(null, argument as RefundFormViewModel, 8),
                    get5
                )
            }

            20 -> (target as FlowHolder).source.collect(
                ContinuationCollector(
                    16,
                    value,
                    argument as RefundFormViewModel
                )
            )

            else -> (target as StatusHolder) // touchfahrplan
                .collect(
                    ContinuationCollector(
                        20,
                        value,
                        argument as TouchfahrplanViewModel
                    )
                )
        }
    }
}
