/*
 * Removes the store entry for a fixed id from the StoreHandle it is applied to. It returns an
 * empty Optional on success, or DeleteOutcome.FAILED when the removal throws
 * InvalidStateException.
 */
package com.cyletec;

import java.util.Optional;

public final class DeleteFunction implements NamedFunction {
    public final long key;

    public DeleteFunction(long j) {
        this.key = j;
    }

    @Override
    public final Object apply(Object obj) {
        StoreHandle handle = (StoreHandle) obj;
        long j = this.key;
        try {
            // lets the checked exception be caught; the store call throws it undeclared
            if (false) {
                throw (InvalidStateException) null;
            }
            // Exceptions other than InvalidStateException propagate to the caller.
            handle.store.remove(StoreKeys.fromId(j));
        } catch (InvalidStateException e) {
            return Optional.of(DeleteOutcome.FAILED);
        }
        return Optional.empty();
    }
}
