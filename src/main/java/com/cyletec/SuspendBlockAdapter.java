/*
 * Adapts a two-argument block into a SuspendCallback: emit passes the value and continuation to
 * the block and reports Unit once it completes, or hands back the suspension marker unchanged. The
 * id switch picks among branches that, as shown, all do the same.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SuspendBlockAdapter implements SuspendCallback {
    public final int id;
    public final Function2 block;

    public SuspendBlockAdapter(int i, Function2 binaryFunction) {
        this.id = i;
        this.block = binaryFunction;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        switch (this.id) {
            case 0:
                Object objInvoke = this.block.invoke(obj, continuation);
                return objInvoke == CoroutineMarker.COROUTINE_SUSPENDED ? objInvoke : Unit.INSTANCE;
            case 1:
                Object objInvoke2 = this.block.invoke(obj, continuation);
                return objInvoke2 == CoroutineMarker.COROUTINE_SUSPENDED ? objInvoke2 : Unit.INSTANCE;
            default:
                Object objInvoke3 = this.block.invoke(obj, continuation);
                return objInvoke3 == CoroutineMarker.COROUTINE_SUSPENDED ? objInvoke3 : Unit.INSTANCE;
        }
    }
}
