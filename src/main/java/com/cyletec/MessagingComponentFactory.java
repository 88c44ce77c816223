/*
 * Builds a component from a ServiceLocator when visited, choosing what to build from the type code
 * and ServiceKey given at construction: code 0 builds a HeartbeatController, and every other code
 * hands the key and locator to FirebaseMessagingRegistrar.a.
 */
package com.cyletec;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class MessagingComponentFactory implements ResultVisitor {
    public final int type;
    public final ServiceKey key;

    public MessagingComponentFactory(ServiceKey serviceKey, int i) {
        this.type = i;
        this.key = serviceKey;
    }

    @Override
    public final Object visit(ServiceLocator container) {
        int i = this.type;
        ServiceKey key = this.key;
        switch (i) {
            case 0:
                // The stored key is used only to look up the Executor; the other four arguments
                // are fetched by class, and the IdProvider arrives deferred.
                return new HeartbeatController((Context) container.get(Context.class), ((AppContext) container.get(AppContext.class)).getKey(), container.getProvider(ServiceKey.forType(PlatformInfo.class)), container.getDeferredProvider(IdProvider.class), (Executor) container.getByKey(key));
            default:
                return FirebaseMessagingRegistrar.a(key, container);
        }
    }
}
