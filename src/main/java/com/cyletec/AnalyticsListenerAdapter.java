/*
 * Adapts a two-argument Kotlin function to both ResultListener and AndroidX
 * FragmentResultListener, passing each request key and result bundle to the function.
 */
package com.cyletec;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.functions.Function2;

public final class AnalyticsListenerAdapter implements ResultListener, FragmentResultListener {
    public final Function2 listener;

    public AnalyticsListenerAdapter(Function2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String requestKey, Bundle result) {
        this.listener.invoke(requestKey, result);
    }

    /**
     * Fragment results are routed through onResult, so both listener paths reach the function in
     * the same way.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        onResult(requestKey, result);
    }
}
