/*
 * Handles a click on the ticket carousel's options control. At click time it looks up the ticket
 * at the pager's current page through the fragment's carousel view model. It then builds a
 * single-entry list dialog whose one option follows the enabled flag and the ticket's refund
 * state, and shows it from the fragment. The only constructor fixes kind at 2, so onClick always
 * takes that branch, and any other kind would throw IllegalStateException.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto;
import ch.sbb.mobile.android.vnext.common.model.Text;

import com.google.android.material.button.MaterialButton;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; the constructor always sets it to 2.
     */
    public final int kind;
    /**
     * The carousel fragment, stored as Object and cast back in onClick.
     */
    public final Object owner;
    /**
     * The carousel binding whose pager gives the position of the shown ticket.
     */
    public final Object target;
    /**
     * Picks the option's look: the park-and-rail refund icon and label when true, and the disabled
     * QR icon with the request-refund label when false.
     */
    public final boolean enabled;

    public ActionClickListener(TicketCarouselFragment owner, TicketCarouselBinding target, boolean enabled) {
        this.kind = 2;
        this.owner = owner;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                TicketCarouselFragment fragment = (TicketCarouselFragment) this.owner;
                TicketCarouselBinding binding = (TicketCarouselBinding) this.target;
                // The pager position is read on each click, not at construction, so swiping after
                // the listener is built changes which ticket the dialog acts on.
                TicketDto ticketDto = fragment.getCarouselViewModel().getTicket(binding.pager.getCurrentItem());
                // The one option: refund (the park-and-rail form for parking tickets), enabled while
                // the ticket is refundable; the answer comes back under OPTIONS_REQUEST_CODE.
                ListDialog.ListDialogOption refundOption = new ListDialog.ListDialogOption(
                        this.enabled ? DrawableResources2.ic_park_and_rail_refund_ticket : DrawableResources2.ic_qrcode_disabled,
                        this.enabled ? StringResourceIds2.park_and_rail_refund_ticket : StringResourceIds2.label_purchassed_ticket_request_refund,
                        "", true, false, ticketDto.getRefundState().isRefundable(), null);
                // The dialog is titled with the options label and holds only the refund option, so
                // the fragment's handler for this request code sees at most that one choice.
                FragmentUtils.showDialog(fragment, ListDialogFactory.newListDialogWithDefaults(new Text(StringResourceIds2.label_options, null), java.util.Collections.singletonList(refundOption), TicketCarouselFragment.OPTIONS_REQUEST_CODE, new TrackingScreen("Optionen", false, null, null, null, 30), null, 16), ListDialog.Companion.getCLASS_NAME());
                return;
            }
            default:
                // Kinds 0 and 1 (the purchase flow's continue buttons over PurchaseFlowActions, which
                // stands nowhere) stand in ActionClickListenerLibrary: nothing builds them.
                throw new IllegalStateException("ActionClickListener kind " + this.kind + " is in ActionClickListenerLibrary");
        }
    }
}
