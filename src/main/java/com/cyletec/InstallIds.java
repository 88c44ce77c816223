/*
 * Immutable triple of install identifiers in which only the first constructor argument is
 * mandatory. equals, hashCode and toString treat the other two as nullable, so two instances match
 * exactly when all three strings match, with a null matching only a null.
 */
package com.cyletec;

public final class InstallIds {

    public final String crashlyticsInstallId;
    public final String firebaseAuthToken;
    public final String firebaseInstallationId;

    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthToken) {
        // A null first id is rejected before any field is set; if fail returns, throw null still
        // raises a NullPointerException.
        if (crashlyticsInstallId == null) {
            ErrorHelper.fail("Null crashlyticsInstallId");
            throw null;
        }
        this.crashlyticsInstallId = crashlyticsInstallId;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthToken = firebaseAuthToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallIds) {
            InstallIds installIds = (InstallIds) obj;
            String installationId = this.firebaseInstallationId;
            String authToken = this.firebaseAuthToken;
            // Each nullable field counts as equal only when both sides are null or both hold equal
            // strings.
            if (!this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId) || (installationId != null ? !installationId.equals(installIds.firebaseInstallationId) : installIds.firebaseInstallationId != null) || (authToken != null ? !authToken.equals(installIds.firebaseAuthToken) : installIds.firebaseAuthToken != null)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with xor and then multiplied by 1000003, and a null field
        // contributes 0; with hashes a, b and c the result is ((a ^ 1000003) * 1000003 ^ b) *
        // 1000003 ^ c, wrapping on int overflow.
        int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String str = this.firebaseInstallationId;
        int i = 0;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthToken;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallIds{crashlyticsInstallId=");
        builder.append(this.crashlyticsInstallId);
        builder.append(", firebaseInstallationId=");
        builder.append(this.firebaseInstallationId);
        builder.append(", firebaseAuthenticationToken=");
        return StringUtils.appendWithSuffix(builder, this.firebaseAuthToken, "}");
    }
}
