/*
 * Updates an InvoiceFragment's payment-method icon and status pill from each
 * StandardPaymentMethodDto passed in. invoke makes a fresh copy holding the item and runs
 * invokeSuspend once. invokeSuspend reads owner.binding as an InvoiceBinding and never suspends,
 * so the view change is complete before the call returns.
 */
package com.cyletec

import android.widget.ImageView

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PaymentMethodIconLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    @JvmField
    var item: Any? = null

    @JvmField
    val owner: InvoiceFragment

    constructor(owner: InvoiceFragment, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.owner = owner
    }

    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        val copy = PaymentMethodIconLambda(owner, continuation)
        copy.item = value
        return copy
    }

    /**
     * The result of invokeSuspend is ignored, and Unit is always returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1 as PaymentMethodDto.StandardPaymentMethodDto?, p2 as Continuation<Any?>) as PaymentMethodIconLambda
        val unit = Unit
        lambda.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val paymentMethod = item as PaymentMethodDto.StandardPaymentMethodDto?
        val suspended = COROUTINE_SUSPENDED
        jg0.throwOnFailure(result)
        val tag = InvoiceFragment.TAG
        val fragment = owner

        val paymentType: PaymentMethodType? = paymentMethod?.paymentMethodType

        // The icon is shown only when both the item and its paymentMethodType exist; the drawable
        // comes from that type, and the pill shows statusMessages3.
        if (paymentMethod != null && paymentType != null) {
            (fragment.binding as InvoiceBinding).apply {
                val iconView: ImageView = paymentMethodIcon
                pill.text = paymentMethod.statusMessages3
                iconView.visibility = ImageView.VISIBLE
                iconView.setImageResource(paymentType.getDrawableResourceId())
            }
        } else {
            (fragment.binding as InvoiceBinding).apply {
                // The pill text is cleared, and the icon becomes GONE rather than INVISIBLE, so it
                // takes no layout space.
                pill.text = null
                paymentMethodIcon.visibility = ImageView.GONE
            }
        }
        return Unit
    }
}
