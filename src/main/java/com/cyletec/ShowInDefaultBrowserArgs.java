/*
 * Value pairing a URI with a package name, with equality and hashing over both and a text form.
 */
package com.cyletec;

import android.net.Uri;

public final class ShowInDefaultBrowserArgs {
    public final Uri uri;
    public final String packageName;

    public ShowInDefaultBrowserArgs(Uri uri, String str) {
        this.uri = uri;
        this.packageName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowInDefaultBrowserArgs)) {
            return false;
        }
        ShowInDefaultBrowserArgs showInDefaultBrowserArgs = (ShowInDefaultBrowserArgs) obj;
        // Both fields are dereferenced directly, so equals and hashCode need a non-null uri and
        // packageName.
        return this.uri.equals(showInDefaultBrowserArgs.uri) && this.packageName.equals(showInDefaultBrowserArgs.packageName);
    }

    @Override
    public final int hashCode() {
        // The hash is uri.hashCode() * 31 + packageName.hashCode().
        return this.packageName.hashCode() + (this.uri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShowInDefaultBrowserArgs(uri=" + this.uri + ", packageName=" + this.packageName + ")";
    }
}
