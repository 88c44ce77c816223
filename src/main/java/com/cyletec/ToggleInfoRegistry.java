/*
 * Caches one ToggleInfo per name, built from a CheckedToggle the first time that name is put. Both
 * methods lock the registry, so puts and reads never interleave.
 */
package com.cyletec;

import com.google.android.gms.internal.ads.zzbxq;

import java.util.HashMap;

public final class ToggleInfoRegistry {
    public final HashMap entries = new HashMap<>();

    public final synchronized void put(String str, CheckedToggle checkedToggle) {
        // First put wins: a repeated name keeps its stored entry and ignores the new toggle.
        if (this.entries.containsKey(str)) {
            return;
        }
        zzbxq secondInfo = null;
        zzbxq firstInfo;
        if (checkedToggle != null) {
            try {
                firstInfo = checkedToggle.delegate.primaryInfo();
            } catch (Throwable th) {
                // The failure is wrapped and then discarded; the value stays unset.
                try {
                    throw new DelegateCallException(th);
                } catch (DelegateCallException e) {
                }
                firstInfo = null;
            }
        } else {
            firstInfo = null;
        }
        if (checkedToggle != null) {
            try {
                secondInfo = checkedToggle.delegate.secondaryInfo();
            } catch (Throwable th) {
                try {
                    throw new DelegateCallException(th);
                } catch (DelegateCallException e) {
                }
            }
        }
        // Availability is tested only when adFlag is on. Then a null toggle, or a check() that
        // throws DelegateCallException, marks the entry unavailable; with the flag off every entry
        // is available. Any other exception from check() escapes and nothing is stored.
        boolean available = true;
        if ((Boolean) ClientFlags.configs.flags.getValue(Flags.adFlag)) {
            if (checkedToggle != null) {
                try {
                    checkedToggle.check();
                } catch (DelegateCallException e) {
                    available = false;
                }
            } else {
                available = false;
            }
        }
        this.entries.put(str, new ToggleInfo(str, firstInfo, secondInfo, available));
    }

    public final synchronized ToggleInfo get(String str) {
        // Returns null for a name that was never put.
        return (ToggleInfo) this.entries.get(str);
    }
}
