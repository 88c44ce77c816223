package com.cyletec;

import java.util.Set;

class TableChangeObserver extends InvalidationObserver {
    final TableChangeSource outer;
    final Emitter2 emitter;

    public TableChangeObserver(TableChangeSource tableChangeSource, String[] strArr, Emitter2 emitter2) {
        super(strArr);
        this.outer = tableChangeSource;
        this.emitter = emitter2;
    }

    @Override // com.cyletec.InvalidationObserver
    public void onTablesInvalidated(Set<String> set) {
        this.emitter.onNext(BaseState.LOCK);
    }
}
