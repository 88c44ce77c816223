/*
 * Shows a bottom sheet with the native representation of a ticket passed in the arguments under
 * ARG_TICKET. createViewBinding looks up four required child views and builds the binding from
 * them; if any is missing, it reports the missing view and returns null. onViewCreated then binds
 * the header and detail views from the ticket. It also inflates one label and value row into the
 * detail section for each additional detail property. The container is hidden when there are no
 * such properties.
 */
package com.cyletec
import androidx.core.os.BundleCompat
import com.cyletec.Logger2 as ErrorHelper

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.NativeTicketDetailView
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.NativeTicketHeaderView

import androidx.viewbinding.ViewBindings
class NativeTicketDetailDialogFragment : BaseBottomSheetDialogFragment<DialogNativeTicketDetailBinding>() {
    override fun getContentLayoutId(): Int = R.layout.dialog_native_ticket_detail
    override fun getTitle(): String = getString(R.string.native_ticket_detail_dialog_title)

    /**
     * The variable i is reassigned before each lookup so the error message names the missing
     * resource. The root is cast to NestedScrollView, which throws if the layout's root is of
     * another type.
     */
    override fun createViewBinding(view: View): DialogNativeTicketDetailBinding? {
        val rootView = view
        var i = R.id.detailSection
        // The return null after the report ends the method without a binding, should the report
        // not throw.
        val detailSection = ViewBindings.findChildViewById(view, i) as LinearLayout? ?: run {
            ErrorReporter2.throwNullPointer("Missing required view with ID: "
                    + view.resources.getResourceName(i))
            return null
        }
        i = R.id.detailSectionContainer
        val detailSectionContainer = ViewBindings.findChildViewById(view, i) as RoundFrameLayout? ?: run {
            ErrorReporter2.throwNullPointer("Missing required view with ID: "
                    + view.resources.getResourceName(i))
            return null
        }
        i = R.id.details
        val details = ViewBindings.findChildViewById(view, i) as NativeTicketDetailView? ?: run {
            ErrorReporter2.throwNullPointer("Missing required view with ID: "
                    + view.resources.getResourceName(i))
            return null
        }
        i = R.id.header
        val header = ViewBindings.findChildViewById(view, i) as NativeTicketHeaderView? ?: run {
            ErrorReporter2.throwNullPointer("Missing required view with ID: "
                    + view.resources.getResourceName(i))
            return null
        }
        return DialogNativeTicketDetailBinding(
            rootView as NestedScrollView,
            detailSection,
            detailSectionContainer,
            details,
            header
        )
    }

    override fun isFullWidth() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // BundleCompat.getParcelable takes the expected class so the typed lookup works across
        // Android API levels.
        val ticket = BundleCompat.getParcelable(args, "ARG_TICKET", TicketDto::class.java)
        if (ticket == null) {
            // A missing ticket is reported and stops binding, so the views stay empty.
            ErrorHelper.requireFailed("Required value was null.")
            return
        }
        // Tickets without a native representation also leave the views unbound.
        val representation = ticket.representations.nativeTicket ?: return

        // The binding is expected to exist after super.onViewCreated; if it is null, the !! throws
        // NullPointerException.
        val viewBinding = this.viewBinding!!
        viewBinding.header.bindRepresentation(representation)
        viewBinding.details.showTicket(ticket, representation)

        val details = representation.details.additionalProperties
        // For example, two detail items make the container visible with two rows, while an empty
        // collection hides it and adds no rows.
        viewBinding.detailSectionContainer.visibility = if (details.isNotEmpty()) View.VISIBLE else View.GONE
        details.forEach { detailItem ->
            val detailItemView = layoutInflater.inflate(R.layout.layout_native_ticket_detail_item, viewBinding.detailSection, false)
            viewBinding.detailSection.addView(detailItemView)
            // A row missing its label or value ends onViewCreated. That row has already been
            // added, and later items are not added.
            val label = ViewBindings.findChildViewById(detailItemView, R.id.label) as TextView? ?: run {
                ErrorReporter2.throwNullPointer("Missing required view with ID: "
                        + detailItemView.resources.getResourceName(R.id.label))
                return
            }
            val value = ViewBindings.findChildViewById(detailItemView, R.id.value) as TextView? ?: run {
                ErrorReporter2.throwNullPointer("Missing required view with ID: "
                        + detailItemView.resources.getResourceName(R.id.value))
                return
            }

            label.text = detailItem.label
            value.text = detailItem.value
        }
    }

    companion object {
        /**
         * The canonical class name serves as this fragment's tag.
         */
        val TAG: String = NativeTicketDetailDialogFragment::class.java.canonicalName
    }
}
