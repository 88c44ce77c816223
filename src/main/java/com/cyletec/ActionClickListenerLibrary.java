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

/**
 * Kinds 0 and 1 of ActionClickListener (the purchase flow's continue buttons over PurchaseFlowActions,
 * which stands nowhere), with their constructor, moved out as they stand:
 * nothing in the build or the whole set builds them (the ticket carousel builds kind 2). This file
 * stays out of the build.
 */
final class ActionClickListenerLibrary implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final boolean enabled;

    ActionClickListenerLibrary(boolean enabled, PurchaseFlowActions owner, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.owner = owner;
        this.target = target;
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
        }
    }
}
