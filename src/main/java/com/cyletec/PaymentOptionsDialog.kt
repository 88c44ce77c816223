/*
 * Shows a list of payment methods received in the fragment arguments, with one inflated row per
 * option. The view binding is built by hand: createViewBinding looks up the list container and
 * then the scroll view, and reports whichever id is missing before returning null. onViewCreated
 * reads the options for the running API level and fills the container. Invalid options are shown
 * disabled with their summary and cannot be clicked, while valid ones are enabled and get a click
 * dispatcher. Each onResume sends a screen-tracking event.
 */
package com.cyletec

import com.cyletec.setEnabledRecursively as setItemEnabled

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

import androidx.viewbinding.ViewBindings
class PaymentOptionsDialog : BaseDialogFragment2<DialogListBinding>() {
    companion object {
        @JvmField
        val CLASS_NAME = PaymentOptionsDialog::class.java.canonicalName!!
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_list
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun getTitle(): String {
        return requireContext().getString(R.string.b2b_finalized_payment_options)
    }

    /**
     * viewId is reassigned before each lookup, so a failed scroll-view lookup reports scrollView
     * rather than the container.
     */
    override fun createViewBinding(view: View): DialogListBinding? {
        // id of the view that is looked up, reported when it is missing
        var viewId = R.id.listItemContainer
        val layoutView = ViewBindings.findChildViewById(view, viewId) as RoundLinearLayout?
        if (layoutView != null) {
            viewId = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById(view, viewId) as NestedScrollView?
            if (scrollView != null) {
                // The layout root is cast to FrameLayout, so a root of any other type throws here.
                return DialogListBinding(view as FrameLayout, layoutView, scrollView)
            }
        }
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(viewId))
        return null
    }

    override fun getScrollView(): View {
        // The !! throws when createViewBinding returned null.
        return viewBinding!!.scrollView
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, so coming back to the dialog tracks the screen again.
        Tracker.getInstance(requireContext())
            .trackScreen(TrackingScreen("Gesch\u00e4ftliches Zahlungsmittel w\u00e4hlen", true), null)
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        val arguments: Bundle = requireArguments()
        val listItemContainer: ViewGroup = viewBinding!!.listItemContainer

        // API 33 and later use the typed overload, and older versions fall back to the deprecated
        // one. A missing key yields an empty list and therefore no rows.
        val paymentOptions: Iterable<PaymentMethodDto.StandardPaymentMethodDto> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelableArrayList("ARG_OPTIONS",
                    PaymentMethodDto.StandardPaymentMethodDto::class.java) ?: emptyList()
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelableArrayList("ARG_OPTIONS") ?: emptyList()
            }
        for (option in paymentOptions) {
            val holder: PaymentMethodViewHolder =
                PaymentMethodViewHolder.inflateSelection(layoutInflater, listItemContainer)
            val titleView: TextView = holder.secondaryTextView
            val itemView: View = holder.frameView as FrameLayout
            val iconView = holder.iconView as ImageView
            iconView.setImageResource(option.paymentMethodType.getDrawableResourceId())
            holder.primaryTextView.text = option.mainLine
            val extraIcon = holder.accessoryView as RadioButton
            // The radio accessory is hidden on every row.
            extraIcon.visibility = View.GONE
            if (option.isInvalid) {
                // A disabled row gets no click listener, so an invalid option can never be picked.
                itemView.setItemEnabled(false)
                titleView.setOptionalText(option.getSummary())
            } else {
                itemView.setItemEnabled(true)
                titleView.setOptionalText(option.customDescription)
                // The listener receives this dialog, the whole arguments bundle and the option.
                itemView.setOnClickListener(ClickDispatcher3(this, arguments, option, 0))
            }
            // Rows are appended in the order the options arrive in the arguments.
            listItemContainer.addView(itemView)
        }
    }
}
