/*
 * Handles clicks on one of two buttons of the activation fragment, chosen by the action id given
 * at construction. Each click is first reported to the fragment's lazily created tracker with the
 * same screen name. It then starts coroutine work: id 0 launches a view model task on the view
 * model's scope with the IO dispatcher, and any other id launches a fragment task on the
 * application-wide scope.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class BalanceClickListener
        implements View.OnClickListener  {

    public final int actionId;
    public final OevgActivationFragment fragment;

    public BalanceClickListener(OevgActivationFragment oevgActivationFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = oevgActivationFragment;
    }

    @Override
    public final void onClick(View view) {
        OevgActivationFragment oevgActivationFragment = this.fragment;
        // Only 0 is matched explicitly, and every other id takes the default branch, so a new
        // action needs its own case here.
        switch (this.actionId) {
            case 0:
                String str = OevgActivationFragment.CLASS_NAME;
                ((Tracker) oevgActivationFragment.trackerLazy.getValue()).trackClick(new TrackingClick("Guthaben aktivieren", new TrackingScreen("Guthaben aktivieren", false, null, null, null, 30), null, null, null, 60));
                OevgActivationViewModel oevgActivationViewModel = oevgActivationFragment.getActivationViewModel();
                CoroutineScope scope = ViewModelKt.getViewModelScope(oevgActivationViewModel);
                CoroutineDispatcherBase defaultDispatcher = Dispatchers.getDefault();
                // Launching in the view model scope ties the task's lifetime to the view model, so
                // it is cancelled when the view model is cleared.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendTaskContinuation2(oevgActivationViewModel, null, 15));
                break;
            default:
                String str2 = OevgActivationFragment.CLASS_NAME;
                ((Tracker) oevgActivationFragment.trackerLazy.getValue()).trackClick(new TrackingClick("Zum SwissPass-Konto", new TrackingScreen("Guthaben aktivieren", false, null, null, null, 30), null, null, null, 60));
                BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskContinuation2(oevgActivationFragment, null, 14));
                break;
        }
    }
}
