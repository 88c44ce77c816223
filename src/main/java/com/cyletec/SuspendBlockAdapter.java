package com.cyletec;

public final class SuspendBlockAdapter implements SuspendCallback {
    public final int id;
    public final BinaryFunction block;

    public SuspendBlockAdapter(int i, BinaryFunction binaryFunction) {
        this.id = i;
        this.block = binaryFunction;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        switch (this.id) {
            case 0:
                Object objInvoke = this.block.invoke(obj, continuation);
                return objInvoke == CoroutineMarker.COROUTINE_SUSPENDED ? objInvoke : UnitValue.INSTANCE;
            case 1:
                Object objInvoke2 = this.block.invoke(obj, continuation);
                return objInvoke2 == CoroutineMarker.COROUTINE_SUSPENDED ? objInvoke2 : UnitValue.INSTANCE;
            default:
                Object objInvoke3 = this.block.invoke(obj, continuation);
                return objInvoke3 == CoroutineMarker.COROUTINE_SUSPENDED ? objInvoke3 : UnitValue.INSTANCE;
        }
    }
}
