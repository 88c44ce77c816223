/*
 * Immutable state value holding an optional station label and a syncing flag. It passes both to
 * AbstractConfig with a fixed 464 and exposes them as the label and the selected flag. Equality,
 * hashing and printing use exactly these two fields.
 */
package com.cyletec;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AllVisibleAndDisabledState extends AbstractConfig {

    public final String selectedStation;
    public final boolean isSyncing;

    public AllVisibleAndDisabledState(@Nullable String selectedStation, boolean isSyncing) {
        super(selectedStation, 464, isSyncing);
        this.selectedStation = selectedStation;
        this.isSyncing = isSyncing;
    }

    @Override
    public String getLabel() {
        return selectedStation;
    }

    @Override
    public boolean isSelected() {
        return isSyncing;
    }

    @Override
    public String toString() {
        return "AllVisibleAndDisabled(selectedStation=" + selectedStation + ", isSyncing=" + isSyncing + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof AllVisibleAndDisabledState) {
            var that = (AllVisibleAndDisabledState) o;
            // Intrinsics.areEqual treats two null stations as equal, so two states with no station
            // and the same flag compare equal.
            if (Intrinsics.areEqual(selectedStation, that.selectedStation)
                && isSyncing == that.isSyncing) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null station hashes as 0, so (null, true) gives 0·31 + Boolean.hashCode(true) = 1231.
        int result = selectedStation == null ? 0 : selectedStation.hashCode();
        result = result * 31 + Boolean.hashCode(isSyncing);
        return result;
    }
}
