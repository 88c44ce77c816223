/*
 * Adapts each TrackerApi call into a writable object and hands it to notifyListeners, inherited
 * from KeyedExecutorCache, which is built from the set passed to the constructor; flush and clear
 * pass shared constant instances rather than new objects.
 */
package com.cyletec;

import java.util.Set;

public final class EventDispatcher3 extends KeyedExecutorCache implements TrackerApi {

    @Override
    public final void logWarning(String message) {
        notifyListeners(new WarningWritable(21));
    }

    @Override
    public final void logDebug(String message) {
        notifyListeners(new DebugWritable(message, 6));
    }

    @Override
    public final void logInfo(String message) {
        notifyListeners(new InfoWritable(message, 4));
    }

    @Override
    public final void flush() {
        notifyListeners(NoOpWritable.FLUSH);
    }

    @Override
    public final void clear() {
        notifyListeners(ContextDispatcher.KIND_22);
    }

    @Override
    public final void logEvent(String name, String payload) {
        notifyListeners(new EventWritable(name, payload));
    }

    public EventDispatcher3(Set set) {
        super(set);
    }
}
