/*
 * Forwards each callback to the delegate field registered for its interface, and does nothing when
 * that field is null. lifecycleCallback receives every StateListener call, while each of the other
 * fields serves one interface. The fields are public and may be reassigned at any time; each
 * method reads its field once into a local, so the null check and the call see the same object.
 * Some forwarders are synchronized on this instance and others are not, so only the synchronized
 * ones are serialized against each other.
 */
package com.cyletec;

import android.os.Bundle;

public class DelegatingCallbacks implements ActivityCallbacks, ResultCallback6, StateListener, TwoStringCallback, Dispatchable2 {
    public ActivityCallbacks primaryCallback;
    /**
     * Target of onResult; the string and Bundle are passed through unchanged.
     */
    public ResultCallback6 bundleCallback;
    public StateListener lifecycleCallback;
    public TwoStringCallback stringCallback;
    /**
     * Target of onShutdown, the only Dispatchable2 call forwarded here.
     */
    public Dispatchable2 serviceCallback;

    @Override // com.cyletec.StateListener
    public final void onStop() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onStop();
        }
    }

    @Override // com.cyletec.StateListener
    public final void onStart() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onStart();
        }
    }

    @Override // com.cyletec.StateListener
    public final synchronized void onResume() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onResume();
        }
    }

    @Override // com.cyletec.StateListener
    public final synchronized void onPause() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onPause();
        }
    }

    @Override // com.cyletec.StateListener
    public final synchronized void onLevel(int screenResId) {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onLevel(screenResId);
        }
    }

    @Override // com.cyletec.StateListener
    public final void onLowMemory() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onLowMemory();
        }
    }

    @Override // com.cyletec.StateListener
    public final void onDestroy() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onDestroy();
        }
    }

    @Override // com.cyletec.StateListener
    public final synchronized void onCreate() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onCreate();
        }
    }

    @Override // com.cyletec.Dispatchable2
    public final synchronized void onShutdown() {
        Dispatchable2 dispatchable2 = this.serviceCallback;
        if (dispatchable2 != null) {
            dispatchable2.onShutdown();
        }
    }

    @Override // com.cyletec.StateListener
    public final void onRestart() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onRestart();
        }
    }

    @Override // com.cyletec.TwoStringCallback
    public final synchronized void onStringPair(String str, String str2) {
        TwoStringCallback twoStringCallback = this.stringCallback;
        if (twoStringCallback != null) {
            twoStringCallback.onStringPair(str, str2);
        }
    }

    @Override // com.cyletec.StateListener
    public final synchronized void onDetach() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onDetach();
        }
    }

    @Override // com.cyletec.ActivityCallbacks
    public final synchronized void onAttach() {
        ActivityCallbacks activityCallbacks = this.primaryCallback;
        if (activityCallbacks != null) {
            activityCallbacks.onAttach();
        }
    }

    @Override // com.cyletec.ResultCallback6
    public final synchronized void onResult(String str, Bundle bundle) {
        ResultCallback6 resultCallback6 = this.bundleCallback;
        if (resultCallback6 != null) {
            resultCallback6.onResult(str, bundle);
        }
    }

    @Override // com.cyletec.StateListener
    public final synchronized void onReady() {
        StateListener stateListener = this.lifecycleCallback;
        if (stateListener != null) {
            stateListener.onReady();
        }
    }
}
