/*
 * Runs one of four setup tasks against an SdkInitializer, picked by id. The tasks are:
 * initializing its context; handing context and client once to a shared ServiceConnector;
 * registering an error listener with a remotely loaded flag supplier; or validating a stored value
 * and clearing it when invalid. Each task reads its inputs from the target's fields. In the remote
 * task, load and call failures are caught and logged rather than thrown.
 */
package com.cyletec;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class DispatchRunnable7 implements Runnable {

    public final SdkInitializer target;

    public final int id;

    public DispatchRunnable7(SdkInitializer sdkInitializer, int i) {
        this.id = i;
        this.target = sdkInitializer;
    }

    // The id selects which task is run against the target
    @Override // java.lang.Runnable
    public final void run() {
        boolean storedFlag;
        int i = this.id;
        SdkInitializer sdkInitializer = this.target;
        switch (i) {
            case 0:
                ContextInitializer.initialize(sdkInitializer.context, true);
                return;
            case 1:
                ServiceConnector connector = AppContext3.INSTANCE.serviceConnector;
                Context context = sdkInitializer.context;
                ConnectorClient client = sdkInitializer.client;
                // getAndSet makes this branch run at most once per connector across all runners
                // and threads; later calls return without touching its context or client.
                if (!connector.initialized.getAndSet(true)) {
                    connector.context = context;
                    connector.client = client;
                    // Binding happens only when no connection exists yet and the package found
                    // differs from this app's own package.
                    if (connector.connection == null && context != null) {
                        String packageName = ServiceBinder.findPackage(context, null, false);
                        if (packageName != null && !packageName.equals(context.getPackageName())) {
                            ServiceBinder.bind(context, packageName, connector);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                BinderStub listener = new BinderStub("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
                ContextComponentFactory contextComponentFactory = sdkInitializer.componentFactory;
                contextComponentFactory.getClass();
                try {
                    Context context2 = contextComponentFactory.context;
                    BinderProxyBase proxy = null;
                    try {
                        // The loader returns a binder for the named class; any exception there is
                        // wrapped so that the outer catch logs it.
                        IBinder iBinder = (IBinder) RemoteModuleLoader.forContext(context2).instantiate("com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
                        if (iBinder != null) {
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                            // Reuses the local interface when the binder lives in this process;
                            // otherwise it wraps the binder in a proxy that marshals the calls.
                            if (queryLocalInterface instanceof BinderServiceProxy2) {
                                proxy = (BinderServiceProxy2) queryLocalInterface;
                            } else {
                                proxy = new BinderServiceProxy2(iBinder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy", 3);
                            }
                        }
                    } catch (Exception e) {
                        throw new WrappedException3(e);
                    }
                    // A null proxy means the loader returned no binder; this is logged and the
                    // task ends.
                    if (proxy == null) {
                        AdLogger.error("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
                        return;
                    }
                    // Sends the listener stub as the single argument of transaction code 1.
                    Parcel parcel = proxy.obtainParcel();
                    ParcelHelper.writeInterface(parcel, listener);
                    proxy.transact(parcel, 1);
                    return;
                } catch (WrappedException3 e) {
                    AdLogger.error("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:"
                            .concat(String.valueOf(e.getMessage())));
                    return;
                } catch (RemoteException e) {
                    AdLogger.error("Error calling setFlagsAccessedBeforeInitializedListener: "
                            .concat(String.valueOf(e.getMessage())));
                    return;
                }
            default:
                // Reads the stored flag, and later the value, under the handler's lock after
                // ensureLoaded, so both reflect the loaded settings.
                AppContext3 appContext3 = AppContext3.INSTANCE;
                ErrorHandler handler = appContext3.settings.getHandler();
                handler.ensureLoaded();
                synchronized (handler.lock) {
                    storedFlag = handler.storedFlag;
                }
                if (storedFlag) {
                    ErrorHandler handler2 = appContext3.settings.getHandler();
                    handler2.ensureLoaded();
                    String str = null;
                    synchronized (handler2.lock) {
                        str = handler2.storedValue;
                    }
                    Context context3 = sdkInitializer.context;
                    VersionInfoParcel versionInfoParcel = sdkInitializer.versionInfo;
                    // A valid stored value is kept. Otherwise the flag is reset to false and the
                    // value to an empty string, so later runs skip validation until a new flag is
                    // stored.
                    if (appContext3.validator.isValid(context3, str, versionInfoParcel.a)) {
                        return;
                    }
                    appContext3.settings.getHandler().setStoredFlag(false);
                    appContext3.settings.getHandler().setStoredValue("");
                    return;
                }
                return;
        }
    }
}
