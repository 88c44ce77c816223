/*
 * Produces one asynchronous result and a numeric code from a payload whose type depends on kind.
 * getResult casts the payload to the type that kind expects and wraps a derived value in a future
 * through AppUtils2, while getCode returns the fixed code for the same kind. Both switch on the
 * same values, so any kind outside 0 to 6 takes each default branch: an executor-driven timeout
 * result with code 49.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;

final public class ResultSupplier implements ResultHolder {
    /**
     * Fixed at construction. It picks both the payload type getResult expects and the code getCode
     * returns.
     */
    public final int kind;

    public final Object payload;

    public ResultSupplier(Object payload, int kind){
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final CallbackFuture getResult() {
        int kind = this.kind;
        Object resultValue = payload;
        switch (kind) {
            case 0 :
                {
                    // Kind 0 expects a Context. checkSelfPermission returns 0 (PERMISSION_GRANTED)
                    // only when the advertising-ID permission is held.
                    boolean adGranted = ContextCompat.checkSelfPermission((Context)resultValue, "com.google.android.gms.permission.AD_ID") == 0;
                    return AppUtils2.wrapNullable(
                                new BooleanCallable(adGranted, 0)
                            );
                }
            case 1 :
                {
                    // Kind 1 expects a Set of Strings, which is copied in iteration order into a
                    // list. A non-String element throws ClassCastException.
                    ArrayList keys2 = new ArrayList();
                    {for (Object o: (Set)resultValue)
                    keys2.add((String)o);
                    }
                    
                    return AppUtils2.wrapNullable(
                                new BundleExtras(keys2, 0)
                            );
                }
            case 2 :
                {
                    boolean flag = ((FlagHolder)resultValue).enabled;
                    return AppUtils2.wrapNullable(
                                new BooleanCallable(flag, 1)
                            );
                }
            case 3 :
                {
                    // Kind 3 turns a null holder, a null label or an all-whitespace label into a
                    // null string. For example, "  " yields null, while " a " is kept as is,
                    // untrimmed.
                    LabelHolder res = (LabelHolder)resultValue;
                    return (res == null
                            ? AppUtils2.wrapNullable(
                                new StringCallable((String)null, 2)
                            )
                            : (res.label != null && !res.label.trim().isEmpty()
                                    ? AppUtils2.wrapNullable(
                                new StringCallable(res.label, 2)
                            )
                                    : AppUtils2.wrapNullable(
                                new StringCallable((String)null, 2)
                            ))
                    );
                }
            case 4 :
                {
                    StateCooldownController stateAgent = (StateCooldownController)resultValue;
                    return AppUtils2.wrapNullable(
                                new StateCallable(stateAgent, 1)
                            );
                }
            case 5 :
                {
                    Bundle callBackBundle = (Bundle)resultValue;
                    return AppUtils2.wrapNullable(
                                new BundleCallable(2, callBackBundle)
                            );
                }
            case 6 :
                {
                    String url = (String)resultValue;
                    return AppUtils2.wrapNullable(
                                new StringCallable(url, 4)
                            );
                }
            default :
                {
                    ScheduledExecutorService serviceExecutor = (ScheduledExecutorService)resultValue;
                    // The default kind expects a ScheduledExecutorService. An empty Bundle future
                    // gets a millisecond timeout read from the V4 flag and run on that executor,
                    // and the result is then transformed by SignalTransform on the direct
                    // executor.
                    ResolvedFuture bundledData = AppUtils2.wrapNullable(
                                new Bundle()
                            );
                    return AppUtils2.transformAsync(
                                AppUtils2.withTimeout(
                                    bundledData,
                                    (Long)ClientFlags.instance.flags.get(Flags.V4),
                                    TimeUnit.MILLISECONDS,
                                    serviceExecutor
                                ),
                                SignalTransform.INSTANCE,
                                DirectExecutor.INSTANCE
                            );
                }
            }
    }

    @Override
    public final int getCode() {
        int kind = this.kind;
        // Mirrors the kinds in getResult. For example, kind 3 gives 15, and kind 7 or -1 gives 49.
        switch (kind) {
            case 0 :
                return 2;
            case 1 :
                return 8;
            case 2 :
                return 58;
            case 3 :
                return 15;
            case 4 :
                return 25;
            case 5 :
                return 30;
            case 6 :
                return 31;
            default :
                return 49;
            }
    }
}
