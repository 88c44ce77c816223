/*
 * Adds or removes one coupon row in the view model's payments config store, then asks the view
 * model to refresh. The class is itself a suspend function of a CoroutineScope, so it can be
 * passed wherever such a block is expected, and invoking it just runs run(). The mode is fixed at
 * construction. The store write runs on the IO dispatcher, and launchRefresh is called only after
 * that write has returned.
 */
package com.cyletec

import android.content.ContentValues
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.withContext

class CouponRequestCoroutine(
    private val mode: Mode,
    private val viewModel: PaymentMethodsViewModel,
    private val coupon: CouponResponseDto
) : suspend (CoroutineScope) -> Unit, FunctionBase<Unit> {
    /**
     * A kind of 0 selects Add, and every other value, including negatives, selects Remove. The
     * completion argument is ignored.
     */
    constructor(viewModel: PaymentMethodsViewModel, coupon: CouponResponseDto, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(if (kind == 0) Mode.Add else Mode.Remove, viewModel, coupon)

    override val arity: Int
        get() = 2

    override suspend fun invoke(scope: CoroutineScope) = run()

    sealed class Mode {
        object Add : Mode()
        object Remove : Mode()
    }

    suspend fun run() {
        when (mode) {
            Mode.Add -> {
                val config = viewModel.paymentsConfig
                // One row of the Coupons table (code, title, subtitle, valid_from, valid_to).
                val request = ContentValues().apply {
                    put("code", coupon.code)
                    put("title", coupon.title)
                    put("subtitle", coupon.subtitle)
                    // Dates are stored as their toString text, and a null date is put as a null
                    // value.
                    put("valid_from", coupon.validFrom?.toString())
                    put("valid_to", coupon.validTo?.toString())
                }
                withContext(Dispatchers.IO) { config.insertRow(request) }
                viewModel.launchRefresh()
            }

            Mode.Remove -> {
                val config = viewModel.paymentsConfig
                val code = coupon.code
                // The selection "code = ?" binds the coupon code as its argument, so rows are
                // matched by code alone.
                withContext(Dispatchers.IO) { config.deleteRows("code = ?", arrayOf(code)) }
                viewModel.launchRefresh()
            }
        }
    }
}
