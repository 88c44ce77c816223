package com.cyletec;

/**
 * Stand-in written from its caller (CheckInStateHandler): the not-ready details of a journey the
 * server ended, carrying why it was checked out (checked in on another device, journey expired or
 * checked out by the server).
 */
public final class CheckOutReasonState extends NotReadyDetails {
    public final CheckOutReason reason;

    public CheckOutReasonState(CheckOutReason reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CheckOutReasonState && this.reason == ((CheckOutReasonState) other).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason == null ? 0 : this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckOutReasonState(reason=" + this.reason + ")";
    }
}
