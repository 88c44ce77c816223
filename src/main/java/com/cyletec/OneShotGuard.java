/*
 * A slot that can be claimed once until it is freed. allocateLocked succeeds only while claimed is
 * null and then sets it to a marker. freeLocked clears it and returns no continuations to resume.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;

public final class OneShotGuard extends SlotBase {
    public final AtomicReference<Object> claimed = new AtomicReference<>(null);

    @Override // com.cyletec.SlotBase
    public final boolean allocateLocked(SlotOwner stateEvent) {
        AtomicReference<Object> atomicReference = this.claimed;
        if (atomicReference.get() != null) {
            return false;
        }
        atomicReference.set(CommonUtils3.NONE_MARKER);
        return true;
    }

    @Override // com.cyletec.SlotBase
    public final Continuation[] freeLocked(SlotOwner stateEvent) {
        this.claimed.set(null);
        return ResultUtils.EMPTY_CONTINUATIONS;
    }
}
