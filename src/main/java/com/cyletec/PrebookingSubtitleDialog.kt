/*
 * Checkout payment step that shows the national prebooking text as its loading subtitle and hands
 * the base class the view model built by CheckoutAuthorizationStep's own factory.
 */
package com.cyletec

import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel

class PrebookingSubtitleDialog :
    CheckoutPaymentFragment<CheckoutAuthorizationStep>() {

    companion object {
        @JvmField
        val defaultType: Int = 0
    }

    override val subtitleResId: Int get() = loadingSubtitleRes
    override fun getCheckoutViewModel(): InternationalCheckoutViewModel = this.viewModel
    private val loadingSubtitleRes: Int = R.string.national_loading_prebooking_subtitle
    private val viewModel: CheckoutAuthorizationStep by viewModels { CheckoutAuthorizationStep.Factory(this) }


}
