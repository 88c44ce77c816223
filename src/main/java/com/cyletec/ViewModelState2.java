/*
 * Holds a screen's mutable state in a ViewModel: flags, connection details and several LiveData
 * outputs. The post methods create their LiveData on first use and publish through postOrSetValue,
 * which calls setValue or postValue depending on the calling thread.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import android.os.Looper;

import java.util.concurrent.Executor;

public class ViewModelState2 extends ViewModel {
    public EventType adapter;
    public PostableLiveData buttonLiveData;
    public PostableLiveData countLiveData;
    public String deviceAddress;
    public Executor executor;
    public ClickListener helper;
    public boolean isConnected;
    public boolean isDismissed;
    public boolean isPaused;
    public boolean isRetrying;
    public boolean isScanning;
    public PostableLiveData messageLiveData;
    public PostableLiveData progressLiveData;
    public Builder service;
    public PostableLiveData stateLiveData;
    public DispatchHolder scanner = null;
    public SignalProvider repository = null;
    public boolean autoRetry = true;
    public int retryCount = 0;
    public PostableLiveData titleLiveData = null;
    /**
     * infoLiveData and visibleLiveData stay null until the first postInfo or postVisible call
     * creates them.
     */
    public PostableLiveData infoLiveData = null;
    public PostableLiveData visibleLiveData = null;
    public int pendingCount = 0;

    // Sets the value directly on the main thread, posts it from any other thread.
    public static void postOrSetValue(PostableLiveData postableLiveData, Object obj) {
        // The thread is checked on every call, so the same helper can be used from the main thread
        // and from background executors.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            postableLiveData.setValue(obj);
        } else {
            postableLiveData.postValue(obj);
        }
    }

    public final int getStatusFlags() {
        // Returns 255 whenever a service is set and 0 otherwise; no other value is ever returned.
        if (this.service != null) {
            return 255;
        }
        return 0;
    }

    public final void postInfo(CharSequenceKey charSequenceKey) {
        // Until this first call, observers have no infoLiveData to attach to.
        if (this.infoLiveData == null) {
            this.infoLiveData = new PostableLiveData();
        }
        postOrSetValue(this.infoLiveData, charSequenceKey);
    }

    public final void postMessage(CharSequence charSequence) {
        // Created lazily, as in postInfo, so messageLiveData may be null before the first message.
        if (this.messageLiveData == null) {
            this.messageLiveData = new PostableLiveData();
        }
        postOrSetValue(this.messageLiveData, charSequence);
    }

    public final void postProgress(int i) {
        if (this.progressLiveData == null) {
            this.progressLiveData = new PostableLiveData();
        }
        // The int is boxed because the setter takes an Object.
        postOrSetValue(this.progressLiveData, Integer.valueOf(i));
    }

    public final void postVisible(boolean z) {
        if (this.visibleLiveData == null) {
            this.visibleLiveData = new PostableLiveData();
        }
        // Boxed for the same Object-typed setter.
        postOrSetValue(this.visibleLiveData, Boolean.valueOf(z));
    }
}
