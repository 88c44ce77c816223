/*
 * Holder for a list of schedule entries, an active flag and the time until which the snapshot
 * applies.
 */
package com.cyletec;

import java.time.LocalDateTime;
import java.util.ArrayList;

public final class ScheduleSnapshot {
    public final ArrayList entries;
    public final boolean active;
    public final LocalDateTime validUntil;

    public ScheduleSnapshot(String label, ArrayList entries, boolean active, LocalDateTime validFrom, LocalDateTime validUntil) {
        this.entries = entries;
        this.active = active;
        this.validUntil = validUntil;
    }
}
