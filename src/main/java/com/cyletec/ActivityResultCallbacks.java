/*
 * Adapts three callback interfaces onto one ResultHost. Each callback casts its argument and
 * passes it, with the stored owner, to the matching static ResultHost method, so a single object
 * can be registered for activity results, errors and fragment results.
 */
package com.cyletec;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

public final class ActivityResultCallbacks implements ResultCallback, ResultListener, Function2 {
    public final ResultHost owner;

    public ActivityResultCallbacks(final ResultHost owner) {
        this.owner = owner;
    }

    @Override
    public void accept3(final Object obj) {
        ResultHost.onActivityResultReceived(owner, (ActivityResult) obj);
    }

    @Override
    public void accept(final Object obj) {
        ResultHost.onError(owner, (Throwable) obj);
    }

    @Override
    public void onResult(final String requestKey, final Bundle bundle) {
        ResultHost.onFragmentResult(owner, requestKey, bundle);
    }
}
