/*
 * A Kotlin function reference to processResultSelectReceiveCatching on ChannelHandle, shared
 * through INSTANCE. invoke wraps the select result in a ChannelReader. When the result is the
 * closed marker, it first replaces it with a ClosedResult carrying the handle's close cause, so
 * callers get the closure as a value rather than the marker.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReceiveCatchingProcessor extends FunctionReferenceImpl implements Function3 {

    public static final ReceiveCatchingProcessor INSTANCE = new ReceiveCatchingProcessor(3, ChannelHandle.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public ReceiveCatchingProcessor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object channel, Object unused, Object select) {
        ChannelHandle handle = (ChannelHandle) channel;
        AtomicLongFieldUpdater atomicLongFieldUpdater = ChannelHandle.counterUpdater;
        Object result = select;
        // Compares by identity against the shared marker object.
        if (result == ChannelSymbols.CLOSED_MARKER) {
            Throwable t = handle.getCloseCause();

            result = new ClosedResult(t);
        }
        return new ChannelReader(result);
    }
}
