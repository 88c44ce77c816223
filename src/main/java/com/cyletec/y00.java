/*
 * Wraps a list and bases equality, hashing and text on it alone: hashCode is the list's hash XORed
 * with a fixed constant, and toString prints the list inside a RolloutsState{rolloutAssignments=…}
 * label.
 */
package com.cyletec;

import java.util.List;

public final class y00 extends on1 {
    public final List a;

    public y00(List a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof on1) {
            List other = ((y00) o).a;
            return this.a.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return StringConcat.appendAndBuild(new StringBuilder("RolloutsState{rolloutAssignments="), a, "}");
    }
}
