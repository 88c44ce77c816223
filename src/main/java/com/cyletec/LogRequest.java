/*
 * An immutable value that holds one batch of log events with its request times, client info, log
 * source by number or by name, and QoS tier. equals, hashCode and toString all use the same seven
 * fields, so equal requests hash alike.
 */
package com.cyletec;

import java.util.ArrayList;

public final class LogRequest extends AbstractMarker2 {

    public final Integer logSource;
    public final String logSourceName;
    public final QosTier qosTier;
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ArrayList logEvents;
    public final ClientInfo clientInfo;

    /**
     * equals and hashCode dereference clientInfo and logEvents directly, so those two must not be
     * null; logSource, logSourceName and qosTier may be null.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AbstractMarker2)) {
            return false;
        }
        LogRequest ar = (LogRequest) (AbstractMarker2) o;
        // The longs compare by value, and each nullable field matches when both sides are null or
        // both are equal.
        if (this.requestTimeMs == ar.requestTimeMs && this.requestUptimeMs == ar.requestUptimeMs && this.clientInfo.equals(ar.clientInfo)) {
            Integer num = ar.logSource;
            Integer num2 = this.logSource;
            if (num2 == null ? num == null : num2.equals(num)) {
                String str = ar.logSourceName;
                String str2 = this.logSourceName;
                if (str2 == null ? str == null : str2.equals(str)) {
                    if (!this.logEvents.equals(ar.logEvents)) {
                        return false;
                    }
                    QosTier qosTier = ar.qosTier;
                    QosTier qosTier2 = this.qosTier;
                    if (qosTier2 == null ? qosTier == null : qosTier2.equals(qosTier)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Each field's hash is XORed into a running value that is multiplied by 1000003 between
        // fields, and a null field adds 0. A long first folds its two halves together, so
        // 0x100000002 becomes 2 ^ 1 = 3.
        int hashCode = (((((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.clientInfo.hashCode()) * 1000003) ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003) ^ (this.logSourceName == null ? 0 : this.logSourceName.hashCode())) * 1000003) ^ this.logEvents.hashCode()) * 1000003;
        int i = 0;
        QosTier qosTier = this.qosTier;
        if (qosTier != null) {
            i = qosTier.hashCode();
        }
        // qosTier is mixed in last, with no further multiply.
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        ClientInfo clientInfo2 = this.clientInfo;
        Integer num = this.logSource;
        String str = this.logSourceName;
        String str2 = String.valueOf(this.logEvents);
        QosTier qosTier = this.qosTier;
        // Produces text such as LogRequest{requestTimeMs=5, requestUptimeMs=7, ..., qosTier=null},
        // with null fields printed as null.
        StringBuilder sb = new StringBuilder("LogRequest{requestTimeMs=");
        sb.append(j);
        sb.append(", requestUptimeMs=");
        sb.append(j2);
        sb.append(", clientInfo=");
        sb.append(clientInfo2);
        sb.append(", logSource=");
        sb.append(num);
        sb.append(", logSourceName=");
        sb.append(str);
        sb.append(", logEvents=");
        sb.append(str2);
        sb.append(", qosTier=");
        sb.append(qosTier);
        sb.append("}");
        return sb.toString();
    }
}
