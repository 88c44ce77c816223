/*
 * Value type holding dog and bike counts and a list of humans, with equality, hashing and text
 * built from all three.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TravelerBarSummary {
    public final int bikes;
    public final int dogs;
    public final List humans;

    public TravelerBarSummary(int dogs, int bikes, List humans) {
        // Calling getClass throws at construction when humans is null; the counts can be any int.
        humans.getClass();
        this.humans = humans;
        this.dogs = dogs;
        this.bikes = bikes;
    }

    public final List getPersons() {
        // Returns the stored list itself, so changes made through it also change this summary's
        // equality and hash.
        return humans;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelerBarSummary)) {
            return false;
        }
        TravelerBarSummary other = (TravelerBarSummary) obj;
        return Intrinsics.areEqual(this.humans, other.humans) && this.dogs == other.dogs && this.bikes == other.bikes;
    }

    @Override
    public final int hashCode() {
        // The hash mixes bikes with a value that TextUtils2.hashInts derives from dogs and 31
        // times the list's hash.
        return Integer.hashCode(this.bikes) + TextUtils2.hashInts(this.dogs, this.humans.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The text lists humans first, then dogs, then bikes, which is not the constructor's
        // argument order.
        StringBuilder sb = new StringBuilder("TravelerBarSummary(humans=");
        sb.append(this.humans);
        sb.append(", dogs=");
        sb.append(this.dogs);
        sb.append(", bikes=");
        return StringBuilderUtils.finishWithInt(sb, this.bikes, ")");
    }
}
