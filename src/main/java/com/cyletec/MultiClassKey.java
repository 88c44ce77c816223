/*
 * A value key made of three classes; equality and hash use all three, and the third may be null.
 */
package com.cyletec;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        if (MultiClassKey.class != cls) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // first and second must be non-null here and in hashCode, which throw NullPointerException
        // otherwise. The no-arg constructor leaves all three fields null, so they must be set
        // before use, and changing them while the key sits in a hash map breaks lookups.
        if (!this.first.equals(multiClassKey.first) || !this.second.equals(multiClassKey.second) || !AppUtils.equalsNullSafe(this.third, multiClassKey.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, hashes 1 and 2 with a null third give (2 + 1 * 31) * 31 + 0 = 1023.
        int hashCode = (this.second.hashCode() + (this.first.hashCode() * 31)) * 31;
        Class cls = this.third;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + "}";
    }

    public MultiClassKey(Class cls, Class cls2, Class cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }
}
