package com.cyletec;

/**
 * Why a stored event was dropped; the number is the code kept in the event store's drop table.
 */
public enum DropReason {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    private final int number;

    DropReason(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
