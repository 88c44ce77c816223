/*
 * Stateless marker: every RetryAction equals every other one, all share the hash of the class
 * name, and each prints as Retry.
 */
package com.cyletec;

public final class RetryAction extends MarkerBase {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && RetryAction.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryAction.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
