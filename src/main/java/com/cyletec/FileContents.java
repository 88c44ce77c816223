/*
 * Value type pairing a filename with a byte array, compared by filename and array content rather
 * than by array identity.
 */
package com.cyletec;

import java.util.Arrays;

public final class FileContents extends AbstractPlaceholder4 {
    public final String filename;
    public final byte[] contents;

    public FileContents(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractPlaceholder4)) {
            return false;
        }
        AbstractPlaceholder4 other = (AbstractPlaceholder4) obj;
        if (!this.filename.equals(((FileContents) other).filename)) {
            return false;
        }
        byte[] ownContents = this.contents;
        boolean isFileContents = other instanceof FileContents;
        byte[] otherContents = isFileContents ? ((FileContents) other).contents : ((FileContents) other).contents;
        // Arrays.equals compares element by element, so two distinct arrays holding the same bytes
        // count as equal, as do two null arrays.
        if (Arrays.equals(ownContents, otherContents)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the filename hash with 1000003 and XORs in the content hash, which Arrays.hashCode
        // keeps consistent with the content comparison in equals.
        int hashCode = (1000003 * (this.filename.hashCode() ^ 1000003)) ^ Arrays.hashCode(this.contents);
        return hashCode;
    }

    public String toString() {
        String name = this.filename;
        String actual = Arrays.toString(this.contents);
        StringBuilder sb = new StringBuilder("File{filename=");
        return sb.append(name).append(", contents=").append(actual).append("}").toString();
    }
}
