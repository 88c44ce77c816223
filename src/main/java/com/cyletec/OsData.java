/*
 * Holds a rooted flag and reads the OS release and codename from Build.VERSION each time they are
 * needed, rather than storing them. The constructor refuses to finish when either value is null.
 * equals, hashCode and toString all combine those live values with the flag.
 */
package com.cyletec;

import android.os.Build;

public final class OsData {
    /**
     * Whether the device has been rooted
     */
    public final boolean isRooted;

    public OsData(boolean isRooted) {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        if (osRelease == null) {
            ErrorReporter2.fail("Null osRelease");
            throw null;
        } else if (osCodeName == null) {
            ErrorReporter2.fail("Null osCodeName");
            throw null;
        } else {
            this.isRooted = isRooted;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof OsData) {
            OsData osData = (OsData) obj;
            return Build.VERSION.RELEASE.equals(Build.VERSION.RELEASE) && Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME) && isRooted == osData.isRooted;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each part is mixed with XOR and the 1000003 multiplier; the flag maps to 1231 or 1237,
        // the same values Boolean.hashCode uses.
        return (((((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003) ^ (isRooted ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted=" + isRooted + "}";
    }

}
