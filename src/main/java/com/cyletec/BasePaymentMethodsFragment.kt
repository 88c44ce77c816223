/*
 * Base class for the bottom sheet in which a payment method is chosen. It fixes the title, the
 * content layout and the full-width presentation, and binds the two loading views and the
 * payment-methods view. Cancelling is blocked while a subclass reports that a payment is being
 * processed, or whenever the base class already blocks it. A screen view is reported on every
 * resume.
 */
package com.cyletec

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.PaymentMethodsView
import ch.sbb.mobile.android.vnext.common.views.SbbIpvLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView

abstract class BasePaymentMethodsFragment : BaseBottomSheetDialogFragment<PaymentMethodsBinding>() {

    override fun getTitle(): String
        = getString(StringResourceIds2.guestlogin_choose_payment_method_button)

    override fun getContentLayoutId(): Int
        = LayoutIds3.dialog_guest_purchase_payment_method

    override fun isFullWidth() = true

    /** While a payment is being processed, the sheet cannot be cancelled. */
    open fun isProcessing(): Boolean = false

    override fun isNotCancelable(): Boolean = isProcessing() || super.isNotCancelable()

    override fun getMarginRes(): Int?
        = null

    /**
     * The views are checked in order, and the exception names the first one that is missing. The
     * root must be a FrameLayout.
     */
    override fun createViewBinding(rootView: View): PaymentMethodsBinding {
        var id = ViewIds.loadingView
        val loadingView = ViewBindings.findChildViewById<SbbLoadingView>(rootView, id)
        if (loadingView != null) {
            id = ViewIds.loadingViewInternational
            val loadingViewInternational = ViewBindings.findChildViewById<SbbIpvLoadingView>(rootView, id)
            if (loadingViewInternational != null) {
                id = ViewIds.paymentMethods
                val paymentMethods = ViewBindings.findChildViewById<PaymentMethodsView>(rootView, id)
                if (paymentMethods != null) {
                    return PaymentMethodsBinding(rootView as FrameLayout, loadingView, loadingViewInternational, paymentMethods)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()

        Tracker.getInstance(requireContext()).trackScreenTransition(
            TrackingScreen("Zahlungsmittel w\u00e4hlen"),
            null,
        )
    }
}
