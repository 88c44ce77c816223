/*
 * Shows the detail of one day's invoice: onViewCreated takes an InvoiceDetailDto from the fragment
 * arguments, puts the localized day in the header title, shows or hides the pending-payment icon,
 * and passes the same DTO to Compose for the body. createBinding builds the binding by hand. It
 * checks that five child views exist but keeps only the root, the ComposeView and the header.
 * onResume reports the screen to the tracker every time the fragment resumes.
 */
package com.cyletec
import androidx.viewbinding.ViewBinding
import androidx.core.os.BundleCompat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.annotation.IdRes
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHistoryHeaderView

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
class EasyRideDayHistoryDetailFragment : BaseBindingFragment<FragmentEasyRideDayHistoryDetailBinding>(LayoutRes.fragment_easy_ride_day_history_detail) {

    /**
     * Each lookup throws NullPointerException with the resource name of the missing ID, so a
     * layout that lacks any of these views fails here, when the binding is created. The space,
     * space2 and toolbar lookups only check that the view exists, and their results are discarded.
     */
    override fun createBinding(view: View): ViewBinding {
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, android.R.id.content) ?: run {
            @IdRes val requiredId = android.R.id.content
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(requiredId))
        }

        val header = ViewBindings.findChildViewById<EasyRideHistoryHeaderView>(view, R.id.header) ?: run {
            @IdRes val requiredId = R.id.header
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(requiredId))
        }

        ViewBindings.findChildViewById<Space>(view, R.id.space) ?: run {
            @IdRes val requiredId = R.id.space
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(requiredId))
        }

        ViewBindings.findChildViewById<Space>(view, R.id.space2) ?: run {
            @IdRes val requiredId = R.id.space2
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(requiredId))
        }

        ViewBindings.findChildViewById<SbbToolbar>(view, R.id.toolbar) ?: run {
            @IdRes val requiredId = R.id.toolbar
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(requiredId))
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return FragmentEasyRideDayHistoryDetailBinding(
            view as ConstraintLayout,
            composeView,
            header,
        )
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to this fragment tracks the screen again; no
        // previous screen is passed.
        Tracker.getInstance(requireContext()).trackScreenTransition(
            TrackingScreen("EasyRide Tageskonsum Detail"),
            null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no argument bundle was set, and requireNotNull throws
        // IllegalArgumentException if the bundle has no InvoiceDetailDto under this key. Every
        // caller must therefore supply it.
        val invoiceDetailDto = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "ARG_INVOICE_DETAIL_DTO", InvoiceDetailDto::class.java)
        )
        val invoiceSummaryDto = invoiceDetailDto.summary

        binding.header.title = DateTimeUtils.formatDateLocalized(invoiceSummaryDto.day, DatePattern.PATTERN_WEEKDAY_LONG_DAY_MONTH_YEAR, requireContext())

        // Only PAYMENT_PENDING shows the icon. Any other status sets isVisible to false, which
        // makes the view GONE.
        binding.header.binding.pendingPaymentIcon.isVisible = invoiceSummaryDto.paymentStatus == PaymentStatus.PAYMENT_PENDING

        // The whole detail body is drawn by Compose from the same DTO that fills the header.
        // InvoiceDetailFunction is that content in its compiled form (composer, changed flags).
        RealtimeComposables.setComposeContent(binding.composeView, InvoiceDetailFunction(invoiceDetailDto))
    }

    companion object {
        /**
         * canonicalName is null only for local or anonymous classes, so the !! cannot throw for
         * this named class.
         */
        val TAG = EasyRideDayHistoryDetailFragment::class.java.canonicalName!!
    }
}
