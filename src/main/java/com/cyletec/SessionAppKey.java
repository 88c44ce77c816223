/*
 * Value type pairing two nullable strings, with null-safe equals and hashCode so that it can key
 * hash-based collections.
 */
package com.cyletec;

public final class SessionAppKey {
    public final String sessionToken;
    public final String appId;

    public SessionAppKey(String str, String str2) {
        this.sessionToken = str;
        this.appId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionAppKey) {
            SessionAppKey sessionAppKey = (SessionAppKey) obj;
            String str = sessionAppKey.sessionToken;
            String str2 = this.sessionToken;
            if (str2 == null ? str == null : str2.equals(str)) {
                String str3 = sessionAppKey.appId;
                String str4 = this.appId;
                if (str4 == null ? str3 == null : str4.equals(str3)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionToken;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.appId;
        // Folds the two hashes with 1000003 in int arithmetic; with both fields null, the result
        // is 1000003 squared wrapped to int, which is -721379959.
        return ((hashCode ^ 1000003) * 1000003) ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.sessionToken;
        String str2 = this.appId;
        // Sizes the buffer exactly: 49 covers the 41-character prefix plus ", appId=", the 1 is
        // the closing brace, and a null field prints as the four characters null.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 49 + String.valueOf(str2).length() + 1);
        sb.append("OverlayDisplayUpdateRequest{sessionToken=");
        sb.append(str);
        sb.append(", appId=");
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }
}
