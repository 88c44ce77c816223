/*
 * Keeps one shared AppComponent in a static atomic reference and creates it from the application
 * context the first time none is stored. If several threads race, each may build a component, but
 * compare-and-set lets only one be stored, and every caller ends up returning the stored one.
 */
package com.cyletec;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class InstanceProvider {

    public static final AtomicReference instanceRef = new AtomicReference(null);

    /** Returns the shared instance, creating it from the application context when none is set yet. */
    public static final AppComponent getInstance(Context context) {
        AtomicReference atomicReference = instanceRef;
        Object obj = atomicReference.get();
        AppComponent created = null;
        AppComponent cached = obj instanceof AppComponent ? (AppComponent) obj : null;
        if (cached != null) {
            return cached;
        }
        while (true) {
            Object obj2 = atomicReference.get();
            AppComponent previous;
            if (obj2 instanceof AppComponent) {
                AppComponent current = (AppComponent) obj2;
                previous = created;
                created = current;
            } else {
                // A component is built at most once per call, and later passes of the loop reuse
                // it rather than building again.
                if (created == null) {
                    Context applicationContext = context.getApplicationContext();
                    ComponentConfig defaults = AppComponentDefaults.DEFAULT;
                    created = AppComponentFactory.create(applicationContext);
                }
                previous = created;
            }
            do {
                if (atomicReference.compareAndSet(obj2, created)) {
                    return created;
                }
            } while (atomicReference.get() == obj2);
            created = previous;
        }
    }
}
