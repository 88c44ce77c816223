/*
 * Immutable value that pairs a file list with an organisation id and builds its equality, hash and
 * text from both fields.
 */
package com.cyletec;

import java.util.List;

public final class FilesPayload extends AbstractFilesPayload {
    public final List files;
    public final String orgId;

    public FilesPayload(List list, String str) {
        this.files = list;
        this.orgId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractFilesPayload) {
            FilesPayload other = (FilesPayload) obj;
            if (this.files.equals(other.files)) {
                String str = this.orgId;
                // A null orgId equals only another null orgId; files must be non-null, since it is
                // dereferenced here and in hashCode.
                if (str != null ? str.equals(other.orgId) : other.orgId == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the parts using the constant 1000003 in int arithmetic, where overflow wraps; with
        // a null orgId the result is just this product.
        int hashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return (str == null ? 0 : str.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        return BuilderUtils.appendAndBuild(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="),
                this.orgId, "}");
    }
}
