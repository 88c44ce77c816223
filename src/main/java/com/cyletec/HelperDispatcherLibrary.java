package com.cyletec;

import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

/*
 * The Firebase halves of HelperDispatcher (messaging task continuation, component registrar
 * factories, failure listener, session-event encoding), moved out of it as they stand; nothing in
 * the app builds them, so this file stays out of the build with the rest of those library copies.
 */
final class HelperDispatcherLibrary implements zz9, x51, ek1, sr6, xv2, ms3 {
    public final int kind;

    public HelperDispatcherLibrary(int i) {
        this.kind = i;
    }

    /**
     * The argument is not kept; this constructor always picks kind 5, the event-to-bytes branch of
     * apply.
     */
    public HelperDispatcherLibrary(wv2 wv2Var) {
        this.kind = 5;
    }

    @Override
    public Object j(Task task) {
        // Only kind 11 uses d. Every other kind uses c.
        switch (this.kind) {
            case 11:
                return com.google.firebase.messaging.d.d(task);
            default:
                return com.google.firebase.messaging.d.c(task);
        }
    }

    @Override
    public Object C(iwd container) {
        switch (this.kind) {
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 9:
                // Reading the field first makes ExecutorsRegistrar initialize before qba.INSTANCE
                // is returned.
                g15 g15Var = ExecutorsRegistrar.a;
                return qba.INSTANCE;
            case 20:
                return FirebaseInstallationsRegistrar.a(container);
            case 23:
                return FirebaseSessionsRegistrar.b(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public void B(Exception exc) {
    }

    public Object apply(Object obj) {
        switch (this.kind) {
            // Each getClass() call throws NullPointerException on a null value. name() does the
            // same if the event's a field is null.
            case 5:
                us8 sessionEvent = (us8) obj;
                String encoded = ws8.b.j(sessionEvent);
                encoded.getClass();
                sessionEvent.a.name();
                byte[] bytes = encoded.getBytes(is0.a);
                bytes.getClass();
                return bytes;
            default:
                throw new IllegalStateException();
        }
    }
}
