/*
 * Thread factory whose kind picks the thread made: 0 wraps the task in a WrappedRunnable on a
 * thread named "glide-active-resources", 1 builds a FontThread, and any other kind runs the task
 * directly on a thread named "ExoPlayer:AudioTrackReleaseThread". No thread is started here.
 */
package com.cyletec;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0:
                WrappedRunnable wrappedRunnable = new WrappedRunnable(0, r);
                return new Thread(wrappedRunnable, "glide-active-resources");
            case 1:
                return new FontThread(r);
            default:
                String str = MathUtil.TAG;
                return new Thread(r, "ExoPlayer:AudioTrackReleaseThread");
        }
    }
}
