/*
 * Coroutine body that makes sure the bin ranges sit in the static cache of BinRangesRepository,
 * shared by all instances. It runs without suspending: it reads the owner's repository, parses the
 * stored preferences string only when the cache is empty, and completes with Unit. The owner's
 * binRangesRepository must be set before it runs.
 */
package ch.datatrans.payment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LoadBinRangesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewModelOwner owner;

    public LoadBinRangesCoroutine(ViewModelOwner owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // Makes a fresh instance bound to the given completion and runs its body at once; the
        // scope argument is not used.
        return new LoadBinRangesCoroutine(this.owner, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadBinRangesCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // An unset repository raises UninitializedPropertyAccessException naming the property.
        BinRangesRepository repository = this.owner.binRangesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binRangesRepository");
            throw null;
        }
        // Bin ranges are parsed from preferences once and cached.
        if (BinRangesRepository.cachedBinRanges == null) {
            PreferencesStore store = (PreferencesStore) repository.store;
            store.getClass();
            // When the key is absent, getString returns null and parse receives null.
            BinRangesRepository.cachedBinRanges = BinRangesRepository.parse(store.preferences.getString("BIN_RANGES_PREFERENCES_KEY", null));
        }
        // Throws NullPointerException if parsing left the cache null.
        BinRangesRepository.cachedBinRanges.getClass();
        return Unit.INSTANCE;
    }
}
