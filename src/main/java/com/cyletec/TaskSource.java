package com.cyletec;

import com.google.android.gms.tasks.zzw;

/**
 * Supplies a zzw task; implementations decide when it completes.
 */
public interface TaskSource {
    zzw getTask();
}
