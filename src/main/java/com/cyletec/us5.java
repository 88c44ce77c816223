/*
 * Declares two boolean queries, a and zza, and zzb, which returns an rcd.
 */
package com.cyletec;

public interface us5 {
    boolean a();

    boolean zza();

    rcd zzb();
}
