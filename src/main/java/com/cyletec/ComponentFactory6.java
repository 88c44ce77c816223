/*
 * Index-selected provider: one class serves many bindings. get() switches on the index fixed at
 * construction to build a different object from the single wrapped supplier. Each case casts the
 * supplier to a different type, such as a context supplier, an executor provider or a settings
 * store. A factory whose supplier's runtime type does not match its index's cast therefore throws
 * ClassCastException on get(). No result is kept in this class.
 */
package com.cyletec;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ComponentFactory6 implements Provider2 {
    public final int index;
    public final ValueSupplier6 provider;

    public ComponentFactory6(ValueSupplier6 valueSupplier, int i) {
        this.index = i;
        this.provider = valueSupplier;
    }

    /**
     * Creates the holder before the client so it can be passed twice to the client's constructor,
     * along with the looper held by ServiceRegistry. The holder's state is set to 1 before the
     * client exists.
     */
    public ServiceClientHolder buildClient() {
        Context context = ((AppContextSupplier) this.provider).getContext();
        ServiceClientHolder holder = new ServiceClientHolder();
        holder.state = 1;
        Looper looper = ServiceRegistry.INSTANCE.looperSource.getLooper();
        holder.client = new ServiceClient(context, looper, holder, holder, 2);
        return holder;
    }

    @Override
    public final Object get() {
        int iIndex = this.index;
        ValueSupplier6 valueSupplier6 = this.provider;
        // Several cases share a target type and differ only in the trailing int. ExecutorTask gets
        // 0 to 3 (cases 1, 2, 6 and 10), SettingsReader gets 0 and 1 (cases 3 and 11), and
        // IndexedValue2 gets 0, 1 and 2 (cases 4, 7 and 9).
        switch (iIndex) {
            case 0:
                return new ContextSignalSource(((AppContextSupplier) valueSupplier6).getContext());
            case 1:
                return new ExecutorTask(((ExecutorProvider) valueSupplier6).get(), 0);
            case 2:
                return new ExecutorTask(((ExecutorProvider) valueSupplier6).get(), 1);
            case 3:
                return new SettingsReader((TileSettingsStore) valueSupplier6.get(), 0);
            case 4:
                return new IndexedValue2((TileSettingsStore) valueSupplier6.get(), 0);
            case 5:
                return new IdlessAdSettings(((AppContextSupplier) valueSupplier6).getContext());
            case 6:
                return new ExecutorTask(((ExecutorProvider) valueSupplier6).get(), 2);
            case 7:
                return new IndexedValue2((ConfigSource) valueSupplier6.get(), 1);
            case 8:
                return new CooldownSignal((StateCooldownController) valueSupplier6.get(), 1);
            case 9:
                // Unwraps the flow scope's source into a ProviderPair and resolves the message
                // provider right away. It then packs the byte source and message into a Result2,
                // which is wrapped as IndexedValue2 variant 2.
                ProviderPair pair = ProviderPair.create(((FlowScope) valueSupplier6).source.get());
                ProtoMessage message = (ProtoMessage) ((DoubleCheckProvider) pair.messageProvider).get();
                ByteSource byteSource = (ByteSource) pair.byteSource;
                return new IndexedValue2(new Result2(2, byteSource, message), 2);
            case 10:
                return new ExecutorTask(((ExecutorProvider) valueSupplier6).get(), 3);
            case 11:
                return new SettingsReader((TileSettingsStore) valueSupplier6.get(), 1);
            case 12:
                return new ClientSignal(((ClientWrapper) valueSupplier6.get()).client);
            case 13:
                // Reads the dependency straight from the module rather than calling get() on the
                // supplier, then pairs the resulting signal with the shared callback executor.
                return new ExecutorHolder(new DependencySignal((SignalDependency) ((ModuleProvider) valueSupplier6).module.dependency, 0), AdExecutors.callback);
            case 14:
                return new ExecutorHolder((SignalSource) valueSupplier6.get(), AdExecutors.callback);
            case 15:
                return new ExecutorHolder((SignalSource) valueSupplier6.get(), AdExecutors.callback);
            case 16:
                return ((ResultHolder2) valueSupplier6).get();
            case 17:
                VersionInfoParcel versionInfo = ((VersionInfoProvider) valueSupplier6).getVersionInfo();
                AdUtilities utilities = ServiceRegistry.INSTANCE.utilities;
                // Every call produces a fresh random UUID string and a new empty JSONObject, so no
                // two results share an id.
                return new AuthParams(UUID.randomUUID().toString(), versionInfo, "native", new JSONObject(), true);
            case 18:
                String packageName = ((AppContextSupplier) valueSupplier6).getContext().getPackageName();
                // Kotlin's checkNotNull throws NullPointerException if the context reports no
                // package name. The same check guards the background executor in the cases below.
                kotlin.jvm.internal.Intrinsics.checkNotNull(packageName);
                return packageName;
            case 19:
                Context context = ((AppContextSupplier) valueSupplier6).getContext();
                AdExecutor executor = AdExecutors.background;
                kotlin.jvm.internal.Intrinsics.checkNotNull(executor);
                return new ContextExecutorSignal(context, executor, 1);
            case 20:
                return buildClient();
            case 21:
                return new EventEmitter(((SessionStateProvider) valueSupplier6).get(), 15);
            case 22:
                return new ContextInfoSignal(((AppContextSupplier) valueSupplier6).getContext());
            case 23:
                return new ContextDataSignal(((AppContextSupplier) valueSupplier6).getContext());
            case 24:
                return new ContextStateSignal(((AppContextSupplier) valueSupplier6).getContext());
            case 25:
                return new SettingsSignal((SignalSettings) valueSupplier6.get());
            case 26:
                return new OptionsSignal((SignalOptions) valueSupplier6.get());
            case 27:
                return new ResultSupplier((Set) valueSupplier6.get(), 1);
            case 28:
                AdExecutor executor2 = AdExecutors.background;
                kotlin.jvm.internal.Intrinsics.checkNotNull(executor2);
                return new ContextSignalProvider(executor2, ((AppContextSupplier) valueSupplier6).getContext(), 0);
            // Any index outside 0 to 28 lands here. The executor signal is built first, but it is
            // returned only when the delayedSignalEnabled flag is true. In that case it is wrapped
            // in a DelayedTask2 with the flag-supplied delay and the supplier's scheduled
            // executor, inside a one-element set. Otherwise the shared empty set is returned.
            default:
                AdExecutor executor3 = AdExecutors.background;
                kotlin.jvm.internal.Intrinsics.checkNotNull(executor3);
                ExecutorSignal signal = new ExecutorSignal(executor3, 0);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) valueSupplier6.get();
                FlagKey flagKey = Flags.delayedSignalEnabled;
                ClientFlags clientFlags = ClientFlags.INSTANCE;
                FrozenSet result;
                if ((Boolean) clientFlags.store.get(flagKey)) {
                    FlagKey delayKey = Flags.delayedSignalDelay;
                    // The delay flag is stored as an Integer and widened to long, and a missing
                    // value would throw NullPointerException on unboxing, just as the enabled flag
                    // would above.
                    long delay = ((Integer) clientFlags.store.get(delayKey)).intValue();
                    DelayedTask2 task = new DelayedTask2(signal, delay, scheduledExecutorService);
                    int marker = FrozenSet.marker;
                    result = new SingletonFrozenSet(task);
                } else {
                    int marker = FrozenSet.marker;
                    result = ArrayFrozenSet.EMPTY;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(result);
                return result;
        }
    }
}
