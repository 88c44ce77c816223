/*
 * Pairs a string tag with a holder for an android.media.metrics LogSessionId. The holder exists
 * only on API 31 or later, where that class is available. PRELOAD is a shared instance tagged
 * "preload".
 */
package com.cyletec;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class LogSessionHolder {
    public static final LogSessionHolder PRELOAD;
    public final String tag;
    public final SessionIdHolder sessionId;

    static {
        new LogSessionHolder("");
        PRELOAD = new LogSessionHolder("preload");
    }

    public LogSessionHolder(String str) {
        this.sessionId = Build.VERSION.SDK_INT >= 31 ? new SessionIdHolder(3) : null;
        this.tag = str;
    }

    /**
     * Synchronized so concurrent callers cannot both pass the check and overwrite each other. It
     * throws NullPointerException below API 31, where no holder exists. Before storing, it passes
     * to CoroutineLauncher.checkStateStrict whether the current id equals
     * SessionIdProvider.noneSessionId().
     */
    public final synchronized void setSessionId(LogSessionId logSessionId) {
        SessionIdHolder sessionIdHolder = this.sessionId;
        if (sessionIdHolder == null) {
            throw new NullPointerException();
        }
        CoroutineLauncher.checkStateStrict(((LogSessionId) sessionIdHolder.value).equals(SessionIdProvider.noneSessionId()));
        sessionIdHolder.value = logSessionId;
    }
}
