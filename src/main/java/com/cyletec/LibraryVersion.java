/*
 * Value object that pairs a library name with its version string, with toString, equals and
 * hashCode all built from both fields.
 */
package com.cyletec;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    /**
     * Creates a instance.
     *
     * @param libraryName Name of the library
     * @param version     version of the library
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is first reported through ErrorReporter2 and then fails construction,
        // because throw null raises a NullPointerException; libraryName gets no such check.
        if (version == null) {
            ErrorReporter2.reportNull("Null version");
            throw null;
        }
        this.version = version;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{"
            + "libraryName=" + libraryName + ", "
            + "version=" + version
            + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return this.libraryName.equals(that.libraryName)
                && this.version.equals(that.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the multiplier 1000003 and XOR, so objects that are equal
        // under equals also get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }
}
