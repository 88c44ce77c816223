package com.cyletec;

import android.content.Context;
import android.os.Binder;
import android.os.ConditionVariable;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One Runnable serves many unrelated jobs. kind picks the job, and target is cast to the type that
 * job expects. A mismatched pair fails with ClassCastException only when run() executes.
 */
public final class BackgroundTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public BackgroundTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((BooleanHolder) target).value = true;
                return;
            case 18:
                {
                    CrashReporter crashReporter = (CrashReporter) target;
                    // Double-checked initialisation. The flag is read without the lock and checked
                    // again inside it. An unreadable server flag counts as off, and a failed
                    // module load also disables. ready is opened only after enabled is set, so
                    // waiters see the final value.
                    if (crashReporter.enabled == null) {
                        ConditionVariable condition;
                        condition = CrashReporter.ready;
                        synchronized (condition) {
                            if (crashReporter.enabled == null) {
                                boolean serverFlag = false;
                                try {
                                    serverFlag = (Boolean) Flags.adShieldFlag.get();
                                } catch (IllegalStateException ignored) {
                                }
                                boolean enabled = serverFlag;
                                if (serverFlag) {
                                    try {
                                        Context context = ((CrashReporter) target).config.context;
                                        CrashReporter.analyticsClient = ModuleLoader.loadModule(context, "ADSHIELD");
                                    } catch (Throwable t) {
                                        enabled = false;
                                    }
                                }
                                ((CrashReporter) target).enabled = enabled;
                                CrashReporter.ready.open();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Every kind not listed above, not just 29, marks the monitor inactive.
                    ActivityMonitor activityMonitor = (ActivityMonitor) target;
                    AtomicBoolean state = (AtomicBoolean) activityMonitor.active;
                    state.set(false);
                    return;
                }
        }
    }
}
