/*
 * One class that serves several producers, chosen by kind: each kind has a fixed code from getCode
 * and its own way of building a CallbackFuture in getResult. Which types source and payload must
 * hold depends on kind, usually an executor or Context as source and the input as payload. A
 * mismatch surfaces as a ClassCastException when getResult casts them.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

public final class ProducerTask implements ResultHolder {
    public final int kind;
    public final Object source;
    public final Object payload;

    public ProducerTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.payload = obj2;
    }

    /**
     * Fixes kind 1, with the executor as source and the version info as payload.
     */
    public ProducerTask(VersionInfoParcel versionInfoParcel, TaskExecutor taskExecutor) {
        this.kind = 1;
        this.payload = versionInfoParcel;
        this.source = taskExecutor;
    }

    @Override
    public final int getCode() {
        // Each kind maps to a fixed code; kind 6 or any other value, including negatives, returns
        // 48.
        switch (this.kind) {
            case 0:
                return 10;
            case 1:
                return 54;
            case 2:
                return 60;
            case 3:
                return 23;
            case 4:
                return 62;
            case 5:
                return 41;
            default:
                return 48;
        }
    }

    @Override
    public final CallbackFuture getResult() {
        CallbackFuture p;
        int i = this.kind;
        Object obj = this.payload;
        final Object obj2 = this.source;
        // Kind 0 returns an already completed future holding an empty BundleExtras when the skip
        // flag is on, without loading anything. Otherwise it loads from the payload SignalSource
        // and transforms the result on the source executor.
        switch (i) {
            case 0:
                FlagKey flagKey = ConfigKeys.SKIP_SIGNAL;
                if (((Boolean) ConfigHolder2.instance.flags.get(flagKey)).booleanValue()) {
                    p = AppUtils2.wrapNullable(new BundleExtras(null, 1));
                } else {
                    p = AppUtils2.transformAsync(((SignalSource) obj).load(), AsyncFunctions.SIGNAL_TRANSFORM, (Executor) obj2);
                }
                return p;
            // Kinds 1, 3 and 4 and the default case submit a callback to the source TaskExecutor;
            // the number passed to the callback selects its variant.
            case 1:
                final ProducerCallback producerCallback = new ProducerCallback(this, 14);
                return ((TaskExecutor) obj2).submit(producerCallback);
            case 2:
                AdLogger.debug("HsdpMigrationSignal.produce");
                // With the flag on, the result is true only if the payload Intent resolves to an
                // activity through the source Context's package manager; any exception is reported
                // and leaves false. With the flag off, the result carries null rather than false.
                if (((Boolean) ConfigHolder2.instance.flags.get(ConfigKeys.HSDP_MIGRATION_SIGNAL)).booleanValue()) {
                    Boolean bool = Boolean.FALSE;
                    try {
                        PackageManager packageManager = ((Context) obj2).getPackageManager();
                        if (((Intent) obj).resolveActivity(packageManager) != null) {
                            AdLogger.debug("HSDP intent is supported");
                            bool = Boolean.TRUE;
                        }
                    } catch (Exception e) {
                        AppContext3.instance.errorReporter.report("HsdpMigrationSignal.isHsdpMigrationSupported", e);
                    }
                    p = AppUtils2.wrapNullable(new ResultWrapper(1, bool));
                } else {
                    p = AppUtils2.wrapNullable(new ResultWrapper(1, (Boolean) null));
                }
                return p;
            case 3:
                final ProducerCallback producerCallback2 = new ProducerCallback(this, 22);
                return ((TaskExecutor) obj2).submit(producerCallback2);
            case 4:
                final ProducerCallback producerCallback3 = new ProducerCallback(this, 24);
                return ((TaskExecutor) obj2).submit(producerCallback3);
            case 5:
                AsyncFunctions asyncFunctions = AsyncFunctions.STRING_TRANSFORM;
                // Kind 5 wraps the payload string, transforms it asynchronously on the source
                // executor, and maps any Throwable through an ErrorMapper on that same executor.
                AbstractFuture wrapNullable = AppUtils2.wrapNullable((String) obj);
                Executor executor = (Executor) obj2;
                return AppUtils2.catchingTypedFunc(AppUtils2.transformAsync(wrapNullable, asyncFunctions, executor), Throwable.class, new ErrorMapper(this, 10), executor);
            default:
                final ProducerCallbackAlt producerCallbackAlt = new ProducerCallbackAlt(this, 3);
                return ((TaskExecutor) obj2).submit(producerCallbackAlt);
        }
    }
}
