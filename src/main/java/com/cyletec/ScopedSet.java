/*
 * KeyedExecutorCache over the given set whose clear() only notifies listeners with
 * TabTransitionBase.EMPTY.
 */
package com.cyletec;

import java.util.Set;

public final class ScopedSet extends KeyedExecutorCache implements ClearableScope {
    public ScopedSet(Set set) {
        super(set);
    }

    @Override
    public final void clear() {
        notifyListeners(TabTransitionBase.EMPTY);
    }
}
