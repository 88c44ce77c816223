package com.cyletec
import com.cyletec.CombinedFlow as NumberPlateLoader
import com.cyletec.ReadOnlyFlag as StatusHolder
import kotlinx.coroutines.flow.Flow as SuspendingConsumer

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
 * Runs one of several collection pipelines chosen by kind. Target and argument must be of the
 * types that kind casts them to, or a ClassCastException is thrown on the first accept.
 */
class ResumableDispatch(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : SuspendingConsumer<Any?> {
    override suspend fun collect(value: FlowCollector<Any?>) {
        when (kind) {
            // Each ContinuationCollector number is separate from this dispatch kind: kinds 3 and
            // 12 pass 4 and 9.
            0 -> (target as PurchaseProcess).collect(
                ContinuationCollector(
                    0,
                    value,
                    argument as InternationalCheckoutViewModel
                )
            )

            1 -> (target as SuspendingConsumer<Any?>).collect(
                ContinuationCollector(
                    1,
                    value,
                    argument as TicketTripType
                )
            )

            2 -> (target as SuspendingConsumer<Any?>).collect(
                ContinuationCollector(
                    2,
                    value,
                    argument as ConnectionDetailViewModel
                )
            )

            3 -> (target as SuspendingConsumer<Any?>).collect(
                ContinuationCollector(
                    4,
                    value,
                    argument as EasyRideSliderBoxView
                )
            )

            12 -> (target as SuspendingConsumer<Any?>).collect(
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

            15 -> (target as SuspendingConsumer<Any?>).collect(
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

            18 -> (target as SuspendingConsumer<Any?>).collect(
                ContinuationCollector(
                    15,
                    value,
                    argument as GuestPurchaseViewModel
                )
            )

            19 -> {
                val get5 = target as Array<SuspendingConsumer<Any?>>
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
