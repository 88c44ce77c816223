/*
 * On the lifecycle start callback, resumes the stored continuation with Unit, so whatever is
 * waiting on it goes on once the owner starts.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

public final class StartListener implements zw1 {
    public final ko0 continuation;

    public StartListener(ko0 continuation) {
        this.continuation = continuation;
    }

    @Override // com.cyletec.zw1
    public final void onStart(LifecycleOwner owner) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
