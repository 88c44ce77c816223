/*
 * Contract for a suspending fetch. It also holds a shared default RealSizeResolver, built from
 * FrameContext.INSTANCE when the interface initialises.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

public interface SuspendProvider {
    RealSizeResolver DEFAULT = createDefaultInstance();

    static RealSizeResolver createDefaultInstance() {
        FrameContext frameContext = FrameContext.INSTANCE;
        return new RealSizeResolver(frameContext);
    }

    Object fetch(Continuation continuation);
}
