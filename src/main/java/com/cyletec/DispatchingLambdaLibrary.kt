package com.cyletec

import android.widget.Button
import ch.datatrans.payment.O1
import ch.datatrans.payment.Pa
import ch.datatrans.payment.S0
import ch.datatrans.payment.paymentmethods.CvvOnlyCard

/*
 * Kinds 5 and 18 of DispatchingLambda (the payment SDK's own lambdas over its R8-named O1/Pa/S0:
 * the CVV-only card step and a button text update), moved out of it as they stand; nothing in the
 * app builds those kinds, so this file stays out of the build with the rest of that copy.
 */
internal class DispatchingLambdaLibrary(
    val caseId: Int,
    val state: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (caseId) {
            5 -> {
                return O1.a(state as O1, extra as Pa, value as CvvOnlyCard)
            }
            18 -> {
                return S0.a(state as Button, extra as S0, value as String)
            }
            else -> throw IllegalArgumentException(caseId.toString())
        }
    }
}
