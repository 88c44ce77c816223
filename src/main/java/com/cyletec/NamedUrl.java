/*
 * Holds a name, a tag that may be null and a url, with value equality and hashing over all three.
 */
package com.cyletec;

import java.util.Objects;

public final class NamedUrl extends FrameBase {
    public final String tag;
    public final String url;

    public NamedUrl(String name, String tag, String url) {
        super(name);
        this.tag = tag;
        this.url = url;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && NamedUrl.class == o.getClass()) {
            NamedUrl namedUrl = (NamedUrl) o;
            // Only the tag goes through Objects.equals and so tolerates null. This object's name
            // and url are dereferenced directly, so they must be non-null.
            if (this.name.equals(namedUrl.name) && Objects.equals(this.tag, namedUrl.tag) && this.url.equals(namedUrl.url)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // With a name hash of 0, a null tag and a url hash of 0, the result is (527*31+0)*31+0 =
        // 506447.
        int result = this.name.hashCode() + 527;
        result = (result * 31 + (this.tag != null ? this.tag.hashCode() : 0)) * 31;
        return this.url.hashCode() + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.name;
        String str2 = this.url;
        // The capacity is both lengths plus 6 for ": url=". The tag is left out of the text.
        StringBuilder v = new StringBuilder(str2.length() + str.length() + 6);
        v.append(str);
        v.append(": url=");
        v.append(str2);
        return v.toString();
    }
}
