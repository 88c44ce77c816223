/*
 * Checks the Date header of each HTTP response against the device clock and records whether the
 * two agree. The request proceeds first, then the server time is compared with Instant.now() in
 * whole minutes. A verdict is written into the account manager's online state only when that state
 * is still null and the pending-callback mutex is free. The response is returned unchanged, and an
 * exception from proceed simply propagates.
 */
package com.cyletec;

import android.content.Context;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import okhttp3.Interceptor;
import okhttp3.Response;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClockSkewInterceptor implements Interceptor {
    public final Context context;

    public ClockSkewInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Stays null when the response has no parseable Date header, so nothing is recorded for
        // that response.
        Boolean clockInSync = null;
        Instant instant = response.headers().getInstant("Date");
        if (instant != null) {
            // Server time minus local time, cut toward zero: a server 5m59s ahead gives 5 (in
            // sync), 6 minutes ahead gives 6 (not), 15 minutes behind gives -15 (in sync), 16
            // behind gives -16 (not).
            int minutes = (int) ChronoUnit.MINUTES.between(Instant.now(), instant);
            clockInSync = Boolean.valueOf(-15 <= minutes && minutes < 6);
        }
        if (clockInSync != null) {
            AccountManager accountManager = AccountManager.HOLDER.getInstance(this.context);
            kotlinx.coroutines.sync.Mutex pending = accountManager.getPendingCallback();
            // No verdict is stored while the account manager's pending work holds its lock.
            if (!pending.isLocked()) {
                MutableStateFlow attachmentsState = accountManager.getOnlineState();
                // compareAndSet from null lets only the first verdict land; later responses leave
                // an existing true or false in place.
                attachmentsState.compareAndSet(null, clockInSync);
            }
        }
        return response;
    }
}
