package com.cyletec;

import kotlin.NoWhenBranchMatchedException;

/**
 * Fails a branch that the code never expects to reach.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
