/*
 * Service-connection callback with two modes. Built with a Context, it warms the bound service and
 * unbinds at once. Built with a ServiceBinding, it holds that binding weakly. On bind it stores
 * the client, warms it, and if a launch is pending it builds an intent through a lazily created
 * scope and opens the pending URI. It then unbinds and clears the binding's client, scope and
 * connection. A disconnect clears the client and scope again.
 */
package com.cyletec;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

public final class ServiceConnector extends ServiceConnectionCallback {
    public final int type;
    public final Object target;

    public ServiceConnector(Context context) {
        this.type = 0;
        this.target = context;
    }

    public ServiceConnector(ServiceBinding observer) {
        this.type = 1;
        // A weak reference, so the connector does not keep the binding alive; get() returns null
        // once it has been collected.
        this.target = new WeakReference<>(observer);
    }

    private final void onComponentName(ComponentName componentName) {
    }

    @Override
    public final void onBound(BoundClient binder) {
        switch (this.type) {
            case 0:
                // A RemoteException from warmup is ignored, and the unbind always follows.
                try {
                    ((RemoteService) binder.service).warmup();
                } catch (RemoteException e) {
                }
                ((Context) this.target).unbindService(this);
                return;
            default:
                ServiceBinding binding = (ServiceBinding) ((WeakReference) this.target).get();
                // Once the binding has been collected, a bind does nothing.
                if (binding != null) {
                    binding.client = binder;
                    try {
                        ((RemoteService) binder.service).warmup();
                    } catch (RemoteException e) {
                    }
                    LaunchRequest info = binding.pendingLaunch;
                    if (info != null) {
                        ServiceBinding owner = (ServiceBinding) info.owner;
                        BoundClient client = owner.client;
                        // Without a client the scope is dropped. With one, a scope is created once
                        // and then reused.
                        if (client == null) {
                            owner.scope = null;
                        } else if (owner.scope == null) {
                            owner.scope = client.newScope(null);
                        }
                        FlowScope flowScope = owner.scope;
                        IntentBuilder intentBuilder = new IntentBuilder(flowScope);
                        // Extras must be applied before build so that they reach the built intent.
                        ErrorSink.applyExtras(intentBuilder, (Bundle) info.extras);
                        DispatchHolder builderVar = intentBuilder.build();
                        String packageName = PackageResolver.resolvePackage((Context) info.context);
                        Intent primaryIntent = (Intent) builderVar.primaryIntent;
                        // Restricts the primary intent to the package resolved for the launch
                        // context.
                        primaryIntent.setPackage(packageName);
                        builderVar.launchWithUri((Context) info.context, (Uri) info.uri);
                        // The launch context must be an Activity, or this cast throws
                        // ClassCastException.
                        Activity activity = (Activity) info.context;
                        // Release the connection once the pending launch has been handed off
                        ServiceConnector connection = owner.connection;
                        // After this, owner holds no client, scope or connection, so a later
                        // launch needs a new bind.
                        if (connection != null) {
                            activity.unbindService(connection);
                            owner.client = null;
                            owner.scope = null;
                            owner.connection = null;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 0:
                // The context mode keeps no state, so a disconnect needs no action.
                break;
            default:
                ServiceBinding binding = (ServiceBinding) ((WeakReference) this.target).get();
                if (binding != null) {
                    binding.client = null;
                    binding.scope = null;
                }
                break;
        }
    }
}
