/*
 * Click handler for a SwissPassHeaderView, where kind chooses the action. Kind 0 runs the refresh
 * callback and kind 1 toggles expansion. Any other kind routes the click by the view's current
 * SwissPassViewState to the login, add-card, activate or FAQ callback. Each callback is read from
 * the view at click time and skipped when null, so a click before a listener is set does nothing.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewState;
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.SwissPassHeaderView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwissPassHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final SwissPassHeaderView headerView;

    public SwissPassHeaderClickListener(SwissPassHeaderView headerView, int kind) {
        this.kind = kind;
        this.headerView = headerView;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        SwissPassHeaderView swissPassHeaderView =this.headerView;
        switch (i) {
            case 0:
                // With no refresh listener set, the click is ignored.
                Function0 onClick = swissPassHeaderView.getRefreshClickListener();
                if (onClick != null) {
                    onClick.invoke();
                    return;
                }
                return;
            case 1:
                // The choice follows getTargetExpanded: true leads to collapse, and false,
                // including the initial state if it starts false, leads to expand.
                boolean z = swissPassHeaderView.getTargetExpanded();
                if (z) {
                    swissPassHeaderView.collapse();
                    return;
                } else {
                    swissPassHeaderView.expand();
                    return;
                }
            default:
                // The state is compared against the singleton INSTANCE objects with areEqual, one
                // at a time in the order below.
                SwissPassViewState swissPassViewState = swissPassHeaderView.getViewState();
                if (Intrinsics.areEqual(swissPassViewState, SwissPassViewState.LoggedOut.INSTANCE)) {
                    Function0 onClick2 = swissPassHeaderView.getLoginClickListener();
                    if (onClick2 != null) {
                        onClick2.invoke();
                        return;
                    }
                    return;
                }
                if (Intrinsics.areEqual(swissPassViewState, SwissPassViewState.AccountIsNotLinkedWithCard.INSTANCE)) {
                    Function0 onClick3 = swissPassHeaderView.getAddCardListener();
                    if (onClick3 != null) {
                        onClick3.invoke();
                        return;
                    }
                    return;
                }
                if (Intrinsics.areEqual(swissPassViewState, SwissPassViewState.ActivationPossible.INSTANCE)) {
                    Function0 onClick4 = swissPassHeaderView.getActivateClickListener();
                    if (onClick4 != null) {
                        onClick4.invoke();
                        return;
                    }
                    return;
                }
                // AccountBlocked and Unavailable both open the FAQ. Any other state returns
                // without calling a listener.
                if (!Intrinsics.areEqual(swissPassViewState, SwissPassViewState.AccountBlocked.INSTANCE) && !Intrinsics.areEqual(swissPassViewState, SwissPassViewState.Unavailable.INSTANCE)) {
                    return;
                }
                Function0 onClick5 = swissPassHeaderView.getFaqClickListener();
                if (onClick5 != null) {
                    onClick5.invoke();
                    return;
                }
                return;
        }
    }
}
