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
    public final int kind;
    public final Object owner;
    public final Object target;
    public final boolean enabled;

    public ActionClickListener(boolean enabled, PurchaseFlowActions owner, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.owner = owner;
        this.target = target;
    }

    public ActionClickListener(TicketCarouselFragment owner, TicketCarouselBinding target, boolean enabled) {
        this.kind = 2;
        this.owner = owner;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PurchaseFlowActions actions = (PurchaseFlowActions) this.owner;
                PurchaseFlowDto purchaseFlowDto = (PurchaseFlowDto) this.target;
                if (this.enabled) {
                    actions.continuePurchase(true);
                    return;
                } else {
                    actions.continuePurchase(purchaseFlowDto.getContinueToInternational());
                    return;
                }
            case 1:
                PurchaseFlowActions buttonActions = (PurchaseFlowActions) this.owner;
                MaterialButton materialButton = (MaterialButton) this.target;
                if (this.enabled) {
                    buttonActions.continuePurchase(true);
                    return;
                }
                LifecycleOwner viewLifecycleOwner = buttonActions.fragment.getViewLifecycleOwner();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableSuspendAction(materialButton, buttonActions, null, 20));
                return;
            default:
                TicketCarouselFragment fragment = (TicketCarouselFragment) this.owner;
                TicketCarouselBinding binding = (TicketCarouselBinding) this.target;
                String keyPrefix = TicketCarouselFragment.keyPrefix;
                TicketDto ticketDto = fragment.getCarouselViewModel().getTicket(binding.pager.getCurrentItem());
                String dialogTag = ListDialog.CLASS_NAME;
                FragmentUtils.addFragment(fragment, ListDialogFactory.newListDialogWithDefaults(new Text(StringResourceIds2.label_options, null), buf.n(new ListDialog.ListDialogOption(Integer.valueOf(this.enabled ? DrawableResources2.ic_park_and_rail_refund_ticket : DrawableResources2.ic_qrcode_disabled), Integer.valueOf(this.enabled ? StringResourceIds2.park_and_rail_refund_ticket : StringResourceIds2.label_purchassed_ticket_request_refund), null, ticketDto.refundState.isRefundable(), null, 76)), TicketCarouselFragment.optionsRequestKey, new TrackingScreen("Optionen", false, null, null, null, 30), null, 16), ListDialog.CLASS_NAME);
                return;
        }
    }
}
