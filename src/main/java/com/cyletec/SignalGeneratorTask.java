/*
 * Creates an ads signal generator for one Context and SignalRequest. It either instantiates a
 * creator class from a dynamite module or uses a supplied RemoteSignalCreator. A load failure, a
 * RemoteException or a NullPointerException during creation yields null instead of being thrown.
 */
package com.cyletec;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Objects;

public final class SignalGeneratorTask extends AbstractSignalTask {
    public final Context context;
    public final SignalRequest request;

    public SignalGeneratorTask(StrategyConfig strategyConfig, Context context, SignalRequest signalRequest) {
        this.context = context;
        this.request = signalRequest;
        // strategyConfig is only null-checked and is not stored, so a null value throws
        // NullPointerException at construction.
        Objects.requireNonNull(strategyConfig);
    }

    @Override
    public final Object getDefault() {
        return null;
    }

    @Override
    public final Object createSignalGenerator() {
        Context context = this.context;
        ResultCode resultCode = new ResultCode(context);
        try {
            SignalGeneratorCreator signalGeneratorCreator;
            try {
                IBinder iBinderInstantiate = (IBinder) DynamiteModuleLoader.load(context).instantiate("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl");
                int defaultValue = ProtoMessageBase.defaultValue;
                // A null binder leaves the creator null, so the call below throws
                // NullPointerException, which the outer catch turns into null.
                if (iBinderInstantiate == null) {
                    signalGeneratorCreator = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface = iBinderInstantiate.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                    // A same-process implementation of the interface is used directly; otherwise
                    // the binder is wrapped in a SignalGeneratorCreatorProxy.
                    signalGeneratorCreator = iInterfaceQueryLocalInterface instanceof SignalGeneratorCreator
                            ? (SignalGeneratorCreator) iInterfaceQueryLocalInterface
                            : new SignalGeneratorCreatorProxy(iBinderInstantiate, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", 3);
                }
            } catch (Exception e) {
                // Any exception while loading is wrapped so that the outer catch returns null for
                // it too.
                throw new WrappedException3(e);
            }
            return ((SignalGeneratorCreatorProxy) signalGeneratorCreator).newSignalGenerator(resultCode, this.request);
        } catch (WrappedException3 | RemoteException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object createFromRemote(RemoteSignalCreator remoteSignalCreator) {
        // Passes a fresh ResultCode for the context, the request and a fixed int to the lite
        // factory method.
        return remoteSignalCreator.newSignalGeneratorLite(new ResultCode(this.context), this.request, 261210000);
    }
}
