/*
 * An immutable holder that pairs a HolderKey with a HolderValue.
 */
package com.cyletec;

public final class PairHolder3 {

    public final HolderKey first;

    public final HolderValue second;

    public PairHolder3(HolderKey first, HolderValue second) {
        this.first = first;
        this.second = second;
    }
}
