/*
 * Frame pairing a name with raw bytes. Equality and hashing use the name and the array contents
 * rather than array identity.
 */
package com.cyletec;

import java.util.Arrays;

public final class NamedByteArray extends FrameBase {
    public final byte[] bytes;

    public NamedByteArray(String str, byte[] bArr) {
        super(str);
        this.bytes = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The class must match exactly, so subclasses and other FrameBase types never compare
            // equal.
            if (obj != null && NamedByteArray.class == obj.getClass()) {
                NamedByteArray namedByteArray = (NamedByteArray) obj;
                if (this.name.equals(namedByteArray.name) && Arrays.equals(this.bytes, namedByteArray.bytes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals (17*31 + nameHash)*31 + bytesHash, since 527 is 17*31, so equal names and
        // contents always give equal hashes.
        return Arrays.hashCode(this.bytes) + ((this.name.hashCode() + 527) * 31);
    }
}
