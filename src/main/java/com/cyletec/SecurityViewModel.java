/*
 * View model that keeps customer security data in a cache and refreshes the SwissPass mobile
 * security element. Construction hands a CoroutineDispatchLambda to xqf.d within the view-model
 * scope. Without forced re-registration, refreshSecurity hands off a ResumableTask. With it,
 * refreshSecurity schedules an update now; if that returns false and the cached customer has no
 * virtual card, it hands off a TicketingCoroutine carrying the loaded element.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import ch.sbb.spc.SwissPassMobileSecurityElement;
import ch.sbb.spc.SwissPassMobileSettings;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

final public class SecurityViewModel extends ViewModel {
    public final PostableLiveData securityCache;

    public final BarcodeRenewalScope passStore;

    public SecurityViewModel() {
        PostableLiveData cache = new PostableLiveData();
        BarcodeRenewalScope store = new BarcodeRenewalScope();
        this.securityCache = cache;
        this.passStore = store;
        // Both fields are assigned before this call, so the lambda, which receives this view
        // model, finds them set.
        xqf.d(ViewModelKt.getViewModelScope(this), null, null, new CoroutineDispatchLambda(this, null, 0), 3);
    }

    public final void refreshSecurity(Context context, boolean deviceSecured, boolean forceReregister) {
        if (!forceReregister) {
            xqf.d(ViewModelKt.getViewModelScope(this), null, null, new ResumableTask(this, null, 27), 3);
        } else {
            SwissPassMobileSecurityElement securityElement = SwissPassMobileManager.INSTANCE.loadSecurityElement();
            SwissPassMobileSettings settings = SwissPassMobileManager.INSTANCE.getSettings();
            if (settings == null) {
                // Missing settings throw UninitializedPropertyAccessException naming settings, so
                // the throw after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            }

            boolean hasElement = SwissPassUpdateScheduler.scheduleUpdateNow(context, settings, securityElement, deviceSecured);
            if (!hasElement) {
                CustomerData curFound = (CustomerData)securityCache.getValue();
                VirtualCard vc = curFound != null ? curFound.virtualCardId : null;
                if (vc == null) {
                    xqf.d(ViewModelKt.getViewModelScope(this), null, null, new TicketingCoroutine(this, securityElement, null, 28), 3);
                }
            }
        }
    }
}
