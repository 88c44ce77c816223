package com.cyletec

/**
 * Written from its callers (PaymentMethodsCollector, the transform FlowHelper.combineFour takes):
 * a suspending function of four values.
 */
typealias ArrowAction3<A, B, C, D, R> = suspend (A, B, C, D) -> R
