/*
 * Choreographer frame callback with two modes set by its constructor: kind 0 runs the wrapped
 * Runnable on the frame, and kind 1 schedules a ContextRunnable on the main looper after a random
 * delay.
 */
package com.cyletec;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackTask implements Choreographer.FrameCallback {
    public final int kind;
    public final Object payload;

    public FrameCallbackTask(Runnable task) {
        this.kind = 0;
        this.payload = task;
    }

    public FrameCallbackTask(ProfileInstallerInitializer initializer, Context context) {
        this.kind = 1;
        this.payload = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                ((Runnable) this.payload).run();
                return;
            default:
                Context context = (Context) this.payload;
                // From API 28 the handler comes from AsyncHandlers.create; older versions use a
                // plain Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Random random = new Random();
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay falls
                // between 5000 and 5999 ms.
                int min = 5000 + random.nextInt(Math.max(1000, 1));
                long delayMillis = min;
                handler.postDelayed(new ContextRunnable(2, context), delayMillis);
                return;
        }
    }
}
