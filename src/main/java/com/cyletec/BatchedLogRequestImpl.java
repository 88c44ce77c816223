/*
 * Value holder for a list of log requests, equal to another batch when their lists are equal
 * element by element.
 */
package com.cyletec;

import java.util.ArrayList;

public final class BatchedLogRequestImpl extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequestImpl(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBatch) {
            LogRequestBatch batch = (LogRequestBatch) obj;
            return this.logRequests.equals(((BatchedLogRequestImpl) batch).logRequests);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant mixes the list hash; equal lists always give equal hashes.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
