/*
 * Adapts one wrapped object to several unrelated interfaces, each method casting target to the
 * type it needs: a ProviderInstanceFactory for create, a MediaCodec for the queue and parameter
 * calls, a SplitMatcher for iterate, and an observer payload for dispatch. The kind code set at
 * construction only affects dispatch. Callers must pair each target with the methods they call,
 * because a mismatched target fails with a ClassCastException at the cast.
 */
package com.cyletec;

import android.media.MediaCodec;
import android.os.Bundle;

import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;

public final class CodecWrapper implements Splitter2, InstanceFactory, CodecInputQueue, ListenerAction {
    public final int kind;
    public final Object target;

    public CodecWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object create(String str) {
        ProviderInstanceFactory instanceFactory = (ProviderInstanceFactory) this.target;
        ArrayList arrayList = new ArrayList();
        // Try the preferred security providers first, then fall back to the default one.
        for (int i = 0; i < 2; i++) {
            // Provider names absent from the runtime return null and are skipped, so the list may
            // hold zero, one or two entries.
            Provider provider = Security.getProvider(new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"}[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Iterator it = arrayList.iterator();
        // Each provider is tried in list order and its exceptions are swallowed; only the last
        // call, with a null provider, can throw to the caller.
        while (it.hasNext()) {
            try {
                return instanceFactory.createInstance(str, (Provider) it.next());
            } catch (Exception unused) {
            }
        }
        return instanceFactory.createInstance(str, null);
    }

    @Override
    public final void queueSecureInput(int i, CryptoInfoHolder cryptoInfoHolder, long j, int i2) {
        // The buffer offset is always passed as zero, so the encrypted data must start at the
        // beginning of the input buffer.
        MediaCodec.CryptoInfo cryptoInfo = (MediaCodec.CryptoInfo) cryptoInfoHolder.cryptoInfo;
        ((MediaCodec) this.target).queueSecureInputBuffer(i, 0, cryptoInfo, j, i2);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    @Override
    public final Iterator iterate(Splitter splitter, CharSequence charSequence) {
        return new SplittingIterator(charSequence, (SplitMatcher) this.target, 0);
    }

    @Override
    public final void queueInput(int i, int i2, long j, int i3) {
        ((MediaCodec) this.target).queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public final void dispatch(Object obj) {
        // Kind 4 treats the argument as a CallbackListener and ignores target; every other kind
        // hands the stored StateSnapshot to a StateObserver.
        switch (this.kind) {
            case 4:
                CallbackListener callbackListener = (CallbackListener) obj;
                int i = ListenerHost.stateCode;
                callbackListener.onReady();
                return;
            default:
                ((StateObserver) obj).onStateChanged((StateSnapshot) this.target);
                return;
        }
    }

    @Override
    public final void start() {
    }

    /**
     * Fixing kind at 5 sends dispatch down its default branch, so each observer receives this
     * snapshot.
     */
    public CodecWrapper(StateSource source, StateSnapshot snapshot) {
        this.kind = 5;
        this.target = snapshot;
    }
}
