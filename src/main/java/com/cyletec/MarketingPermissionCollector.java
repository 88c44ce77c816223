/*
 * Suspend lambda that takes a boolean and pushes it into one of three views of a
 * MarketingSettingsBinding, chosen by kind. Kind 0 sets the toggle switch, kind 1 rebuilds the
 * category grid with every MarketingPermissionCategory given the same flag, and any other kind
 * enables or disables the confirm button. create copies the binding into a fresh instance that
 * holds the boolean, and invoke runs that instance at once. No branch suspends, so each call
 * finishes before returning.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class MarketingPermissionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on instances built by create; an instance made directly by the constructor keeps
     * false.
     */
    public boolean enabled;
    public final int kind;
    public final MarketingSettingsBinding binding;

    public MarketingPermissionCollector(MarketingSettingsBinding binding, Continuation continuation, int kind) {
        // Arity 2 matches invoke's two arguments: the value and its continuation.
        super(2, continuation);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch builds a new instance with the same binding and a kind that reaches the same
        // branch of invokeSuspend, then stores the unboxed boolean in it.
        switch (this.kind) {
            case 0:
                MarketingPermissionCollector switchCollector = new MarketingPermissionCollector(this.binding, continuation, 0);
                switchCollector.enabled = (Boolean) value;
                return switchCollector;
            case 1:
                MarketingPermissionCollector gridCollector = new MarketingPermissionCollector(this.binding, continuation, 1);
                gridCollector.enabled = (Boolean) value;
                return gridCollector;
            default:
                MarketingPermissionCollector buttonCollector = new MarketingPermissionCollector(this.binding, continuation, 2);
                buttonCollector.enabled = (Boolean) value;
                return buttonCollector;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        Boolean bool = (Boolean) value;
        // Unboxing here makes a null value fail with NullPointerException before any view is
        // touched.
        bool.booleanValue();
        Continuation continuation = (Continuation) continuationArg;
        switch (this.kind) {
            case 0:
                ((MarketingPermissionCollector) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((MarketingPermissionCollector) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MarketingPermissionCollector) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        MarketingSettingsBinding binding = this.binding;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                // Rethrows if the resume result carries a failure. invoke always passes Unit, so
                // this does not throw on that path.
                ResultKt.throwOnFailure(result);
                binding.toggleSwitch.setChecked(enabled);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                List<MarketingPermissionCategory> entries = MarketingPermissionCategory.getEntries();
                // Pre-sizes the list to the number of categories.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (MarketingPermissionCategory marketingPermissionCategory : entries) {
                    // Example: with true, every category gets a PermissionSelection carrying true,
                    // so the grid shows all categories in one shared state.
                    arrayList.add(new PermissionSelection(marketingPermissionCategory, enabled));
                }
                binding.categoryGrid.setViewState(new ContentState(arrayList, false));
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                binding.confirmButton.setEnabled(enabled);
                return unit;
        }
    }
}
