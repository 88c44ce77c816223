/*
 * Predicate that compares each tested Stop against a fixed stop: mode 0 uses isSameStop, mode 1
 * isEquivalentStop, and any other mode equals.
 */
package com.cyletec;

import com.cyletec.internal.CheckInController;
import com.cyletec.model.domain.place.Stop;

import java.util.function.Predicate;

public final class StopPredicate implements Predicate {
    public final int mode;
    public final Stop stop;

    public StopPredicate(Stop stop, int i) {
        this.mode = i;
        this.stop = stop;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return CheckInController.isSameStop(this.stop, (Stop) obj);
            case 1:
                return CheckInController.isEquivalentStop(this.stop, (Stop) obj);
            default:
                // In every mode an argument that is not a Stop throws ClassCastException.
                return this.stop.equals((Stop) obj);
        }
    }
}
