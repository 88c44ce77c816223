/*
 * Groups observer methods by lifecycle event and calls them reflectively on a target. The
 * constructor inverts a map from MethodKey to LifecycleEvent into a list of MethodKey per event.
 * dispatchEvents takes one such list and invokes each method with an argument count chosen by its
 * slot.
 */
package com.cyletec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDispatcher {

    public final HashMap eventByHandler;
    public final HashMap handlersByEvent;

    public LifecycleDispatcher(final HashMap map) {
        eventByHandler = map;
        handlersByEvent = new HashMap();

        // Keys that share an event land in one list, in the map's iteration order.
        for (final Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
            final LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List methodReferences = (List) handlersByEvent.get(event);
            if (methodReferences == null) {
                methodReferences = new ArrayList<>();
                handlersByEvent.put(event, methodReferences);
            }
            methodReferences.add((MethodKey) entry.getKey());
        }
    }

    /**
     * A null list does nothing. Methods run from last to first, so [a, b, c] calls c, b, a, and
     * the first failure stops the remaining calls once it is handled.
     */
    public static void dispatchEvents(final List events, final LifecycleOwner owner, final LifecycleEvent event, final Object target) {
        if (events != null) {
            for (int i = events.size() - 1; i >= 0; i--) {
                final MethodKey methodRef = (MethodKey) events.get(i);
                final Method method = methodRef.method;
                try {

                    // Slot 2 passes owner and event, and slot 1 passes owner. Slot 0 passes no
                    // arguments, because a null argument array counts as empty. Any other slot is
                    // skipped.
                    switch (methodRef.slot) {
                        case 2:
                            method.invoke(target, owner, event);
                            break;
                        case 1:
                            method.invoke(target, owner);
                            break;
                        case 0:
                            method.invoke(target, null);
                            break;
                        default:
                            // nothing
                    }
                } catch (final InvocationTargetException e) {
                    Assertions.fail("Failed to call observer method", e.getCause());
                    break;
                } catch (final IllegalAccessException e) {
                    Logger4.handle(e);
                    break;
                }
            }
        }
    }
}
