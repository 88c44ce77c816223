/*
 * StatusException subclass for a Play services Status, adding nothing beyond the parent
 * constructor.
 */
package com.cyletec;

import com.google.android.gms.common.api.Status;

public final class StatusFailureException extends StatusException {
    public StatusFailureException(Status status) {
        super(status);
    }
}
