/*
 * Shows a duplicate-purchase warning with a purchase summary, one card per duplicate group listing
 * its items with price and status boxes, and two buttons. newInstance packs the purchase info, the
 * groups, the ids of tickets stored on this device and a request key into the arguments.
 * onViewCreated reads them back and builds the cards by inflating layouts and looking up children
 * by ID, and it stops at the first missing argument or view. Clicking a card opens a ticket
 * selection sheet, and every dismissal posts resultBundle to the parent fragment manager under the
 * request key.
 */
package com.cyletec
import com.cyletec.DispatchFunction4 as IndexedFragmentCallback
import com.cyletec.StatusBoxViewHolder as StatusBoxBinding
import com.cyletec.BundleUtils as BundleFactory
import androidx.core.os.BundleCompat
import com.cyletec.BundleUtils as BundleReader

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DoublePurchaseGroupDto
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import ch.sbb.mobile.android.vnext.common.views.PurchaseInfoView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import java.io.Serializable

import androidx.viewbinding.ViewBindings
class DuplicateTicketsErrorDialog : BaseDialogFragment2<DialogDuplicateTicketsErrorBinding>() {

    /**
     * This bundle is sent as it stands in onDismiss, so whatever it holds when the dialog closes
     * is what the listener registered for the request key receives.
     */
    var resultBundle: Bundle = BundleFactory.of(0, "RESULT_KEY")

    companion object {
        @JvmField
        val TAG: String = DuplicateTicketsErrorDialog::class.java.canonicalName

        @JvmStatic
        fun newInstance(purchaseInfo: PurchaseInfo, duplicateTickets: List<DoublePurchaseGroupDto>, localTicketIds: List<*>, requestKey: String): DuplicateTicketsErrorDialog {
            val dialog = DuplicateTicketsErrorDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("ARG_PURCHASE_INFO", purchaseInfo)
                putParcelableArrayList("ARG_DUPLICATE_TICKETS", ArrayList(duplicateTickets))
                putSerializable("ARG_LOCAL_TICKET_IDS", ArrayList(localTicketIds))
                putString("ARG_REQUEST_KEY", requestKey)
            }
            return dialog
        }
    }

    /**
     * The non-null assertion throws NullPointerException if this is called while viewBinding is
     * null.
     */
    override fun getScrollView(): View = viewBinding!!.scrollView

    /**
     * Looks up the five required children in a fixed order, and viewId always holds the ID of the
     * last lookup. If purchaseInfo is missing, for example, the failure message names the resource
     * of R.id.purchaseInfo. The root view must be a LinearLayout for the cast to succeed.
     */
    override fun createViewBinding(view: View): DialogDuplicateTicketsErrorBinding? {
        var viewId = R.id.cancelButton
        val cancelButton = ViewBindings.findChildViewById(view, viewId) as MaterialButton?
        if (cancelButton != null) {
            viewId = R.id.purchaseInfo
            val purchaseInfo = ViewBindings.findChildViewById(view, viewId) as PurchaseInfoView?
            if (purchaseInfo != null) {
                viewId = R.id.rebuyButton
                val rebuyButton = ViewBindings.findChildViewById(view, viewId) as MaterialButton?
                if (rebuyButton != null) {
                    viewId = R.id.scrollView
                    val scrollView = ViewBindings.findChildViewById(view, viewId) as NestedScrollView?
                    if (scrollView != null) {
                        viewId = R.id.ticketsContainer
                        val ticketsContainer = ViewBindings.findChildViewById(view, viewId) as RoundLinearLayout?
                        if (ticketsContainer != null) {
                            return DialogDuplicateTicketsErrorBinding(
                                view as LinearLayout,
                                cancelButton,
                                purchaseInfo,
                                rebuyButton,
                                scrollView,
                                ticketsContainer,
                            )
                        }
                    }
                }
            }
        }
        // The null return below is reached only if Failures.nullPointer returns normally.
        Failures.nullPointer("Missing required view with ID: " + view.resources.getResourceName(viewId))
        return null
    }

    override fun getContentLayoutId() = R.layout.dialog_duplicate_tickets_error

    override fun getTitle(): String = getString(R.string.ticket_purchase_double_purchase_subtitle)

    override fun isFullWidth() = false

    /**
     * Runs on every dismissal, whichever button or gesture closed the dialog. The request key is
     * read from the arguments each time, so the dialog must have been created through newInstance.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        val requestKey = BundleReader.requireString("ARG_REQUEST_KEY", requireArguments())
        parentFragmentManager.setFragmentResult(requestKey, resultBundle)
    }

    /**
     * The suppression covers the untyped getParcelableArrayList and getSerializable calls used
     * below API 33.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val args = requireArguments()
        // Each of the three required arguments is checked in turn. A missing one reports through
        // Failures.illegalArgument and returns, which leaves the view unpopulated and the buttons
        // without listeners.
        val purchaseInfo = BundleCompat.getParcelable(args, "ARG_PURCHASE_INFO", PurchaseInfo::class.java)
        if (purchaseInfo == null) {
            Failures.illegalArgument("Required value was null.")
            return
        }
        val sdkInt = Build.VERSION.SDK_INT
        // API 33 and later use the typed overloads, and older versions fall back to the deprecated
        // untyped calls. Both return null when the key is absent.
        val duplicates = if (sdkInt >= 33) {
            args.getParcelableArrayList("ARG_DUPLICATE_TICKETS", DoublePurchaseGroupDto::class.java)
        } else {
            args.getParcelableArrayList<DoublePurchaseGroupDto>("ARG_DUPLICATE_TICKETS")
        }
        if (duplicates == null) {
            Failures.illegalArgument("Required value was null.")
            return
        }
        // The value is read as a plain Serializable and then cast to List, which holds because
        // newInstance stored an ArrayList.
        val localTicketIds = (if (sdkInt >= 33) {
            args.getSerializable("ARG_LOCAL_TICKET_IDS", Serializable::class.java)
        } else {
            args.getSerializable("ARG_LOCAL_TICKET_IDS")
        }) as List<*>?
        if (localTicketIds == null) {
            Failures.illegalArgument("Required value was null.")
            return
        }
        // The ids become a set for the containment checks done per item while rendering and again
        // on each card click.
        val localTicketIdsSet = localTicketIds.toSet()

        val binding = viewBinding!!
        binding.purchaseInfo.bindInfo(purchaseInfo, false)

        val inflater = LayoutInflater.from(requireContext())

        // Each group view is inflated without attaching and then added, so it takes its layout
        // params from ticketsContainer. It is added before its children are checked.
        for (ticket in duplicates) {
            val container = binding.ticketsContainer
            val ticketView = inflater.inflate(R.layout.item_duplicate_ticket_group, container, false)
            container.addView(ticketView)

            // groupViewId follows the same pattern as createViewBinding. It names the first
            // missing child of the group in the failure message.
            var groupViewId = R.id.qrCode
            if ((ViewBindings.findChildViewById(ticketView, groupViewId) as ImageView?) != null) {
                groupViewId = R.id.tickets
                val tickets = ViewBindings.findChildViewById(ticketView, groupViewId) as LinearLayout?
                if (tickets != null) {
                    groupViewId = R.id.travelcards
                    val travelcards = ViewBindings.findChildViewById(ticketView, groupViewId) as TextView?
                    if (travelcards != null) {
                        groupViewId = R.id.traveller
                        val traveller = ViewBindings.findChildViewById(ticketView, groupViewId) as TextView?
                        if (traveller != null) {
                            val groupRoot = ticketView as ConstraintLayout
                            traveller.text = ticket.title
                            TextViewUtils.setTextOrGone(travelcards, ticket.subtitle)

                            // Item rows go into the group's tickets layout in the order of
                            // ticket.items.
                            for (item in ticket.items) {
                                val itemView = inflater.inflate(R.layout.item_duplicate_ticket_item, tickets, false)
                                tickets.addView(itemView)

                                var itemViewId = R.id.currency
                                val currency = ViewBindings.findChildViewById(itemView, itemViewId) as TextView?
                                if (currency != null) {
                                    itemViewId = R.id.price
                                    val price = ViewBindings.findChildViewById(itemView, itemViewId) as TextView?
                                    if (price != null) {
                                        itemViewId = R.id.statusboxes
                                        val statusboxes = ViewBindings.findChildViewById(itemView, itemViewId) as LinearLayout?
                                        if (statusboxes != null) {
                                            itemViewId = R.id.subtitle
                                            val subtitle = ViewBindings.findChildViewById(itemView, itemViewId) as TextView?
                                            if (subtitle != null) {
                                                itemViewId = R.id.title
                                                val title = ViewBindings.findChildViewById(itemView, itemViewId) as TextView?
                                                if (title != null) {
                                                    val itemPrice = item.price
                                                    title.text = item.title
                                                    // Subtitle lines are joined one per line. For
                                                    // example, ["A", "B"] becomes "A\nB", and an empty
                                                    // list becomes an empty string.
                                                    TextViewUtils.setTextOrGone(subtitle, item.subtitleLines.joinToString(separator = "\n"))
                                                    currency.text = itemPrice.currency
                                                    price.text = MoneyFormatter.format(itemPrice.amount)

                                                    // The item's own status messages come first,
                                                    // followed by at most one not-on-device hint. For
                                                    // example, with item ticketIds [A, B] and local ids
                                                    // {A}, containsAll is false and the hint is added.
                                                    // An item with no ticketIds never gets the hint.
                                                    val statusMessages = buildList<StatusMessageModel> {
                                                        for (message in item.statusMessages) {
                                                            add(message.toStatusMessageModel())
                                                        }
                                                        // Tickets that are not stored on this device get an extra hint
                                                        if (!localTicketIdsSet.containsAll(item.ticketIds)) {
                                                            add(
                                                                StatusMessageModel(
                                                                    null,
                                                                    getString(R.string.ticket_purchase_double_purchase_ticket_not_on_device_message),
                                                                    BannerStyle.INFORMATION,
                                                                    null,
                                                                )
                                                            )
                                                        }
                                                    }

                                                    // Each model gets its own status box, inflated and
                                                    // attached straight into statusboxes, so the boxes
                                                    // appear in list order. A box action is forwarded
                                                    // through the callback built for this fragment.
                                                    for (model in statusMessages) {
                                                        StatusBoxBinding.inflate(inflater, statusboxes, true).statusBox
                                                            .bind(model) { action -> IndexedFragmentCallback(this, 28).invoke(action) }
                                                    }
                                                    // The continue skips the failure below and goes on
                                                    // to the next item. Only a missing child falls
                                                    // through, and itemViewId then names it.
                                                    continue
                                                }
                                            }
                                        }
                                    }
                                }
                                Failures.nullPointer("Missing required view with ID: " + itemView.resources.getResourceName(itemViewId))
                                return
                            }

                            // The group becomes clickable only after all its items have rendered. A
                            // click opens the sheet of the group's tickets that are stored on this
                            // device (the others carry the not-on-device hint).
                            groupRoot.setOnClickListener {
                                // The ids are computed at click time by flattening all items of
                                // the group and keeping only ids stored on this device. For
                                // example, items [A, B] and [C] with local ids {A, C} give [A, C].
                                // An id that appears in two items appears twice.
                                val ticketIds = ticket.items.flatMap { it.ticketIds }.filter { it in localTicketIdsSet }
                                FragmentUtils.showDialog(
                                    this,
                                    TicketSelectionDialogFragment.newInstance(ticketIds),
                                    TicketSelectionDialogFragment.TAG,
                                )
                            }
                            // The continue moves on to the next group. Reaching the failure below
                            // means one of the four group children was missing, and groupViewId
                            // names it.
                            continue
                        }
                    }
                }
            }
            Failures.nullPointer("Missing required view with ID: " + ticketView.resources.getResourceName(groupViewId))
            return
        }

        // The listeners are attached only after every group has rendered, because any early return
        // above skips them. The rebuy button gets index 0 and the cancel button gets index 1.
        binding.rebuyButton.setOnClickListener(DuplicateTicketsButtonListener(this, 0))
        binding.cancelButton.setOnClickListener(DuplicateTicketsButtonListener(this, 1))
    }
}
