/*
 * Builds one of four client objects from two SourceRef inputs, and the kind given at construction
 * picks which one. Each get call makes a new object from the refs' current instance values. Kind 0
 * pairs a Context with an ErrorHandler, kind 1 pairs an executor and settings with a built
 * user-agent string, and kind 2 and the default pair a Context with an ExecutorService.
 */
package com.cyletec;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.ads.zzgpz;

import java.util.concurrent.ExecutorService;

public final class ClientFactory implements Provider2 {
    public final int kind;
    public final SourceRef first;
    public final SourceRef second;

    public ClientFactory(SourceRef sourceRef, SourceRef sourceRef2, int i) {
        this.kind = i;
        this.first = sourceRef;
        this.second = sourceRef2;
    }

    @Override // com.cyletec.Provider2
    public final Object get() {
        int i = this.kind;
        SourceRef errorHandler2 = this.second;
        SourceRef context2 = this.first;
        // The two refs are cast to different types per kind, so first must be a Context for kinds
        // 0 and 2 and the default, but an ExecutorService for kind 1. Any kind outside 0–2 falls
        // to the default branch.
        switch (i) {
            case 0:
                return new ContextErrorReporter((Context) context2.instance, (ErrorHandler) errorHandler2.instance);
            case 1:
                ExecutorService executor = (ExecutorService) context2.instance;
                Settings2 persistentPreferencesProvider = (Settings2) errorHandler2.instance;
                String str = Build.VERSION.RELEASE;
                String str2 = Build.MODEL;
                // The capacity fits the result exactly: the fixed text is 30 characters plus 1 for
                // the closing parenthesis. String.valueOf turns a null field into "null", so a
                // null value cannot throw here.
                StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 30 + String.valueOf(str2).length() + 1);
                // With release "14" and model "X1", the result is "Mozilla/5.0 (Linux; Android 14;
                // X1)", which is 2 + 30 + 2 + 1 = 35 characters.
                StringUtils.appendAll(sb, "Mozilla/5.0 (Linux; Android ", str, "; ", str2);
                sb.append(")");
                return new UserAgentRequester(executor, sb.toString(), persistentPreferencesProvider.currentConfig());
            case 2:
                return new ContextTaskRunner((Context) context2.instance, (ExecutorService) errorHandler2.instance);
            default:
                return new zzgpz((Context) context2.instance, (ExecutorService) errorHandler2.instance);
        }
    }
}
