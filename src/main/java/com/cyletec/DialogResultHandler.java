/*
 * Fragment-result listener for ModuleListDialogFragment with two behaviours chosen by kind. Kind 0
 * starts a coroutine on the view model's scope that receives the view model and the fragment
 * context. Any other kind reads a simple-dialog result and, on delete, starts a coroutine for the
 * selected item at the index saved in the fragment, then records a tracking click. It clears that
 * saved index afterwards.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

public final class DialogResultHandler implements Function2 {
    public final int kind;
    public final ModuleListDialogFragment fragment;

    public DialogResultHandler(ModuleListDialogFragment moduleListDialogFragment, int i) {
        this.kind = i;
        this.fragment = moduleListDialogFragment;
    }

    @Override // com.cyletec.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String requestKey = (String) obj;
                Bundle bundle = (Bundle) obj2;
                ModuleListDialogFragment fragment = this.fragment;
                String tag = ModuleListDialogFragment.TAG;
                // The getClass calls act as null checks, throwing NullPointerException for a null
                // key or bundle.
                requestKey.getClass();
                bundle.getClass();
                TicketStateViewModel viewModel = fragment.getViewModel();
                Context fragmentContext = fragment.requireContext();
                fragmentContext.getClass();
                // Launched in the view model's scope, so the coroutine is cancelled together with
                // that view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateErrorBlock(viewModel, fragmentContext, null, 8));
                break;
            default:
                String resultKey = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                ModuleListDialogFragment fragment2 = this.fragment;
                String tag2 = ModuleListDialogFragment.TAG;
                // Any result other than delete skips straight to clearing savedModuleId.
                if (TextUtils2.readDialogResult(resultKey, bundle2, "KEY_SIMPLE_DIALOG_RESULT") == DialogResult.delete) {
                    Number num = fragment2.savedModuleId;
                    if (num != null) {
                        int moduleIndex = num.intValue();
                        TicketStateViewModel viewModel2 = fragment2.getViewModel();
                        Context context = fragment2.requireContext();
                        context.getClass();
                        // getOrNull returns null for an index outside the list, e.g. index 3 on a
                        // two-item list, so no coroutine is launched then.
                        DepartureEntry entry = (DepartureEntry) CollectionsKt.getOrNull((List) viewModel2.selectedItems.getValue(), moduleIndex);
                        if (entry != null) {
                            BuildersKt.launch(AppScopes.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchUpdateBlock(viewModel2, context, entry, null, 23));
                        }
                        // The click is tracked whenever a saved index exists, even when no entry
                        // was found at that index.
                        fragment2.getTrackingHelper().trackClick(new TrackingClick("Löschen", new TrackingScreen("Abfahrtstabelle löschen", false, null, null, null, 30), null, null, null, 60));
                    }
                }
                // Cleared for every result of this kind, so a later dialog result never acts on a
                // stale index.
                fragment2.savedModuleId = null;
                break;
        }
        // Both branches return Unit because Function2 must return a value.
        return unit;
    }
}
