package ch.datatrans.payment;

import com.cyletec.AbstractSuspendFunction;
import com.cyletec.BinaryFunction;
import com.cyletec.Continuation;
import com.cyletec.Intrinsics;
import com.cyletec.ResultUtils;
import com.cyletec.SuspendState;
import com.cyletec.Unit;

/**
 * Coroutine body that makes sure bin ranges are in the static cache. It never suspends and
 * completes with Unit.
 */
public final class LoadBinRangesCoroutine extends AbstractSuspendFunction implements BinaryFunction {
    public final ViewModelOwner owner;

    public LoadBinRangesCoroutine(ViewModelOwner owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // Each invoke builds a fresh instance, so no state carries over between runs.
        return new LoadBinRangesCoroutine(this.owner, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadBinRangesCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failure passed in on resumption is rethrown before any work is done.
        ResultUtils.throwOnFailure(result);
        BinRangesRepository repository = this.owner.binRangesRepository;
        // owner.binRangesRepository must be assigned before this coroutine runs.
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binRangesRepository");
            throw null;
        }
        // Bin ranges are parsed from preferences once and cached.
        if (BinRangesRepository.cachedBinRanges == null) {
            // The cache is static, so a later run skips the preferences read regardless of which
            // repository it uses.
            PreferencesStore store = (PreferencesStore) repository.store;
            store.getClass();
            // A missing key hands null to parse.
            BinRangesRepository.cachedBinRanges = BinRangesRepository.parse(store.preferences.getString("BIN_RANGES_PREFERENCES_KEY", null));
        }
        // Throws NullPointerException if parse produced no ranges.
        BinRangesRepository.cachedBinRanges.getClass();
        return Unit.INSTANCE;
    }
}
