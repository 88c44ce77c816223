package com.cyletec;

/**
 * Thrown by a DAO query that must return a row when the result set is empty, so the Single that
 * runs the query fails with it (Room's EmptyResultSetException).
 */
public final class EmptyResultException extends RuntimeException {
    public EmptyResultException(String message) {
        super(message);
    }
}
