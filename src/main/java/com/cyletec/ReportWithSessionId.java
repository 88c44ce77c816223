/*
 * Immutable value pairing a crash report with its session id and report file, compared, hashed and
 * printed field by field. Only sessionId is null-checked. A null report or file is stored as it is
 * and would make equals or hashCode throw.
 */
package com.cyletec;

import java.io.File;

public final class ReportWithSessionId {
    public final CrashReport report;
    public final File reportFile;
    public final String sessionId;

    public ReportWithSessionId(CrashReport report, String sessionId, File reportFile) {
        this.report = report;
        // A null session id goes to throwNullPointer with a message; the throw null after it
        // ensures the constructor never completes normally.
        if (sessionId == null) {
            ErrorReporter2.throwNullPointer("Null sessionId");
            throw null;
        }
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportWithSessionId) {
            ReportWithSessionId reportWithSessionId = (ReportWithSessionId) obj;
            if (this.report.equals(reportWithSessionId.report) && this.sessionId.equals(reportWithSessionId.sessionId) && this.reportFile.equals(reportWithSessionId.reportFile)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is mixed in, in order, with xor and multiplication by 1000003, so
        // swapping field values changes the result.
        int i = (((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003;
        return this.reportFile.hashCode() ^ i;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.report);
        String str = this.sessionId;
        String valueOf2 = String.valueOf(this.reportFile);
        StringBuilder sb = new StringBuilder("CrashlyticsReportWithSessionId{report=");
        sb.append(valueOf);
        sb.append(", sessionId=");
        sb.append(str);
        sb.append(", reportFile=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }
}
