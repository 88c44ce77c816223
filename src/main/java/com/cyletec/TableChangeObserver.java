/*
 * Room invalidation observer that pushes BaseState.LOCK to the emitter on any change to its
 * watched tables. The set of changed tables is ignored, so subscribers learn only that something
 * changed.
 */
package com.cyletec;

import androidx.room.InvalidationTracker;
import java.util.Set;
import io.reactivex.rxjava3.core.Emitter;

class TableChangeObserver extends InvalidationTracker.Observer {
    final TableChangeSource outer;
    final Emitter emitter;

    public TableChangeObserver(TableChangeSource tableChangeSource, String[] strArr, Emitter emitter2) {
        super(strArr);
        this.outer = tableChangeSource;
        this.emitter = emitter2;
    }

    @Override // com.cyletec.InvalidationObserver
    public void onInvalidated(Set<String> set) {
        this.emitter.onNext(BaseState.LOCK);
    }
}
